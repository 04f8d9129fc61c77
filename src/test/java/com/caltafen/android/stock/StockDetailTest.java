/*
 * Robolectric test that opens StockDetailActivity with a two-stock list at index 0, then drives
 * the first stock's page through its quote, five-day chart, day and week K-line tabs, company
 * profile, announcements and watch-list button, and finally swipes to the second stock. Replies
 * arrive after the screen binds, so each step polls the views with TestSupport.waitFor before
 * asserting. Requests on "/stock/kline" are counted with the StockTestBase helpers to check that
 * returning to a stale day K-line tab asks the server for only one bar.
 */
package com.caltafen.android.stock;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.caltafen.android.R;
import com.caltafen.android.TestSupport;
import com.caltafen.android.entity.stock.StockBase;
import com.caltafen.android.manager.stock.StockDataManager;
import com.caltafen.android.manager.stock.StockKLineDataProvider;
import com.caltafen.android.ui.activity.WebviewActivity;
import com.caltafen.android.ui.activity.stock.StockChartActivity;
import com.caltafen.android.ui.activity.stock.StockDetailActivity;
import com.github.mikephil.charting.charts.Chart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** K1: the stock detail pager with one StockDetailFragment per stock of the list it was given. */
@RunWith(RobolectricTestRunner.class)
public class StockDetailTest extends StockTestBase {

    @Test
    public void detailShowsQuoteChartsInfoDocsAndWatchList() {
        // The pager pages over this list, and STOCK_INDEX picks the page that is opened first.
        ArrayList<StockBase> list = new ArrayList<>();
        list.add(new StockBase("600000", "浦发银行"));
        list.add(new StockBase("600036", "招商银行"));
        // as a tapped row of a stock list starts it
        StockDetailActivity a = start(StockDetailActivity.class, new Intent()
                .putParcelableArrayListExtra(StockDetailActivity.STOCK_LIST, list).putExtra(StockDetailActivity.STOCK_INDEX, 0));
        // Child 0 is taken as the first stock's page; every later check on that page reads views
        // inside it.
        View page = ((ViewPager) a.findViewById(R.id.activity_stock_detail_layout_stock_view_pager)).getChildAt(0);
        TestSupport.waitFor(() -> text(page, R.id.now_price).length() > 0);
        assertEquals("浦发银行(600000)", text(page, R.id.stock_name));
        assertEquals("63.87", text(page, R.id.now_price));
        assertEquals("167.92万", text(page, R.id.volume));
        assertEquals("63.88", text(page, R.id.sk_a1_p));
        assertNotNull(((Chart) page.findViewById(R.id.five_day_line_chart)).getData());
        assertEquals(View.VISIBLE, page.findViewById(R.id.five_day_layout).getVisibility());

        // day K-line tab: the last 60 days of the first page
        page.findViewById(R.id.k_line).performClick();
        TestSupport.waitFor(() -> page.findViewById(R.id.kline_layout).getVisibility() == View.VISIBLE);
        assertEquals("D", last("/stock/kline").get("ktype"));
        // The day K-line chart holds 60 bars.
        assertEquals(60, ((Chart) page.findViewById(R.id.day_k_line_chart)).getData().getXValCount());
        // a day K-line over a minute old: coming back to its tab loads only the newest bar
        StockKLineDataProvider day = StockDataManager.getKLineData("600000", StockDataManager.StockDataType.DAY_K_LINE,
                StockDataManager.StockDataOperation.RETURN_EXIST, false, null);
        // The latest time is set to zero so the held day K-line counts as stale. The week tab is
        // visited first so that the next k_line click is a return to the tab.
        day.setLatestTime(0);
        page.findViewById(R.id.week_k_line).performClick();
        TestSupport.waitFor(() -> page.findViewById(R.id.week_k_line_layout).getVisibility() == View.VISIBLE);
        TestSupport.settle(500);
        // The count is taken after settling, so the wait below sees exactly the one request that
        // the return sends.
        int n = requests("/stock/kline");
        page.findViewById(R.id.k_line).performClick();
        waitRequests("/stock/kline", n + 1);
        assertEquals("D", last("/stock/kline").get("ktype"));
        // Only the newest bar is requested, yet the chart still shows 60 bars afterwards.
        assertEquals("1", last("/stock/kline").get("count"));
        // The provider's time becomes non-zero once the reply has been applied.
        TestSupport.waitFor(() -> day.getLatestTime() > 0);
        assertEquals(60, ((Chart) page.findViewById(R.id.day_k_line_chart)).getData().getXValCount());
        page.findViewById(R.id.kline_layout).performClick();
        // Tapping the K-line area opens the full-screen chart on tab index 2, its day K-line tab.
        assertEquals(2, next(a, StockChartActivity.class).getIntExtra("TAB_INDEX", -1));

        // company profile tab
        page.findViewById(R.id.stock_announce).performClick();
        TestSupport.waitFor(() -> text(page, R.id.company_name).length() > 0);
        assertEquals("浦发银行股份有限公司", text(page, R.id.company_name));

        // announcements: five rows, a row opens its page
        page.findViewById(2131624935).performClick();
        TestSupport.waitFor(() -> page.findViewById(R.id.stock_announce_header).getVisibility() == View.VISIBLE);
        ListView announces = page.findViewById(R.id.stock_announce_list);
        assertEquals(5, announces.getAdapter().getCount());
        tapRow(announces, 0);
        Intent web = next(a, WebviewActivity.class);
        assertTrue(web.getStringExtra("url").contains("/stock/announcement/detail?res_type=html5&aid="));

        // watch list: add, then remove through the confirm dialog
        page.findViewById(R.id.add_stock_to_portfolio).performClick();
        // After adding, the button label switches to the remove text; removal waits for the
        // dialog's confirm before the label switches back.
        TestSupport.settle(300);
        assertEquals("删除自选", text(page, R.id.add_stock_to_portfolio));
        page.findViewById(R.id.add_stock_to_portfolio).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.confirm_delete).performClick();
        TestSupport.settle(300);
        assertEquals("加自选", text(page, R.id.add_stock_to_portfolio));

        // swiping to the next stock of the list loads it
        ViewPager pager = a.findViewById(R.id.activity_stock_detail_layout_stock_view_pager);
        // Which pager child holds the second stock is not fixed, so every child is checked for its
        // price.
        pager.setCurrentItem(1);
        TestSupport.waitFor(() -> {
            for (int i = 0; i < pager.getChildCount(); i++)
                if (text(pager.getChildAt(i), R.id.now_price).equals("43.38")) return true;
            return false;
        });
    }
}
