/*
 * Builds a paged lookup for one member: the member id, page number and page size given at
 * construction are added as strings to the base map, and buildSignedQuery turns that map into the
 * request string.
 */
package com.draneza.joydraw.c.promote;

import com.draneza.joydraw.net.RequestSigner;
import com.draneza.joydraw.api.base.ApiRequest;

import java.util.Map;

public class SearchPromoteGiftDetailRequest implements ApiRequest
{
    Integer memberId;
    Integer pageNo;
    Integer pageSize;
    public SearchPromoteGiftDetailRequest(Integer memberId, Integer pageNo, Integer pageSize)
    {
        super();
        this.memberId = memberId;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    public String getMethodName()
    {
        return "com.mobile.zjboc.cj.promote.PromoteService.mobileSearchPromoteGiftDetail";
    }

    public Map addParams(Map params)
    {
        params.put("memberId", "" + memberId);
        // Paging values are put as given with no range check; for example pageNo 2 and pageSize 10
        // become "2" and "10", and a null becomes the text null.
        params.put("pageNo", "" + pageNo);
        params.put("pageSize", "" + pageSize);

        return params;
    }

    @Override
    public String getRequestString()
    {
        return RequestSigner.buildSignedQuery(addParams(RequestSigner.createRequestParams(getMethodName())));
    }

}
