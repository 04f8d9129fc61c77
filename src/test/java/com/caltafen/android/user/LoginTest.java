/*
 * Logs in from the user center and checks the application's user state, the token the stub server
 * issued and the user center's refreshed subtitle and logout button. The device-report flag is
 * cleared first, so the wait on it shows a fresh report was made and kept. After a logout, a
 * second login must send exactly one more device-user update.
 */
package com.caltafen.android.user;

import android.app.Activity;
import android.view.View;

import com.caltafen.android.QuApplication;
import com.caltafen.android.R;
import com.caltafen.android.TestSupport;
import com.caltafen.android.constant.state.UserState;
import com.caltafen.android.ui.activity.LoginActivity;
import com.caltafen.android.ui.activity.UserCenterActivity;
import com.caltafen.stub.UserApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.caltafen.android.user.UserScreens.logIn;
import static com.caltafen.android.user.UserScreens.tap;
import static com.caltafen.android.user.UserScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** U1: log in from the user center; the user state, the server's token and the user center follow. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends UserScreens {

    @Test
    public void logsInFromTheUserCenter() {
        QuApplication app = (QuApplication) RuntimeEnvironment.getApplication();
        // Clearing the report flag first lets the later wait on isDeviceInfoReported prove that
        // this login made the report.
        app.getUserState().clearDeviceInfoReport(app);
        UserCenterActivity center = UserScreens.userCenter();
        assertEquals("登陆/注册", text(center, R.id.user_item_first_subtitle));

        LoginActivity login = logIn(center, "13800138000", "abc123");
        TestSupport.waitFor(login::isFinishing);
        // The login screen returns RESULT_OK to the user center that opened it.
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());

        assertTrue(app.isLogin());
        UserState state = app.getUserState();
        assertEquals("100001", state.getUserId());
        assertEquals("13800138000", state.getMobile());
        // The stub server keeps a map from token to user id, so the app's token must map to this
        // user.
        assertEquals("100001", UserApi.TOKENS.get(state.getQTString()));
        // the device is reported for the user and the report is kept (S7)
        TestSupport.waitFor(state::isDeviceInfoReported);
        // the open user center hears LoginSuccEvent
        assertEquals("138****8000", text(center, R.id.user_item_first_subtitle));
        assertEquals(View.VISIBLE, center.findViewById(R.id.btn_user_logout).getVisibility());

        // the next login only names the device's user
        int updates = server.requests("/app/upddeviceuser").size();
        // Logs out before the second login so that login runs its device step again.
        tap(center, R.id.btn_user_logout);
        TestSupport.waitFor(logIn(center, "13800138000", "abc123")::isFinishing);
        // Requires exactly one more update than the count taken before the logout.
        TestSupport.waitFor(() -> server.requests("/app/upddeviceuser").size() == updates + 1);
    }
}
