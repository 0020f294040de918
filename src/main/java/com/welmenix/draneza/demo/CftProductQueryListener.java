/*
 * Logs the outcome of the product query; the returned bean is not inspected, onError logs only
 * ResponseError messages, and onException logs the exception's message.
 */
package com.welmenix.draneza.demo;

import com.welmenix.draneza.sdk.api.bean.ResponseBean;
import com.welmenix.draneza.sdk.api.event.ResponseListener;
import com.welmenix.draneza.sdk.api.exception.ResponseError;
import com.welmenix.draneza.sdk.util.Logger;

// 查询理财产品监听器
class CftProductQueryListener implements ResponseListener {
	@Override
	public void onCancel() {
		Logger.d("OnCancel ---->");
	}

	@Override
	public void onComplete(ResponseBean bean) {
		Logger.d("testQueryCFTProduct 测试成功");
	}

	@Override
	public void onError(Error error) {
		// Any Error that is not a ResponseError is ignored, since its message is read through
		// getRtnmsg.
		if (error instanceof ResponseError) {
			Logger.d("Error ---->" + ((ResponseError) error).getRtnmsg());
		}
	}

	@Override
	public void onException(Exception e) {
		Logger.d("Exception ---->" + e.getMessage());
	}

}
