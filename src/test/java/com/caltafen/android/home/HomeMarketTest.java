/*
 * Exercises the market tab of MainActivity: the overview from /app/index/index, the two chart
 * WebViews and the refresh timer. Expected values come from the HomeBean the app cached in
 * CacheDao, so the checks follow whatever the stub returns. The chart views alternate: once the
 * hidden view's page calls pageLoaded on the Android bridge, that view is shown and the other is
 * hidden. The timer test sets the network and the refresh preference, then checks that requests
 * repeat only while the tab is shown and only while the interval is on.
 */
package com.caltafen.android.home;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.caltafen.android.R;
import com.caltafen.android.TestSupport;
import com.caltafen.android.bus.BusProvider;
import com.caltafen.android.bus.event.EventRefreshChangeTime;
import com.caltafen.android.constant.RequestURL;
import com.caltafen.android.constant.state.NetState;
import com.caltafen.android.db.CacheDao;
import com.caltafen.android.entity.index.HomeBean;
import com.caltafen.android.entity.index.SubExpmaBean;
import com.caltafen.android.ui.activity.WebviewActivity;
import com.caltafen.android.ui.activity.stock.StockDetailActivity;
import com.caltafen.stub.InfraApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** H2: the market overview from /app/index/index, its chart web views, tabs, timers and taps. */
@RunWith(RobolectricTestRunner.class)
public class HomeMarketTest extends HomeTestBase {

    @Test
    public void overviewRendersCachesAndOpensItsScreens() {
        startMain();
        tapTabAndWait(R.id.ib_tab_market, "/app/index/index");
        HomeBean bean = new CacheDao(main).loadHomeMarketData();
        // The cached reply holds three hs_index entries.
        assertEquals(3, bean.hs_index.size());

        GridView hs = main.findViewById(R.id.tab_hs_market_grid);
        GridView global = main.findViewById(R.id.global_market_grid);
        // Grid items are SubExpmaBean objects; the first carries the name the reply gives its
        // first index.
        assertEquals("上证指数", ((SubExpmaBean) hs.getAdapter().getItem(0)).name);
        assertEquals(bean.global_market.size(), global.getAdapter().getCount());
        assertEquals(bean.hgt_data.desc, text(rootOf(main), R.id.tab_row_hgt_data_amount));
        assertEquals(bean.zdt_data.upper_desc, text(rootOf(main), R.id.tab_row_zdt_data_upper));
        assertEquals(bean.jzjd_data.desc, text(rootOf(main), R.id.tab_row_jzjd_data_jz));
        ListView jzjd = main.findViewById(R.id.tab_row_jzjd_data_list);
        assertEquals(bean.jzjd_data.digest.size(), jzjd.getAdapter().getCount());
        // Guards against an empty digest, which would make the list tap below meaningless.
        assertTrue(jzjd.getAdapter().getCount() > 0);

        // Index grid and the extreme-move list open the stock's detail.
        hs.performItemClick(hs.getChildAt(0), 0, 0);
        // The first index opens its detail screen with code sh000001.
        assertEquals("sh000001", started(StockDetailActivity.class).getStringExtra("stock_code"));
        // No item view is passed; the click is identified by position 0 alone.
        jzjd.performItemClick(null, 0, 0);
        assertEquals(bean.jzjd_data.digest.get(0).stock_name,
                started(StockDetailActivity.class).getStringExtra("stock_name"));

        // A row opens its web page with its title.
        main.findViewById(R.id.tab_row_zdt).performClick();
        Intent web = started(WebviewActivity.class);
        // The zdt row opens its H5 page, titled with the string from resources.
        assertEquals(RequestURL.zdth5, web.getStringExtra("url"));
        assertEquals(main.getString(R.string.title_home_market_zdt), web.getStringExtra("title"));
    }

