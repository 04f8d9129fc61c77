/*
 * Opens the stock list for a tapped industry, passing its code and name in a Bundle to
 * IndustryStockListActivity.
 */
package com.caltafen.android.ui.activity.stock;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

class HotIndustryItemClickListener implements AdapterView.OnItemClickListener {
    final HotIndustryListActivity activity;

    HotIndustryItemClickListener(HotIndustryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle dataMap = new Bundle();
        // 位置 0 为列表头部
        if (position != 0) {
            position = position - 1;
            dataMap.putCharSequence("industry_code", activity.industryList.get(position).code);
            dataMap.putCharSequence("industry_name", activity.industryList.get(position).name);
            activity.activitySwitchWithBundle(IndustryStockListActivity.class, dataMap);
        }
    }
}
