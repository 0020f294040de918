/*
 * Refills the account's address list from a successful reply and redraws the manage screen. The
 * entries are read from the inherited json array, one Address per element.
 */
package com.draneza.joydraw.ui.tabs.account;

import android.content.Context;

import com.draneza.joydraw.data.Address;
import com.draneza.joydraw.net.http.ArrayResponseHandler;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class AddressListResponseHandler extends ArrayResponseHandler {
	final AddressManageActivity activity;

	AddressListResponseHandler(AddressManageActivity activity,
			Context context) {
		super(context);
		this.activity = activity;
	}
	
	@Override
	public boolean handleResponse(String content) throws JSONException {
		boolean success = super.handleResponse(content);
		if (success) {
			List<Address> addresses = activity.account.getAddresses();
			// The list is cleared in place first, so the account's list holds only this reply's
			// entries and repeated loads add no duplicates.
			addresses.clear();
			for (int i = 0; i < json.length(); i++) {
				JSONObject addressObj = json.optJSONObject(i);
				addresses.add(new Address(addressObj));
			}
			activity.showAddresses();
		}
		return success;
	}
}
