package com.caltafen.library.http.handler;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;
import org.apache.http.HttpStatus;
import org.apache.http.protocol.HTTP;

/**
 * A GSON-powered response handler which is able to parse the
 * response string into a JSON object or a JSON array
 *
 */
public class GsonHttpResponseHandler extends TextHttpResponseHandler {

    /**
     * When true, a body that is not JSON is reported through onFailure rather than the String
     * onSuccess. A null parse result then does not reach the String callback either.
     */
    boolean useRFC5179CompatibilityMode = true;

    public GsonHttpResponseHandler() {
        super(HTTP.UTF_8);
    }

    /**
     * Creates a new GsonHttpResponseHandler, with the given character set
     *
     * @param encoding response encoding
     */
    public GsonHttpResponseHandler(String encoding) {
        super(encoding);
    }

    public GsonHttpResponseHandler(boolean useRFC5179CompatibilityMode) {
        super(HTTP.UTF_8);
        this.useRFC5179CompatibilityMode = useRFC5179CompatibilityMode;
    }

    /**
     * Creates a new GsonHttpResponseHandler, with the given character set
     *
     * @param encoding                       response encoding
     * @param useRFC5179CompatibilityMode To use strict mode in parsing
     */
    public GsonHttpResponseHandler(String encoding, boolean useRFC5179CompatibilityMode) {
        super(encoding);
        this.useRFC5179CompatibilityMode = useRFC5179CompatibilityMode;
    }


    /** Opens postRunnable to the parse runnables of this package. */
    @Override
    protected void postRunnable(Runnable runnable) {
        super.postRunnable(runnable);
    }

    public boolean isUseRFC5179CompatibilityMode() {
        return useRFC5179CompatibilityMode;
    }

    public void setUseRFC5179CompatibilityMode(boolean compatibleWithRFC5179) {
        this.useRFC5179CompatibilityMode = compatibleWithRFC5179;
    }


    @Override
    public final void onSuccess(final int statusCode, final Header[] headers, final byte[] responseBytes) {
        // A 204 has no body, so parsing is skipped and the JsonObject callback gets an empty
        // object.
        if (statusCode != HttpStatus.SC_NO_CONTENT) {
            Runnable parser = new ResponseParseRunnable(this, responseBytes, statusCode, headers);

            // In synchronous or pool-thread mode the parse runs on the current thread. Otherwise a
            // separate thread parses, and the result comes back through postRunnable.
            if (getUseSynchronousMode() || getUsePoolThread()) {
                parser.run();
            } else {
                // In asynchronous mode, run the parser in new thread
                new Thread(parser).start();
            }
        } else {
            onSuccess(statusCode, headers, new JsonObject()); // Handle No Content responses
        }
    }

    @Override
    public final void onFailure(final int statusCode, final Header[] headers, final byte[] responseBytes,
                                final Throwable error) {
        // Without a body there is nothing to parse, so the JsonObject failure callback gets null.
        if (responseBytes != null) {
            Runnable parser = new FailureParseRunnable(this, responseBytes, statusCode, headers, error);

            if (getUseSynchronousMode() || getUsePoolThread()) {
                parser.run();
            } else {
                // In asynchronous mode, run the parser in new thread
                new Thread(parser).start();
            }
        } else {
            this.onFailure(statusCode, headers, error, (JsonObject)null);
        }
    }

    /**
     * Returns when request succeeds
     *
     * @param statusCode http response status line
     * @param headers    response headers if any
     * @param response   parsed response if any
     */
    public void onSuccess(int statusCode, Header[] headers, JsonObject response) {
    }

    /**
     * Returns when request succeeds
     *
     * @param statusCode http response status line
     * @param headers    response headers if any
     * @param response   parsed response if any
     */
    public void onSuccess(int statusCode, Header[] headers, JsonArray response) {
    }

    /**
     * Returns when request failed
     *
     * @param statusCode http response status line
     * @param headers    response headers if any
     * @param throwable  throwable describing the way request failed
     * @param errorResponse parsed response if any
     */
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JsonObject errorResponse) {
    }

    /**
     * Returns when request failed
     *
     * @param statusCode http response status line
     * @param headers    response headers if any
     * @param throwable  throwable describing the way request failed
     * @param errorResponse parsed response if any
     */
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JsonArray errorResponse) {
    }

    /**
     * Returns when request succeeds
     *
     * @param statusCode http response status line
     * @param headers    response headers if any
     * @param rawJsonResponse    response as a string
     */
    @Override
    public void onSuccess(int statusCode, Header[] headers, String rawJsonResponse) {
    }

    /**
     * Returns when request failed
     *
     * @param statusCode http response status line
     * @param headers    response headers if any
     * @param rawJsonData   the error response as a string, if available
     * @param throwable  the underlying cause of the failure
     */
    @Override
    public void onFailure(int statusCode, Header[] headers, String rawJsonData, Throwable throwable) {
    }

    /**
     * Method which tries to parse responseBytes as a string with given encoding, and parse it into a JsonElement
     * using GSON
     * <p/>
     * You can override this method if you would like to rewrite it
     *
     * @param responseBytes Bytes returned from server
     * @return The parsed JsonElement, or the response string if nothing was parsed
     */
    protected Object parseResponse(byte[] responseBytes) {
        // Returns null for null bytes or an undecodable string. It returns the JsonElement when
        // Gson parsed the text, and the string otherwise. Gson's JsonParseException is not caught
        // here; the parse runnables turn it into onFailure.
        Object result = null;
        JsonElement json = null;
        if (responseBytes == null)
            return null;
        String jsonString = getResponseString(responseBytes, getCharset());
        if (jsonString != null) {
            JsonParser parser = new JsonParser();
            // Trimming lets whitespace around the JSON still parse.
            jsonString = jsonString.trim();
            json = parser.parse(jsonString);
            result = jsonString;
        }

        if (json != null)
            result = json;
        return result;
    }

}
