/*
 * Checks that a connectivity broadcast makes the app post an EventRefreshChangeTime on the Otto
 * bus, carrying the interval stored for the new network type. A Timers subscriber, registered in
 * setUp and removed in tearDown, appends each event's timer to a list. The test stores 15000 for
 * Wi-Fi and 30000 for mobile, then switches to mobile, Wi-Fi and no network in turn, and expects
 * one timer per switch in that order.
 */
package com.caltafen.android.background;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.caltafen.android.TestSupport;
import com.caltafen.android.bus.BusProvider;
import com.caltafen.android.bus.event.EventRefreshChangeTime;
import com.squareup.otto.Subscribe;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** S5: a connectivity change re-times the tabs with the interval set for the network type. */
@RunWith(RobolectricTestRunner.class)
public class NetStateTest {
    private final List<Long> timers = new ArrayList<>();
    private Application app;

    public class Timers {
        @Subscribe
        public void changed(EventRefreshChangeTime e) {
            timers.add(e.getTimer());
        }
    }

    private final Timers listener = new Timers();

    @Before
    public void setUp() {
        TestSupport.server();
        app = RuntimeEnvironment.getApplication();
        BusProvider.getInstance().register(listener);
    }

    @After
    public void tearDown() {
        BusProvider.getInstance().unregister(listener);
    }

    /** The system's broadcast after the active network became the given type (-1: none). */
    private void switchTo(int type) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null active network info stands for no connection at all.
        shadowOf(cm).setActiveNetworkInfo(type < 0 ? null : ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
        // Setting the network info alone sends nothing, so the broadcast the system would send
        // follows it.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Settling lets the receiver and the bus post run on the main looper before the next
        // switch.
        TestSupport.settle(10);
    }

    @Test
    public void intervalFollowsTheSettingOfTheNetworkType() {
        // The keys the system settings screen stores its choices under.
        app.getSharedPreferences("SP_SETTINGS_NET_STATUS", Context.MODE_PRIVATE).edit()
                .putLong("SP_WIFI_STATUS", 15000).putLong("SP_MOBILE_STATUS", 30000).commit();
        switchTo(ConnectivityManager.TYPE_MOBILE);
        switchTo(ConnectivityManager.TYPE_WIFI);
        switchTo(-1);
        // 30000 for mobile, 15000 for Wi-Fi and 0 with no network, in switch order.
        assertEquals(Arrays.asList(30000L, 15000L, 0L), timers);
    }
}
