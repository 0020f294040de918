// Stand-in for the Weibo SDK: the share API of one app key.
package com.sina.weibo.sdk.api.a;

import android.content.Intent;

public interface i {

	// the Weibo app is installed
	boolean a();

	void a(f listener);

	// registers the app with the Weibo app
	boolean d();

	// checks that the Weibo app can take the share
	boolean a(boolean showDownloadDialog);

	boolean b();

	// the Weibo app's API level
	int c();

	boolean a(l request);

	boolean a(j request);

	// hands an answer that came back in an intent to the handler
	boolean a(Intent intent, h handler);
}
