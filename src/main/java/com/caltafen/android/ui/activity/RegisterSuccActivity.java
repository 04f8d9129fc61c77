/*
 * Registration success screen that starts a countdown when its data is initialised and leads on to
 * the login screen. goToLogin, which the back key also uses, stops the timer before it opens
 * LoginActivity. onDestroy cancels the timer as well, so the timer cannot keep ticking after the
 * screen is gone.
 */
package com.caltafen.android.ui.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.caltafen.android.R;
import com.caltafen.android.ui.view.CusTitleBarLayout;

public class RegisterSuccActivity extends BaseQuActivity {


    TextView countdownText;

    @Override
    protected void initViewData() {
        startCountdown();
    }

    /**
     * Guards startCountdown so that a repeated initViewData call does not start a second timer.
     */
    boolean countdownStarted = false;

    private CountDownTimer countdownTimer = null;

    private void startCountdown() {
        if (!countdownStarted) {
            countdownStarted = true;
            // 5000 ms in total with a 1000 ms interval gives about one tick per second for five
            // seconds.
            countdownTimer = new RegisterSuccCountDownTimer(this, 5000, 1000);
            countdownTimer.start();
        }
    }

    final void goToLogin() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        Intent intent = new Intent(mContext, LoginActivity.class);
        // If LoginActivity is already in the back stack, the activities above it, this one
        // included, are cleared rather than another login screen being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    protected void buildContentView() {
        CusTitleBarLayout titleBar = (CusTitleBarLayout) findViewById(R.id.reg_succ_title_bar);
        RegisterSuccTitleListener titleBarListener = new RegisterSuccTitleListener(this);
        titleBar.setTitleBarListener(titleBarListener);

        countdownText = (TextView) findViewById(R.id.reg_succ_countdown);

    }

    @Override
    public void onBackPressed() {
        goToLogin();
    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_register_succ;
    }

    @Override
    protected void onDestroy() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        super.onDestroy();
    }
}
