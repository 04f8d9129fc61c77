/*
 * Stores a picked date, with its dots removed, as requestDate, and calls requestChances only when
 * that value differs from selectedDate.
 */
package com.caltafen.android.ui.activity.rankings;

import com.caltafen.android.ui.widget.pickerview.dialog.DatePickerDialog.OnDatePickedListener;

class PursueRankChanceDatePickListener implements OnDatePickedListener {
    final PursueRankChanceActivity activity;

    PursueRankChanceDatePickListener(PursueRankChanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDatePickCompleted(int year, int month, int day, String dateDesc) {
        // requestDate keeps the picked value even when no request is made.
        this.activity.requestDate = dateDesc.replace(".", "");
        if (!this.activity.selectedDate.equals(this.activity.requestDate)) {
            this.activity.requestChances();
        }
    }
}
