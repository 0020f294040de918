/*
 * Builds the signed query for the addExchangeGift member call: base map from RequestSigner, actId
 * and memberId added as strings by fillParams, then buildSignedQuery.
 */
package com.draneza.joydraw.net.member;

import com.draneza.joydraw.net.RequestSigner;
import com.draneza.joydraw.net.api.ApiRequest;

import java.util.Map;

public class AddExchangeGiftRequest implements ApiRequest {

	Integer actId;
	Integer memberId;

	public AddExchangeGiftRequest(Integer actId, Integer memberId) {
		super();
		this.actId = actId;
		this.memberId = memberId;
	}

	public String getApiName() {
		return "com.mobile.zjboc.cj.member.MemberInfoService.addExchangeGift";
	}

	public Map fillParams(Map params) {
		// Both ids are always put; a null Integer becomes "null".
		params.put("actId", "" + actId);
		params.put("memberId", "" + memberId);
		return params;
	}

	@Override
	public String buildRequest() {
		Map params = RequestSigner.createRequestParams(getApiName());
		params = fillParams(params);
		return RequestSigner.buildSignedQuery(params);
	}
}
