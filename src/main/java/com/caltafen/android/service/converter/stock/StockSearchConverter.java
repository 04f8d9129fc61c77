/*
 * Parses the data array of a response envelope into a List of StockSearchResult inside a
 * RequestTResult, typed through StockSearchResultTypeToken. Unlike the other stock converters, it
 * declares the full generic result type.
 */
package com.caltafen.android.service.converter.stock;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.caltafen.android.entity.stock.StockSearchResult;
import com.caltafen.android.service.ErrorReport;
import com.caltafen.library.http.converter.BaseConverter;
import com.caltafen.library.http.result.RequestTResult;

import java.lang.reflect.Type;
import java.util.List;

public class StockSearchConverter extends BaseConverter<RequestTResult<List<StockSearchResult>>> {

    @Override
    public RequestTResult<List<StockSearchResult>> convert(int vRequestId, JsonObject vJsonObject) {
        RequestTResult<List<StockSearchResult>> result = new RequestTResult<List<StockSearchResult>>();

        try {
            int code = vJsonObject.get("code").getAsInt();
            result.setCode(code);
            String err_msg = vJsonObject.get("msg").getAsString();
            result.setMsg(err_msg);
            if (code == 10000) {
                Gson gson = new Gson();
                Type type = new StockSearchResultTypeToken().getType();
                // Data is handed to Gson as a JsonElement. A data field that is not an array makes
                // Gson throw, and the catch flags the result.
                result.setT((List<StockSearchResult>) gson.fromJson(vJsonObject.get("data"), type));
            }
        } catch (Exception e) {
            ErrorReport.reportException(e, vJsonObject == null ? "null json object" : vJsonObject.toString());
            result.setException();
            // Besides the report, the stack trace is also printed to standard error.
            e.printStackTrace();
        }

        return result;
    }

}
