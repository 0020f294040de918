/*
 * Process-wide record of when each request key was last stamped, used to decide whether a request
 * may be repeated yet.
 */
package com.draneza.joydraw.util;

import java.util.HashMap;
import java.util.Map;

public class RequestThrottle {

	private static RequestThrottle instance;
	private Map timestamps = new HashMap();
	
	private RequestThrottle() {
	}

	public static RequestThrottle getInstance() {
		if (instance == null)
			instance = new RequestThrottle();
		return instance;
	}

	public void recordTimestamp(String request) {
		timestamps.put(request, System.currentTimeMillis());
	}
	
	/**
	 * True when the key was never recorded or more than timeout ms have passed. Stamped at 1000
	 * with timeout 500, the key is expired at 1600 but not at 1500.
	 */
	public boolean isExpired(String request, long timeout) {
		Long lastUpdate = ((Long)timestamps.get(request));
		if (lastUpdate == null || System.currentTimeMillis() - lastUpdate > timeout)
			return true;
		return false;
	}
}
