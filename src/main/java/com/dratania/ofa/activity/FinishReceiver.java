/*
 * Calls finish on the given activity when a broadcast arrives, logging its class name first.
 */
package com.dratania.ofa.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dratania.ofa.log.LogManager;

/**
 * Finishes the owning activity when the finish broadcast is received.
 */
class FinishReceiver extends BroadcastReceiver {

	final DranezaActivity activity;

	FinishReceiver(DranezaActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Any exception from logging or finishing is caught and ignored.
		try {
			LogManager.debug(activity.getClass().getSimpleName() + " finish");
			activity.finish();
		} catch (Exception e) {
		}
	}

}
