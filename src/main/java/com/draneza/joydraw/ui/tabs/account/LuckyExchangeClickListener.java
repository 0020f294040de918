package com.draneza.joydraw.ui.tabs.account;

import android.view.View;

class LuckyExchangeClickListener implements View.OnClickListener {
	final ExchangeListActivity activity;

	LuckyExchangeClickListener(ExchangeListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Each click asks to exchange the lucky awards for the gift.
		this.activity.exchangeLuckyAwards();
	}
}
