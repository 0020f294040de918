/*
 * Builds the signed query for changing a member's password: buildRequest takes the base map from
 * RequestSigner, fillParams adds the member id with the old and new passwords, and
 * buildSignedQuery signs the map.
 */
package com.draneza.joydraw.net.member;

import com.draneza.joydraw.net.RequestSigner;
import com.draneza.joydraw.net.api.ApiRequest;

import java.util.Map;

public class ChangePasswordRequest implements ApiRequest {

	Integer memberId;
	String oldPassword;
	String newPassword;
	
	public ChangePasswordRequest(Integer memberId, String oldPassword,
			String newPassword) {
		super();
		this.memberId = memberId;
		this.oldPassword = oldPassword;
		this.newPassword = newPassword;
	}

	public String getApiName() {
		return "com.mobile.zjboc.cj.member.MemberInfoService.mobileChangePassword";
	}
	
	public Map fillParams(Map params){
		params.put("memberId", ""+memberId);
		// The passwords go into the map as given; any encoding of them happens only in
		// buildSignedQuery.
		params.put("oldPassword", ""+oldPassword);
		params.put("newPassword", ""+newPassword);
		return params;
	}

	@Override
	public String buildRequest() {
		Map params = RequestSigner.createRequestParams(getApiName());
		params = fillParams(params);
		return RequestSigner.buildSignedQuery(params);
	}
	
}
