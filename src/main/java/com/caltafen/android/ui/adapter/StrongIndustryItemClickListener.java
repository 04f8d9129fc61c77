/*
 * Handles taps on the strong-industry list. Rows whose StockStrongHotInfo has isTrueData set do
 * nothing. Any other row makes the StockStrongActivity show and refresh data for that row's name
 * and type.
 */
package com.caltafen.android.ui.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.caltafen.android.entity.stocktools.StockStrongHotInfo;
import com.caltafen.android.ui.activity.stocktools.StockStrongActivity;

import java.util.List;

class StrongIndustryItemClickListener implements AdapterView.OnItemClickListener {

            final StockStrongIndustryAdapter adapter;
            final List items;

            StrongIndustryItemClickListener(StockStrongIndustryAdapter adapter, List items) {
                this.adapter = adapter;
                this.items = items;
            }

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // i indexes items directly, so items must be the list that backs the rows. The
                // context must be a StockStrongActivity, or the else branch throws
                // ClassCastException.
                if(((StockStrongHotInfo)items.get(i)).isTrueData) {            //不请求数据，应为没有模拟数据
                    ;
                } else {                                                        // 刷新数据

                    ((StockStrongActivity)adapter.context).showAndRefreshData(((StockStrongHotInfo)items.get(i)).name, ((StockStrongHotInfo)items.get(i)).type);
                }

            }
        }
