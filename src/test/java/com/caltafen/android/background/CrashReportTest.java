package com.caltafen.android.background;

import android.app.Application;

import com.caltafen.android.TestSupport;
import com.caltafen.android.manager.error.CrashCatchHandler;
import com.caltafen.library.utils.device.DeviceInfo;
import com.caltafen.stub.InfraApi;
import com.caltafen.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** S8: an uncaught error is posted to /app/errorreport by the handler the app installs, then handed on. */
@RunWith(RobolectricTestRunner.class)
public class CrashReportTest {

    /** Stands for the system's own handler, which ends the process and so never returns. */
    private static class ProcessEnd extends Error {
    }

    @Test
    public void uncaughtErrorIsReportedAndHandedOn() throws Exception {
        StubServer server = TestSupport.server();
        Application app = RuntimeEnvironment.getApplication();
        Thread.UncaughtExceptionHandler installed = Thread.getDefaultUncaughtExceptionHandler();
        assertSame(CrashCatchHandler.getInstance(), installed);

        List<Throwable> handedOn = new ArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> {
            handedOn.add(e);
            throw new ProcessEnd();
        });
        CrashCatchHandler.getInstance().init(app);
        try {
            int before = InfraApi.ERRORS.size();
            Thread worker = new Thread(() -> {
                throw new IllegalStateException("worker broke");
            });
            worker.start();
            worker.join(10000);
            TestSupport.waitFor(() -> InfraApi.ERRORS.size() > before);

            Map<String, String> report = new ArrayList<>(InfraApi.ERRORS).get(before);
            assertTrue(report.get("err_info"), report.get("err_info").contains("worker broke"));
            assertEquals(DeviceInfo.getDeviceId(app), report.get("device_id"));
            assertEquals("1", report.get("app_type"));
            assertEquals(1, handedOn.size());
            assertEquals("worker broke", handedOn.get(0).getMessage());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(installed);
        }
    }
}
