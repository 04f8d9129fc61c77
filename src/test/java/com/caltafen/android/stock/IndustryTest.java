/*
 * Checks the hot industry list and one industry's stock list. Each list reverses its order on a
 * sort tap, an industry row opens its stocks, and a stock row opens the detail pager. Rows are
 * addressed from position 1 for the first data row, and adapter items are read at those same
 * positions.
 */
package com.caltafen.android.stock;

import android.content.Intent;
import android.widget.ListView;

import com.caltafen.android.R;
import com.caltafen.android.TestSupport;
import com.caltafen.android.entity.stock.StockDealInfo;
import com.caltafen.android.ui.activity.stock.HotIndustryListActivity;
import com.caltafen.android.ui.activity.stock.IndustryStockListActivity;
import com.caltafen.android.ui.activity.stock.StockDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** K5: the hot industries, sortable, and the stocks of one industry, sortable. */
@RunWith(RobolectricTestRunner.class)
public class IndustryTest extends StockTestBase {

    @Test
    public void industriesOpenTheirStocksAndBothSort() {
        HotIndustryListActivity hot = start(HotIndustryListActivity.class, new Intent());
        ListView industries = hot.findViewById(2131624044);
        // Loading is asynchronous, so the test waits until rows exist.
        TestSupport.waitFor(() -> industries.getAdapter() != null && rows(industries) > 0);
        int n = rows(industries);
        String first = text(row(industries, 1), R.id.industry_text_name);
        String lastName = text(row(industries, n), R.id.industry_text_name);
        // One tap reverses the order, so the first and last names swap places.
        hot.findViewById(2131624918).performClick();
        assertEquals(lastName, text(row(industries, 1), R.id.industry_text_name));
        assertEquals(first, text(row(industries, n), R.id.industry_text_name));

        // Scans down from position 1 until it reaches the row with this name.
        int bank = 1;
        while (!text(row(industries, bank), R.id.industry_text_name).equals("银行")) bank++;
        tapRow(industries, bank);
        Intent intent = next(hot, IndustryStockListActivity.class);
        // The extra named industry_code carries the name shown in the row.
        assertEquals("银行", intent.getExtras().get("industry_code").toString());

        IndustryStockListActivity stocks = start(IndustryStockListActivity.class, intent);
        ListView list = stocks.findViewById(2131624046);
        // The stub industry holds three stocks.
        TestSupport.waitFor(() -> list.getAdapter() != null && rows(list) == 3);
        assertEquals("银行", last("/stock/quotation/industrystock").get("industry_code"));
        // By default the highest change comes first; the tap below turns the order to lowest
        // first.
        assertTrue(change(list, 1) >= change(list, 2) && change(list, 2) >= change(list, 3));
        stocks.findViewById(2131624681).performClick();
        assertTrue(change(list, 1) <= change(list, 2) && change(list, 2) <= change(list, 3));

        tapRow(list, 1);
        // Position 1 opens index 0, because the index counts data rows only.
        assertEquals(0, next(stocks, StockDetailActivity.class).getIntExtra(StockDetailActivity.STOCK_INDEX, -1));
    }

    /**
     * getItem takes the list position as it is; callers pass 1 for the first stock.
     */
    static float change(ListView list, int position) {
        return ((StockDealInfo) list.getAdapter().getItem(position)).p_change;
    }
}
