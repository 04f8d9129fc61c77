/*
 * Bridges a click on whatever view it is attached to into the owning ChaseFactorActivity; it keeps
 * no state beyond that activity reference.
 */
package com.caltafen.android.ui.activity.rankings;

import android.view.View;

/**
 * Any click on the attached view calls resetFactors.
 */
class ChaseFactorClickListener implements View.OnClickListener {
    final ChaseFactorActivity activity;

    ChaseFactorClickListener(ChaseFactorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.resetFactors();
    }
}
