/*
 * Builds the signed request for a points draw. The base params for the service name get memberId
 * added, and RequestSigner then signs the map into a query string.
 */
package com.draneza.joydraw.net.http.request;

import com.draneza.joydraw.net.RequestSigner;
import com.draneza.joydraw.net.api.ApiRequest;

import java.util.Map;

/**
 * 积分抽奖（转盘）
 */
public class ScoreRequest implements ApiRequest {

	Integer memberId;

	public ScoreRequest(Integer memberId) {
		super();
		this.memberId = memberId;
	}

	public String getApiName() {
		return "com.mobile.zjboc.cj.gift.WyPrizeService.mobileScoreDraw";
	}

	public Map fillParams(Map params) {
		// String concatenation turns a null memberId into the text "null" rather than throwing.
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
