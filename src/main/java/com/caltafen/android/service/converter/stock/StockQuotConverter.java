/*
 * Assembles one StockQuotInfo from the data object of a response envelope: an index list, a hot
 * industry list, and four ranking lists taken from the ranklist map. Gson parses each piece
 * through its own type token, and each piece is then stored on the info with a cast to ArrayList.
 * A missing index_list, hot_industry or ranklist field throws and flags the result. Nothing is set
 * when code is not 10000.
 */
package com.caltafen.android.service.converter.stock;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.caltafen.android.entity.stock.IndustryInfo;
import com.caltafen.android.entity.stock.StockDealInfo;
import com.caltafen.android.entity.stock.StockQuotInfo;
import com.caltafen.android.service.ErrorReport;
import com.caltafen.library.http.converter.BaseConverter;
import com.caltafen.library.http.result.RequestTResult;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StockQuotConverter extends BaseConverter<RequestTResult> {

    @Override
    public RequestTResult convert(int vRequestId, JsonObject vJsonObject) {

        RequestTResult<StockQuotInfo> result = new RequestTResult<StockQuotInfo>();

        try {
            int code = vJsonObject.get("code").getAsInt();
            result.setCode(code);
            String err_msg = vJsonObject.get("msg").getAsString();
            result.setMsg(err_msg);
            if (code == 10000) {
                Gson gson = new Gson();
                StockQuotInfo info = new StockQuotInfo();
                Type index_type = new QuotDealInfoTypeToken().getType();
                Type industry_type = new IndustryInfoTypeToken().getType();
                Type ranklist_type = new RankDealMapTypeToken().getType();
                JsonObject data = vJsonObject.get("data").getAsJsonObject();
                // The type tokens name ArrayList, so Gson builds ArrayList instances and the casts
                // below succeed.
                List<StockDealInfo> index_list = gson.fromJson(data.get("index_list").getAsJsonArray(), index_type);
                List<IndustryInfo> hot_industry = gson.fromJson(data.get("hot_industry").getAsJsonArray(), industry_type);

                JsonObject ranklist_array = data.get("ranklist").getAsJsonObject();

                Map<String, ArrayList<StockDealInfo>> ranklist = new HashMap<String, ArrayList<StockDealInfo>>();

                // The ranklist object maps names to deal arrays, and every key becomes a map
                // entry, not only the four read below.
                ranklist = gson.fromJson(ranklist_array, ranklist_type);

                // Map.get returns null for an absent key, so a missing rise, fall, turnover or zf
                // ranking leaves that list null on the info rather than throwing.
                List<StockDealInfo> rise_list = ranklist.get("rise");
                List<StockDealInfo> fall_list = ranklist.get("fall");

                List<StockDealInfo> turnover_list = ranklist.get("turnover");
                List<StockDealInfo> zf_list = ranklist.get("zf");

                info.setIndex_list((ArrayList<StockDealInfo>) index_list);
                info.setHot_industry((ArrayList<IndustryInfo>) hot_industry);

                info.setRise_list((ArrayList<StockDealInfo>) rise_list);
                info.setFall_list((ArrayList<StockDealInfo>) fall_list);

                info.setTurnover_list((ArrayList<StockDealInfo>) turnover_list);
                info.setZf_list((ArrayList<StockDealInfo>) zf_list);


                result.setT(info);
            }
        } catch (Exception e) {
            ErrorReport.reportException(e, vJsonObject == null ? "null json object" : vJsonObject.toString());
            result.setException();
        }

        return result;
    }
}
