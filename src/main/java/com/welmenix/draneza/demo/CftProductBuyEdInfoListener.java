/*
 * Logs the result of the purchased-product query: onComplete keeps the CFTProductBuyEdInfo bean in
 * a field, prints its page number, account and record count, then prints one line for each
 * purchase record; the error and exception callbacks each write a single log line.
 */
package com.welmenix.draneza.demo;

import com.welmenix.draneza.sdk.api.bean.ResponseBean;
import com.welmenix.draneza.sdk.api.bean.cftproduct.BuyEdInfo;
import com.welmenix.draneza.sdk.api.bean.cftproduct.CFTProductBuyEdInfo;
import com.welmenix.draneza.sdk.api.event.ResponseListener;
import com.welmenix.draneza.sdk.api.exception.ResponseError;
import com.welmenix.draneza.sdk.util.Logger;

// 查询购买理财产品信息监听器
class CftProductBuyEdInfoListener implements ResponseListener {
	/**
	 * Assigned only when onComplete receives a CFTProductBuyEdInfo, so the reads that follow use
	 * whatever bean the field holds at that moment.
	 */
	private CFTProductBuyEdInfo cftBuyEdInfo;

	@Override
	public void onCancel() {
		Logger.d("OnCancel ---->");
	}

	@Override
	public void onComplete(ResponseBean bean) {
		Logger.d("testQueryCFTProductBuyEdInfo 测试成功");
		if (bean instanceof CFTProductBuyEdInfo) {
			cftBuyEdInfo = (CFTProductBuyEdInfo) bean;
		}
		Logger.d(String.valueOf(cftBuyEdInfo.getPageno()) + "***" + cftBuyEdInfo.getAccno()
				+ "***" + cftBuyEdInfo.getRcdcnt());
		// A record count of zero skips the loop, leaving only the summary line in the log.
		if (cftBuyEdInfo.getRcdcnt() != 0) {// 判断是否查出记录
			// The loop runs to the list's size rather than to getRcdcnt, so it prints exactly the
			// records returned; each element is cast to BuyEdInfo, so the list must hold only that
			// type.
			for (int i = 0; i < cftBuyEdInfo.getBuyEdInfos().size(); i++) {
				Logger.d("***" + ((BuyEdInfo) cftBuyEdInfo.getBuyEdInfos().get(i)).getAttr()
						+ "***"
						+ ((BuyEdInfo) cftBuyEdInfo.getBuyEdInfos().get(i)).getBarprc()
						+ "***"
						+ ((BuyEdInfo) cftBuyEdInfo.getBuyEdInfos().get(i)).getChrrcd()
						+ "***"
						+ ((BuyEdInfo) cftBuyEdInfo.getBuyEdInfos().get(i)).getIscncl()
						+ "***"
						+ ((BuyEdInfo) cftBuyEdInfo.getBuyEdInfos().get(i)).getProid()
						+ "***"
						+ ((BuyEdInfo) cftBuyEdInfo.getBuyEdInfos().get(i)).getTxcnt());
			}
		}
	}

	@Override
	public void onError(Error error) {
		if (error instanceof ResponseError) {
			Logger.d("Error ---->" + ((ResponseError) error).getRtnmsg());
		}
	}

	@Override
	public void onException(Exception e) {
		Logger.d("Exception ---->" + e.getMessage());
	}

}
