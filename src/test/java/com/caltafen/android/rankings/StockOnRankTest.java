/*
 * Robolectric tests for three rank screens: the stock-on-rank detail, that stock's rank history
 * list and the rank stock search. They run against the StubServer routes "/lhb/stock",
 * "/lhb/ranklist" and "/app/stock/search". All tests share one RankScreens helper to start screens
 * and read back the requests those screens sent, and each checked request is located by its number
 * on a path. Screens open each other through Intents with a stock code and an optional date, and
 * the tests check those extras on each launched Intent. The saved search history is read directly
 * through CacheDao.
 */
package com.caltafen.android.rankings;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.caltafen.android.R;
import com.caltafen.android.TestSupport;
import com.caltafen.android.db.CacheDao;
import com.caltafen.android.entity.rank.StockSearchOnRankResult;
import com.caltafen.android.ui.activity.rankings.SalesDepartDetailActivity;
import com.caltafen.android.ui.activity.rankings.StockDetailOnRankActivity;
import com.caltafen.android.ui.activity.rankings.StockHistoryOnRankActivity;
import com.caltafen.android.ui.activity.rankings.StockSearchOnRankActivity;
import com.caltafen.stub.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static com.caltafen.android.rankings.RankScreens.next;
import static com.caltafen.android.rankings.RankScreens.row;
import static com.caltafen.android.rankings.RankScreens.rows;
import static com.caltafen.android.rankings.RankScreens.tapFooter;
import static com.caltafen.android.rankings.RankScreens.tapItem;
import static com.caltafen.android.rankings.RankScreens.text;
import static com.caltafen.android.rankings.RankScreens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** R2: a stock on the rank for a day, its history on the rank, and the stock search with its history. */
@RunWith(RobolectricTestRunner.class)
public class StockOnRankTest {
    /**
     * One helper per test instance, used by every helper method below and finished in tearDown
     * after each test.
     */
    private final RankScreens s = new RankScreens();

    @After
    public void tearDown() {
        s.finish();
    }

    /** The screen as a rank row opens it. */
    private StockDetailOnRankActivity detail(String code, String date) {
        // Same extras a rank row sends: the code, plus the date as a yyyyMMdd string. A launch
        // with no date extra is how the search opens a stock, and the detail then shows the latest
        // day.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StockDetailOnRankActivity.class);
        intent.putExtra("STOCK_DETAIL_ON_RANK_CODE", code);
        intent.putExtra("STOCK_DETAIL_ON_RANK_DATE", date);
        // The count is taken before the start, so the wait below targets the request this launch
        // sends. In the two-sector test, a second launch is request 2 on the path, not request 1.
        int n = s.count("/lhb/stock");
        StockDetailOnRankActivity detail = s.start(StockDetailOnRankActivity.class, intent);
        s.request("/lhb/stock", n + 1);
        return detail;
    }

    private StockSearchOnRankActivity search() {
        // Opened with no extras, as the title bar's search button opens it.
        return s.start(StockSearchOnRankActivity.class, new Intent(RuntimeEnvironment.getApplication(), StockSearchOnRankActivity.class));
    }

    /** Types a key, taps the first result and lets the history be saved; returns the code opened. */
    private String searchAndPick(StockSearchOnRankActivity search, String key) {
        // Same counting pattern: setting the text sends one more search request, numbered one past
        // those already logged.
        int n = s.count("/app/stock/search");
        ((EditText) search.findViewById(R.id.edt_appendix_search)).setText(key);
        assertEquals(key, s.request("/app/stock/search", n + 1).get("key"));
        ListView results = search.findViewById(R.id.lv_add_my_stock_list);
        // Rows here are addressed from position 1. The history checks bear this out: position 2
        // opens the second saved code.
        String code = ((TextView) row(results, 1).findViewById(R.id.stock_search_rank_code)).getText().toString();
        tapItem(results, 1);
        Intent opened = next(search, StockDetailOnRankActivity.class);
        assertEquals(code, opened.getStringExtra("STOCK_DETAIL_ON_RANK_CODE"));
        // A pick from the search carries no date, so the detail loads the stock's latest day on
        // the rank.
        assertNull(opened.getStringExtra("STOCK_DETAIL_ON_RANK_DATE"));
        TestSupport.settle(600);
        return code;
    }

