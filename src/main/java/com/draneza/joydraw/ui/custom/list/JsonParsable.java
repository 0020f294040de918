/*
 * ListViewCallback creates each item empty, then fills it through parse.
 */
package com.draneza.joydraw.ui.custom.list;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 可由json解析的列表项
 */
public interface JsonParsable {

	void parse(JSONObject json) throws JSONException;
}
