package com.dratania.ofa.net;

/**
 * Handle of a request that was handed to the client.
 */
public class RequestHandle {

	final com.loopj.android.http.RequestHandle handle;

	public RequestHandle(com.loopj.android.http.RequestHandle handle) {
		this.handle = handle;
	}
}
