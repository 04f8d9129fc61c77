package com.caltafen.library.utils.stock;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/** Trading hours of the Shanghai and Shenzhen exchanges (9:30-11:30, 13:00-15:00, Mon-Fri). */
public class StockTimeUtil {
    private static final TimeZone MARKET_ZONE = TimeZone.getTimeZone("Asia/Shanghai");

    private static Calendar at(long millis) {
        Calendar c = Calendar.getInstance(MARKET_ZONE);
        c.setTimeInMillis(millis == 0 ? System.currentTimeMillis() : millis);
        return c;
    }

    private static boolean weekday(Calendar c) {
        int day = c.get(Calendar.DAY_OF_WEEK);
        return day != Calendar.SATURDAY && day != Calendar.SUNDAY;
    }

    /**
     * Whether the time (ms; 0 for now) falls in a trading session, each session widened by
     * marginMinutes at both ends.
     */
    public static boolean isTradingTime(long millis, int marginMinutes) {
        Calendar c = at(millis);
        if (!weekday(c)) {
            return false;
        }
        int minute = c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
        return (minute >= 9 * 60 + 30 - marginMinutes && minute < 11 * 60 + 30 + marginMinutes)
                || (minute >= 13 * 60 - marginMinutes && minute < 15 * 60 + marginMinutes);
    }

    /**
     * Time until the next session opens today, in milliseconds, as the callers pass it to
     * postDelayed; -1 when no session opens again today.
     */
    public static long getMillisToTradingOpen() {
        Calendar now = at(0);
        if (!weekday(now)) {
            return -1;
        }
        int[][] opens = {{9, 30}, {13, 0}};
        for (int[] open : opens) {
            Calendar c = at(0);
            c.set(Calendar.HOUR_OF_DAY, open[0]);
            c.set(Calendar.MINUTE, open[1]);
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
            if (c.after(now)) {
                return c.getTimeInMillis() - now.getTimeInMillis();
            }
        }
        return -1;
    }

    /** Today as yyyyMMdd in the market's time zone. */
    public static String getTodayString() {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
        format.setTimeZone(MARKET_ZONE);
        return format.format(at(0).getTime());
    }
}
