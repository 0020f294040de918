/*
 * Feeds one page of exchange records to the list and updates the screen around it. The page object
 * is rewrapped as a success envelope for ListViewCallback.setData. The empty view then follows the
 * row count. The activity also gets the raw reply, with a flag telling whether this is the first
 * page.
 */
package com.draneza.joydraw.ui.tabs.account;

import android.content.Context;
import android.view.View;

import com.draneza.joydraw.net.http.PagedResponseHandler;
import com.draneza.joydraw.ui.custom.list.ListViewCallback;

import org.json.JSONException;
import org.json.JSONObject;

class ExchangeRecordCallback extends PagedResponseHandler {
	final ExchangeListActivity activity;
	private final ListViewCallback callback;

	ExchangeRecordCallback(ExchangeListActivity activity, Context context, int pageNo, ListViewCallback loadMoreCallback) {
		super(context, pageNo);
		this.activity = activity;
		this.callback = loadMoreCallback;
	}

	@Override
	public boolean handleResponse(String content) throws JSONException {
		boolean success = super.handleResponse(content);
		if (success) {
			JSONObject page = json.optJSONObject("giftExchangePage");
			// The envelope looks like {"resultSign":true,"resultObj":page}, with the page object
			// placed inside unchanged.
			JSONObject result = new JSONObject();
			result.put("resultSign", true);
			result.put("resultObj", page);
			String strResult = result.toString();
			callback.setData(strResult);
			if (activity.emptyXView != null) {
				// Header views count in getCount, so one header and no rows gives 0, which shows
				// the empty view.
				int len = callback.getCount() - callback.getHeaderViewsCount();
				activity.emptyXView.setVisibility(len > 0 ? View.INVISIBLE : View.VISIBLE);
			}
			activity.updateLuckyInfo(page.optInt("pageNo") == 1, json);
		}
		return success;
	}
}
