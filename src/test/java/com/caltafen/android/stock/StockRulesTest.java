package com.caltafen.android.stock;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.caltafen.android.R;
import com.caltafen.android.TestSupport;
import com.caltafen.android.entity.stock.StockDealInfo;
import com.caltafen.android.entity.stock.StockKLineDataLite;
import com.caltafen.android.manager.stock.StockDataManager;
import com.caltafen.android.manager.stock.StockDataManager.StockDataLoadType;
import com.caltafen.android.manager.stock.StockDataManager.StockDataOperation;
import com.caltafen.android.manager.stock.StockDataManager.StockDataType;
import com.caltafen.android.manager.stock.StockDataProvider;
import com.caltafen.android.manager.stock.StockFiveDayMinuteDataProvider;
import com.caltafen.android.manager.stock.StockKLineDataProvider;
import com.caltafen.android.manager.stock.StockMinuteDataProvider;
import com.caltafen.android.ui.activity.stock.StockChangeListActivity;
import com.caltafen.library.http.QuRequestListener;
import com.caltafen.library.http.result.RequestTResult;
import com.caltafen.stub.StockApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.ZonedDateTime;
import java.time.temporal.IsoFields;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The rules the stock jobs rest on: chart data caching, bars made of days, rank orders, day change. */
@RunWith(RobolectricTestRunner.class)
public class StockRulesTest extends StockTestBase {
    /** A past session morning, 10:30 in Shanghai, on a Monday to Thursday (so the next day trades too). */
    static final ZonedDateTime MORNING = pastMorning();

    static ZonedDateTime pastMorning() {
        ZonedDateTime d = ZonedDateTime.now(StockApi.MARKET).minusDays(1).withHour(10).withMinute(30).withSecond(0).withNano(0);
        while (d.getDayOfWeek().getValue() > 4) d = d.minusDays(1);
        return d;
    }

    /** What the chart data service told a caller. */
    static class Recorder extends QuRequestListener<RequestTResult> {
        final List<StockDataLoadType> loads = new CopyOnWriteArrayList<>();

        @Override
        public void onSuccess(int type, RequestTResult result) {
            loads.add(((StockDataProvider.LoadResult) result.getT()).loadType);
        }

        StockDataLoadType last() {
            return loads.get(loads.size() - 1);
        }
    }

    @Before
    public void sessionMorning() {
        StockApi.now = MORNING;
    }

    @Test
    public void chartDataIsReplayedWhileFreshReloadedWhenStaleAndKeptOnDisk() {
        Recorder r = new Recorder();
        StockMinuteDataProvider minute = StockDataManager.getMinuteData("002415", StockDataOperation.REFRESH_IF_EXPIRE, true, r);
        TestSupport.waitFor(() -> r.loads.contains(StockDataLoadType.LOAD_INITIAL));
        int size = minute.getSize();
        assertEquals(61, size);

        // fresh (under 60 s): the data is replayed, nothing is asked
        int asked = requests("/stock/info");
        StockDataManager.getMinuteData("002415", StockDataOperation.REFRESH_IF_EXPIRE, true, r);
        assertEquals(StockDataLoadType.LOAD_RETURN, r.last());
        TestSupport.settle(300);
        assertEquals(asked, requests("/stock/info"));

        // stale: replayed and asked again
        minute.updtime = MORNING.minusMinutes(2).toInstant().toEpochMilli();
        StockDataManager.getMinuteData("002415", StockDataOperation.REFRESH_IF_EXPIRE, true, r);
        TestSupport.waitFor(() -> requests("/stock/info") == asked + 1);

        // five days stay fresh for four minutes
        Recorder f = new Recorder();
        StockFiveDayMinuteDataProvider five = StockDataManager.getFiveDayMinuteData("002415", StockDataOperation.REFRESH_IF_EXPIRE, true, f);
        TestSupport.waitFor(() -> f.loads.contains(StockDataLoadType.LOAD_INITIAL));
        int fiveAsked = requests("/stock/multimin");
        five.updtime = System.currentTimeMillis() - 200000;
        StockDataManager.getFiveDayMinuteData("002415", StockDataOperation.REFRESH_IF_EXPIRE, true, f);
        TestSupport.settle(300);
        assertEquals(fiveAsked, requests("/stock/multimin"));
        five.updtime = MORNING.minusMinutes(5).toInstant().toEpochMilli();
        StockDataManager.getFiveDayMinuteData("002415", StockDataOperation.REFRESH_IF_EXPIRE, true, f);
        TestSupport.waitFor(() -> requests("/stock/multimin") == fiveAsked + 1);
        TestSupport.settle(300);

        // leaving the page writes the providers to disk; the next page reads them back
        assertTrue(StockDataManager.removeStockDataProviderToDisk("002415"));
        Recorder back = new Recorder();
        StockMinuteDataProvider restored = StockDataManager.getMinuteData("002415", StockDataOperation.RETURN_EXIST, true, back);
        assertTrue(restored != minute);
        assertEquals(StockDataLoadType.LOAD_RETURN, back.last());
        assertEquals(minute.getSize(), restored.getSize());
        assertEquals(minute.stockDealInfo.price, restored.stockDealInfo.price, 0.001);
    }

