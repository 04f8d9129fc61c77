/*
 * Builds a RequestTResult holding a List of StockDoc from the data array of a response envelope.
 * Gson parses each element on its own rather than going through a type token.
 */
package com.caltafen.android.service.converter.stock;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.caltafen.android.entity.stock.StockDoc;
import com.caltafen.android.service.ErrorReport;
import com.caltafen.library.http.converter.BaseConverter;
import com.caltafen.library.http.result.RequestTResult;

import java.util.ArrayList;
import java.util.List;

public class StockDocConverter extends BaseConverter<RequestTResult> {

    @Override
    public RequestTResult convert(int vRequestId, JsonObject vJsonObject) {

        RequestTResult<List<StockDoc>> result = new RequestTResult<List<StockDoc>>();

        try {
            int code = vJsonObject.get("code").getAsInt();
            result.setCode(code);
            String err_msg = vJsonObject.get("msg").getAsString();
            result.setMsg(err_msg);

            if (code == 10000) {
                // On code 10000 a list is always stored, so an empty data array yields an empty
                // list, unlike StockBatchInfoConverter.
                List<StockDoc> ret = new ArrayList<StockDoc>();
                Gson gson = new Gson();
                JsonArray data = vJsonObject.get("data").getAsJsonArray();
                for (int i = 0; i < data.size(); i++) {
                    // If any element fails to parse, the whole list is dropped, because setT is
                    // never reached and the catch flags the result.
                    ret.add(gson.fromJson(data.get(i), StockDoc.class));
                }
                result.setT(ret);
            }
        } catch (Exception e) {
            ErrorReport.reportException(e, vJsonObject == null ? "null json object" : vJsonObject.toString());
            result.setException();
        }

        return result;
    }

}
