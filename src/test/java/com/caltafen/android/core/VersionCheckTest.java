/*
 * Checks MainActivity's start-up version query and the upgrade offer that follows it. The stub
 * server answers /app/config/info from version.json, and the test reads that same file to know the
 * title, text and apk name expected. Upgrade dialogs are picked out of the dialogs Robolectric
 * recorded as shown by their CustomAppleDialog type. Counting them after a second start therefore
 * shows whether the offer was made again.
 */
package com.caltafen.android.core;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.caltafen.android.R;
import com.caltafen.android.TestSupport;
import com.caltafen.android.constant.GlobalConfig;
import com.caltafen.android.ui.activity.MainActivity;
import com.caltafen.android.ui.widget.CustomAppleDialog;
import com.caltafen.stub.StubServer;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** S3: on start MainActivity asks /app/config/info and offers the upgrade once. */
@RunWith(RobolectricTestRunner.class)
public class VersionCheckTest {
    /**
     * Every MainActivity built here; tearDown destroys those not already destroyed.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();
    private StubServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : started) {
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
        }
    }

    private MainActivity startMain() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        started.add(c);
        return c.get();
    }

    private static List<Dialog> upgradeDialogs() {
        List<Dialog> found = new ArrayList<>();
        // getShownDialogs keeps dialogs that have since been dismissed, so the count later does
        // not drop when the offer is declined.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof CustomAppleDialog) found.add(d);
        }
        return found;
    }

    @Test
    public void olderVersionGetsTheUpgradeDialogOnce() {
        // The android section of the stub's version.json, the reply the app is expected to act on.
        JsonObject conf = StubServer.data("version.json").getAsJsonObject().getAsJsonObject("android");
        int before = server.requests("/app/config/info").size();
        startMain();
        TestSupport.waitFor(() -> upgradeDialogs().size() == 1);

        List<StubServer.Req> asked = server.requests("/app/config/info");
        StubServer.Req req = asked.get(asked.size() - 1);
        // Exactly one new request since the count was taken, so the app asked once on start.
        assertEquals(before + 1, asked.size());
        // The query carries an app_type and the app's own version.
        assertEquals("1", req.get("app_type"));
        assertEquals("3.0", req.get("app_version"));

        Dialog dialog = upgradeDialogs().get(0);
        assertTrue(dialog.isShowing());
        // The reply's upgrade level is kept in the static GlobalConfig.upgrade, and
        // checkNeedUpgrade agrees with it.
        assertEquals(2, GlobalConfig.upgrade);
        assertTrue(GlobalConfig.checkNeedUpgrade());
        // Only the suffix is compared, so any prefix before the apk name is allowed.
        assertTrue(GlobalConfig.latest_apk_url.endsWith(conf.get("apk_name").getAsString()));
        assertEquals(conf.get("upgrade_title").getAsString(),
                ((TextView) dialog.findViewById(R.id.title_txt)).getText().toString());
        assertEquals(conf.get("upgrade_text").getAsString(),
                ((TextView) dialog.findViewById(R.id.message_txt)).getText().toString());

        // The optional upgrade can be declined.
        dialog.findViewById(R.id.negativeButton).performClick();
        TestSupport.settle(100);
        assertFalse(dialog.isShowing());

        // Main started again in the same run asks again but does not offer the upgrade again.
        startMain();
        // Waits for the second query, then gives any dialog time to appear before counting.
        TestSupport.waitFor(() -> server.requests("/app/config/info").size() >= before + 2);
        TestSupport.settle(500);
        // Still one: the second start asked the server again but showed no new upgrade dialog.
        assertEquals(1, upgradeDialogs().size());
    }
}
