package com.dratania.ofa.b;

import com.dratania.ofa.http.HttpResponseHandler;

import org.apache.http.Header;

/**
 * Text reply handler under short names: a() start, b() finish, a(status, headers, body) success,
 * a(status, headers, body, error) failure.
 */
public abstract class TextResponseHandler extends HttpResponseHandler {

	public void a() {
	}

	public void b() {
	}

	public abstract void a(int statusCode, Header[] headers, String responseString);

	public abstract void a(int statusCode, Header[] headers, String responseString, Throwable throwable);

	@Override
	public final void onStart() {
		a();
	}

	@Override
	public final void onFinish() {
		b();
	}

	@Override
	public final void onSuccess(int statusCode, Header[] headers, String responseString) {
		a(statusCode, headers, responseString);
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
		a(statusCode, headers, responseString, throwable);
	}
}
