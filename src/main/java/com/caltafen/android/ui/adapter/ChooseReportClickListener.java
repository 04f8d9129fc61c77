/*
 * Opens StockReportActivity for a picked-stock entry with report type "2" and the adapter's
 * reportTag as the strategy id. When the entry has a choose date, it is sent as well after
 * TimeUtils formats it.
 */
package com.caltafen.android.ui.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.caltafen.android.entity.strategy.ChooseList;
import com.caltafen.android.ui.activity.strategy.StockReportActivity;
import com.caltafen.library.utils.TimeUtils;

class ChooseReportClickListener implements View.OnClickListener {

            final ChooseReportAdapter adapter;
            final ChooseList chooseList;

            ChooseReportClickListener(ChooseReportAdapter adapter, ChooseList chooseList) {
                this.adapter = adapter;
                this.chooseList = chooseList;
            }

            @Override
            public void onClick(View v) {

                Bundle bundle = new Bundle();
                bundle.putString("REPORT_TYPE", "2");
                bundle.putString("REPORT_STRATEGY_ID", adapter.reportTag);
                // When choose_date is null or empty, the date key is left out entirely and the
                // report screen receives no date extra.
                if(! TextUtils.isEmpty(chooseList.choose_date)) {
                    // choose_date must be a whole number written as text. Long.valueOf throws
                    // NumberFormatException on anything else, such as a decimal or text with
                    // letters.
                    bundle.putString("REPORT_STRATEGY_DATE", TimeUtils.formatTimeWithNone(Long.valueOf(chooseList.choose_date)));
                }
                Intent intent = new Intent(adapter.context, StockReportActivity.class);
                intent.putExtras(bundle);
                adapter.context.startActivity(intent);
            }
        }
