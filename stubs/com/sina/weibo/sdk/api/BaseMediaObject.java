// Stand-in for the Weibo SDK: the base of the objects a Weibo message carries (link, id, title, description, thumbnail).
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

public class BaseMediaObject {

	public String a;
	public String c;
	public String d;
	public String e;
	Bitmap thumbnail;

	public void a(Bitmap thumbnail) {
		this.thumbnail = thumbnail;
	}
}