    @Test
    public void weekAndMonthBarsAreMadeOfTheDays() {
        Recorder r = new Recorder();
        StockKLineDataProvider day = StockDataManager.getKLineData("300750", StockDataType.DAY_K_LINE, StockDataOperation.REFRESH_IF_EXPIRE, true, r);
        StockKLineDataProvider week = StockDataManager.getKLineData("300750", StockDataType.WEEK_K_LINE, StockDataOperation.REFRESH_IF_EXPIRE, true, r);
        StockKLineDataProvider month = StockDataManager.getKLineData("300750", StockDataType.MONTH_K_LINE, StockDataOperation.REFRESH_IF_EXPIRE, true, r);
        TestSupport.waitFor(() -> r.loads.size() == 3);
        assertBarOfDays(week.getKLineDataLite(week.getSize() - 1), day, true);
        assertBarOfDays(week.getKLineDataLite(week.getSize() - 2), day, true);
        assertBarOfDays(month.getKLineDataLite(month.getSize() - 1), day, false);
    }

    /** The bar opens at its first day, closes at its last and spans their highs and lows. */
    static void assertBarOfDays(StockKLineDataLite bar, StockKLineDataProvider days, boolean week) {
        float high = -1, low = Float.MAX_VALUE, open = 0;
        int i = days.getSize() - 1;
        while (days.getKLineDataLite(i).date > bar.date) i--;
        assertEquals(bar.date, days.getKLineDataLite(i).date);
        assertEquals(bar.close, days.getKLineDataLite(i).close, 0.001);
        for (; i >= 0 && group(days.getKLineDataLite(i).date, week) == group(bar.date, week); i--) {
            StockKLineDataLite d = days.getKLineDataLite(i);
            high = Math.max(high, d.high);
            low = Math.min(low, d.low);
            open = d.open;
        }
        assertEquals(high, bar.high, 0.001);
        assertEquals(low, bar.low, 0.001);
        assertEquals(open, bar.open, 0.001);
    }

    static int group(int ymd, boolean week) {
        LocalDate d = LocalDate.of(ymd / 10000, ymd / 100 % 100, ymd % 100);
        return week ? d.get(IsoFields.WEEK_BASED_YEAR) * 100 + d.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR) : ymd / 100;
    }

    @Test
    public void rankListsAreOrderedByTheirKey() {
        for (String type : new String[]{"fall", "turnover", "zf"}) {
            Bundle extras = new Bundle();
            extras.putCharSequence("rankType", type);
            StockChangeListActivity a = start(StockChangeListActivity.class, new Intent().putExtras(extras));
            ListView list = a.findViewById(R.id.layout_stock_deal_listview);
            TestSupport.waitFor(() -> rows(list) == 10);
            for (int p = 2; p <= 10; p++) {
                StockDealInfo before = (StockDealInfo) list.getAdapter().getItem(p - 1), s = (StockDealInfo) list.getAdapter().getItem(p);
                if (type.equals("fall")) assertTrue(before.p_change <= s.p_change);
                else if (type.equals("turnover")) assertTrue(before.turnover >= s.turnover);
                else assertTrue(before.zf >= s.zf);
            }
        }
    }

    @Test
    public void minutePointsStartAgainOnANewSession() {
        Recorder r = new Recorder();
        StockMinuteDataProvider minute = StockDataManager.getMinuteData("601012", StockDataOperation.RETURN_AND_REFRESH, true, r);
        TestSupport.waitFor(() -> minute.getSize() == 61);

        // the next morning, half an hour into the session
        StockApi.now = MORNING.plusDays(1).withMinute(0);
        minute.updtime = MORNING.toInstant().toEpochMilli();
        StockDataManager.getMinuteData("601012", StockDataOperation.RETURN_AND_REFRESH, true, r);
        LocalDate next = MORNING.plusDays(1).toLocalDate();
        int nextDate = next.getYear() * 10000 + next.getMonthValue() * 100 + next.getDayOfMonth();
        TestSupport.waitFor(() -> minute.stockDealInfo.date == nextDate);
        assertEquals(31, minute.getSize());
    }
}
