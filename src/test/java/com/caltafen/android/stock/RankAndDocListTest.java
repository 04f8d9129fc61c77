/*
 * Checks two paged lists: the rise rank of the quotation tab and a stock's news list. Each test
 * loads the first page, loads the next one through the footer row, and opens the item behind a
 * tapped row: the detail pager for a stock, or a web page for an article.
 */
package com.caltafen.android.stock;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.caltafen.android.R;
import com.caltafen.android.TestSupport;
import com.caltafen.android.ui.activity.WebviewActivity;
import com.caltafen.android.ui.activity.stock.DocListActivity;
import com.caltafen.android.ui.activity.stock.StockChangeListActivity;
import com.caltafen.android.ui.activity.stock.StockDetailActivity;
import com.caltafen.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** K6: a rank list of the quotation tab and a stock's document list, both paged. */
@RunWith(RobolectricTestRunner.class)
public class RankAndDocListTest extends StockTestBase {

    @Test
    public void riseListPagesAndOpensDetail() {
        Bundle extras = new Bundle();
        extras.putCharSequence("rankType", "rise");
        StockChangeListActivity a = start(StockChangeListActivity.class, new Intent().putExtras(extras));
        ListView list = a.findViewById(R.id.layout_stock_deal_listview);
        // The first page of the rank holds ten rows.
        TestSupport.waitFor(() -> rows(list) == 10);
        assertEquals("rise", last("/stock/quotation/ranklist").get("type"));
        assertEquals("涨幅", text(a.getWindow().getDecorView(), R.id.dealProfitLabel));

        // The second page brings in the rest of the stub stocks, so the row count ends up equal to
        // their total.
        loadMore(list);
        int all = StubServer.data("stocks.json").getAsJsonObject().getAsJsonArray("stocks").size();
        TestSupport.waitFor(() -> rows(list) == all);
        assertEquals("2", last("/stock/quotation/ranklist").get("page"));

        tapRow(list, 2);
        // Position 2 opens index 1, because one row sits above the first stock.
        assertEquals(1, next(a, StockDetailActivity.class).getIntExtra(StockDetailActivity.STOCK_INDEX, -1));
    }

    @Test
    public void newsListPagesTwentyAtATimeAndOpensArticles() {
        // as the "more" of the detail page's news starts it
        DocListActivity a = start(DocListActivity.class, new Intent().putExtra("DOC_TYPE", 0).putExtra("stock_code", "600036"));
        ListView list = a.findViewById(R.id.pr_list_view);
        // News pages hold 20 rows, which matches the pagecount that was sent.
        TestSupport.waitFor(() -> rows(list) == 20);
        assertEquals("20", last("/stock/news/list").get("pagecount"));

        loadMore(list);
        TestSupport.waitFor(() -> rows(list) == 40);
        assertEquals("2", last("/stock/news/list").get("page"));

        // Position 21 lies past the first 20 rows, so the article comes from page 2.
        tapRow(list, 21);
        Intent web = next(a, WebviewActivity.class);
        assertEquals("新闻详情", web.getStringExtra("title"));
        // The url points at the news detail page in its html5 form.
        assertTrue(web.getStringExtra("url").contains("/stock/news/detail?res_type=html5&newsid="));
    }

    /** Taps the list's "load more" footer. */
    static void loadMore(ListView list) {
        // The footer is the adapter's last position, which comes after the header and data rows.
        row(list, list.getAdapter().getCount() - 1).performClick();
    }
}
