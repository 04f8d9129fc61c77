package com.caltafen.android.stock;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.caltafen.android.R;
import com.caltafen.android.TestSupport;
import com.caltafen.android.entity.stock.StockBase;
import com.caltafen.android.ui.activity.stock.StockDetailActivity;
import com.caltafen.stub.StubServer;
import com.github.mikephil.charting.charts.Chart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StockDetailTest {
    StubServer server;
    View page;

    String txt(int id) { return ((TextView) page.findViewById(id)).getText().toString(); }
    String vis(int id) { return page.findViewById(id).getVisibility() == View.VISIBLE ? "V" : "-"; }
    void dump(String tag) {
        System.out.println(tag + " sections five=" + vis(R.id.five_day_layout) + vis(R.id.minute_layout) + vis(R.id.kline_layout) + vis(R.id.week_k_line_layout) + vis(R.id.month_k_line_layout) + vis(R.id.flag_layout)
            + " info=" + vis(R.id.stock_company_info_layout) + vis(R.id.stock_stockholder_list_layout) + vis(R.id.stock_stockholder_header) + vis(R.id.bottom_layout)
            + " docs=" + vis(R.id.stock_news_header) + vis(R.id.stock_announce_header) + vis(R.id.stock_report_header) + vis(R.id.stock_news_list_layout));
        for (int id : new int[]{R.id.five_day_line_chart, R.id.minute_line_chart, R.id.day_k_line_chart, R.id.week_k_line_chart, R.id.month_k_line_chart, R.id.money_flow_bar_chart, R.id.money_flow_pie_chart}) {
            Chart c = (Chart) page.findViewById(id);
            System.out.println(tag + " chart " + page.getResources().getResourceEntryName(id) + " data=" + (c.getData() == null ? "null" : c.getData().getXValCount() + "/" + c.getData().getDataSetCount()));
        }
    }
    void settle() {
        int n = server.log.size();
        TestSupport.settle(300);
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) { TestSupport.settle(100); }
    }

    @Test
    public void detailShowsQuote() {
        ShadowLog.stream = System.out;
        server = TestSupport.server();
        ArrayList<StockBase> list = new ArrayList<>();
        list.add(new StockBase("600000", "浦发银行"));
        list.add(new StockBase("600036", "招商银行"));
        Intent intent = new Intent().putParcelableArrayListExtra(StockDetailActivity.STOCK_LIST, list).putExtra(StockDetailActivity.STOCK_INDEX, 0);
        ActivityController<StockDetailActivity> c = Robolectric.buildActivity(StockDetailActivity.class, intent).setup();
        StockDetailActivity a = c.get();
        page = a.findViewById(R.id.scroll_view).getRootView();
        settle();
        page = ((ViewPager) a.findViewById(R.id.activity_stock_detail_layout_stock_view_pager)).getChildAt(0);
        System.out.println("PRICE " + txt(R.id.now_price) + " " + txt(R.id.stock_name) + " " + txt(R.id.stock_price) + " " + txt(R.id.stock_change) + " vol=" + txt(R.id.volume) + " a1=" + txt(R.id.sk_a1_p));
        dump("start");
        for (int id : new int[]{R.id.minute_chart, R.id.k_line, R.id.week_k_line, R.id.flag, R.id.five_day_chart}) {
            page.findViewById(id).performClick(); settle(); dump("tab" + page.getResources().getResourceEntryName(id));
        }
        for (int id : new int[]{R.id.stock_announce, R.id.stock_report, R.id.stock_news}) {
            page.findViewById(id).performClick(); settle(); dump("info" + page.getResources().getResourceEntryName(id));
        }
        System.out.println("company " + txt(R.id.company_name) + " " + txt(R.id.company_intro));
        for (int id : new int[]{2131624935, R.id.month_k_line, R.id.day_k_line}) {
            page.findViewById(id).performClick(); settle(); dump("doc" + id);
        }
        ListView news = (ListView) page.findViewById(R.id.stock_news_list);
        System.out.println("news count " + news.getAdapter().getCount());
        news.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        news.layout(0, 0, 1080, 5000);
        news.performItemClick(news.getChildAt(0), 0, 0);
        Intent web = shadowOf(a).getNextStartedActivity();
        System.out.println("web " + web + " " + web.getExtras());
        page.findViewById(R.id.stock_news_more).performClick();
        System.out.println("more " + shadowOf(a).getNextStartedActivity().getExtras());
        page.findViewById(R.id.add_stock_to_portfolio).performClick(); settle();
        System.out.println("portfolio " + txt(R.id.add_stock_to_portfolio));
        ((ViewPager) a.findViewById(R.id.activity_stock_detail_layout_stock_view_pager)).setCurrentItem(1);
        settle();
        for (StubServer.Req r : server.log) System.out.println("REQ " + r.path + " " + r.params);
        c.pause().stop().destroy();
        settle();
    }
}
