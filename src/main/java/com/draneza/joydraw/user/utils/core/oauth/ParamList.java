/*
 * Ordered parameter map whose positional getters walk the keys in insertion order.
 */
package com.draneza.joydraw.user.utils.core.oauth;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * 有序的请求参数表
 */
public class ParamList extends LinkedHashMap<String, String> {

	/**
	 * Copies all keys on each call; an index outside 0 to size-1 throws IndexOutOfBoundsException.
	 */
	public String getKeyAt(int index) {
		return new ArrayList<String>(keySet()).get(index);
	}

	public String getValue(String key) {
		return get(key);
	}

	public String getValueAt(int index) {
		return get(getKeyAt(index));
	}
}
