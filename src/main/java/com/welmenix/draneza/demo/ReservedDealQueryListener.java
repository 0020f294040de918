/*
 * Reports each outcome of the reserved deal query as a long Toast on the given context and as a
 * debug log under the TestSuit tag; onCancel is left empty.
 */
package com.welmenix.draneza.demo;

import android.content.Context;
import android.widget.Toast;

import com.welmenix.draneza.sdk.api.bean.ResponseBean;
import com.welmenix.draneza.sdk.api.bean.socialsecurity.SSCardQueryList;
import com.welmenix.draneza.sdk.api.event.ResponseListener;
import com.welmenix.draneza.sdk.api.exception.ResponseError;
import com.welmenix.draneza.sdk.util.Logger;

class ReservedDealQueryListener implements ResponseListener {
	/**
	 * Context for the Toasts, held for the listener's whole lifetime.
	 */
	private final Context context;
	
	ReservedDealQueryListener(Context context){
		this.context = context;
	}
	
	@Override
	public void onCancel() {

	}

	@Override
	public void onComplete(ResponseBean response) {
		// The result is read as an SSCardQueryList; a bean of any other type makes this cast throw
		// ClassCastException before the Toast.
		SSCardQueryList bean = (SSCardQueryList) response;
		String result = "onComplete: " + bean;
		Toast.makeText(context, result, Toast.LENGTH_LONG).show();
		Logger.d("TestSuit", "testQueryReservedDeal " + "onComplete: " + bean.toString());
	}

	@Override
	public void onError(Error e) {
		String result = "error: " + e;
		Toast.makeText(context, result, Toast.LENGTH_LONG).show();
		// The Toast shows e's toString, while this log casts to ResponseError for getRtnmsg, so
		// any other Error type throws ClassCastException after the Toast is shown.
		Logger.d("TestSuit", "testQueryReservedDeal " + "onError: " + ((ResponseError)e).getRtnmsg());
	}

	@Override
	public void onException(Exception e) {
		Toast.makeText(context, "异常: " + e.getMessage(), Toast.LENGTH_LONG).show();
		Logger.d("TestSuit", "testQueryReservedDeal " + "onException: " + e.getMessage());
	}

}
