/*
 * Broadcasts each crash record under the "data" extra, using the action that BClogReceiver
 * matches, so listeners in any receiving process get it.
 */
package com.dratania.ofa.clog.core.impl;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.dratania.ofa.clog.core.CrachInfo;
import com.dratania.ofa.clog.core.CrashSink;

public class BroadcastCrashSender implements CrashSink {

	private Context context;

	public BroadcastCrashSender(Context context) {
		super();
		this.context = context;
	}

	@Override
	public void write(CrachInfo info) {
		Intent msgIntent = new Intent();
		msgIntent.addCategory("com.welmenix.draneza");
		msgIntent.setAction("clog_send_draneza_crach_info");
		msgIntent.putExtra("data", info);
		msgIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		// FLAG_INCLUDE_STOPPED_PACKAGES exists from API 12 on and lets receivers in apps that are
		// in the stopped state still get the broadcast.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
			msgIntent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
		}
		msgIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		this.context.sendBroadcast(msgIntent);

	}
}
