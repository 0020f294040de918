/*
 * Passes the bitmap of a completed load to an OnBitmapLoadedListener and keeps the inherited empty
 * handling for the other events; DranezaImageView creates it only with a non-null callback.
 */
package com.dratania.ofa.ui;

import android.graphics.Bitmap;
import android.view.View;

class ImageViewLoadListener extends DefaultImageLoadListener
{
	private final OnBitmapLoadedListener callback;

	ImageViewLoadListener(DranezaImageView imageView, OnBitmapLoadedListener callback)
	{
		super(imageView);
		this.callback = callback;
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap bitmap)
	{
		callback.onBitmapLoaded(bitmap);
	}

}
