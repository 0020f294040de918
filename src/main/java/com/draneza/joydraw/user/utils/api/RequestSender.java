/*
 * Sends JSON POSTs to the bank open platform through one shared client. queryUserInfo builds a
 * user_id body and an optional access_token header, then hands both to post like every other
 * caller.
 */
package com.draneza.joydraw.user.utils.api;

import android.content.Context;

import com.draneza.joydraw.MyApplication;
import com.draneza.joydraw.user.config.ServerUrls;
import com.draneza.joydraw.user.model.UserAccount;
import com.dratania.ofa.http.HttpResponseHandler;
import com.dratania.ofa.http.JsonBody;
import com.dratania.ofa.http.LoggingHttpClient;

import java.util.HashMap;
import java.util.Map;

/**
 * 开放平台（银行端）请求：JSON 报文 POST
 */
public class RequestSender {

	/**
	 * One static client serves every request from every caller.
	 */
	private static final LoggingHttpClient client = new LoggingHttpClient();

	/**
	 * 查询用户信息，返回 idtype、idno、cusname、mobileno。访问令牌取自 MyApplication.bankAccessToken
	 */
	public static void queryUserInfo(Context context, UserAccount account, HttpResponseHandler handler) {
		Map body = new HashMap();
		body.put("user_id", account.getUserId());
		Map headers = new HashMap();
		// Only null omits the header. OAuthManager.clearSession sets the token to "", so after it
		// the header is still sent, with an empty value.
		if (MyApplication.bankAccessToken != null) {
			headers.put("access_token", MyApplication.bankAccessToken);
		}
		post(context, ServerUrls.USER_INFO, headers, body, handler);
	}

	public static void post(Context context, String url, Map headers, Map body, HttpResponseHandler handler) {
		client.post(context, url, client.toHeaders(headers), new JsonBody(body), null, handler);
	}
}
