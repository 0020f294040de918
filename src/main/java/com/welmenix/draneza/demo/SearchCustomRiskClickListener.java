/*
 * On click, calls DranezaApiDemo.searchCustomRisk with MainActivity's static clientId and
 * clientSecret, catching any Exception and printing only its stack trace.
 */
package com.welmenix.draneza.demo;

import android.view.View;

class SearchCustomRiskClickListener implements View.OnClickListener {
	final MainActivity activity;

	SearchCustomRiskClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		try {
			DranezaApiDemo.searchCustomRisk(activity, MainActivity.clientId,
					MainActivity.clientSecret);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
