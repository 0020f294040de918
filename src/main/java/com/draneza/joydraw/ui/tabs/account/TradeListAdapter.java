/*
 * List adapter for trade records on the search screen; each row is drawn by a TradeItemViewHolder.
 */
package com.draneza.joydraw.ui.tabs.account;

import com.draneza.joydraw.ui.custom.list.BaseListAdapter;
import com.draneza.joydraw.ui.custom.list.BaseViewHolder;

import java.util.List;

/**
 * 交易记录
 * 
 */
public class TradeListAdapter extends BaseListAdapter {
	final SearchTradeActivity activity;

	public TradeListAdapter(SearchTradeActivity activity, List datas) {
		super(datas);
		this.activity = activity;
	}

	@Override
	public BaseViewHolder createViewHolder() {
		// The adapter is passed twice: once typed, for item lookup in bind, and once as the base
		// adapter.
		return new TradeItemViewHolder(this, this);
	}

}
