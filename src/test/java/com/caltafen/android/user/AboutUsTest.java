/*
 * Opens the about-us list from the user center and checks the four rows served by the stub server.
 * The second row's tap must show a dialog with the service number, and the third row's tap must
 * start the web screen on its page resolved against the server root. The test then starts that web
 * screen and fetches the URL it loaded to confirm the page content.
 */
package com.caltafen.android.user;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.caltafen.android.R;
import com.caltafen.android.TestSupport;
import com.caltafen.android.ui.activity.AboutUsActivity;
import com.caltafen.android.ui.activity.UserCenterActivity;
import com.caltafen.android.ui.activity.WebviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.caltafen.android.user.UserScreens.follow;
import static com.caltafen.android.user.UserScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** U9: about us lists the server's rows; a contact row offers the call, a page row opens its web page. */
@RunWith(RobolectricTestRunner.class)
public class AboutUsTest extends UserScreens {

    @Test
    public void listsTheRowsAndOpensTheirPages() throws Exception {
        UserCenterActivity center = UserScreens.userCenter();
        tap(center, R.id.user_item_recommand);
        AboutUsActivity about = follow(center, AboutUsActivity.class);
        ListView list = (ListView) about.findViewById(R.id.about_us_list);
        TestSupport.waitFor(() -> list.getAdapter() != null);
        ListAdapter rows = list.getAdapter();
        // The row count and labels come from the stub server's reply, not from the app's
        // resources.
        assertEquals(4, rows.getCount());
        View update = rows.getView(0, null, list);
        assertEquals("检测更新", ((TextView) update.findViewById(R.id.label)).getText().toString());

        View contact = rows.getView(1, null, list);
        assertEquals("联系客服", ((TextView) contact.findViewById(R.id.label)).getText().toString());
        tap(contact.findViewById(R.id.item));
        // The latest dialog is taken as the one the contact tap opened, so this check must
        // directly follow that tap.
        Dialog call = ShadowDialog.getLatestDialog();
        assertTrue(call.isShowing());
        assertTrue(UserScreens.withText(call.getWindow().getDecorView(), "4000000000") != null);

        View page = rows.getView(2, null, list);
        tap(page.findViewById(R.id.item));
        // peek leaves the intent queued, so follow can still start the web screen from it
        // afterwards.
        Intent open = shadowOf(about).peekNextStartedActivity();
        assertEquals(server.root() + "/about/intro.html", open.getStringExtra("url"));
        WebviewActivity web = follow(about, WebviewActivity.class);
        String loaded = shadowOf((WebView) web.findViewById(R.id.info_web_view)).getLastLoadedUrl();
        // Only the prefix is checked, so anything the web screen appends after the page path still
        // passes.
        assertTrue(loaded.startsWith(server.root() + "/about/intro.html"));
        assertTrue(WebPagesTest.fetch(loaded).contains("公司介绍"));
    }
}
