/*
 * On click, calls DranezaApiDemo.queryReservedDeal with MainActivity's static clientId and
 * clientSecret, catching any Exception and printing only its stack trace.
 */
package com.welmenix.draneza.demo;

import android.view.View;

class QueryReservedDealClickListener implements View.OnClickListener {
	final MainActivity activity;

	QueryReservedDealClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		try {
			DranezaApiDemo.queryReservedDeal(activity, MainActivity.clientId,
					MainActivity.clientSecret);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
