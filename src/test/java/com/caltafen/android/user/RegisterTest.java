/*
 * Drives registration the way a user does it. openRegister walks from the user center through the
 * login screen to the register screen. sendCode fills in the mobile and waits for the send
 * button's countdown before it reads the code that UserApi recorded. The test then submits the
 * code and password and checks three things: the stored password hash, that the app is logged in
 * with that mobile and user id, and that the success screen later starts login with
 * FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.caltafen.android.user;

import android.content.Intent;

import com.caltafen.android.QuApplication;
import com.caltafen.android.R;
import com.caltafen.android.TestSupport;
import com.caltafen.android.ui.activity.LoginActivity;
import com.caltafen.android.ui.activity.RegisterActivity;
import com.caltafen.android.ui.activity.RegisterSuccActivity;
import com.caltafen.android.ui.activity.UserCenterActivity;
import com.caltafen.stub.UserApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.caltafen.android.user.UserScreens.follow;
import static com.caltafen.android.user.UserScreens.tap;
import static com.caltafen.android.user.UserScreens.text;
import static com.caltafen.android.user.UserScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** U2: register with the SMS code, from the login screen's title bar; the success screen leads back to login. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest extends UserScreens {

    /** The register screen as a user reaches it: user center, login, the title bar's register button. */
    static RegisterActivity openRegister() {
        UserCenterActivity center = UserScreens.userCenter();
        tap(center, R.id.user_login_img);
        LoginActivity login = follow(center, LoginActivity.class);
        // The register button has no id, so it is found by its label inside the login title bar.
        // If the label changes, withText returns null and tap fails on it.
        tap(UserScreens.withText(login.findViewById(R.id.login_titlebar), "注册"));
        return follow(login, RegisterActivity.class);
    }

    /** Asks for a code for the mobile and waits until the server has sent it. */
    static String sendCode(RegisterActivity register, String mobile) {
        type(register, R.id.et_reg_phone, mobile);
        tap(register, R.id.bt_reg_send);
        // The countdown text on the send button shows that the request was answered, so the code
        // lookup does not run before the request completes.
        TestSupport.waitFor(() -> text(register, R.id.bt_reg_send).endsWith("秒重新获取"));
        return UserApi.SMS.get(mobile).code;
    }

    @Test
    public void registersWithTheSmsCode() {
        RegisterActivity register = openRegister();
        // The remainder is added to 10000000 to give an eight-digit tail, so the mobile has 11
        // digits. A remainder of 12345678 gives 13722345678, which varies from run to run and so
        // is unlikely to match an earlier account.
        String mobile = "137" + (10000000 + System.nanoTime() % 90000000);
        String code = sendCode(register, mobile);
        type(register, R.id.et_reg_vcode, code);
        type(register, R.id.et_reg_password, "pass123");
        tap(register, R.id.bt_reg_submit);
        TestSupport.waitFor(register::isFinishing);

        assertEquals(UserApi.md5("pass123"), UserApi.ACCOUNTS.get(mobile).passwordMd5);
        QuApplication app = (QuApplication) RuntimeEnvironment.getApplication();
        assertTrue(app.isLogin());
        assertEquals(mobile, app.getUserState().getMobile());
        assertEquals(UserApi.ACCOUNTS.get(mobile).userId, app.getUserState().getUserId());

        RegisterSuccActivity done = follow(register, RegisterSuccActivity.class);
        // Advances 5500 ms so that the success screen's delayed jump to login has fired before the
        // started intent is read.
        TestSupport.settle(5500);
        Intent back = shadowOf(done).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), back.getComponent().getClassName());
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }
}
