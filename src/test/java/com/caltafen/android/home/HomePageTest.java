/*
 * Drives MainActivity's home page under Robolectric against the StubServer and checks what it
 * shows, caches and starts. The first test waits for one /app/tape/index request and reads the
 * columns from the list adapter. It then checks that CacheDao holds the same three columns, taps a
 * row and the user button, and reads the started intents through HomeTestBase.started. The second
 * test seeds CacheDao and clears the active network before startMain, so the page can draw only
 * the cache and must send no request. It then restores the network and broadcasts
 * CONNECTIVITY_ACTION to make the page load from the server.
 */
package com.caltafen.android.home;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.ListView;

import com.caltafen.android.R;
import com.caltafen.android.db.CacheDao;
import com.caltafen.android.entity.homepage.HomePageInfo;
import com.caltafen.android.entity.homepage.HomePageList;
import com.caltafen.android.ui.activity.UserCenterActivity;
import com.caltafen.android.ui.activity.WebviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** H1: the home page columns from /app/tape/index, their cache and the screens they open. */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest extends HomeTestBase {

    @Test
    public void columnsLoadCacheAndOpenTheirPages() {
        startMain();
        waitRequests("/app/tape/index", 1);
        ListView list = main.findViewById(R.id.lst_home_page);
        // Header and footer views are counted by the adapter too, so both are subtracted to leave
        // only the three columns.
        assertEquals(3, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        HomePageInfo market = (HomePageInfo) list.getAdapter().getItem(1);
        assertEquals("大盘指数", market.title);
        assertEquals("上证指数", market.list.get(0).title);
        assertEquals(R.drawable.home_page_item_market, market.img_id);

        // A fresh CacheDao reads back what the page stored, so this checks the database copy
        // rather than the adapter's list.
        List<HomePageInfo> cached = new CacheDao(main).loadHomePageData();
        assertEquals(3, cached.size());
        assertEquals("人气个股", cached.get(2).title);

        // A row of the first column opens its page in WebviewActivity.
        ListView rows = row(list, 1).findViewById(R.id.home_page_listview);
        // The expected url is taken from market.list.get(1), so the intent must carry the url of
        // the row at nested position 1.
        tapRow(rows, 1);
        Intent web = started(WebviewActivity.class);
        assertEquals(market.list.get(1).url, web.getStringExtra("url"));
        assertTrue(web.getBooleanExtra("SHOW_WEB_TITLE", false));
        assertTrue(web.getStringExtra("url").contains("/tape/detail?code=sz399001"));

        main.findViewById(R.id.btn_home_title_user).performClick();
        started(UserCenterActivity.class);
    }

    @Test
    public void cachedColumnsShowOfflineAndTheServerCopyOnReconnect() {
        HomePageInfo column = new HomePageInfo();
        column.title = "cached column";
        column.list = new ArrayList<HomePageList>();
        List<HomePageInfo> cache = new ArrayList<HomePageInfo>();
        cache.add(column);
        // Seeding the cache before startMain means the single "cached column" can only come from
        // CacheDao.
        new CacheDao(RuntimeEnvironment.getApplication()).saveHomePageData(cache);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so it can be put back later; setting null makes the app
        // see no connection at start.
        NetworkInfo wifi = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        // The check below compares against this baseline rather than zero, so requests sent
        // earlier on the same server do not count.
        int before = server.requests("/app/tape/index").size();

        startMain();
        ListView list = main.findViewById(R.id.lst_home_page);
        // Offline, the adapter item at position 1 is the seeded column and the request count is
        // unchanged.
        assertEquals("cached column", ((HomePageInfo) list.getAdapter().getItem(1)).title);
        assertEquals(before, server.requests("/app/tape/index").size());

        // Back online: the connectivity broadcast makes the page ask the server again.
        shadowOf(cm).setActiveNetworkInfo(wifi);
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitRequests("/app/tape/index", before + 1);
        // The same ListView now shows the server's first column in place of the cached one.
        assertEquals("大盘指数", ((HomePageInfo) list.getAdapter().getItem(1)).title);
    }
}
