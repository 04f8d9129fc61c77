/*
 * Exercises the watch list tab of MainActivity. As a guest, added stocks stay on the device and
 * fetch quotes from /stock/batchinfo, the headers sort, a row badge switches the change column to
 * the amount, and removal runs through PortfolioManager plus DeleteStockEvent. A
 * RefreshZiXuanGuEvent reloads the list, with a request online and without one offline. When
 * logged in, the list, adds and deletes go through the /app/zixuan endpoints. PortfolioManager's
 * static fields are reset by reflection before each test and the user is logged out after each
 * one, so stocks and logins do not leak between tests. The helpers add a stock and wait for its
 * quote request, and read the shown codes from the rows between header and footer.
 */
package com.caltafen.android.home;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.caltafen.android.QuApplication;
import com.caltafen.android.R;
import com.caltafen.android.TestSupport;
import com.caltafen.android.bus.BusProvider;
import com.caltafen.android.bus.event.DeleteStockEvent;
import com.caltafen.android.bus.event.RefreshZiXuanGuEvent;
import com.caltafen.android.db.StockDao;
import com.caltafen.android.entity.LoginResponse;
import com.caltafen.android.entity.stock.StockInfo;
import com.caltafen.android.manager.stock.PortfolioManager;
import com.caltafen.android.service.comparator.StockChangeNumDecreaseComparator;
import com.caltafen.android.service.comparator.StockChangeNumIncreaseComparator;
import com.caltafen.android.service.comparator.StockChangeRangeDecreaseComparator;
import com.caltafen.android.service.comparator.StockChangeRangeIncreaseComparator;
import com.caltafen.android.service.comparator.StockMarketValueDecreaseComparator;
import com.caltafen.android.service.comparator.StockMarketValueIncreaseComparator;
import com.caltafen.android.service.comparator.StockNormalComparator;
import com.caltafen.android.service.comparator.StockPriceDecreaseComparator;
import com.caltafen.android.service.comparator.StockPriceIncreaseComparator;
import com.caltafen.android.ui.activity.stock.StockDetailActivity;
import com.caltafen.android.ui.activity.stock.StockSearchActivity;
import com.caltafen.library.http.QuRequestListener;
import com.caltafen.library.utils.device.DeviceInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** H4: the watch list (HomePortfolioFragment, PortfolioManager, StockDao): load, add, delete, sort. */
@RunWith(RobolectricTestRunner.class)
public class HomePortfolioTest extends HomeTestBase {
    /** What a screen that adds or removes a stock hands PortfolioManager. */
    private final QuRequestListener<Object> done = new QuRequestListener<Object>() {
    };

    @Before
    public void freshWatchList() throws Exception {
        // PortfolioManager keeps its list and its StockDao in static fields, which outlive a test
        // here; each test starts them afresh as a new process would, over this test's database.
        for (String field : new String[]{"stockDao", "portfolio", "addedStocks"}) {
            // If one of these field names no longer exists, getDeclaredField throws
            // NoSuchFieldException and every test fails in setup, hence the throws clause.
            Field f = PortfolioManager.class.getDeclaredField(field);
            f.setAccessible(true);
            // The target is null because the fields are static.
            f.set(null, null);
        }
        // init is called only after all three fields are null, so whatever it builds starts from
        // nothing.
        PortfolioManager.init();
    }

    @After
    public void logout() {
        // Runs after every test, guest ones included, so a login set in one test cannot carry into
        // the next.
        QuApplication.instance().setUserLogout();
    }

    private ListView list() {
        return main.findViewById(R.id.vPortfolioList);
    }

