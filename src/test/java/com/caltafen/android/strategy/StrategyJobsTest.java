/*
 * Drives five strategy tasks through the app's screens under Robolectric: the best and latest
 * lists reached from the main tabs, collecting and renaming on the strategy detail, running a
 * strategy for a chosen date into its stock report, the user center's collected list, and the
 * day-by-day history. Each test starts an activity, clicks views, follows the started screen and
 * waits for rows or texts to appear. It then checks both what is shown and the parameters of the
 * last request sent on a path. Tests that need a user log in before their first screen starts.
 * pickDate and collect drive the date dialog by walking its view tree.
 */
package com.caltafen.android.strategy;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.caltafen.android.R;
import com.caltafen.android.TestSupport;
import com.caltafen.android.db.CacheDao;
import com.caltafen.android.entity.strategy.StockList;
import com.caltafen.android.entity.strategy.StrategyListBean;
import com.caltafen.android.entity.strategy.UserCenterItemBean;
import com.caltafen.android.manager.stock.PortfolioManager;
import com.caltafen.android.ui.activity.MainActivity;
import com.caltafen.android.ui.activity.UserCenterActivity;
import com.caltafen.android.ui.activity.stock.StockDetailActivity;
import com.caltafen.android.ui.activity.strategy.ExecuteStrategyActivity;
import com.caltafen.android.ui.activity.strategy.HittedStrategyActivity;
import com.caltafen.android.ui.activity.strategy.StockReportActivity;
import com.caltafen.android.ui.activity.strategy.StrategyCollectedActivity;
import com.caltafen.android.ui.activity.strategy.StrategyDetailActivity;
import com.caltafen.android.ui.activity.strategy.StrategyHistoryActivity;
import com.caltafen.android.ui.activity.strategy.StrategyHistoryDatailActivity;
import com.caltafen.android.ui.activity.strategy.StrategyLatestActivity;
import com.caltafen.android.ui.activity.strategy.StrategyTenDayTimesActivity;
import com.caltafen.android.ui.adapter.StockReportAdapter;
import com.caltafen.android.ui.adapter.StraCollectedAdapter;
import com.caltafen.android.ui.adapter.StrategyLatestAdapter;
import com.caltafen.android.ui.widget.xlistview.XListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** G1 to G5: each strategy job from where the app opens it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class StrategyJobsTest extends StrategyTestBase {

    /** G1: the tools hub opens the best list; it pages, is cached, and the latest tab sorts by time. */
    @Test
    public void bestAndLatestListsOpenFromTheToolsHub() {
        // The market strategy entry is reached only after switching to the individual tab.
        MainActivity main = start(MainActivity.class, new Intent());
        click(main.findViewById(R.id.ib_tab_individual));
        click(main.findViewById(R.id.lly_market_strategy));
        StrategyLatestActivity latest = follow(main, StrategyLatestActivity.class);

        XListView best = latest.findViewById(R.id.best_list_view);
        // The first page holds 10 rows.
        TestSupport.waitFor(() -> rows(best) == 10);
        StrategyLatestAdapter bestRows = adapter(best);
        // Each win_rate is parsed as a double and must be no lower than the next one. For example,
        // "61.5" before "60" passes, although a string comparison would order them the other way.
        for (int i = 1; i < 10; i++)
            assertTrue(Double.parseDouble(bestRows.getItem(i - 1).win_rate) >= Double.parseDouble(bestRows.getItem(i).win_rate));
        assertEquals("1", lastRequest("/app/strategy/best").get("type"));
        // The cache holds exactly the first page's 10 rows.
        assertEquals(10, new CacheDao(latest).loadBestStrategyData().size());
        loadMore(best);
        // 13 rows mean the second page added 3 rows to the first 10.
        TestSupport.waitFor(() -> rows(best) == 13);
        assertEquals("2", lastRequest("/app/strategy/best").get("page"));

        click(latest.findViewById(R.id.latest_tab_2));
        XListView newest = latest.findViewById(R.id.latest_list_view);
        TestSupport.waitFor(() -> rows(newest) == 10);
        // Switching tabs hides the best list's layout.
        assertEquals(View.GONE, latest.findViewById(R.id.best_layout).getVisibility());
        StrategyLatestAdapter newestRows = adapter(newest);
        // ctime values are compared as longs, so the newest row comes first.
        for (int i = 1; i < 10; i++)
            assertTrue(Long.parseLong(newestRows.getItem(i - 1).ctime) >= Long.parseLong(newestRows.getItem(i).ctime));

        // The first row is kept before the clicks so that the extras can be checked against it.
        StrategyListBean first = newestRows.getItem(0);
        click(row(newest, 0).findViewById(R.id.strategy_layout));
        // The strategy_layout part of a row opens a screen carrying that row's strategy_id.
        assertEquals(first.strategy_id, nextStarted(latest).getStringExtra("strategy_id"));
        click(row(newest, 0).findViewById(R.id.report_rl));
        Intent report = nextStarted(latest);
        assertEquals("1", report.getStringExtra("REPORT_TYPE"));
        // The report date is recommend_date with its hyphens removed, so a dash-separated date
        // becomes eight digits.
        assertEquals(first.recommend_date.replace("-", ""), report.getStringExtra("REPORT_STRATEGY_DATE"));
    }

    /** G2: the detail collects, renames (logged in), uncollects and opens the ten-day trigger times. */
    @Test
    public void detailCollectsRenamesAndShowsTenDayTimes() {
        // Logging in before the screen starts means the detail loads in the logged-in state.
        login("100001", "13800138000");
        StrategyDetailActivity detail = start(StrategyDetailActivity.class,
                new Intent().putExtra(StrategyDetailActivity.STRATEGY_ID, "1001"));
        TestSupport.waitFor(() -> "放量突破".equals(text(detail, R.id.indicator_name)));
        // The edit button stays hidden until the strategy is collected.
        assertEquals(View.GONE, detail.findViewById(R.id.edit).getVisibility());

        click(detail.findViewById(R.id.collect_layout));
        // The button appears only after the collect completes, so the test waits for it.
        TestSupport.waitFor(() -> detail.findViewById(R.id.edit).getVisibility() == View.VISIBLE);
        assertEquals("1001", lastRequest("/uc/app/strategy/addfavor").get("strategy_id"));

        click(detail.findViewById(R.id.edit));
        // The rename dialog is the latest dialog shown, which is how the test reaches its fields.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.modify_name_edit)).setText("我的突破");
        click(dialog.findViewById(R.id.modify_confirm));
        TestSupport.waitFor(() -> "我的突破".equals(text(detail, R.id.indicator_name)));
        assertEquals("我的突破", lastRequest("/uc/app/strategy/rename").get("name"));
        // A confirmed rename closes the dialog and updates the title from the new name.
        assertFalse(dialog.isShowing());

        click(detail.findViewById(R.id.linearlayout_ten_day));
        StrategyTenDayTimesActivity tenDay = follow(detail, StrategyTenDayTimesActivity.class);
        ListView days = tenDay.findViewById(R.id.strategy_detail_list);
        TestSupport.waitFor(() -> rows(days) == 10);
        // The header text is built from the detail screen's total_times text, so both screens must
        // show the same count.
        assertEquals("近十个交易日触发" + text(detail, R.id.total_times) + "天", text(tenDay, R.id.list_header_title));

        // A second tap on the same control uncollects; the edit button hides again once
        // removefavor has been served.
        click(detail.findViewById(R.id.collect_layout));
        TestSupport.waitFor(() -> served("/uc/app/strategy/removefavor") > 0);
        TestSupport.waitFor(() -> detail.findViewById(R.id.edit).getVisibility() == View.GONE);
    }

    /** G3: execute a strategy for a picked date, then its stock report: rows, watch list, favourite, share. */
    @Test
    public void executeForADateAndUseTheStockReport() {
        login("100001", "13800138000");
        StrategyDetailActivity detail = start(StrategyDetailActivity.class,
                new Intent().putExtra(StrategyDetailActivity.STRATEGY_ID, "1011"));
        TestSupport.waitFor(() -> "温和上涨".equals(text(detail, R.id.indicator_name)));
        click(detail.findViewById(R.id.execute));
        ExecuteStrategyActivity execute = follow(detail, ExecuteStrategyActivity.class);
        // The execute screen opens with a default date shown in dotted form.
        assertEquals("2026.12.16", text(execute, R.id.report_layout_execute_date));

        // This control opens the date dialog that pickDate drives.
        click(execute.findViewById(R.id.report_layout_execute_action_layout));
        pickDate(2026, 12, 6);
        assertEquals("2026.12.06", text(execute, R.id.report_layout_execute_date));
        click(execute.findViewById(R.id.report_layout_execute_delay_menu));
        StockReportActivity report = follow(execute, StockReportActivity.class);

        XListView list = report.findViewById(R.id.report_layout_favorite_content_view);
        TestSupport.waitFor(() -> rows(list) > 0);
        // The request carries the picked date in compact form.
        assertEquals("20261206", lastRequest("/app/strategy/recommendstock").get("date"));
        assertEquals("2026.12.04", text(report, R.id.report_layout_shared_stock_title));
        assertEquals("温和上涨", text(report, R.id.report_favorite_report_name_tv));

        StockReportAdapter stocks = adapter(list);
        int pick = 0;
        while (pick < stocks.getCount() && PortfolioManager.isStockInPortfolio(stocks.getItem(pick).stock_code)) pick++;
        StockList stock = stocks.getItem(pick);
        click(row(list, pick).findViewById(R.id.stratdegy_base_item_stock_status_text));
        assertTrue(PortfolioManager.isStockInPortfolio(stock.stock_code));
        // After the add, the row's status text changes as well as the portfolio.
        assertEquals("已选", text(row(list, pick), R.id.stratdegy_base_item_stock_status_text));
        click(row(list, pick).findViewById(R.id.stratdegy_base_item));
        assertEquals(StockDetailActivity.class.getName(), nextStarted(report).getComponent().getClassName());

        // Tapping this row shows the bottom bar that holds the collect and share controls.
        click(report.findViewById(R.id.report_favorite_report_row_3));
        assertEquals(View.VISIBLE, report.findViewById(R.id.report_layout_strategy_favorite_bottom).getVisibility());
        click(report.findViewById(R.id.report_layout_shared_stock_collect));
        // Checking the id as well as the count ties the wait to this strategy's request rather
        // than to any earlier request on the path.
        TestSupport.waitFor(() -> served("/uc/app/strategy/addfavor") > 0
                && "1011".equals(lastRequest("/uc/app/strategy/addfavor").get("strategy_id")));
        click(report.findViewById(R.id.report_layout_shared_stock_share));
        // The share control opens a dialog, and its dismiss button closes it again.
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        click(share.findViewById(R.id.dpc_btn_dismiss));
        assertFalse(share.isShowing());
        click(report.findViewById(R.id.report_shared_portfolio_layout));
        // Tapping the portfolio layout leaves this row visible.
        assertEquals(View.VISIBLE, report.findViewById(R.id.report_favorite_report_row_3).getVisibility());
    }

    /** Sets the shown date picker's wheels and confirms. */
    private static void pickDate(int year, int month, int day) {
        // Gathers every view in the dialog's tree. The NumberPickers are taken in tree order as
        // year, month and day, and confirm is the TextView whose text equals the confirm label.
        // With fewer than three wheels or no such label, the calls below throw.
        List<View> views = new ArrayList<>();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), views);
        List<NumberPicker> wheels = new ArrayList<>();
        View confirm = null;
        for (View v : views) {
            if (v instanceof NumberPicker) wheels.add((NumberPicker) v);
            if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) confirm = v;
        }
        wheels.get(0).setValue(year);
        wheels.get(1).setValue(month);
        wheels.get(2).setValue(day);
        confirm.performClick();
        // The pause lets the chosen date reach the screen before callers read it.
        TestSupport.settle(100);
    }

    /**
     * A pre-order walk adds each parent before its children, so the wheels come out in layout
     * order.
     */
    private static void collect(View v, List<View> into) {
        into.add(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), into);
    }

    /** G4: the user center opens the logged-in user's collected strategies; an uncollect removes its row. */
    @Test
    public void collectedStrategiesOpenFromTheUserCenter() {
        // This user's favourites list returns three strategies.
        login("100002", "13900139000");
        UserCenterActivity center = start(UserCenterActivity.class, new Intent());
        click(center.findViewById(R.id.user_item_strategy));
        StrategyCollectedActivity collected = follow(center, StrategyCollectedActivity.class);

        XListView list = collected.findViewById(R.id.listView);
        TestSupport.waitFor(() -> rows(list) == 3);
        StraCollectedAdapter items = adapter(list);
        List<String> names = new ArrayList<>();
        // The items are cast to UserCenterItemBean to read their names.
        for (int i = 0; i < 3; i++) names.add(((UserCenterItemBean) items.getItem(i)).strategy_name);
        assertEquals("我的新能源", names.get(0));
        assertEquals(View.GONE, collected.findViewById(R.id.empty_view).getVisibility());

        click(row(list, 1).findViewById(R.id.mylayout_ca_dz_item));
        // A row tap only yields an intent, so the detail for the same id is started directly on
        // the next line.
        assertEquals("1006", nextStarted(collected).getStringExtra("strategy_id"));
        StrategyDetailActivity detail = start(StrategyDetailActivity.class,
                new Intent().putExtra(StrategyDetailActivity.STRATEGY_ID, "1006"));
        // A visible edit button shows that the strategy is already collected, so the next tap
        // uncollects it.
        TestSupport.waitFor(() -> detail.findViewById(R.id.edit).getVisibility() == View.VISIBLE);
        click(detail.findViewById(R.id.collect_layout));
        // The collected list, which is still open, loses the row when the detail uncollects it and
        // regains it on the next collect.
        TestSupport.waitFor(() -> rows(list) == 2);
        click(detail.findViewById(R.id.collect_layout));
        TestSupport.waitFor(() -> rows(list) == 3);
    }

    /** G5: history by day, one day's table, and the strategies that picked one of its stocks. */
    @Test
    public void historyDayTableAndStrategiesHitByAStock() {
        StrategyHistoryActivity history = start(StrategyHistoryActivity.class, new Intent());
        XListView days = history.findViewById(R.id.history_list);
        TestSupport.waitFor(() -> rows(days) == 10);
        // The history list starts with two header views.
        assertEquals(2, days.getHeaderViewsCount());
        // The view at adapter position 1 is taken straight from the adapter to reach its header
        // icon. Clicking the icon leaves one header.
        click(days.getAdapter().getView(1, null, days).findViewById(R.id.header_head_icon));
        assertEquals(1, days.getHeaderViewsCount());
        assertEquals("12月15日", text(row(days, 0), R.id.stock_name_tv));

        click(row(days, 0).findViewById(R.id.left_strategy_layout));
        StrategyHistoryDatailActivity day = follow(history, StrategyHistoryDatailActivity.class);
        // The day screen's title starts with the same day label that the history row shows.
        assertEquals("12月15日选股成绩", text(day, R.id.activity_title));
        ListView table = day.findViewById(R.id.listview);
        TestSupport.waitFor(() -> rows(table) > 0);
        assertEquals("名称", text(day, R.id.history_detail_head));
        @SuppressWarnings("unchecked")
        List<String> firstRow = (List<String>) adapter(table).getItem(0);
        click(row(table, 0).findViewById(R.id.row_title));
        Intent stock = nextStarted(day);
        assertEquals(StockDetailActivity.class.getName(), stock.getComponent().getClassName());
        // Opening a stock from the table passes its position as STOCK_INDEX.
        assertEquals(0, stock.getIntExtra("STOCK_INDEX", -1));

        // The hit-strategy screen is started directly with the code, date and name taken from that
        // table row.
        HittedStrategyActivity hit = start(HittedStrategyActivity.class, new Intent()
                .putExtra(HittedStrategyActivity.HITTED_STOCK_CODE, firstRow.get(0))
                .putExtra(HittedStrategyActivity.HITTED_STOCK_DATE, "20261215")
                .putExtra(HittedStrategyActivity.HITTED_STOCK_NAME, firstRow.get(1)));
        XListView strategies = hit.findViewById(R.id.report_layout_strategy_shared_stock_list);
        TestSupport.waitFor(() -> rows(strategies) > 0);
        // The banner title shows the date extra as a month-and-day label.
        assertEquals("12月15日", text(hit, R.id.view_news_banner_header_title));
        assertNotEquals("", lastRequest("/app/strategy/listbystock").get("stock_code"));
        // Clicks by list position alone, with no row view.
        strategies.performItemClick(null, 2, 2);
        assertEquals(StrategyDetailActivity.class.getName(), nextStarted(hit).getComponent().getClassName());
    }
}
