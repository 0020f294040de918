/*
 * Handles the reply to a coupon-send request from MyCouponActivity. A success reply shows a toast
 * saying the coupon will arrive by SMS and reloads the activity's coupon list. Any other reply
 * shows a no-data toast.
 */
package com.draneza.joydraw.ui.tabs.account;

import android.content.Context;

import com.draneza.joydraw.net.http.BaseResponseCallback;
import com.draneza.joydraw.net.http.ResponseParser;
import com.draneza.joydraw.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

class CouponSendHandler extends BaseResponseCallback {
    final MyCouponActivity couponActivity;
    CouponSendHandler(MyCouponActivity activity, Context context){
        super(context);
        this.couponActivity = activity;
    }

    @Override
    public boolean handleResponse(String result) throws JSONException {
        // Malformed reply text makes the JSONObject constructor throw JSONException, which leaves
        // this method before any toast is shown.
        if(ResponseParser.isSuccess(new JSONObject(result))) {

            AppUtils.showToast(getReceiverContext(), "礼券发送成功，将以短信下发，请注意查收！");

            // 刷新列表
            couponActivity.couponList.refresh();
        } else {
            AppUtils.showToast(getReceiverContext(), "暂时没有相关数据");
        }

        // The parent's result is returned in both branches, so the toasts do not change what the
        // caller receives.
        return super.handleResponse(result);
    }
}
