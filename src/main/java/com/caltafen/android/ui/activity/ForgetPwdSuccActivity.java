/*
 * Shows the screen that follows a successful reset and sends the user to LoginActivity after a
 * five-second countdown, or immediately on back press. initViewData starts the timer. The timer is
 * kept in a field so that gotoLogin and onDestroy can cancel it.
 */
package com.caltafen.android.ui.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.caltafen.android.R;
import com.caltafen.android.ui.view.CusTitleBarLayout;

public class ForgetPwdSuccActivity extends BaseQuActivity {
    TextView countdownView;
    /**
     * Guards startCountdown, so a repeated call creates no second timer.
     */
    boolean timerStarted = false;
    private CountDownTimer countDownTimer = null;

    final void gotoLogin() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        Intent intent = new Intent(mContext, LoginActivity.class);
        // If LoginActivity is already in the task, the activities above it, including this one,
        // are cleared.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
    @Override
    public void onBackPressed() {
        gotoLogin();
    }

    private void startCountdown() {

        if (!timerStarted) {
            timerStarted = true;
            // Runs 5000 ms in total and ticks every 1000 ms.
            countDownTimer = new ForgetPwdSuccCountdownTimer(this, 5 * 1000L, 1000L);//五秒计时
            countDownTimer.start();
        }
    }

    @Override
    protected void buildContentView() {
        countdownView = (TextView) findViewById(R.id.countdown);
        CusTitleBarLayout titleBarLayout = (CusTitleBarLayout) findViewById(R.id.forgetpwd_succ_titlebar);
        titleBarLayout.setTitleBarListener(new ForgetPwdSuccTitleBarListener(this));
    }

    @Override
    protected void initViewData() {
        startCountdown();
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_forget_pwd_succ;
    }

    @Override
    protected void onDestroy() {
        // Cancels the timer so its callbacks cannot run after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
