/*
 * Checks that the system settings screen and NetState agree. A bus listener records each
 * EventRefreshChangeTime while the test opens settings from the user center, checks the default
 * marks, switches to a mobile network and picks 30 s for mobile and off for Wi-Fi. The recorded
 * timers, the check marks, NetState.getRefreshTimer on each network and a reopened settings screen
 * must all match those choices.
 */
package com.caltafen.android.user;

import android.net.ConnectivityManager;
import android.view.View;

import com.caltafen.android.R;
import com.caltafen.android.TestSupport;
import com.caltafen.android.bus.BusProvider;
import com.caltafen.android.bus.event.EventRefreshChangeTime;
import com.caltafen.android.constant.state.NetState;
import com.caltafen.android.ui.activity.SysSetActivity;
import com.caltafen.android.ui.activity.UserCenterActivity;
import com.squareup.otto.Subscribe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.caltafen.android.user.UserScreens.follow;
import static com.caltafen.android.user.UserScreens.tap;
import static org.junit.Assert.assertEquals;

/** U7: the refresh interval chosen in the system settings is the one NetState gives on that network. */
@RunWith(RobolectricTestRunner.class)
public class SysSetTest extends UserScreens {

    /**
     * JUnit builds a fresh test instance per test method, so this list starts empty in each test.
     */
    private final List<Long> timers = new ArrayList<>();

    /**
     * A non-static inner class, so its handler can append to the enclosing test's timers.
     */
    public class Timers {
        @Subscribe
        public void changed(EventRefreshChangeTime e) {
            timers.add(e.getTimer());
        }
    }

    @Test
    public void chosenIntervalsReachNetState() {
        Timers listener = new Timers();
        BusProvider.getInstance().register(listener);
        UserCenterActivity center = UserScreens.userCenter();
        tap(center, R.id.user_item_setting);
        SysSetActivity settings = follow(center, SysSetActivity.class);
        // the defaults NetState wrote on start: mobile off, Wi-Fi 5 s
        assertEquals(View.VISIBLE, settings.findViewById(R.id.sys_set_mobile_off_check).getVisibility());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.sys_set_wifi_5s_check).getVisibility());

        // Mobile is made the current network before choosing, so both taps re-time with the mobile
        // interval. The 30 s choice gives 30000, and the Wi-Fi-off tap still reports the mobile
        // 30000 rather than 0.
        TestSupport.onNetwork(settings, ConnectivityManager.TYPE_MOBILE);
        tap(settings, R.id.sys_set_3g_30s_layout);
        tap(settings, R.id.sys_set_wifi_off_layout);
        // The listener is unregistered before timers is checked, so no later event can change the
        // list.
        BusProvider.getInstance().unregister(listener);
        // each choice re-times the open tabs at once with the interval of the current network
        assertEquals(Arrays.asList(30000L, 30000L), timers);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.sys_set_3g_30s_check).getVisibility());
        assertEquals(View.INVISIBLE, settings.findViewById(R.id.sys_set_mobile_off_check).getVisibility());

        TestSupport.onNetwork(settings, ConnectivityManager.TYPE_MOBILE);
        // Mobile reads back 30000 ms and Wi-Fi reads back 0 (off), so each network keeps its own
        // stored choice.
        assertEquals(30000, NetState.getRefreshTimer(settings));
        TestSupport.onNetwork(settings, ConnectivityManager.TYPE_WIFI);
        assertEquals(0, NetState.getRefreshTimer(settings));

        // the screen shows the stored choice again
        tap(center, R.id.user_item_setting);
        SysSetActivity again = follow(center, SysSetActivity.class);
        assertEquals(View.VISIBLE, again.findViewById(R.id.sys_set_3g_30s_check).getVisibility());
        assertEquals(View.VISIBLE, again.findViewById(R.id.sys_set_wifi_off_check).getVisibility());
    }
}
