/*
 * Wraps one member id in a request: addParams adds it with an empty currentIp to the base map, and
 * buildSignedQuery turns the map into the request string.
 */
package com.draneza.joydraw.c.member;

import com.draneza.joydraw.net.RequestSigner;
import com.draneza.joydraw.api.base.ApiRequest;

import java.util.Map;

public class MemberGetRequest implements ApiRequest
{
    Integer memberId;
    public MemberGetRequest(Integer memberId)
    {
        super();
        this.memberId = memberId;
    }

    public String getMethodName()
    {
        return "com.mobile.zjboc.cj.gift.MobileMergeService.mobileGetMemberNew";
    }

    public Map addParams(Map params)
    {
        // A null memberId is sent as the text null.
        params.put("memberId", "" + memberId);
        params.put("currentIp", "");
        
        return params;
    }

    @Override
    public String getRequestString()
    {
        return RequestSigner.buildSignedQuery(addParams(RequestSigner.createRequestParams(getMethodName())));
    }

}
