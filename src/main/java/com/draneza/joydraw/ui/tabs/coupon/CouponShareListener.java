/*
 * Fills the activity's share helper, creating it on the first tap, with the coupon's name,
 * description and image, then shows the share dialog. The values are whatever bindDetail last
 * stored.
 */
package com.draneza.joydraw.ui.tabs.coupon;

import android.view.View;

import com.draneza.joydraw.api.ApiEndpoints;
import com.draneza.joydraw.util.ShareDialogHelper;

class CouponShareListener implements View.OnClickListener {
	final CouponDetailActivity owner;

	CouponShareListener(CouponDetailActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (owner.shareHelper == null) {
			owner.shareHelper = new ShareDialogHelper(owner);
		}
		owner.shareHelper.title = owner.giftName;
		owner.shareHelper.description = owner.giftDesc;
		// The shared link is a fixed app URL, not one specific to this coupon.
		owner.shareHelper.shareUrl = ApiEndpoints.androidJumpUrl;
		owner.shareHelper.loadThumbnail(owner.giftImage);
		owner.shareHelper.show();
	}
}
