/*
 * Robolectric tests of the stockholder relation search screen, whose single list switches between
 * two adapters. StockholdeSearchAdapter shows suggestions for the typed text, and StockGDGLAdapter
 * shows relation rows for a chosen node. In the relation adapter each item is a list of beans: row
 * 0 is the head row, whose element 1 is the queried node. Other rows hold either a relation and a
 * node, or two relation/node pairs reaching a far node. suggest() and relations() count requests
 * before acting and then wait for both the new request and the adapter content that answers it.
 * That lets successive queries in one test be told apart.
 */
package com.caltafen.android.tools;

import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.caltafen.android.R;
import com.caltafen.android.TestSupport;
import com.caltafen.android.entity.stock.StockGdglBean;
import com.caltafen.android.entity.stock.StockholdeSearchBean;
import com.caltafen.android.ui.activity.stocktools.StockholderRelativeActivity;
import com.caltafen.android.ui.adapter.StockGDGLAdapter;
import com.caltafen.android.ui.adapter.StockholdeSearchAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** T4: stockholder relation search: suggestions as typed, the relation rows and their nodes. */
@RunWith(RobolectricTestRunner.class)
public class StockholderRelationTest {
    /**
     * Suggestion path; each request carries the typed text as key.
     */
    static final String SUGGEST = "/app/gudong/suggest";
    /**
     * Relation path; each request carries the node's id as key and its type.
     */
    static final String RELATIONS = "/app/gudong/getsearchdata";

    StockholderRelativeActivity activity;
    ListView list;
    EditText box;

    @Before
    public void open() {
        TestSupport.server();
        // The tools hub starts the screen with no extras.
        activity = Robolectric.buildActivity(StockholderRelativeActivity.class).setup().get();
        list = (ListView) activity.findViewById(R.id.list_view);
        box = (EditText) activity.findViewById(R.id.ed_search);
        // The screen asks once for what the box holds 300 ms after it opens (nothing yet).
        TestSupport.settle(400);
    }

    /** Types text and waits for the suggestions asked for it (sent 500 ms after the last key). */
    List<StockholdeSearchBean> suggest(String text) {
        int sent = TestSupport.server().requests(SUGGEST).size();
        box.setText(text);
        // Suggestions are sent 500 ms after the last change, so 600 ms passes that delay before
        // the request wait.
        TestSupport.settle(600);
        TestSupport.waitFor(() -> TestSupport.server().requests(SUGGEST).size() > sent);
        assertEquals(text, Tables.lastRequest(SUGGEST).get("key"));
        // The first suggestion must match the text, so an older suggestion list left in the
        // adapter does not satisfy the wait.
        TestSupport.waitFor(() -> list.getAdapter() instanceof StockholdeSearchAdapter
                && !((StockholdeSearchAdapter) list.getAdapter()).getData().isEmpty()
                && matches(((StockholdeSearchAdapter) list.getAdapter()).getData().get(0), text));
        return ((StockholdeSearchAdapter) list.getAdapter()).getData();
    }

    static boolean matches(StockholdeSearchBean b, String text) {
        // A suggestion matches when its name contains the text, or its code or pinyin starts with
        // it.
        return b.name.contains(text) || b.code.startsWith(text) || b.pinyin.startsWith(text);
    }

    int indexOf(List<StockholdeSearchBean> found, String name) {
        for (int i = 0; i < found.size(); i++) if (found.get(i).name.equals(name)) return i;
        throw new AssertionError(name + " not suggested in " + found.size());
    }

    /** Runs the click, checks the relation query it sent and waits for its rows under the head row. */
    StockGDGLAdapter relations(Runnable click, String key, String type) {
        int sent = TestSupport.server().requests(RELATIONS).size();
        click.run();
        TestSupport.waitFor(() -> TestSupport.server().requests(RELATIONS).size() > sent);
        assertEquals(key, Tables.lastRequest(RELATIONS).get("key"));
        assertEquals(type, Tables.lastRequest(RELATIONS).get("type"));
        // The previous query also used a StockGDGLAdapter, so the wait checks that the head node's
        // id equals the new key.
        TestSupport.waitFor(() -> list.getAdapter() instanceof StockGDGLAdapter && key.equals(id(group(0).get(1))));
        return (StockGDGLAdapter) list.getAdapter();
    }

    @SuppressWarnings("unchecked")
    List<StockGdglBean> group(int row) {
        return (List<StockGdglBean>) list.getAdapter().getItem(row);
    }

    static String id(StockGdglBean b) {
        // Stock nodes are queried and shown by code, all other nodes by name, matching the key the
        // relation request sends.
        return "stock".equals(b.type) ? b.stock_code : b.name;
    }

    View row(int row) {
        return list.getAdapter().getView(row, null, list);
    }

