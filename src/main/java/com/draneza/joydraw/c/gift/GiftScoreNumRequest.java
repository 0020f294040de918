/*
 * Carries one member id, set at construction, into a request: addParams puts it as a decimal
 * string under memberId on the base map from createRequestParams, and buildSignedQuery turns the
 * result into the request string.
 */
package com.draneza.joydraw.c.gift;

import com.draneza.joydraw.net.RequestSigner;
import com.draneza.joydraw.api.base.ApiRequest;

import java.util.Map;

/**
 * 通过memberID(用户ID)查询会员的赠品数量和可用积分
 */
public class GiftScoreNumRequest implements  ApiRequest{
	
	private int memberId;
	
	public GiftScoreNumRequest(int memberId){
		this.memberId = memberId;
	}

	public String getMethodName() {
		return "com.mobile.zjboc.cj.gift.GiftInfoService.getGiftandScoreNum";
	}

	public Map addParams(Map params) {
		params.put("memberId", "" + memberId);
		return params;
	}

	@Override
	public String getRequestString() {
		 return RequestSigner.buildSignedQuery(
				 addParams(RequestSigner.createRequestParams(getMethodName())));
	}

}
