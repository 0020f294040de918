// Stand-in for the Weibo SDK: the authorization listener (complete with the redirect's values, error, cancel).
package com.sina.weibo.sdk.a;

import android.os.Bundle;

public interface d {

	void a(Bundle values);

	void a(com.sina.weibo.sdk.b.a_2 e);

	void a();
}
