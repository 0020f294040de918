/*
 * Handles the member's exchange-count reply for the account tab. On base success, it caches the
 * raw reply under a fixed service key for the signed-in member. It then writes two of the counts
 * into the tab's exchange text.
 */
package com.draneza.joydraw.ui.tabs.account;

import android.content.Context;

import com.draneza.joydraw.net.PrefsCache;
import com.draneza.joydraw.net.http.ObjectResponseHandler;

import org.json.JSONException;

class ExchangeCountHandler extends ObjectResponseHandler {
	final TabFragAcct fragment;

	ExchangeCountHandler(TabFragAcct fragment, Context context) {
		super(context);
		this.fragment = fragment;
	}

	private void updateExchangeCounts(int totalCount, int promotePageSize,
			int exchangePageSize) {
		// exchangePageSize fills the first placeholder and promotePageSize the second; a key
		// missing from the reply reads as 0 through optInt.
		fragment.exchangeText.setText(String.format("领取奖品(%d) 领取礼券(%d) ", exchangePageSize,
				promotePageSize));
	}

	@Override
	public boolean handleResponse(String content) throws JSONException {
		boolean success = super.handleResponse(content);
		if (success) {
			int exchangePageSize = json.optInt("exchangePageSize");
			int promotePageSize = json.optInt("promotePageSize");
			int totalCount = json.optInt("totalCount");
			// Caching reads fragment.userInfo, so it must still be set when the reply arrives.
			PrefsCache.getInstance().putValue(
					"com.mobile.zjboc.cj.gift.MobileMergeService.mobileGetMemberNew", content,
					fragment.userInfo.getMemberId());
			updateExchangeCounts(totalCount, promotePageSize, exchangePageSize);
		}
		return success;
	}
}
