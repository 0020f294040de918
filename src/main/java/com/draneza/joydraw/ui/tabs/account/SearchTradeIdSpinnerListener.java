/*
 * Stores the adapter's item id for the chosen spinner row as the card id that trade searches use.
 * Clearing the selection keeps the previous id.
 */
package com.draneza.joydraw.ui.tabs.account;

import android.view.View;
import android.widget.AdapterView;

class SearchTradeIdSpinnerListener implements AdapterView.OnItemSelectedListener {
	final SearchTradeActivity activity;

	SearchTradeIdSpinnerListener(SearchTradeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View v, int pos, long id) {
		activity.cardId = parent.getItemIdAtPosition(pos);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

}
