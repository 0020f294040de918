/*
 * ImageView that loads its picture from a URL through the shared ImageLoadManager instance. Each
 * load starts from a fresh options builder and adds optional placeholder and failure images. When
 * a callback is given, the load is wrapped in an ImageViewLoadListener so the caller receives the
 * bitmap.
 */
package com.dratania.ofa.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.dratania.ofa.image.loader.ImageLoadManager;
import com.dratania.ofa.image.loader.ImageOptionsBuilder;

public class DranezaImageView extends ImageView
{

	private ImageLoadManager imageLoader = ImageLoadManager.getInstance();

	public DranezaImageView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	public DranezaImageView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void setImageUrl(final String url)
	{
		loadImage(url, -1, -1, null);
	}

	public void loadImage(String url, int defaultResource, int failResource, OnBitmapLoadedListener callback)
	{
		ImageOptionsBuilder builder = getDefaultBuilder();
		// -1 means no resource, so the builder gets no image for that case; setImageUrl passes -1
		// for both.
		if(defaultResource != -1)
		{
			builder.showImageOnLoading(defaultResource);
		}
		if(failResource != -1)
		{
			builder.showImageOnFail(failResource);
		}
		if(callback == null)
		{
			imageLoader.displayImage(url, this, builder.build());

		}
		else
		{
			imageLoader.displayImage(url, this, builder.build(), new ImageViewLoadListener(this, callback));

		}
	}

	public ImageOptionsBuilder getDefaultBuilder()
	{
		return new ImageOptionsBuilder().cacheInMemory(true).cacheOnDisk(true).considerExif(true)
				.bitmapConfig(Bitmap.Config.RGB_565);
	}
}
