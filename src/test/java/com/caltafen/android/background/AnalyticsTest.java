/*
 * Checks through Robolectric that the app's page views and click events reach the server started
 * by TestSupport.server, where InfraApi.ANALYTICS collects each hit as a map of its fields. Each
 * test notes the list's size in setUp. It then drives activities: it starts MainActivity, clicks
 * tabs, opens DragonRankActivity on top, or sends a screen-off broadcast. It waits until enough
 * new hits appear and compares their url, refer, uuid, sid and elog fields. Every activity a test
 * builds is kept, so tearDown can destroy the ones still alive.
 */
package com.caltafen.android.background;

import android.content.Intent;

import com.caltafen.android.R;
import com.caltafen.android.TestSupport;
import com.caltafen.android.manager.ServiceAnalyticsReport;
import com.caltafen.android.ui.activity.MainActivity;
import com.caltafen.android.ui.activity.rankings.DragonRankActivity;
import com.caltafen.stub.InfraApi;
import com.caltafen.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

/** S6: page views on screen changes and click events reach the analytics address, which records them. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    /**
     * Every controller built by a test, so that tearDown can take each one still alive through
     * pause, stop and destroy.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();
    private StubServer server;
    /**
     * Size of InfraApi.ANALYTICS when the test began; the list may still hold hits from earlier
     * tests, so every index here is taken relative to this value.
     */
    private int before;

    @Before
    public void setUp() {
        server = TestSupport.server();
        before = InfraApi.ANALYTICS.size();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : started) {
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
        }
    }

    /**
     * Waits through TestSupport.waitFor, failing after twenty seconds, until at least count hits
     * have arrived since setUp. It then returns only those: with before 5 and count 2 it waits for
     * size 7 and returns entries 5 onward. The copy keeps the returned view fixed while more hits
     * arrive.
     */
    private List<Map<String, String>> recorded(int count) {
        TestSupport.waitFor(() -> InfraApi.ANALYTICS.size() >= before + count);
        List<Map<String, String>> all = new ArrayList<>(InfraApi.ANALYTICS);
        return all.subList(before, all.size());
    }

    /**
     * setup() runs create, start and resume; settling 500 ms of looper time lets delayed work
     * posted during start run before the test acts.
     */
    private MainActivity startMain() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        started.add(c);
        TestSupport.settle(500);
        return c.get();
    }

    @Test
    public void screenChangesAreRecorded() {
        // Session id taken before Main opens, so the tab's hit can be shown to carry a different
        // one.
        String sid = ServiceAnalyticsReport.getSid();
        MainActivity main = startMain();
        main.findViewById(R.id.ib_tab_individual).performClick();
        // Two hits are expected: Main's first screen and the screen of the tab just clicked.
        List<Map<String, String>> views = recorded(2);

        Map<String, String> opened = views.get(0);
        // The first screen has no previous page, which is sent as a dash.
        assertEquals("-", opened.get("refer"));
        assertEquals("/app/tape/index", opened.get("url"));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.analysis_domain), opened.get("domain"));
        assertFalse(opened.get("uuid").isEmpty());

        Map<String, String> tab = views.get(1);
        assertEquals("/app/tape/index", tab.get("refer"));
        assertNotEquals("/app/tape/index", tab.get("url"));
        assertEquals(opened.get("uuid"), tab.get("uuid"));
        // A new screen starts a session: its observer reports the screen state at once.
        assertNotEquals(sid, tab.get("sid"));
        assertFalse(tab.containsKey("elog"));
    }

    @Test
    public void clickEventsAreRecordedWithTheirPage() {
        MainActivity main = startMain();
        ActivityController<DragonRankActivity> c = Robolectric.buildActivity(DragonRankActivity.class, new Intent()).setup();
        started.add(c);
        TestSupport.settle(500);
        // Counts the hits already made by Main and the rank screen, so that the click is the first
        // hit after them.
        int seen = InfraApi.ANALYTICS.size() - before;
        c.get().findViewById(0x7f0e0093).performClick();
        // Waits for one hit beyond those already counted and takes it as the click.
        Map<String, String> click = recorded(seen + 1).get(seen);
        assertEquals("riqi_chaxun", click.get("elog"));
        // The page is the screen on top, the refer the one below it.
        assertEquals(ServiceAnalyticsReport.removeUrlHost(c.get().getMainReportUrl()), click.get("url"));
        assertEquals(ServiceAnalyticsReport.removeUrlHost(main.getMainReportUrl()), click.get("refer"));
    }

    @Test
    public void screenOffStartsANewSession() {
        MainActivity main = startMain();
        // Waits for Main's first page view so that the screen-off broadcast comes after it.
        recorded(1);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        TestSupport.settle(10);
        main.findViewById(R.id.ib_tab_individual).performClick();
        main.findViewById(R.id.ib_tab_home).performClick();
        List<Map<String, String>> views = recorded(3);
        // Screen-off must change the sid for the next hit, while the hit after that must keep the
        // new one.
        assertNotEquals(views.get(0).get("sid"), views.get(1).get("sid"));
        assertEquals(views.get(1).get("sid"), views.get(2).get("sid"));
    }
}
