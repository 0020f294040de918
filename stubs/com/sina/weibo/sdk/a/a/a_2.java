// Stand-in for the Weibo SDK's sign-in handler: completes as if the Weibo app confirmed the sign-in and hands the listener a new token.
package com.sina.weibo.sdk.a.a;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.a.b_2;
import com.sina.weibo.sdk.a.d;

import java.util.UUID;

public class a_2 {

	public a_2(Activity activity, b_2 authInfo) {
	}

	public void a(final d listener) {
		final Bundle values = new Bundle();
		values.putString("uid", String.valueOf(System.currentTimeMillis()));
		values.putString("access_token", UUID.randomUUID().toString());
		values.putString("expires_in", "86400");
		new Handler(Looper.getMainLooper()).post(() -> listener.a(values));
	}

	// the sign-in needs no other activity here, so there is no result to take
	public void a(int requestCode, int resultCode, Intent data) {
	}
}
