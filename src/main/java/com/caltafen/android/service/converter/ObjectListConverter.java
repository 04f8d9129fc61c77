/*
 * Builds a RequestTResult from a JSON reply. It copies code and msg, and when code is 10000 it
 * uses Gson to decode the whole data element into the Type given at construction. Any failure
 * marks the result as an exception and reports the raw JSON.
 */
package com.caltafen.android.service.converter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.caltafen.android.service.ErrorReport;
import com.caltafen.library.http.converter.BaseConverter;
import com.caltafen.library.http.result.RequestTResult;

import java.lang.reflect.Type;

public class ObjectListConverter<T> extends BaseConverter<RequestTResult<T>> {

    /**
     * A Type rather than a Class lets the caller pass a parameterized type, such as a list of some
     * element class, which a Class cannot express.
     */
    private Type type;

    public ObjectListConverter(final Type clazz) {
        this.type = clazz;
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
                T object = gson.fromJson(json.get("data"), type);
                requestTResult.setT(object);
            }
        } catch (Exception e) {
            requestTResult.setException();
            ErrorReport.reportException(e, json == null ? "null json object" : json.toString());
        }
        return requestTResult;
    }
}
