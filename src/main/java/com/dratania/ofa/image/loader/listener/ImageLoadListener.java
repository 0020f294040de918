/*
 * Callbacks for image load start, failure, completion and cancellation; failures arrive as the
 * framework's LoadFailure rather than FailReason.
 */
package com.dratania.ofa.image.loader.listener;

import android.graphics.Bitmap;
import android.view.View;

/**
 * The framework's name for Universal Image Loader's ImageLoadingListener.
 */
public interface ImageLoadListener
{
	void onLoadingStarted(String imageUri, View view);

	void onLoadingFailed(String imageUri, View view, LoadFailure failReason);

	void onLoadingComplete(String imageUri, View view, Bitmap loadedImage);

	void onLoadingCancelled(String imageUri, View view);
}
