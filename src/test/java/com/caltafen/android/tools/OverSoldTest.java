/*
 * Robolectric tests of the oversold-rebound screen, which start it with no extras as the tools hub
 * does and then check it through the stub server's recorded requests and the rows the list shows.
 * Each test first waits until the list has an inner adapter, so that rows() and firstRow() read
 * loaded data rather than an empty table. The tests cover the first-page query and row contents,
 * tapping a row to open its stock, and loading more. They also cover header taps that re-query
 * from page 1 and flip the order, and the colour rules of the value cells.
 */
package com.caltafen.android.tools;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.caltafen.android.R;
import com.caltafen.android.TestSupport;
import com.caltafen.android.ui.activity.stocktools.StockOverSoldActivity;
import com.caltafen.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** T2: oversold rebound stocks, paged and sortable. */
@RunWith(RobolectricTestRunner.class)
public class OverSoldTest {
    /**
     * Path of the table query; each request assertion reads the last request sent to this path, so
     * later taps are checked by what they sent last.
     */
    static final String TABLE = "/app/oversold/index";

    StockOverSoldActivity activity;
    ListView list;

    @Before
    public void open() {
        TestSupport.server();
        // The tools hub starts the screen with no extras.
        activity = Robolectric.buildActivity(StockOverSoldActivity.class).setup().get();
        list = (ListView) activity.findViewById(R.id.rbListView);
        // setup() returns before the reply is bound, so this waits until the header/footer wrapper
        // holds an adapter.
        TestSupport.waitFor(() -> Tables.inner(list) != null);
    }

    List<List<String>> rows() {
        return Tables.rows(activity, R.id.rbListView);
    }

    /**
     * Header cell n titles the value column that rows() holds at index n + 2, after code and name:
     * header 0 goes with column 2 and header 1 with column 3.
     */
    View headerCell(int column) {
        return ((LinearLayout) activity.findViewById(R.id.mHsvTitle_other_container)).getChildAt(column);
    }

    /**
     * Depth-first search that returns the first TextView whose text starts with the prefix, or
     * null if there is none, so the title check need not depend on the title bar's nesting.
     */
    static TextView find(View root, String prefix) {
        if (root instanceof TextView && ((TextView) root).getText().toString().startsWith(prefix)) return (TextView) root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = find(((ViewGroup) root).getChildAt(i), prefix);
                if (t != null) return t;
            }
        return null;
    }

    View firstRow() {
        TestSupport.settle(100);
        // getChildAt counts only laid-out children, so the first data row sits at the header count
        // minus the first visible position: one header and first visible 0 give child 1. The
        // settle lets layout run first.
        return list.getChildAt(list.getHeaderViewsCount() - list.getFirstVisiblePosition());
    }

    @Test
    public void oversoldStocksLoadPageByPageAndARowOpensTheStock() {
        // The opening query asks for the drop tag with an empty order, page 1 of 20 rows.
        StubServer.Req req = Tables.lastRequest(TABLE);
        assertEquals("all_diefu", req.get("tag"));
        assertEquals("", req.get("ad"));
        assertEquals("1", req.get("page"));
        assertEquals("20", req.get("page_num"));

        List<List<String>> rows = rows();
        assertFalse(rows.isEmpty());
        // Flag true is the one the header test pairs with an asc request, so the drop column
        // arrives in that order.
        Tables.assertOrdered(rows, 2, true);
        for (List<String> r : rows) {
            assertTrue(r + " fell 20% or more", Tables.number(r.get(2)) <= -20);
            assertEquals(Tables.stock(r.get(0)).get("name").getAsString(), r.get(1));
        }
        // The title bar text ends with the number of loaded rows in brackets.
        assertNotNull(find(activity.findViewById(R.id.overSoldTitleBar), "超跌反弹(" + rows.size() + "只)"));
        assertEquals("累计跌幅", ((TextView) headerCell(0).findViewById(R.id.txColumn)).getText().toString());

        View first = firstRow();
        assertEquals(rows.get(0).get(1), ((TextView) first.findViewById(R.id.tv_stock_name)).getText().toString());
        assertEquals(rows.get(0).get(0), ((TextView) first.findViewById(R.id.tv_stock_code)).getText().toString());
        first.findViewById(R.id.ll_stock).performClick();
        List<String> codes = new ArrayList<>();
        for (List<String> r : rows) codes.add(r.get(0));
        Tables.assertOpensStock(activity, codes, 0);

        // Load more asks for page 2, which has no more rows: the table keeps page 1.
        HeaderViewListAdapter all = (HeaderViewListAdapter) list.getAdapter();
        // The footer is the last position of the header/footer wrapper, and clicking it asks for
        // the next page.
        View footer = all.getView(all.getCount() - 1, null, list);
        Tables.reload(list, footer::performClick);
        assertEquals("2", Tables.lastRequest(TABLE).get("page"));
        // Page 2 brings no rows, so the table must equal the page-1 rows unchanged.
        assertEquals(rows, rows());
    }

    @Test
    public void headerClicksSortFromPageOneAndToggleTheOrder() {
        assertEquals("反弹幅度", ((TextView) headerCell(1).findViewById(R.id.txColumn)).getText().toString());
        // The first tap on header 1 sends its tag with asc from page 1, and a second tap on the
        // same header sends desc; the rows follow each order.
        Tables.reload(list, () -> headerCell(1).performClick());
        StubServer.Req req = Tables.lastRequest(TABLE);
        assertEquals("fantan", req.get("tag"));
        assertEquals("asc", req.get("ad"));
        assertEquals("1", req.get("page"));
        Tables.assertOrdered(rows(), 3, true);

        Tables.reload(list, () -> headerCell(1).performClick());
        assertEquals("desc", Tables.lastRequest(TABLE).get("ad"));
        Tables.assertOrdered(rows(), 3, false);
    }

    @Test
    public void colouredColumnsShowTheSignAndTheOthersStayPlain() {
        List<List<String>> rows = rows();
        LinearLayout cells = (LinearLayout) firstRow().findViewById(R.id.ll_val);
        // Cells 0, 2 and 3 of a row show row columns 2, 4 and 5.
        TextView drop = (TextView) cells.getChildAt(0).findViewById(R.id.tv_exponent);
        TextView price = (TextView) cells.getChildAt(2).findViewById(R.id.tv_exponent);
        TextView change = (TextView) cells.getChildAt(3).findViewById(R.id.tv_exponent);
        assertEquals(rows.get(0).get(2), drop.getText().toString());
        // The drop cell is always green and the price plain. The change cell follows the sign:
        // +1.5 is red, -1.5 green and 0 plain.
        assertEquals(activity.getResources().getColor(R.color.k_green), drop.getCurrentTextColor());
        assertEquals(rows.get(0).get(4), price.getText().toString());
        assertEquals(Color.parseColor("#dfe0e1"), price.getCurrentTextColor());
        double c = Tables.number(rows.get(0).get(5));
        assertEquals(c > 0 ? activity.getResources().getColor(R.color.k_red)
                : c < 0 ? activity.getResources().getColor(R.color.k_green) : Color.parseColor("#dfe0e1"),
                change.getCurrentTextColor());
    }
}
