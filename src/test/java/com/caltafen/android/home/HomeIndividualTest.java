/*
 * Opens the individual-stock tab through HomeTestBase, waits for /app/index/stocktool, and
 * compares the screen with what the app cached from that reply. Reading CacheDao instead of the
 * stub data checks that the reply was both stored and rendered from the same entries. Each of the
 * six entries is then tapped, and the intent it started is matched to the expected screen in the
 * order of the cached tools.
 */
package com.caltafen.android.home;

import android.app.Activity;
import android.content.Intent;

import com.caltafen.android.R;
import com.caltafen.android.TestSupport;
import com.caltafen.android.db.CacheDao;
import com.caltafen.android.entity.indistock.IndiStockFragment;
import com.caltafen.android.ui.activity.rankings.DragonRankActivity;
import com.caltafen.android.ui.activity.strategy.StrategyLatestActivity;
import com.caltafen.android.ui.activity.stocktools.StockOverSoldActivity;
import com.caltafen.android.ui.activity.stocktools.StockPressureWebviewActivity;
import com.caltafen.android.ui.activity.stocktools.StockStrongActivity;
import com.caltafen.android.ui.activity.stocktools.StockholderRelativeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** H3: the stock-tools hub from /app/index/stocktool and the six tools it opens. */
@RunWith(RobolectricTestRunner.class)
public class HomeIndividualTest extends HomeTestBase {

    @Test
    public void sixToolsShowCacheAndOpenTheirScreens() {
        startMain();
        tapTabAndWait(R.id.ib_tab_individual, "/app/index/stocktool");
        // The hub is requested with apiversion 2.1.
        assertEquals("2.1", lastRequest("/app/index/stocktool").get("apiversion"));
        // The cache is read with the activity as context, after the reply has been stored.
        List<IndiStockFragment> tools = new CacheDao(main).loadHomeIndiStockData();
        assertEquals(6, tools.size());
        int[] names = {R.id.tv_name_one, R.id.tv_name_two, R.id.tv_name_three, R.id.tv_name_four,
                R.id.tv_name_five, R.id.tv_name_six};
        // Tool i's title must appear in the i-th name view; only the third tool's description is
        // checked.
        for (int i = 0; i < 6; i++) assertEquals(tools.get(i).title, text(rootOf(main), names[i]));
        assertEquals(tools.get(2).desc, text(rootOf(main), R.id.tv_describe_three));

        // entries and screens run in parallel: entry i must start screens[i].
        int[] entries = {R.id.lly_market_strategy, R.id.long_tiger_bar, R.id.f10_hotnews,
                R.id.distribution_chip_bar, R.id.wave_line_bar, R.id.float_stock_bar};
        Class<?>[] screens = {StrategyLatestActivity.class, StockholderRelativeActivity.class,
                StockPressureWebviewActivity.class, StockStrongActivity.class, StockOverSoldActivity.class,
                DragonRankActivity.class};
        for (int i = 0; i < 6; i++) {
            main.findViewById(entries[i]).performClick();
            TestSupport.settle(100);
            @SuppressWarnings("unchecked")
            Intent intent = started((Class<? extends Activity>) screens[i]);
            // Only the third tool opens a web page; its intent carries the tool's url plus the
            // title and first-entry flags.
            if (i == 2) {
                assertEquals(tools.get(2).url, intent.getStringExtra("PAGE_URL"));
                assertTrue(intent.getBooleanExtra("SHOW_WEB_TITLE", false));
                assertTrue(intent.getBooleanExtra("FIRST_ENTER", false));
            }
        }
    }
}
