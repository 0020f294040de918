/*
 * Login callback handed to the OAuth flow when save is tapped with no signed-in user. All three
 * methods are empty, so nothing is saved after login and save must be tapped again.
 */
package com.draneza.joydraw.ui.tabs.account;

import com.welmenix.draneza.sdk.api.bean.ResponseBean;
import com.draneza.joydraw.user.utils.core.oauth.ResponseCallback;

class AddressEditAuthCallback implements ResponseCallback {
	final AddressSaveClickListener owner;

	AddressEditAuthCallback(AddressSaveClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onSuccess(ResponseBean bean) {
	}

	@Override
	public void onError(Error error) {
	}

	@Override
	public void onFailure(Throwable error) {
	}
}
