/*
 * Success-path counterpart of FailureParseErrorRunnable. ResponseParseRunnable posts it when Gson
 * rejects a success body, and it reports the exception through the JsonObject onFailure overload
 * with a null body.
 */
package com.caltafen.library.http.handler;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

/**
 * JsonParserException dispatcher
 */
class ParseErrorRunnable implements Runnable {
    final ResponseParseRunnable parseTask;
    final JsonParseException error;

    ParseErrorRunnable(ResponseParseRunnable task, JsonParseException ex) {
        this.parseTask = task;
        this.error = ex;
    }

    @Override
    public void run() {
        this.parseTask.handler.onFailure(parseTask.statusCode, parseTask.headers, error, (JsonObject)null);
    }
}
