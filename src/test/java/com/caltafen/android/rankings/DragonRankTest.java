/*
 * Drives the dragon-rank screen under Robolectric through a shared RankScreens helper. The helper
 * starts activities, records what they asked the stub server and destroys them after each test.
 * Each test reaches the rank through the app's tools hub, then checks the request parameters, the
 * bound section rows and the extras of the intents that taps start. A started intent is only
 * inspected; when a test needs the next screen, it launches that screen itself with s.start.
 */
package com.caltafen.android.rankings;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.caltafen.android.R;
import com.caltafen.android.ui.activity.rankings.DragonRankActivity;
import com.caltafen.android.ui.activity.rankings.DragonRankListActivity;
import com.caltafen.android.ui.activity.rankings.StockDetailOnRankActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.caltafen.android.rankings.RankScreens.next;
import static com.caltafen.android.rankings.RankScreens.pickDate;
import static com.caltafen.android.rankings.RankScreens.row;
import static com.caltafen.android.rankings.RankScreens.rows;
import static com.caltafen.android.rankings.RankScreens.tapItem;
import static com.caltafen.android.rankings.RankScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** R1: the dragon rank of a day, its sections and one full section. */
@RunWith(RobolectricTestRunner.class)
public class DragonRankTest {
    /**
     * One helper per test: it marks where this test's requests begin in the server log, so counts
     * and request(path, n) ignore requests from earlier tests.
     */
    private final RankScreens s = new RankScreens();

    @After
    public void tearDown() {
        // Pauses, stops and destroys every activity this test started that is still alive.
        s.finish();
    }

    /**
     * Reads the stock code text of a bound row, whether it comes from a section preview or the
     * full list.
     */
    private static String code(View row) {
        return ((TextView) row.findViewById(R.id.dragon_base_item_code)).getText().toString();
    }

