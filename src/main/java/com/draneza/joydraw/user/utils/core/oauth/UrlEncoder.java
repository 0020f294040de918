/*
 * Joins the entries of a ParamList into a URL-encoded query string, returning "" when params is
 * null.
 */
package com.draneza.joydraw.user.utils.core.oauth;

import android.util.Log;

import java.net.URLEncoder;

/**
 * 将URL请求参数组成“name=value”字符串，以“&”连接
 */
public class UrlEncoder {

	public static String encodeUrl(ParamList params) {
		if (params == null) {
			return "";
		}
		StringBuilder sbuf = new StringBuilder();
		boolean first = true;
		for (int loc = 0; loc < params.size(); loc++) {
			String key = params.getKeyAt(loc);
			// Entries whose value is null are logged and skipped; the first flag keeps a leading
			// '&' out, so a=1, b=null, c="x y" gives "a=1&c=x+y".
			if (params.getValue(key) == null) {
				Log.i("encodeUrl", "key:" + key + " 's value is null");
			} else {
				if (first)
					first = false;
				else
					sbuf.append("&");
				sbuf.append(URLEncoder.encode(params.getKeyAt(loc)) + "="
						+ URLEncoder.encode(params.getValueAt(loc)));
			}
		}
		return sbuf.toString();
	}
}
