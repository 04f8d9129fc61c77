package com.caltafen.android.strategy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.caltafen.android.QuApplication;
import com.caltafen.android.R;
import com.caltafen.android.TestSupport;
import com.caltafen.android.entity.LoginResponse;
import com.caltafen.android.ui.widget.xlistview.XListView;
import com.caltafen.stub.StubServer;
import com.caltafen.stub.UserApi;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What the strategy tests share: the server, started screens, a login, lists and messages. */
abstract class StrategyTestBase {
    final List<ActivityController<?>> started = new ArrayList<>();
    StubServer server;

    @Before
    public void setUpServer() {
        server = TestSupport.server();
        QuApplication.instance().setUserLogout();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : started) {
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
        }
        QuApplication.instance().setUserLogout();
    }

    <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        started.add(c);
        TestSupport.settle(500); // BaseQuActivity runs initViewData 300 ms after onCreate
        return c.get();
    }

    /** The screen the given one opened last, started from the intent it sent. */
    <T extends Activity> T follow(Activity from, Class<T> cls) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return start(cls, next);
    }

    Intent nextStarted(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    /** Logged in as this account of the stand-in server (its token is known there). */
    void login(String userId, String mobile) {
        String token = "strategy-test-" + userId;
        UserApi.TOKENS.put(token, userId);
        LoginResponse r = new LoginResponse();
        r.setWeb_qtstr(token);
        r.setUinfo_mobile(mobile);
        r.setUser_id(userId);
        QuApplication.instance().setUserLogin(r);
    }

    void click(View v) {
        v.performClick();
        TestSupport.settle(100);
    }

    /** The list's own adapter behind the list headers and footers. */
    @SuppressWarnings("unchecked")
    static <A extends ListAdapter> A adapter(ListView lv) {
        ListAdapter a = lv.getAdapter();
        if (a instanceof HeaderViewListAdapter) a = ((HeaderViewListAdapter) a).getWrappedAdapter();
        return (A) a;
    }

    static int rows(ListView lv) {
        ListAdapter a = adapter(lv);
        return a == null ? 0 : a.getCount();
    }

    /** One row as the list binds it. */
    static View row(ListView lv, int i) {
        return adapter(lv).getView(i, null, lv);
    }

    /** Taps the XListView footer, which asks for the next page. */
    static void loadMore(XListView lv) {
        ListAdapter a = lv.getAdapter();
        a.getView(a.getCount() - 1, null, lv).performClick();
        TestSupport.settle(100);
    }

    /** Pulls the list down past its header, which refreshes it. */
    static void pull(XListView lv) {
        // outside touch mode setSelection(0) skips the unselectable header rows: lay the list out from the top
        lv.setAdapter(((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter());
        TestSupport.settle(100);
        long t = SystemClock.uptimeMillis();
        lv.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 0, 0));
        lv.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, 600, 0));
        lv.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10, 600, 0));
        TestSupport.settle(100);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The text of the last message the screens showed (BaseQuActivity's message dialog). */
    static String lastMessage() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            View msg = shown.get(i).findViewById(R.id.error_msg);
            if (msg != null) return ((TextView) msg).getText().toString();
        }
        return null;
    }

    /** Blanks the shown message, so that the next one can be told apart. */
    static void clearMessage() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (Dialog d : shown) {
            View msg = d.findViewById(R.id.error_msg);
            if (msg != null) ((TextView) msg).setText("");
        }
    }

    int served(String path) {
        return server.requests(path).size();
    }

    StubServer.Req lastRequest(String path) {
        List<StubServer.Req> all = server.requests(path);
        assertNotNull(path, all.isEmpty() ? null : all);
        return all.get(all.size() - 1);
    }
}