    @Test
    public void toolsHubShowsTheLatestRankAndAFullSection() {
        DragonRankActivity rank = s.fromToolsHub();
        // The opening index request sends no date parameter, so the day shown is whichever day the
        // server answers with.
        assertNull(s.request("/app/lhb/index", 1).get("date"));
        assertEquals("2026-12-15", text(rank, R.id.id_7f0e0094));
        // The seat name view holds either a department name ending in 营业部 or the seat 机构专用.
        assertTrue(text(rank, R.id.xiweiView).endsWith("营业部") || text(rank, R.id.xiweiView).equals("机构专用"));
        assertTrue(text(rank, R.id.id_7f0e0092).matches("\\d+%"));
        assertEquals(View.VISIBLE, rank.findViewById(R.id.secondNameView).getVisibility());

        ListView sections = rank.findViewById(R.id.id_7f0e0095);
        // row binds a fresh view through the adapter, so its position counts any header views the
        // list carries.
        View first = row(sections, 1);
        assertEquals("日涨幅偏离值达7%", ((TextView) first.findViewById(R.id.title)).getText().toString());
        ListView preview = first.findViewById(R.id.listview);
        // A section previews exactly five stocks; the full list behind the more button must hold
        // more than that.
        assertEquals(5, preview.getAdapter().getCount());
        preview.performItemClick(null, 0, 0);
        Intent stock = next(rank, StockDetailOnRankActivity.class);
        assertEquals(code(preview.getAdapter().getView(0, null, preview)), stock.getStringExtra("STOCK_DETAIL_ON_RANK_CODE"));
        // The detail screen gets the day as eight digits without separators, while the date view
        // shows it with dashes.
        assertEquals("20261215", stock.getStringExtra("STOCK_DETAIL_ON_RANK_DATE"));

        first.findViewById(R.id.more).performClick();
        Intent full = next(rank, DragonRankListActivity.class);
        assertEquals("20261215", full.getStringExtra(DragonRankListActivity.DRAGON_RANK_LIST_DATE));
        // Robolectric only records a started intent, so the list screen is launched here from that
        // recorded intent.
        DragonRankListActivity list = s.start(DragonRankListActivity.class, full);
        ListView all = list.findViewById(R.id.id_7f0e0056);
        int n = rows(all);
        assertTrue(n > 5);
        // the rows sit below the list's own header and the column header
        String last = code(row(all, n + 1));
        tapItem(all, n + 1);
        stock = next(list, StockDetailOnRankActivity.class);
        assertEquals(last, stock.getStringExtra("STOCK_DETAIL_ON_RANK_CODE"));
        assertEquals("20261215", stock.getStringExtra("STOCK_DETAIL_ON_RANK_DATE"));
        // the column header opens nothing
        tapItem(all, 1);
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void aPickedDateIsAskedForAndADayWithoutRankFallsBackToTheDayBefore() {
        DragonRankActivity rank = s.fromToolsHub();
        rank.findViewById(R.id.id_7f0e0093).performClick();
        pickDate("20261206");
        // The picked day goes out as the date parameter of the second index request.
        assertEquals("20261206", s.request("/app/lhb/index", 2).get("date"));
        assertEquals("2026-12-04", text(rank, R.id.id_7f0e0094));
        // The picked day has no rank, so the screen shows the earlier day the answer names, and a
        // toast reports both days.
        assertEquals("2026-12-06无龙虎榜数据，已显示2026-12-04的数据", ShadowToast.getTextOfLatestToast());

        // the full list and the stock rows now carry the day shown
        ListView sections = rank.findViewById(R.id.id_7f0e0095);
        View first = row(sections, 1);
        ((ListView) first.findViewById(R.id.listview)).performItemClick(null, 0, 0);
        // The extras carry the day shown, not the day picked.
        assertEquals("20261204", next(rank, StockDetailOnRankActivity.class).getStringExtra("STOCK_DETAIL_ON_RANK_DATE"));
        first.findViewById(R.id.more).performClick();
        assertEquals("20261204", next(rank, DragonRankListActivity.class).getStringExtra(DragonRankListActivity.DRAGON_RANK_LIST_DATE));

        // picking the day shown again sends nothing
        rank.findViewById(R.id.id_7f0e0093).performClick();
        pickDate("20261204");
        // Re-picking the day already shown leaves the count of index requests at two.
        assertEquals(2, s.count("/app/lhb/index"));
    }

    @Test
    public void chanceNamesHiddenOnAQuietDayShowAgainOnTheNext() {
        DragonRankActivity rank = s.fromToolsHub();
        rank.findViewById(R.id.id_7f0e0093).performClick();
        pickDate("20261208");
        s.request("/app/lhb/index", 2);
        assertEquals("2026-12-08", text(rank, R.id.id_7f0e0094));
        assertEquals(View.VISIBLE, rank.findViewById(R.id.firstNameView).getVisibility());
        // On this day the second chance name and its star bar are hidden, while the first name
        // stays visible.
        assertEquals(View.GONE, rank.findViewById(R.id.secondNameView).getVisibility());
        assertEquals(View.GONE, rank.findViewById(R.id.secondStarBar).getVisibility());

        rank.findViewById(R.id.id_7f0e0093).performClick();
        pickDate("20261215");
        s.request("/app/lhb/index", 3);
        // Binding a busier day must set both views back to VISIBLE rather than keep the GONE left
        // by the quiet day.
        assertEquals(View.VISIBLE, rank.findViewById(R.id.secondNameView).getVisibility());
        assertEquals(View.VISIBLE, rank.findViewById(R.id.secondStarBar).getVisibility());
        assertTrue(text(rank, R.id.secondNameView).length() > 0);
    }

    @Test
    public void aSectionTitleFoldsAndUnfoldsItsList() {
        DragonRankActivity rank = s.fromToolsHub();
        View first = row(rank.findViewById(R.id.id_7f0e0095), 1);
        View list = first.findViewById(R.id.listview);
        first.findViewById(R.id.title).performClick();
        // Each tap on the section title flips its nested list between GONE and VISIBLE.
        assertEquals(View.GONE, list.getVisibility());
        first.findViewById(R.id.title).performClick();
        assertEquals(View.VISIBLE, list.getVisibility());
    }
}
