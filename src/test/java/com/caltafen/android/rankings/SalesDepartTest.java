/*
 * Exercises the sales-department screens: the ranked department list with its period tabs, sort
 * options and filter panel, a department's detail with its paged stock list, and the department
 * search. Picks made in the search are stored as history. Each test starts screens through
 * RankScreens, either by taps from the dragon rank or directly from intents. It then checks the
 * period, sort, page and filter parameters that the stub server logged for this test only. The
 * search history is read back through CacheDao, so tests that pick search results also check what
 * the app saved.
 */
package com.caltafen.android.rankings;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.caltafen.android.R;
import com.caltafen.android.TestSupport;
import com.caltafen.android.db.CacheDao;
import com.caltafen.android.ui.activity.rankings.DragonRankActivity;
import com.caltafen.android.ui.activity.rankings.SalesDepartDetailActivity;
import com.caltafen.android.ui.activity.rankings.SalesDepartRankActivity;
import com.caltafen.android.ui.activity.rankings.SalesDepartSearchActivity;
import com.caltafen.android.ui.activity.rankings.StockDetailOnRankActivity;
import com.caltafen.stub.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static com.caltafen.android.rankings.RankScreens.next;
import static com.caltafen.android.rankings.RankScreens.pull;
import static com.caltafen.android.rankings.RankScreens.row;
import static com.caltafen.android.rankings.RankScreens.rows;
import static com.caltafen.android.rankings.RankScreens.tapFooter;
import static com.caltafen.android.rankings.RankScreens.tapItem;
import static com.caltafen.android.rankings.RankScreens.text;
import static com.caltafen.android.rankings.RankScreens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** R3: the sales-department rank, a department's detail and the department search with its history. */
@RunWith(RobolectricTestRunner.class)
public class SalesDepartTest {
    /**
     * Records the screens this test starts and where its requests begin in the server log.
     */
    private final RankScreens s = new RankScreens();

    @After
    public void tearDown() {
        // Destroys the screens this test opened.
        s.finish();
    }

    private SalesDepartRankActivity rank() {
        // Starts the rank directly and waits for its first yyb request, so the three-month list
        // holds its first page when the caller reads it.
        SalesDepartRankActivity rank = s.start(SalesDepartRankActivity.class, new Intent(RuntimeEnvironment.getApplication(), SalesDepartRankActivity.class));
        s.request("/lhb/yyb", 1);
        return rank;
    }

    private static String seat(ListView list, int position) {
        // The department name shown in a bound rank row.
        return ((TextView) row(list, position).findViewById(R.id.tv_seats_limit_title)).getText().toString();
    }

    private static int times(ListView list, int position) {
        // The appearance count shown in a row; parseInt fails the test if the text is not a plain
        // integer.
        return Integer.parseInt(((TextView) row(list, position).findViewById(R.id.tv_total_cnt)).getText().toString());
    }

    private static double winRate(ListView list, int position) {
        String t = ((TextView) row(list, position).findViewById(R.id.tv_win_rate)).getText().toString();
        // Drops the last character, the percent sign, so 62.5% reads as 62.5.
        return Double.parseDouble(t.substring(0, t.length() - 1));
    }

    private static void assertAsked(StubServer.Req r, String period, String sort, String page) {
        assertEquals(period, r.get("period"));
        assertEquals(sort, r.get("sort"));
        assertEquals(page, r.get("page"));
        // The page size is fixed at 20 for every rank request.
        assertEquals("20", r.get("pagecount"));
    }

