/*
 * Builds the signed query for a remote service call that needs only a member id: RequestSigner
 * supplies a fresh parameter map, fillParams adds the id, and the map goes back to RequestSigner
 * for signing.
 */
package com.draneza.joydraw.net.score;

import com.draneza.joydraw.net.RequestSigner;
import com.draneza.joydraw.net.request.ApiRequest;

import java.util.Map;

public class ScoreLeftNumRequest implements ApiRequest {
	int memberId;
	
	public ScoreLeftNumRequest(int memberId) {
		this.memberId = memberId;
	}

	public String getServiceName() {
		return "com.mobile.zjboc.cj.member.ScoreInfoService.getScoreLeftNumByMemberId";
	}

	public Map fillParams(Map params) {
		// The id is sent as its decimal string, so 42 becomes "42".
		params.put("memberId", "" + memberId);
		return params;
	}

	@Override
	public String buildQuery() {
		return RequestSigner.buildSignedQuery(
					fillParams( 
					RequestSigner.createRequestParams(getServiceName())));
	}
}
