package com.dratania.ofa.http;

import android.content.Context;
import android.util.Log;

import com.dratania.ofa.net.BaseHttpClient;
import com.dratania.ofa.net.RequestHandle;
import com.dratania.ofa.net.ResponseHandler;

import java.util.Map;
import java.util.Set;

import org.apache.http.Header;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.apache.http.protocol.HttpContext;

/**
 * HTTP client that logs when a request starts and converts maps to headers.
 * 
 * When logging is enabled, the response handler is wrapped in a
 * {@link LoggingResponseHandler} and the entity of a PUT, POST etc is wrapped
 * in a {@link CachingHttpEntity} so its contents can be captured as it is
 * sent over the wire.
 */
public class LoggingHttpClient extends BaseHttpClient {
    /**
     * The tag uses the name of BaseHttpClient, not of this class.
     */
    public static final String TAG = BaseHttpClient.class
            .getSimpleName();

    /**
     * Shared by every instance and read on each send, so changing it affects only requests started
     * afterwards.
     */
    public static boolean logEnabled = true;

    public LoggingHttpClient() {
        super(true, 80, 443);
    }

    @Override
    protected RequestHandle onPreSend(DefaultHttpClient httpClient, HttpContext httpContext,
            HttpUriRequest request, String contentType,
            ResponseHandler listener, Context context) {
        if (logEnabled) {
            Log.i(TAG, "request start: " + request.getURI());
            LoggingResponseHandler loggingListener = new LoggingResponseHandler(
                    listener);
            loggingListener.setRequestMethod(request.getMethod());

            // Only requests that can carry a body, and actually have one, get their entity
            // wrapped. Other requests are logged without a captured body.
            if (request instanceof HttpEntityEnclosingRequestBase) {
                HttpEntityEnclosingRequestBase enclosingReq = (HttpEntityEnclosingRequestBase) request;
                if (enclosingReq.getEntity() != null) {
                    // wrap the http entity so its content can be captured
                    // once it gets sent
                    CachingHttpEntity wrappedEntity = new CachingHttpEntity(
                            enclosingReq.getEntity());
                    // The entity must be replaced before calling super, so that the request that
                    // is sent carries the wrapper the listener reads from.
                    enclosingReq.setEntity(wrappedEntity);
                    loggingListener.setRequestEntity(wrappedEntity);
                }
            }
            return super.onPreSend(httpClient, httpContext, request, contentType,
                    loggingListener, context);
        } else {
            // With logging off, the caller's listener and entity pass through untouched.
            return super.onPreSend(httpClient, httpContext, request, contentType,
                    listener, context);
        }
    }

    /**
     * Returns null, not an empty array, for a null map. Keys and values must be Strings or the
     * cast throws. Headers follow the map's iteration order; for example, {"Accept": "text/plain"}
     * gives one header.
     */
    public Header[] toHeaders(Map map) {
        Header[] headers = null;

        if (map != null) {
            headers = new Header[map.size()];
            int idx = 0;
            Set<Map.Entry> es = map.entrySet();
            for (Map.Entry entry : es) {
                headers[idx] = new BasicHeader((String) entry.getKey(),
                        (String) entry.getValue());
                idx++;
            }
        }

        return headers;
    }
}
