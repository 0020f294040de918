// Stand-in for the Weibo SDK: an access token; valid while it has a token and its expiry time (ms) is ahead.
package com.sina.weibo.sdk.a;

public class a_2 {

	protected String uid = "";
	protected String token = "";
	protected long expiresTime;

	public boolean a() {
		return token != null && token.length() > 0 && System.currentTimeMillis() < expiresTime;
	}
}
