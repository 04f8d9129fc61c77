/*
 * Builds a RequestTResult from a JSON reply. It copies code and msg, and when code is 10000 it
 * uses Gson to decode the member named by tag inside the data object into an instance of the given
 * class. Any failure marks the result as an exception and reports the raw JSON.
 */
package com.caltafen.android.service.converter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.caltafen.android.service.ErrorReport;
import com.caltafen.library.http.converter.BaseConverter;
import com.caltafen.library.http.result.RequestTResult;

public class ObjectWithTagConverter<T> extends BaseConverter<RequestTResult<T>> {

    private String tag = "";
    private Class<T> clazz;

    public ObjectWithTagConverter(final Class<T> clazz, final String tag) {
        this.tag = tag;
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
                // A data value that is not a JSON object makes getAsJsonObject throw, so the catch
                // marks the result.
                JsonObject jsonObject = json.get("data").getAsJsonObject();
                // A missing tag member reaches Gson as null and gives a null payload rather than
                // an exception.
                T object = gson.fromJson(jsonObject.get(tag), clazz);
                requestTResult.setT(object);
            }
        } catch (Exception e) {
            requestTResult.setException();
            ErrorReport.reportException(e, json == null ? "null json object" : json.toString());
        }
        return requestTResult;
    }
}
