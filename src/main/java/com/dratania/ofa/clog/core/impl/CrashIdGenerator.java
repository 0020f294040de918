/*
 * Returns the current millisecond time as the crash name and also stores that time on the record.
 */
package com.dratania.ofa.clog.core.impl;

import com.dratania.ofa.clog.core.CrachInfo;
import com.dratania.ofa.clog.core.CrashNamer;

public class CrashIdGenerator implements CrashNamer {

	@Override
	public String generateId(CrachInfo info) {
		long time = System.currentTimeMillis();
		info.setTime(time);
		return String.valueOf(time);
	}
}
