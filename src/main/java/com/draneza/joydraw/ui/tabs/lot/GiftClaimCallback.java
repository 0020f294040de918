package com.draneza.joydraw.ui.tabs.lot;

import android.content.Context;

import com.draneza.joydraw.net.http.BaseResponseCallback;
import com.draneza.joydraw.net.http.ResponseParser;
import com.draneza.joydraw.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the "claim gift" response on this tab.
 */
class GiftClaimCallback extends BaseResponseCallback {

    final LottActivity owner;

    GiftClaimCallback(LottActivity context, Context ctx) {
        super(ctx);
        this.owner = context;
    }

    @Override
    public boolean onResponse(String response) throws JSONException {
        // A reply with the success mark (ResponseParser.isSuccess) counts as success. The base
        // handler runs after either branch.
        if (ResponseParser.isSuccess(new JSONObject(response))) {
            owner.showSmsHint();
        } else {
            AppUtils.showToast(getReceiverContext(), "对不起，领取奖品失败");
        }
        return super.onResponse(response);
    }
}
