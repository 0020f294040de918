package com.dratania.ofa.ui;

import android.graphics.Bitmap;

/**
 * Receives the bitmap once DranezaImageView finishes loading.
 */
public interface OnBitmapLoadedListener
{
	public void onBitmapLoaded(Bitmap bitmap);
}
