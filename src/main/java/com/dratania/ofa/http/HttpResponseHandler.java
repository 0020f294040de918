package com.dratania.ofa.http;

import com.dratania.ofa.net.ResponseHandler;
import com.loopj.android.http.TextHttpResponseHandler;

/**
 * Receives the reply as text: onStart, onSuccess or onFailure, then onFinish, on the thread that
 * created the handler.
 */
public abstract class HttpResponseHandler extends TextHttpResponseHandler implements ResponseHandler {
}
