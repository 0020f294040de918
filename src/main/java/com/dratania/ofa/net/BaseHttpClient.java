/*
 * Routes every library sendRequest through onPreSend. The library's handle is wrapped in the
 * framework RequestHandle and unwrapped again on return.
 */
package com.dratania.ofa.net;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.ResponseHandlerInterface;

import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HttpContext;

/**
 * Asynchronous HTTP client. Every request passes through onPreSend, which subclasses may
 * override to wrap the request or its handler. Handlers must be ResponseHandlers.
 */
public class BaseHttpClient extends AsyncHttpClient {

	public BaseHttpClient(boolean fixNoHttpResponseException, int httpPort, int httpsPort) {
		super(fixNoHttpResponseException, httpPort, httpsPort);
	}

	@Override
	protected com.loopj.android.http.RequestHandle sendRequest(DefaultHttpClient client,
			HttpContext httpContext, HttpUriRequest request, String contentType,
			ResponseHandlerInterface handler, Context context) {
		// The cast throws ClassCastException for a handler that is not a ResponseHandler.
		RequestHandle handle = onPreSend(client, httpContext, request, contentType,
				(ResponseHandler) handler, context);
		// If an override returns null, the request call returns null instead of a handle.
		return handle == null ? null : handle.handle;
	}

	protected RequestHandle onPreSend(DefaultHttpClient client, HttpContext httpContext,
			HttpUriRequest request, String contentType, ResponseHandler handler, Context context) {
		// The default sends as usual; an override that skips this super call must send the request
		// itself.
		return new RequestHandle(super.sendRequest(client, httpContext, request, contentType,
				handler, context));
	}
}
