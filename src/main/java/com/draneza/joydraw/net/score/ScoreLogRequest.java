/*
 * Builds the signed query for a paged score-log lookup, adding page number, member id and an
 * optional date range to RequestSigner's parameter map before signing.
 */
package com.draneza.joydraw.net.score;

import com.draneza.joydraw.net.RequestSigner;
import com.draneza.joydraw.net.request.ApiRequest;

import java.util.Map;

public class ScoreLogRequest implements ApiRequest {

	int pageNo;
	int memberId;
	String beginTime, endTime;
	
	public ScoreLogRequest(int memberId, int pageNo, String beginTime, String endTime) {
		this.pageNo = pageNo;
		this.memberId = memberId;
		this.beginTime = beginTime;
		this.endTime = endTime;
	}

	public String getServiceName() {
		return "com.mobile.zjboc.cj.bank.ScoreLogService.mobileFind";
	}

	public Map fillParams(Map params) {
		params.put("pageNo", pageNo + "");
		params.put("memberId", memberId + "");
		// A null date is left out of the map instead of being sent empty, while pageNo and
		// memberId are always sent as decimal strings.
		if (beginTime != null)
			params.put("beginTime", beginTime + "");
		if (endTime != null)
			params.put("endTime", endTime + "");
		return params;
	}

	@Override
	public String buildQuery() {
		// Uses the two-argument createRequestParams overload with 2, unlike the single-argument
		// call in the member-id request.
		return RequestSigner.buildSignedQuery(
					fillParams( 
					RequestSigner.createRequestParams(getServiceName(), 2)));
	}

}
