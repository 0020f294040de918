/*
 * Typed list adapter for ExchangeItem rows. Both item accessors cast the base adapter's item
 * through getCoupon, and each row holder is built with this adapter.
 */
package com.draneza.joydraw.ui.adapter.prize;

import com.draneza.joydraw.data.score.ExchangeItem;
import com.draneza.joydraw.ui.custom.list.BaseListAdapter;
import com.draneza.joydraw.ui.custom.list.BaseViewHolder;
import com.draneza.joydraw.ui.custom.list.JsonParsable;

public class MyCouponAdapter extends BaseListAdapter {
	public ExchangeItem getCoupon(int index) {
		return (ExchangeItem) super.getItemAt(index);
	}

	@Override
	public Object getItem(int position) {
		return getCoupon(position);
	}

	@Override
	public JsonParsable getItemAt(int position) {
		return getCoupon(position);
	}

	@Override
	public BaseViewHolder createViewHolder() {
		return new MyCouponViewHolder(this);
	}
}
