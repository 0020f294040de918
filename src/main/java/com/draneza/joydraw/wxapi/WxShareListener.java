/*
 * Response handler whose result is exactly the base ObjectResponseHandler's; the activity
 * reference is stored but never read here.
 */
package com.draneza.joydraw.wxapi;

import android.content.Context;

import com.draneza.joydraw.net.http.ObjectResponseHandler;

import org.json.JSONException;

/**
 * Passes the result through from the base handler unchanged.
 */
class WxShareListener extends ObjectResponseHandler{
	
	final WXEntryActivity activity;

	WxShareListener(WXEntryActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public boolean handleResponse(String rbody) throws JSONException {
		// 解析并分析返回报文
		if (!super.handleResponse(rbody)) {
			return false;
		}
		return true;
	}
}
