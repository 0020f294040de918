/*
 * Handles replies whose resultObj is a message; setResult stores its text in both data and
 * message.
 */
package com.draneza.joydraw.net.core;

import android.content.Context;

import com.draneza.joydraw.net.http.BaseResponseCallback;

import org.json.JSONObject;

/**
 * resultObj 为提示文字的返回处理。data、message 都是该文字
 */
public class JsonMessageCallback extends BaseResponseCallback {

	protected String data;
	protected String message;

	public JsonMessageCallback(Context context) {
		super(context);
	}

	@Override
	protected void setResult(Object result) {
		// A missing or JSON-null resultObj becomes an empty string, so callers never see null
		// here.
		data = result == null || result == JSONObject.NULL ? "" : result.toString();
		message = data;
	}
}
