/* Part of the stand-in server for the app's backend (see StubServer): the routes of the stock area. */
package com.caltafen.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.temporal.IsoFields;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * The stand-in server's routes for the stock area: quote with order book, minute points of a day
 * and of five days, daily bars (week and month bars are made from them), money flow, company and
 * holder facts, documents, search, industry lists and rank lists. Everything is computed from
 * data/stocks.json (the quote of the latest session) and data/stock.json: the history behind a
 * quote is a walk seeded by the stock code, so the same code always gets the same bars.
 */
public class StockApi {
    public static final ZoneId MARKET = ZoneId.of("Asia/Shanghai");
    /** The moment the server answers for; null means the clock. Tests may move it. */
    public static volatile ZonedDateTime now;

    static void register(StubServer s) {
        s.route("/stock/info", r -> minute(r.get("code", "")));
        s.route("/stock/multimin", r -> fiveDays(r.get("code", "")));
        s.route("/stock/kline", r -> kline(r));
        s.route("/stock/moneyflow", r -> moneyFlow(r.get("code", "")));
        s.route("/stock/company/baseinfo", r -> company(r.get("code", "")));
        s.route("/stock/holder/list", r -> holders(r.get("code", "")));
        String[] kinds = {"news", "announcement", "report"};
        String[] ids = {"newsid", "aid", "reportid"};
        for (int i = 0; i < kinds.length; i++) {
            final String kind = kinds[i], idKey = ids[i];
            s.route("/stock/" + kind + "/list", r -> docs(kind, r));
            s.route("/stock/" + kind + "/detail", r -> docPage(kind, r.get(idKey, "0")));
        }
        s.route("/stock/search", r -> StubServer.ok(search(r.get("key", ""))));
        s.route("/stock/quotation/industrylist", r -> StubServer.ok(HomeApi.industries()));
        s.route("/stock/quotation/industrystock", r -> industryStocks(r));
        s.route("/stock/quotation/ranklist", r -> rankList(r));
    }

    // ---- time ---------------------------------------------------------------------------------

    static ZonedDateTime now() {
        ZonedDateTime n = now;
        return n != null ? n : ZonedDateTime.now(MARKET);
    }

    static boolean weekday(LocalDate d) {
        return d.getDayOfWeek() != DayOfWeek.SATURDAY && d.getDayOfWeek() != DayOfWeek.SUNDAY;
    }

    /** The day of the latest session: today from 9:15 on a weekday, else the weekday before. */
    static LocalDate session() {
        ZonedDateTime n = now();
        LocalDate d = n.toLocalDate();
        if (weekday(d) && n.getHour() * 60 + n.getMinute() >= 9 * 60 + 15) return d;
        do d = d.minusDays(1); while (!weekday(d));
        return d;
    }

    /** Minute points of the latest session so far: 241 once it closed (9:30-11:30, 13:01-15:00). */
    static int elapsedPoints() {
        ZonedDateTime n = now();
        if (!n.toLocalDate().equals(session())) return 241;
        int t = n.getHour() * 60 + n.getMinute();
        if (t < 9 * 60 + 30) return 0;
        if (t < 13 * 60 + 1) return Math.min(t - (9 * 60 + 30), 120) + 1;
        return Math.min(121 + t - 13 * 60, 241);
    }

    static int minuteOf(int i) {
        int t = i <= 120 ? 9 * 60 + 30 + i : 13 * 60 + i - 120;
        return t / 60 * 100 + t % 60;
    }

    static int ymd(LocalDate d) {
        return d.getYear() * 10000 + d.getMonthValue() * 100 + d.getDayOfMonth();
    }

    // ---- stocks -------------------------------------------------------------------------------

    static JsonObject data() {
        return StubServer.data("stock.json").getAsJsonObject();
    }

    static double num(JsonObject o, String k) {
        return HomeApi.num(o, k);
    }

    static double r2(double v) {
        return HomeApi.round(v);
    }

    static boolean isIndex(JsonObject s) {
        return s.get("code").getAsString().matches("^[a-zA-Z].*");
    }

