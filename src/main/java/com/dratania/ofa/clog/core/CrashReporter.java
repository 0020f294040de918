/*
 * Collects sinks in a list guarded by its own lock; subclasses implement save, which may throw
 * ReportException.
 */
package com.dratania.ofa.clog.core;

import java.util.ArrayList;
import java.util.List;

/**
 * 把崩溃信息交给每个加入的 CrashSink
 */
public abstract class CrashReporter {

	protected final List sinks = new ArrayList();

	public void addSink(CrashSink sink) {
		synchronized (sinks) {
			sinks.add(sink);
		}
	}

	public abstract CrachInfo save(CrachInfo info) throws ReportException;
}
