/*
 * Routes a parsed success body to the handler's callbacks by its runtime type: JSON objects and
 * arrays go to their onSuccess overloads, and other shapes become failures. ResponseParseRunnable
 * posts it, and compatibility mode decides how null and raw strings are handled.
 */
package com.caltafen.library.http.handler;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

class SuccessDispatchRunnable implements Runnable {
    final ResponseParseRunnable parseTask;
    final Object result;

    SuccessDispatchRunnable(ResponseParseRunnable task, Object jsonResponse) {
        this.parseTask = task;
        this.result = jsonResponse;
    }

    @Override
    public void run() {
        // With compatibility mode off, a null result is a success with a null string; with it on,
        // null drops to the final failure branch.
        if (!this.parseTask.handler.useRFC5179CompatibilityMode && this.result == null) {
            this.parseTask.handler.onSuccess(parseTask.statusCode, parseTask.headers, (String) null);
        } else if (this.result instanceof JsonElement) {
            if (((JsonElement) this.result).isJsonObject()) {
                this.parseTask.handler.onSuccess(parseTask.statusCode, parseTask.headers, ((JsonElement) this.result).getAsJsonObject());
            } else if (((JsonElement) this.result).isJsonArray()) {
                this.parseTask.handler.onSuccess(parseTask.statusCode, parseTask.headers, ((JsonElement) this.result).getAsJsonArray());
            } else {
                // A primitive or JSON null element is not an accepted success shape and is
                // reported as a failure.
                this.parseTask.handler.onFailure(parseTask.statusCode, parseTask.headers,
                        new JsonParseException("Unexpected response type " + result.getClass().getName()), (JsonObject)null);
            }
        } else if (this.result instanceof String) {
            // A string result is raw text that was not turned into an element. Compatibility mode
            // treats it as a parse failure; otherwise it is passed on as text.
            if (this.parseTask.handler.useRFC5179CompatibilityMode){
                this.parseTask.handler.onFailure(parseTask.statusCode, parseTask.headers, (String) this.result,
                        new JsonParseException("Response cannot be parsed as JSON data"));
            }else{
                this.parseTask.handler.onSuccess(parseTask.statusCode, parseTask.headers, (String) this.result);
            }
        } else {
            this.parseTask.handler.onFailure(parseTask.statusCode, parseTask.headers,
                    new JsonParseException("Unexpected response type " + (result == null ? "null" : result.getClass().getName())), (JsonObject)null);
        }
    }
}
