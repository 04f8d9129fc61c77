/*
 * Turns a date picked in the dialog into the activity's queryDate, and asks for new dragon rank
 * data only when that date differs from selectedDate.
 */
package com.caltafen.android.ui.activity.rankings;

import com.caltafen.android.ui.widget.pickerview.dialog.DatePickerDialog.OnDatePickedListener;

class DragonRankDatePickListener implements OnDatePickedListener {
    final DragonRankActivity activity;

    DragonRankDatePickListener(DragonRankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDatePickCompleted(int year, int month, int day, String dateDesc) {
        // Dots are removed before the comparison, and queryDate keeps the new value even when no
        // request follows.
        this.activity.queryDate = dateDesc.replace(".", "");
        if (!this.activity.selectedDate.equals(this.activity.queryDate)) {
            this.activity.requestDragonRank();
        }
    }
}
