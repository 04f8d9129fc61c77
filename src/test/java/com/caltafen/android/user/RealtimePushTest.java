/*
 * Opens the realtime push settings from the user center against settings the stub API keeps per
 * device id. The first test toggles the third setting on, checks the stored status, reopens the
 * screen to see the kept state and toggles it back off. The second test serves only two settings
 * for this device, expects the rows to stay blank and a tap to send no update, and removes the
 * override in a finally block so later tests get the default settings.
 */
package com.caltafen.android.user;

import com.caltafen.android.R;
import com.caltafen.android.TestSupport;
import com.caltafen.android.ui.activity.RealtimePushActivity;
import com.caltafen.android.ui.activity.UserCenterActivity;
import com.caltafen.android.ui.view.SingleSwitchImageView;
import com.caltafen.library.utils.device.DeviceInfo;
import com.caltafen.stub.UserApi;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.caltafen.android.user.UserScreens.follow;
import static com.caltafen.android.user.UserScreens.tap;
import static com.caltafen.android.user.UserScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** U8: realtime push settings load per device and a toggle is kept by the server. */
@RunWith(RobolectricTestRunner.class)
public class RealtimePushTest extends UserScreens {

    private static RealtimePushActivity open(UserCenterActivity center) {
        tap(center, R.id.user_item_update_realtime);
        RealtimePushActivity push = follow(center, RealtimePushActivity.class);
        // A non-empty third title shows the settings reply has been applied, so reads after open
        // see loaded switches.
        TestSupport.waitFor(() -> !text(push, R.id.tvThirdTitle).isEmpty());
        return push;
    }

    private static boolean on(RealtimePushActivity push, int id) {
        // Reads the switch's own status rather than an image or a stored value.
        return ((SingleSwitchImageView) push.findViewById(id)).getSwitchStatus();
    }

    @Test
    public void togglesASettingForThisDevice() {
        UserCenterActivity center = UserScreens.userCenter();
        RealtimePushActivity push = open(center);
        assertEquals("龙虎榜更新提醒", text(push, R.id.tvThirdTitle));
        assertTrue(on(push, R.id.ssFirstImage));
        assertFalse(on(push, R.id.ssThirdImage));

        tap(push, R.id.llThirdLayout);
        TestSupport.waitFor(() -> on(push, R.id.ssThirdImage));
        String device = DeviceInfo.getDeviceId(push);
        // Index 2 is the third setting in the stub's list for this device. Its status string
        // becomes "1" once the toggle is kept.
        assertEquals("1", UserApi.PUSH.get(device).get(2).get("status"));

        // A second screen reloads from the server, so its switch shows the stored status rather
        // than the first screen's state.
        RealtimePushActivity again = open(center);
        assertTrue(on(again, R.id.ssThirdImage));
        tap(again, R.id.llThirdLayout);
        TestSupport.waitFor(() -> !on(again, R.id.ssThirdImage));
        assertEquals("0", UserApi.PUSH.get(device).get(2).get("status"));
    }

    @Test
    public void fewerThanThreeSettingsLeaveTheRowsInert() {
        UserCenterActivity center = UserScreens.userCenter();
        String device = DeviceInfo.getDeviceId(center);
        // Only two settings are served, so the screen has no third row to fill.
        UserApi.PUSH.put(device, List.of(Map.of("setting_id", "1", "desc", "自选股异动提醒", "status", "1"),
                Map.of("setting_id", "2", "desc", "策略选股提醒", "status", "1")));
        try {
            tap(center, R.id.user_item_update_realtime);
            RealtimePushActivity push = follow(center, RealtimePushActivity.class);
            // No view changes here to wait on, so the test waits for the request and then one
            // second of wall-clock time for the reply to be handled.
            TestSupport.waitFor(() -> !server.requests("/app/setting/getpushsetting").isEmpty());
            long replied = System.currentTimeMillis() + 1000;
            TestSupport.waitFor(() -> System.currentTimeMillis() > replied);
            // The first row stays blank even though a first setting exists.
            assertEquals("", text(push, R.id.tvFirstTitle));
            tap(push, R.id.llFirstLayout);
            TestSupport.settle(300);
            // Checked after settling, so a tap on the blank row sends no update request.
            assertTrue(server.requests("/app/setting/setpushsetting").isEmpty());
        } finally {
            // Removing the override in finally lets later tests see the stub's default settings
            // even if an assertion fails.
            UserApi.PUSH.remove(device);
        }
    }
}
