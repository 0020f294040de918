/*
 * Shows one trade row. initViews finds the four text views in the row layout. bind then fills them
 * from the TradeRecord at the given position in the adapter.
 */
package com.draneza.joydraw.ui.tabs.account;

import android.widget.TextView;

import com.draneza.joydraw.R;
import com.draneza.joydraw.data.TradeRecord;
import com.draneza.joydraw.ui.custom.list.BaseListAdapter;
import com.draneza.joydraw.ui.custom.list.BaseViewHolder;

class TradeItemViewHolder extends BaseViewHolder {
	/**
	 * A typed reference to the list's adapter, used by bind; the base class receives the same
	 * object as baseAdapter.
	 */
	final TradeListAdapter adapter;

	TradeItemViewHolder(TradeListAdapter adapter, BaseListAdapter baseAdapter) {
		super(baseAdapter);
		this.adapter = adapter;
	}

	TextView priceAmountView;
	TextView cardNoView;
	TextView timeView;
	TextView descView;

	@Override
	public int getLayoutId() {
		return R.layout.layout_item_trade;
	}

	@Override
	public void bind(int pos) {
		// The cast needs every item in the adapter's list to be a TradeRecord, as in the list
		// SearchTradeResponseHandler builds.
		final TradeRecord trade = (TradeRecord) adapter.getItem(pos);
		this.priceAmountView.setText(trade.getTradeAmount());
		this.cardNoView.setText(trade.getTradeCardNo());
		this.timeView.setText(trade.getTradeTime());
		this.descView.setText(trade.getTradeAddress());
	}

	@Override
	public void initViews() {
		// bind uses these fields, so they must be set before it runs or they are still null.
		priceAmountView = (TextView) getItemView().findViewById(R.id.tv_priceamount);
		cardNoView = (TextView) getItemView().findViewById(R.id.tv_cardno);
		timeView = (TextView) getItemView().findViewById(R.id.tv_time);
		descView = (TextView) getItemView().findViewById(R.id.tv_desc);
	}
}