    /** Member stocks of an index (all stocks for an unknown or empty code). */
    static List<JsonObject> members(String indexCode) {
        JsonElement rule = data().getAsJsonObject("index_members").get(indexCode.toLowerCase(Locale.US));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : HomeApi.stocks())
            if (rule == null || s.get("code").getAsString().matches(rule.getAsString() + ".*")) out.add(s);
        return out;
    }

    /** Volume in shares (the data holds lots of 100). */
    static long shares(JsonObject s) {
        return (long) num(s, "volume") * 100;
    }

    /** The quote (StockDealInfo) of the latest session, with its order book. */
    static Map<String, Object> quote(String asked, JsonObject s, int lastMin) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", asked);
        m.put("name", s.get("name").getAsString());
        for (String k : new String[]{"pre_close", "open", "price", "high", "low"}) m.put(k, num(s, k));
        double price = num(s, "price");
        m.put("p_change", HomeApi.pct(s));
        m.put("price_change", HomeApi.change(s));
        m.put("zf", HomeApi.amplitude(s));
        m.put("volume", shares(s));
        m.put("amount", (long) num(s, "amount"));
        m.put("turnover", num(s, "turnover"));
        m.put("totalShare", r2(price * num(s, "total_shares")));
        m.put("csv", r2(price * num(s, "total_shares")));
        Random r = new Random(s.get("code").getAsString().hashCode());
        m.put("pe", isIndex(s) ? 0 : r2(8 + r.nextDouble() * 40));
        long in = (long) (shares(s) * (0.4 + r.nextDouble() * 0.2));
        m.put("invol", in);
        m.put("outvol", shares(s) - in);
        for (int i = 1; i <= 5; i++) {
            m.put("a" + i + "_p", r2(price + 0.01 * i));
            m.put("a" + i + "_v", (long) (r.nextInt(900) + 100) * 100);
            m.put("b" + i + "_p", r2(price - 0.01 * (i - 1)));
            m.put("b" + i + "_v", (long) (r.nextInt(900) + 100) * 100);
        }
        m.put("is_tp", 0);
        m.put("date", ymd(session()));
        m.put("min", lastMin);
        if (isIndex(s)) {
            int rise = 0, fall = 0, flat = 0;
            for (JsonObject st : members(asked)) {
                double p = HomeApi.pct(st);
                if (p > 0) rise++;
                else if (p < 0) fall++;
                else flat++;
            }
            m.put("rise_count", rise);
            m.put("fall_count", fall);
            m.put("flat_count", flat);
        }
        return m;
    }

    static StubServer.Resp unknown(String code) {
        return StubServer.error(10001, "没有这只股票：" + code);
    }

    // ---- bars ---------------------------------------------------------------------------------

    /** One bar: a day, or a week / month made of days. */
    static class Bar {
        int date;
        double open, high, low, close;
        long volume;
    }

    /** The daily bars of a stock, oldest first, ending with the latest session (its quote). */
    static List<Bar> days(JsonObject s) {
        int n = data().get("history_days").getAsInt();
        Random r = new Random(s.get("code").getAsString().hashCode() * 31L);
        LocalDate[] dates = new LocalDate[n];
        dates[0] = session();
        for (int k = 1; k < n; k++) {
            LocalDate d = dates[k - 1];
            do d = d.minusDays(1); while (!weekday(d));
            dates[k] = d;
        }
        double[] close = new double[n + 1];
        close[0] = num(s, "price");
        close[1] = num(s, "pre_close");
        for (int k = 2; k <= n; k++) close[k] = close[k - 1] / (1 + Math.max(-0.09, Math.min(0.09, r.nextGaussian() * 0.018)));
        List<Bar> out = new ArrayList<>();
        for (int k = n - 1; k >= 0; k--) {
            Bar b = new Bar();
            b.date = ymd(dates[k]);
            b.close = r2(close[k]);
            if (k == 0) {
                b.open = num(s, "open");
                b.high = num(s, "high");
                b.low = num(s, "low");
                b.volume = shares(s);
            } else {
                b.open = r2(close[k + 1] * (1 + r.nextGaussian() * 0.006));
                b.high = r2(Math.max(b.open, b.close) * (1 + Math.abs(r.nextGaussian()) * 0.008));
                b.low = r2(Math.min(b.open, b.close) * (1 - Math.abs(r.nextGaussian()) * 0.008));
                b.volume = (long) (shares(s) * (0.6 + r.nextDouble() * 0.8));
            }
            out.add(b);
        }
        return out;
    }

    /** Week (W) or month (M) bars made from the daily bars; the date is the group's last day. */
    static List<Bar> group(List<Bar> days, String type) {
        List<Bar> out = new ArrayList<>();
        int key = -1;
        Bar cur = null;
        for (Bar d : days) {
            LocalDate date = LocalDate.of(d.date / 10000, d.date / 100 % 100, d.date % 100);
            int k = type.equals("W") ? date.get(IsoFields.WEEK_BASED_YEAR) * 100 + date.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR)
                    : d.date / 100;
            if (cur == null || k != key) {
                cur = new Bar();
                cur.open = d.open;
                cur.high = d.high;
                cur.low = d.low;
                out.add(cur);
                key = k;
            }
            cur.date = d.date;
            cur.close = d.close;
            cur.high = Math.max(cur.high, d.high);
            cur.low = Math.min(cur.low, d.low);
            cur.volume += d.volume;
        }
        return out;
    }

    static double ma(List<Bar> bars, int i, int n) {
        double sum = 0;
        int c = 0;
        for (int j = i; j >= 0 && c < n; j--, c++) sum += bars.get(j).close;
        return r2(sum / c);
    }

    /** /stock/kline: code, ktype D|W|M, count, end_date (yyyyMMdd); bars up to end_date, oldest first. */
    static StubServer.Resp kline(StubServer.Req req) {
        JsonObject s = HomeApi.find(req.get("code", ""));
        if (s == null) return unknown(req.get("code", ""));
        String type = req.get("ktype", "D").toUpperCase(Locale.US);
        List<Bar> bars = days(s);
        if (!type.equals("D")) bars = group(bars, type);
        int end = req.getInt("end_date", 99999999);
        int count = req.getInt("count", 240);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = 0; i < bars.size(); i++) {
            Bar b = bars.get(i);
            if (b.date > end) break;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("date", b.date);
            m.put("open", b.open);
            m.put("high", b.high);
            m.put("low", b.low);
            m.put("close", b.close);
            m.put("ma5", ma(bars, i, 5));
            m.put("ma10", ma(bars, i, 10));
            m.put("ma20", ma(bars, i, 20));
            m.put("p_change", i == 0 ? 0 : r2((b.close / bars.get(i - 1).close - 1) * 100));
            m.put("volume", b.volume);
            rows.add(m);
        }
        return StubServer.ok(rows.subList(Math.max(0, rows.size() - count), rows.size()));
    }

    // ---- minute points ------------------------------------------------------------------------

    /** A price path of n points from open to close that touches high and low. */
    static double[] path(long seed, Bar b, int n) {
        Random r = new Random(seed);
        double[] p = new double[n];
        double waves = 1 + r.nextInt(3);
        for (int i = 0; i < n; i++) {
            double t = n == 1 ? 1 : (double) i / (n - 1);
            double v = b.open + (b.close - b.open) * t + (b.high - b.low) * 0.4 * Math.sin(Math.PI * t * waves) * r.nextDouble();
            p[i] = Math.max(b.low, Math.min(b.high, v));
        }
        if (n > 3) {
            p[1 + r.nextInt(n - 2)] = b.high;
            p[1 + r.nextInt(n - 2)] = b.low;
        }
        if (n > 0) {
            p[0] = b.open;
            p[n - 1] = b.close;
        }
        return p;
    }

    /** Minute records of one day: the first n of its 241 minutes, every step-th one. */
    static List<Map<String, Object>> points(String code, Bar b, int n, int step) {
        double[] p = path(code.hashCode() * 7L + b.date, b, n);
        Random r = new Random(code.hashCode() + b.date);
        List<Map<String, Object>> out = new ArrayList<>();
        double money = 0;
        long vol = 0;
        for (int i = 0; i < n; i++) {
            long v = (long) (b.volume / Math.max(n, 1) * (0.5 + r.nextDouble()));
            vol += v;
            money += v * p[i];
            if (i % step != 0) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("min", minuteOf(i));
            m.put("price", r2(p[i]));
            m.put("average_price", r2(vol == 0 ? p[i] : money / vol));
            m.put("volume", v);
            m.put("amount", (long) (v * p[i]));
            m.put("bs", i == 0 || p[i] >= p[i - 1] ? 1 : 0);
            m.put("date", b.date);
            out.add(m);
        }
        return out;
    }

    /** /stock/info: the quote and the minute points of the latest session. */
    static StubServer.Resp minute(String code) {
        JsonObject s = HomeApi.find(code);
        if (s == null) return unknown(code);
        List<Bar> days = days(s);
        int n = elapsedPoints();
        List<Map<String, Object>> pts = points(s.get("code").getAsString(), days.get(days.size() - 1), n, 1);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("stock_info", quote(code, s, n == 0 ? 930 : minuteOf(n - 1)));
        m.put("stock_min", pts);
        m.put("istradingday", weekday(now().toLocalDate()) ? 1 : 0);
        m.put("updtime", now().toEpochSecond());
        return StubServer.ok(m);
    }

    /** /stock/multimin: the last five sessions, a point every four minutes, keyed by yyyyMMdd. */
    static StubServer.Resp fiveDays(String code) {
        JsonObject s = HomeApi.find(code);
        if (s == null) return unknown(code);
        List<Bar> days = days(s);
        Map<String, Object> byDay = new LinkedHashMap<>();
        for (int k = days.size() - 5; k < days.size(); k++) {
            Bar b = days.get(k);
            byDay.put(String.valueOf(b.date), points(s.get("code").getAsString(), b, k == days.size() - 1 ? elapsedPoints() : 241, 4));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("pre_close", days.get(days.size() - 6).close);
        m.put("min_data", byDay);
        return StubServer.ok(m);
    }

    // ---- money flow, company, holders ---------------------------------------------------------

    /** /stock/moneyflow: the last five sessions, newest first, in yuan. */
    static StubServer.Resp moneyFlow(String code) {
        JsonObject s = HomeApi.find(code);
        if (s == null) return unknown(code);
        List<Bar> days = days(s);
        List<Map<String, Object>> out = new ArrayList<>();
        for (int k = days.size() - 1; k >= days.size() - 5; k--) {
            Bar b = days.get(k);
            Random r = new Random(code.hashCode() + b.date);
            double amount = b.volume * (b.open + b.close) / 2;
            double up = b.close >= days.get(k - 1).close ? 0.05 : -0.05;
            long mainIn = (long) (amount * (0.25 + up + r.nextDouble() * 0.05));
            long mainOut = (long) (amount * (0.25 - up + r.nextDouble() * 0.05));
            long retailIn = (long) (amount * (0.2 + r.nextDouble() * 0.05));
            long retailOut = (long) (amount * (0.2 + r.nextDouble() * 0.05));
            double total = mainIn + mainOut + retailIn + retailOut;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("code", code);
            m.put("date", b.date);
            m.put("mainIn", mainIn);
            m.put("retailIn", retailIn);
            m.put("mainOut", mainOut);
            m.put("retailOut", retailOut);
            m.put("mainInP", r2(mainIn / total * 100));
            m.put("retailInP", r2(retailIn / total * 100));
            m.put("mainOutP", r2(mainOut / total * 100));
            m.put("retailOutP", r2(retailOut / total * 100));
            out.add(m);
        }
        return StubServer.ok(out);
    }

    /** /stock/company/baseinfo: facts made from the stock's data. */
    static StubServer.Resp company(String code) {
        JsonObject s = HomeApi.find(code);
        if (s == null) return unknown(code);
        String c = s.get("code").getAsString();
        Random r = new Random(c.hashCode());
        LocalDate created = LocalDate.of(1985 + r.nextInt(20), 1 + r.nextInt(12), 1 + r.nextInt(28));
        LocalDate ipo = created.plusYears(2 + r.nextInt(8));
        String name = s.get("name").getAsString();
        String industry = s.has("industry") ? s.get("industry").getAsString() : "指数";
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("stock", c);
        m.put("name", name + "股份有限公司");
        m.put("english_name", (s.has("letters") ? s.get("letters").getAsString() : c).toUpperCase(Locale.US) + " Co., Ltd.");
        m.put("stock_market", c.startsWith("6") ? "上海证券交易所" : "深圳证券交易所");
        m.put("ipo_date", ipo.toString());
        m.put("ipo_price", String.format(Locale.US, "%.2f", 3 + r.nextDouble() * 20));
        m.put("create_date", created.toString());
        m.put("registered_capital", String.format(Locale.US, "%.2f亿元", num(s, "total_shares") / 1e8));
        m.put("registered_addr", industry + "产业园" + (1 + r.nextInt(99)) + "号");
        m.put("company_introduction", name + "是" + industry + "行业的上市公司" + (s.has("concept") ? "，涉及" + s.get("concept").getAsString() + "概念。" : "。"));
        m.put("company_scope", industry + "相关产品与服务的研发、生产和销售。");
        return StubServer.ok(m);
    }

    /** /stock/holder/list: the ten largest holders at the last quarter end before the session. */
    static StubServer.Resp holders(String code) {
        JsonObject s = HomeApi.find(code);
        if (s == null) return unknown(code);
        LocalDate d = session();
        LocalDate quarterEnd = d.withMonth((d.getMonthValue() - 1) / 3 * 3 + 1).withDayOfMonth(1).minusDays(1);
        Random r = new Random(code.hashCode());
        List<Map<String, Object>> list = new ArrayList<>();
        int percent = 1500 + r.nextInt(2000);
        for (JsonElement name : data().getAsJsonArray("holders")) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("code", code);
            m.put("company", name.getAsString());
            m.put("date", ymd(quarterEnd));
            m.put("percent", percent);
            m.put("status", r.nextInt(4));
            list.add(m);
            percent = percent * (40 + r.nextInt(50)) / 100;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("stockholder_list", list);
        return StubServer.ok(m);
    }

    // ---- documents ----------------------------------------------------------------------------

    static final String[] KINDS = {"news", "announcement", "report"};

    /** All documents of one kind for a stock, newest first: one a session, titles from data/stock.json. */
    static List<Map<String, Object>> allDocs(String kind, JsonObject s, String askedCode) {
        JsonObject cfg = data().getAsJsonObject("docs").getAsJsonObject(kind);
        int kindIdx = java.util.Arrays.asList(KINDS).indexOf(kind);
        List<JsonObject> universe = universe();
        int base = (universe.indexOf(s) + 1) * 10000 + kindIdx * 1000;
        List<Bar> days = days(s);
        List<Map<String, Object>> out = new ArrayList<>();
        int count = Math.min(cfg.get("count").getAsInt(), days.size() - 1);
        for (int i = 0; i < count; i++) {
            Bar b = days.get(days.size() - 1 - i);
            String move = b.close >= days.get(days.size() - 2 - i).close ? "上涨" : "回落";
            String title = cfg.getAsJsonArray("titles").get(i % cfg.getAsJsonArray("titles").size()).getAsString()
                    .replace("{name}", s.get("name").getAsString()).replace("{move}", move)
                    .replace("{industry}", s.has("industry") ? s.get("industry").getAsString() : "大盘")
                    .replace("{concept}", s.has("concept") ? s.get("concept").getAsString() : "市场");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", base + i + 1);
            m.put("newsid", base + i + 1);
            m.put("code", askedCode);
            m.put("title", title);
            m.put("pubdate", b.date);
            m.put("type", cfg.get("type").getAsInt());
            out.add(m);
        }
        return out;
    }

    static List<JsonObject> universe() {
        List<JsonObject> all = HomeApi.stocks();
        for (JsonElement e : HomeApi.stocksData().getAsJsonArray("indexes")) all.add(e.getAsJsonObject());
        return all;
    }

    static <T> List<T> page(List<T> list, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= list.size() ? new ArrayList<T>() : list.subList(from, Math.min(list.size(), from + size));
    }

    /** /stock/{news,announcement,report}/list: code, page (from 1), pagecount (20). */
    static StubServer.Resp docs(String kind, StubServer.Req req) {
        JsonObject s = HomeApi.find(req.get("code", ""));
        if (s == null) return unknown(req.get("code", ""));
        return StubServer.ok(page(allDocs(kind, s, req.get("code", "")), req.getInt("page", 1), req.getInt("pagecount", 20)));
    }

    /** The page a document row opens. */
    static StubServer.Resp docPage(String kind, String idText) {
        int id;
        try {
            id = Integer.parseInt(idText);
        } catch (NumberFormatException e) {
            id = 0;
        }
        List<JsonObject> universe = universe();
        int stock = id / 10000 - 1;
        if (stock >= 0 && stock < universe.size()) {
            JsonObject s = universe.get(stock);
            for (Map<String, Object> d : allDocs(kind, s, s.get("code").getAsString()))
                if (((Integer) d.get("id")) == id)
                    return StubServer.html("<html><body><h3>" + d.get("title") + "</h3><p>" + d.get("pubdate") + " "
                            + s.get("name").getAsString() + "(" + s.get("code").getAsString() + ")</p></body></html>");
        }
        return StubServer.html("<html><body><p>没有找到这篇文章</p></body></html>");
    }

    // ---- search and lists ---------------------------------------------------------------------

    /** Stocks and indexes whose code or name contains the key, or whose letters start with it. */
    static List<Map<String, Object>> search(String key) {
        String k = key.trim().toLowerCase(Locale.US);
        List<Map<String, Object>> out = new ArrayList<>();
        if (k.isEmpty()) return out;
        for (JsonObject s : universe()) {
            String code = s.get("code").getAsString();
            String letters = s.has("letters") ? s.get("letters").getAsString() : "";
            if (!code.toLowerCase(Locale.US).contains(k) && !s.get("name").getAsString().toLowerCase(Locale.US).contains(k)
                    && !letters.startsWith(k)) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("code", code);
            m.put("name", s.get("name").getAsString());
            m.put("is_tp", 0);
            m.put("is_zxb", code.startsWith("002") ? 1 : 0);
            m.put("is_cyb", code.startsWith("300") ? 1 : 0);
            m.put("is_hs300", !isIndex(s) && num(s, "price") * num(s, "total_shares") >= 1e11 ? 1 : 0);
            m.put("pinyin", letters);
            out.add(m);
        }
        return out;
    }

    /** /stock/quotation/industrystock: industry_code, page; the industry's stocks by change, 10 a page. */
    static StubServer.Resp industryStocks(StubServer.Req req) {
        String industry = req.get("industry_code", "");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonObject s : HomeApi.stocks())
            if (s.get("industry").getAsString().equals(industry)) rows.add(HomeApi.dealInfo(s));
        rows.sort(Comparator.comparingDouble((Map<String, Object> m) -> (Double) m.get("p_change")).reversed());
        return StubServer.ok(page(rows, req.getInt("page", 1), 10));
    }

    /**
     * /stock/quotation/ranklist: type rise|fall|turnover|zf, page, pagecount (10), and indexcode to
     * rank only that index's members.
     */
    static StubServer.Resp rankList(StubServer.Req req) {
        String type = req.get("type", "rise");
        String key = type.equals("turnover") ? "turnover" : type.equals("zf") ? "zf" : "p_change";
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonObject s : members(req.get("indexcode", ""))) rows.add(HomeApi.dealInfo(s));
        Comparator<Map<String, Object>> by = Comparator.comparingDouble(m -> ((Number) m.get(key)).doubleValue());
        rows.sort(type.equals("fall") ? by : by.reversed());
        return StubServer.ok(page(rows, req.getInt("page", 1), req.getInt("pagecount", 10)));
    }
}
