/*
 * Handles replies whose resultObj is an object; setResult points all four fields at that same
 * object.
 */
package com.draneza.joydraw.net.http;

import android.content.Context;

import org.json.JSONObject;

/**
 * resultObj 为对象的返回处理。data、json、responseJson、resultObject 都是 resultObj
 * （不是对象时为空对象）
 */
public class ObjectResponseHandler extends BaseResponseCallback {

	protected JSONObject data;
	protected JSONObject json;
	protected JSONObject responseJson;
	protected JSONObject resultObject;

	public ObjectResponseHandler(Context context) {
		super(context);
	}

	@Override
	protected void setResult(Object result) {
		// A missing resultObj or one that is not an object becomes an empty JSONObject, so opt
		// reads on it return defaults instead of failing on null.
		data = result instanceof JSONObject ? (JSONObject) result : new JSONObject();
		json = data;
		responseJson = data;
		resultObject = data;
	}
}
