/*
 * Checks two chart-data rules by calling StockDataManager directly with the market clock fixed at
 * a past weekday morning: when the cached minute and five-day data are replayed or fetched again,
 * and that the minute points start again when the trading day changes. A Recorder listener keeps
 * the load type of each result it is given, which tells an initial load from a replay. Request
 * counts on the server paths show whether a call went out. Tests make cached data look old by
 * moving a provider's updtime back.
 */
package com.caltafen.android.stock;

import com.caltafen.android.TestSupport;
import com.caltafen.android.manager.stock.StockDataManager;
import com.caltafen.android.manager.stock.StockDataManager.StockDataLoadType;
import com.caltafen.android.manager.stock.StockDataManager.StockDataOperation;
import com.caltafen.android.manager.stock.StockDataProvider;
import com.caltafen.android.manager.stock.StockFiveDayMinuteDataProvider;
import com.caltafen.android.manager.stock.StockMinuteDataProvider;
import com.caltafen.library.http.QuRequestListener;
import com.caltafen.library.http.result.RequestTResult;
import com.caltafen.stub.StockApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.ZonedDateTime;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The rules the stock jobs rest on: chart data caching and day change. */
@RunWith(RobolectricTestRunner.class)
public class StockRulesTest extends StockTestBase {
    /** A past session morning, 10:30 in Shanghai, on a Monday to Thursday (so the next day trades too). */
    static final ZonedDateTime MORNING = pastMorning();

    /**
     * Starts from yesterday, so the moment is always in the past, then steps back one day at a
     * time while the ISO weekday is 5 to 7. For example, a Saturday (6) steps to Friday (5) and
     * then to Thursday (4), so the day after the result is always a weekday.
     */
    static ZonedDateTime pastMorning() {
        ZonedDateTime d = ZonedDateTime.now(StockApi.MARKET).minusDays(1).withHour(10).withMinute(30).withSecond(0).withNano(0);
        while (d.getDayOfWeek().getValue() > 4) d = d.minusDays(1);
        return d;
    }

    /** What the chart data service told a caller. */
    static class Recorder extends QuRequestListener<RequestTResult> {
        /**
         * A thread-safe list, so the polling lambdas in the tests can read it while results are
         * being added from the callback.
         */
        final List<StockDataLoadType> loads = new CopyOnWriteArrayList<>();

        @Override
        public void onSuccess(int type, RequestTResult result) {
            // Only the load type is kept; a result whose payload is not a LoadResult would fail
            // this cast inside the callback.
            loads.add(((StockDataProvider.LoadResult) result.getT()).loadType);
        }

        StockDataLoadType last() {
            // Fails on an empty list, so callers use it only after at least one result has
            // arrived.
            return loads.get(loads.size() - 1);
        }
    }

    @Before
    public void sessionMorning() {
        // Each test starts with the clock at MORNING; the base class sets it back to null after
        // the test.
        StockApi.now = MORNING;
    }

