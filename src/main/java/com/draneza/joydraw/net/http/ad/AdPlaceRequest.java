/*
 * Builds the signed request for the ads of one placement. The base params for the service name get
 * placeNo and pageSize added, and RequestSigner then signs the map into a query string.
 */
package com.draneza.joydraw.net.http.ad;

import com.draneza.joydraw.net.RequestSigner;
import com.draneza.joydraw.net.api.ApiRequest;

import java.util.Map;

/**
 * 广告位广告列表
 */
public class AdPlaceRequest implements ApiRequest {

	String placeNo;
	int num;

	public AdPlaceRequest(String placeNo, int num) {
		super();
		this.placeNo = placeNo;
		this.num = num;
	}

	public String getApiName() {
		return "com.mobile.zjboc.cj.adv.AdvPlaceService.getAdvByPlaceNo";
	}

	public Map fillParams(Map params) {
		params.put("placeNo", placeNo);
		// num is sent as text under pageSize; for example, 5 becomes "5".
		params.put("pageSize", "" + num);
		return params;
	}

	@Override
	public String buildRequest() {
		Map params = RequestSigner.createRequestParams(getApiName());
		params = fillParams(params);
		return RequestSigner.buildSignedQuery(params);
	}
}
