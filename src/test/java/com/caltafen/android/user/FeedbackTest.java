/*
 * Submits feedback with an attached picture from the user center. The test answers the image
 * picker with a real 40×30 PNG written to the cache directory, waits for the image slots to swap
 * and checks that an upload request carried the file. After typing the text and contact and
 * tapping submit, it expects the screen to finish and open the success screen. It also checks that
 * the last feedback stored by the stub API carries the text, the contact and a picture URL naming
 * an uploaded image.
 */
package com.caltafen.android.user;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.caltafen.android.R;
import com.caltafen.android.TestSupport;
import com.caltafen.android.ui.activity.FeedbackActivity;
import com.caltafen.android.ui.activity.FeedbackSuccActivity;
import com.caltafen.android.ui.activity.UserCenterActivity;
import com.caltafen.stub.UserApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import static com.caltafen.android.user.UserScreens.follow;
import static com.caltafen.android.user.UserScreens.tap;
import static com.caltafen.android.user.UserScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** U4: feedback with a picture: the picture is uploaded, then the text, contact and picture url are sent. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest extends UserScreens {

    @Test
    public void sendsFeedbackWithAPicture() throws Exception {
        UserCenterActivity center = UserScreens.userCenter();
        tap(center, R.id.user_item_feedback);
        FeedbackActivity feedback = follow(center, FeedbackActivity.class);

        tap(feedback, R.id.img_1);
        ShadowActivity.IntentForResult pick = shadowOf(feedback).getNextStartedActivityForResult();
        // The picker must be started with request code 100, which identifies the result delivered
        // below.
        assertEquals(100, pick.requestCode);
        File picture = new File(feedback.getCacheDir(), "pic.png");
        // Writes a real PNG so the screen gets a file it can decode and upload.
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Sends the picked file back as the picker's OK result, under the same intent that was
        // started.
        shadowOf(feedback).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The picture is taken once img_3 is shown and img_1 is gone.
        TestSupport.waitFor(() -> feedback.findViewById(R.id.img_3).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, feedback.findViewById(R.id.img_1).getVisibility());
        // The first upload request must carry a non-empty file part named x.
        assertTrue(server.requests("/img/upload").get(0).files.get("x").length > 0);

        type(feedback, R.id.feedback_input, "行情页面刷新太慢了，希望能改进一下");
        type(feedback, R.id.contact_input, "13800138000");
        tap(UserScreens.withText(feedback.findViewById(R.id.feedback_title_bar), "提交"));
        TestSupport.waitFor(feedback::isFinishing);
        follow(feedback, FeedbackSuccActivity.class);

        Map<String, String> sent = UserApi.FEEDBACK.get(UserApi.FEEDBACK.size() - 1);
        assertEquals("行情页面刷新太慢了，希望能改进一下", sent.get("text"));
        assertEquals("13800138000", sent.get("contact"));
        // The regex removes everything up to the "/img/show?name=" query ([?] matches a literal
        // question mark). The remaining name must be a key of the uploaded images.
        assertTrue(UserApi.IMAGES.containsKey(sent.get("pics").replaceFirst(".*/img/show[?]name=", "")));
    }
}
