/*
 * Turns a crash record into text; formatting may throw TransformerException.
 */
package com.dratania.ofa.clog.core;

import javax.xml.transform.TransformerException;

/**
 * 把崩溃信息转成要保存的文本
 */
public interface CrashFormatter {

	String format(CrachInfo info) throws TransformerException;
}
