package com.draneza.joydraw.net.http;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析返回报文 {resultSign, resultObj, errorCode, errorMsg}
 */
public class ResponseParser {

	/**
	 * Success is resultSign true with no errorCode.
	 */
	public static boolean isSuccess(JSONObject body) {
		return body.optBoolean("resultSign") && body.isNull("errorCode");
	}

	/**
	 * @return resultObj as it is (JSONObject, JSONArray, Integer, String...), or null on failure
	 */
	public static Object parse(String response) throws JSONException {
		JSONObject body = new JSONObject(response);
		return isSuccess(body) && !body.isNull("resultObj") ? body.get("resultObj") : null;
	}

	/**
	 * @return resultObj when it is an object, else null
	 */
	public static JSONObject parseJson(String response) throws JSONException {
		Object result = parse(response);
		return result instanceof JSONObject ? (JSONObject) result : null;
	}

	public static JSONObject parseData(String response) throws JSONException {
		return parseJson(response);
	}

	public static JSONObject getResultObject(String response) throws JSONException {
		return parseJson(response);
	}

	/**
	 * @return resultObj as text on success, errorMsg on failure ("" when absent)
	 */
	public static String getMessage(String response) throws JSONException {
		JSONObject body = new JSONObject(response);
		String key = isSuccess(body) ? "resultObj" : "errorMsg";
		return body.isNull(key) ? "" : body.get(key).toString();
	}
}
