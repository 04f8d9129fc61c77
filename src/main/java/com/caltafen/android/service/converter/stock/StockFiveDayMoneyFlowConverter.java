/*
 * Converts a response envelope into a RequestTResult with a List of StockMoneyFlow, one entry per
 * element of the data array and in array order. Only code 10000 triggers parsing, and other codes
 * return code and msg alone.
 */
package com.caltafen.android.service.converter.stock;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.caltafen.android.entity.stock.StockMoneyFlow;
import com.caltafen.android.service.ErrorReport;
import com.caltafen.library.http.converter.BaseConverter;
import com.caltafen.library.http.result.RequestTResult;

import java.util.ArrayList;
import java.util.List;

public class StockFiveDayMoneyFlowConverter extends BaseConverter<RequestTResult> {

    @Override
    public RequestTResult convert(int vRequestId, JsonObject vJsonObject) {
        RequestTResult<List<StockMoneyFlow>> result = new RequestTResult<List<StockMoneyFlow>>();

        try {
            int code = vJsonObject.get("code").getAsInt();
            result.setCode(code);
            String err_msg = vJsonObject.get("msg").getAsString();
            result.setMsg(err_msg);
            if (code == 10000) {
                // A data field that is missing or is not an array throws here, and the catch
                // reports it and flags the result.
                JsonArray array = vJsonObject.get("data").getAsJsonArray();
                Gson gson = new Gson();
                List<StockMoneyFlow> data = new ArrayList<StockMoneyFlow>();
                for (int i = 0; i < array.size(); i++) {
                    StockMoneyFlow flow = gson.fromJson(array.get(i), StockMoneyFlow.class);
                    data.add(flow);
                }
                // Set even when the array is empty, which gives callers an empty list for a
                // successful response.
                result.setT(data);
            }
        } catch (Exception e) {
            ErrorReport.reportException(e, vJsonObject == null ? "null json object" : vJsonObject.toString());
            result.setException();
        }

        return result;
    }
}
