/*
 * Handles a tapped search row. It posts a close event on the bus, opens the detail screen for that
 * row's name, and half a second later records the name in history through a delayed runnable.
 * Nothing happens while displayedList is null or empty.
 */
package com.caltafen.android.ui.activity.rankings;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.caltafen.android.bus.BusProvider;
import com.caltafen.android.bus.event.CloseSearchAndDetailSalesDepart;

class SalesDepartSearchItemClickListener implements AdapterView.OnItemClickListener {
    final SalesDepartSearchActivity activity;

    SalesDepartSearchItemClickListener(SalesDepartSearchActivity salesDepartSearchActivity) {
        this.activity = salesDepartSearchActivity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (this.activity.displayedList != null && this.activity.displayedList.size() > 0) {
            BusProvider.getInstance().post(new CloseSearchAndDetailSalesDepart());
            Intent intent = new Intent(this.activity, SalesDepartDetailActivity.class);
            // The header takes position 0, so position 1 maps to displayedList entry 0.
            intent.putExtra("SALES_DEPART_DETAIL_NAME", (String) this.activity.displayedList.get(position - 1));
            this.activity.startActivity(intent);
            // The position is passed on, not the name, so the runnable looks the name up again
            // when it runs.
            this.activity.handler.postDelayed(new SalesDepartSearchItemRunnable(this, position), 500);
        }
    }
}
