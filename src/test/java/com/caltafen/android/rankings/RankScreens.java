package com.caltafen.android.rankings;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.ScrollView;
import android.widget.TextView;

import com.caltafen.android.R;
import com.caltafen.android.TestSupport;
import com.caltafen.android.ui.activity.MainActivity;
import com.caltafen.android.ui.activity.rankings.DragonRankActivity;
import com.caltafen.stub.RankApi;
import com.caltafen.stub.StubServer;
import com.google.gson.JsonElement;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The rank screens as a user reaches them, and the server's record of what they asked. */
final class RankScreens {
    final StubServer server = TestSupport.server();
    private final int mark = server.log.size();
    private final List<ActivityController<?>> started = new ArrayList<>();

    /** MainActivity, the individual-stock tab, then the tools hub's dragon-rank entry; waits for the rank. */
    DragonRankActivity fromToolsHub() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        started.add(c);
        TestSupport.settle(500);
        MainActivity main = c.get();
        main.findViewById(R.id.ib_tab_individual).performClick();
        TestSupport.settle(300);
        main.findViewById(R.id.float_stock_bar).performClick();
        TestSupport.settle(300);
        DragonRankActivity rank = follow(main, DragonRankActivity.class);
        waitText(rank, R.id.id_7f0e0094);
        return rank;
    }

    <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        started.add(c);
        TestSupport.settle(350); // BaseQuActivity runs initViewData 300 ms after onCreate
        return c.get();
    }

    /** The intent `from` started last, which must be for the given class. */
    static Intent next(Activity from, Class<?> cls) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    <T extends Activity> T follow(Activity from, Class<T> cls) {
        return start(cls, next(from, cls));
    }

    void finish() {
        for (ActivityController<?> c : started)
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
        TestSupport.settle(10);
        RankApi.register(server); // puts back a route a test replaced
    }

    /** Requests this test sent on a path. */
    List<StubServer.Req> requests(String path) {
        List<StubServer.Req> found = new ArrayList<>();
        synchronized (server.log) {
            for (StubServer.Req r : server.log.subList(mark, server.log.size()))
                if (r.path.equalsIgnoreCase(path)) found.add(r);
        }
        return found;
    }

    int count(String path) {
        return requests(path).size();
    }

    /** Waits for the n-th request of this test on a path (1-based), lets its answer arrive and returns it. */
    StubServer.Req request(String path, int n) {
        TestSupport.waitFor(() -> count(path) >= n);
        for (int i = 0; i < 5; i++) {
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            TestSupport.settle(20);
        }
        return requests(path).get(n - 1);
    }

    /** Lets requests in flight (analytics among them) reach the server, in real time. */
    static void drain() {
        for (int i = 0; i < 10; i++) {
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            TestSupport.settle(10);
        }
    }

    /** A finger drag on a pull list or scroll view: dy > 0 pulls down (refresh), dy < 0 pulls up (load more). */
    static void pull(View v, float dy) {
        if (v instanceof ScrollView) v.scrollTo(0, dy < 0 ? ((ScrollView) v).getChildAt(0).getHeight() : 0);
        if (v instanceof ListView && dy > 0) {
            ((ListView) v).setSelection(0);
            TestSupport.settle(50);
        }
        long t = SystemClock.uptimeMillis();
        float y = dy > 0 ? 0 : 3000;
        v.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        v.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, y + dy / 2, 0));
        v.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, y + dy, 0));
        v.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, y + dy, 0));
        TestSupport.settle(10);
    }

    /** Taps a pull list's footer, which loads the next page. */
    static void tapFooter(ListView list) {
        row(list, list.getAdapter().getCount() - 1).performClick();
        TestSupport.settle(10);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String waitText(Activity a, int id) {
        TestSupport.waitFor(() -> text(a, id).length() > 0);
        return text(a, id);
    }

    /** A bound row view of a list: position counts the list's headers as the list does. */
    static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    static void tapItem(ListView list, int position) {
        list.performItemClick(null, position, position);
        TestSupport.settle(10);
    }

    static int rows(ListView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** Views of a type under root, in layout order. */
    static <V extends View> List<V> find(View root, Class<V> type) {
        List<V> found = new ArrayList<>();
        if (type.isInstance(root)) found.add(type.cast(root));
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(find(((ViewGroup) root).getChildAt(i), type));
        return found;
    }

    static View withText(View root, String text) {
        for (TextView t : find(root, TextView.class))
            if (text.equals(t.getText().toString())) return t;
        throw new AssertionError("no view shows " + text);
    }

    static String stockName(String code) {
        for (JsonElement e : StubServer.data("stocks.json").getAsJsonObject().getAsJsonArray("stocks"))
            if (code.equals(e.getAsJsonObject().get("code").getAsString())) return e.getAsJsonObject().get("name").getAsString();
        return null;
    }

    /** The text of the message dialog a screen showed last (BaseQuActivity.showErrorMessage). */
    static String message() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView text = dialog == null ? null : dialog.getWindow().getDecorView().findViewById(R.id.error_msg);
        return text == null ? null : text.getText().toString();
    }

    /** Picks a date (yyyyMMdd) in the open date picker and confirms it. */
    static void pickDate(String date) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no date picker", dialog);
        View root = dialog.getWindow().getDecorView();
        List<NumberPicker> wheels = find(root, NumberPicker.class);
        wheels.get(0).setValue(Integer.parseInt(date.substring(0, 4)));
        wheels.get(1).setValue(Integer.parseInt(date.substring(4, 6)));
        wheels.get(2).setValue(Integer.parseInt(date.substring(6, 8)));
        withText(root, "确定").performClick();
        TestSupport.settle(10);
    }
}
