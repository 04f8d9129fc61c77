/*
 * Checks the app-wide login state and how requests carry it, using Robolectric and a stub server
 * that records the requests it receives. login builds a LoginResponse that is passed to
 * QuApplication.setUserLogin. versionRequest restarts MainActivity and returns the newest
 * /app/config/info request, so tests read cookies and headers off real traffic. The login state
 * lives in the application object and persists across cases, so setUp and tearDown both log out.
 * tearDown also restores GlobalConfig.cookie_lifetime, a static that one case sets to zero.
 */
package com.caltafen.android.core;

import android.content.Context;
import android.content.Intent;

import com.caltafen.android.QuApplication;
import com.caltafen.android.TestSupport;
import com.caltafen.android.bus.ReqServerBus;
import com.caltafen.android.constant.GlobalConfig;
import com.caltafen.android.entity.LoginResponse;
import com.caltafen.android.listener.ResponseCallback;
import com.caltafen.android.ui.activity.MainActivity;
import com.caltafen.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The login state the app keeps (QuApplication over UserState) and how requests carry it: the
 * token as cookie qtstr, and X-Requested-With on the ajax requests.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginStateTest {
    private StubServer server;
    private ActivityController<MainActivity> main;
    /**
     * Saved before any case changes the static, so tearDown can put it back even when an assertion
     * fails partway through.
     */
    private final long lifetime = GlobalConfig.cookie_lifetime;

    @Before
    public void setUp() {
        server = TestSupport.server();
        // The token is kept process-wide (UserState); start each case logged out.
        QuApplication.instance().setUserLogout();
        // Also clears the server-said-logged-out flag; a case that left it true would make isLogin
        // false even after a fresh login.
        QuApplication.instance().setLogout(false);
    }

    @After
    public void tearDown() {
        GlobalConfig.cookie_lifetime = lifetime;
        QuApplication.instance().setUserLogout();
        // Destroys the MainActivity that versionRequest last built, so it does not outlive the
        // test.
        if (main != null) main.pause().stop().destroy();
    }

    /**
     * Builds a login reply with a fixed mobile number and user id 42. Only the token differs
     * between calls, which lets a test tell one login from the next.
     */
    private static LoginResponse login(String token) {
        LoginResponse r = new LoginResponse();
        r.setUinfo_mobile("13800000000");
        r.setUser_id("42");
        r.setWeb_qtstr(token);
        return r;
    }

    /** Starts MainActivity and returns the version request it sent. */
    private StubServer.Req versionRequest() {
        // Counts the earlier requests first, so the wait below ends only on a request sent by the
        // new activity and not on one left from a previous start.
        int before = server.requests("/app/config/info").size();
        // Only one MainActivity is kept at a time; the previous one is torn down before a new one
        // is built.
        if (main != null) main.pause().stop().destroy();
        main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        TestSupport.waitFor(() -> server.requests("/app/config/info").size() > before);
        List<StubServer.Req> reqs = server.requests("/app/config/info");
        // The last entry is taken as the request this start sent.
        return reqs.get(reqs.size() - 1);
    }

    @Test
    public void loginLogoutAndExpiry() {
        QuApplication app = QuApplication.instance();
        assertFalse(app.isLogin());

        app.setUserLogin(login("tok-1"));
        assertTrue(app.isLogin());
        assertEquals("42", app.getUserState().getUserId());
        // The token is also written under the qtstr key of the app's preferences, not only held in
        // memory.
        assertEquals("tok-1", app.getSharedPreferences("quchaogu_app", Context.MODE_PRIVATE).getString("qtstr", ""));

        // The server said the session is gone (code 10003): logged out although the token stays.
        app.setLogout(true);
        assertFalse(app.isLogin());
        // A new login clears the flag again, so isLogin is true for tok-2.
        app.setUserLogin(login("tok-2"));
        assertTrue(app.isLogin());

        // A token older than the cookie lifetime no longer counts.
        GlobalConfig.cookie_lifetime = 0;
        assertFalse(app.isLogin());
        // Restored at once so the rest of this case runs with the real lifetime; tearDown restores
        // it as well.
        GlobalConfig.cookie_lifetime = lifetime;

        app.setUserLogout();
        assertFalse(app.isLogin());
        // Logout leaves an empty token string rather than null.
        assertEquals("", app.getUserState().getQTString());
    }

    @Test
    public void requestsCarryTheTokenAndTheAjaxHeader() {
        QuApplication app = QuApplication.instance();
        // While logged out, the version request carries no qtstr cookie and no X-Requested-With
        // header.
        StubServer.Req anonymous = versionRequest();
        assertNull(anonymous.cookie("qtstr"));
        assertNull(anonymous.headers.get("X-Requested-With"));

        app.setUserLogin(login("tok-3"));
        assertEquals("tok-3", versionRequest().cookie("qtstr"));

        // Uses the same count-then-wait pattern as versionRequest, here for the verification-code
        // endpoint.
        int before = server.requests("/uc/sso/sendcode").size();
        // main.get() is the activity the last versionRequest started. The callback ignores the
        // reply because only the outgoing request is checked.
        ReqServerBus.requestGetVCode(main.get(), "13800000000", "register",
                new ResponseCallback<String>(main.get(), (type, result) -> { }));
        TestSupport.waitFor(() -> server.requests("/uc/sso/sendcode").size() > before);
        List<StubServer.Req> sent = server.requests("/uc/sso/sendcode");
        StubServer.Req ajax = sent.get(sent.size() - 1);
        // headers maps each name to a list of values; only the first value is compared.
        assertEquals("XMLHttpRequest", ajax.headers.get("X-Requested-With").get(0));
        assertEquals("tok-3", ajax.cookie("qtstr"));

        app.setUserLogout();
        // After logout, a fresh start again sends no token cookie.
        assertNull(versionRequest().cookie("qtstr"));
    }
}
