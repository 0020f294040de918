/*
 * Runs the base array handling first. On success, a LotteryPrize is built for each element and
 * added to the session. On failure nothing is added, and the message toast comes from the base
 * handler.
 */
package com.draneza.joydraw.service.http.prize;

import android.content.Context;

import com.draneza.joydraw.api.AppSession;
import com.draneza.joydraw.data.LotteryPrize;
import com.draneza.joydraw.net.http.ArrayResponseHandler;

import org.json.JSONException;

/**
 * 转盘奖品列表：resultObj 数组中的每个奖品放入 AppSession
 */
public class PrizeListCallback extends ArrayResponseHandler {

	public PrizeListCallback(Context context) {
		super(context);
	}

	@Override
	public boolean handleResponse(String response) throws JSONException {
		boolean success = super.handleResponse(response);
		if (success) {
			// Nothing here clears entries added by an earlier successful reply; each element is
			// simply added.
			for (int i = 0; i < data.length(); i++) {
				AppSession.getInstance().addItem(new LotteryPrize(data.optJSONObject(i)));
			}
		}
		return success;
	}
}
