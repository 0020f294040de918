/*
 * Serializes a crash record into one JSON object with id, time, classType, message, packname and
 * stack keys, and rethrows any error as TransformerException.
 */
package com.dratania.ofa.clog.core.impl;

import com.dratania.ofa.clog.core.CrachInfo;
import com.dratania.ofa.clog.core.CrashFormatter;

import javax.xml.transform.TransformerException;

import org.json.JSONObject;

public class JsonCrashFormatter implements CrashFormatter {

	@Override
	public String format(CrachInfo info) throws TransformerException {
		JSONObject jsobj = new JSONObject();

		try {

			// JSONObject.put with a null value removes the key, so a null id or message is left
			// out of the output.
			jsobj.put("id", info.getId());
			jsobj.put("time", info.getTime());
			jsobj.put("classType", info.getClassType());
			jsobj.put("message", info.getMessage());
			jsobj.put("packname", info.getPackname());
			jsobj.put("stack", info.getStack());

		} catch (Exception e) {
			throw new TransformerException(e);
		}

		return jsobj.toString();
	}
}
