/*
 * Loads one page of the score log for the paged list, filtered by the dates shown in the two date
 * fields. The list's callback receives the reply.
 */
package com.draneza.joydraw.ui.tabs.account;

import com.draneza.joydraw.net.http.RequestManager;
import com.draneza.joydraw.net.score.ScoreLogRequest;
import com.draneza.joydraw.ui.custom.list.ListViewCallback;
import com.draneza.joydraw.ui.custom.list.OnGetPageListener;

class SearchTradeRefreshListener implements OnGetPageListener {
	final SearchTradeActivity activity;

	SearchTradeRefreshListener(SearchTradeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageLoad(ListViewCallback listViewCallback, int pageNo) {
		String startDate = activity.startDateView.getText().toString();
		String endDate = activity.endDateView.getText().toString();
		// Both dates are dropped unless both contain a dash, so one filled field next to a
		// placeholder searches with no date filter at all.
		if (!startDate.contains("-") || !endDate.contains("-")) {
			startDate = null;
			endDate = null;
		}
		// getMemberUserId() must not be null, because intValue() unboxes it.
		RequestManager.getInstance().send(
				new ScoreLogRequest(activity.getMemberUserId().intValue(), pageNo, startDate, endDate), listViewCallback);
	}
}
