// Stand-in for the bank open-platform SDK: a sign-in's tokens.
package com.welmenix.draneza.sdk.api.bean.oauth;

import com.welmenix.draneza.sdk.api.bean.ResponseBean;

public class BOCOPOAuthInfo extends ResponseBean {

	private String access_token;
	private String refresh_token;
	private String userId;

	public BOCOPOAuthInfo(String access_token, String refresh_token, String userId) {
		this.access_token = access_token;
		this.refresh_token = refresh_token;
		this.userId = userId;
	}

	public String getAccess_token() {
		return access_token;
	}

	public String getRefresh_token() {
		return refresh_token;
	}

	public String getUserId() {
		return userId;
	}
}
