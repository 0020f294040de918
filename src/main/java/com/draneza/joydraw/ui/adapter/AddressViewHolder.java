/*
 * Binds one Address to a row inflated from layout_item_addr. initViews looks up the five child
 * views once, and bind fills them from the adapter's item at a position, so initViews must run
 * before the first bind.
 */
package com.draneza.joydraw.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.draneza.joydraw.R;
import com.draneza.joydraw.data.Address;
import com.draneza.joydraw.ui.custom.list.BaseViewHolder;

public class AddressViewHolder extends BaseViewHolder {
	final AddressAdapter adapter;

	TextView nameView, phoneView, zipView, detailView;
	View defaultView;

	public AddressViewHolder(AddressAdapter adapter) {
		super(adapter);
		this.adapter = adapter;
	}

	@Override
	public int getLayoutId() {
		return R.layout.layout_item_addr;
	}

	@Override
	public void bind(int position) {
		Address addr = adapter.getAddress(position);
		nameView.setText(addr.getName());
		phoneView.setText(addr.getPhone());
		zipView.setText(addr.getZip());
		detailView.setText(addr.getDetail());
		// INVISIBLE rather than GONE keeps the marker's space, so rows with and without the
		// default flag share one layout; each bind sets all five views, so a reused row keeps
		// nothing from its last address.
		defaultView
				.setVisibility(addr.isDefault() ? View.VISIBLE : View.INVISIBLE);
	}

	@Override
	public void initViews() {
		nameView = (TextView) getItemView().findViewById(R.id.tv_item_addr_name);
		phoneView = (TextView) getItemView().findViewById(R.id.tv_item_addr_phone);
		zipView = (TextView) getItemView().findViewById(R.id.tv_item_addr_zip);
		detailView = (TextView) getItemView().findViewById(R.id.tv_item_addr_detail);
		defaultView = getItemView().findViewById(R.id.tv_item_addr_isdefault);
	}
}
