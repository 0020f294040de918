// Stand-in for the Weibo SDK: the image of a Weibo message.
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

public class ImageObject extends BaseMediaObject {

	Bitmap image;

	public void b(Bitmap image) {
		this.image = image;
	}
}
