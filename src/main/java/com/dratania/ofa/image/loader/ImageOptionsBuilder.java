/*
 * Fluent wrapper over a single DisplayImageOptions.Builder. Each setter forwards its value and
 * returns this so calls can chain, and build produces the options.
 */
package com.dratania.ofa.image.loader;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * The framework's name for Universal Image Loader's DisplayImageOptions.Builder.
 */
public class ImageOptionsBuilder
{
	/**
	 * One library builder per wrapper, so settings accumulate across chained calls.
	 */
	private final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

	public ImageOptionsBuilder cacheInMemory(boolean cache)
	{
		builder.cacheInMemory(cache);
		return this;
	}

	public ImageOptionsBuilder cacheOnDisk(boolean cache)
	{
		builder.cacheOnDisk(cache);
		return this;
	}

	public ImageOptionsBuilder considerExif(boolean consider)
	{
		// Forwards to considerExifParams, the library's name for this option.
		builder.considerExifParams(consider);
		return this;
	}

	public ImageOptionsBuilder bitmapConfig(Bitmap.Config config)
	{
		builder.bitmapConfig(config);
		return this;
	}

	public ImageOptionsBuilder showImageOnLoading(int resId)
	{
		builder.showImageOnLoading(resId);
		return this;
	}

	public ImageOptionsBuilder showImageOnFail(int resId)
	{
		builder.showImageOnFail(resId);
		return this;
	}

	public DisplayImageOptions build()
	{
		return builder.build();
	}
}
