/*
 * Builds a RequestTResult from a JSON reply. It copies code and msg, and when code is 10000 it
 * decodes, with Gson, the member named by tag inside the data object into the given Type. Any
 * failure marks the result as an exception and reports the raw JSON.
 */
package com.caltafen.android.service.converter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.caltafen.android.service.ErrorReport;
import com.caltafen.library.http.converter.BaseConverter;
import com.caltafen.library.http.result.RequestTResult;

import java.lang.reflect.Type;

public class ObjectListWithTagConverter<T> extends BaseConverter<RequestTResult<T>> {

    private Type type;
    private String tag = "";

    public ObjectListWithTagConverter(final Type clazz, final String tag) {
        this.tag = tag;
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
                // data must be a JSON object, otherwise getAsJsonObject throws and the catch runs.
                JsonObject jsonObject = json.get("data").getAsJsonObject();
                // If data has no member named tag, get returns null and Gson yields a null payload
                // without throwing.
                T object = gson.fromJson(jsonObject.get(tag), type);
                requestTResult.setT(object);
            }
        } catch (Exception e) {
            requestTResult.setException();
            ErrorReport.reportException(e, json == null ? "null json object" : json.toString());
        }
        return requestTResult;
    }
}