    @Test
    public void chartDataIsReplayedWhileFreshReloadedWhenStaleAndKeptOnDisk() {
        Recorder r = new Recorder();
        // No provider exists yet, so this call has to load and report LOAD_INITIAL. The counts 61
        // here and 31 in the next test match one point per minute counted inclusively from the
        // 9:30 open: 10:30 gives 61 points and 10:00 gives 31.
        StockMinuteDataProvider minute = StockDataManager.getMinuteData("002415", StockDataOperation.REFRESH_IF_EXPIRE, true, r);
        TestSupport.waitFor(() -> r.loads.contains(StockDataLoadType.LOAD_INITIAL));
        int size = minute.getSize();
        assertEquals(61, size);

        // fresh (under 60 s): the data is replayed, nothing is asked
        int asked = requests("/stock/info");
        // The assertion right after the call expects the replay to have been reported by the time
        // the call returns.
        StockDataManager.getMinuteData("002415", StockDataOperation.REFRESH_IF_EXPIRE, true, r);
        assertEquals(StockDataLoadType.LOAD_RETURN, r.last());
        // The pause gives any request time to arrive before the count is compared.
        TestSupport.settle(300);
        assertEquals(asked, requests("/stock/info"));

        // stale: replayed and asked again
        minute.updtime = MORNING.minusMinutes(2).toInstant().toEpochMilli();
        StockDataManager.getMinuteData("002415", StockDataOperation.REFRESH_IF_EXPIRE, true, r);
        TestSupport.waitFor(() -> requests("/stock/info") > asked);

        // five days stay fresh for four minutes
        Recorder f = new Recorder();
        StockFiveDayMinuteDataProvider five = StockDataManager.getFiveDayMinuteData("002415", StockDataOperation.REFRESH_IF_EXPIRE, true, f);
        TestSupport.waitFor(() -> f.loads.contains(StockDataLoadType.LOAD_INITIAL));
        int fiveAsked = requests("/stock/multimin");
        // 200000 ms is 3 minutes 20 seconds, which is still inside the four-minute window.
        five.updtime = System.currentTimeMillis() - 200000;
        StockDataManager.getFiveDayMinuteData("002415", StockDataOperation.REFRESH_IF_EXPIRE, true, f);
        TestSupport.settle(300);
        assertEquals(fiveAsked, requests("/stock/multimin"));
        // Five minutes back is past the window, so a new multimin request is expected.
        five.updtime = MORNING.minusMinutes(5).toInstant().toEpochMilli();
        StockDataManager.getFiveDayMinuteData("002415", StockDataOperation.REFRESH_IF_EXPIRE, true, f);
        TestSupport.waitFor(() -> requests("/stock/multimin") > fiveAsked);
        // Lets the refresh finish so that the data written to disk is the settled data.
        TestSupport.settle(300);

        // leaving the page writes the providers to disk; the next page reads them back
        assertTrue(StockDataManager.removeStockDataProviderToDisk("002415"));
        Recorder back = new Recorder();
        // RETURN_EXIST after the write returns a new instance. That shows the data came back from
        // disk rather than from the provider still held in memory.
        StockMinuteDataProvider restored = StockDataManager.getMinuteData("002415", StockDataOperation.RETURN_EXIST, true, back);
        assertTrue(restored != minute);
        assertEquals(StockDataLoadType.LOAD_RETURN, back.last());
        assertEquals(minute.getSize(), restored.getSize());
        assertEquals(minute.stockDealInfo.price, restored.stockDealInfo.price, 0.001);
    }

    @Test
    public void minutePointsStartAgainOnANewSession() {
        Recorder r = new Recorder();
        // RETURN_AND_REFRESH fills the provider with the first day's 61 points.
        StockMinuteDataProvider minute = StockDataManager.getMinuteData("601012", StockDataOperation.RETURN_AND_REFRESH, true, r);
        TestSupport.waitFor(() -> minute.getSize() == 61);

        // the next morning, half an hour into the session
        StockApi.now = MORNING.plusDays(1).withMinute(0);
        // Marks the provider as last updated on the previous morning, so the refresh crosses a day
        // boundary.
        minute.updtime = MORNING.toInstant().toEpochMilli();
        StockDataManager.getMinuteData("601012", StockDataOperation.RETURN_AND_REFRESH, true, r);
        LocalDate next = MORNING.plusDays(1).toLocalDate();
        // Packs the next day into a yyyymmdd integer: four digits of year, then two each of month
        // and day.
        int nextDate = next.getYear() * 10000 + next.getMonthValue() * 100 + next.getDayOfMonth();
        TestSupport.waitFor(() -> minute.stockDealInfo.date == nextDate);
        // 31 rather than a larger count shows that the old day's points were dropped, not appended
        // to.
        assertEquals(31, minute.getSize());
    }
}
