/*
 * Produces the signed query for an activity's gift-index call: buildRequest gets the base map from
 * the two-argument RequestSigner.createRequestParams with 2, fillParams adds memberId and actId as
 * strings, and buildSignedQuery turns the map into the request text.
 */
package com.draneza.joydraw.net.activity;

import com.draneza.joydraw.net.RequestSigner;
import com.draneza.joydraw.net.api.ApiRequest;

import java.util.Map;

public class GiftIndexRequest implements ApiRequest {

	Integer memberId;
	Integer actId;

	public GiftIndexRequest(Integer memberId, Integer actId) {
		super();
		this.memberId = memberId;
		this.actId = actId;
	}

	public String getApiName() {
		return "com.mobile.zjboc.cj.gift.ActInfoService.executeGiftIndexAction";
	}

	public Map fillParams(Map params) {
		params.put("memberId", "" + memberId);
		params.put("actId", "" + actId);
		return params;
	}

	@Override
	public String buildRequest() {
		Map params = RequestSigner.createRequestParams(getApiName(), 2);
		params = fillParams(params);
		return RequestSigner.buildSignedQuery(params);
	}
}
