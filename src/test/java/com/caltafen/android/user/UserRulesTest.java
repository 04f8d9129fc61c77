/*
 * Tests the login rules against the server. Each test logs in through the user center and login
 * screens. The first checks the password hash in the last /uc/sso/dologin request, for a wrong
 * password and then the right one. The second sets GlobalConfig.cookie_lifetime to 0 so the stored
 * token counts as expired. The third removes the session token on the server and expects the next
 * server call to log the app out.
 */
package com.caltafen.android.user;

import com.caltafen.android.QuApplication;
import com.caltafen.android.R;
import com.caltafen.android.TestSupport;
import com.caltafen.android.constant.GlobalConfig;
import com.caltafen.android.ui.activity.LoginActivity;
import com.caltafen.android.ui.activity.UserCenterActivity;
import com.caltafen.android.ui.activity.strategy.StrategyCollectedActivity;
import com.caltafen.stub.StubServer;
import com.caltafen.stub.UserApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.caltafen.android.user.UserScreens.follow;
import static com.caltafen.android.user.UserScreens.lastMessage;
import static com.caltafen.android.user.UserScreens.tap;
import static com.caltafen.android.user.UserScreens.text;
import static com.caltafen.android.user.UserScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules the user jobs rest on: the login hash, token lifetime, and the server's 10003. */
@RunWith(RobolectricTestRunner.class)
public class UserRulesTest extends UserScreens {
    private QuApplication app;

    @Before
    public void setUp() {
        app = (QuApplication) RuntimeEnvironment.getApplication();
    }

    private StubServer.Req lastLogin() {
        // Returns the newest request to the login path. With none recorded, get(-1) throws.
        return server.requests("/uc/sso/dologin").get(server.requests("/uc/sso/dologin").size() - 1);
    }

    @Test
    public void loginSendsTheSaltedHashAndAWrongPasswordIsRefused() {
        UserCenterActivity center = UserScreens.userCenter();
        LoginActivity login = UserScreens.logIn(center, "13800138000", "abc124");
        TestSupport.waitFor(() -> "您输入的用户名或者密码不正确，请重新输入".equals(lastMessage()));
        assertFalse(login.isFinishing());
        assertFalse(app.isLogin());
        StubServer.Req sent = lastLogin();
        // The expected hash is md5(md5(password) + login_time), using the login_time from the same
        // request, so the check holds whatever time the app sent.
        assertEquals(UserApi.md5(UserApi.md5("abc124") + sent.get("login_time")), sent.get("md5pwd"));

        type(login, R.id.account_pwd, "abc123");
        tap(login, R.id.login_btn);
        TestSupport.waitFor(login::isFinishing);
        sent = lastLogin();
        assertEquals(UserApi.md5(UserApi.md5("abc123") + sent.get("login_time")), sent.get("md5pwd"));
        assertTrue(app.isLogin());
    }

    @Test
    public void anExpiredTokenIsNoLogin() {
        UserCenterActivity center = UserScreens.userCenter();
        LoginActivity login = UserScreens.logIn(center, "13800138000", "abc123");
        TestSupport.waitFor(login::isFinishing);
        assertTrue(app.isLogin());
        long lifetime = GlobalConfig.cookie_lifetime;
        // A lifetime of 0 makes the current token expired at once. The finally block restores this
        // static value, which would otherwise carry over into later tests in the same process.
        GlobalConfig.cookie_lifetime = 0;
        try {
            assertTrue(app.getUserState().checkCookieExpire());
            assertFalse(app.isLogin());
            // A user center built after the expiry must show the logged-out subtitle.
            assertEquals("登陆/注册", text(UserScreens.userCenter(), R.id.user_item_first_subtitle));
        } finally {
            GlobalConfig.cookie_lifetime = lifetime;
        }
    }

    @Test
    public void aSessionTheServerEndedAnswers10003AndLogsOut() {
        UserCenterActivity center = UserScreens.userCenter();
        LoginActivity login = UserScreens.logIn(center, "13800138000", "abc123");
        TestSupport.waitFor(login::isFinishing);
        // The token is dropped only on the server, so the app still counts itself logged in. The
        // logout awaited below must come from the server's answer to the strategy screen's
        // request.
        UserApi.TOKENS.remove(app.getUserState().getQTString()); // the session ended on the server
        tap(center, R.id.user_item_strategy);
        follow(center, StrategyCollectedActivity.class);
        TestSupport.waitFor(() -> !app.isLogin());
    }
}
