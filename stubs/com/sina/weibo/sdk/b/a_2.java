// Stand-in for the Weibo SDK: an authorization error (code, error, description).
package com.sina.weibo.sdk.b;

public class a_2 extends RuntimeException {

	private final String errorCode;

	public a_2(String errorCode, String error, String errorDescription) {
		super(error + ": " + errorDescription);
		this.errorCode = errorCode;
	}

	public String getErrorCode() {
		return errorCode;
	}
}
