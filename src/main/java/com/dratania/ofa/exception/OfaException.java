/*
 * Unchecked exception that carries a message or a wrapped cause.
 */
package com.dratania.ofa.exception;

public class OfaException extends RuntimeException {

	public OfaException() {
	}

	public OfaException(String message) {
		super(message);
	}

	public OfaException(Throwable throwable) {
		super(throwable);
	}

}
