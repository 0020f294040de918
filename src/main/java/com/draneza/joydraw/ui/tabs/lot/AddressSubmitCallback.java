package com.draneza.joydraw.ui.tabs.lot;

import android.content.Context;

import com.draneza.joydraw.net.http.BaseResponseCallback;
import com.draneza.joydraw.net.http.ResponseParser;
import com.draneza.joydraw.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

class AddressSubmitCallback extends BaseResponseCallback {

    final PickAddrActivity owner;

    AddressSubmitCallback(PickAddrActivity context, Context ctx) {
        super(ctx);
        this.owner = context;
    }

    @Override
    public boolean onResponse(String response) throws JSONException {
        // A reply with the success mark (ResponseParser.isSuccess) counts as success. owner.isPoint
        // is passed to the exchange dialog, and the base handler runs either way.
        if (ResponseParser.isSuccess(new JSONObject(response))) {
            owner.showExchangeDialog(owner, "您已成功提交寄送地址\n我们会尽快将奖品邮寄至您手中!", owner.isPoint);
        } else {
            AppUtils.showToast(getReceiverContext(), "对不起，领取奖品失败");
        }
        return super.onResponse(response);
    }
}
