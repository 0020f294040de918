/*
 * Builds the signed request for the points wheel prize list. It sends only the base params for the
 * service name, with no extra fields.
 */
package com.draneza.joydraw.service.http.prize;

import com.draneza.joydraw.net.RequestSigner;
import com.draneza.joydraw.net.api.ApiRequest;

import java.util.Map;

/**
 * 积分转盘奖品列表
 */
public class PrizeListRequest implements ApiRequest {

	public String getApiName() {
		return "com.mobile.zjboc.cj.gift.WyPrizeService.getPrizeList";
	}

	@Override
	public String buildRequest() {
		Map params = RequestSigner.createRequestParams(getApiName());
		return RequestSigner.buildSignedQuery(params);
	}
}
