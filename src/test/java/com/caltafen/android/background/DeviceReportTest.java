/*
 * Checks the device report the app sends after logins, against the records the server keeps in
 * InfraApi.DEVICES under the id from DeviceInfo. The app's own record of whether and for which
 * version it reported lives in UserState. setUp removes both for this device, so every test begins
 * unreported. tearDown logs out. logInAs does what the login callback does: it stores the login,
 * then sends either a full report to /app/savedevice or only the user to /app/upddeviceuser. Which
 * one depends on UserState's flag.
 */
package com.caltafen.android.background;

import android.app.Application;

import com.caltafen.android.QuApplication;
import com.caltafen.android.TestSupport;
import com.caltafen.android.constant.GlobalConfig;
import com.caltafen.android.constant.state.UserState;
import com.caltafen.android.entity.LoginResponse;
import com.caltafen.android.service.DeviceReport;
import com.caltafen.library.utils.device.DeviceInfo;
import com.caltafen.stub.InfraApi;
import com.caltafen.stub.StubServer;
import com.caltafen.stub.UserApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** S7: after a login the device is reported once, later logins only name its user. */
@RunWith(RobolectricTestRunner.class)
public class DeviceReportTest {
    private Application app;
    private StubServer server;
    private String device;

    @Before
    public void setUp() {
        server = TestSupport.server();
        app = RuntimeEnvironment.getApplication();
        device = DeviceInfo.getDeviceId(app);
        InfraApi.DEVICES.remove(device);
        UserState.getInstance(app).clearDeviceInfoReport(app);
    }

    @After
    public void tearDown() {
        QuApplication.instance().setUserLogout();
    }

    /** Logs in as LoginSuccessCallback does, then reports the device as it does. */
    private void logInAs(String userId) {
        String token = "t" + userId;
        // The token, "t" plus the id (for example "t101"), is mapped to its user in UserApi.TOKENS
        // before the app uses it.
        UserApi.TOKENS.put(token, userId);
        LoginResponse login = new LoginResponse();
        login.setWeb_qtstr(token);
        login.setUser_id(userId);
        login.setUinfo_mobile("13800000000");
        QuApplication.instance().setUserLogin(login);
        DeviceReport report = new DeviceReport(app);
        // The stored flag picks the call: a clear flag sends the full report, a set one only the
        // user update.
        if (QuApplication.instance().getUserState().isDeviceInfoReported()) {
            report.updateDeviceUser();
        } else {
            report.reportDeviceInfo();
        }
    }

    @Test
    public void loginReportsTheDeviceThenNamesItsUser() {
        // Count of save requests so far, used to prove that the second login adds none.
        int saved = server.requests("/app/savedevice").size();
        logInAs("101");
        // Waits until the app marks the device as reported, then reads what the server kept for
        // it.
        TestSupport.waitFor(() -> UserState.getInstance(app).isDeviceInfoReported());
        Map<String, String> kept = InfraApi.DEVICES.get(device);
        assertNotNull(kept);
        assertEquals("1", kept.get("app_type"));
        assertEquals(GlobalConfig.app_version, kept.get("app_version"));
        assertEquals(DeviceInfo.getBrand(), kept.get("device_brand"));
        assertTrue(kept.get("ext"), kept.get("ext").contains(device));
        assertEquals("101", kept.get("user_id"));

        // The next login only tells the server the device's new user.
        int updates = server.requests("/app/upddeviceuser").size();
        // The flag stays set across the logout, so the next logInAs takes the update path.
        QuApplication.instance().setUserLogout();
        logInAs("102");
        // Both waits are needed: the first sees the update request arrive, the second that the
        // server's record now names user 102.
        TestSupport.waitFor(() -> server.requests("/app/upddeviceuser").size() == updates + 1);
        TestSupport.waitFor(() -> "102".equals(InfraApi.DEVICES.get(device).get("user_id")));
        // Still only one save in total: the update never sent the full report again.
        assertEquals(saved + 1, server.requests("/app/savedevice").size());
        assertTrue(UserState.getInstance(app).isDeviceInfoReported());
    }

    @Test
    public void deviceUnknownToTheServerIsReportedAgain() {
        logInAs("103");
        TestSupport.waitFor(() -> UserState.getInstance(app).isDeviceInfoReported());
        // The server lost the device: the user update fails and the report is to be made again.
        InfraApi.DEVICES.remove(device);
        QuApplication.instance().setUserLogout();
        logInAs("104");
        // The failed update must clear the flag, so the next login takes the full-report path
        // again.
        TestSupport.waitFor(() -> !UserState.getInstance(app).isDeviceInfoReported());
        // Logging in again as 104 now sends the full report, which recreates the server's record.
        logInAs("104");
        TestSupport.waitFor(() -> UserState.getInstance(app).isDeviceInfoReported());
        assertEquals("104", InfraApi.DEVICES.get(device).get("user_id"));
    }

    @Test
    public void startSendsANewAppVersion() {
        logInAs("105");
        TestSupport.waitFor(() -> UserState.getInstance(app).isDeviceInfoReported());
        // the stored report and the server's are for an earlier version
        UserState.getInstance(app).updateDeviceInfoReport(app, System.currentTimeMillis(), "0.9");
        InfraApi.DEVICES.get(device).put("app_version", "0.9");
        ((QuApplication) app).onCreate();
        // Calling onCreate again acts as a fresh start; the wait ends once the stored report is
        // for the current version.
        TestSupport.waitFor(() -> UserState.getInstance(app).isCurrentVersionReported());
        assertEquals(GlobalConfig.app_version, InfraApi.DEVICES.get(device).get("app_version"));
    }
}
