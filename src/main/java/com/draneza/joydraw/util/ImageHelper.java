/*
 * Bitmap and image-loader helpers: a byte-size estimate that works across API levels, a resize
 * that only shrinks, and one-time setup of the shared ImageLoader singleton, which must be
 * initialised before any image is loaded through it.
 */
package com.draneza.joydraw.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Build;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.util.HashMap;
import java.util.Map;

public class ImageHelper {

	public static ImageLoader imageLoader = ImageLoader.getInstance();

	@SuppressLint("NewApi")
	public static long getBitmapSize(Bitmap bitmap) {
		if (bitmap == null)
			return 0;
		// getByteCount exists from API 12. Older levels multiply bytes per row by rows, so 100
		// rows of 400 bytes give 40,000.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) 
			return bitmap.getByteCount();

		return bitmap.getRowBytes() * bitmap.getHeight();
	}

	public static Bitmap scaleBitmap(Bitmap bitmap, float factor) {
		float width = bitmap.getWidth();
		float height = bitmap.getHeight();

		Matrix matrix = new Matrix();
	    // Only shrinks, so a factor above 1 returns the input unchanged. The factor applies to
	    // each side: 0.5 turns 200x100 into 100x50, a quarter of the bytes.
	    if (!(factor > 1)) {
	        matrix.postScale(factor, factor);
	        Bitmap scaled = Bitmap.createBitmap(bitmap, 0, 0, (int)width, (int)height, matrix, true);
	        if (scaled != null)
	            bitmap = scaled;
	    }
	    return bitmap;
	}
	
	static Map cache = new HashMap();
	public static void initImageLoader(Context context) {
		// Caps decoded images in memory at 256x256 and keeps one size per image there. Disk files
		// are named by MD5, with at most 100 files or 50 MB, and the newest requests are served
		// first on 4 threads.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context).memoryCacheExtraOptions(256, 256)
				.threadPoolSize(4)
				.denyCacheImageMultipleSizesInMemory().diskCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO).diskCacheSize(50 * 1024 * 1024).diskCacheFileCount(100)
				.build();
		ImageLoader.getInstance().init(config);
	}

}
