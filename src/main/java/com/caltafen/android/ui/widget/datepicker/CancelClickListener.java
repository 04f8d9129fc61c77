/*
 * Dismisses the shared dialog of a DateTimePickDialogUtil on click, but only while it is showing.
 */
package com.caltafen.android.ui.widget.datepicker;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final DateTimePickDialogUtil util;

    CancelClickListener(DateTimePickDialogUtil util) {
        this.util = util;
    }

    @Override
    public void onClick(View v) {
        if (util.dialog.isShowing()) {
            util.dialog.dismiss();
        }
    }
}
