/*
 * Builds the request string for the exchange-list call: createRequestParams seeds a map from the
 * method name, addParams adds paging, and buildSignedQuery renders it.
 */
package com.draneza.joydraw.c.gift;

import com.draneza.joydraw.net.RequestSigner;
import com.draneza.joydraw.api.base.ApiRequest;

import java.util.Map;

/**
 * 查询公用礼品兑换列表（第一页，每页20条）
 */
public class ExchangeListAllTypeRequest implements ApiRequest{

	public String getMethodName() {
		return "com.mobile.zjboc.cj.gift.PublicGiftService.getExchangeListAllType";
	}

	public Map addParams(Map params) {
		// Paging is hard-coded, so only page 1 of 20 entries can be asked for.
		params.put("pageNo", "1");
		params.put("pageSize", "20");
		return params;
	}

	@Override
	public String getRequestString() {
		 return RequestSigner.buildSignedQuery(
				 addParams(RequestSigner.createRequestParams(getMethodName())));
	}

}
