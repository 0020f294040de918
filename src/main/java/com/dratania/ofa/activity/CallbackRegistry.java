/*
 * Builds a two-level table of empty callback sets: five integer keys each map to an inner map
 * whose keys 0, 4 and 8 hold a HashSet. It also stores a listener.
 */
package com.dratania.ofa.activity;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

public class CallbackRegistry {
	
	private Listener listener;
	
	/**
	 * Keys are autoboxed Integers, so lookups must use int keys; a long key finds nothing.
	 */
	public Map callbacks = new HashMap();

	public CallbackRegistry() {
		callbacks.put(0, new HashMap());
		callbacks.put(-2147483644, new HashMap());
		callbacks.put(-2147483645, new HashMap());
		callbacks.put(-2147483646, new HashMap());
		callbacks.put(-2147483647, new HashMap());

		// each callback type holds three sets of callbacks
		for (Iterator it = callbacks.entrySet().iterator(); it.hasNext();) {
			Map.Entry e = (Map.Entry) it.next();
			Map value = (Map) e.getValue();
			value.put(0, new HashSet());
			value.put(4, new HashSet());
			value.put(8, new HashSet());
		}

	}
	
	public void setListener(Listener listener) {
		this.listener = listener;
	}

}
