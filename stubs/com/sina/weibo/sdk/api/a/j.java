// Stand-in for the Weibo SDK: a share request with a single-object message (a is the transaction).
package com.sina.weibo.sdk.api.a;

public class j {

	public String a;
	public com.sina.weibo.sdk.api.h b;
}
