/*
 * Typed list adapter for PrizeItem rows. Both item accessors cast the base adapter's item through
 * getPrize, and each row holder is built with this adapter so its buttons can use the adapter's
 * shared listener.
 */
package com.draneza.joydraw.ui.adapter.prize;

import com.draneza.joydraw.data.PrizeItem;
import com.draneza.joydraw.ui.custom.list.BaseListAdapter;
import com.draneza.joydraw.ui.custom.list.BaseViewHolder;
import com.draneza.joydraw.ui.custom.list.JsonParsable;

public class PrizeAdapter extends BaseListAdapter {
	private boolean showButton;

	public PrizeItem getPrize(int index) {
		return (PrizeItem) super.getItemAt(index);
	}

	@Override
	public Object getItem(int position) {
		return getPrize(position);
	}

	@Override
	public JsonParsable getItemAt(int position) {
		return getPrize(position);
	}

	@Override
	public BaseViewHolder createViewHolder() {
		return new PrizeViewHolder(this);
	}

	public void setShowButton(boolean showButton) {
		this.showButton = showButton;
	}
}
