/*
 * Logs the IC card balance query result: onComplete stores an ICardBalInfo bean in a field and
 * prints its account number followed by six balance values, while errors and exceptions each
 * produce one log line.
 */
package com.welmenix.draneza.demo;

import com.welmenix.draneza.sdk.api.bean.ResponseBean;
import com.welmenix.draneza.sdk.api.bean.iccard.ICardBalInfo;
import com.welmenix.draneza.sdk.api.event.ResponseListener;
import com.welmenix.draneza.sdk.api.exception.ResponseError;
import com.welmenix.draneza.sdk.util.Logger;

//=============================IC卡信息查询接口======================

//IC卡当前余额查询监听器
class ICardBalanceListener implements ResponseListener {
	/**
	 * Assigned only when onComplete gets an ICardBalInfo; the balance line then reads whatever
	 * bean the field holds.
	 */
	private ICardBalInfo cardBalInfo;
	@Override
	public void onCancel() {
		Logger.d("Cancel ---->");
	}

	@Override
	public void onComplete(ResponseBean bean) {
		Logger.d("testICardBalInfo 测试成功");
		if (bean instanceof ICardBalInfo) {
			cardBalInfo = (ICardBalInfo) bean;
		}
		Logger.d("***" + cardBalInfo.getAccno() + "***"
				+ cardBalInfo.getBal1() + "***" + cardBalInfo.getBal2() + "***"
				+ cardBalInfo.getBal3() + "***" + cardBalInfo.getBal4() + "***"
				+ cardBalInfo.getBal5() + "***" + cardBalInfo.getBal6());
	}

	@Override
	public void onError(Error e) {
		// Only ResponseError is logged, since the message comes from its getRtnmsg.
		if (e instanceof ResponseError) {
			Logger.d("Error ---->" + ((ResponseError) e).getRtnmsg());
		}
	}

	@Override
	public void onException(Exception e) {
		Logger.d("Exception ---->" + e.getMessage());
	}
	
}
