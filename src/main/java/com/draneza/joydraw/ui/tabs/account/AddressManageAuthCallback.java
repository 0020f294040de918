/*
 * Login callback for the address manage screen. The activity it keeps is where the address list is
 * redrawn once login succeeds.
 */
package com.draneza.joydraw.ui.tabs.account;

import com.welmenix.draneza.sdk.api.bean.ResponseBean;
import com.draneza.joydraw.user.utils.core.oauth.ResponseCallback;

class AddressManageAuthCallback implements ResponseCallback {
	final AddressManageActivity activity;

	/**
	 * Keeps the activity so that onSuccess can call back into it.
	 */
	AddressManageAuthCallback(AddressManageActivity activity) {
		this.activity = activity;
	}

	/**
	 * After login the member's addresses show; errors and failures are ignored.
	 */
	@Override
	public void onSuccess(ResponseBean result) {
		activity.showAddresses();
	}
	
	@Override
	public void onError(Error error) {
	}
	
	@Override
	public void onFailure(Throwable error) {
	}
}
