/*
 * Filled by JsonResponseHandler.parse. A missing rtnmsg stays "", while a missing rtncode stays
 * null.
 */
package com.draneza.joydraw.user.utils.core.http;

/**
 * 银行端返回的错误：rtncode 与 rtnmsg
 */
public class ResponseError {

	private String rtncode;

	private String rtnmsg = "";

	public String getRtncode() {
		return rtncode;
	}

	public String getRtnmsg() {
		return rtnmsg;
	}
}
