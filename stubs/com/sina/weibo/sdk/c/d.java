// Stand-in for the Weibo SDK's resources: the loading text and plain shapes for the close button and the dialog background.
package com.sina.weibo.sdk.c;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class d {

	public static String a(Context context, int index) {
		return "加载中...";
	}

	public static Drawable b(Context context, int index) {
		GradientDrawable close = new GradientDrawable();
		close.setShape(GradientDrawable.OVAL);
		close.setColor(Color.DKGRAY);
		int size = (int) (context.getResources().getDisplayMetrics().density * 24);
		close.setSize(size, size);
		return close;
	}

	public static Drawable c(Context context, int index) {
		GradientDrawable background = new GradientDrawable();
		background.setColor(Color.WHITE);
		background.setStroke(2, Color.GRAY);
		return background;
	}
}