    /** The first row linking straight to a node of this type (and this id, if given). */
    int pairTo(String type, String id) {
        ListAdapter a = list.getAdapter();
        // Starts at 1 to skip the head row. Only two-element rows link straight to a node at
        // element 1, and a null id accepts any node of the type.
        for (int i = 1; i < a.getCount(); i++) {
            List<StockGdglBean> g = group(i);
            if (g.size() == 2 && g.get(1).type.equals(type) && (id == null || id.equals(id(g.get(1))))) return i;
        }
        throw new AssertionError("no row to a " + type + " " + id);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    void click(View row, int id) {
        row.findViewById(id).performClick();
    }

    @Test
    public void aSuggestedHolderShowsItsRelationsAndTheirNodesOpenTheNextQuery() {
        List<StockholdeSearchBean> found = suggest("东方");
        int k = indexOf(found, "东方控股集团");
        assertEquals("company", found.get(k).data_type);
        // Tapping a company suggestion queries it by name with type company, and the head row
        // shows that name.
        relations(() -> list.performItemClick(list.getAdapter().getView(k, null, list), k, k), "东方控股集团", "company");
        assertEquals("东方控股集团", text(row(0), R.id.compName1));

        int s = pairTo("stock", null);
        StockGdglBean rel = group(s).get(0), stock = group(s).get(1);
        View stockRow = row(s);
        // A stock row shows the node's name and code, while the relation bean supplies the holder
        // name, rate and date cells.
        assertEquals(stock.stock_name, text(stockRow, R.id.compName1));
        assertEquals(stock.stock_code, text(stockRow, R.id.stockID));
        assertEquals(Tables.stock(stock.stock_code).get("name").getAsString(), stock.stock_name);
        assertEquals(rel.name, text(stockRow, R.id.stockRate1));
        assertEquals(rel.rate, text(stockRow, R.id.relativeRate1));
        assertEquals(rel.date, text(stockRow, R.id.posiDate1));

        String company = group(pairTo("company", null)).get(1).name;
        // right1 on a company row starts a new relation query for that company.
        relations(() -> click(row(pairTo("company", null)), R.id.right1), company, "company");
        assertEquals(company, text(row(0), R.id.compName1));

        String code = group(pairTo("stock", null)).get(1).stock_code;
        // right1 on a stock row opens the stock instead of querying it.
        click(row(pairTo("stock", null)), R.id.right1);
        Tables.assertOpensStock(activity, Collections.singletonList(code), 0);
    }

    @Test
    public void aStockIsQueriedByCodeAndAPersonByNameWithDirectedArrows() {
        List<StockholdeSearchBean> found = suggest("600000");
        assertEquals("stock", found.get(0).data_type);
        // A stock suggestion is queried by its code with type stock, and the head row shows the
        // stub's name for that code.
        relations(() -> list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0), "600000", "stock");
        assertEquals(Tables.stock("600000").get("name").getAsString(), text(row(0), R.id.compName1));
        assertEquals("600000", text(row(0), R.id.stockID));

        // The stock is held by / managed by its nodes: arrows point right.
        int m = pairTo("man", null);
        // A be-ctrl relation draws the right arrow; a ctrl relation draws the left arrow.
        assertEquals("be-ctrl", group(m).get(0).control);
        assertEquals(R.drawable.arrow_red_right, shadowOf(row(m).findViewById(R.id.arrow1).getBackground()).getCreatedFromResId());
        String man = group(m).get(1).name;
        relations(() -> click(row(m), R.id.right1), man, "man");
        assertEquals(man, text(row(0), R.id.compName1));

        // The person holds or manages each direct node: arrows point left; the post on 600000 is there.
        int back = pairTo("stock", "600000");
        assertEquals("ctrl", group(back).get(0).control);
        assertEquals(R.drawable.arrow_red_left, shadowOf(row(back).findViewById(R.id.arrow1).getBackground()).getCreatedFromResId());

        // A two-step row: its far node opens the next query too.
        int far = -1;
        // Looks for the first four-element row whose far node at element 3 is not a stock.
        // Starting at 1 means a found row is always above 0.
        for (int i = 1; i < list.getAdapter().getCount() && far < 0; i++)
            if (group(i).size() == 4 && !group(i).get(3).type.equals("stock")) far = i;
        assertTrue(far > 0);
        StockGdglBean node = group(far).get(3);
        // far is reassigned in the loop, so it is copied to a final local that the lambda can
        // capture.
        int row = far;
        // right3 is the far node's button, and it queries that node by its name and type.
        relations(() -> click(row(row), R.id.right3), node.name, node.type);
    }

    @Test
    public void clearingTheBoxEmptiesTheSuggestionsWithoutAsking() {
        // cleared before any suggestion came back: nothing to empty and nothing asked
        int before = TestSupport.server().requests(SUGGEST).size();
        // Both changes fall within one 500 ms delay, so no suggestion request goes out.
        box.setText("华");
        box.setText("");
        TestSupport.settle(600);
        assertEquals(before, TestSupport.server().requests(SUGGEST).size());

        suggest("华夏");
        int sent = TestSupport.server().requests(SUGGEST).size();
        // Clearing after suggestions sends no request and leaves an adapter with no rows.
        box.setText("");
        TestSupport.settle(600);
        assertEquals(sent, TestSupport.server().requests(SUGGEST).size());
        assertEquals(0, list.getAdapter().getCount());
    }
}
