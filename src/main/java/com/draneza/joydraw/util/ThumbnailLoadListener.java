package com.draneza.joydraw.util;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import com.draneza.joydraw.model.CloneableValue;

class ThumbnailLoadListener implements com.b.a.b.a.d {
	final ShareDialogHelper owner;

	ThumbnailLoadListener(ShareDialogHelper owner) {
		this.owner = owner;
	}

	@Override
	public void a(String imageUri, View view) {

									Log.d("1", "started");

	}

	@Override
	public void a(String imageUri, View view, com.b.a.b.a.a_2 failReason) {

		de.greenrobot.event.c.a().c(new CloneableValue(0));
		owner.imageLoaded = true;
	}

	@Override
	public void a(String imageUri, View view, Bitmap loadedImage) {

		Log.d("1", "onLoadingComplete");
		CloneableValue cv = new CloneableValue(0);
		cv.value = loadedImage;
		de.greenrobot.event.c.a().c(cv);
		owner.imageLoaded = true;

	}

	@Override
	public void b(String imageUri, View view) {

	}
}
