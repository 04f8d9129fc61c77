/*
 * Flips one sales-department filter between 0 and 1 when its view is clicked, then redraws the
 * filter list. Values other than 0 or 1 are left as they are, but the list is still redrawn.
 */
package com.caltafen.android.ui.activity.rankings;

import android.view.View;

import com.caltafen.android.entity.rank.Filters;

class SalesDepartFilterClickListener implements View.OnClickListener {
    final SalesDepartRankActivity activity;

    SalesDepartFilterClickListener(SalesDepartRankActivity salesDepartRankActivity) {
        this.activity = salesDepartRankActivity;
    }

    public void onClick(View v) {
        // The view's tag must be an Integer index into the activity's filters; a null tag would
        // fail on unboxing.
        int position = ((Integer) v.getTag()).intValue();
        if (this.activity.filters != null && this.activity.filters.size() > 0) {
            // toggle the filter between 0 and 1
            if (((Filters) this.activity.filters.get(position)).value == 0) {
                ((Filters) this.activity.filters.get(position)).value = 1;
            } else if (((Filters) this.activity.filters.get(position)).value == 1) {
                ((Filters) this.activity.filters.get(position)).value = 0;
            }
            this.activity.showFilterList();
        }
    }
}
