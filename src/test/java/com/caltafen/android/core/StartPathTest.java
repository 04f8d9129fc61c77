/*
 * Follows the launch path from SplashActivity, either through GuidePageActivity or straight to
 * MainActivity, depending on the SHOW_GUIDE_PAGE preference. Each step takes the intent the
 * finishing activity started and builds the next activity from it, so extras pass on as in real
 * use. runSplash and pageButton are static and package-visible, so other tests in the package can
 * reuse them.
 */
package com.caltafen.android.core;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.caltafen.android.R;
import com.caltafen.android.TestSupport;
import com.caltafen.android.ui.activity.GuidePageActivity;
import com.caltafen.android.ui.activity.MainActivity;
import com.caltafen.android.ui.activity.SplashActivity;
import com.caltafen.android.ui.fragment.HomePageFragment;
import com.caltafen.library.utils.PreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** S1: the launcher activity leads through the guide pages (first run only) to MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

    @Before
    public void setUp() {
        // Obtains the stub server before any activity starts.
        TestSupport.server();
    }

    /** Runs the splash screen until its logo has faded in and returns the activity it started. */
    static Intent runSplash() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Time allowed for the fade; the splash must have finished by the end of it.
        TestSupport.settle(2500);
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    /** The start button of a guide page, found under the tag the pager adapter gives its pages. */
    static View pageButton(FragmentActivity activity, int page) {
        Fragment f = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.guide_viewpager + ":" + page);
        assertNotNull("guide page " + page, f);
        // getView is non-null only once the page fragment has been created, which is why page 4 is
        // made current before it is read.
        return f.getView().findViewById(R.id.guide_page_button);
    }

    @Test
    public void firstRunGoesThroughTheGuideToMain() {
        Intent next = runSplash();
        assertEquals(GuidePageActivity.class.getName(), next.getComponent().getClassName());

        GuidePageActivity guide = Robolectric.buildActivity(GuidePageActivity.class, next).setup().get();
        ViewPager pager = (ViewPager) guide.findViewById(R.id.guide_viewpager);
        // Five guide pages; the first one shows no start button.
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(View.GONE, pageButton(guide, 0).getVisibility());
        // Jumping to the last page makes the pager create it, so pageButton can find it after the
        // settle.
        pager.setCurrentItem(4);
        TestSupport.settle(500);
        View start = pageButton(guide, 4);
        assertEquals(View.VISIBLE, start.getVisibility());
        start.performClick();
        assertTrue(guide.isFinishing());
        // The default is true, so a missing key would also fail this check; clicking start must
        // have written false.
        assertFalse(PreferencesUtils.getBoolean(SplashActivity.SHOW_GUIDE_PAGE, true));

        Intent toMain = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        TestSupport.settle(500);
        // Arriving from the guide opens on the home tab, with its button selected and
        // HomePageFragment in the content container.
        assertEquals(MainActivity.TAB_HOME, main.getCurrentTab());
        assertTrue(main.findViewById(R.id.ib_tab_home).isSelected());
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.content);
        assertNotNull(home);
        assertTrue(home instanceof HomePageFragment);
    }

    @Test
    public void laterRunsSkipTheGuide() {
        // Set before the splash runs, so the splash treats the guide as already seen.
        PreferencesUtils.setBoolean(SplashActivity.SHOW_GUIDE_PAGE, false);
        Intent next = runSplash();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
