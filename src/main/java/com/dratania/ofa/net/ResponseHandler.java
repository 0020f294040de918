package com.dratania.ofa.net;

import com.loopj.android.http.ResponseHandlerInterface;

/**
 * A response handler the client accepts.
 */
public interface ResponseHandler extends ResponseHandlerInterface {
}
