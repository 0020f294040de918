/*
 * Turns an exchange id, member id and operateType, all fixed at construction, into a request
 * string by adding them to the base map from createRequestParams and passing it to
 * buildSignedQuery.
 */
package com.draneza.joydraw.c.promote;

import com.draneza.joydraw.net.RequestSigner;
import com.draneza.joydraw.api.base.ApiRequest;

import java.util.Map;

public class OperatePromoteGiftRequest implements ApiRequest
{
    Integer exchangeId;

    Integer memberId;

    Integer operateType;

    public OperatePromoteGiftRequest(Integer exchangeId, Integer memberId, Integer operateType)
    {
        super();
        this.exchangeId = exchangeId;
        this.memberId = memberId;
        this.operateType = operateType;
    }

    public String getMethodName()
    {
        return "com.mobile.zjboc.cj.promote.PromoteService.mobileOperatePromoteGiftDetail";
    }

    public Map addParams(Map params)
    {
        // All three are Integer, so any null one is sent as the literal text null instead of being
        // left out.
        params.put("exchangeId", "" + exchangeId);
        params.put("memberId", "" + memberId);
        params.put("operateType", "" + operateType);

        return params;
    }

    @Override
    public String getRequestString()
    {
        return RequestSigner.buildSignedQuery(addParams(RequestSigner.createRequestParams(getMethodName())));
    }
}
