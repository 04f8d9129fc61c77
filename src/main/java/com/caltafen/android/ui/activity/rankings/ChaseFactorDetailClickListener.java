/*
 * Opens the pursue-rank detail screen from the chase-factor screen, passing the activity's
 * paramName, a from-type of 2 and a filter bean in one bundle.
 */
package com.caltafen.android.ui.activity.rankings;

import android.os.Bundle;
import android.view.View;

import com.caltafen.android.entity.stocktools.LhbFollowFilterBean;

class ChaseFactorDetailClickListener implements View.OnClickListener {
    final ChaseFactorActivity activity;

    ChaseFactorDetailClickListener(ChaseFactorActivity chaseFactorActivity) {
        this.activity = chaseFactorActivity;
    }

    public void onClick(View v) {
        // The filter bean is built fresh on each click, so the detail screen gets the screen's
        // settings at the moment of the tap.
        LhbFollowFilterBean filterBean = this.activity.buildFilterBean();
        Bundle bundle = new Bundle();
        bundle.putString("INTENT_NAME", this.activity.paramName);
        bundle.putInt(PursueRankDetailActivity.INTENT_FROM_TYPE, 2);
        bundle.putParcelable("INTENT_JSON_FILTER", filterBean);
        this.activity.activitySwitchWithBundle(PursueRankDetailActivity.class, bundle);
    }
}
