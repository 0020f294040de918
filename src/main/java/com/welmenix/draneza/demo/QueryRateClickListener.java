/*
 * On click, calls DranezaApiDemo.queryRate with MainActivity's static clientId and clientSecret,
 * printing the stack trace of any Exception it throws.
 */
package com.welmenix.draneza.demo;

import android.view.View;

class QueryRateClickListener implements View.OnClickListener {
	final MainActivity activity;

	QueryRateClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		try {
			DranezaApiDemo.queryRate(activity, MainActivity.clientId,
					MainActivity.clientSecret);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
