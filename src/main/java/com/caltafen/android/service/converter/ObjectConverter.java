/*
 * Builds a RequestTResult from a JSON reply. It copies code and msg, and when code is 10000 it
 * uses Gson to decode the data element into an instance of the class given at construction. Any
 * failure marks the result as an exception and reports the raw JSON.
 */
package com.caltafen.android.service.converter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.caltafen.android.service.ErrorReport;
import com.caltafen.library.http.converter.BaseConverter;
import com.caltafen.library.http.result.RequestTResult;

public class ObjectConverter<T> extends BaseConverter<RequestTResult<T>> {
    /**
     * This is the target class for Gson, fixed per instance, so each converter decodes one payload
     * type.
     */
    private final Class<T> clazz;

    public ObjectConverter(final Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public RequestTResult<T> convert(int protocolID, JsonObject json) {
        RequestTResult<T> requestTResult = new RequestTResult<>();
        try {
            int code = json.get("code").getAsInt();
            requestTResult.setCode(code);
            requestTResult.setMsg(json.get("msg").getAsString());
            if (code == 10000) {
                Gson gson = new Gson();
                // If data is absent, json.get returns null and Gson's fromJson returns null, so
                // the payload stays null with no exception.
                T object = gson.fromJson(json.get("data"), clazz);
                requestTResult.setT(object);
            }
        } catch (Exception e) {
            requestTResult.setException();
            ErrorReport.reportException(e, json == null ? "null json object" : json.toString());
        }
        return requestTResult;
    }
}
