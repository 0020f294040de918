/*
 * Typed list adapter for GiftRecord rows. Both item accessors cast the base adapter's item through
 * getHotCoupon, and each row holder is built with this adapter so it can read typed records.
 */
package com.draneza.joydraw.ui.adapter.prize;

import com.draneza.joydraw.data.score.GiftRecord;
import com.draneza.joydraw.ui.custom.list.BaseListAdapter;
import com.draneza.joydraw.ui.custom.list.BaseViewHolder;
import com.draneza.joydraw.ui.custom.list.JsonParsable;

public class HotCouponAdapter extends BaseListAdapter {
	public GiftRecord getHotCoupon(int index) {
		return (GiftRecord) super.getItemAt(index);
	}

	@Override
	public Object getItem(int position) {
		return getHotCoupon(position);
	}

	@Override
	public JsonParsable getItemAt(int position) {
		return getHotCoupon(position);
	}

	@Override
	public BaseViewHolder createViewHolder() {
		return new HotCouponViewHolder(this);
	}
}
