/*
 * Parses a response envelope whose data is an array of deals into a RequestTResult holding a List
 * of StockDealInfo, typed through StockDealInfoTypeToken. For codes other than 10000 the result
 * keeps only code and msg.
 */
package com.caltafen.android.service.converter.stock;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.caltafen.android.entity.stock.StockDealInfo;
import com.caltafen.android.service.ErrorReport;
import com.caltafen.library.http.converter.BaseConverter;
import com.caltafen.library.http.result.RequestTResult;

import java.lang.reflect.Type;
import java.util.List;

public class StockDealInfoConverter extends BaseConverter<RequestTResult> {

    @Override
    public RequestTResult convert(int vRequestId, JsonObject vJsonObject) {

        RequestTResult<List<StockDealInfo>> result = new RequestTResult<List<StockDealInfo>>();

        try {
            int code = vJsonObject.get("code").getAsInt();
            result.setCode(code);
            String err_msg = vJsonObject.get("msg").getAsString();
            result.setMsg(err_msg);

            if (code == 10000) {
                // getAsJsonArray throws if data is not an array, which sends control to the catch
                // block with code and msg already set.
                JsonArray array = vJsonObject.get("data").getAsJsonArray();
                Gson gson = new Gson();
                Type type = new StockDealInfoTypeToken().getType();
                // With zero elements T stays unset, not an empty list.
                if(array.size() > 0) {
                    result.setT((List<StockDealInfo>) gson.fromJson(array.toString(), type));
                }
            }
        } catch (Exception e) {
            // The raw envelope text goes with the exception, or a fixed note when the envelope
            // itself was null.
            ErrorReport.reportException(e, vJsonObject == null ? "null json object" : vJsonObject.toString());
            result.setException();
        }

        return result;
    }

}
