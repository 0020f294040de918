/*
 * Handles the reply to a lucky-prize exchange. It parses resultSign itself instead of calling the
 * base handler. Success shows a toast and reloads the X list so the exchanged item's new state
 * appears, and failure shows the server's errorMsg.
 */
package com.draneza.joydraw.ui.tabs.account;

import android.content.Context;

import com.draneza.joydraw.net.http.BaseResponseCallback;
import com.draneza.joydraw.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

class LuckyExchangeCallback extends BaseResponseCallback {
	final ExchangeListActivity activity;

	LuckyExchangeCallback(ExchangeListActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}
	
	@Override
	public boolean handleResponse(String content) throws JSONException {
		JSONObject json = new JSONObject(content);
		boolean success = json.optBoolean("resultSign");
		String errorMsg = json.optString("errorMsg");
		if (success) {
			AppUtils.showToast(getReceiverContext(), "幸运奖兑换成功");
			this.activity.exchangeXList.refresh();
		} else {
			AppUtils.showToast(getReceiverContext(), errorMsg);
		}
		return success;
	}
}
