/*
 * Handles the manage screen's add button by opening the address edit screen, passing null where an
 * existing address would go.
 */
package com.draneza.joydraw.ui.tabs.account;

import android.view.View;

import com.draneza.joydraw.ui.Navigator;

class AddressManageAddClickListener implements View.OnClickListener {
	final AddressManageActivity activity;

	AddressManageAddClickListener(AddressManageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Navigator.openAddressEdit(activity, null);
	}
}
