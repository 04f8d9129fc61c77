/*
 * Opens the stock detail pager on a one-item list holding an index code and checks the index page:
 * its quote, its rise, flat and fall counts, the rise and fall lists of member stocks, a member
 * row opening a new pager, and the day K-line tab. The expected member count is computed from
 * StubServer's stocks.json rather than written down. The helpers start, text, last, tapRow and
 * next come from StockTestBase.
 */
package com.caltafen.android.stock;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.caltafen.android.R;
import com.caltafen.android.TestSupport;
import com.caltafen.android.entity.stock.StockBase;
import com.caltafen.android.entity.stock.StockInfo;
import com.caltafen.android.ui.activity.stock.StockDetailActivity;
import com.caltafen.stub.StubServer;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** K2: an index code opens StockIndexDetailFragment with its charts and member rank lists. */
@RunWith(RobolectricTestRunner.class)
public class IndexDetailTest extends StockTestBase {

    @Test
    public void indexShowsQuoteMemberCountsChartsAndRankLists() {
        ArrayList<StockBase> list = new ArrayList<>();
        list.add(new StockBase("sh000001", "上证指数"));
        StockDetailActivity a = start(StockDetailActivity.class, new Intent()
                .putParcelableArrayListExtra(StockDetailActivity.STOCK_LIST, list).putExtra(StockDetailActivity.STOCK_INDEX, 0));
        View page = ((ViewPager) a.findViewById(R.id.activity_stock_detail_layout_stock_view_pager)).getChildAt(0);
        // The page fills asynchronously, and its quote text stays empty until the answer arrives.
        TestSupport.waitFor(() -> text(page, R.id.stock_realtime_current).length() > 0);
        assertEquals("3156.77", text(page, R.id.stock_realtime_current));
        // Counts the stub stocks whose code starts with "6"; the three counts on the page must add
        // up to this number.
        int shanghai = 0;
        for (JsonElement s : StubServer.data("stocks.json").getAsJsonObject().getAsJsonArray("stocks"))
            if (s.getAsJsonObject().get("code").getAsString().startsWith("6")) shanghai++;
        assertEquals(shanghai, Integer.parseInt(text(page, R.id.tv_stock_index_rise_num))
                + Integer.parseInt(text(page, R.id.tv_stock_index_standoff_num)) + Integer.parseInt(text(page, R.id.tv_stock_index_fall_num)));

        // the rise list of the index's members, highest change first
        ListView rise = page.findViewById(R.id.rise_rank_list_view);
        TestSupport.waitFor(() -> rise.getAdapter() != null);
        // last returns the newest ranklist request, and that request carries the index code.
        assertEquals("sh000001", last("/stock/quotation/ranklist").get("indexcode"));
        assertEquals(shanghai, rise.getAdapter().getCount());
        assertTrue(((StockInfo) rise.getAdapter().getItem(0)).code.startsWith("6"));

        // the fall list; a row opens the detail pager over that list
        page.findViewById(R.id.kline_btn_week).performClick();
        // The click on kline_btn_week brings up the fall list and sends a ranklist request of type
        // fall.
        ListView fall = page.findViewById(R.id.fall_rank_list_view);
        TestSupport.waitFor(() -> fall.getAdapter() != null);
        assertEquals("fall", last("/stock/quotation/ranklist").get("type"));
        tapRow(fall, 1);
        Intent detail = next(a, StockDetailActivity.class);
        // The tapped position becomes the start index, and the new pager receives the whole fall
        // list, so entry 1 of it matches adapter item 1.
        assertEquals(1, detail.getIntExtra(StockDetailActivity.STOCK_INDEX, -1));
        ArrayList<StockBase> opened = detail.getParcelableArrayListExtra(StockDetailActivity.STOCK_LIST);
        assertEquals(((StockInfo) fall.getAdapter().getItem(1)).code, opened.get(1).code);

        // the day K-line tab
        page.findViewById(R.id.rb_day).performClick();
        // This step passes once the day K section is visible; nothing else is checked.
        TestSupport.waitFor(() -> page.findViewById(R.id.day_k_section).getVisibility() == View.VISIBLE);
    }
}
