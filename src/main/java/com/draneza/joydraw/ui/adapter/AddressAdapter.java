/*
 * Typed list adapter for Address rows. Both item accessors route through getAddress, which casts
 * the base adapter's stored item, so a non-Address item throws ClassCastException. Each new row
 * holder gets this adapter so it can read typed items while binding.
 */
package com.draneza.joydraw.ui.adapter;

import com.draneza.joydraw.data.Address;
import com.draneza.joydraw.ui.custom.list.BaseListAdapter;
import com.draneza.joydraw.ui.custom.list.BaseViewHolder;
import com.draneza.joydraw.ui.custom.list.JsonParsable;

import java.util.List;

public class AddressAdapter extends BaseListAdapter {

	public AddressAdapter() {
		super();
	}

	public AddressAdapter(List items) {
		super(items);
	}

	public Address getAddress(int index) {
		return (Address) super.getItemAt(index);
	}

	@Override
	public Object getItem(int position) {
		return getAddress(position);
	}

	@Override
	public JsonParsable getItemAt(int position) {
		return getAddress(position);
	}

	@Override
	public BaseViewHolder createViewHolder() {
		return new AddressViewHolder(this);
	}
}
