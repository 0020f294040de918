/*
 * Adapts the text reply callbacks to handle* methods. Each on* override is final and only
 * forwards, so subclasses hook in through handle* alone and cannot replace the dispatch.
 */
package com.dratania.ofa.b;

import com.dratania.ofa.http.HttpResponseHandler;

import org.apache.http.Header;

/**
 * Text reply handler whose subclasses override handleStart, handleFinish, handleSuccess(status,
 * headers, body) and handleFailure(status, headers, body, error).
 */
public abstract class TextResponseHandler extends HttpResponseHandler {

	/**
	 * The start and finish hooks do nothing by default; subclasses must implement success and
	 * failure.
	 */
	public void handleStart() {
	}

	public void handleFinish() {
	}

	public abstract void handleSuccess(int statusCode, Header[] headers, String responseString);

	public abstract void handleFailure(int statusCode, Header[] headers, String responseString, Throwable throwable);

	@Override
	public final void onStart() {
		handleStart();
	}

	@Override
	public final void onFinish() {
		handleFinish();
	}

	@Override
	public final void onSuccess(int statusCode, Header[] headers, String responseString) {
		handleSuccess(statusCode, headers, responseString);
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
		handleFailure(statusCode, headers, responseString, throwable);
	}
}
