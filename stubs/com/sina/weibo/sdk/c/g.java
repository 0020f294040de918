// Stand-in for the Weibo SDK's utilities: a unique id, and the parameters of a redirect URL.
package com.sina.weibo.sdk.c;

import android.net.Uri;
import android.os.Bundle;

import java.util.UUID;

public class g {

	public static String a() {
		return UUID.randomUUID().toString();
	}

	// the query and the fragment both carry parameters
	public static Bundle a(String url) {
		Bundle values = new Bundle();
		Uri uri = Uri.parse(url);
		for (String part : new String[] { uri.getEncodedQuery(), uri.getEncodedFragment() }) {
			if (part == null)
				continue;
			for (String pair : part.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0)
					values.putString(Uri.decode(pair.substring(0, eq)), Uri.decode(pair.substring(eq + 1)));
			}
		}
		return values;
	}
}
