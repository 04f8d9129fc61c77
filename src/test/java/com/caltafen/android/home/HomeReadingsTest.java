/*
 * Tests the readings tab. It covers the /app/article/list paging by pub_time, direction and
 * page_count, and the article-list style config fetched from /app/config/articlelist and stored in
 * READINGS_STYLE_CONFIG. It also covers footer-driven loading of older pages until an empty one,
 * opening an article in ReadingsWebviewActivity, and per-article read counts and read marks. Each
 * adapter item is a HomeReadingsList group, so articles() flattens the groups between the header
 * and footer rows. ReadNumEvent posts update read counts and append ids to READINGS_ITEM_CLICKED,
 * which the page reads back after a restart.
 */
package com.caltafen.android.home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.caltafen.android.R;
import com.caltafen.android.TestSupport;
import com.caltafen.android.bus.BusProvider;
import com.caltafen.android.bus.event.ReadNumEvent;
import com.caltafen.android.constant.RequestURL;
import com.caltafen.android.constant.StyleReadingsConfig;
import com.caltafen.android.entity.readings.Article;
import com.caltafen.android.entity.readings.HomeReadingsList;
import com.caltafen.android.ui.activity.ReadingsWebviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** H6: the readings list from /app/article/list: style config, load more, read marking, an article. */
@RunWith(RobolectricTestRunner.class)
public class HomeReadingsTest extends HomeTestBase {

    private ListView list() {
        return main.findViewById(R.id.lst_home_readings);
    }

    /** The articles shown, group by group. */
    private List<Article> articles() {
        List<Article> out = new ArrayList<Article>();
        ListView list = list();
        // Only positions between the header and footer are groups; their articles are appended in
        // display order.
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
            out.addAll(((HomeReadingsList) list.getAdapter().getItem(i)).list);
        }
        return out;
    }

    private View footer() {
        ListView list = list();
        // The last adapter position is the footer; getView builds that view, which loadMore clicks
        // and whose first child holds the hint text.
        return list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
    }

    private void openReadings() {
        startMain();
        tapTabAndWait(R.id.ib_tab_user, "/app/article/list");
    }

    private void loadMore() {
        // The baseline lets loadMore wait for exactly the one request its click sends.
        int before = server.requests("/app/article/list").size();
        footer().performClick();
        waitRequests("/app/article/list", before + 1);
    }

    @Test
    public void pagesLoadOlderArticlesUntilTheEndAndOpenOne() {
        SharedPreferences style = RuntimeEnvironment.getApplication()
                .getSharedPreferences("READINGS_STYLE_CONFIG", Context.MODE_PRIVATE);
        // The stored style "dark" differs from the "white" that the list names, so the config
        // fetch and the overwrite can be seen.
        style.edit().putString("style", "dark").putString("cellBgColor", "#37474f").commit();
        openReadings();
        // The first load sends pub_time 0, direction 1 and 20 per page; loading older pages sends
        // direction 0.
        assertEquals("0", lastRequest("/app/article/list").get("pub_time"));
        assertEquals("1", lastRequest("/app/article/list").get("direction"));
        assertEquals("20", lastRequest("/app/article/list").get("page_count"));
        assertEquals(20, articles().size());
        assertEquals("1", articles().get(0).article_id);

        // The list names style "white", not the stored "dark": its config is fetched and applied.
        waitRequests("/app/config/articlelist", 1);
        assertEquals("white", lastRequest("/app/config/articlelist").get("style"));
        assertEquals("white", style.getString("style", ""));
        assertEquals("#ffffff", StyleReadingsConfig.cellBgColor);

        // Older articles are appended (12 more), then an empty page ends the list.
        loadMore();
        assertEquals("0", lastRequest("/app/article/list").get("direction"));
        // The older page is anchored at the pub_time of the last article shown, index 19 of 20.
        assertEquals(articles().get(19).pub_time, lastRequest("/app/article/list").get("pub_time"));
        assertEquals(32, articles().size());
        assertEquals("32", articles().get(31).article_id);
        loadMore();
        // The second load anchors at the 32nd article; its empty reply keeps 32 articles and the
        // footer shows the no-more hint.
        assertEquals(articles().get(31).pub_time, lastRequest("/app/article/list").get("pub_time"));
        assertEquals(32, articles().size());
        assertEquals(main.getString(R.string.xlistview_footer_hint_no_more),
                ((TextView) ((ViewGroup) footer()).getChildAt(0)).getText().toString());

        // An article opens its page.
        ListView group = row(list(), 2).findViewById(R.id.group_listView);
        // Cell 5 of the second group holds article 12 in this reply, which the intent's article_id
        // confirms.
        row(group, 5).findViewById(R.id.cell_layout).performClick();
        Intent page = started(ReadingsWebviewActivity.class);
        assertEquals("12", page.getStringExtra("article_id"));
        // The url is the detail URL with the article id and res_type=html5 appended.
        assertEquals(RequestURL.URL_HOME_READINGS_DETAIL + "?id=12&res_type=html5", page.getStringExtra("url"));
        assertTrue(page.getBooleanExtra("SHOW_WEB_TITLE", false));
    }

    @Test
    public void readCountsAndReadMarksAreKeptPerArticle() {
        openReadings();
        // The article page reports its read count through the bus.
        BusProvider.getInstance().post(new ReadNumEvent(321, "12"));
        // The two events carry 321 reads for article 12 and 99 reads for article 1.
        BusProvider.getInstance().post(new ReadNumEvent(99, "1"));
        TestSupport.settle(600);
        // Index 11 of the flattened list is article 12, which now has 321 reads.
        assertEquals(321, articles().get(11).read_num);
        SharedPreferences clicked = main.getSharedPreferences("READINGS_ITEM_CLICKED", Context.MODE_PRIVATE);
        // The ids are stored in event order, each followed by a comma.
        assertEquals("12,1,", clicked.getString("item_clicked", ""));

        // Restarted, the cached page shows first and the marks are read back: "12" does not mark "2".
        controller.pause().stop().destroy();
        // Only article 12 stays marked, again with its trailing comma.
        clicked.edit().putString("item_clicked", "12,").commit();
        startMain();
        main.findViewById(R.id.ib_tab_user).performClick();
        TestSupport.settle(50);
        assertEquals(20, articles().size());
        ListView group = row(list(), 1).findViewById(R.id.group_listView);
        // row() is called only so the group lays out and binds its cells before isRead is checked.
        row(group, 1);
        Article second = articles().get(1);
        assertEquals("2", second.article_id);
        // Article 2 stays unread even though "12," contains "2", so the marks match whole ids.
        assertFalse(second.isRead);
        ListView third = row(list(), 2).findViewById(R.id.group_listView);
        row(third, 5);
        assertTrue(articles().get(11).isRead);

        // Asking again sends the newest shown time; nothing newer leaves the page as it is.
        int before = server.requests("/app/article/list").size();
        // The title button asks again with the newest pub_time and direction 1.
        main.findViewById(R.id.btn_home_readings_title_user).performClick();
        waitRequests("/app/article/list", before + 1);
        assertEquals(articles().get(0).pub_time, lastRequest("/app/article/list").get("pub_time"));
        assertEquals("1", lastRequest("/app/article/list").get("direction"));
        // The reply holds nothing newer, so the page keeps its 20 articles.
        assertEquals(20, articles().size());
    }
}
