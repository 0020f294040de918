/*
 * Builds the signed query for the share action, which carries only a member id: the base map comes
 * from RequestSigner with the extra argument 2, fillParams adds memberId, and buildSignedQuery
 * signs the result.
 */
package com.draneza.joydraw.net.activity;

import com.draneza.joydraw.net.RequestSigner;
import com.draneza.joydraw.net.api.ApiRequest;

import java.util.Map;

public class ShareActivityRequest implements ApiRequest {

	Integer memberId;

	public ShareActivityRequest(Integer memberId) {
		super();
		this.memberId = memberId;
	}

	public String getApiName() {
		return "com.mobile.zjboc.cj.gift.ActInfoService.executeShareAction";
	}

	public Map fillParams(Map params) {
		params.put("memberId", "" + memberId);
		return params;
	}

	@Override
	public String buildRequest() {
		Map params = RequestSigner.createRequestParams(getApiName(), 2);
		params = fillParams(params);
		return RequestSigner.buildSignedQuery(params);
	}
}
