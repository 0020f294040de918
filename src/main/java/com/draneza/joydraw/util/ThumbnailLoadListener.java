/*
 * Reports the result of the thumbnail load started by ShareDialogHelper.loadThumbnail. Success
 * posts the bitmap as a code 0 event, and failure posts code 0 with no value so the default image
 * is used. Both then mark the owner's image as loaded.
 */
package com.draneza.joydraw.util;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import com.draneza.joydraw.model.CloneableValue;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class ThumbnailLoadListener implements ImageLoadingListener {
	final ShareDialogHelper owner;

	ThumbnailLoadListener(ShareDialogHelper owner) {
		this.owner = owner;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {

									Log.d("1", "started");

	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

		de.greenrobot.event.EventBus.getDefault().post(new CloneableValue(0));
		owner.imageLoaded = true;
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

		Log.d("1", "onLoadingComplete");
		CloneableValue cv = new CloneableValue(0);
		cv.value = loadedImage;
		de.greenrobot.event.EventBus.getDefault().post(cv);
		owner.imageLoaded = true;

	}

	/**
	 * A cancelled load leaves imageLoaded false, so the Weibo item keeps returning early.
	 */
	@Override
	public void onLoadingCancelled(String imageUri, View view) {

	}
}