    private SalesDepartSearchActivity search() {
        return s.start(SalesDepartSearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), SalesDepartSearchActivity.class));
    }

    private String searchAndPick(SalesDepartSearchActivity search, String kw) {
        // Counting first makes n + 1 the search request this keyword sends.
        int n = s.count("/app/lhb/sectorsearch");
        ((EditText) search.findViewById(R.id.et_text)).setText(kw);
        // Setting the text alone sends the search; no button is pressed.
        assertEquals(kw, s.request("/app/lhb/sectorsearch", n + 1).get("kw"));
        ListView results = search.findViewById(R.id.lv_history);
        // Results show in the same list as the history, and row counts list headers, so position 1
        // is taken as the first result.
        String name = ((TextView) row(results, 1).findViewById(R.id.tv_search_name)).getText().toString();
        tapItem(results, 1);
        assertEquals(name, next(search, SalesDepartDetailActivity.class).getStringExtra(SalesDepartDetailActivity.SALES_DEPART_DETAIL_NAME));
        TestSupport.settle(600);
        return name;
    }

    private static List<String> history() {
        List<String> saved = new CacheDao(RuntimeEnvironment.getApplication()).loadSalesDepartSearchData();
        // A null from the cache means no history and is read as an empty list.
        return saved == null ? new ArrayList<>() : saved;
    }

    @Test
    public void departmentRankDetailAndSearch() {
        DragonRankActivity dragon = s.fromToolsHub();
        dragon.findViewById(R.id.departRankButton).performClick();
        SalesDepartRankActivity rank = s.follow(dragon, SalesDepartRankActivity.class);
        StubServer.Req asked = s.request("/lhb/yyb", 1);
        // The entry tap opens the rank on period 1, sort 1 and page 1.
        assertAsked(asked, "1", "1", "1");
        ListView three = rank.findViewById(R.id.ofy_sales_rank_three_months_list);
        assertEquals(20, rows(three));
        // Only the first and twentieth rows are compared, so the order is checked loosely.
        assertTrue("most appearances first", times(three, 1) >= times(three, 20));
        String name = seat(three, 1);
        tapItem(three, 1);

        SalesDepartDetailActivity detail = s.follow(rank, SalesDepartDetailActivity.class);
        asked = s.request("/lhb/sector", 1);
        // The tapped row's department becomes the name of the first sector request.
        assertEquals(name, asked.get("name"));
        assertEquals("1", asked.get("page"));
        assertEquals(name, text(detail, R.id.ofy_sales_detail_history_title));
        assertEquals(4, ((ListView) detail.findViewById(R.id.ofy_sales_detail_history_list)).getAdapter().getCount());
        assertTrue(text(detail, R.id.ofy_sales_detail_pinece_rate).startsWith("胜率"));
        ListView stocks = detail.findViewById(R.id.ofy_sales_detail_stocks_list);
        assertEquals(20, stocks.getAdapter().getCount());
        tapItem(stocks, 0);
        Intent stock = next(detail, StockDetailOnRankActivity.class);
        // Stock rows pass the day as eight digits.
        assertTrue(stock.getStringExtra("STOCK_DETAIL_ON_RANK_DATE").matches("2026\\d{4}"));

        // The title bar's search button has no id used here and is found by its text 搜索.
        withText(detail.findViewById(R.id.ofy_title_bar_layout), "搜索").performClick();
        SalesDepartSearchActivity search = s.follow(detail, SalesDepartSearchActivity.class);
        assertEquals("机构专用", searchAndPick(search, "机构"));
        // The picked department is the only history entry.
        assertEquals(List.of("机构专用"), history());
        assertTrue("the pick closes the search and the detail it came from", search.isFinishing() && detail.isFinishing());
    }

    @Test
    public void periodTabsAndSortKeepTheirOwnPageAndOrder() {
        SalesDepartRankActivity rank = rank();
        ListView three = rank.findViewById(R.id.ofy_sales_rank_three_months_list);
        rank.findViewById(R.id.ofy_sales_rank_tab_half_year).performClick();
        // Opening the half-year tab sends period 2 with sort 1; choosing sort option 2 then
        // reloads that tab with sort 2 on page 1.
        assertAsked(s.request("/lhb/yyb", 2), "2", "1", "1");
        rank.findViewById(R.id.ofy_sales_rank_option_2_layout).performClick();
        assertAsked(s.request("/lhb/yyb", 3), "2", "2", "1");
        ListView half = rank.findViewById(R.id.ofy_sales_rank_half_year_list);
        assertTrue("best win rate first", winRate(half, 1) >= winRate(half, 2));

        rank.findViewById(R.id.ofy_sales_rank_tab_three_months).performClick();
        TestSupport.settle(100);
        // Back on three months, the loaded list is shown again with no new request.
        assertEquals("a loaded tab is not asked again", 3, s.count("/lhb/yyb"));
        assertEquals(View.VISIBLE, three.getVisibility());
        tapFooter(three);
        // The three-month footer asks for page 2 with sort 1, so the sort changed on the half-year
        // tab belongs to that tab alone.
        assertAsked(s.request("/lhb/yyb", 4), "1", "1", "2");
        assertTrue(rows(three) > 20);

        rank.findViewById(R.id.ofy_sales_rank_tab_one_year).performClick();
        assertAsked(s.request("/lhb/yyb", 5), "3", "1", "1");
        pull(rank.findViewById(R.id.ofy_sales_rank_one_year_list), 1500);
        // A pull-down on the one-year list refreshes it with the same period and sort, on page 1.
        assertAsked(s.request("/lhb/yyb", 6), "3", "1", "1");
        rank.findViewById(R.id.ofy_sales_rank_tab_half_year).performClick();
        TestSupport.settle(100);
        // Returning to half-year sends nothing, so its sort 2 list is kept.
        assertEquals("the half-year tab keeps its order", 6, s.count("/lhb/yyb"));
        rank.findViewById(R.id.ofy_sales_rank_reset_layout).performClick();
        // Reset reloads the current half-year tab with the sort back to 1.
        assertAsked(s.request("/lhb/yyb", 7), "2", "1", "1");
    }

    @Test
    public void filtersToggleInThePanelAndReloadTheTabs() {
        SalesDepartRankActivity rank = rank();
        View panel = rank.findViewById(R.id.id_7f0e00bf);
        // The filter panel starts hidden.
        assertEquals(View.GONE, panel.getVisibility());
        rank.findViewById(R.id.ofy_sales_rank_filter_btn_icon).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(View.VISIBLE, rank.findViewById(R.id.id_7f0e00b4).getVisibility());
        ListView filters = rank.findViewById(R.id.id_7f0e00c0);
        assertEquals(2, filters.getAdapter().getCount());
        View today = row(filters, 0);
        assertEquals("今日主买", ((TextView) today.findViewById(R.id.filter_item_tv)).getText().toString());
        today.findViewById(R.id.filters_item_layout).performClick();
        // Row 0 is tapped once and row 1 twice; the request below shows row 1 toggled back off.
        row(filters, 1).findViewById(R.id.filters_item_layout).performClick();
        row(filters, 1).findViewById(R.id.filters_item_layout).performClick();

        rank.onBackPressed();
        // With the panel open, back closes the panel instead of finishing the screen and reloads
        // the current tab.
        assertFalse(rank.isFinishing());
        assertEquals(View.GONE, panel.getVisibility());
        StubServer.Req asked = s.request("/lhb/yyb", 2);
        assertEquals("1", asked.get("jrzm"));
        // The request carries jrzm 1 for the selected filter and cs3 0 for the one toggled off,
        // plus the usual period, sort and page.
        assertEquals("0", asked.get("cs3"));
        assertAsked(asked, "1", "1", "1");
        assertTrue(rows(rank.findViewById(R.id.ofy_sales_rank_three_months_list)) > 0);

        // every other tab reloads once with the new filters
        rank.findViewById(R.id.ofy_sales_rank_tab_one_year).performClick();
        asked = s.request("/lhb/yyb", 3);
        assertEquals("1", asked.get("jrzm"));
        assertEquals("3", asked.get("period"));
        rank.findViewById(R.id.ofy_sales_rank_tab_three_months).performClick();
        rank.findViewById(R.id.ofy_sales_rank_tab_one_year).performClick();
        TestSupport.settle(100);
        // Returning to three months and then to one year sends nothing more, so each tab reloads
        // only once after the filters changed.
        assertEquals(3, s.count("/lhb/yyb"));
        rank.onBackPressed();
        // With the panel closed, back finishes the screen.
        assertTrue(rank.isFinishing());
    }

    @Test
    public void detailStocksAccumulateOverPagesUntilAShortPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SalesDepartDetailActivity.class);
        intent.putExtra(SalesDepartDetailActivity.SALES_DEPART_DETAIL_NAME, "机构专用");
        // Started directly with a department name.
        SalesDepartDetailActivity detail = s.start(SalesDepartDetailActivity.class, intent);
        s.request("/lhb/sector", 1);
        View scroll = detail.findViewById(R.id.ofy_sales_detail_scrollview);
        ListView stocks = detail.findViewById(R.id.ofy_sales_detail_stocks_list);
        // page counts the pages answered so far; a full page of 20 keeps the loop going.
        int page = 1;
        // With 20 stocks after page 1, 20 == 1 * 20, so a pull asks for page 2. If that page adds
        // 20 more, the count is 40 == 2 * 20 and the loop goes on. A short page leaves the count
        // below page * 20 and ends the loop.
        while (stocks.getAdapter().getCount() == page * 20) {
            pull(scroll, -1500);
            page++;
            assertEquals(String.valueOf(page), s.request("/lhb/sector", page).get("page"));
        }
        // At least three pages were asked for, and the last one added rows, so it was short but
        // not empty.
        assertTrue(page > 2 && stocks.getAdapter().getCount() > (page - 1) * 20);
        pull(scroll, -1500);
        TestSupport.settle(100);
        // After a short page, another pull sends no sector request.
        assertEquals("no load past a short page", page, s.count("/lhb/sector"));

        Intent none = new Intent(RuntimeEnvironment.getApplication(), SalesDepartDetailActivity.class);
        s.start(SalesDepartDetailActivity.class, none);
        TestSupport.settle(200);
        // A detail started without a name sends no sector request.
        assertEquals("no name, no request", page, s.count("/lhb/sector"));
    }

    @Test
    public void anEmptyDetailPageEndsLoadingMore() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SalesDepartDetailActivity.class);
        intent.putExtra(SalesDepartDetailActivity.SALES_DEPART_DETAIL_NAME, "中信证券上海溧阳路营业部"); // 80 stocks: 4 full pages
        SalesDepartDetailActivity detail = s.start(SalesDepartDetailActivity.class, intent);
        s.request("/lhb/sector", 1);
        View scroll = detail.findViewById(R.id.ofy_sales_detail_scrollview);
        // Pulls ask for pages 2 to 5, so the fifth request follows four full pages and brings
        // nothing back.
        for (int page = 2; page <= 5; page++) {
            pull(scroll, -1500);
            assertEquals(String.valueOf(page), s.request("/lhb/sector", page).get("page"));
        }
        assertEquals(80, ((ListView) detail.findViewById(R.id.ofy_sales_detail_stocks_list)).getAdapter().getCount());
        // Analytics requests travel in real time, so drain waits before they are counted.
        RankScreens.drain();
        int pulls = 0;
        for (StubServer.Req r : s.requests("/analytics/p.php")) if ("shangla_gengduo".equals(r.get("elog"))) pulls++;
        // Each of the four pulls that loaded a page logged a shangla_gengduo event.
        assertTrue(pulls >= 4);
        pull(scroll, -1500);
        RankScreens.drain();
        int after = 0;
        for (StubServer.Req r : s.requests("/analytics/p.php")) if ("shangla_gengduo".equals(r.get("elog"))) after++;
        assertEquals("the footer is gone, so a pull loads nothing", pulls, after);
        // There are five sector requests in all, none after the empty page.
        assertEquals(5, s.count("/lhb/sector"));
    }

    @Test
    public void departmentSearchHistoryKeepsTheNewestFirstWithoutRepeatsAndClears() {
        SalesDepartSearchActivity search = search();
        // With no saved history, the history area is hidden.
        assertEquals(View.GONE, search.findViewById(R.id.ll_history_layout).getVisibility());
        String first = searchAndPick(search, "中信");
        // Each pick uses a fresh search screen, because a pick finishes the screen it came from.
        String second = searchAndPick(search(), "机构");
        // The newer pick comes first.
        assertEquals(List.of(second, first), history());
        searchAndPick(search(), "中信");
        // Picking an earlier name again moves it to the front without adding a second copy.
        assertEquals(List.of(first, second), history());

        search = search();
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_history_layout).getVisibility());
        ListView list = search.findViewById(R.id.lv_history);
        assertEquals(2, rows(list));
        // The clear control sits in the row second from the end of the adapter.
        row(list, list.getAdapter().getCount() - 2).findViewById(R.id.rl_clear_history).performClick();
        assertTrue(history().isEmpty());
        // Clearing empties the stored history, hides the history area and leaves the list with no
        // data rows.
        assertEquals(View.GONE, search.findViewById(R.id.ll_history_layout).getVisibility());
        assertEquals(0, rows(list));
    }
}