    /**
     * Codes come back in stored order, newest first. A null load (nothing saved) gives an empty
     * list, which is how a cleared history is checked.
     */
    private static List<String> history() {
        List<String> codes = new ArrayList<>();
        List<StockSearchOnRankResult> saved = new CacheDao(RuntimeEnvironment.getApplication()).loadStockSearchOnRankData();
        if (saved != null) for (StockSearchOnRankResult r : saved) codes.add(r.code);
        return codes;
    }

    @Test
    public void aStockOnTheRankItsHistoryAndTheSearch() {
        StockDetailOnRankActivity detail = detail("600519", "20261215");
        // detail() has already waited for this request, so request 1 can be read at once to check
        // its code and date query parameters.
        StubServer.Req asked = s.request("/lhb/stock", 1);
        assertEquals("600519", asked.get("code"));
        assertEquals("20261215", asked.get("date"));
        assertEquals("贵州茅台", text(detail, R.id.tv_stock_name));
        // The yyyyMMdd date extra is displayed with dashes, as yyyy-MM-dd.
        assertEquals("2026-12-15", text(detail, R.id.tv_day));
        assertEquals("日涨幅偏离值达7%", ((TextView) ((LinearLayout) detail.findViewById(R.id.ll_reason_layout)).getChildAt(0)).getText().toString());
        // A day with one sector shows only the single tv_words1 label. With two sectors that label
        // is GONE and a two-tab layout shows instead.
        assertEquals("当日", text(detail, R.id.tv_words1));
        ListView buyers = detail.findViewById(R.id.lv_buy);
        assertEquals(5, buyers.getAdapter().getCount());
        // Whatever text this buyer row holds in tv_on_rank_date is what the sales department
        // screen receives as its SALES_DEPART_DETAIL_NAME extra.
        String seat = ((TextView) row(buyers, 0).findViewById(R.id.tv_on_rank_date)).getText().toString();
        tapItem(buyers, 0);
        assertEquals(seat, next(detail, SalesDepartDetailActivity.class).getStringExtra(SalesDepartDetailActivity.SALES_DEPART_DETAIL_NAME));

        // The reason area opens the history, which asks for page 1 with pagecount 20. A full first
        // page therefore fills exactly 20 rows.
        detail.findViewById(R.id.ll_upon_reason_layout).performClick();
        StockHistoryOnRankActivity history = s.follow(detail, StockHistoryOnRankActivity.class);
        asked = s.request("/lhb/ranklist", 1);
        assertEquals("600519", asked.get("code"));
        assertEquals("1", asked.get("page"));
        assertEquals("20", asked.get("pagecount"));
        assertEquals("贵州茅台上榜历史", text(history, R.id.tv_individual_stock_line));
        ListView days = history.findViewById(R.id.lv_stock_individual_history);
        assertEquals(20, rows(days));
        // A history row opens the detail with the stock code and that row's day in yyyyMMdd form.
        tapItem(days, 2);
        Intent day = next(history, StockDetailOnRankActivity.class);
        assertEquals("600519", day.getStringExtra("STOCK_DETAIL_ON_RANK_CODE"));
        assertEquals("20261215", day.getStringExtra("STOCK_DETAIL_ON_RANK_DATE"));

        withText(detail.findViewById(R.id.title_bar_layout), "搜索").performClick();
        StockSearchOnRankActivity search = s.follow(detail, StockSearchOnRankActivity.class);
        assertEquals("600519", searchAndPick(search, "gzmt"));
        assertEquals(List.of("600519"), history());
        // Picking a stock finishes both the search and the detail it was opened from, so the new
        // detail takes their place.
        assertTrue("the pick closes the search and the detail it came from", search.isFinishing() && detail.isFinishing());
    }

