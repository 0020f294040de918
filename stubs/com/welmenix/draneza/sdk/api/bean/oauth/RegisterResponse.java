// Stand-in for the bank open-platform SDK: a sign-up's tokens.
package com.welmenix.draneza.sdk.api.bean.oauth;

import com.welmenix.draneza.sdk.api.bean.ResponseBean;

public class RegisterResponse extends ResponseBean {

	private String access_token;
	private String refresh_token;
	private String userid;

	public String getAccess_token() {
		return access_token;
	}

	public String getRefresh_token() {
		return refresh_token;
	}

	public String getUserid() {
		return userid;
	}
}
