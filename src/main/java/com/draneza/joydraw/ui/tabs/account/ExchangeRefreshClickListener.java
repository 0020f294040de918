package com.draneza.joydraw.ui.tabs.account;

import android.view.View;

class ExchangeRefreshClickListener implements View.OnClickListener {
	final ExchangeListActivity activity;

	ExchangeRefreshClickListener(ExchangeListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Each click reloads the exchange records.
		this.activity.loadExchangeRecord();
	}
}
