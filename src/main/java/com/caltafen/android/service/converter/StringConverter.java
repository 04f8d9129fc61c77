/*
 * Reads code and msg from a JSON reply into a RequestTResult. When code is 10000, it also reads
 * data as a String payload. Any failure marks the result as an exception and reports the raw JSON.
 */
package com.caltafen.android.service.converter;

import com.google.gson.JsonObject;
import com.caltafen.android.service.ErrorReport;
import com.caltafen.library.http.converter.BaseConverter;
import com.caltafen.library.http.result.RequestTResult;

public class StringConverter extends BaseConverter<RequestTResult> {

    @Override
    public RequestTResult convert(int protocolID, JsonObject json) {
        RequestTResult<String> requestTResult = new RequestTResult<>();
        try {
            int code = json.get("code").getAsInt();
            requestTResult.setCode(code);
            requestTResult.setMsg(json.get("msg").getAsString());
            if (code == 10000) {
                // A missing data field, or one that is an object or array, throws here and lands
                // in the catch, with code and msg already set.
                String data = json.get("data").getAsString();
                requestTResult.setT(data);
            }
        } catch (Exception e) {
            requestTResult.setException();
            ErrorReport.reportException(e, json == null ? "null json object" : json.toString());
        }
        return requestTResult;
    }
}
