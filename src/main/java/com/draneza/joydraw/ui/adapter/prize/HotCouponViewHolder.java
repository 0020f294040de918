/*
 * Binds one GiftRecord to a layout_item_couponnew row: initViews finds the image and two text
 * views once, then bind sets the gift name and description and starts loading the gift image.
 */
package com.draneza.joydraw.ui.adapter.prize;

import android.widget.ImageView;
import android.widget.TextView;

import com.draneza.joydraw.R;
import com.draneza.joydraw.api.ApiEndpoints;
import com.draneza.joydraw.data.score.GiftRecord;
import com.draneza.joydraw.ui.custom.list.BaseViewHolder;

public class HotCouponViewHolder extends BaseViewHolder {
	final HotCouponAdapter adapter;
	ImageView image;
	TextView nameView, descView;

	public HotCouponViewHolder(HotCouponAdapter adapter) {
		super(adapter);
		this.adapter = adapter;
	}

	@Override
	public int getLayoutId() {
		return R.layout.layout_item_couponnew;
	}

	@Override
	public void bind(int position) {
		GiftRecord hc = adapter.getHotCoupon(position);
		nameView.setText(hc.getGiftName());
		descView.setText(hc.getGiftDesc());

		// The record holds only a path, so it is appended to ApiEndpoints.htmlBaseUrl to form the
		// URL; Universal Image Loader loads it asynchronously into the view, and its shared
		// instance must be configured before this runs.
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(
				ApiEndpoints.htmlBaseUrl + hc.getGiftImage(), image);
	}

	@Override
	public void initViews() {
		image = (ImageView) getItemView().findViewById(R.id.img_item_hot);
		nameView = (TextView) getItemView().findViewById(R.id.tv_item_hot_name);
		descView = (TextView) getItemView().findViewById(R.id.tv_item_hot_desc);
	}
}
