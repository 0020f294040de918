/*
 * Reports each outcome of the Fund900 query twice, as a long Toast on the context passed in and as
 * a debug log under the TestSuit tag; cancellation does nothing.
 */
package com.welmenix.draneza.demo;

import android.content.Context;
import android.widget.Toast;

import com.welmenix.draneza.sdk.api.bean.ResponseBean;
import com.welmenix.draneza.sdk.api.bean.fund.Fund900Response;
import com.welmenix.draneza.sdk.api.event.ResponseListener;
import com.welmenix.draneza.sdk.api.exception.ResponseError;
import com.welmenix.draneza.sdk.util.Logger;

class Fund900QueryListener implements ResponseListener {
	/**
	 * Used only to build the Toasts; the listener never releases it, so it lives as long as the
	 * listener does.
	 */
	private final Context context;
	
	Fund900QueryListener(Context context) {
		this.context = context;
	}
	
	@Override
	public void onCancel() {
		
	}

	@Override
	public void onComplete(ResponseBean response) {
		// The cast requires the SDK to pass a Fund900Response; any other bean throws
		// ClassCastException before a Toast appears.
		Fund900Response bean = (Fund900Response) response;
		String result = "onComplete: " + bean;
		Toast.makeText(context, result, Toast.LENGTH_LONG).show();
		Logger.d("TestSuit", "queryFund900 " + "onComplete: " + bean.toString());
	}

	@Override
	public void onError(Error e) {
		String result = "queryFund900 error: " + e;
		Toast.makeText(context, result, Toast.LENGTH_LONG).show();
		// The Toast uses the Error's toString, but the log casts to ResponseError for getRtnmsg,
		// so any other Error type throws ClassCastException after the Toast is shown.
		Logger.d("TestSuit", "queryFund900 " + "onError: " + ((ResponseError)e).getRtnmsg());
	}

	@Override
	public void onException(Exception e) {
		Toast.makeText(context, "异常: " + e.getMessage(), Toast.LENGTH_LONG).show();
		Logger.d("TestSuit", "queryFund900 " + "onException: " + e.getMessage());
	}

}
