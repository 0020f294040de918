/*
 * On click, calls DranezaApiDemo.queryAccFundBalInfo with MainActivity's static clientId and
 * clientSecret, printing the stack trace of any Exception it throws.
 */
package com.welmenix.draneza.demo;

import android.view.View;

class QueryAccFundBalInfoClickListener implements View.OnClickListener {
	final MainActivity activity;

	QueryAccFundBalInfoClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		try {
			DranezaApiDemo.queryAccFundBalInfo(activity, MainActivity.clientId,
					MainActivity.clientSecret);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
