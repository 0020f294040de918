/*
 * Handles the reply to an address save sent by AddressSaveClickListener. Only when the base
 * handler reports success does it close the edit screen with RESULT_OK. On failure the screen
 * stays open with the user's input.
 */
package com.draneza.joydraw.ui.tabs.account;

import android.app.Activity;
import android.content.Context;

import com.draneza.joydraw.net.http.ArrayResponseHandler;

import org.json.JSONException;

class AddressEditResponseHandler extends ArrayResponseHandler {
	final AddressSaveClickListener owner;

	AddressEditResponseHandler(AddressSaveClickListener owner,
			Context context) {
		super(context);
		this.owner = owner;
	}

	@Override
	public boolean handleResponse(String content) throws JSONException {
		boolean success = super.handleResponse(content);
		if (success) {
			owner.activity.setResult(Activity.RESULT_OK);
			owner.activity.finish();
		}
		return success;
	}
}
