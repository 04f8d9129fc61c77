/*
 * Delivers a parsed failure body to the matching onFailure overload of GsonHttpResponseHandler.
 * FailureParseRunnable posts it through postRunnable after parsing, and the overload is chosen by
 * the runtime type of the parse result.
 */
package com.caltafen.library.http.handler;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

class FailureDispatchRunnable implements Runnable {
    final FailureParseRunnable parseTask;
    final Object result;

    FailureDispatchRunnable(FailureParseRunnable task, Object jsonResponse) {
        this.parseTask = task;
        this.result = jsonResponse;
    }

    @Override
    public void run() {
        // A null result goes to the String overload only when compatibility mode is off; with it
        // on, null falls through to the last branch.
        if (!this.parseTask.handler.useRFC5179CompatibilityMode && this.result == null) {
            this.parseTask.handler.onFailure(parseTask.statusCode, parseTask.headers, (String) null, parseTask.throwable);
        } else if (this.result instanceof JsonElement) {
            if (((JsonElement) this.result).isJsonObject()) {
                this.parseTask.handler.onFailure(parseTask.statusCode, parseTask.headers, parseTask.throwable, ((JsonElement) this.result).getAsJsonObject());
            } else if (((JsonElement) this.result).isJsonArray()) {
                this.parseTask.handler.onFailure(parseTask.statusCode, parseTask.headers, parseTask.throwable, ((JsonElement) this.result).getAsJsonArray());
            } else {
                // A JSON primitive or JSON null element reaches the JsonObject overload with a
                // null body.
                this.parseTask.handler.onFailure(parseTask.statusCode, parseTask.headers, parseTask.throwable, (JsonObject) null);
            }
        } else if (this.result instanceof String) {
            this.parseTask.handler.onFailure(parseTask.statusCode, parseTask.headers, (String) this.result, parseTask.throwable);
        } else {
            // Anything else, including null under compatibility mode, becomes a JsonParseException
            // that names the type.
            this.parseTask.handler.onFailure(parseTask.statusCode, parseTask.headers,
                    new JsonParseException("Unexpected response type " + (result == null ? "null" : result.getClass().getName())), (JsonObject)null);
        }
    }
}
