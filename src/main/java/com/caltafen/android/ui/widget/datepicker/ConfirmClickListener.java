/*
 * Commits the picked date: it writes the util's currentDate into the target TextView. It also
 * stores that date as initialDate, so the next dialog opens on it, and then dismisses the dialog.
 */
package com.caltafen.android.ui.widget.datepicker;

import android.view.View;
import android.widget.TextView;

class ConfirmClickListener implements View.OnClickListener {
    final DateTimePickDialogUtil util;
    final TextView textView;

    ConfirmClickListener(DateTimePickDialogUtil util, TextView view) {
        this.util = util;
        this.textView = view;
    }

    @Override
    public void onClick(View v) {
        textView.setText(util.currentDate);
        util.initialDate = util.currentDate;
        if (util.dialog.isShowing()) {
            util.dialog.dismiss();
        }
    }
}
