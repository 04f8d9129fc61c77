package com.caltafen.android.stock;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.caltafen.android.R;
import com.caltafen.android.TestSupport;
import com.caltafen.android.entity.stock.StockBase;
import com.caltafen.android.manager.stock.PortfolioManager;
import com.caltafen.android.ui.activity.stock.StockDetailActivity;
import com.caltafen.android.ui.activity.stock.StockSearchActivity;
import com.caltafen.library.http.QuRequestListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** K4: searching as typed, opening or adding a result, and the search history. */
@RunWith(RobolectricTestRunner.class)
public class StockSearchTest extends StockTestBase {

    @Test
    public void searchOpensAndAddsResultsAndKeepsHistory() {
        StockSearchActivity a = start(StockSearchActivity.class, new Intent());
        ListView list = a.findViewById(R.id.list_result);
        EditText input = a.findViewById(R.id.et_search);
        assertEquals(View.GONE, a.findViewById(R.id.layout_search_history).getVisibility());

        // letters find the stock
        input.setText("zgpa");
        TestSupport.waitFor(() -> rows(list) == 1);
        assertEquals("zgpa", last("/stock/search").get("key"));
        assertEquals("中国平安", text(row(list, 2), R.id.stock_desktop_item_name));

        // a code finds every stock that contains it; a tapped row opens the detail pager over them
        input.setText("6000");
        TestSupport.waitFor(() -> rows(list) == 4);
        tapRow(list, 3);
        Intent detail = next(a, StockDetailActivity.class);
        ArrayList<StockBase> results = detail.getParcelableArrayListExtra(StockDetailActivity.STOCK_LIST);
        assertEquals(4, results.size());
        assertEquals(1, detail.getIntExtra(StockDetailActivity.STOCK_INDEX, -1));
        String opened = results.get(1).code;

        // the add button of a row puts it on the watch list
        row(list, 2).findViewById(R.id.stock_search_item_add).performClick();
        assertTrue(PortfolioManager.isStockInPortfolio(results.get(0).code));
        PortfolioManager.removeStock(results.get(0).code, new QuRequestListener() {
        });

        // a second later the opened stock is in the history, shown for an empty box
        TestSupport.settle(1100);
        input.setText("");
        TestSupport.waitFor(() -> rows(list) == 1);
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_search_history).getVisibility());
        assertEquals(opened, text(row(list, 2), R.id.stock_search_item_code));
    }
}
