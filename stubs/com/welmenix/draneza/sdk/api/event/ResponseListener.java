// Stand-in for the bank open-platform SDK: the result listener of every DRANEZAPayApi call.
package com.welmenix.draneza.sdk.api.event;

import com.welmenix.draneza.sdk.api.bean.ResponseBean;

public interface ResponseListener {

	void onCancel();

	void onComplete(ResponseBean bean);

	void onError(Error error);

	void onException(Exception exception);
}
