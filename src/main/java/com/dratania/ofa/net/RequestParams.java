package com.dratania.ofa.net;

import com.loopj.android.http.ResponseHandlerInterface;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.http.HttpEntity;

/**
 * Request parameters. Subclasses may keep their values in params and build the entity
 * themselves through getEntity(ResponseHandler).
 */
public class RequestParams extends com.loopj.android.http.RequestParams {

	protected final Map params = new LinkedHashMap();

	public HttpEntity getEntity(ResponseHandler handler) {
		try {
			return super.getEntity(handler);
		} catch (IOException e) {
			return null;
		}
	}

	@Override
	public HttpEntity getEntity(ResponseHandlerInterface handler) throws IOException {
		return getEntity(handler instanceof ResponseHandler ? (ResponseHandler) handler : null);
	}
}
