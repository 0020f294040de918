/*
 * ImageLoadListener whose four callbacks (started, cancelled, failed, complete) do nothing, so a
 * subclass overrides only the events it needs; ImageViewLoadListener overrides completion alone.
 * The image view it holds is fixed at construction.
 */
package com.dratania.ofa.ui;

import android.graphics.Bitmap;
import android.view.View;

import com.dratania.ofa.image.loader.listener.ImageLoadListener;
import com.dratania.ofa.image.loader.listener.LoadFailure;

class DefaultImageLoadListener implements ImageLoadListener
{
	final DranezaImageView imageView;

	DefaultImageLoadListener(DranezaImageView imageView)
	{
		this.imageView = imageView;
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view)
	{

	}

	@Override
	public void onLoadingFailed(String imageUri, View view, LoadFailure failReason)
	{
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
	{
	}

	@Override
	public void onLoadingStarted(String imageUri, View view)
	{

	}

}
