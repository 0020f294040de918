/*
 * Handles the JSON reply to the logout call, typed as ResponseError. Only onSuccess acts: it shows
 * a confirmation toast and clears the OAuth session for the fragment's activity. Start, finish,
 * transport failures and error replies all do nothing.
 */
package com.draneza.joydraw.ui.tabs.account;

import android.widget.Toast;

import com.draneza.joydraw.user.utils.core.http.JsonResponseHandler;
import com.draneza.joydraw.user.utils.core.http.ResponseError;
import com.draneza.joydraw.user.utils.core.oauth.OAuthManager;

import org.apache.http.Header;

class LogoutResponseHandler extends JsonResponseHandler<ResponseError> {
	final TabFragAcct fragment;

	/**
	 * The response class goes untyped to the base handler, which uses it for the reply body.
	 */
	LogoutResponseHandler(TabFragAcct fragment, Class jsonResponseClass) {
		super(jsonResponseClass);
		this.fragment = fragment;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onFinish() {
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String body, ResponseError response) {
		Toast.makeText(fragment.getActivity(), "注销成功", Toast.LENGTH_LONG).show();
		OAuthManager.clearSession(fragment.getActivity());
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String body, Throwable t) {
	}

	@Override
	public void onResponseError(int statusCode, Header[] headers, String body, ResponseError response) {
	}
}
