/*
 * Builds the signed query for the password-recovery call: base map from RequestSigner, then user
 * name, password and verification code added by fillParams, then signing by buildSignedQuery.
 */
package com.draneza.joydraw.net.member;

import com.draneza.joydraw.net.RequestSigner;
import com.draneza.joydraw.net.api.ApiRequest;

import java.util.Map;

public class FindPasswordRequest implements ApiRequest {



	String userName;
	String password;
	String validCode;
	
	public FindPasswordRequest(String userName, String password, String validCode) {
		super();
		this.userName = userName;
		this.password = password;
		this.validCode = validCode;
	}

	public String getApiName() {
		return "com.mobile.zjboc.cj.member.MemberInfoService.mobileFindPassword";
	}
	
	public Map fillParams(Map params){
		// All three values are always sent, a null one as the text "null".
		params.put("userName", ""+userName);
		params.put("password", ""+password);
		params.put("validCode", ""+validCode);
		return params;
	}

	@Override
	public String buildRequest() {
		Map params = RequestSigner.createRequestParams(getApiName());
		params = fillParams(params);
		return RequestSigner.buildSignedQuery(params);
	}
	
}
