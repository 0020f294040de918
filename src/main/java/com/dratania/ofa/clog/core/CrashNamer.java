/*
 * Contract for deriving an id string from a single crash record.
 */
package com.dratania.ofa.clog.core;

/**
 * 为崩溃信息生成编号（文件名）
 */
public interface CrashNamer {

	String generateId(CrachInfo info);
}
