/*
 * Handles the reply to the exchange request sent by PointActivity.loadPrize. On success it
 * refreshes the activity's exchange dialog and shows the SMS prompt; otherwise it shows a failure
 * toast. In both cases it returns whatever BaseResponseCallback returns.
 */
package com.draneza.joydraw.ui.tabs.lot;

import android.content.Context;

import com.draneza.joydraw.net.http.BaseResponseCallback;
import com.draneza.joydraw.net.http.ResponseParser;
import com.draneza.joydraw.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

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
        // Success is the reply's own success mark (ResponseParser.isSuccess). The base handling runs
        // in both cases.
        if (ResponseParser.isSuccess(new JSONObject(jsonResult)))
        {
            // exchangeDialog is assigned in loadPrize before the request is sent, so it is already
            // set here.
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
