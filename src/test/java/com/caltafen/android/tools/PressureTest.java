/*
 * Robolectric tests of the pressure/support web page and the stock search it links to, all driven
 * against the stub server. The page is opened as the hub opens it, using the url of the hub's
 * third tool, and its web view client is handed links picked from the page's own html. That is how
 * the search screen is reached and how stock pages are opened. On the search screen, type() sets
 * the box text and waits for a matching request and results, and choose() taps a result and
 * returns the intent back to the page. The tests check search history stored through CacheDao, its
 * clearing, and the add-to-watch-list button.
 */
package com.caltafen.android.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Adapter;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.caltafen.android.R;
import com.caltafen.android.TestSupport;
import com.caltafen.android.db.CacheDao;
import com.caltafen.android.entity.stock.StockBase;
import com.caltafen.android.entity.stock.StockSearchResult;
import com.caltafen.android.manager.stock.PortfolioManager;
import com.caltafen.android.ui.activity.stocktools.StockPressureSearchActivity;
import com.caltafen.android.ui.activity.stocktools.StockPressureWebviewActivity;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** T3: the pressure / support page from the tools hub and its stock search with history. */
@RunWith(RobolectricTestRunner.class)
public class PressureTest {
    /**
     * Search request path; type() counts requests to it so it can tell a new one from earlier
     * ones.
     */
    static final String SEARCH = "/stock/search";

    Context context;

    @Before
    public void setUp() {
        TestSupport.server();
        // The application context builds the hub intents and opens CacheDao for history().
        context = RuntimeEnvironment.getApplication();
    }

    /** The third entry of the hub's tool list, the url the hub opens the pressure page with. */
    static String hubUrl() {
        String reply = Tables.get(TestSupport.server().root() + "/app/index/stocktool?apiversion=2.1");
        // Index 2 of the data array is the third tool entry.
        return JsonParser.parseString(reply).getAsJsonObject().getAsJsonArray("data").get(2).getAsJsonObject()
                .get("url").getAsString();
    }

    /** Opens the pressure page as the hub does (first entry) or as a search result does. */
    StockPressureWebviewActivity openPage(Intent intent) {
        // The page must have loaded exactly the PAGE_URL extra and show its stock head row,
        // whichever way it was opened.
        StockPressureWebviewActivity page = Robolectric.buildActivity(StockPressureWebviewActivity.class, intent).setup().get();
        WebView web = (WebView) page.findViewById(R.id.old_stock_webview);
        assertEquals(intent.getStringExtra("PAGE_URL"), shadowOf(web).getLastLoadedUrl());
        assertEquals(View.VISIBLE, page.findViewById(R.id.rlPStockHead).getVisibility());
        return page;
    }

    StockPressureWebviewActivity openFromHub() {
        Intent intent = new Intent(context, StockPressureWebviewActivity.class);
        // These extras copy how the hub starts the page.
        intent.putExtra("SHOW_WEB_TITLE", true);
        intent.putExtra("PAGE_URL", hubUrl());
        intent.putExtra("FIRST_ENTER", true);
        return openPage(intent);
    }

