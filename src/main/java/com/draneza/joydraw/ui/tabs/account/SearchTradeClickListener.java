/*
 * Runs the trade search. When the layout_bt1 panel is visible, it sends a first-page
 * TradeQueryRequest built from the chosen card and dates. Otherwise it refreshes the paged list of
 * the other panel.
 */
package com.draneza.joydraw.ui.tabs.account;

import android.view.View;

import com.draneza.joydraw.R;
import com.draneza.joydraw.net.activity.TradeQueryRequest;

class SearchTradeClickListener implements View.OnClickListener {
	final SearchTradeActivity activity;

	SearchTradeClickListener(SearchTradeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.findViewById(R.id.layout_bt1).getVisibility() == View.VISIBLE) {
			TradeQueryRequest request = new TradeQueryRequest(activity.getMemberUserId(), activity.cardId
					+ "", activity.startDate, activity.endDate, 1);
			activity.requestTrades(request);
		} else {
			activity.pagedListView.refresh();
		}
	}
}
