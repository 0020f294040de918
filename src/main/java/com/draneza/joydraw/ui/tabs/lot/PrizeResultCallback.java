package com.draneza.joydraw.ui.tabs.lot;

import android.content.Context;

import com.draneza.joydraw.net.http.BaseResponseCallback;
import com.draneza.joydraw.util.AppUtils;

import org.json.JSONException;

/**
 * Response to a prize claim. owner.exchangeDialog must be set, which loadPrize does before
 * sending.
 */
class PrizeResultCallback extends BaseResponseCallback
{

    final PointActivity owner;

    PrizeResultCallback(PointActivity owner, Context context)
    {
        super(context);
        this.owner = owner;
    }

    @Override
    public boolean onResponse(String jsonResult) throws JSONException
    {
        // Success is any occurrence of "true" in the raw text. The base handling runs in both
        // cases.
        if (jsonResult.contains("true"))
        {
            owner.exchangeDialog.refresh();
            owner.promptSmsSend();
        }
        else
        {
            AppUtils.showToast(getReceiverContext(), "对不起，领取奖品失败");
        }
        return super.onResponse(jsonResult);
    }
}
