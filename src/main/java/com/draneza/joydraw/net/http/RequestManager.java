/*
 * A lazily created singleton owns one LoggingHttpClient, which every request sent through it
 * shares.
 */
package com.draneza.joydraw.net.http;

import com.draneza.joydraw.api.AppConfig;
import com.draneza.joydraw.net.api.ApiRequest;
import com.dratania.ofa.http.LoggingHttpClient;

import org.apache.http.entity.StringEntity;

/**
 * 发送接口请求：签名后的请求串以表单 POST 到 AppConfig.jsonInvokeUrl，
 * 返回报文在主线程交给 listener.onResponse；网络失败时交给它一个失败报文
 */
public class RequestManager {

	private static RequestManager instance;

	private final LoggingHttpClient client = new LoggingHttpClient();

	protected RequestManager() {
	}

	public static RequestManager getInstance() {
		if (instance == null)
			instance = new RequestManager();
		return instance;
	}

	public void send(ApiRequest request, ResponseListener listener) {
		// The body is the request's signed query string encoded as UTF-8; the form content type
		// makes the server read it as form fields.
		StringEntity entity = new StringEntity(request.buildRequest(), "UTF-8");
		entity.setContentType("application/x-www-form-urlencoded; charset=UTF-8");
		// The listener's context goes to the client, no extra headers are sent, and ReplyHandler
		// turns both success and network failure into a call to listener.onResponse.
		client.post(listener.getReceiverContext(), AppConfig.jsonInvokeUrl, entity, null,
				new ReplyHandler(listener));
	}

	/**
	 * execute is only an alias for send.
	 */
	public void execute(ApiRequest request, ResponseListener listener) {
		send(request, listener);
	}
}
