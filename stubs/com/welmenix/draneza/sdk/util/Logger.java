// Stand-in for the bank open-platform SDK's logger: writes to the Android log.
package com.welmenix.draneza.sdk.util;

import android.util.Log;

public class Logger {

	public static void d(String msg) {
		Log.d("DRANEZAPayApi", msg);
	}

	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}
}
