package com.draneza.joydraw.net.http;

import android.content.Context;

import com.draneza.joydraw.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接口返回处理基类。onResponse 交给 handleResponse；成功时 resultObj 交给 setResult，
 * 失败时提示 errorMsg 并返回 false
 */
public class BaseResponseCallback implements ResponseListener {

	private final Context context;

	public BaseResponseCallback(Context context) {
		this.context = context;
	}

	public Context getReceiverContext() {
		return context;
	}

	public boolean onResponse(String response) throws JSONException {
		return handleResponse(response);
	}

	public boolean handleResponse(String response) throws JSONException {
		JSONObject body = new JSONObject(response);
		if (ResponseParser.isSuccess(body)) {
			setResult(body.opt("resultObj"));
			return true;
		}
		String message = ResponseParser.getMessage(response);
		// Handlers built without a context show nothing.
		if (context != null && !message.isEmpty()) {
			AppUtils.showToast(context, message);
		}
		return false;
	}

	/**
	 * Receives resultObj of a successful reply (null when absent).
	 */
	protected void setResult(Object result) throws JSONException {
	}
}
