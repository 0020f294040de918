package com.draneza.joydraw.ui.tabs.account;

import com.welmenix.draneza.sdk.api.bean.ResponseBean;
import com.draneza.joydraw.user.utils.core.oauth.ResponseCallback;

class AddressManageAuthCallback implements ResponseCallback {
	final AddressManageActivity activity;

	AddressManageAuthCallback(AddressManageActivity activity) {
		this.activity = activity;
	}

	/**
	 * Every result is ignored, so nothing reloads after login.
	 */
	@Override
	public void onSuccess(ResponseBean result) {	}
	
	@Override
	public void onError(Error error) {
	}
	
	@Override
	public void onFailure(Throwable error) {
	}
}
