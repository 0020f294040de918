// Stand-in for the Weibo SDK's log helper: logs the page the authorization dialog opens.
package com.sina.weibo.sdk.c;

import android.content.Context;
import android.util.Log;

public class c {

	public static void a(Context context, String url) {
		Log.d("WeiboSDK", "open " + url);
	}
}
