/*
 * Covers the user center screen reached from the home page. rowsOpenTheirScreens taps rows and
 * reads the intent each one started. sharesToWeChat drives the share dialog twice and inspects the
 * requests collected in IWXAPI.SENT. offersTheUpdateTheServerReports waits for the version check
 * that MainActivity makes on start, then reads the upgrade row and the dialog its tap shows.
 */
package com.caltafen.android.user;

import android.app.Dialog;
import android.content.Intent;

import com.caltafen.android.R;
import com.caltafen.android.TestSupport;
import com.caltafen.android.constant.GlobalConfig;
import com.caltafen.android.ui.activity.AboutUsActivity;
import com.caltafen.android.ui.activity.FeedbackActivity;
import com.caltafen.android.ui.activity.LoginActivity;
import com.caltafen.android.ui.activity.MainActivity;
import com.caltafen.android.ui.activity.RealtimePushActivity;
import com.caltafen.android.ui.activity.SysSetActivity;
import com.caltafen.android.ui.activity.UserCenterActivity;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.openapi.IWXAPI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.caltafen.android.user.UserScreens.tap;
import static com.caltafen.android.user.UserScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** U5: the user center hub: its rows open their screens, it dials the service line, shares to WeChat, offers the update. */
@RunWith(RobolectricTestRunner.class)
public class UserCenterTest extends UserScreens {

    /**
     * getNextStartedActivity removes the intent it returns, so each call sees only the activity
     * started by this tap. A row that starts nothing yields null, and the call chain then throws.
     */
    private static String opened(UserCenterActivity center, int row) {
        tap(center, row);
        return shadowOf(center).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void rowsOpenTheirScreens() {
        UserCenterActivity center = UserScreens.userCenter();
        assertEquals(SysSetActivity.class.getName(), opened(center, R.id.user_item_setting));
        assertEquals(RealtimePushActivity.class.getName(), opened(center, R.id.user_item_update_realtime));
        assertEquals(AboutUsActivity.class.getName(), opened(center, R.id.user_item_recommand));
        assertEquals(FeedbackActivity.class.getName(), opened(center, R.id.user_item_feedback));
        // the collected strategies need a login first
        tap(center, R.id.user_item_strategy);
        Intent login = shadowOf(center).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The extra is read with a default of 0, so a value of 1 proves the strategy row set
        // WAIT_RESULT on the login intent.
        assertEquals(1, login.getIntExtra("WAIT_RESULT", 0));

        tap(center, R.id.user_item_about);
        Intent call = shadowOf(center).getNextStartedActivity();
        // ACTION_CALL means the row places the call rather than opening the dialer with the
        // number.
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4000000000", call.getDataString());
    }

    @Test
    public void sharesToWeChat() {
        UserCenterActivity center = UserScreens.userCenter();
        // SENT is static and shared by all tests, so it is emptied first for the count of two
        // below to hold.
        IWXAPI.SENT.clear();
        tap(center, R.id.user_item_refresh_data);
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        tap(share.findViewById(R.id.btn_user_center_share_session));
        // Choosing a target closes the dialog.
        assertFalse(share.isShowing());
        tap(center, R.id.user_item_refresh_data);
        tap(share.findViewById(R.id.btn_user_center_share_timeline));

        assertEquals(2, IWXAPI.SENT.size());
        SendMessageToWX.Req session = IWXAPI.SENT.get(0);
        SendMessageToWX.Req timeline = IWXAPI.SENT.get(1);
        assertEquals(SendMessageToWX.Req.WXSceneSession, session.scene);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, timeline.scene);
        assertEquals(session.message.title, timeline.message.title);
        assertEquals(session.message.description, timeline.message.description);
        // Both scenes carry the same title and description, and the title differs from the
        // description, so the two fields were not filled from one string.
        assertNotEquals(session.message.title, timeline.message.description);
        assertTrue(session.message.thumbData.length > 0);
    }

    @Test
    public void offersTheUpdateTheServerReports() {
        // MainActivity asks the server for the version on start (S3)
        MainActivity main = UserScreens.start(MainActivity.class, new Intent());
        // checkNeedUpgrade turning true marks the version answer as arrived. Reading the subtitle
        // before that could find it without the version.
        TestSupport.waitFor(GlobalConfig::checkNeedUpgrade);
        UserCenterActivity center = UserScreens.userCenter(main);
        // If the server reported 2.0, the subtitle must read "新版本:2.0可用 ", trailing space
        // included.
        assertEquals("新版本:" + GlobalConfig.latest_android_version + "可用 ", text(center, R.id.user_item_upgrade_subtitle));
        // The latest dialog is captured before the tap, so the check proves the upgrade row showed
        // a new dialog rather than finding an older one still current.
        Dialog before = ShadowDialog.getLatestDialog();
        tap(center, R.id.user_item_upgradeapk);
        Dialog update = ShadowDialog.getLatestDialog();
        assertNotSame(before, update);
        assertTrue(update.isShowing());
    }
}