    /** Follows the page's stock search link through the page's web view client. */
    StockPressureSearchActivity openSearch(StockPressureWebviewActivity page, String pageHtml) {
        WebView web = (WebView) page.findViewById(R.id.old_stock_webview);
        // shouldOverrideUrlLoading must return true, so the page handles the search link itself
        // and starts the search screen instead of loading it.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, Tables.link(pageHtml, "search")));
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(StockPressureSearchActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(StockPressureSearchActivity.class, next).setup().get();
    }

    static ListView list(Activity search) {
        return (ListView) search.findViewById(R.id.lvPStockSearch);
    }

    /** Types into the search box (a header of the list) and waits for the results. */
    static List<StockSearchResult> type(StockPressureSearchActivity search, String text) {
        ListView list = list(search);
        // Adapter position 1 is the search box header, right after XListView's own header at
        // position 0.
        EditText box = (EditText) ((HeaderViewListAdapter) list.getAdapter()).getView(1, null, list)
                .findViewById(R.id.pressure_key_et);
        // The count is taken before typing so that the wait below passes only on a request sent
        // for this text.
        int sent = TestSupport.server().requests(SEARCH).size();
        box.setText(text);
        TestSupport.waitFor(() -> TestSupport.server().requests(SEARCH).size() > sent);
        assertEquals(text, Tables.lastRequest(SEARCH).get("key"));
        // The wait passes only once every shown result has a code starting with the text or a name
        // containing it, and at least one is shown, so history rows or older results do not count.
        TestSupport.waitFor(() -> {
            List<StockSearchResult> shown = shown(search);
            for (StockSearchResult s : shown) if (!s.getCode().startsWith(text) && !s.getName().contains(text)) return false;
            return !shown.isEmpty();
        });
        return shown(search);
    }

    static List<StockSearchResult> shown(StockPressureSearchActivity search) {
        // Items come from the inner adapter, so the headers and footers of the wrapper are not
        // included.
        Adapter a = Tables.inner(list(search));
        List<StockSearchResult> out = new ArrayList<>();
        for (int i = 0; i < a.getCount(); i++) out.add((StockSearchResult) a.getItem(i));
        return out;
    }

    /** Taps result k (the list has XListView's header and the search box above it). */
    static Intent choose(StockPressureSearchActivity search, int k) {
        ListView list = list(search);
        // Result k sits at wrapper position k + 2 below the two headers, while the id passed is k
        // itself.
        list.performItemClick(list.getAdapter().getView(k + 2, null, list), k + 2, k);
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(StockPressureWebviewActivity.class.getName(), next.getComponent().getClassName());
        TestSupport.settle(1100);
        return next;
    }

    List<String> history() {
        List<StockBase> saved = new CacheDao(context).loadSearchedStocks();
        List<String> codes = new ArrayList<>();
        // After clearing, loadSearchedStocks returns null, which is mapped to an empty list here.
        if (saved != null) for (StockBase s : saved) codes.add(s.code);
        return codes;
    }

    @Test
    public void hubPageSearchesAStockAndShowsItsLevels() {
        StockPressureWebviewActivity page = openFromHub();
        String url = hubUrl();
        // The page html is fetched from the same url to find the search link the page would show.
        StockPressureSearchActivity search = openSearch(page, Tables.get(url));

        List<StockSearchResult> found = type(search, "平安");
        for (StockSearchResult s : found) assertTrue(s.getName().contains("平安"));
        String code = found.get(0).getCode();
        Intent toPage = choose(search, 0);
        // Choosing a result finishes the page the search came from. The new intent carries the hub
        // url with stock_code appended and keeps the web title.
        assertTrue(page.isFinishing());
        assertEquals(url + "&stock_code=" + code, toPage.getStringExtra("PAGE_URL"));
        assertTrue(toPage.getBooleanExtra("SHOW_WEB_TITLE", false));
        // After one choice the history holds only that code.
        assertEquals(Collections.singletonList(code), history());

        StockPressureWebviewActivity stockPage = openPage(toPage);
        String html = Tables.get(toPage.getStringExtra("PAGE_URL"));
        // The stub page for a stock names it with its code and shows the pressure and support
        // levels.
        assertTrue(html.contains(found.get(0).getName() + " " + code));
        assertTrue(html.contains("压力位一") && html.contains("支撑位一"));
        WebView web = (WebView) stockPage.findViewById(R.id.old_stock_webview);
        // The page's quote link is handled by the client and opens that stock.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, Tables.link(html, "quote")));
        Tables.assertOpensStock(stockPage, Collections.singletonList(code), 0);
    }

    @Test
    public void historyKeepsEachStockOnceNewestFirstUntilCleared() {
        String url = hubUrl();
        StockPressureWebviewActivity page = openFromHub();
        // Tracing the history through the three choices gives [600000], then [600036, 600000],
        // then [600000, 600036]. A repeated stock moves to the front and is not stored twice.
        for (String key : new String[]{"600000", "600036", "600000"}) {
            StockPressureSearchActivity search = openSearch(page, Tables.get(url));
            type(search, key);
            // Each choice finishes the page it left, so the next search is opened from the new
            // page.
            page = openPage(choose(search, 0));
        }
        assertEquals(java.util.Arrays.asList("600000", "600036"), history());

        StockPressureSearchActivity search = openSearch(page, Tables.get(url));
        List<String> listed = new ArrayList<>();
        // With the box empty, the search list shows the history in the same order as CacheDao
        // stores it.
        for (StockSearchResult s : shown(search)) listed.add(s.getCode());
        assertEquals(history(), listed);
        ListView list = list(search);
        HeaderViewListAdapter all = (HeaderViewListAdapter) list.getAdapter();
        // Header 1 shows its history panel while history exists.
        assertEquals(View.VISIBLE, all.getView(1, null, list).findViewById(R.id.llPStock_history).getVisibility());
        // The delete control sits in the row just above the last wrapper position.
        View footer = all.getView(all.getCount() - 2, null, list);
        footer.findViewById(R.id.rlDeleteLayout).performClick();
        assertTrue(shown(search).isEmpty());
        // Clearing empties both the shown list and the stored history.
        assertNull(new CacheDao(context).loadSearchedStocks());
    }

    @Test
    public void addButtonPutsAResultOnTheWatchList() {
        StockPressureSearchActivity search = openSearch(openFromHub(), Tables.get(hubUrl()));
        List<StockSearchResult> found = type(search, "中信");
        String code = found.get(0).getCode();
        // Precondition: the found stock is not yet in the portfolio, so the add icon starts in its
        // colourful state.
        assertFalse(PortfolioManager.isStockInPortfolio(code));
        ListView list = list(search);
        View row = ((BaseAdapter) Tables.inner(list)).getView(0, null, list);
        View add = row.findViewById(R.id.stock_search_item_add);
        assertEquals(R.drawable.ic_stock_search_colorful, shadowOf(add.getBackground()).getCreatedFromResId());
        add.performClick();
        TestSupport.settle(100);
        assertTrue(PortfolioManager.isStockInPortfolio(code));
        // The row is bound again to see the icon after the tap; it turns grey once the stock is in
        // the portfolio.
        View again = ((BaseAdapter) Tables.inner(list)).getView(0, null, list);
        assertEquals(R.drawable.ic_stock_search_grey,
                shadowOf(again.findViewById(R.id.stock_search_item_add).getBackground()).getCreatedFromResId());
    }
}
