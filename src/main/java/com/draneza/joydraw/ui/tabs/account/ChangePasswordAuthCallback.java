/*
 * Login callback for the change-password screen. All three of its methods are empty, so finishing
 * or failing login triggers nothing on that screen.
 */
package com.draneza.joydraw.ui.tabs.account;

import com.welmenix.draneza.sdk.api.bean.ResponseBean;
import com.draneza.joydraw.user.utils.core.oauth.ResponseCallback;

/**
 * 回调函数
 */
class ChangePasswordAuthCallback implements ResponseCallback {
	final ChangePasswordActivity activity;

	ChangePasswordAuthCallback(ChangePasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(ResponseBean result) {
	}

	@Override
	public void onError(Error error) {
	}

	@Override
	public void onFailure(Throwable error) {
	}
}
