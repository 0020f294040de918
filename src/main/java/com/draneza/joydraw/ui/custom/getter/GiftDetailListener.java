/*
 * Click handler that starts GiftDetailActivity from the owning TriViewPagerGetter's activity, with
 * one gift's image URL, name, type and id in a Bundle. TriViewPagerGetter attaches one to each
 * image slot when the gifts span several pages.
 */
package com.draneza.joydraw.ui.custom.getter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.draneza.joydraw.ui.GiftDetailActivity;

class GiftDetailListener implements View.OnClickListener {
	final TriViewPagerGetter owner;
	private final String imageUrl;

	private final String giftName;

	private final int giftId;

	private final int giftType;

	/**
	 * Type comes before id in the arguments, so callers must pass them in that order.
	 */
	GiftDetailListener(TriViewPagerGetter tripagetter, String url, String name, int type, int id) {
		owner = tripagetter;
		imageUrl = url;
		giftName = name;
		giftType = type;
		giftId = id;
	}

	@Override
	public void onClick(View v) {
		// 按钮的点击事件
		Intent intent = new Intent(owner.activity, GiftDetailActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("giftImageUrl", imageUrl);
		bundle.putString("giftName", giftName);
		bundle.putInt("giftType", giftType);
		bundle.putInt("giftId", giftId);
		intent.putExtras(bundle);
		owner.activity.startActivity(intent);
	}
}
