package com.caltafen.android.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.caltafen.android.QuApplication;
import com.caltafen.android.R;
import com.caltafen.android.TestSupport;
import com.caltafen.android.ui.activity.LoginActivity;
import com.caltafen.android.ui.activity.MainActivity;
import com.caltafen.android.ui.activity.UserCenterActivity;
import com.caltafen.stub.StubServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The user screens as a user reaches them: from MainActivity's home page through the user center. Each test
 * starts logged out and ends with what it started destroyed.
 */
abstract class UserScreens {
    StubServer server;

    @Before
    public void resetUser() {
        server = reset();
    }

    @After
    public void endScreens() {
        end();
    }

    private static final List<ActivityController<?>> STARTED = new ArrayList<>();

    /** Starts an activity the way the system would for the intent; end() destroys it. */
    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        STARTED.add(c);
        return c.get();
    }

    /** Destroys what the test started and logs out, so nothing of it outlives the test. */
    static void end() {
        for (int i = STARTED.size() - 1; i >= 0; i--) {
            if (!STARTED.get(i).get().isDestroyed()) STARTED.get(i).pause().stop().destroy();
        }
        STARTED.clear();
        reset();
    }

    /** Starts from a logged-out state (the user state is a process singleton that outlives a test). */
    static StubServer reset() {
        StubServer server = TestSupport.server();
        QuApplication app = (QuApplication) RuntimeEnvironment.getApplication();
        app.getUserState().clearQTString(app);
        return server;
    }

    /** MainActivity, then the home page's title button opens the user center. */
    static UserCenterActivity userCenter() {
        MainActivity main = start(MainActivity.class, new Intent());
        TestSupport.settle(500);
        return userCenter(main);
    }

    static UserCenterActivity userCenter(MainActivity main) {
        View button = main.findViewById(R.id.btn_home_title_user);
        assertNotNull(button);
        button.performClick();
        return follow(main, UserCenterActivity.class);
    }

    /** Builds the activity that `from` started last, which must be of the given class. */
    static <T extends Activity> T follow(Activity from, Class<T> cls) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        T activity = start(cls, next);
        TestSupport.settle(350); // BaseQuActivity runs initViewData 300 ms after onCreate
        return activity;
    }

    /** Taps a view and runs the delayed click it posts (ClickManager). */
    static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    static void tap(View v) {
        v.performClick();
        TestSupport.settle(10);
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The first view under root showing the text (title bar buttons have no id). */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The text of the message the screen showed last (BaseQuActivity's error toast dialog). */
    static String lastMessage() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null) return null;
        View msg = d.findViewById(R.id.error_msg);
        return msg == null ? null : ((TextView) msg).getText().toString();
    }

    /** Logs in through the user center's avatar and the login screen; returns the login screen. */
    static LoginActivity logIn(UserCenterActivity center, String mobile, String password) {
        tap(center, R.id.user_login_img);
        LoginActivity login = follow(center, LoginActivity.class);
        type(login, R.id.account_input, mobile);
        type(login, R.id.account_pwd, password);
        tap(login, R.id.login_btn);
        return login;
    }
}
