/*
 * Two tests of error reporting. The first swaps in a security manager that records and refuses
 * every exit, then lets a worker thread die with an uncaught exception. It checks that the app's
 * default handler posted a report, read from InfraApi.ERRORS, and then asked to exit with status
 * 0. The second answers the report path with an empty JSON body and checks that only one request
 * arrives. It then restores the routes through InfraApi.register.
 */
package com.caltafen.android.background;

import android.app.Application;

import com.caltafen.android.TestSupport;
import com.caltafen.android.manager.error.CrashCatchHandler;
import com.caltafen.android.service.ErrorReport;
import com.caltafen.library.utils.device.DeviceInfo;
import com.caltafen.stub.InfraApi;
import com.caltafen.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** S8: an uncaught error is posted to /app/errorreport by the handler the app installs, then the app exits. */
@RunWith(RobolectricTestRunner.class)
public class CrashReportTest {

    /** Lets everything but an exit, whose status it keeps and which it refuses so the test's JVM lives on. */
    private static class NoExit extends SecurityManager {
        /**
         * Statuses are kept in call order; the first test expects exactly one entry, 0.
         */
        final List<Integer> exits = new ArrayList<>();

        /**
         * Left empty so that every other permission passes; the base class would consult the
         * access controller and could refuse what the runner needs.
         */
        @Override
        public void checkPermission(Permission perm) {
        }

        @Override
        public void checkExit(int status) {
            exits.add(status);
            // Throwing is what refuses the exit, so the test's JVM keeps running after the handler
            // has finished.
            throw new SecurityException("exit " + status);
        }
    }

    @Test
    @SuppressWarnings("removal")
    public void uncaughtErrorIsReportedThenTheAppExits() throws Exception {
        TestSupport.server();
        Application app = RuntimeEnvironment.getApplication();
        // Precondition: the handler was installed as the default while the application was
        // created, before this test runs.
        assertSame(CrashCatchHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());

        NoExit noExit = new NoExit();
        System.setSecurityManager(noExit);
        try {
            // Other tests may have left reports, so the new one is looked up at index before.
            int before = InfraApi.ERRORS.size();
            Thread worker = new Thread(() -> {
                throw new IllegalStateException("worker broke");
            });
            worker.start();
            // The worker ends right after throwing, but the report may still be in flight, so the
            // test polls ERRORS instead of reading it at once.
            worker.join(10000);
            TestSupport.waitFor(() -> InfraApi.ERRORS.size() > before);

            Map<String, String> report = new ArrayList<>(InfraApi.ERRORS).get(before);
            assertTrue(report.get("err_info"), report.get("err_info").contains("worker broke"));
            assertEquals(DeviceInfo.getDeviceId(app), report.get("device_id"));
            assertEquals("1", report.get("app_type"));
            assertEquals(List.of(0), noExit.exits);
        } finally {
            // Removed in finally so that later tests run without the manager even if an assertion
            // failed.
            System.setSecurityManager(null);
        }
    }

    @Test
    public void aReportAnsweredWithoutCodeIsNotReportedAgain() throws Exception {
        StubServer server = TestSupport.server();
        int before = server.requests("/app/errorreport").size();
        // A 200 reply whose JSON has no code field, the case this test names.
        server.route("/app/errorreport", r -> new StubServer.Resp(200, "application/json", "{}".getBytes(StandardCharsets.UTF_8)));
        try {
            ErrorReport.reportException(new IllegalStateException("lost"), "");
            TestSupport.waitFor(() -> server.requests("/app/errorreport").size() > before);
            // About 1.5 s of real time and 300 ms of looper time, so that any repeated report has
            // the chance to reach the server.
            for (int i = 0; i < 30; i++) {
                Thread.sleep(50);
                TestSupport.settle(10);
            }
            assertEquals(before + 1, server.requests("/app/errorreport").size());
        } finally {
            // Puts back the route replaced above, so later tests get the default reply.
            InfraApi.register(server);
        }
    }
}
