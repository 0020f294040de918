/*
 * Surfaces each outcome of the private fund open query as a long Toast on the context supplied at
 * construction and as a TestSuit debug log; onCancel does nothing.
 */
package com.welmenix.draneza.demo;

import android.content.Context;
import android.widget.Toast;

import com.welmenix.draneza.sdk.api.bean.ResponseBean;
import com.welmenix.draneza.sdk.api.bean.fund.FundPrivateOpenResponse;
import com.welmenix.draneza.sdk.api.event.ResponseListener;
import com.welmenix.draneza.sdk.api.exception.ResponseError;
import com.welmenix.draneza.sdk.util.Logger;

class PrivateFundOpenQueryListener implements ResponseListener {
	/**
	 * Context for the Toasts, held for the listener's whole lifetime.
	 */
	private final Context context;
	
	PrivateFundOpenQueryListener(Context context) {
		this.context = context;
	}
	
	@Override
	public void onCancel() {
		
	}

	@Override
	public void onComplete(ResponseBean response) {
		// The response must be a FundPrivateOpenResponse; any other bean makes this cast throw
		// ClassCastException before the Toast.
		FundPrivateOpenResponse bean = (FundPrivateOpenResponse) response;
		String result = "onComplete: " + bean;
		Toast.makeText(context, result, Toast.LENGTH_LONG).show();
		Logger.d("TestSuit", "queryFundPrivateOpen " + "onComplete: " + bean.toString());
	}

	@Override
	public void onError(Error e) {
		String result = "error: " + e;
		Toast.makeText(context, result, Toast.LENGTH_LONG).show();
		// Here the Error is cast to ResponseError to read getRtnmsg, so an Error of another type
		// throws ClassCastException after its Toast appears.
		Logger.d("TestSuit", "queryFundPrivateOpen " + "onError: " + ((ResponseError)e).getRtnmsg());
	}

	@Override
	public void onException(Exception e) {
		Toast.makeText(context, "异常: " + e.getMessage(), Toast.LENGTH_LONG).show();
		Logger.d("TestSuit", "queryFundPrivateOpen " + "onException: " + e.getMessage());
	}

}
