/*
 * Packs actId and a member id, given at construction, into a request string by adding them with a
 * currentIp entry to the base map before buildSignedQuery renders it.
 */
package com.draneza.joydraw.c.member;

import com.draneza.joydraw.net.RequestSigner;
import com.draneza.joydraw.api.base.ApiRequest;

import java.util.Map;

public class GiftAndLeftNumRequest implements ApiRequest
{
    Integer actId;
    Integer memberId;
    String currentIp;
    public GiftAndLeftNumRequest(Integer actId, Integer userId)
    {
        super();
        this.actId = actId;
        this.memberId = userId;
        // currentIp is always sent as an empty string, since nothing in the class changes it.
        this.currentIp = "";
    }

    public String getMethodName()
    {
        return "com.mobile.zjboc.cj.gift.MobileMergeService.mobileGiftAndGetLeftNum";
    }

    public Map addParams(Map params)
    {
        // The fields are Integer, so a null id is sent as the text null.
        params.put("actId", "" + actId);
        params.put("memberId", "" + memberId);
        params.put("currentIp", "" + currentIp);
        
        return params;
    }

    @Override
    public String getRequestString()
    {
        return RequestSigner.buildSignedQuery(addParams(RequestSigner.createRequestParams(getMethodName())));
    }
}
