/*
 * Decorator that forwards every ResponseHandler call to the wrapped handler. It adds a log line
 * when a response message arrives and another on failure. The request method and cached entity
 * should be set before either event, since log reads them; the URI is taken from the wrapped
 * handler.
 */
package com.dratania.ofa.http;

import android.util.Log;

import com.dratania.ofa.net.ResponseHandler;
import com.loopj.android.http.ResponseHandlerInterface;

import java.io.IOException;
import java.net.URI;

import org.apache.http.Header;
import org.apache.http.HttpResponse;

/**
 * Passes everything on to the wrapped handler, and logs each request with its status and the
 * request body captured by its CachingHttpEntity.
 */
class LoggingResponseHandler implements ResponseHandler {

    private final ResponseHandler wrapped;
    private String requestMethod;
    /**
     * Null when no entity was set; log then prints an empty body.
     */
    private CachingHttpEntity requestEntity;

    LoggingResponseHandler(ResponseHandler wrapped) {
        this.wrapped = wrapped;
    }

    void setRequestMethod(String requestMethod) {
        this.requestMethod = requestMethod;
    }

    void setRequestEntity(CachingHttpEntity requestEntity) {
        this.requestEntity = requestEntity;
    }

    private void log(int statusCode) {
        // Decodes the buffered request bytes with the platform default charset.
        String body = requestEntity == null ? "" : new String(requestEntity.getBufferedBytes());
        // Example: method POST, URI /x, status 200 and body a=1 give the line "request end: POST
        // /x 200 a=1".
        Log.i(LoggingHttpClient.TAG, "request end: " + requestMethod + " " + getRequestURI() + " "
                + statusCode + " " + body);
    }

    @Override
    public void sendResponseMessage(HttpResponse response) throws IOException {
        // Logs before delegating, so the line is written even if the wrapped handler then throws.
        log(response.getStatusLine().getStatusCode());
        wrapped.sendResponseMessage(response);
    }

    @Override
    public void sendStartMessage() {
        wrapped.sendStartMessage();
    }

    @Override
    public void sendFinishMessage() {
        wrapped.sendFinishMessage();
    }

    @Override
    public void sendProgressMessage(int bytesWritten, int bytesTotal) {
        wrapped.sendProgressMessage(bytesWritten, bytesTotal);
    }

    @Override
    public void sendCancelMessage() {
        wrapped.sendCancelMessage();
    }

    @Override
    public void sendSuccessMessage(int statusCode, Header[] headers, byte[] responseBody) {
        wrapped.sendSuccessMessage(statusCode, headers, responseBody);
    }

    @Override
    public void sendFailureMessage(int statusCode, Header[] headers, byte[] responseBody,
            Throwable error) {
        // Failures are logged as well, with whatever status code the caller passes in.
        log(statusCode);
        wrapped.sendFailureMessage(statusCode, headers, responseBody, error);
    }

    @Override
    public void sendRetryMessage(int retryNo) {
        wrapped.sendRetryMessage(retryNo);
    }

    @Override
    public URI getRequestURI() {
        // log depends on this, so the wrapped handler must already hold the URI when a response or
        // failure arrives.
        return wrapped.getRequestURI();
    }

    @Override
    public Header[] getRequestHeaders() {
        return wrapped.getRequestHeaders();
    }

    @Override
    public void setRequestURI(URI requestURI) {
        wrapped.setRequestURI(requestURI);
    }

    @Override
    public void setRequestHeaders(Header[] requestHeaders) {
        wrapped.setRequestHeaders(requestHeaders);
    }

    @Override
    public void setUseSynchronousMode(boolean useSynchronousMode) {
        wrapped.setUseSynchronousMode(useSynchronousMode);
    }

    @Override
    public boolean getUseSynchronousMode() {
        return wrapped.getUseSynchronousMode();
    }

    @Override
    public void onPreProcessResponse(ResponseHandlerInterface instance, HttpResponse response) {
        wrapped.onPreProcessResponse(instance, response);
    }

    @Override
    public void onPostProcessResponse(ResponseHandlerInterface instance, HttpResponse response) {
        wrapped.onPostProcessResponse(instance, response);
    }
}
