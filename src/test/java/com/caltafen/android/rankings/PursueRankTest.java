/*
 * Robolectric tests of the pursue-rank flow: the chances of a day, a seat's department page, its
 * evaluation, and the chase-factor screen that filters it. Every screen is started through the
 * shared RankScreens, which records each controller and reads the server log only from its own
 * mark. Requests are checked as the n-th request on a path, and s.request waits until that request
 * exists and lets its reply arrive. The helpers reach a factor through two nested lists, the group
 * list and the sub list bound inside a group's row.
 */
package com.caltafen.android.rankings;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.caltafen.android.R;
import com.caltafen.android.TestSupport;
import com.caltafen.android.entity.stocktools.LhbFollowFilterBean;
import com.caltafen.android.ui.activity.rankings.ChaseFactorActivity;
import com.caltafen.android.ui.activity.rankings.DragonRankActivity;
import com.caltafen.android.ui.activity.rankings.PursueRankChanceActivity;
import com.caltafen.android.ui.activity.rankings.PursueRankDetailActivity;
import com.caltafen.android.ui.activity.rankings.SalesDepartDetailActivity;
import com.caltafen.android.ui.activity.rankings.StockDetailOnRankActivity;
import com.caltafen.stub.StubServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.caltafen.android.rankings.RankScreens.next;
import static com.caltafen.android.rankings.RankScreens.pickDate;
import static com.caltafen.android.rankings.RankScreens.pull;
import static com.caltafen.android.rankings.RankScreens.row;
import static com.caltafen.android.rankings.RankScreens.rows;
import static com.caltafen.android.rankings.RankScreens.tapItem;
import static com.caltafen.android.rankings.RankScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** R4: the pursue-rank chances of a day, a seat's evaluation and the chase-factor settings behind it. */
@RunWith(RobolectricTestRunner.class)
public class PursueRankTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own mark and its request
     * counts start at zero.
     */
    private final RankScreens s = new RankScreens();

    @After
    public void tearDown() {
        // Destroys every screen the test started and registers the rank routes again, undoing any
        // route a test replaced.
        s.finish();
    }

    /** The factor row of a group, as its nested list binds it. */
    private static View factor(ChaseFactorActivity chase, int group, int item) {
        ListView groups = chase.findViewById(R.id.id_7f0e0050);
        // row binds a fresh view through the adapter, so the sub list read here is the one that
        // view binds, not a list on screen.
        ListView items = row(groups, group).findViewById(R.id.chasefactor_item_sub_list);
        return row(items, item);
    }

    private static String factorValue(ChaseFactorActivity chase, int group, int item) {
        return ((TextView) factor(chase, group, item).findViewById(R.id.chasefactor_item_sub_content)).getText().toString();
    }

    /** Opens a factor's option dialog and picks an option. */
    private static void choose(ChaseFactorActivity chase, int group, int item, int option) {
        ListView groups = chase.findViewById(R.id.id_7f0e0050);
        ListView items = row(groups, group).findViewById(R.id.chasefactor_item_sub_list);
        // Binds the tapped factor's row, so that it is the last row bound before the tap opens the
        // option dialog.
        items.getAdapter().getView(item, null, items);
        tapItem(items, item);
        // The option menu is the latest dialog, and its options are looked up in that dialog's
        // decor view.
        Dialog menu = ShadowDialog.getLatestDialog();
        ListView options = menu.getWindow().getDecorView().findViewById(R.id.sub_menu_list);
        tapItem(options, option);
        // Choosing an option must also close the menu.
        assertTrue(!menu.isShowing());
    }

    private ChaseFactorActivity chaseFactor(String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChaseFactorActivity.class);
        intent.putExtra(ChaseFactorActivity.INTENT_PARAM_NAME, name);
        // n counts this test's earlier factor requests, so the start below must send request n +
        // 1.
        int n = s.count("/lhb/chasefactor");
        ChaseFactorActivity chase = s.start(ChaseFactorActivity.class, intent);
        // The screen sends its intent's name as the request's name field.
        assertEquals(name, s.request("/lhb/chasefactor", n + 1).get("name"));
        return chase;
    }

    @Test
    public void chancesSeatEvaluationAndChaseFactors() {
        DragonRankActivity dragon = s.fromToolsHub();
        dragon.findViewById(R.id.stockRankButton).performClick();
        PursueRankChanceActivity chances = s.follow(dragon, PursueRankChanceActivity.class);
        // The first chance request carries no day; the server answers with its latest day, which
        // the header shows with dashes.
        assertNull(s.request("/app/lhb/chance", 1).get("day"));
        assertEquals("2026-12-15", text(chances, R.id.id_7f0e0083));
        ListView list = chances.findViewById(R.id.id_7f0e0084);
        assertTrue(rows(list) > 0);
        View first = row(list, 1);
        String code = ((TextView) first.findViewById(R.id.tv_uselesse_code_value_chance)).getText().toString();
        // On the latest day the result block is hidden; an older day shows it, as the pull test
        // checks.
        assertEquals("the latest day has no result yet", View.GONE, first.findViewById(R.id.rl_stock_detail_item).getVisibility());
        first.findViewById(R.id.rl_rank_baodan).performClick();
        // Tapping baodan opens the stock detail with the row's code and the day as yyyyMMdd
        // extras.
        Intent stock = next(chances, StockDetailOnRankActivity.class);
        assertEquals(code, stock.getStringExtra("STOCK_DETAIL_ON_RANK_CODE"));
        assertEquals("20261215", stock.getStringExtra("STOCK_DETAIL_ON_RANK_DATE"));
        // Each chance row has its own nested seat list, and the tapped seat's name becomes the
        // department request's name.
        ListView seats = first.findViewById(R.id.lv_pursue_chance);
        String seat = ((TextView) row(seats, 0).findViewById(R.id.tv_pursue_chance_time)).getText().toString();
        tapItem(seats, 0);
        SalesDepartDetailActivity department = s.follow(chances, SalesDepartDetailActivity.class);
        assertEquals(seat, s.request("/lhb/sector", 1).get("name"));

        department.findViewById(R.id.ofy_sales_detail_bottom_btn1_layout).performClick();
        PursueRankDetailActivity eval = s.follow(department, PursueRankDetailActivity.class);
        StubServer.Req asked = s.request("/lhb/eval", 1);
        assertEquals(seat, asked.get("yyb_name"));
        // With no filter the screen sends the literal text "null" as filters, and asks for page 1
        // of 20 rows.
        assertEquals("null", asked.get("filters"));
        assertEquals("1", asked.get("page"));
        assertEquals("20", asked.get("pagecount"));
        assertTrue(text(eval, R.id.id_7f0e0333).endsWith("%"));
        ListView filters = eval.findViewById(R.id.filterListView);
        assertEquals(seat, ((TextView) row(filters, 0).findViewById(R.id.follow_top_value_text)).getText().toString());
        // Filter rows: the seat's name, then the default period "近三月".
        assertEquals("近三月", ((TextView) row(filters, 1).findViewById(R.id.follow_top_value_text)).getText().toString());
        // Shown on an unfiltered evaluation; an evaluation opened with a filter hides it.
        assertEquals(View.VISIBLE, eval.findViewById(R.id.filterButton).getVisibility());

        eval.findViewById(R.id.filterButton).performClick();
        ChaseFactorActivity chase = s.follow(eval, ChaseFactorActivity.class);
        assertEquals(seat, s.request("/lhb/chasefactor", 1).get("name"));
        // Group 1, item 1 defaults to "持有5日"; option 1 turns it into "持有3日".
        assertEquals("持有5日", factorValue(chase, 1, 1));
        choose(chase, 1, 1, 1);
        assertEquals("持有3日", factorValue(chase, 1, 1));
        chase.findViewById(R.id.confirmButton).performClick();
        Intent filtered = next(chase, PursueRankDetailActivity.class);
        // From-type 2 marks an evaluation opened from the factor screen, whose filter comes from
        // the intent's bean.
        assertEquals(2, filtered.getIntExtra(PursueRankDetailActivity.INTENT_FROM_TYPE, 0));
        LhbFollowFilterBean bean = filtered.getParcelableExtra(PursueRankDetailActivity.INTENT_JSON_FILTER);
        assertEquals("3", bean.mcsj);
        // next only returns the intent, so the test starts the filtered evaluation itself.
        PursueRankDetailActivity evalFiltered = s.start(PursueRankDetailActivity.class, filtered);
        // The second evaluation request sends the bean as JSON: mcsj "3" from the choice, and
        // period "1" from the unchanged default.
        JsonObject sent = JsonParser.parseString(s.request("/lhb/eval", 2).get("filters")).getAsJsonObject();
        assertEquals("3", sent.get("mcsj").getAsString());
        assertEquals("1", sent.get("period").getAsString());
        assertEquals(View.GONE, evalFiltered.findViewById(R.id.filterButton).getVisibility());
        ListView rules = evalFiltered.findViewById(R.id.filterListView);
        // Row 4 of the rule list shows the holding that was chosen.
        assertEquals("持有3日", ((TextView) row(rules, 4).findViewById(R.id.follow_top_value_text)).getText().toString());
    }

    @Test
    public void chancesRefreshOnEveryPullAndFollowThePickedDay() {
        PursueRankChanceActivity chances = s.start(PursueRankChanceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PursueRankChanceActivity.class));
        s.request("/app/lhb/chance", 1);
        ListView list = chances.findViewById(R.id.id_7f0e0084);
        // Pulling down by 1500 refreshes, and each pull sends a new request for the day now shown,
        // numbers 2 and 3.
        pull(list, 1500);
        assertEquals("20261215", s.request("/app/lhb/chance", 2).get("day"));
        pull(list, 1500);
        assertEquals("20261215", s.request("/app/lhb/chance", 3).get("day"));

        chances.findViewById(R.id.id_7f0e0082).performClick();
        pickDate("20261206");
        assertEquals("20261206", s.request("/app/lhb/chance", 4).get("day"));
        // The header shows the day in the reply, which the test expects to differ from the day
        // picked; the stock extra and the next pull use that answered day.
        assertEquals("2026-12-04", text(chances, R.id.id_7f0e0083));
        View first = row(list, 1);
        // An older day shows what following it gave, as a percentage.
        assertEquals("an older day shows what following it gave", View.VISIBLE, first.findViewById(R.id.rl_stock_detail_item).getVisibility());
        assertTrue(((TextView) first.findViewById(R.id.tv_stock_profit_item_profit_money)).getText().toString().endsWith("%"));
        first.findViewById(R.id.rl_profit_detail).performClick();
        assertEquals("20261204", next(chances, StockDetailOnRankActivity.class).getStringExtra("STOCK_DETAIL_ON_RANK_DATE"));
        pull(list, 1500);
        // A refresh after picking keeps the answered day instead of going back to the latest.
        assertEquals("20261204", s.request("/app/lhb/chance", 5).get("day"));
    }

    @Test
    public void resetRestoresTheDefaultsAndConfirmEvaluatesThem() {
        ChaseFactorActivity chase = chaseFactor("机构专用");
        assertEquals("近三月", factorValue(chase, 0, 0));
        ListView items = row(chase.findViewById(R.id.id_7f0e0050), 0).findViewById(R.id.chasefactor_item_sub_list);
        // Binds item 1 last, so the colour check below proves that the dialog marks the tapped
        // factor's value.
        row(items, 1);
        tapItem(items, 0);
        Dialog menu = ShadowDialog.getLatestDialog();
        TextView first = row(menu.getWindow().getDecorView().findViewById(R.id.sub_menu_list), 0).findViewById(R.id.text);
        // The option that matches the factor's current value is drawn in R.color.base.
        assertEquals("the opened factor's value is marked, not the last bound row's", chase.getResources().getColor(R.color.base), first.getCurrentTextColor());
        // Cancel closes the menu without changing the value.
        menu.getWindow().getDecorView().findViewById(R.id.cancel_bt).performClick();
        choose(chase, 0, 0, 2);
        choose(chase, 1, 1, 0);
        assertEquals("近一年", factorValue(chase, 0, 0));
        assertEquals("持有1日", factorValue(chase, 1, 1));
        chase.findViewById(R.id.resetButton).performClick();
        // Reset only restores the values on the screen.
        assertEquals("reset opens nothing", null, org.robolectric.Shadows.shadowOf(chase).getNextStartedActivity());
        assertEquals("近三月", factorValue(chase, 0, 0));
        assertEquals("持有5日", factorValue(chase, 1, 1));
        // Confirming the defaults gives period "1", mcsj "5" and b_s_amount "0".
        chase.findViewById(R.id.confirmButton).performClick();
        LhbFollowFilterBean bean = next(chase, PursueRankDetailActivity.class).getParcelableExtra(PursueRankDetailActivity.INTENT_JSON_FILTER);
        assertEquals("1", bean.period);
        assertEquals("5", bean.mcsj);
        assertEquals("0", bean.b_s_amount);
    }

    @Test
    public void evaluationPagesTapsTheRightStockAndRefreshLoadsAgain() {
        LhbFollowFilterBean year = new LhbFollowFilterBean();
        year.period = "3";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PursueRankDetailActivity.class);
        intent.putExtra(PursueRankDetailActivity.INTENT_NAME, "机构专用");
        intent.putExtra(PursueRankDetailActivity.INTENT_FROM_TYPE, 2);
        intent.putExtra(PursueRankDetailActivity.INTENT_JSON_FILTER, year);
        // From-type 2 makes the screen send this bean as its filters.
        PursueRankDetailActivity eval = s.start(PursueRankDetailActivity.class, intent);
        s.request("/lhb/eval", 1);
        View scroll = eval.findViewById(R.id.scrollView);
        ListView stocks = eval.findViewById(R.id.stockListView);
        // The first page fills 20 rows, matching pagecount 20.
        assertEquals(20, stocks.getAdapter().getCount());

        // pull scrolls the view to its bottom first, and pulling up there loads page 2 into the
        // same list.
        pull(scroll, -1500);
        assertEquals("2", s.request("/lhb/eval", 2).get("page"));
        int n = stocks.getAdapter().getCount();
        assertTrue(n > 20);
        // The last appended row; tapping it must open that row's stock, checked by mapping the
        // code back to its name in stocks.json.
        String last = ((TextView) row(stocks, n - 1).findViewById(R.id.tv_uselesse_name_value)).getText().toString();
        tapItem(stocks, n - 1);
        String code = next(eval, StockDetailOnRankActivity.class).getStringExtra("STOCK_DETAIL_ON_RANK_CODE");
        assertEquals(last, RankScreens.stockName(code));

        pull(scroll, -1500);
        assertEquals("3", s.request("/lhb/eval", 3).get("page"));
        pull(scroll, -1500);
        TestSupport.settle(100);
        // After page 3 a further pull up sends nothing, so the count stays at 3.
        assertEquals("the end was reached", 3, s.count("/lhb/eval"));

        pull(scroll, 1500);
        // A refresh asks for page 1 again and brings the list back to 20 rows.
        assertEquals("1", s.request("/lhb/eval", 4).get("page"));
        assertEquals(20, stocks.getAdapter().getCount());
        pull(scroll, -1500);
        // The refresh clears the end state, so pulling up asks for page 2 again.
        assertEquals("a refresh allows loading more again", "2", s.request("/lhb/eval", 5).get("page"));
    }
}
