/*
 * On click, calls DranezaApiDemo.queryKeepbankInfo with MainActivity's static clientId and
 * clientSecret, catching any Exception and only printing its stack trace.
 */
package com.welmenix.draneza.demo;

import android.view.View;

class QueryKeepbankInfoClickListener implements View.OnClickListener {
	final MainActivity activity;

	QueryKeepbankInfoClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		try {
			DranezaApiDemo.queryKeepbankInfo(activity, MainActivity.clientId,
					MainActivity.clientSecret);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
