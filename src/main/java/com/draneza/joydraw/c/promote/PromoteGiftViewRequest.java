/*
 * Builds a request for one gift's view from an optional member id and a gift id, both fixed at
 * construction; addParams fills the base map from createRequestParams, and buildSignedQuery
 * renders it as the request string.
 */
package com.draneza.joydraw.c.promote;

import com.draneza.joydraw.net.RequestSigner;
import com.draneza.joydraw.api.base.ApiRequest;

import java.util.Map;

public class PromoteGiftViewRequest implements ApiRequest
{
    Integer memberId;
    Integer giftId;
    public PromoteGiftViewRequest(Integer memberId, Integer giftId)
    {
        super();
        this.memberId = memberId;
        this.giftId = giftId;
    }

    public String getMethodName()
    {
        return "com.mobile.zjboc.cj.promote.PromoteService.mobilePromoteGiftView";
    }

    public Map addParams(Map params)
    {
        // memberId 可为空，为空时不传
        if(memberId != null){
            params.put("memberId", "" + memberId);
        }
        // giftId is always put, with no null check; a null gift id becomes the text null.
        params.put("giftId", "" + giftId);

        return params;
    }

    @Override
    public String getRequestString()
    {
        return RequestSigner.buildSignedQuery(addParams(RequestSigner.createRequestParams(getMethodName())));
    }

}
