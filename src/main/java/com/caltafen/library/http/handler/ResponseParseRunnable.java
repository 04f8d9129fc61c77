/*
 * Parses a success body, inline or on its own thread as the handler decides, then posts the
 * outcome through postRunnable: SuccessDispatchRunnable for a parsed result, or ParseErrorRunnable
 * when Gson throws JsonParseException.
 */
package com.caltafen.library.http.handler;

import com.google.gson.JsonParseException;

import org.apache.http.Header;

/**
 * Runnable for parsing response into either of JsonObject or JsonArray in
 * background thread
 */

class ResponseParseRunnable implements Runnable {
    final GsonHttpResponseHandler handler;
    final byte[] bytes;
    final int statusCode;
    final Header[] headers;

    ResponseParseRunnable(GsonHttpResponseHandler task, byte[] responseBytes, int statusCode, Header[] headers) {
        this.handler = task;
        this.bytes = responseBytes;
        this.statusCode = statusCode;
        this.headers = headers;
    }

    @Override
    public void run() {
        try {
            final Object jsonResponse = this.handler.parseResponse(this.bytes);
            this.handler.postRunnable(new SuccessDispatchRunnable(this, jsonResponse));
        } catch (JsonParseException ex){
            this.handler.postRunnable(new ParseErrorRunnable(this,ex));
        }
    }
}
