/*
 * Opens the sales-department detail screen for a tapped row of the three-month list, passing that
 * row's xiwei under the detail-name key.
 */
package com.caltafen.android.ui.activity.rankings;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.caltafen.android.entity.rank.SalesDepartRankItem;

    class SalesDepartRankFirstListClickListener implements AdapterView.OnItemClickListener {
        final SalesDepartRankActivity activity;

        SalesDepartRankFirstListClickListener(SalesDepartRankActivity salesDepartRankActivity) {
            this.activity = salesDepartRankActivity;
        }

        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Bundle bundle = new Bundle();
            // position is offset by the list header
            bundle.putString("SALES_DEPART_DETAIL_NAME", ((SalesDepartRankItem) this.activity.threeMonthsItems.get(position - 1)).xiwei);
            this.activity.activitySwitchWithBundle(SalesDepartDetailActivity.class, bundle);
        }
    }
