// Stand-in for the bank open-platform SDK: exchange rates.
package com.welmenix.draneza.sdk.api.bean.rate;

import java.util.ArrayList;
import java.util.List;
import com.welmenix.draneza.sdk.api.bean.ResponseBean;

public class CurrencyRateSearch extends ResponseBean {

	private int rcdcnt;
	private List rates = new ArrayList();

	public int getRcdcnt() {
		return rcdcnt;
	}

	public List getRates() {
		return rates;
	}
}
