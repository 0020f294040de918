package com.draneza.joydraw.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;

public class ImageHelper {

	public static com.b.a.b.g imageLoader = com.b.a.b.g.a();

	@SuppressLint("NewApi")
	public static long getBitmapSize(Bitmap bitmap) {
		if (bitmap == null)
			return 0;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) 
			return bitmap.getByteCount();

		return bitmap.getRowBytes() * bitmap.getHeight();
	}

	public static Bitmap scaleBitmap(Bitmap bitmap, float factor) {
		float width = bitmap.getWidth();
		float height = bitmap.getHeight();

		Matrix matrix = new Matrix();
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
		com.b.a.b.h config = new com.b.a.b.j(context).a(256, 256)
				.a(4)
				.a().a(new com.b.a.a.a.b.c())
				.a(com.b.a.b.a.k.LIFO).b(50 * 1024 * 1024).c(100)
				.b();
		com.b.a.b.g.a().a(config);
	}

}
