package com.draneza.joydraw.net.http;

import android.util.Log;

import com.dratania.ofa.http.HttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hands the reply body to the listener. A failed request reaches it as a failure reply with an
 * empty resultObj, so the listener's error path runs.
 */
class ReplyHandler extends HttpResponseHandler {

	private final ResponseListener listener;

	ReplyHandler(ResponseListener listener) {
		this.listener = listener;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String responseString) {
		deliver(responseString);
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
		try {
			JSONObject failure = new JSONObject();
			failure.put("resultSign", false);
			failure.put("resultObj", new JSONObject());
			failure.put("errorCode", String.valueOf(statusCode));
			failure.put("errorMsg", "网络连接失败，请稍后再试");
			deliver(failure.toString());
		} catch (JSONException e) {
			Log.e("RequestManager", "failure reply", e);
		}
	}

	private void deliver(String body) {
		try {
			listener.onResponse(body);
		} catch (JSONException e) {
			Log.e("RequestManager", "unreadable reply: " + body, e);
		}
	}
}
