/*
 * On click, runs DranezaApiDemo.queryCFTProductBuyEdInfo with MainActivity's static clientId and
 * clientSecret; any Exception thrown is caught and its stack trace printed.
 */
package com.welmenix.draneza.demo;

import android.view.View;

class QueryCftProductBuyEdInfoClickListener implements View.OnClickListener {
	final MainActivity activity;

	QueryCftProductBuyEdInfoClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		try {
			DranezaApiDemo.queryCFTProductBuyEdInfo(activity, MainActivity.clientId,
					MainActivity.clientSecret);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
