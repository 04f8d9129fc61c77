/*
 * Checks rules the strategy screens share. The stock report type decides the endpoint for the
 * first load, the next page and pull-to-refresh. Collecting while logged out opens the login
 * screen without sending a request, and a session the server rejects ends in logout. An empty page
 * stops paging but keeps the rows on both latest lists. Request counts per path, taken before an
 * action, are compared after it to show what was or was not sent.
 */
package com.caltafen.android.strategy;

import android.content.Intent;

import com.caltafen.android.QuApplication;
import com.caltafen.android.R;
import com.caltafen.android.TestSupport;
import com.caltafen.android.ui.activity.LoginActivity;
import com.caltafen.android.ui.activity.strategy.StockReportActivity;
import com.caltafen.android.ui.activity.strategy.StrategyCollectedActivity;
import com.caltafen.android.ui.activity.strategy.StrategyDetailActivity;
import com.caltafen.android.ui.activity.strategy.StrategyLatestActivity;
import com.caltafen.android.ui.widget.xlistview.XListView;
import com.caltafen.stub.StubServer;
import com.caltafen.stub.UserApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

/** The rules the strategy jobs rest on: report type to endpoint, login for favourites, the end of paging. */
@RunWith(RobolectricTestRunner.class)
public class StrategyRulesTest extends StrategyTestBase {

    /**
     * Only the report type varies; the strategy id and date are fixed for every case.
     */
    private StockReportActivity report(String type) {
        return start(StockReportActivity.class, new Intent()
                .putExtra(StockReportActivity.REPORT_TYPE, type)
                .putExtra(StockReportActivity.REPORT_STRATEGY_ID, "1013")
                .putExtra(StockReportActivity.REPORT_STRATEGY_DATE, "20261215"));
    }

    /** Types 1 and 2 load, refresh and page through chooselist; type 3 through recommendstock. */
    @Test
    public void reportTypeChoosesTheEndpointForEveryPage() {
        // Each case pairs a report type with the path it must use. other is the path it must never
        // touch.
        String[][] cases = {{"1", "/app/strategy/chooselist"}, {"2", "/app/strategy/chooselist"}, {"3", "/app/strategy/recommendstock"}};
        for (String[] c : cases) {
            String other = c[1].endsWith("chooselist") ? "/app/strategy/recommendstock" : "/app/strategy/chooselist";
            // Counts are taken per case, because earlier cases have already added requests on the
            // same paths.
            int before = served(c[1]), otherBefore = served(other);
            StockReportActivity report = report(c[0]);
            XListView list = report.findViewById(R.id.report_layout_favorite_content_view);
            TestSupport.waitFor(() -> rows(list) == 10);
            loadMore(list);
            TestSupport.waitFor(() -> rows(list) > 10);
            assertEquals("2", lastRequest(c[1]).get("page"));
            pull(list);
            // Three requests: the first load, page 2, and the refresh.
            TestSupport.waitFor(() -> served(c[1]) == before + 3);
            // Pull-to-refresh starts again at page 1.
            assertEquals("1", lastRequest(c[1]).get("page"));
            // The type is the assertion message, so a failure names its case.
            assertEquals(c[0], otherBefore, served(other));
            // The type parameter is checked only on chooselist; type 3 is not required to send it.
            if (!"3".equals(c[0])) assertEquals(c[0], lastRequest(c[1]).get("type"));
        }
    }

    /** Logged out, collecting from the detail or the report opens the login and sends nothing. */
    @Test
    public void collectNeedsLogin() {
        int adds = served("/uc/app/strategy/addfavor");
        StrategyDetailActivity detail = start(StrategyDetailActivity.class,
                new Intent().putExtra(StrategyDetailActivity.STRATEGY_ID, "1002"));
        TestSupport.waitFor(() -> "金融回调".equals(text(detail, R.id.indicator_name)));
        click(detail.findViewById(R.id.collect_layout));
        // The tap starts the login screen instead of sending the request.
        assertEquals(LoginActivity.class.getName(), nextStarted(detail).getComponent().getClassName());

        StockReportActivity report = report("2");
        TestSupport.waitFor(() -> rows((XListView) report.findViewById(R.id.report_layout_favorite_content_view)) > 0);
        click(report.findViewById(R.id.report_layout_shared_stock_collect));
        assertEquals(LoginActivity.class.getName(), nextStarted(report).getComponent().getClassName());
        // The pause gives any late request time to arrive before the add count is compared.
        TestSupport.settle(500);
        assertEquals(adds, served("/uc/app/strategy/addfavor"));

        // a login the server no longer knows: the collected list gets 10003 and the app logs out
        login("100002", "13900139000");
        // The server no longer knows this user's token, although the app still holds it.
        UserApi.TOKENS.remove("strategy-test-100002");
        StrategyCollectedActivity collected = start(StrategyCollectedActivity.class, new Intent());
        TestSupport.waitFor(() -> !QuApplication.instance().isLogin());
        StubServer.Req refused = lastRequest("/uc/app/strategy/favorlist");
        // The refused request still carried the qtstr cookie, so the rejection came from the
        // server.
        assertNotEquals(null, refused.cookie("qtstr"));
        assertEquals(0, rows((XListView) collected.findViewById(R.id.listView)));
    }

    /** An empty page after the last one says so and keeps the rows, on both strategy lists. */
    @Test
    public void pagingStopsAtAnEmptyPage() {
        StrategyLatestActivity latest = start(StrategyLatestActivity.class, new Intent());
        XListView best = latest.findViewById(R.id.best_list_view);
        TestSupport.waitFor(() -> rows(best) == 10);
        // No message has been shown before paging starts.
        assertEquals(null, lastMessage());
        loadMore(best);
        TestSupport.waitFor(() -> rows(best) == 13);
        loadMore(best);
        TestSupport.waitFor(() -> "无更多数据".equals(lastMessage()));
        // The third page came back empty; the message shows and the 13 rows stay.
        assertEquals("3", lastRequest("/app/strategy/best").get("page"));
        assertEquals(13, rows(best));

        click(latest.findViewById(R.id.latest_tab_2));
        XListView newest = latest.findViewById(R.id.latest_list_view);
        TestSupport.waitFor(() -> rows(newest) == 10);
        loadMore(newest);
        TestSupport.waitFor(() -> rows(newest) == 13);
        // Clearing the message keeps the best list's earlier message from satisfying the next
        // wait.
        clearMessage();
        loadMore(newest);
        TestSupport.waitFor(() -> "无更多数据".equals(lastMessage()));
        // The latest tab pages through the same best endpoint with type 2.
        assertEquals("2", lastRequest("/app/strategy/best").get("type"));
        assertEquals("3", lastRequest("/app/strategy/best").get("page"));
        assertEquals(13, rows(newest));
    }
}
