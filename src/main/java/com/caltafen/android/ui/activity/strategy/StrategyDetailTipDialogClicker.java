/*
 * Shows the strategy detail tip dialog built from R.layout.dialog_strategy_detail. Its close area
 * dismisses it through StrategyDetailDialogDismissClicker.
 */
package com.caltafen.android.ui.activity.strategy;

import android.app.AlertDialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.caltafen.android.R;
import com.caltafen.android.manager.iDelayClicker;

class StrategyDetailTipDialogClicker implements iDelayClicker {
    final StrategyDetailActivity activity;
    StrategyDetailTipDialogClicker(StrategyDetailActivity activity ) {this.activity = activity;}
    @Override public void delay(final Object v) {
        AlertDialog.Builder builder = new AlertDialog.Builder ( activity.mContext );
        View layout = View.inflate ( activity.mContext, R.layout.dialog_strategy_detail, null );
        builder.setView ( layout );
        LinearLayout sureLayout = (LinearLayout) layout.findViewById ( R.id.detail_close_layout );
        sureLayout.setOnClickListener ( new StrategyDetailDialogDismissClicker ( this ) );
        // The shown dialog is stored on the activity here, before any close tap can happen,
        // because the dismiss listener reads activity.alertDialog rather than a local reference.
        activity.alertDialog = builder.show ();
        activity.alertDialog.setCanceledOnTouchOutside ( true );
        // The window is read only after show(). An alpha of 0.9 makes the whole dialog window
        // slightly translucent.
        Window window = activity.alertDialog.getWindow ();
        WindowManager.LayoutParams lp = window.getAttributes ();
        lp.alpha = 0.9f;
        window.setAttributes ( lp );
    }
}
