// Stand-in for the bank open-platform SDK: a private fund redemption.
package com.welmenix.draneza.sdk.api.bean.fund;

import com.welmenix.draneza.sdk.api.bean.ResponseBean;

public class FundPrivateRedeemResponse extends ResponseBean {

}
