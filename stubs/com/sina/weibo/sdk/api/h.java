// Stand-in for the Weibo SDK: a Weibo message with a single object.
package com.sina.weibo.sdk.api;

public class h {

	public BaseMediaObject a;
}
