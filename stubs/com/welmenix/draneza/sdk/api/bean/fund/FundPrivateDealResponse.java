// Stand-in for the bank open-platform SDK: a private fund purchase.
package com.welmenix.draneza.sdk.api.bean.fund;

import com.welmenix.draneza.sdk.api.bean.ResponseBean;

public class FundPrivateDealResponse extends ResponseBean {

}
