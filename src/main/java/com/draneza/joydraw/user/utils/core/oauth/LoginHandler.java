/*
 * Finishes the bank password login. JsonResponseHandler passes in the parsed OAuthResponseInfo,
 * and this handler copies the token and user id into MyApplication's static fields before
 * notifying the LoginCallback. The same static fields are read by RequestSender and reset by
 * OAuthManager.clearSession.
 */
package com.draneza.joydraw.user.utils.core.oauth;

import com.draneza.joydraw.MyApplication;
import com.draneza.joydraw.user.utils.core.http.JsonResponseHandler;
import com.draneza.joydraw.user.utils.core.http.ResponseError;
import com.draneza.joydraw.user.utils.core.oauth.bean.OAuthResponseInfo;

import org.apache.http.Header;

/**
 * Receives the login reply. On success the access token and the bank user id are kept as the
 * session, as the SDK authorization does.
 */
class LoginHandler extends JsonResponseHandler<OAuthResponseInfo> {

	private final LoginCallback callback;

	LoginHandler(LoginCallback callback) {
		super(OAuthResponseInfo.class);
		this.callback = callback;
	}

	/**
	 * Reparses the body as ResponseError so the callback gets rtncode and rtnmsg. If parsing
	 * fails, the callback gets onFailure instead.
	 */
	static void reportError(String body, LoginCallback callback) {
		try {
			callback.onResponseError(parse(body, ResponseError.class));
		} catch (Exception e) {
			callback.onFailure(e);
		}
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String body, OAuthResponseInfo info) {
		// The token is stored before the callback runs, so a follow-up call such as queryUserInfo
		// made from onSuccess already sends it.
		MyApplication.bankAccessToken = info.getAccess_token();
		MyApplication.bankUserId = info.getUser_id();
		callback.onSuccess(info);
	}

	@Override
	public void onResponseError(int statusCode, Header[] headers, String body, OAuthResponseInfo info) {
		// The info argument is ignored; the error details come from the body alone.
		reportError(body, callback);
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String body, Throwable t) {
		callback.onFailure(t);
	}
}
