/*
 * Dismisses the detail tip dialog, reaching it through the owning clicker's activity and its
 * current alertDialog field.
 */
package com.caltafen.android.ui.activity.strategy;

import android.view.View;

class StrategyDetailDialogDismissClicker implements View.OnClickListener {
    final StrategyDetailTipDialogClicker owner;
    StrategyDetailDialogDismissClicker(StrategyDetailTipDialogClicker owner ) {this.owner = owner;}
    public void onClick ( View v ) { owner.activity.alertDialog.dismiss (); }
}
