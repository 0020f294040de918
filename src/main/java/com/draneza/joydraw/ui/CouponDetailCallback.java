/*
 * Login callback that, once login succeeds, opens CouponDetailActivity for the stored gift,
 * passing its gift id and the distinction flag as intent extras. onError and onFailure are empty,
 * so a failed login opens nothing.
 */
package com.draneza.joydraw.ui;

import android.app.Activity;
import android.content.Intent;

import com.welmenix.draneza.sdk.api.bean.ResponseBean;
import com.draneza.joydraw.data.score.GiftRecord;
import com.draneza.joydraw.ui.tabs.coupon.CouponDetailActivity;
import com.draneza.joydraw.user.utils.core.oauth.ResponseCallback;

class CouponDetailCallback  implements ResponseCallback {
    private final GiftRecord coupon;
    private final Activity activity;
    private final Boolean distinction;

    CouponDetailCallback(final GiftRecord coupon, final Activity activity, final Boolean distinction) {
        this.coupon=coupon;
        this.activity=activity;
        this.distinction=distinction;
    }

    @Override
    public void onSuccess(ResponseBean responseBean) {
        // A null coupon leaves nothing to open, so the success is dropped without any feedback.
        if (coupon != null) {
            Intent intent=new Intent();
            intent.setClass(activity, CouponDetailActivity.class);
            intent.putExtra("giftId", coupon.getGiftId());
            intent.putExtra("distinction", distinction);
            activity.startActivity(intent);
        }
    }

    @Override
    public void onError(Error errorBean) {
    }

    @Override
    public void onFailure(Throwable throwable) {
    }
}