    private List<String> codes() {
        List<String> codes = new ArrayList<String>();
        ListView list = list();
        // Only positions between the header and footer views are stock rows, so the loop returns
        // just the codes in display order.
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
            codes.add(((StockInfo) list.getAdapter().getItem(i)).getCode());
        }
        return codes;
    }

    private void openWatchList() {
        startMain();
        main.findViewById(R.id.ib_tab_portfolio).performClick();
        // The wait gives the tab's first load time to run before the test reads or changes the
        // list.
        TestSupport.settle(500);
    }

    private void add(String code, String name) {
        // Each guest add sends one batchinfo request for the new stock, so waiting for one more
        // than this baseline means its quote has arrived.
        int before = server.requests("/stock/batchinfo").size();
        PortfolioManager.addStock(code, name, done);
        waitRequests("/stock/batchinfo", before + 1);
    }

    private void click(int id) {
        main.findViewById(id).performClick();
        // A short settle lets the re-sort and the arrow changes run before codes() reads the
        // adapter.
        TestSupport.settle(50);
    }

    /** Sorting 32 or more rows needs every column order to give 0 for equal stocks, or the sort may throw. */
    @Test
    public void everyColumnOrderHoldsTiedStocksEqual() {
        StockInfo a = new StockInfo(), b = new StockInfo();
        for (StockInfo s : List.of(a, b)) {
            // Both stocks get the same id and code and no other values, so every comparator sees
            // two equal stocks and must return 0.
            s.setId("7");
            s.setCode("600000");
        }
        for (Comparator<StockInfo> order : List.of(new StockNormalComparator(), new StockPriceIncreaseComparator(),
                new StockPriceDecreaseComparator(), new StockChangeRangeIncreaseComparator(),
                new StockChangeRangeDecreaseComparator(), new StockChangeNumIncreaseComparator(),
                new StockChangeNumDecreaseComparator(), new StockMarketValueIncreaseComparator(),
                new StockMarketValueDecreaseComparator())) {
            // The comparator's simple class name is the failure message, naming the order that
            // broke.
            assertEquals(order.getClass().getSimpleName(), 0, order.compare(a, b));
        }
    }

    @Test
    public void guestAddsSortsAndDeletes() {
        openWatchList();
        // With no stocks yet, the empty view vNoData is shown.
        assertEquals(View.VISIBLE, main.findViewById(R.id.vNoData).getVisibility());

        add("600000", "浦发银行");
        add("300059", "东方财富");
        add("002594", "比亚迪");
        // The stocks were added as 600000, 300059, 002594 and are shown newest first, the reverse.
        assertEquals("[002594, 300059, 600000]", codes().toString());
        // The request carries only the stock just added, 002594, not the whole list.
        assertEquals("002594", lastRequest("/stock/batchinfo").get("code"));
        assertEquals(View.GONE, main.findViewById(R.id.vNoData).getVisibility());
        // None of these guest adds reached /app/zixuan/add; the guest list stays on the device.
        assertEquals(0, server.requests("/app/zixuan/add").size());

        // Code column: high to low, low to high, then the default order back.
        click(R.id.vStockIDHeader);
        // The first click sorts high to low: 600000, then 300059, then 002594.
        assertEquals("[600000, 300059, 002594]", codes().toString());
        click(R.id.vStockIDHeader);
        assertEquals("[002594, 300059, 600000]", codes().toString());
        click(R.id.vStockIDHeader);
        // The third click brings back the default order and hides the code column's arrow.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.vStockIDArrow).getVisibility());
        // Price column: 142.83, 121.69, 63.87.
        click(R.id.vLatestPriceHeader);
        // A first click on a new header sorts it high to low straight away, and that column's
        // arrow becomes visible.
        assertEquals("[300059, 002594, 600000]", codes().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.vLatestPriceArrow).getVisibility());
        // Change column: +8.87 %, -6.28 %, -8.78 %; the price column is no longer sorted.
        click(R.id.vChangeHeader);
        // High to low by change range: 300059 at +8.87 %, 600000 at -6.28 %, 002594 at -8.78 %.
        assertEquals("[300059, 600000, 002594]", codes().toString());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.vLatestPriceArrow).getVisibility());

        // A row's badge switches the column to the change amount.
        TextView badge = row(list(), 1).findViewById(R.id.text_change_range);
        // Adapter position 1 is the first stock row, 300059, whose badge shows its change range as
        // a percentage.
        assertEquals("8.87%", badge.getText().toString());
        badge.performClick();
        TestSupport.settle(50);
        assertEquals(main.getString(R.string.changeNum), ((TextView) main.findViewById(R.id.vChangeLbl)).getText());
        TextView amount = row(list(), 1).findViewById(R.id.text_change_range);
        StockInfo first = (StockInfo) list().getAdapter().getItem(1);
        // The badge now shows the float from getPrice_change formatted by String.valueOf, and the
        // header label reads changeNum.
        assertEquals(String.valueOf(first.getPrice_change()), amount.getText().toString());
        // In that mode the header sorts by amount: +11.64, -4.28, -11.72.
        click(R.id.vChangeHeader);
        // By amount the order is the same as by range: 300059 at +11.64 first, 002594 at -11.72
        // last.
        assertEquals("[300059, 600000, 002594]", codes().toString());

        // A row opens the detail pager over the whole list.
        tapRow(list(), 2);
        Intent detail = started(StockDetailActivity.class);
        // Adapter position 2 becomes pager index 1, one less than the position, and the pager gets
        // all three stocks.
        assertEquals(1, detail.getIntExtra("STOCK_INDEX", -1));
        assertEquals(3, detail.getParcelableArrayListExtra("STOCK_LIST").size());
        click(R.id.vSearchBar);
        started(StockSearchActivity.class);

        // Removing, as the detail screen does, drops the row and the stored copy.
        PortfolioManager.removeStock("300059", done);
        BusProvider.getInstance().post(new DeleteStockEvent("300059"));
        TestSupport.settle(50);
        assertEquals(2, codes().size());
        assertTrue(!codes().contains("300059"));
        List<String> stored = new ArrayList<String>();
        // Reading StockDao directly shows that the removal reached the database and not only the
        // adapter.
        for (StockInfo s : new StockDao(main).loadAllStock()) stored.add(s.getCode());
        assertEquals(2, stored.size());
        assertTrue(stored.contains("600000") && stored.contains("002594"));
    }

    @Test
    public void guestReloadAsksBatchQuotesOnlineAndUsesTheLocalListOffline() {
        openWatchList();
        add("600036", "招商银行");
        add("601318", "中国平安");

        // The baseline lets the wait below catch the one batchinfo request that the refresh event
        // sends.
        int before = server.requests("/stock/batchinfo").size();
        BusProvider.getInstance().post(new RefreshZiXuanGuEvent());
        waitRequests("/stock/batchinfo", before + 1);
        // The reload asks for every stored code in a single comma-joined request, newest first.
        assertEquals("601318,600036", lastRequest("/stock/batchinfo").get("code"));
        assertEquals("[601318, 600036]", codes().toString());
        // 129.88 is the price in the reply for 601318, so the reloaded quote reached the first
        // row.
        assertEquals(129.88f, ((StockInfo) list().getAdapter().getItem(1)).getPrice(), 0.001);

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network, the same refresh event must not send any request.
        shadowOf(cm).setActiveNetworkInfo(null);
        int requests = server.requests("/stock/batchinfo").size();
        BusProvider.getInstance().post(new RefreshZiXuanGuEvent());
        TestSupport.settle(300);
        // The request count is unchanged and the rows keep their order, so offline the list comes
        // from local storage.
        assertEquals(requests, server.requests("/stock/batchinfo").size());
        assertEquals("[601318, 600036]", codes().toString());
        // The saved network info is put back so the connectivity state does not stay offline after
        // this point.
        shadowOf(cm).setActiveNetworkInfo(online);
    }

    @Test
    public void loggedInListComesFromTheServerWhereAddAndDeleteGo() {
        LoginResponse login = new LoginResponse();
        login.setUser_id("7");
        login.setUinfo_mobile("13900000000");
        login.setWeb_qtstr("home-token");
        // The login is set before openWatchList, so the tab's first load goes to
        // /app/zixuan/stocklist.
        QuApplication.instance().setUserLogin(login);
        int lists = server.requests("/app/zixuan/stocklist").size();
        openWatchList();
        waitRequests("/app/zixuan/stocklist", lists + 1);
        String device = DeviceInfo.getDeviceId(main);
        // The list request carries this device's id, the same value later checked on the add
        // request.
        assertEquals(device, lastRequest("/app/zixuan/stocklist").get("device_id"));
        assertEquals("POST", lastRequest("/app/zixuan/stocklist").method);

        int adds = server.requests("/app/zixuan/add").size();
        PortfolioManager.addStock("000858", "五粮液", done);
        // Each logged-in add sends one /app/zixuan/add request; waiting after each add keeps the
        // two requests in order.
        waitRequests("/app/zixuan/add", adds + 1);
        PortfolioManager.addStock("600519", "贵州茅台", done);
        waitRequests("/app/zixuan/add", adds + 2);
        assertEquals(device, lastRequest("/app/zixuan/add").get("device_id"));

        int loads = server.requests("/app/zixuan/stocklist").size();
        BusProvider.getInstance().post(new RefreshZiXuanGuEvent());
        waitRequests("/app/zixuan/stocklist", loads + 1);
        // The server's list shows the later add, 600519, first.
        assertEquals("[600519, 000858]", codes().toString());

        int deletes = server.requests("/app/zixuan/delete").size();
        PortfolioManager.removeStock("600519", done);
        // The delete request has to arrive before the refresh, so the next stocklist reply no
        // longer has 600519.
        waitRequests("/app/zixuan/delete", deletes + 1);
        BusProvider.getInstance().post(new RefreshZiXuanGuEvent());
        waitRequests("/app/zixuan/stocklist", loads + 2);
        assertEquals("[000858]", codes().toString());
    }
}
