/*
 * Opens MyCouponActivity through Navigator.openWhenLoggedIn when the pick button on the coupon
 * detail screen is tapped.
 */
package com.draneza.joydraw.ui.tabs.coupon;

import android.view.View;

import com.draneza.joydraw.ui.Navigator;
import com.draneza.joydraw.ui.tabs.account.MyCouponActivity;

class OpenMyCouponListener implements View.OnClickListener {

	final CouponDetailActivity owner;

	OpenMyCouponListener(CouponDetailActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		Navigator.openWhenLoggedIn(owner, MyCouponActivity.class);
	}
}
