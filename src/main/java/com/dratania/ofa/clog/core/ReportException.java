/*
 * Checked failure of crash reporting, built from either a message or a cause.
 */
package com.dratania.ofa.clog.core;

public class ReportException extends Exception {

	public ReportException(String message) {
		super(message);
	}

	public ReportException(Throwable cause) {
		super(cause);
	}
}
