/*
 * Handles a button click by starting the Asr authorization through DranezaApiDemo.authorizeAsr,
 * passing the activity and the static clientId and clientSecret held on MainActivity.
 */
package com.welmenix.draneza.demo;

import android.view.View;

import com.welmenix.draneza.sdk.util.Logger;

class AsrLoginClickListener implements View.OnClickListener {
	final MainActivity activity;

	AsrLoginClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Logger.d("btnLoginAsrOnClick test--------------->");
		DranezaApiDemo.authorizeAsr(activity, MainActivity.clientId,
				MainActivity.clientSecret);

	}
}
