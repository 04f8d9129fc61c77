/*
 * Checks the web view screens against the server. Robolectric's WebView loads nothing, so fetch
 * downloads the URL each screen last gave its WebView, and the tests search that text. The
 * readings test opens an article with the extras an article click uses and passes the page's
 * readNum text to the android bridge's getNumber by reflection. It then expects one ReadNumEvent
 * with the parsed count and the article id. The last test starts three more web screens and checks
 * the title in each fetched page.
 */
package com.caltafen.android.user;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.caltafen.android.R;
import com.caltafen.android.TestSupport;
import com.caltafen.android.bus.BusProvider;
import com.caltafen.android.bus.event.ReadNumEvent;
import com.caltafen.android.constant.RequestURL;
import com.caltafen.android.ui.activity.JumpWebviewActivity;
import com.caltafen.android.ui.activity.ReadingsWebviewActivity;
import com.caltafen.android.ui.activity.RegisterAgreementActivity;
import com.caltafen.android.ui.activity.WebviewActivity;
import com.squareup.otto.Subscribe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * U10: the web views load their pages from the server; the readings page reports its
 * read count through the JS bridge.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest extends UserScreens {

    /** What the server answers for a page the web view loads (Robolectric's WebView fetches nothing). */
    static String fetch(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        // A status other than 200 fails with the URL as the message before any body is read.
        assertEquals(url, 200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The body is decoded as UTF-8 so the Chinese titles searched for below can match.
            // InputStream.transferTo needs Java 9 or later.
            in.transferTo(out);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    private static ShadowWebView web(android.app.Activity a, int id) {
        // The view is cast to WebView, so the id must name one or this throws ClassCastException.
        return shadowOf((WebView) a.findViewById(id));
    }

    public static class ReadCounts {
        /**
         * Collects every ReadNumEvent posted while the instance is registered, in arrival order.
         */
        final List<ReadNumEvent> seen = new ArrayList<>();

        @Subscribe
        public void on(ReadNumEvent e) {
            seen.add(e);
        }
    }

    @Test
    public void readingsPageReportsItsReadCount() throws Exception {
        // as HomeReadingsClickListener opens an article
        Bundle extras = new Bundle();
        extras.putString("url", RequestURL.URL_HOME_READINGS_DETAIL + "?id=2&res_type=html5");
        extras.putString("article_id", "2");
        extras.putBoolean("SHOW_WEB_TITLE", true);
        ReadingsWebviewActivity readings = UserScreens.start(ReadingsWebviewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ReadingsWebviewActivity.class).putExtras(extras));
        ShadowWebView view = web(readings, R.id.readingsweb_web);
        String page = fetch(view.getLastLoadedUrl());

        // the page's script, run by hand: window.android.getNumber(#readNum's text)
        Object bridge = view.getJavascriptInterface("android");
        assertNotNull("the android bridge is added for the app's own pages", bridge);
        // Captures the text from the readNum element's opening tag up to the next '<'. For markup
        // like id="readNum">read 15< the group is "read 15".
        Matcher m = Pattern.compile("id=\"readNum\">([^<]*)<").matcher(page);
        assertTrue(m.find());
        ReadCounts counts = new ReadCounts();
        BusProvider.getInstance().register(counts);
        try {
            Method getNumber = bridge.getClass().getMethod("getNumber", String.class);
            getNumber.setAccessible(true); // the bridge class is package-private; the page calls it as a web view would
            getNumber.invoke(bridge, m.group(1));
            TestSupport.settle(10);
            assertEquals(1, counts.seen.size());
            // The expected count is the second space-separated word: "read 15" splits into read
            // and 15, giving 15. Text without a space throws here. The tag must equal the
            // article_id extra, "2".
            assertEquals(Integer.parseInt(m.group(1).split(" ")[1]), counts.seen.get(0).getReadNum());
            assertEquals("2", counts.seen.get(0).getTag());
        } finally {
            // Unregistering in finally keeps this listener off the shared bus even when an
            // assertion fails.
            BusProvider.getInstance().unregister(counts);
        }
    }

    @Test
    public void otherWebViewsLoadTheirPages() throws Exception {
        RegisterAgreementActivity agreement = UserScreens.start(RegisterAgreementActivity.class, new Intent());
        // The agreement screen chooses its URL with no extras; the two screens below take theirs
        // from the PAGE_URL and url extras.
        assertTrue(fetch(web(agreement, R.id.register_agreement_webview).getLastLoadedUrl()).contains("注册协议"));

        Intent jump = new Intent(RuntimeEnvironment.getApplication(), JumpWebviewActivity.class)
                .putExtra("PAGE_URL", RequestURL.URL_ROOT + "/About/Disclaimer.html").putExtra("PAGE_TITLE", "免责声明");
        JumpWebviewActivity jumpPage = UserScreens.start(JumpWebviewActivity.class, jump);
        assertTrue(fetch(web(jumpPage, R.id.jumpweb_webview).getLastLoadedUrl()).contains("免责声明"));

        Intent plain = new Intent(RuntimeEnvironment.getApplication(), WebviewActivity.class)
                .putExtra("url", RequestURL.URL_REGISTER_AGREEMENT).putExtra("title", "注册协议");
        WebviewActivity webPage = UserScreens.start(WebviewActivity.class, plain);
        assertTrue(fetch(web(webPage, R.id.info_web_view).getLastLoadedUrl()).contains("注册协议"));
    }
}
