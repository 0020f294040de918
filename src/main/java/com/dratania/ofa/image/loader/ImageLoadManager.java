/*
 * Singleton front for Universal Image Loader's shared ImageLoader. Both displayImage calls go to
 * ImageLoader.getInstance(), and the listener variant wraps the caller's ImageLoadListener in a
 * library ImageLoadingListener. The library loader must be initialised before these calls.
 */
package com.dratania.ofa.image.loader;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.dratania.ofa.image.loader.listener.ImageLoadListener;
import com.dratania.ofa.image.loader.listener.LoadFailure;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * The framework's name for Universal Image Loader's ImageLoader.
 */
public class ImageLoadManager
{
	/**
	 * Eager instance with no state of its own, so every call shares the library's single loader.
	 */
	private static final ImageLoadManager instance = new ImageLoadManager();

	public static ImageLoadManager getInstance()
	{
		return instance;
	}

	public void displayImage(String url, ImageView view, DisplayImageOptions options)
	{
		ImageLoader.getInstance().displayImage(url, view, options);
	}

	public void displayImage(String url, ImageView view, DisplayImageOptions options, final ImageLoadListener listener)
	{
		ImageLoader.getInstance().displayImage(url, view, options, new ImageLoadingListener()
		{
			@Override
			public void onLoadingStarted(String imageUri, View view)
			{
				listener.onLoadingStarted(imageUri, view);
			}

			@Override
			public void onLoadingFailed(String imageUri, View view, FailReason failReason)
			{
				// Copies the failure's type and cause into a LoadFailure, so callers see the
				// framework type rather than FailReason.
				listener.onLoadingFailed(imageUri, view, new LoadFailure(failReason.getType(), failReason.getCause()));
			}

			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
			{
				listener.onLoadingComplete(imageUri, view, loadedImage);
			}

			@Override
			public void onLoadingCancelled(String imageUri, View view)
			{
				listener.onLoadingCancelled(imageUri, view);
			}
		});
	}
}
