/*
 * Drives the upgrade flow on a MainActivity built by Robolectric. Starting it brings a
 * CustomAppleDialog from the version check, and the dialog's positive button starts the download
 * of GlobalConfig.latest_apk_url. The first test takes the file named by the install intent and
 * compares it byte for byte with what the server serves at that address. The second test points
 * the address at a missing file. It then expects two error reports, one of them from the download
 * manager, and a dialog showing the failure text, with no install started.
 */
package com.caltafen.android.background;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.TextView;

import com.caltafen.android.R;
import com.caltafen.android.TestSupport;
import com.caltafen.android.constant.GlobalConfig;
import com.caltafen.android.ui.activity.MainActivity;
import com.caltafen.android.ui.widget.CustomAppleDialog;
import com.caltafen.stub.InfraApi;
import com.caltafen.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** S3 (download): the upgrade dialog's button downloads latest_apk and asks to install it. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    private ActivityController<MainActivity> controller;
    private StubServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
        // Marks external storage as mounted, the state the downloads run under.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @After
    public void tearDown() {
        if (controller != null && !controller.get().isDestroyed()) controller.pause().stop().destroy();
    }

    /** Starts Main and waits for the upgrade offer that the version check brings. */
    private Dialog upgradeOffer() {
        controller = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        // A one-slot array lets the lambda hand back the dialog it finds, since lambdas can only
        // capture effectively final locals.
        Dialog[] offer = new Dialog[1];
        TestSupport.waitFor(() -> {
            // Scans every dialog shown so far and keeps the last CustomAppleDialog that is still
            // showing.
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof CustomAppleDialog && d.isShowing()) offer[0] = d;
            return offer[0] != null;
        });
        return offer[0];
    }

    @Test
    public void upgradeButtonDownloadsAndAsksToInstall() throws Exception {
        Dialog offer = upgradeOffer();
        offer.findViewById(R.id.positiveButton).performClick();
        MainActivity main = controller.get();
        Intent[] install = new Intent[1];
        // The assignment inside the condition keeps the intent once it appears;
        // getNextStartedActivity removes it from the queue, so it is read only once.
        TestSupport.waitFor(() -> (install[0] = shadowOf(main).getNextStartedActivity()) != null);

        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        Uri uri = install[0].getData();
        // The install uri carries a file path, whose path part names the downloaded file.
        File apk = new File(uri.getPath());
        // Fetches the same address directly to get the bytes the server serves there.
        HttpURLConnection conn = (HttpURLConnection) new URL(GlobalConfig.latest_apk_url).openConnection();
        byte[] served = conn.getInputStream().readAllBytes();
        assertArrayEquals(served, Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void failedDownloadIsReportedAndShownOnScreen() {
        Dialog offer = upgradeOffer();
        int before = InfraApi.ERRORS.size();
        // Changed after the offer is shown but before the click, so the download goes to a
        // missing.apk path on the same server.
        GlobalConfig.latest_apk_url = server.root() + "/app/download/missing.apk";
        offer.findViewById(R.id.positiveButton).performClick();
        MainActivity main = controller.get();
        // Both the download manager and the download thread report the failure.
        TestSupport.waitFor(() -> InfraApi.ERRORS.size() >= before + 2);
        boolean byManager = false;
        // Only the two new reports are checked, in either order; the manager's one is known by its
        // ext starting with "path:" and the address.
        for (java.util.Map<String, String> r : new java.util.ArrayList<>(InfraApi.ERRORS).subList(before, before + 2)) {
            byManager |= r.get("ext").startsWith("path:" + GlobalConfig.latest_apk_url);
        }
        assertTrue(byManager);
        TestSupport.waitFor(() -> {
            Dialog shown = ShadowDialog.getLatestDialog();
            return shown != null && shown.isShowing() && shown.findViewById(R.id.error_msg) != null;
        });
        TextView msg = ShadowDialog.getLatestDialog().findViewById(R.id.error_msg);
        assertEquals("更新失败", msg.getText().toString());
        // No install intent may follow a failed download.
        assertTrue(shadowOf(main).getNextStartedActivity() == null);
    }
}
