/*
 * Handles replies whose resultObj is an array; data and json both hold that one array.
 */
package com.draneza.joydraw.net.http;

import android.content.Context;

import org.json.JSONArray;

/**
 * resultObj 为数组的返回处理。data、json 都是 resultObj（不是数组时为空数组）
 */
public class ArrayResponseHandler extends BaseResponseCallback {

	protected JSONArray data;
	protected JSONArray json;

	public ArrayResponseHandler(Context context) {
		super(context);
	}

	@Override
	protected void setResult(Object result) {
		// Any resultObj that is not an array, including null, becomes an empty array, so callers
		// can loop over data without a null check.
		data = result instanceof JSONArray ? (JSONArray) result : new JSONArray();
		json = data;
	}
}
