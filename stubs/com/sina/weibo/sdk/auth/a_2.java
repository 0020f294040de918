// Stand-in for the Weibo SDK: the access token as stored and read back (uid, token, expiry time in ms).
package com.sina.weibo.sdk.auth;

public class a_2 extends com.sina.weibo.sdk.a.a_2 {

	public void a(String uid) {
		this.uid = uid;
	}

	public void b(String token) {
		this.token = token;
	}

	public void a(long expiresTime) {
		this.expiresTime = expiresTime;
	}

	public String b() {
		return uid;
	}

	public String c() {
		return token;
	}

	public long d() {
		return expiresTime;
	}
}
