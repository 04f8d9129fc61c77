/*
 * Reads the stock_list array nested under data in a response envelope and stores it as a List of
 * StockInfo in the RequestTResult, typed by PortfolioStockInfoTypeToken. On code 10000 a list is
 * always set, whether or not it is empty.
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
import java.util.ArrayList;
import java.util.List;

public class StockPortfolioConverter extends BaseConverter<RequestTResult> {

    @Override
    public RequestTResult convert(int vRequestId, JsonObject vJsonObject) {

        RequestTResult<List<StockInfo>> result = new RequestTResult<List<StockInfo>>();

        try {
            int code = vJsonObject.get("code").getAsInt();
            result.setCode(code);
            String err_msg = vJsonObject.get("msg").getAsString();
            result.setMsg(err_msg);
            if (code == 10000) {
                // Each step of this chain throws if data is not an object or stock_list is missing
                // or not an array, which sends control to the catch.
                JsonArray array = vJsonObject.get("data").getAsJsonObject().get("stock_list").getAsJsonArray();
                Gson gson = new Gson();
                Type type = new PortfolioStockInfoTypeToken().getType();
                if (array.size() > 0) {
                    // Unlike StockBatchInfoConverter, this hands the JsonArray to Gson directly
                    // without a round trip through text.
                    result.setT((List<StockInfo>) gson.fromJson(array, type));
                } else {
                    result.setT(new ArrayList<StockInfo>());
                }
            }
        } catch (Exception e) {
            ErrorReport.reportException(e, vJsonObject == null ? "null json object" : vJsonObject.toString());
            result.setException();
        }

        return result;
    }

}
