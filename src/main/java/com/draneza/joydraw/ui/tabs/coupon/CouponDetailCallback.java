/*
 * Forwards a successful detail response to the activity. The base handler parses rspStr and
 * reports success, and only then is its parsed json bound to the views; on failure the result is
 * returned without touching the screen.
 */
package com.draneza.joydraw.ui.tabs.coupon;

import android.content.Context;

import com.draneza.joydraw.net.http.ObjectResponseHandler;

import org.json.JSONException;

class CouponDetailCallback  extends ObjectResponseHandler {

	final CouponDetailActivity owner;
	CouponDetailCallback(CouponDetailActivity owner, Context context) {
		super(context);
		this.owner = owner;
	}
	
	@Override
	public boolean handleResponse(String rspStr) throws JSONException {
		
		boolean result = super.handleResponse(rspStr);
		if (result) { 			
			owner.bindDetail(this.json);
		}
		return result;
	}
	
}
