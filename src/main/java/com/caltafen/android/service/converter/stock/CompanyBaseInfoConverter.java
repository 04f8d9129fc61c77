/*
 * Turns a response envelope of code, msg and data into a RequestTResult holding one
 * CompanyBaseInfo. Gson parses data only when code is 10000, and any failure is reported and
 * flagged on the result.
 */
package com.caltafen.android.service.converter.stock;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.caltafen.android.entity.stock.CompanyBaseInfo;
import com.caltafen.android.service.ErrorReport;
import com.caltafen.library.http.converter.BaseConverter;
import com.caltafen.library.http.result.RequestTResult;

public class CompanyBaseInfoConverter extends BaseConverter<RequestTResult> {

    @Override
    public RequestTResult convert(int vRequestId, JsonObject vJsonObject) {

        RequestTResult<CompanyBaseInfo> result = new RequestTResult<CompanyBaseInfo>();

        try {
            // A null envelope, or a missing code or msg field, throws here and lands in the catch
            // block.
            int code = vJsonObject.get("code").getAsInt();
            result.setCode(code);
            String err_msg = vJsonObject.get("msg").getAsString();
            result.setMsg(err_msg);
            if (code == 10000) {
                Gson gson = new Gson();
                CompanyBaseInfo detail = gson.fromJson(vJsonObject.get("data"), CompanyBaseInfo.class);
                result.setT(detail);
            }
        } catch (Exception e) {
            // Code and msg may already be set when this runs, so a flagged result can still carry
            // them.
            result.setException();
            ErrorReport.reportException(e, vJsonObject == null ? "null json object" : vJsonObject.toString());
        }

        return result;
    }
}
