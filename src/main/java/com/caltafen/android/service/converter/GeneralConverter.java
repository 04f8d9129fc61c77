package com.caltafen.android.service.converter;

import com.google.gson.JsonObject;
import com.caltafen.android.service.ErrorReport;
import com.caltafen.library.http.converter.BaseConverter;
import com.caltafen.library.http.result.RequestTResult;

/**
 * Reads only code and msg. No payload is set.
 */
public class GeneralConverter extends BaseConverter<RequestTResult> {

    @Override
    public RequestTResult convert(int protocolID, JsonObject json) {
        RequestTResult requestTResult = new RequestTResult();
        // A null json, a missing field or a wrong type is caught below. It marks the result as an
        // exception and reports the raw json, except for the error report's own reply (type 150),
        // whose report would come back here again.
        try {
            requestTResult.setCode(json.get("code").getAsInt());
            requestTResult.setMsg(json.get("msg").getAsString());
        } catch (Exception e) {
            requestTResult.setException();
            if (protocolID != 150) {
                ErrorReport.reportException(e, json == null ? "null json object" : json.toString());
            }
        }
        return requestTResult;
    }
}
