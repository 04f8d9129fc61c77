/*
 * A confirmation screen after feedback. initViewData starts a five-second countdown that ticks
 * once per second through FeedbackSuccCountDownTimer. closeAndCancel stops the timer and finishes
 * the activity, and onDestroy cancels it as well.
 */
package com.caltafen.android.ui.activity;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.caltafen.android.R;
import com.caltafen.android.ui.view.CusTitleBarLayout;

public class FeedbackSuccActivity extends BaseQuActivity {
    TextView countdownText;
    boolean countingDown = false;

    private CountDownTimer countdownTimer = null;


    @Override
    protected int setContentLayout() {
        return R.layout.activity_fb_succ;
    }

    @Override
    protected void initViewData() {
        startCountdown();

    }

    @Override
    protected void buildContentView() {
        CusTitleBarLayout titleBarLayout = (CusTitleBarLayout) findViewById(R.id.fb_succ_title_bar);
        titleBarLayout.setTitleBarListener(new FeedbackSuccTitleListener(this));

        countdownText = (TextView) findViewById(R.id.countdown_textview);
    }


    private void startCountdown() {
        // countingDown is never reset, so only one timer can ever start for this activity.
        if (!countingDown) {
            countingDown = true;
            countdownTimer = new FeedbackSuccCountDownTimer(this, 5 * 1000, 1000);
            countdownTimer.start();
        }
    }

    final void closeAndCancel() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        super.onDestroy();
    }

}
