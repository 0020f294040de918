/*
 * Stores the start date chosen in a spinner on the search screen. Items must be Strings for the
 * cast, and clearing the selection keeps the old value.
 */
package com.draneza.joydraw.ui.tabs.account;

import android.view.View;
import android.widget.AdapterView;

class StartDateSpinnerListener implements AdapterView.OnItemSelectedListener {
	final SearchTradeActivity activity;

	StartDateSpinnerListener(SearchTradeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
		activity.startDate = (String) parent.getItemAtPosition(pos);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
