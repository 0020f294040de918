// Stand-in for the Weibo SDK: the web page a Weibo message links to (url in a, default text in g).
package com.sina.weibo.sdk.api;

public class WebpageObject extends BaseMediaObject {

	public String g;
}
