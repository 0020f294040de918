package com.draneza.joydraw.net.http;

import android.content.Context;

import org.json.JSONException;

/**
 * 接收接口返回报文
 */
public interface ResponseListener {

	/**
	 * @param response the whole reply body, {resultSign, resultObj, errorCode, errorMsg}
	 */
	boolean onResponse(String response) throws JSONException;

	Context getReceiverContext();
}
