package com.caltafen.android.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.caltafen.android.TestSupport;
import com.caltafen.android.ui.activity.MainActivity;
import com.caltafen.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Starts MainActivity against the stand-in server and finds what the home tabs show and start. */
abstract class HomeTestBase {
    StubServer server;
    ActivityController<MainActivity> controller;
    MainActivity main;

    @Before
    public void startServer() {
        server = TestSupport.server();
    }

    @After
    public void stopMain() {
        if (controller != null && !main.isDestroyed()) controller.pause().stop().destroy();
    }

    /** Starts the app's main screen as the launcher path ends, and lets its first work run. */
    void startMain() {
        controller = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        main = controller.get();
        TestSupport.settle(300);
    }

    /** Taps a tab and waits until the stand-in server got one more request on the path. */
    void tapTabAndWait(int tabId, String path) {
        int before = server.requests(path).size();
        main.findViewById(tabId).performClick();
        // A tab's first load may start in initViewData, 200 ms after its views are built.
        TestSupport.settle(300);
        waitRequests(path, before + 1);
    }

    /** Lets the app settle, then checks that no request on the path comes for the given time. */
    void assertNoRequestsFor(String path, long millis) {
        TestSupport.settle(100);
        int count = server.requests(path).size();
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) TestSupport.settle(50);
        assertEquals(count, server.requests(path).size());
    }

    /** Waits until the server got the requests, then lets their replies reach the main looper. */
    void waitRequests(String path, int count) {
        TestSupport.waitFor(() -> server.requests(path).size() >= count);
        long end = System.currentTimeMillis() + 1000;
        while (System.currentTimeMillis() < end) {
            TestSupport.settle(20);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    StubServer.Req lastRequest(String path) {
        java.util.List<StubServer.Req> reqs = server.requests(path);
        return reqs.get(reqs.size() - 1);
    }

    /** The next screen the app started, checked against the expected class. */
    Intent started(Class<? extends Activity> cls) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertNotNull("nothing started, expected " + cls.getSimpleName(), intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Lays out a list so that its rows exist, then returns the row view at the adapter position. */
    static View row(ListView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** Clicks the list row at the adapter position as a tap would. */
    static void tapRow(ListView list, int position) {
        View v = row(list, position);
        list.performItemClick(v, position, list.getAdapter().getItemId(position));
    }

    static <T extends View> T find(View root, int id) {
        T v = root.findViewById(id);
        assertNotNull(v);
        return v;
    }

    static String text(View root, int id) {
        return ((android.widget.TextView) find(root, id)).getText().toString();
    }

    static View rootOf(Activity a) {
        return ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
    }
}
