/*
 * Callback that BClogReceiver invokes for each crash record it receives.
 */
package com.dratania.ofa.clog.module;

import android.content.Context;

import com.dratania.ofa.clog.core.CrachInfo;

public interface  CrashInfoListener {

	public   void onCrashReceived(Context context, CrachInfo info);

}
