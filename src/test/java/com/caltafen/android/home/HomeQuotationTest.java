/*
 * Covers the quotation sub-tab under the watch list. Opening it requests /stock/quotation/center,
 * draws the index cards, hot industries and rise and fall lists, caches the reply in CacheDao, and
 * starts detail or ranking screens on taps. The network type decides refreshing: each test starts
 * on Wi-Fi, where another load follows within about five seconds, while on mobile the tab loads
 * once and only a pull on the PullScrollView loads again. openQuotation opens the portfolio tab,
 * then the market button, and waits for one more center request. The last test seeds the cache
 * first to see it drawn before the reply arrives.
 */
package com.caltafen.android.home;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.caltafen.android.R;
import com.caltafen.android.TestSupport;
import com.caltafen.android.db.CacheDao;
import com.caltafen.android.entity.stock.IndustryInfo;
import com.caltafen.android.entity.stock.StockDealInfo;
import com.caltafen.android.entity.stock.StockQuotInfo;
import com.caltafen.android.ui.activity.stock.HotIndustryListActivity;
import com.caltafen.android.ui.activity.stock.IndustryStockListActivity;
import com.caltafen.android.ui.activity.stock.StockChangeListActivity;
import com.caltafen.android.ui.activity.stock.StockDetailActivity;
import com.caltafen.android.ui.view.PullScrollView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;

/** H5: the quotation sub-tab of the watch list from /stock/quotation/center, its cache and taps. */
@RunWith(RobolectricTestRunner.class)
public class HomeQuotationTest extends HomeTestBase {

    /**
     * Runs before any test starts the activity, so the app sees Wi-Fi from its first network
     * check.
     */
    @Before
    public void onWifi() {
        // On Wi-Fi the quotation tab loads at once and refreshes every five seconds.
        TestSupport.onNetwork(RuntimeEnvironment.getApplication(), ConnectivityManager.TYPE_WIFI);
    }

    private void openQuotation() {
        startMain();
        main.findViewById(R.id.ib_tab_portfolio).performClick();
        // The portfolio tab settles before the baseline is taken, so only the request from the
        // market button is counted.
        TestSupport.settle(300);
        int before = server.requests("/stock/quotation/center").size();
        main.findViewById(R.id.vMarketTabButton).performClick();
        waitRequests("/stock/quotation/center", before + 1);
    }

    @Test
    public void quotationRendersCachesRefreshesAndOpensItsLists() {
        openQuotation();
        // The reply has been cached: CacheDao's first index is the same one that card 1 shows.
        StockQuotInfo cached = new CacheDao(main).loadHomeStockQuotData();
        assertEquals("上证指数", cached.getIndex_list().get(0).name);
        // vFragment2 is the quotation pane, visible once the market button is tapped.
        assertEquals(View.VISIBLE, main.findViewById(R.id.vFragment2).getVisibility());
        assertEquals("上证指数", text(rootOf(main), R.id.vIndexName1));
        assertEquals("创业板指", text(rootOf(main), R.id.vIndexName3));
        IndustryInfo top = cached.getHot_industry().get(0);
        assertEquals(top.name, text(rootOf(main), R.id.vIndustry1Name));
        assertEquals(top.sname, text(rootOf(main), R.id.vIndustry1SubName));
        ListView rise = main.findViewById(R.id.vRiseList);
        // The rise list has five rows, which is also the size of the list the pager gets when a
        // rise row is tapped below.
        assertEquals(5, rise.getAdapter().getCount());
        assertEquals("东方财富", ((StockDealInfo) rise.getAdapter().getItem(0)).name);
        ListView fall = main.findViewById(R.id.vFallList);
        assertEquals("比亚迪", ((StockDealInfo) fall.getAdapter().getItem(0)).name);

        // The second index card opens detail at index 1 over all three indexes.
        main.findViewById(R.id.vIndexCard2Layout).performClick();
        Intent index = started(StockDetailActivity.class);
        assertEquals(1, index.getIntExtra("STOCK_INDEX", -1));
        assertEquals(3, index.getParcelableArrayListExtra("STOCK_LIST").size());
        // Clicking position 2 with a null view opens the pager at index 2 over all five rise rows.
        rise.performItemClick(null, 2, 0);
        Intent row = started(StockDetailActivity.class);
        assertEquals(2, row.getIntExtra("STOCK_INDEX", -1));
        assertEquals(5, row.getParcelableArrayListExtra("STOCK_LIST").size());
        main.findViewById(R.id.vFallMoreButton).performClick();
        // Each more button names its ranking through the rankType extra, for example "fall" and
        // "zf".
        assertEquals("fall", started(StockChangeListActivity.class).getCharSequenceExtra("rankType").toString());
        main.findViewById(R.id.vAmpMoreButton).performClick();
        assertEquals("zf", started(StockChangeListActivity.class).getCharSequenceExtra("rankType").toString());
        main.findViewById(R.id.vHotIndustryCard1).performClick();
        Intent industry = started(IndustryStockListActivity.class);
        // The first hot industry card passes that industry's code and name, taken from the cached
        // top entry.
        assertEquals(top.code, industry.getCharSequenceExtra("industry_code").toString());
        assertEquals(top.name, industry.getCharSequenceExtra("industry_name").toString());
        main.findViewById(R.id.vHotIndustryMoreButton).performClick();
        started(HotIndustryListActivity.class);

        // Auto refresh while the sub-tab is shown.
        int loads = server.requests("/stock/quotation/center").size();
        // 5100 ms passes the five-second Wi-Fi refresh, so one more load must arrive.
        TestSupport.settle(5100);
        waitRequests("/stock/quotation/center", loads + 1);
    }

