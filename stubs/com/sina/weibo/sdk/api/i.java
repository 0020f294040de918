// Stand-in for the Weibo SDK: a Weibo message with text, image and web page.
package com.sina.weibo.sdk.api;

public class i {

	public TextObject a;
	public ImageObject b;
	public WebpageObject c;
}
