// Stand-in for the bank open-platform SDK: one currency's exchange rates.
package com.welmenix.draneza.sdk.api.bean.rate;

import com.welmenix.draneza.sdk.api.bean.ResponseBean;

public class CurrencyRate extends ResponseBean {

	private String bBuyRate;
	private String bSaleRate;
	private String currency;
	private String hBuyRate;
	private String hSaleRate;

	public String getbBuyRate() {
		return bBuyRate;
	}

	public String getbSaleRate() {
		return bSaleRate;
	}

	public String getCurrency() {
		return currency;
	}

	public String gethBuyRate() {
		return hBuyRate;
	}

	public String gethSaleRate() {
		return hSaleRate;
	}
}
