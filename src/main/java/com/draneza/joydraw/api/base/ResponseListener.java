/*
 * Adapts the net-layer listener so implementations supply only parseResponse, which onResponse
 * calls with the reply body; implementers must still provide getReceiverContext.
 */
package com.draneza.joydraw.api.base;

import org.json.JSONException;

/**
 * 接收接口返回报文，由 parseResponse 处理
 */
public interface ResponseListener extends com.draneza.joydraw.net.http.ResponseListener {

	boolean parseResponse(String response) throws JSONException;

	default boolean onResponse(String response) throws JSONException {
		return parseResponse(response);
	}
}
