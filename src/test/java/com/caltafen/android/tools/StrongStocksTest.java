/*
 * Robolectric tests that drive the strong-stock screen against the stub server, checking both the
 * query it sends to the table path and the rows it renders. The @Before step builds the activity
 * with no extras and waits for the list's inner adapter, so every test starts with the first table
 * reply shown. Tests then click a header, the hot grid or the industry and concept pickers through
 * Tables.reload, which waits for the adapter instance to change, and read back the last request
 * and the parsed rows. Rows are [code, name, value...], and each code is cross-checked against
 * stocks.json.
 */
package com.caltafen.android.tools;

import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.caltafen.android.R;
import com.caltafen.android.TestSupport;
import com.caltafen.android.ui.activity.stocktools.StockStrongActivity;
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
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** T1: strong stocks, their sortable table and the hot / industry / concept pickers. */
@RunWith(RobolectricTestRunner.class)
public class StrongStocksTest {
    /**
     * Every lastRequest call and request count in these tests filters the stub server's log by
     * this path.
     */
    static final String TABLE = "/app/qiangshigu/index";

    /**
     * Set afresh by open() before each test and shared by all helpers below.
     */
    StockStrongActivity activity;
    ListView list;

    @Before
    public void open() {
        TestSupport.server();
        // The tools hub starts the screen with no extras.
        activity = Robolectric.buildActivity(StockStrongActivity.class).setup().get();
        list = (ListView) activity.findViewById(R.id.list_content);
        // Tables.inner unwraps any header/footer adapter and is null until the screen sets one.
        // Waiting here keeps rows() from returning an empty list just because the first reply has
        // not arrived yet.
        TestSupport.waitFor(() -> Tables.inner(list) != null);
    }

    /**
     * Re-reads the current adapter on each call, so after a reload the rows come from the newest
     * reply.
     */
    List<List<String>> rows() {
        return Tables.rows(activity, R.id.list_content);
    }

    /** The header cell of CSV column column + 1 (column 0 is the fixed name header). */
    View headerCell(int column) {
        // Indexes the title row's children directly, so header n pairs with row column n + 2. For
        // example, header(0) sorts row column 2 and header(3) sorts row column 5.
        return ((LinearLayout) activity.findViewById(R.id.layout_title)).getChildAt(column);
    }

    TextView header(int column) {
        // Index 2 of its compound drawables is the right-hand one in Android's
        // left/top/right/bottom order. It holds the sort arrow that the tests compare with the
        // activity's drawables.
        return (TextView) headerCell(column).findViewById(R.id.txt_header_item);
    }

    /**
     * Keeps the row order, which is the list the stock detail pager is expected to receive.
     */
    static List<String> codes(List<List<String>> rows) {
        List<String> codes = new ArrayList<>();
        for (List<String> r : rows) codes.add(r.get(0));
        return codes;
    }

    @Test
    public void strongStocksShowTheirTableAndARowOpensTheStock() {
        // With no extras, the first request has empty industry and type filters and sorts the
        // half-year column in descending order.
        StubServer.Req req = Tables.lastRequest(TABLE);
        assertEquals("", req.get("industry"));
        assertEquals("", req.get("type"));
        assertEquals("half_year", req.get("tag"));
        assertEquals("desc", req.get("ad"));

        assertEquals("股票名称", ((TextView) activity.findViewById(R.id.txt_header)).getText().toString());
        assertEquals("半年涨幅", header(0).getText().toString());
        assertSame(activity.downDrawable, header(0).getCompoundDrawables()[2]);

        List<List<String>> rows = rows();
        assertFalse(rows.isEmpty());
        // Descending means no row may be smaller than the one after it, so equal neighbours pass.
        Tables.assertOrdered(rows, 2, false);
        for (List<String> r : rows) {
            // Tables.number strips the percent sign, so "-12.34%" becomes -12.34 and would fail
            // this check.
            assertTrue(r + " is a strong stock", Tables.number(r.get(2)) > 0);
            // Tables.stock throws an AssertionError if a shown code is missing from stocks.json.
            assertEquals(Tables.stock(r.get(0)).get("name").getAsString(), r.get(1));
        }

        TestSupport.settle(100);
        // The child index is the header count minus the first visible position. With one header
        // view and position 0 visible, child 1 is the first data row.
        View first = list.getChildAt(list.getHeaderViewsCount() - list.getFirstVisiblePosition());
        assertEquals(rows.get(0).get(1), ((TextView) first.findViewById(R.id.stockName)).getText().toString());
        assertEquals(rows.get(0).get(0), ((TextView) first.findViewById(R.id.stockCode)).getText().toString());
        first.findViewById(R.id.item_stockstrong_table1).performClick();
        // Checks that the detail pager received every row code in table order, opened at index 0.
        Tables.assertOpensStock(activity, codes(rows), 0);
    }

