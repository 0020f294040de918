// Stand-in for the bank open-platform SDK: a refusal from the bank's side, with its return code and message.
package com.welmenix.draneza.sdk.api.exception;

public class ResponseError extends Error {

	private final String rtncode;
	private final String rtnmsg;

	public ResponseError(String rtncode, String rtnmsg) {
		super(rtnmsg);
		this.rtncode = rtncode;
		this.rtnmsg = rtnmsg;
	}

	public String getRtncode() {
		return rtncode;
	}

	public String getRtnmsg() {
		return rtnmsg;
	}
}
