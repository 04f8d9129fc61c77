/*
 * Covers the forgotten-password flow end to end, from the user center's login link to the
 * forget-password screen. sendCode types the mobile, taps the code button, waits for the countdown
 * text and reads the code the stub API recorded for that number. The test submits that code with a
 * new password, checks that the stub account stores the password's md5, then lets the success
 * screen hand off to login. Logging in there with the new password must succeed and go on to the
 * main screen.
 */
package com.caltafen.android.user;

import android.content.Intent;

import com.caltafen.android.QuApplication;
import com.caltafen.android.R;
import com.caltafen.android.TestSupport;
import com.caltafen.android.ui.activity.ForgetPwdActivity;
import com.caltafen.android.ui.activity.ForgetPwdSuccActivity;
import com.caltafen.android.ui.activity.LoginActivity;
import com.caltafen.android.ui.activity.MainActivity;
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

/** U3: reset a forgotten password with the SMS code; the new password then logs in. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPwdTest extends UserScreens {

    /** The forget-password screen as a user reaches it: user center, login, the forgot link. */
    static ForgetPwdActivity openForgetPwd() {
        // Follows the same taps a user makes, so each screen receives the intents the app really
        // builds.
        UserCenterActivity center = UserScreens.userCenter();
        tap(center, R.id.user_login_img);
        LoginActivity login = follow(center, LoginActivity.class);
        tap(login, R.id.forget_pwd);
        return follow(login, ForgetPwdActivity.class);
    }

    /** Asks for a code for the mobile and waits until the server has sent it. */
    static String sendCode(ForgetPwdActivity forget, String mobile) {
        type(forget, R.id.forgetpwd_mobile_input, mobile);
        tap(forget, R.id.forgetpwd_vocde_btn);
        // The countdown suffix appears once the code request has been handled. Reading UserApi.SMS
        // before then could find no entry.
        TestSupport.waitFor(() -> text(forget, R.id.forgetpwd_vocde_btn).endsWith("秒重新获取"));
        return UserApi.SMS.get(mobile).code;
    }

    @Test
    public void resetsThePasswordAndTheNewOneLogsIn() {
        ForgetPwdActivity forget = openForgetPwd();
        String code = sendCode(forget, "13900139000");
        type(forget, R.id.forgetpwd_vcode_input, code);
        type(forget, R.id.new_pwd_input, "newpass8");
        tap(forget, R.id.forgetpwd_submit);
        // The next started activity marks that the reset reply has been handled, so the stored
        // hash can be checked.
        TestSupport.waitFor(() -> shadowOf(forget).peekNextStartedActivity() != null);
        // The stub keeps only the md5 of the password, so the expected value is hashed the same
        // way.
        assertEquals(UserApi.md5("newpass8"), UserApi.ACCOUNTS.get("13900139000").passwordMd5);

        ForgetPwdSuccActivity done = follow(forget, ForgetPwdSuccActivity.class);
        // Advances 5.5 seconds before looking for the started login screen.
        TestSupport.settle(5500);
        Intent toLogin = shadowOf(done).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());

        // Starts login from the intent the success screen built, so any extras it set apply.
        LoginActivity login = UserScreens.start(LoginActivity.class, toLogin);
        type(login, R.id.account_input, "13900139000");
        type(login, R.id.account_pwd, "newpass8");
        tap(login, R.id.login_btn);
        TestSupport.waitFor(() -> ((QuApplication) RuntimeEnvironment.getApplication()).isLogin());
        // The id belongs to the account whose password was reset, not to the login test's account.
        assertEquals("100002", ((QuApplication) RuntimeEnvironment.getApplication()).getUserState().getUserId());
        // opened without WAIT_RESULT, the login screen goes on to the main screen
        TestSupport.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
