/*
 * Builds the signed login query for the mobileLoginZY call: base map from RequestSigner, then card
 * number, real name, mobile number and login type added by fillParams, then buildSignedQuery.
 */
package com.draneza.joydraw.net.member;

import com.draneza.joydraw.net.RequestSigner;
import com.draneza.joydraw.net.api.ApiRequest;

import java.util.Map;

public class ZyLoginRequest implements ApiRequest {

	String userCardNo;
	String realName;
	String mobileNo;
	Integer loginType;
	
	public ZyLoginRequest(String userCardNo, String realName,String mobileNo) {
		super();
		this.userCardNo = userCardNo;
		this.realName = realName;
		this.mobileNo = mobileNo;
		// The constructor always sets loginType to 1, so fillParams sends "1" unless code in the
		// same package changes the field.
		this.loginType = 1;
	}



	public String getApiName() {
		return "com.mobile.zjboc.cj.member.MemberInfoService.mobileLoginZY";
	}
	
	public Map fillParams(Map params){
		params.put("userCardNo", ""+userCardNo);
		params.put("realName", ""+realName);
		params.put("mobileNo", ""+mobileNo);
		params.put("loginType", ""+loginType);
		return params;
	}

	@Override
	public String buildRequest() {
		Map params = RequestSigner.createRequestParams(getApiName());
		params = fillParams(params);
		return RequestSigner.buildSignedQuery(params);
	}
	
}
