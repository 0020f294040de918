/*
 * Turns a 2xx bank reply into a typed object and routes it. The final three-argument onSuccess
 * parses the body twice: once by reflection into T, and once as a raw JSONObject to test rtncode.
 * Subclasses implement only the two four-argument hooks and onFailure.
 */
package com.draneza.joydraw.user.utils.core.http;

import com.dratania.ofa.http.HttpResponseHandler;

import java.lang.reflect.Field;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 银行端 JSON 返回处理：报文转成 T 的对象；带 rtncode 的报文交给 onResponseError，
 * 不是 JSON 的报文交给 onFailure
 */
public abstract class JsonResponseHandler<T> extends HttpResponseHandler {

	private final Class<T> type;

	public JsonResponseHandler(Class<T> type) {
		this.type = type;
	}

	public abstract void onSuccess(int statusCode, Header[] headers, String body, T response);

	public abstract void onResponseError(int statusCode, Header[] headers, String body, T response);

	@Override
	public final void onSuccess(int statusCode, Header[] headers, String body) {
		T response;
		boolean error;
		try {
			response = parse(body, type);
			// An absent or empty rtncode counts as success. For example, {"rtncode":""} goes to
			// onSuccess, and {"rtncode":"E1"} goes to onResponseError.
			error = new JSONObject(body).optString("rtncode").length() > 0;
		} catch (Exception e) {
			onFailure(statusCode, headers, body, e);
			return;
		}
		// Dispatch happens outside the try, so an exception thrown by a subclass hook is not
		// turned into onFailure.
		if (error) {
			onResponseError(statusCode, headers, body, response);
		} else {
			onSuccess(statusCode, headers, body, response);
		}
	}

	/**
	 * Fills the String fields of a new T from the keys of the same name.
	 */
	public static <T> T parse(String body, Class<T> type) throws Exception {
		JSONObject json = new JSONObject(body);
		// T needs a no-argument constructor. Without one this throws, and the caller sends the
		// error to onFailure.
		T bean = type.getDeclaredConstructor().newInstance();
		// getDeclaredFields covers only T's own fields, so inherited fields stay unset. A key that
		// is missing leaves a field at its initializer.
		for (Field field : type.getDeclaredFields()) {
			if (field.getType() == String.class && json.has(field.getName())) {
				field.setAccessible(true);
				// optString turns a JSON number or boolean under this name into its text.
				field.set(bean, json.optString(field.getName()));
			}
		}
		return bean;
	}
}
