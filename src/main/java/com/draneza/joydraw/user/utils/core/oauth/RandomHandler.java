/*
 * Second step of a password login. When the random request succeeds, the parsed random goes to
 * OAuthManager.login together with the stored name and password. Error replies and transport
 * failures go straight to the caller's callback.
 */
package com.draneza.joydraw.user.utils.core.oauth;

import android.content.Context;

import com.draneza.joydraw.user.utils.core.http.JsonResponseHandler;
import com.draneza.joydraw.user.utils.core.oauth.bean.RandomResponse;

import org.apache.http.Header;

/**
 * Receives the login random and goes on with the password login.
 */
class RandomHandler extends JsonResponseHandler<RandomResponse> {

	final OAuthManager manager;
	private final Context context;
	private final String userName;
	private final String password;
	private final LoginCallback callback;

	RandomHandler(OAuthManager manager, Context context, String userName, String password,
			LoginCallback callback) {
		super(RandomResponse.class);
		this.manager = manager;
		this.context = context;
		this.userName = userName;
		this.password = password;
		this.callback = callback;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String body, RandomResponse random) {
		// The same callback is passed on, so the login's own result reaches the caller through it.
		manager.login(context, userName, password, random, callback);
	}

	@Override
	public void onResponseError(int statusCode, Header[] headers, String body, RandomResponse random) {
		// Hands LoginHandler.reportError the raw body rather than the parsed random.
		LoginHandler.reportError(body, callback);
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String body, Throwable t) {
		callback.onFailure(t);
	}
}
