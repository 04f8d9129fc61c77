package com.caltafen.android.tools;

import android.app.Activity;
import android.content.Intent;
import android.widget.Adapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.caltafen.android.TestSupport;
import com.caltafen.android.entity.stock.StockBase;
import com.caltafen.android.ui.activity.stock.StockDetailActivity;
import com.caltafen.stub.StubServer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Reading the tools' screens and the stand-in data in the tests. */
final class Tables {
    private Tables() {
    }

    /** The list's own adapter, under XListView's header and footer. */
    static Adapter inner(ListView list) {
        Adapter a = list.getAdapter();
        return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
    }

    /** The table rows as the screen parsed them: [code, name, value...]. */
    @SuppressWarnings("unchecked")
    /** Runs a click that sends a new table request and waits until its rows are shown. */
    static void reload(ListView list, Runnable click) {
        Adapter before = inner(list);
        click.run();
        TestSupport.waitFor(() -> inner(list) != before);
    }

    static List<List<String>> rows(Activity activity, int listId) {
        Adapter a = inner((ListView) activity.findViewById(listId));
        List<List<String>> rows = new ArrayList<>();
        if (a != null) for (int i = 0; i < a.getCount(); i++) rows.add((List<String>) a.getItem(i));
        return rows;
    }

    /** Waits for the n-th reply on a path to have been rendered (the table's adapter replaced). */
    static void waitForRequests(String path, int n) {
        TestSupport.waitFor(() -> TestSupport.server().requests(path).size() >= n);
    }

    static StubServer.Req lastRequest(String path) {
        List<StubServer.Req> all = TestSupport.server().requests(path);
        return all.get(all.size() - 1);
    }

    /** A percentage cell such as "-12.34%" as a number. */
    static double number(String cell) {
        return Double.parseDouble(cell.replace("%", ""));
    }

    static void assertOrdered(List<List<String>> rows, int column, boolean ascending) {
        for (int i = 1; i < rows.size(); i++) {
            double a = number(rows.get(i - 1).get(column)), b = number(rows.get(i).get(column));
            if (ascending ? a > b : a < b) throw new AssertionError("rows out of order at " + i + ": " + rows);
        }
    }

    /** A GET on the stand-in server, as a browser would load a page. */
    static String get(String url) {
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The href of the link with this id in a page, made absolute against the stand-in server. */
    static String link(String page, String id) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("<a id=\"" + id + "\" href=\"([^\"]*)\"").matcher(page);
        if (!m.find()) throw new AssertionError("no link " + id + " in " + page);
        return m.group(1).startsWith("/") ? TestSupport.server().root() + m.group(1) : m.group(1);
    }

    /** The stock of data/stocks.json with this code. */
    static JsonObject stock(String code) {
        for (JsonElement e : StubServer.data("stocks.json").getAsJsonObject().getAsJsonArray("stocks"))
            if (e.getAsJsonObject().get("code").getAsString().equals(code)) return e.getAsJsonObject();
        throw new AssertionError("no stock " + code);
    }

    /** Checks that the activity opened the stock detail pager on the given codes at the given index. */
    static void assertOpensStock(Activity from, List<String> codes, int index) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(StockDetailActivity.class.getName(), next.getComponent().getClassName());
        ArrayList<StockBase> stocks = next.getParcelableArrayListExtra(StockDetailActivity.STOCK_LIST);
        List<String> got = new ArrayList<>();
        for (StockBase s : stocks) got.add(s.code);
        assertEquals(codes, got);
        assertEquals(index, next.getIntExtra(StockDetailActivity.STOCK_INDEX, -1));
    }
}
