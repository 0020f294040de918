/*
 * Builds the signed query that looks up member information by mobile number: base map from
 * RequestSigner, mobileNo added by fillParams, then buildSignedQuery.
 */
package com.draneza.joydraw.net.member;

import com.draneza.joydraw.net.RequestSigner;
import com.draneza.joydraw.net.api.ApiRequest;

import java.util.Map;

public class MemberByMobileRequest implements ApiRequest {

	String mobileNo;

	public MemberByMobileRequest( String mobileNo) {
		super();
		this.mobileNo = mobileNo;
	}

	public String getApiName() {
		return "com.mobile.zjboc.cj.member.MemberInfoService.getMemberInfoByMobileNo";
	}

	public Map fillParams(Map params) {
		// A null number still produces a request, carrying "null".
		params.put("mobileNo", "" + mobileNo);
		return params;
	}

	@Override
	public String buildRequest() {
		Map params = RequestSigner.createRequestParams(getApiName());
		params = fillParams(params);
		return RequestSigner.buildSignedQuery(params);
	}
}
