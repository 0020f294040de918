package com.draneza.joydraw.ui.tabs.lot;

import android.content.Context;

import com.draneza.joydraw.net.http.BaseResponseCallback;
import com.draneza.joydraw.util.AppUtils;

import org.json.JSONException;

class AddressSubmitCallback extends BaseResponseCallback {

    final PickAddrActivity owner;

    AddressSubmitCallback(PickAddrActivity context, Context ctx) {
        super(ctx);
        this.owner = context;
    }

    @Override
    public boolean onResponse(String response) throws JSONException {
        // Any response containing true counts as success. owner.isPoint is passed to the exchange
        // dialog, and the base handler runs either way.
        if (response.contains("true")) {
            owner.showExchangeDialog(owner, "您已成功提交寄送地址\n我们会尽快将奖品邮寄至您手中!", owner.isPoint);
        } else {
            AppUtils.showToast(getReceiverContext(), "对不起，领取奖品失败");
        }
        return super.onResponse(response);
    }
}
