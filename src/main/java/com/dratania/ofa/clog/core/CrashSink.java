/*
 * One destination that writes a crash record and may fail with ReportException.
 */
package com.dratania.ofa.clog.core;

/**
 * 崩溃信息的去处：文件、广播
 */
public interface CrashSink {

	void write(CrachInfo info) throws ReportException;
}
