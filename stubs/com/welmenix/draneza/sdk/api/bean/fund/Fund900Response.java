// Stand-in for the bank open-platform SDK: a Fund900 trade.
package com.welmenix.draneza.sdk.api.bean.fund;

import com.welmenix.draneza.sdk.api.bean.ResponseBean;

public class Fund900Response extends ResponseBean {

}
