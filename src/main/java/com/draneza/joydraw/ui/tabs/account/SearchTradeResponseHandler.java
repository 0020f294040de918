/*
 * Handles a trade query reply by turning each raw trade into a TradeRecord, shown through a fresh
 * TradeListAdapter. From the cards in the reply, it also fills the card filter spinner with one
 * entry per card.
 */
package com.draneza.joydraw.ui.tabs.account;

import android.content.Context;
import android.view.View;

import com.draneza.joydraw.R;
import com.draneza.joydraw.data.TradePage;
import com.draneza.joydraw.data.TradeRecord;
import com.draneza.joydraw.net.http.ObjectResponseHandler;
import com.draneza.joydraw.ui.adapter.SpinnerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SearchTradeResponseHandler extends ObjectResponseHandler {
	final SearchTradeActivity activity;

	SearchTradeResponseHandler(SearchTradeActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public boolean handleResponse(String content) throws JSONException {
		boolean success = super.handleResponse(content);
		if (success) {
			TradePage page = new TradePage(json);
			JSONArray rawTradesRecord = page.getTradeList();
			List<TradeRecord> trades = new ArrayList<TradeRecord>();
			for (int i = 0; i < rawTradesRecord.length(); i++) {
				trades.add(new TradeRecord(rawTradesRecord.getJSONObject(i)));
			}
			// A new adapter is set on every reply, so the list shows only this reply's trades.
			activity.tradeListView.setAdapter(new TradeListAdapter(activity, trades));
			JSONArray rawCards = page.getCards();
			// The card list is built only on the first response. Later responses leave cardList
			// and the spinner as they are.
			if (activity.cardList == null) {
				if (trades.size() != 0) {
					// The spinner row stays hidden if the first reply has no trades, and later
					// replies never reveal it.
					activity.findViewById(R.id.layout_st_spinners).setVisibility(View.VISIBLE);
				}
				activity.cardList = new ArrayList<String>();
				for (int i = 0; i < rawCards.length(); i++) {
					JSONObject rawCard = rawCards.getJSONObject(i);
					String cardId = rawCard.optString("cardId");
					String cardNo = rawCard.optString("cardNo");
					// Each entry is the card id, a semicolon, then two asterisks and the card
					// number; for example, id 12 and number 3456 give 12;**3456.
					activity.cardList.add(cardId + ";" + "**" + cardNo);
				}
				activity.filterSpinner.setAdapter(new SpinnerAdapter(activity, activity.cardList));
				activity.setSpinnerEllipsize(activity.filterSpinner);
			}
		}
		return success;
	}
}
