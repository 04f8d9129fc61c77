/*
 * Reports a JsonParseException thrown while parsing a failure body. FailureParseRunnable posts it,
 * and it calls the handler's JsonObject onFailure overload with the exception and a null body.
 */
package com.caltafen.library.http.handler;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

/**
 * JsonParserException dispatcher
 */
class FailureParseErrorRunnable implements Runnable {
    final FailureParseRunnable parseTask;
    final JsonParseException error;

    FailureParseErrorRunnable(FailureParseRunnable task, JsonParseException ex) {
        this.parseTask = task;
        this.error = ex;
    }

    @Override
    public void run() {
        this.parseTask.handler.onFailure(parseTask.statusCode, parseTask.headers, error, (JsonObject) null);
    }
}
