/*
 * Builds the signed query that lists all addresses of one member, following the same three steps
 * as the other requests: base map, memberId added by fillParams, then signing.
 */
package com.draneza.joydraw.net.address;

import com.draneza.joydraw.net.RequestSigner;
import com.draneza.joydraw.net.api.ApiRequest;

import java.util.Map;

public class AddressListRequest implements ApiRequest {

	Integer memberId;

	public AddressListRequest(Integer memberId) {
		super();
		this.memberId = memberId;
	}

	public String getApiName() {
		return "com.mobile.zjboc.cj.member.AddressInfoService.mobileGetAll";
	}

	public Map fillParams(Map params) {
		params.put("memberId", "" + memberId);
		return params;
	}

	@Override
	public String buildRequest() {
		// Uses the one-argument createRequestParams, while the delete request passes 2.
		Map params = RequestSigner.createRequestParams(getApiName());
		params = fillParams(params);
		return RequestSigner.buildSignedQuery(params);
	}
}
