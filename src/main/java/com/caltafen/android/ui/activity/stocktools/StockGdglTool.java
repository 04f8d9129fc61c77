package com.caltafen.android.ui.activity.stocktools;

import com.caltafen.android.entity.stock.StockGdglBean;

/**
 * Opens the next relation query for a company or man node of the relation tree: the node becomes
 * the head row of the answer, and the query goes by its name and type.
 */
public class StockGdglTool {
    private final StockholderRelativeActivity activity;

    private StockGdglTool(StockholderRelativeActivity activity) {
        this.activity = activity;
    }

    public static StockGdglTool getInstance(StockholderRelativeActivity activity) {
        return new StockGdglTool(activity);
    }

    public void queryRequest(StockGdglBean bean, int position) {
        activity.thisClickThink = bean;
        activity.reqStockholder(bean.name, bean.type);
    }
}
