package com.draneza.joydraw.ui.tabs.lot;

import android.content.Context;

import com.draneza.joydraw.model.gift.GiftDrawResult;
import com.draneza.joydraw.net.http.ObjectResponseHandler;

import org.json.JSONException;

class LotteryResultCallback extends ObjectResponseHandler {

    final LottActivity owner;
    private final EggDialog dialog;

    LotteryResultCallback(LottActivity context, Context ctx, EggDialog eggDialog) {
        super(ctx);
        this.owner = context;
        this.dialog = eggDialog;
    }

    @Override
    public boolean onResponse(String response) throws JSONException {
        boolean handled = super.onResponse(response);
        if (handled) {
            // leftNum and the result are each optional. The egg dialog shows only when a result
            // arrives.
            if (data.has("leftNum")) {
                int left = data.optInt("leftNum");
                owner.showRemaining(left);
            }
            if (data.has("mobileGiftResult")) {
                owner.drawResult = new GiftDrawResult(data.optJSONObject("mobileGiftResult"));
                dialog.show();
            } else {
                owner.isDrawing = false;
            }
        } else {
            // isDrawing is cleared when the response is rejected or carries no result, so a new
            // draw can start. When the egg dialog shows, this callback leaves it set.
            owner.isDrawing = false;
        }
        return handled;
    }
}
