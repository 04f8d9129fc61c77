/*
 * Reads a response envelope whose data is a JSON array and yields a RequestTResult with a List of
 * StockInfo, using BatchStockInfoTypeToken to give Gson the generic type. Code and msg are copied
 * first, and the list is parsed only when code is 10000.
 */
package com.caltafen.android.service.converter.stock;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.caltafen.android.entity.stock.StockInfo;
import com.caltafen.android.service.ErrorReport;
import com.caltafen.library.http.converter.BaseConverter;
import com.caltafen.library.http.result.RequestTResult;

import java.lang.reflect.Type;
import java.util.List;

public class StockBatchInfoConverter extends BaseConverter<RequestTResult> {

    @Override
    public RequestTResult convert(int vRequestId, JsonObject vJsonObject) {

        RequestTResult<List<StockInfo>> result = new RequestTResult<List<StockInfo>>();

        try {
            int code = vJsonObject.get("code").getAsInt();
            result.setCode(code);
            String err_msg = vJsonObject.get("msg").getAsString();
            result.setMsg(err_msg);
            if (code == 10000) {
                JsonArray array = vJsonObject.get("data").getAsJsonArray();
                Gson gson = new Gson();
                Type type = new BatchStockInfoTypeToken().getType();
                // An empty array leaves T unset rather than storing an empty list, so callers see
                // no list for zero stocks.
                if(array.size() > 0) {
                    // The array is turned back into text and parsed again. The token makes Gson
                    // build an ArrayList, which the cast to List accepts.
                    result.setT((List<StockInfo>) gson.fromJson(array.toString(), type));
                }
            }
        } catch (Exception e) {
            result.setException();
            ErrorReport.reportException(e, vJsonObject == null ? "null json object" : vJsonObject.toString());
        }

        return result;
    }
}