    @Test
    public void onMobileTheTapLoadsOnceWithoutAutoRefreshAndAPullLoadsAgain() {
        // Switching to mobile before the activity starts overrides the Wi-Fi setting from onWifi.
        TestSupport.onNetwork(RuntimeEnvironment.getApplication(), ConnectivityManager.TYPE_MOBILE);
        openQuotation();
        assertEquals(View.VISIBLE, main.findViewById(R.id.vFragment2).getVisibility());
        int loads = server.requests("/stock/quotation/center").size();
        TestSupport.settle(6000);
        // Six seconds with no new request shows that no timed refresh runs on mobile.
        assertEquals(loads, server.requests("/stock/quotation/center").size());

        // Pulling the page down and letting go loads it again, every time.
        PullScrollView page = main.findViewById(R.id.vScrollView);
        for (int i = 1; i <= 2; i++) {
            // A down at y 100 and a move and up at y 400 make a 300 pixel pull; the down goes
            // through onInterceptTouchEvent as a parent would route it, and the move and up go
            // through onTouchEvent.
            page.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 100, 0));
            page.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, 400, 0));
            page.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 400, 0));
            TestSupport.settle(500);
            // After pull i the count must reach loads + i, so each pull adds a load.
            waitRequests("/stock/quotation/center", loads + i);
        }
    }

    @Test
    public void cachedQuotationShowsBeforeTheReply() {
        StockQuotInfo info = new StockQuotInfo();
        ArrayList<StockDealInfo> deals = new ArrayList<StockDealInfo>();
        // The same three deals fill the index, rise, fall, turnover and zf lists alike.
        for (int i = 0; i < 3; i++) {
            StockDealInfo d = new StockDealInfo();
            d.name = "cached " + i;
            d.code = "c" + i;
            deals.add(d);
        }
        ArrayList<IndustryInfo> industries = new ArrayList<IndustryInfo>();
        // Six industries are made so that the sixth card, vIndustry6Name, has one to show.
        for (int i = 0; i < 6; i++) {
            IndustryInfo ind = new IndustryInfo();
            ind.name = "industry " + i;
            industries.add(ind);
        }
        info.setIndex_list(deals);
        info.setHot_industry(industries);
        info.setRise_list(deals);
        info.setFall_list(deals);
        info.setTurnover_list(deals);
        info.setZf_list(deals);
        new CacheDao(RuntimeEnvironment.getApplication()).saveHomeStockQuotData(info);

        startMain();
        main.findViewById(R.id.ib_tab_portfolio).performClick();
        TestSupport.settle(300);
        int before = server.requests("/stock/quotation/center").size();
        main.findViewById(R.id.vMarketTabButton).performClick();
        // These are read right after the click with no wait, so the cached values are on screen
        // before the reply.
        assertEquals("cached 0", text(rootOf(main), R.id.vIndexName1));
        assertEquals("industry 5", text(rootOf(main), R.id.vIndustry6Name));

        waitRequests("/stock/quotation/center", before + 1);
        // Once the reply is handled, it replaces the cached values on screen.
        assertEquals("上证指数", text(rootOf(main), R.id.vIndexName1));
    }
}
