/*
 * Handles the member statistics reply for the account tab. On base success, it stores totalGiftNum
 * and totalScoreNum on the fragment, then shows both in its lottery text.
 */
package com.draneza.joydraw.ui.tabs.account;

import android.content.Context;

import com.draneza.joydraw.net.http.ObjectResponseHandler;

import org.json.JSONException;

class UserStatsHandler extends ObjectResponseHandler {
	final TabFragAcct fragment;

	UserStatsHandler(TabFragAcct fragment, Context context) {
		super(context);
		this.fragment = fragment;
	}

	@Override
	public boolean handleResponse(String content) throws JSONException {
		boolean success = super.handleResponse(content);
		if (success) {
			// optInt yields 0 for a missing key, so an incomplete reply shows zeros.
			fragment.giftNum = this.json.optInt("totalGiftNum");
			fragment.scoreNum = this.json.optInt("totalScoreNum");
			fragment.lotteryText.setText(String.format("抽奖次数(%d) 剩余积分(%d) ", fragment.giftNum,
					fragment.scoreNum));
		}
		return success;
	}
}
