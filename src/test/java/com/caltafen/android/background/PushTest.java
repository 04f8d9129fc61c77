/*
 * Tests the app's push handling without the push service itself. The tests build the intents that
 * service would send and find the one receiver the manifest declares for each. They create that
 * receiver by reflection and call onReceive, then look at the activity the application was asked
 * to start. Clicked messages are routed by their type field: to the stock detail screen with
 * parallel comma lists of codes and names, to the web view, or to Main's portfolio tab, while an
 * unknown type opens nothing. Other tests check that three other push actions resolve to
 * HwMessageReceiver and that the alias follows login and logout. The last checks that a failed
 * register result reaches the error reports.
 */
package com.caltafen.android.background;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.caltafen.android.QuApplication;
import com.caltafen.android.TestSupport;
import com.caltafen.android.entity.LoginResponse;
import com.caltafen.android.entity.stock.StockBase;
import com.caltafen.android.service.huawei.HwMessageReceiver;
import com.caltafen.android.ui.activity.MainActivity;
import com.caltafen.android.ui.activity.WebviewActivity;
import com.caltafen.android.ui.activity.stock.StockDetailActivity;
import com.caltafen.library.utils.device.DeviceInfo;
import com.caltafen.stub.InfraApi;
import com.xiaomi.mipush.sdk.MiPushClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** S4: the Xiaomi receiver routes a clicked push by its type; PushUtil registers and keeps the alias. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private Application app;
    /**
     * Set only by the test that builds Main, so tearDown can destroy it.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() {
        TestSupport.server();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        if (main != null && !main.get().isDestroyed()) main.pause().stop().destroy();
    }

    /** What the push service sends the app when the user taps a notification. */
    private Intent clicked(String... fields) {
        // Setting the package keeps queryBroadcastReceivers to receivers of this app that are
        // declared for the action.
        Intent push = new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE").setPackage(app.getPackageName());
        push.putExtra("kind", "clicked");
        // Extras come in key/value pairs: ("type", "stock_list") adds type=stock_list, so fields
        // must have an even length.
        for (int i = 0; i < fields.length; i += 2) push.putExtra(fields[i], fields[i + 1]);
        return push;
    }

    /** Hands the push to the receiver the manifest declares for it, as the push service does. */
    private void push(Intent push) throws Exception {
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(push, 0);
        // Exactly one receiver must match, which also checks that the manifest routes the action
        // to a single class.
        assertEquals(1, receivers.size());
        ((BroadcastReceiver) Class.forName(receivers.get(0).activityInfo.name).newInstance()).onReceive(app, push);
        // Settling runs the work the receiver posted to the main looper before any result is read.
        TestSupport.settle(10);
    }

    private Intent deliver(Intent push) throws Exception {
        // Clearing first means the returned intent can only come from this push; null means
        // nothing was started.
        shadowOf(app).clearNextStartedActivities();
        push(push);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void stockDetailPushOpensTheStocks() throws Exception {
        // Ids and titles are parallel comma lists, so index 1 pairs 000001 with Beta, and the
        // start index is 0.
        Intent opened = deliver(clicked("type", "stock_detail", "id", "600519,000001", "title", "Alpha,Beta"));
        assertNotNull(opened);
        assertEquals(StockDetailActivity.class.getName(), opened.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        List<StockBase> stocks = (List<StockBase>) opened.getSerializableExtra(StockDetailActivity.STOCK_LIST);
        assertEquals(2, stocks.size());
        assertEquals("000001", stocks.get(1).code);
        assertEquals("Beta", stocks.get(1).name);
        assertEquals(0, opened.getIntExtra("STOCK_INDEX", -1));
        assertTrue(opened.getBooleanExtra(StockDetailActivity.PUSH_ACTIVITY, false));
    }

    @Test
    public void pushTypesRouteToTheirScreens() throws Exception {
        for (String type : new String[]{"hugutong", "zhangdiefu"}) {
            // Both types open the web view with the push's url and title; NEW_TASK is required
            // because the start comes from the application, not from an activity.
            Intent web = deliver(clicked("type", type, "url", "http://127.0.0.1/a.html", "title", "News"));
            assertEquals(WebviewActivity.class.getName(), web.getComponent().getClassName());
            assertEquals("http://127.0.0.1/a.html", web.getStringExtra("url"));
            assertEquals("News", web.getStringExtra("title"));
            assertTrue((web.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        }

        // The watch-list push opens Main on the portfolio tab.
        Intent list = deliver(clicked("type", "stock_list"));
        assertEquals(MainActivity.class.getName(), list.getComponent().getClassName());
        // Main is built from the push's intent, so its extras decide the tab it shows.
        main = Robolectric.buildActivity(MainActivity.class, list).setup();
        TestSupport.settle(500);
        assertEquals(MainActivity.TAB_PORTFOLIO, main.get().getCurrentTab());

        // An unknown type opens nothing.
        assertEquals(null, deliver(clicked("type", "other")));
    }

    @Test
    public void huaweiBroadcastsReachTheirReceiver() throws Exception {
        // Each action must resolve to the same receiver, and onReceive with no extras must return
        // without throwing.
        for (String action : new String[]{"RECEIVE", "REGISTRATION", "CLICK"}) {
            Intent push = new Intent("com.huawei.android.push.intent." + action).setPackage(app.getPackageName());
            push(push);
            assertEquals(HwMessageReceiver.class.getName(),
                    app.getPackageManager().queryBroadcastReceivers(push, 0).get(0).activityInfo.name);
        }
    }

    @Test
    public void startRegistersAndTheAliasFollowsTheLogin() {
        // QuApplication's start registered with the push service; the register result set the alias.
        TestSupport.settle(10);
        String device = DeviceInfo.getDeviceId(app);
        // The alias is the device id from DeviceInfo, and it is the only alias.
        assertEquals(Collections.singletonList(device), MiPushClient.getAllAlias(app));

        QuApplication.instance().setUserLogout();
        TestSupport.settle(10);
        // Logout must remove the alias.
        assertTrue(MiPushClient.getAllAlias(app).isEmpty());

        LoginResponse login = new LoginResponse();
        login.setWeb_qtstr("token");
        login.setUser_id("7");
        login.setUinfo_mobile("13800000000");
        QuApplication.instance().setUserLogin(login);
        TestSupport.settle(10);
        // Login sets the device id as the alias again, not the user id.
        assertEquals(Collections.singletonList(device), MiPushClient.getAllAlias(app));
        // Logging out leaves no user behind for later tests.
        QuApplication.instance().setUserLogout();
    }

    @Test
    public void failedRegistrationIsReported() throws Exception {
        int before = InfraApi.ERRORS.size();
        // A result for the register command with a result code the receiver reports as a failure.
        Intent result = new Intent("com.xiaomi.mipush.COMMAND_RESULT").setPackage(app.getPackageName());
        result.putExtra("command", "register");
        result.putExtra("result_code", 70000001L);
        push(result);
        TestSupport.waitFor(() -> InfraApi.ERRORS.size() > before);
        Map<String, String> report = new ArrayList<>(InfraApi.ERRORS).get(before);
        assertTrue(report.get("err_info"), report.get("err_info").contains("Xiaomi push register failed"));
        // ext begins with the device id, so the report can be traced to this device.
        assertTrue(report.get("ext"), report.get("ext").startsWith("device id : " + DeviceInfo.getDeviceId(app) + ","));
        assertEquals(DeviceInfo.getDeviceId(app), report.get("device_id"));
    }
}
