/*
 * Receives the outcome of the Asr OAuth request and only writes it to the debug log; onComplete
 * picks its log format from the bean's runtime type, handling BOCOPOAuthInfo and RegisterResponse
 * and logging nothing more than the first line for any other bean.
 */
package com.welmenix.draneza.demo;

import com.welmenix.draneza.sdk.api.bean.ResponseBean;
import com.welmenix.draneza.sdk.api.bean.oauth.BOCOPOAuthInfo;
import com.welmenix.draneza.sdk.api.bean.oauth.RegisterResponse;
import com.welmenix.draneza.sdk.api.event.ResponseListener;
import com.welmenix.draneza.sdk.api.exception.ResponseError;
import com.welmenix.draneza.sdk.util.Logger;

// ======================通用监听器====================
class AsrOAuthListener implements ResponseListener {

	@Override
	public void onCancel() {
		Logger.d("Oauth OnCancel ---->");
	}

	@Override
	public void onComplete(ResponseBean bean) {
		Logger.d("testOAuthAsr 测试成功" + bean.toString());
		// Each token prints as null or <hidden>, which still tells whether it was issued, while
		// the user id prints in full.
		if (bean instanceof BOCOPOAuthInfo) {
			BOCOPOAuthInfo mBOCOPOAuthInfo = (BOCOPOAuthInfo) bean;
			// tokens are not written to the log
			Logger.d("BOCOPOAuthInfo ***"
					+ (mBOCOPOAuthInfo.getAccess_token() == null ? "null" : "<hidden>") + "***"
					+ (mBOCOPOAuthInfo.getRefresh_token() == null ? "null" : "<hidden>") + "***"
					+ mBOCOPOAuthInfo.getUserId());
		} else if (bean instanceof RegisterResponse) {
			RegisterResponse mRegisterResponse = (RegisterResponse) bean;
			Logger.d("RegisterResponse ***"
					+ (mRegisterResponse.getAccess_token() == null ? "null" : "<hidden>") + "***"
					+ (mRegisterResponse.getRefresh_token() == null ? "null" : "<hidden>") + "***"
					+ mRegisterResponse.getUserid());
		}
	}

	@Override
	public void onError(Error e) {
		// Other Error types pass without a log line, because only ResponseError offers getRtnmsg.
		if (e instanceof ResponseError) {
			Logger.d("Error ---->" + ((ResponseError) e).getRtnmsg());
		}
	}

	@Override
	public void onException(Exception e) {
		Logger.d("Exception ---->" + e.getMessage());
	}


}
