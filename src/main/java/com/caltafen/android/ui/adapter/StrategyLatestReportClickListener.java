/*
 * Opens StockReportActivity as a strategy report (type "1") for the captured bean. It passes the
 * bean's strategy_id and its recommend_date converted by the adapter's transString.
 */
package com.caltafen.android.ui.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.caltafen.android.entity.strategy.StrategyListBean;
import com.caltafen.android.ui.activity.strategy.StockReportActivity;

class StrategyLatestReportClickListener implements View.OnClickListener {

            final StrategyLatestAdapter adapter;
            final StrategyListBean bean;

            StrategyLatestReportClickListener(StrategyLatestAdapter adapter, StrategyListBean bean) {
                this.adapter = adapter;
                this.bean = bean;
            }

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(adapter.context, StockReportActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("REPORT_TYPE", "1");                                          // 策略报告
                bundle.putString("REPORT_STRATEGY_ID", bean.strategy_id);
                // The date key is always set here, whatever transString returns, even for an empty
                // recommend_date.
                bundle.putString("REPORT_STRATEGY_DATE", adapter.transString(bean.recommend_date));
                intent.putExtras(bundle);
                adapter.context.startActivity(intent);
            }
        }
