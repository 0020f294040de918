// Stand-in for the Weibo SDK: the Weibo app's answer to a share (b is the error code, 0 = sent).
package com.sina.weibo.sdk.api.a;

public class e {

	public int b;
}