    @Test
    public void chartTabsLoadTheirPagesAndTheBridgeSwapsTheViews() throws Exception {
        startMain();
        tapTabAndWait(R.id.ib_tab_market, "/app/index/index");
        WebView first = main.findViewById(R.id.tab_home_market_webView);
        WebView second = main.findViewById(R.id.tab_home_market_webView2);
        String hgt = shadowOf(first).getLastLoadedUrl();
        // The chart url takes a width computed at runtime and a fixed height of 200, with
        // apiversion 3.0 appended.
        assertTrue(hgt, hgt.startsWith(RequestURL.hgth5chart + "&w="));
        assertTrue(hgt, hgt.endsWith("&h=200&apiversion=3.0"));

        // Checking another tab loads that tab's chart page into the first view.
        main.findViewById(R.id.tab_row_item_jzjd).performClick();
        assertTrue(shadowOf(first).getLastLoadedUrl().startsWith(RequestURL.jzjdh5chart));
        // A row tap opens its page and leaves the checked tab's color as it was.
        main.findViewById(R.id.tab_row_hgt).performClick();
        assertEquals(main.getResources().getColor(R.color.market_tab_check_color),
                ((TextView) main.findViewById(R.id.tab_row_item_jzjd)).getCurrentTextColor());

        // The hidden view's page reports through the Android bridge; then it is the one shown.
        Object bridge = shadowOf(second).getJavascriptInterface("Android");
        // Calls the bridge's pageLoaded reflectively, as the page would. setAccessible allows the
        // call even if the bridge class is not public.
        Method pageLoaded = bridge.getClass().getMethod("pageLoaded");
        pageLoaded.setAccessible(true);
        pageLoaded.invoke(bridge);
        TestSupport.settle(100);
        assertEquals(View.VISIBLE, second.getVisibility());
        assertEquals(View.GONE, first.getVisibility());
        // Analytics entries recorded so far; only later ones are searched.
        int clicks = InfraApi.ANALYTICS.size();
        main.findViewById(R.id.tab_row_item_hgt).performClick();
        assertTrue(shadowOf(second).getLastLoadedUrl().startsWith(RequestURL.hgth5chart));
        // its click report runs on a thread of its own, which needs the screen still open
        TestSupport.waitFor(() -> new ArrayList<>(InfraApi.ANALYTICS).stream().skip(clicks)
                .anyMatch(m -> "tab_hugutong".equals(m.get("elog"))));
    }

    @Test
    public void dataTimerRefreshesWhileTheTabIsShownOnly() {
        // Wi-Fi is the network whose refresh setting the timer uses.
        TestSupport.onNetwork(RuntimeEnvironment.getApplication(), ConnectivityManager.TYPE_WIFI);
        startMain();
        tapTabAndWait(R.id.ib_tab_market, "/app/index/index");
        int first = server.requests("/app/index/index").size();
        // The refresh interval on Wi-Fi is five seconds; the timer's message runs on the main thread.
        assertEquals(5000, NetState.getRefreshTimer(main));
        // One more request shows the timer fired while the tab was shown.
        waitRequests("/app/index/index", first + 1);

        main.findViewById(R.id.ib_tab_home).performClick();
        // On the home tab the market refresh stops: no request arrives for 6.5 s, which is longer
        // than one 5 s interval.
        assertNoRequestsFor("/app/index/index", 6500);

        // Wi-Fi refresh set to off as the system settings do: leaving and reopening the app starts no data timer.
        main.findViewById(R.id.ib_tab_market).performClick();
        // commit writes synchronously, so the next getRefreshTimer call sees REFRESH_TIME_NONE.
        main.getSharedPreferences("SP_SETTINGS_NET_STATUS", Context.MODE_PRIVATE).edit()
                .putLong(NetState.SP_REFRESH_WIFI_TIME, NetState.REFRESH_TIME_NONE).commit();
        // Posts the new interval on the bus so its listeners learn of it.
        BusProvider.getInstance().post(new EventRefreshChangeTime(NetState.getRefreshTimer(main)));
        // Simulates leaving and returning to the app; with the interval off, resuming must not
        // bring the data timer back.
        controller.pause().resume();
        assertNoRequestsFor("/app/index/index", 6500);
    }
}
