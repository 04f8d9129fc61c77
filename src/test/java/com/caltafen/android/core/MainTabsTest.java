/*
 * Drives MainActivity's tab bar and the launch intents that pick a tab. Each check looks at which
 * fragment is visible, which tab button is selected, and what the Otto bus delivered. TabEvents is
 * registered on the shared bus in setUp and appends a name to events when a tab event carries
 * true; tests clear events before each action. The visible fragment is found by reading the
 * FragmentManager's added list through reflection and requiring at most one unhidden entry. Every
 * activity started goes into started, so tearDown can destroy those still alive; the subscriber is
 * unregistered there because the bus outlives the test.
 */
package com.caltafen.android.core;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import com.caltafen.android.R;
import com.caltafen.android.TestSupport;
import com.caltafen.android.bus.BusProvider;
import com.caltafen.android.bus.event.EventMainTabChange;
import com.caltafen.android.bus.event.TabHomeIndivudualEvent;
import com.caltafen.android.bus.event.TabHomeMarketEvent;
import com.caltafen.android.bus.event.TabHomeProtfolioEvent;
import com.caltafen.android.ui.activity.MainActivity;
import com.caltafen.android.ui.activity.PusherActivity;
import com.caltafen.android.ui.fragment.HomeIndividualFragment;
import com.caltafen.android.ui.fragment.HomeMarketFragment;
import com.caltafen.android.ui.fragment.HomePageFragment;
import com.caltafen.android.ui.fragment.HomePortfolioFragment;
import com.caltafen.android.ui.fragment.HomeReadingsFragment;
import com.squareup.otto.Subscribe;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** S2: MainActivity's five tabs, the tab events on the bus, the tab extras and back twice to quit. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    /**
     * Holds controllers for both MainActivity and PusherActivity, hence the wildcard type.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();
    /**
     * Names appended by TabEvents in delivery order. One click that posted two true events would
     * leave two names, which the join in the first test would expose.
     */
    private final List<String> events = new ArrayList<>();

    /** Records which of the four tab events said true. */
    public class TabEvents {
        /**
         * Records "market" for an EventMainTabChange whose getIsHomePage is true; the first test
         * expects exactly this on the market tab click.
         */
        @Subscribe
        public void market(EventMainTabChange e) {
            if (e.getIsHomePage()) events.add("market");
        }

        /**
         * Records "home" for a true TabHomeMarketEvent, which the first test expects when the home
         * tab is clicked.
         */
        @Subscribe
        public void home(TabHomeMarketEvent e) {
            if (e.getStatus()) events.add("home");
        }

        @Subscribe
        public void individual(TabHomeIndivudualEvent e) {
            if (e.getStatus()) events.add("individual");
        }

        @Subscribe
        public void portfolio(TabHomeProtfolioEvent e) {
            if (e.getStatus()) events.add("portfolio");
        }
    }

    /**
     * A single instance, so tearDown unregisters the same object that setUp registered.
     */
    private final TabEvents tabEvents = new TabEvents();

    @Before
    public void setUp() {
        // Called for its side effect; the returned server is not used in this class.
        TestSupport.server();
        BusProvider.getInstance().register(tabEvents);
    }

    @After
    public void tearDown() {
        BusProvider.getInstance().unregister(tabEvents);
        for (ActivityController<?> c : started) {
            // Skips controllers whose activity is already destroyed, so destroy is not run on them
            // a second time.
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
        }
    }

    private ActivityController<MainActivity> start(Intent intent) {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, intent).setup();
        started.add(c);
        // Lets start-up work settle before tests look at tabs and fragments.
        TestSupport.settle(500);
        return c;
    }

    /** The fragments added to MainActivity (support-v4 r7 has no getFragments()). */
    @SuppressWarnings("unchecked")
    private static List<Fragment> added(MainActivity main) {
        // mAdded is a private field of the FragmentManager implementation. It lists the added
        // fragments, hidden ones included.
        try {
            Object fm = main.getSupportFragmentManager();
            java.lang.reflect.Field f = fm.getClass().getDeclaredField("mAdded");
            f.setAccessible(true);
            return (List<Fragment>) f.get(fm);
        } catch (ReflectiveOperationException e) {
            // A reflection failure becomes a test failure instead of a silently skipped check.
            throw new AssertionError(e);
        }
    }

    private static Fragment shown(MainActivity main) {
        Fragment found = null;
        for (Fragment f : added(main)) {
            // Null slots are skipped, and the assertion fails as soon as a second unhidden
            // fragment appears.
            if (f != null && !f.isHidden()) {
                assertTrue("only one tab is shown", found == null);
                found = f;
            }
        }
        // Returns null when no fragment is visible; the isInstance checks in the callers then
        // fail.
        return found;
    }

    @Test
    public void eachTabShowsItsFragmentAndPostsItsEvent() {
        MainActivity main = start(new Intent()).get();
        // The three arrays run in parallel: index i gives the tab button, the fragment class it
        // must show, and the expected event name. A null name means no event at all, as for the
        // user tab.
        int[] tabs = {R.id.ib_tab_market, R.id.ib_tab_individual, R.id.ib_tab_portfolio, R.id.ib_tab_user, R.id.ib_tab_home};
        Class<?>[] fragments = {HomeMarketFragment.class, HomeIndividualFragment.class, HomePortfolioFragment.class,
                HomeReadingsFragment.class, HomePageFragment.class};
        // Example: clicking ib_tab_portfolio must show HomePortfolioFragment and leave events
        // exactly "portfolio".
        String[] expected = {"market", "individual", "portfolio", null, "home"};
        for (int i = 0; i < tabs.length; i++) {
            events.clear();
            main.findViewById(tabs[i]).performClick();
            TestSupport.settle(100);
            assertTrue(fragments[i].getSimpleName(), fragments[i].isInstance(shown(main)));
            assertTrue(main.findViewById(tabs[i]).isSelected());
            if (expected[i] == null) {
                assertTrue(events.toString(), events.isEmpty());
            } else {
                // Joining catches both a missing event and a duplicate; "home,home" would fail.
                assertEquals(expected[i], String.join(",", events));
            }
        }
        // A fragment made once is shown again, not made anew.
        assertEquals(5, added(main).size());
    }

    @Test
    public void tabExtrasPickTheTab() {
        // REQUEST_TAB in the launch intent selects the starting tab directly.
        MainActivity byRequest = start(new Intent().putExtra(MainActivity.REQUEST_TAB, MainActivity.TAB_PORTFOLIO)).get();
        assertEquals(MainActivity.TAB_PORTFOLIO, byRequest.getCurrentTab());
        assertTrue(shown(byRequest) instanceof HomePortfolioFragment);

        // A push opens PusherActivity, which hands the tab on as the string extra foragname.
        ActivityController<PusherActivity> pusher = Robolectric.buildActivity(PusherActivity.class,
                new Intent().putExtra(MainActivity.INTENT_FRAGMENT_INDEX, "2")).setup();
        started.add(pusher);
        // PusherActivity only relays: it is already finishing once setup returns.
        assertTrue(pusher.get().isFinishing());
        // Takes the relayed intent, so MainActivity starts with exactly the extras PusherActivity
        // put on it.
        Intent next = shadowOf(pusher.get()).getNextStartedActivity();
        ActivityController<MainActivity> pushed = start(next);
        MainActivity byPush = pushed.get();
        // INTENT_FRAGMENT_INDEX "2" from the push lands on TAB_INDIVIDUAL.
        assertEquals(MainActivity.TAB_INDIVIDUAL, byPush.getCurrentTab());
        assertTrue(shown(byPush) instanceof HomeIndividualFragment);

        // A running MainActivity brought back with REQUEST_TAB switches there (home without it).
        pushed.newIntent(new Intent().putExtra(MainActivity.REQUEST_TAB, MainActivity.TAB_MARKET));
        // newIntent on the live activity changes its current tab without creating a new activity.
        assertEquals(MainActivity.TAB_MARKET, byPush.getCurrentTab());
        pushed.newIntent(new Intent());
        assertEquals(MainActivity.TAB_HOME, byPush.getCurrentTab());

        // A push to the running app: PusherActivity's intent keeps the tab its event switched to.
        ActivityController<PusherActivity> again = Robolectric.buildActivity(PusherActivity.class,
                new Intent().putExtra(MainActivity.INTENT_FRAGMENT_INDEX, "3")).setup();
        started.add(again);
        // A second push with index "3" switches the running activity to TAB_PORTFOLIO.
        pushed.newIntent(shadowOf(again.get()).getNextStartedActivity());
        assertEquals(MainActivity.TAB_PORTFOLIO, byPush.getCurrentTab());
    }

    @Test
    public void backTwiceQuits() {
        MainActivity main = start(new Intent()).get();
        // The back key goes straight to onKeyDown rather than through key dispatch.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The first press only shows the exit hint toast and leaves the activity running.
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The second press finishes the activity and kills the process. ShadowProcess records the
        // kill instead of ending the test JVM.
        assertTrue(main.isFinishing());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }
}
