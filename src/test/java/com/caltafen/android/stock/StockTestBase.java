package com.caltafen.android.stock;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.caltafen.android.TestSupport;
import com.caltafen.stub.StockApi;
import com.caltafen.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Starts the stock screens against the stand-in server and drives their views. */
abstract class StockTestBase {
    StubServer server;
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void startServer() {
        server = TestSupport.server();
    }

    @After
    public void stopScreens() {
        for (ActivityController<?> c : started)
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
        StockApi.now = null;
    }

    <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        started.add(c);
        TestSupport.settle(400); // the screens bind their data 300 ms after onCreate
        return c.get();
    }

    int requests(String path) {
        return server.requests(path).size();
    }

    StubServer.Req last(String path) {
        List<StubServer.Req> reqs = server.requests(path);
        return reqs.get(reqs.size() - 1);
    }

    /** Idles until the server got the count of requests on the path and their replies were shown. */
    void waitRequests(String path, int count) {
        TestSupport.waitFor(() -> requests(path) >= count);
        TestSupport.settle(500);
    }

    /** The next screen the activity started, checked against the expected class. */
    static Intent next(Activity from, Class<? extends Activity> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started, expected " + cls.getSimpleName(), intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Lays a list out so that its rows exist and returns the row at the adapter position. */
    static View row(ListView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    static void tapRow(ListView list, int position) {
        list.performItemClick(row(list, position), position, list.getAdapter().getItemId(position));
    }

    /** Rows of a list without its header and footer views (-1 before it has an adapter). */
    static int rows(ListView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    static void touch(View v, int action, float x, long downTime) {
        MotionEvent e = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, 20, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    /** A finger put down on the chart and dragged to the right by the given distance. */
    static void dragRight(View chart, float distance) {
        long down = SystemClock.uptimeMillis();
        touch(chart, MotionEvent.ACTION_DOWN, 1, down);
        for (float x = 1; x <= distance; x += 10) touch(chart, MotionEvent.ACTION_MOVE, x, down);
        touch(chart, MotionEvent.ACTION_UP, distance, down);
    }
}
