// Stand-in for the WeChat SDK: a message to share (web page, title, description, thumbnail).
package com.tencent.mm.sdk.openapi;

import android.graphics.Bitmap;

public class WXMediaMessage {

	public WXWebpageObject mediaObject;
	public String title;
	public String description;
	public Bitmap thumbImage;

	public WXMediaMessage(WXWebpageObject mediaObject) {
		this.mediaObject = mediaObject;
	}

	public void setThumbImage(Bitmap thumbImage) {
		this.thumbImage = thumbImage;
	}
}
