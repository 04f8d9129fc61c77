/*
 * Parses a failure body and posts the outcome back through the handler: a FailureDispatchRunnable
 * for a result, or a FailureParseErrorRunnable when Gson rejects the text.
 */
package com.caltafen.library.http.handler;

import com.google.gson.JsonParseException;

import org.apache.http.Header;

/**
 * Runnable for parsing response into either of JsonObject or JsonArray in
 * background thread
 */
class FailureParseRunnable implements Runnable {
    final GsonHttpResponseHandler handler;
    final byte[] bytes;
    final int statusCode;
    final Header[] headers;
    /**
     * The original request failure, passed on unchanged to whichever onFailure is called.
     */
    final Throwable throwable;

    FailureParseRunnable(GsonHttpResponseHandler task, byte[] responseBytes, int statusCode, Header[] headers, Throwable throwable) {
        this.handler = task;
        this.bytes = responseBytes;
        this.statusCode = statusCode;
        this.headers = headers;
        this.throwable = throwable;
    }

    @Override
    public void run() {
        try {
            final Object jsonResponse = this.handler.parseResponse(this.bytes);
            this.handler.postRunnable(new FailureDispatchRunnable(this, jsonResponse));
        } catch (JsonParseException ex){
            this.handler.postRunnable(new FailureParseErrorRunnable(this,ex));
        }
    }
}
