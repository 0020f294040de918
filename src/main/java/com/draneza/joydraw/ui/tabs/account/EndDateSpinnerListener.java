/*
 * Stores the end date chosen in a spinner on the search screen. Spinner items must be Strings or
 * the cast fails, and clearing the selection keeps the old value.
 */
package com.draneza.joydraw.ui.tabs.account;

import android.view.View;
import android.widget.AdapterView;

class EndDateSpinnerListener implements AdapterView.OnItemSelectedListener {
	final SearchTradeActivity activity;

	EndDateSpinnerListener(SearchTradeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View v, int pos, long id) {
		activity.endDate = (String) parent.getItemAtPosition(pos);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