    @Test
    public void hotPickerShowsTheStrongStocksOfThePick() {
        activity.findViewById(R.id.layout_top_title).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_empty).getVisibility());
        GridView hot = (GridView) activity.findViewById(R.id.grid_view);
        TestSupport.waitFor(() -> hot.getAdapter() != null && hot.getAdapter().getCount() > 0);
        // Builds a fresh cell from the adapter rather than reading the one on screen.
        // performItemClick still goes through the grid's listener with position 0.
        View cell = hot.getAdapter().getView(0, null, hot);
        String name = ((TextView) cell.findViewById(R.id.stock_strong_hot_item_txt)).getText().toString();

        // Tables.reload records the adapter before the click and waits for a different instance,
        // which marks the filtered reply as shown.
        Tables.reload(list, () -> hot.performItemClick(cell, 0, 0));
        StubServer.Req req = Tables.lastRequest(TABLE);
        assertEquals(name, req.get("industry"));
        assertEquals(name, ((TextView) activity.findViewById(R.id.txt_title)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_data).getVisibility());
        // A hot pick can be either an industry or a concept, so the stock field checked follows
        // the type that was sent: "0" means industry.
        String field = req.get("type").equals("0") ? "industry" : "concept";
        for (List<String> r : rows()) assertEquals(name, Tables.stock(r.get(0)).get(field).getAsString());
    }

    /** Picks entry k of letter group g in an industry or concept list; returns its name. */
    String pick(int tab, int listId, int g, int k) {
        // Reopens the picker on every call, so pick can run several times in one test.
        activity.findViewById(R.id.layout_top_title).performClick();
        activity.findViewById(tab).performClick();
        ListView groups = (ListView) activity.findViewById(listId);
        TestSupport.waitFor(() -> groups.getAdapter() != null && groups.getAdapter().getCount() > 0);
        View group = groups.getAdapter().getView(g, null, groups);
        GridView grid = (GridView) group.findViewById(R.id.stock_strong_industry_item_grid);
        View cell = grid.getAdapter().getView(k, null, grid);
        String name = ((TextView) cell.findViewById(R.id.stock_strong_hot_item_txt)).getText().toString();
        // Counted before the click so the padding-cell branch can prove that no table request
        // followed.
        int sent = TestSupport.server().requests(TABLE).size();
        // An invisible label marks a padding cell. Calling reload here would wait for an adapter
        // change that never comes, so this branch settles, checks the request count and returns
        // null.
        if (cell.findViewById(R.id.stock_strong_hot_item_txt).getVisibility() != View.VISIBLE) {
            grid.performItemClick(cell, k, 0);
            TestSupport.settle(300);
            assertEquals("a padding cell sends nothing", sent, TestSupport.server().requests(TABLE).size());
            return null;
        }
        Tables.reload(list, () -> grid.performItemClick(cell, k, 0));
        return name;
    }

    @Test
    public void industryAndConceptPickersFilterTheTable() {
        String industry = pick(R.id.tx_second, R.id.list_industry, 0, 0);
        // Both tabs send the picked name in the industry parameter. Only type tells them apart:
        // "0" for the industry tab and "1" for the concept tab.
        assertEquals("0", Tables.lastRequest(TABLE).get("type"));
        assertEquals(industry, Tables.lastRequest(TABLE).get("industry"));
        for (List<String> r : rows()) assertEquals(industry, Tables.stock(r.get(0)).get("industry").getAsString());

        String concept = pick(R.id.tx_third, R.id.list_concept, 0, 0);
        assertEquals("1", Tables.lastRequest(TABLE).get("type"));
        assertEquals(concept, Tables.lastRequest(TABLE).get("industry"));
        for (List<String> r : rows()) assertEquals(concept, Tables.stock(r.get(0)).get("concept").getAsString());

        // Groups are padded to full rows of three with blank cells, which pick nothing.
        ListView groups = (ListView) activity.findViewById(R.id.list_industry);
        // -1 means no padded group has been found yet. The loop keeps the first group whose last
        // cell is blank.
        int padded = -1;
        for (int g = 0; g < groups.getAdapter().getCount(); g++) {
            GridView grid = (GridView) groups.getAdapter().getView(g, null, groups).findViewById(R.id.stock_strong_industry_item_grid);
            // Each grid is filled out to whole rows of three. For example, seven entries give nine
            // cells, the last two blank.
            assertEquals(0, grid.getAdapter().getCount() % 3);
            View last = grid.getAdapter().getView(grid.getAdapter().getCount() - 1, null, grid);
            if (padded < 0 && last.findViewById(R.id.stock_strong_hot_item_txt).getVisibility() != View.VISIBLE) padded = g;
        }
        // Needs at least one industry group whose size is not a multiple of three, or there is no
        // padding cell to test.
        assertTrue(padded >= 0);
        GridView grid = (GridView) groups.getAdapter().getView(padded, null, groups).findViewById(R.id.stock_strong_industry_item_grid);
        assertEquals(null, pick(R.id.tx_second, R.id.list_industry, padded, grid.getAdapter().getCount() - 1));
    }

    @Test
    public void headerClicksSortByTheirColumnAndToggleTheOrder() {
        // Clicking the column already sorted by default keeps its tag and flips the order to
        // ascending.
        Tables.reload(list, () -> headerCell(0).performClick());
        assertEquals("half_year", Tables.lastRequest(TABLE).get("tag"));
        assertEquals("asc", Tables.lastRequest(TABLE).get("ad"));
        Tables.assertOrdered(rows(), 2, true);
        assertSame(activity.upDrawable, header(0).getCompoundDrawables()[2]);

        Tables.reload(list, () -> headerCell(0).performClick());
        assertEquals("desc", Tables.lastRequest(TABLE).get("ad"));
        Tables.assertOrdered(rows(), 2, false);
        assertSame(activity.downDrawable, header(0).getCompoundDrawables()[2]);

        // Column 最新价: the price, ascending on its first click; the other arrows go back to default.
        assertEquals("最新价", header(3).getText().toString());
        // A newly chosen column starts ascending. Its values sit in row column 5, following header
        // n + 2.
        Tables.reload(list, () -> headerCell(3).performClick());
        assertEquals("price", Tables.lastRequest(TABLE).get("tag"));
        assertEquals("asc", Tables.lastRequest(TABLE).get("ad"));
        Tables.assertOrdered(rows(), 5, true);
        assertSame(activity.upDrawable, header(3).getCompoundDrawables()[2]);
        // Only the active column shows an arrow, so switching columns resets header 0 to the
        // default drawable.
        assertSame(activity.defaultDrawable, header(0).getCompoundDrawables()[2]);
    }

    @Test
    public void sideBarLetterJumpsToItsIndustryGroup() {
        activity.findViewById(R.id.layout_top_title).performClick();
        activity.findViewById(R.id.tx_second).performClick();
        ListView groups = (ListView) activity.findViewById(R.id.list_industry);
        // At least two groups are needed, since the touch below targets the second one.
        TestSupport.waitFor(() -> groups.getAdapter() != null && groups.getAdapter().getCount() > 1);
        // Lets layout run so the bar has a real height for the touch coordinate.
        TestSupport.settle(100);
        View bar = activity.findViewById(R.id.view_side_Bar);
        // The bar has 26 rows whatever its letters; row 1 holds the second group's letter.
        float y = bar.getHeight() * 1.5f / 26;
        // The arguments are downTime, eventTime, action, x, y and metaState. The x value only
        // needs to fall on the bar.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, y, 0));
        TestSupport.settle(100);
        assertEquals(1, groups.getFirstVisiblePosition());
    }
}
