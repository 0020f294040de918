/*
 * Receives crash broadcasts sent by BroadcastCrashSender and passes each unpacked record, with the
 * receiving context, to every registered non-null listener in registration order.
 */
package com.dratania.ofa.clog.module;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dratania.ofa.clog.core.CrachInfo;

import java.util.ArrayList;
import java.util.List;

public class BClogReceiver extends BroadcastReceiver {
    public static final String TAG = BClogReceiver.class.getSimpleName();
    /**
     * Created on the first addListener call, so broadcasts that arrive earlier are dropped; a
     * listener added twice is called twice.
     */
    private List listeners;

    public void addListener(CrashInfoListener listener) {
	if (listeners == null) {
	    listeners = new ArrayList();
	}
	listeners.add(listener);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
	if (intent != null) {
	    String act = intent.getAction();
	    if (act.equals("clog_send_draneza_crach_info")) {
		// Reads the "data" extra set by the sender; a missing extra gives null and nothing is
		// dispatched.
		CrachInfo info = (CrachInfo) intent.getParcelableExtra("data");
		if (info != null && listeners != null) {
		    for (int i = 0; i < listeners.size(); i++) {
			CrashInfoListener listener = (CrashInfoListener) listeners
				.get(i);
			if (null != listener) {
			    listener.onCrashReceived(context, info);
			}

		    }

		}
	    }

	}

    }
}
