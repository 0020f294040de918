/*
 * Opens the gift detail screen when a gift image is clicked, passing the image URL, name, type and
 * id captured at construction as intent extras.
 */
package com.draneza.joydraw.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.draneza.joydraw.ui.GiftDetailActivity;

class GiftClickListener implements View.OnClickListener {
	final ImageRoll roller;
	private final String imageUrl;
	private final String giftName;
	private final int giftType;
	private final int giftId;
	
	GiftClickListener(ImageRoll roller, String imageUrl, String itemName, int itemType, int id) {
		this.roller = roller;
		this.imageUrl = imageUrl;
		giftName = itemName;
		giftType = itemType;
		giftId = id;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(roller.activity, GiftDetailActivity.class);  
		// Each value goes under a fixed string key, so any reader of these extras must use the
		// same keys.
		Bundle configBundle = new Bundle();
		configBundle.putString("giftImageUrl", imageUrl);
		configBundle.putString("giftName", giftName);
		configBundle.putInt("giftType", giftType);
		configBundle.putInt("giftId", giftId);
		intent.putExtras(configBundle);
		roller.activity.startActivity(intent);
		
	}

}
