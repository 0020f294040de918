package com.draneza.joydraw.ui.tabs.account;

import android.content.Context;

import com.draneza.joydraw.data.PrizeItem;
import com.draneza.joydraw.net.http.BaseResponseCallback;
import com.draneza.joydraw.net.http.ResponseParser;
import com.draneza.joydraw.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the exchange reply. On success it refreshes the list matching cardMode and shows the
 * follow-up dialog; on failure the toast depends on the prize type.
 */
class PrizeRequestCallback extends BaseResponseCallback {

    final ExchangeClickListener owner;
    private final PrizeItem item;

    PrizeRequestCallback(ExchangeClickListener owner, Context context, PrizeItem info) {
        super(context);
        this.owner = owner;
        item = info;
    }

    @Override
    public boolean handleResponse(String s) throws JSONException {
        // A reply with the success mark (ResponseParser.isSuccess) counts as success.
        if (ResponseParser.isSuccess(new JSONObject(s))) {
            if (owner.cardMode)
                owner.activity.exchangeYList.refresh();
            else {
                owner.activity.exchangeXList.refresh();
            }
            owner.showConfirmDialog();
        } else {
            if (item.getType() == 1) {
                AppUtils.showToast(getReceiverContext(), "发送短信失败！");
            } else {
                AppUtils.showToast(getReceiverContext(), "对不起，领取奖品失败");
            }
        }
        return super.handleResponse(s);
    }
}