    @Test
    public void historyPagesOnUntilAnEmptyPageAndRefreshStartsOver() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StockHistoryOnRankActivity.class);
        intent.putExtra(StockHistoryOnRankActivity.STOCK_HISTORY_ON_RANK_CODE, "600519");
        intent.putExtra(StockHistoryOnRankActivity.STOCK_HISTORY_ON_RANK_NAME, "贵州茅台");
        StockHistoryOnRankActivity history = s.start(StockHistoryOnRankActivity.class, intent);
        s.request("/lhb/ranklist", 1);
        ListView days = history.findViewById(R.id.lv_stock_individual_history);
        // Kept so the refresh at the end can be checked to bring back the same first page.
        String firstDay = ((TextView) row(days, 2).findViewById(R.id.date)).getText().toString();

        tapFooter(days);
        // Each footer tap asks for the next page and appends its rows: 20 after page 1, 40 after
        // page 2.
        assertEquals("2", s.request("/lhb/ranklist", 2).get("page"));
        assertEquals(40, rows(days));
        // With rows counted from position 1, position 27 lies in the second page (positions 21 to
        // 40).
        String day26 = ((TextView) row(days, 27).findViewById(R.id.date)).getText().toString();
        tapItem(days, 27);
        // The date is shown dashed but passed on as yyyyMMdd, so removing the dashes must give the
        // extra.
        assertEquals(day26.replace("-", ""), next(history, StockDetailOnRankActivity.class).getStringExtra("STOCK_DETAIL_ON_RANK_DATE"));

        tapFooter(days);
        assertEquals("3", s.request("/lhb/ranklist", 3).get("page"));
        // Page 3 returns no rows: the screen shows its "no more data" message and the list stays
        // at 40 rows.
        assertEquals("无更多数据", RankScreens.message());
        assertEquals(40, rows(days));
        tapFooter(days);
        // Once an empty page has marked the end, the footer sends nothing, and the count stays at
        // 3.
        assertEquals("no load past the end", 3, s.count("/lhb/ranklist"));

        // Pull-to-refresh starts over. Requests 1 to 3 asked pages 1, 2 and 3; request 4 asks page
        // 1 again and replaces the 40 rows with 20; request 5 then asks page 2 again, since the
        // end mark was reset.
        RankScreens.pull(days, 1500);
        assertEquals("1", s.request("/lhb/ranklist", 4).get("page"));
        assertEquals(20, rows(days));
        assertEquals(firstDay, ((TextView) row(days, 2).findViewById(R.id.date)).getText().toString());
        tapFooter(days);
        assertEquals("2", s.request("/lhb/ranklist", 5).get("page"));
    }

    @Test
    public void aLoadThatFailsKeepsItsPageAndTheRows() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StockHistoryOnRankActivity.class);
        intent.putExtra(StockHistoryOnRankActivity.STOCK_HISTORY_ON_RANK_CODE, "600519");
        StockHistoryOnRankActivity history = s.start(StockHistoryOnRankActivity.class, intent);
        s.request("/lhb/ranklist", 1);
        ListView days = history.findViewById(R.id.lv_stock_individual_history);

        // From here on, every ranklist request gets HTTP 500 with an empty body.
        s.server.route("/lhb/ranklist", r -> new StubServer.Resp(500, "text/plain", new byte[0]));
        tapFooter(days);
        assertEquals("2", s.request("/lhb/ranklist", 2).get("page"));
        tapFooter(days);
        // A failed page 2 is not counted as loaded, so the next footer tap asks for page 2 again
        // rather than page 3.
        assertEquals("the failed page again", "2", s.request("/lhb/ranklist", 3).get("page"));
        RankScreens.pull(days, 1500);
        assertEquals("1", s.request("/lhb/ranklist", 4).get("page"));
        // The refresh also fails, and the 20 rows from the one good load remain on screen.
        assertEquals("a failed refresh keeps the rows", 20, rows(days));
    }

    @Test
    public void aDayWithTwoSectorsShowsTwoTabsAndNoDateMeansTheLatestDay() {
        // This day's reply holds two sectors, labelled day and three-day cumulative.
        StockDetailOnRankActivity detail = detail("600519", "20261202");
        assertEquals(View.GONE, detail.findViewById(R.id.tv_words1).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_double_tab_layout).getVisibility());
        assertEquals("当日", text(detail, R.id.tv_words2));
        assertEquals("三日累计", text(detail, R.id.tv_words3));
        // One reason view is added per sector.
        assertEquals(2, ((LinearLayout) detail.findViewById(R.id.ll_reason_layout)).getChildCount());
        // The second tab hides the first buy/sell block and shows the second; the first tab
        // switches them back.
        detail.findViewById(R.id.tv_words3).performClick();
        assertEquals(View.GONE, detail.findViewById(R.id.ll_first_bs).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_second_bs).getVisibility());
        assertEquals(5, ((ListView) detail.findViewById(R.id.lv_sell_second)).getAdapter().getCount());
        detail.findViewById(R.id.tv_words2).performClick();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_first_bs).getVisibility());

        // Opened as the search opens it, without a date. Request 2 on "/lhb/stock" then has no
        // date parameter, and the screen shows the same latest day as the first test.
        Intent fromSearch = new Intent(RuntimeEnvironment.getApplication(), StockDetailOnRankActivity.class);
        fromSearch.putExtra("STOCK_DETAIL_ON_RANK_CODE", "600519");
        StockDetailOnRankActivity latest = s.start(StockDetailOnRankActivity.class, fromSearch);
        assertNull(s.request("/lhb/stock", 2).get("date"));
        assertEquals("2026-12-15", text(latest, R.id.tv_day));
    }

    @Test
    public void searchHistoryKeepsTheNewestFirstWithoutRepeatsAndClears() {
        StockSearchOnRankActivity search = search();
        // With no saved history, the result container starts hidden.
        assertEquals(View.GONE, search.findViewById(R.id.ll_add_my_stock_result_container).getVisibility());
        assertEquals("600519", searchAndPick(search, "6005"));
        assertEquals("300750", searchAndPick(search(), "宁德"));
        // The newest pick comes first.
        assertEquals(List.of("300750", "600519"), history());
        assertEquals("600519", searchAndPick(search(), "gzmt"));
        // Picking a code already saved moves it to the front instead of adding it again: the
        // history stays two long, with the order reversed.
        assertEquals(List.of("600519", "300750"), history());

        // a search without matches empties the results shown before it
        search = search();
        ListView shown = search.findViewById(R.id.lv_add_my_stock_list);
        int n = s.count("/app/stock/search");
        ((EditText) search.findViewById(R.id.edt_appendix_search)).setText("gzmt");
        s.request("/app/stock/search", n + 1);
        // The result count of one search is replaced by the next search's: 1 row, then 0 rows for
        // a key with no matches.
        assertEquals(1, rows(shown));
        ((EditText) search.findViewById(R.id.edt_appendix_search)).setText("zzzz");
        s.request("/app/stock/search", n + 2);
        assertEquals(0, rows(shown));

        search = search();
        // A new search screen with saved history shows the container at once, with one row per
        // saved code.
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_add_my_stock_result_container).getVisibility());
        ListView list = search.findViewById(R.id.lv_add_my_stock_list);
        assertEquals(2, rows(list));
        // a history row opens its stock like a result
        tapItem(list, 2);
        assertEquals("300750", next(search, StockDetailOnRankActivity.class).getStringExtra("STOCK_DETAIL_ON_RANK_CODE"));
        TestSupport.settle(600);
        // Opening a history row also moves its code to the front: the order goes from 600519,
        // 300750 back to 300750, 600519.
        assertEquals(List.of("300750", "600519"), history());

        search = search();
        list = search.findViewById(R.id.lv_add_my_stock_list);
        // the clear footer sits before the list's own footer
        row(list, list.getAdapter().getCount() - 2).findViewById(R.id.rl_add_my_stock_list_clear).performClick();
        // The clear row empties the saved history, hides the container and leaves the list with no
        // rows.
        assertTrue(history().isEmpty());
        assertEquals(View.GONE, search.findViewById(R.id.ll_add_my_stock_result_container).getVisibility());
        assertEquals(0, rows(list));
    }
}
