// Stand-in for the Weibo SDK: a share request with a text, image and web page message (a is the transaction).
package com.sina.weibo.sdk.api.a;

public class l {

	public String a;
	public com.sina.weibo.sdk.api.i b;
}
