package com.caltafen.android.stock;

import android.content.Intent;
import android.view.MotionEvent;
import android.os.SystemClock;
import android.view.View;

import com.caltafen.android.R;
import com.caltafen.android.TestSupport;
import com.caltafen.android.ui.activity.stock.StockChartActivity;
import com.github.mikephil.charting.charts.BarLineChartBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** K3: the full-screen chart: tabs, candle detail, MA values, older bars on a pull past the left edge. */
@RunWith(RobolectricTestRunner.class)
public class StockChartTest extends StockTestBase {

    @Test
    public void chartShowsCandlesAndLoadsOlderBarsPastTheEdge() {
        // as the chart section of the detail page starts it, on the day K-line tab
        StockChartActivity a = start(StockChartActivity.class, new Intent()
                .putExtra("stock_code", "600519").putExtra("stock_name", "贵州茅台").putExtra("TAB_INDEX", 2));
        BarLineChartBase day = a.findViewById(R.id.activity_stock_chart_day_k_chart);
        View root = a.getWindow().getDecorView();
        // the quote and the K-lines are separate requests: wait for both
        TestSupport.waitFor(() -> day.getData() != null && text(root, R.id.activity_stock_chart_ma5_text).length() > 0
                && text(root, R.id.stock_name_text).length() > 0);
        assertEquals("贵州茅台", text(root, R.id.stock_name_text));
        assertEquals("57.54", text(root, R.id.sell1_price));
        assertEquals(240, day.getData().getXValCount());
        assertEquals(180, day.getLowestVisibleXIndex());
        assertEquals(239, day.getHighestVisibleXIndex());
        assertTrue(text(root, R.id.activity_stock_chart_ma5_text).startsWith("MA5 "));

        // a long press on a candle shows its detail
        long down = SystemClock.uptimeMillis();
        touch(day, MotionEvent.ACTION_DOWN, day.getWidth() - 2, down);
        TestSupport.settle(1000);
        touch(day, MotionEvent.ACTION_UP, day.getWidth() - 2, down);
        assertEquals(View.VISIBLE, root.findViewById(R.id.activity_stock_chart_day_detail_panel).getVisibility());
        assertEquals("57.53", text(root, R.id.activity_stock_chart_day_detail_close_text));

        // pulled past the left edge: 240 older days come in and the same 60 stay in view
        dragRight(day, 4000);
        TestSupport.waitFor(() -> day.getData().getXValCount() == 480);
        TestSupport.settle(300);
        assertEquals(240, day.getLowestVisibleXIndex());
        assertEquals(299, day.getHighestVisibleXIndex());

        // the minute tab, then back
        a.findViewById(R.id.activity_stock_chart_label_minute).performClick();
        BarLineChartBase minute = a.findViewById(R.id.activity_stock_chart_minute_chart);
        TestSupport.waitFor(() -> minute.getData() != null);
        a.findViewById(R.id.back_button).performClick();
        assertTrue(a.isFinishing());
    }
}
