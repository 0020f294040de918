// Stand-in for the analytics SDK's session hooks (com.c.a.g): records nothing.
package com.c.a;

import android.content.Context;

public class g {

	public static void a(Context context) {
	}

	public static void b(Context context) {
	}
}
