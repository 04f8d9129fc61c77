package com.caltafen.android.bus;

import android.content.Intent;

import com.caltafen.android.QuApplication;
import com.caltafen.android.ui.activity.BaseQuActivity;
import com.caltafen.android.ui.activity.LoginActivity;

/** Steps that guard a user action. */
public class FlowBus {

    /**
     * True when the user is logged in. Otherwise opens LoginActivity, which comes back to the
     * caller after login (WAIT_RESULT=1), and returns false.
     */
    public static boolean isLoginAndRefresh(BaseQuActivity activity) {
        if (QuApplication.instance().isLogin()) {
            return true;
        }
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("WAIT_RESULT", 1);
        activity.startActivity(intent);
        return false;
    }
}
