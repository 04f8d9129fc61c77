/*
 * Unwraps a response envelope whose data is an object and parses its stockholder_list array into a
 * List of StockHolderInfo for the RequestTResult. Parsing only happens when code is 10000.
 */
package com.caltafen.android.service.converter.stock;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.caltafen.android.entity.stock.StockHolderInfo;
import com.caltafen.android.service.ErrorReport;
import com.caltafen.library.http.converter.BaseConverter;
import com.caltafen.library.http.result.RequestTResult;

import java.lang.reflect.Type;
import java.util.List;

public class StockHolderInfoConverter extends BaseConverter<RequestTResult> {

    @Override
    public RequestTResult convert(int vRequestId, JsonObject vJsonObject) {

        RequestTResult<List<StockHolderInfo>> result = new RequestTResult<List<StockHolderInfo>>();

        try {
            int code = vJsonObject.get("code").getAsInt();
            result.setCode(code);
            String err_msg = vJsonObject.get("msg").getAsString();
            result.setMsg(err_msg);
            if (code == 10000) {
                Gson gson = new Gson();
                // Here data must be an object, not an array. getAsJsonObject throws otherwise, and
                // the catch flags the result.
                JsonObject object = vJsonObject.get("data").getAsJsonObject();
                Type type = new StockHolderInfoTypeToken().getType();
                // There is no emptiness check, so an empty stockholder_list becomes an empty list.
                result.setT((List<StockHolderInfo>) gson.fromJson(object.get("stockholder_list"), type));
            }
        } catch (Exception e) {
            ErrorReport.reportException(e, vJsonObject == null ? "null json object" : vJsonObject.toString());
            result.setException();
        }

        return result;
    }
}
