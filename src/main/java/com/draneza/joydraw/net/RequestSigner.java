/*
 * Builds request parameters and signs them. Keys are sorted, and each key and its raw value are
 * concatenated. The secret is appended, and the MD5 of that text goes into openApiValidCode, while
 * the query string carries the URL-encoded values.
 */
package com.draneza.joydraw.net;

import android.net.Uri;

import com.draneza.joydraw.api.ApiEndpoints;
import com.draneza.joydraw.api.AppSession;
import com.draneza.joydraw.util.AppUtils;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 请求签名
 * 
 */
public class RequestSigner implements ApiEndpoints {

	public static int requestSeed = 19172439;

	/**
	 * Formats local time shifted by the session's time offset; an offset of 2000 moves the stamp
	 * two seconds ahead.
	 */
	private static String formatTimestamp() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Long localTime = new Date().getTime();
		return sdf.format(localTime + AppSession.getInstance().getTimeOffset());
	}

	public static String buildSignedQuery(Map params) {
		if (params != null) {
			StringBuffer querySb = new StringBuffer();
			StringBuffer keySb = new StringBuffer();

			String[] keyset = (String[]) params.keySet().toArray(new String[0]);
			Arrays.sort(keyset);
			// Given {b:"2", a:"x y"}, the signed text is "ax yb2" followed by the secret, and the
			// query is "a=x%20y&b=2&openApiValidCode=<md5>". Every value must be a String, or the
			// cast fails.
			for (String key : keyset) {
				keySb.append(key).append((String) params.get(key));
				querySb.append(key).append("=").append(Uri.encode((String) params.get(key))).append("&");
			}

			keySb.append(environment.getSecret());

			// The code is appended last, so the query never ends with a stray &. An empty map
			// yields only this parameter, signed over the secret alone.
			querySb.append("openApiValidCode").append("=").append(AppUtils.md5(keySb.toString()));

			return querySb.toString();
		}
		return "";
	}

	public static Map createRequestParams(String bizCode, int seed) {
		Map params = new HashMap();

		params.put("openApiAppKey", environment.getAppKey());
		params.put("openApiBusiCode", bizCode);
		params.put("openApiTimestamp", formatTimestamp());
		String sKey = AppSession.getInstance().getSessionToken();
		// The session key parameter is added only when a non-empty token exists, so requests
		// without a token carry no session key.
		if (sKey != null && !sKey.isEmpty()) {
			params.put(environment.getSessionKeyName(), sKey);
		}

		return params;
	}

	public static Map createRequestParams(String bizCode) {
		return createRequestParams(bizCode, 0);
	}

}
