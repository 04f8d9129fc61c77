/*
 * Logs in, then taps logout in the user center. The local state must change at once: not logged
 * in, empty token, the logged-out subtitle and a hidden logout button. The server side follows
 * asynchronously: a logout request, a device portfolio clear request with a device id, a "clear"
 * flag in shared preferences, and the old token dropped from the stub's token map.
 */
package com.caltafen.android.user;

import android.content.Context;
import android.view.View;

import com.caltafen.android.QuApplication;
import com.caltafen.android.R;
import com.caltafen.android.TestSupport;
import com.caltafen.android.ui.activity.LoginActivity;
import com.caltafen.android.ui.activity.UserCenterActivity;
import com.caltafen.stub.UserApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.caltafen.android.user.UserScreens.tap;
import static com.caltafen.android.user.UserScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** U6: log out from the user center: local state cleared, the device's list cleared and its session ended on the server. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest extends UserScreens {

    @Test
    public void logsOut() {
        UserCenterActivity center = UserScreens.userCenter();
        LoginActivity login = UserScreens.logIn(center, "13800138000", "abc123");
        TestSupport.waitFor(login::isFinishing);
        QuApplication app = (QuApplication) RuntimeEnvironment.getApplication();
        assertTrue(app.isLogin());
        // These counts and the token are taken before the tap, so the wait below can detect new
        // requests and the token's removal.
        int logouts = server.requests("/uc/sso/logout").size();
        int clears = server.requests("/app/zixuan/clear").size();
        String token = app.getUserState().getQTString();

        tap(center, R.id.btn_user_logout);
        // Checked straight after the tap, so these local changes must happen without waiting for
        // any reply.
        assertFalse(app.isLogin());
        assertEquals("", app.getUserState().getQTString());
        assertEquals("登陆/注册", text(center, R.id.user_item_first_subtitle));
        assertEquals(View.GONE, center.findViewById(R.id.btn_user_logout).getVisibility());

        // All four conditions must hold together, since the requests and the preference write can
        // finish in any order.
        TestSupport.waitFor(() -> server.requests("/uc/sso/logout").size() > logouts
                && server.requests("/app/zixuan/clear").size() > clears
                && "clear".equals(center.getSharedPreferences("clear_device_portfolio", Context.MODE_PRIVATE).getString("clear_device", ""))
                && !UserApi.TOKENS.containsKey(token));
        // get with a default of "" turns a missing device_id into an empty string, which fails the
        // check.
        assertFalse(server.requests("/app/zixuan/clear").get(server.requests("/app/zixuan/clear").size() - 1).get("device_id", "").isEmpty());
    }
}
