/* Part of the stand-in server for the app's backend (see StubServer): the routes of the rank area. */
package com.caltafen.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The stand-in server's routes for the rank area. Everything is computed from data/rank.json: per
 * trading day, the stocks on the rank with their figures, the returns 1/3/5 days later and one or
 * two sectors of top-five buying and selling departments ([department, buy, sell] in 10k yuan).
 */
public class RankApi {
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");
    static List<String> reasons, types, depts;
    static List<Day> days;
    static Map<String, JsonObject> stocks;

    static class Seat {
        int dept;
        double buy, sell;
    }

    static class Sector {
        int reason;
        List<Seat> b = new ArrayList<>(), s = new ArrayList<>();
    }

    static class Entry {
        String code, day;
        double close, pct, turn, amp, vol;
        double[] ret;
        List<Sector> sec = new ArrayList<>();

        String name() {
            return stocks.get(code).get("name").getAsString();
        }

        /** The department's buy and sell in the first sector, or null when it is not among them. */
        double[] flow(int dept) {
            double[] f = null;
            for (List<Seat> l : List.of(sec.get(0).b, sec.get(0).s))
                for (Seat st : l)
                    if (st.dept == dept) {
                        if (f == null) f = new double[2];
                        f[0] += st.buy;
                        f[1] += st.sell;
                    }
            return f;
        }
    }

    static class Day {
        String d;
        List<Entry> e = new ArrayList<>();
    }

    static synchronized void load() {
        if (days != null) return;
        JsonObject o = StubServer.data("rank.json").getAsJsonObject();
        reasons = strings(o.getAsJsonArray("reasons"));
        types = strings(o.getAsJsonArray("types"));
        depts = strings(o.getAsJsonArray("depts"));
        stocks = new LinkedHashMap<>();
        for (JsonElement s : StubServer.data("stocks.json").getAsJsonObject().getAsJsonArray("stocks"))
            stocks.put(s.getAsJsonObject().get("code").getAsString(), s.getAsJsonObject());
        List<Day> list = new ArrayList<>();
        for (JsonElement de : o.getAsJsonArray("days")) {
            Day day = new Day();
            day.d = de.getAsJsonObject().get("d").getAsString();
            for (JsonElement ee : de.getAsJsonObject().getAsJsonArray("e")) {
                JsonObject j = ee.getAsJsonObject();
                Entry e = new Entry();
                e.code = j.get("c").getAsString();
                e.day = day.d;
                e.close = j.get("close").getAsDouble();
                e.pct = j.get("pct").getAsDouble();
                e.turn = j.get("turn").getAsDouble();
                e.amp = j.get("amp").getAsDouble();
                e.vol = j.get("vol").getAsDouble();
                JsonArray r = j.getAsJsonArray("ret");
                e.ret = new double[]{r.get(0).getAsDouble(), r.get(1).getAsDouble(), r.get(2).getAsDouble()};
                for (JsonElement se : j.getAsJsonArray("sec")) {
                    Sector sec = new Sector();
                    sec.reason = se.getAsJsonObject().get("r").getAsInt();
                    seats(se.getAsJsonObject().getAsJsonArray("b"), sec.b);
                    seats(se.getAsJsonObject().getAsJsonArray("s"), sec.s);
                    e.sec.add(sec);
                }
                day.e.add(e);
            }
            list.add(day);
        }
        days = list;
    }

    static List<String> strings(JsonArray a) {
        List<String> l = new ArrayList<>();
        for (JsonElement e : a) l.add(e.getAsString());
        return l;
    }

    static void seats(JsonArray a, List<Seat> into) {
        for (JsonElement e : a) {
            Seat s = new Seat();
            s.dept = e.getAsJsonArray().get(0).getAsInt();
            s.buy = e.getAsJsonArray().get(1).getAsDouble();
            s.sell = e.getAsJsonArray().get(2).getAsDouble();
            into.add(s);
        }
    }

    public static void register(StubServer s) {
        load();
        s.route("/app/lhb/index", RankApi::index);
        s.route("/lhb/stock", RankApi::stock);
        s.route("/lhb/ranklist", RankApi::rankList);
        s.route("/app/stock/search", RankApi::stockSearch);
        s.route("/lhb/yyb", RankApi::yyb);
        s.route("/lhb/sector", RankApi::sector);
        s.route("/app/lhb/sectorsearch", RankApi::sectorSearch);
        s.route("/app/lhb/chance", RankApi::chance);
        s.route("/lhb/eval", RankApi::eval);
        s.route("/lhb/chasefactor", RankApi::chaseFactor);
    }

    // ---- helpers

    /** The last trading day on or before the asked date (yyyyMMdd); the latest one when none is asked. */
    static int dayIndex(String date) {
        if (date == null || date.isEmpty()) return days.size() - 1;
        int found = 0;
        for (int i = 0; i < days.size(); i++) if (days.get(i).d.compareTo(date) <= 0) found = i;
        return found;
    }

    static String message(String asked, String day) {
        return asked == null || asked.isEmpty() || asked.equals(day) ? "" : dash(asked) + "无龙虎榜数据，已显示" + dash(day) + "的数据";
    }

    static String dash(String d) {
        return d.length() < 8 ? d : d.substring(0, 4) + "-" + d.substring(4, 6) + "-" + d.substring(6, 8);
    }

    static String f2(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    /** "+1.20", "-0.85" or "0.00". */
    static String signed(double v) {
        String s = f2(v);
        return s.equals("0.00") || s.equals("-0.00") ? "0.00" : (v > 0 ? "+" : "") + s;
    }

    /** First day (yyyyMMdd) of a period "1" (3 months), "2" (half a year) or "3" (a year) ending on the given day. */
    static String periodStart(String period, String end) {
        LocalDate e = LocalDate.parse(end, DAY);
        LocalDate s = "3".equals(period) ? e.minusYears(1) : "2".equals(period) ? e.minusMonths(6) : e.minusMonths(3);
        return s.format(DAY);
    }

    static String periodName(String period) {
        return "3".equals(period) ? "近一年" : "2".equals(period) ? "近半年" : "近三月";
    }

    /** Entries in [from, to] (yyyyMMdd), newest first. */
    static List<Entry> entries(String from, String to) {
        List<Entry> l = new ArrayList<>();
        for (int i = days.size() - 1; i >= 0; i--) {
            Day d = days.get(i);
            if (d.d.compareTo(to) <= 0 && d.d.compareTo(from) >= 0) l.addAll(d.e);
        }
        return l;
    }

    /** A department's record over a period: appearances, net-buy appearances, wins, summed return, buy, sell. */
    static class Record {
        int times, netBuys, wins;
        double retSum, buy, sell;
        List<Entry> bought = new ArrayList<>();

        double winRate() {
            return netBuys == 0 ? 0 : wins * 100.0 / netBuys;
        }

        double avgReturn() {
            return netBuys == 0 ? 0 : retSum / netBuys;
        }
    }

    /** Net-buy appearances are judged by the return five days later; minNet filters them by net buy. */
    static Record record(int dept, String from, String to, int hold, double minNet) {
        Record r = new Record();
        for (Entry e : entries(from, to)) {
            double[] f = e.flow(dept);
            if (f == null) continue;
            r.times++;
            r.buy += f[0];
            r.sell += f[1];
            if (f[0] > f[1] && f[0] - f[1] >= minNet) {
                r.netBuys++;
                double ret = e.ret[hold];
                if (ret > 0) r.wins++;
                r.retSum += ret;
                r.bought.add(e);
            }
        }
        return r;
    }

    static int dept(String name) {
        return name == null ? -1 : depts.indexOf(name);
    }

    static <T> List<T> page(List<T> all, StubServer.Req req, int size) {
        int page = Math.max(1, req.getInt("page", 1));
        int from = Math.min(all.size(), (page - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    // ---- R1: the rank of a day

    static StubServer.Resp index(StubServer.Req req) {
        Day day = days.get(dayIndex(req.get("date")));
        String from = periodStart("1", day.d);
        int best = -1;
        Record top = null;
        for (int d = 0; d < depts.size(); d++) {
            Record r = record(d, from, day.d, 2, 0);
            if (r.netBuys >= 3 && (top == null || r.winRate() > top.winRate())) {
                top = r;
                best = d;
            }
        }
        List<Map<String, Object>> sections = new ArrayList<>();
        for (int reason = 0; reason < reasons.size(); reason++) {
            List<Map<String, Object>> list = new ArrayList<>();
            String type = types.get(reason);
            for (Entry e : day.e)
                for (Sector sec : e.sec)
                    if (sec.reason == reason) {
                        double v = "turnover".equals(type) ? e.turn : "zhenfu".equals(type) ? e.amp : e.pct;
                        list.add(map("name", e.name(), "code", e.code, "close", f2(e.close),
                                "percent", "zhangdiefu".equals(type) ? signed(v) : f2(v), "percent_type", type));
                    }
            if (!list.isEmpty()) sections.add(map("title", reasons.get(reason), "list", list));
        }
        List<Map<String, Object>> chances = chances(days.indexOf(day));
        return StubServer.ok(map("date", day.d, "message", message(req.get("date"), day.d),
                "yyb_top", best < 0 ? null : map("xiwei", depts.get(best), "win_rate", String.format(Locale.US, "%.0f", top.winRate())),
                "chance_list", chances.subList(0, Math.min(2, chances.size())), "lhb_list", sections));
    }

    // ---- R2: a stock on the rank

    static StubServer.Resp stock(StubServer.Req req) {
        String code = req.get("code"), date = req.get("date");
        Entry found = null;
        for (Day d : days)
            for (Entry e : d.e)
                if (e.code.equals(code) && (date == null || date.isEmpty() || d.d.compareTo(date) <= 0)) found = e;
        if (found == null) return StubServer.error(10001, "该股票没有上榜记录");
        List<String> reasonList = new ArrayList<>(), tabs = new ArrayList<>();
        List<Map<String, Object>> sectors = new ArrayList<>();
        String from = periodStart("1", found.day);
        for (Sector sec : found.sec) {
            reasonList.add(reasons.get(sec.reason));
            tabs.add(sec.reason == 4 ? "三日累计" : "当日");
            double buy = 0, sell = 0;
            for (Seat st : sec.b) {
                buy += st.buy;
                sell += st.sell;
            }
            for (Seat st : sec.s) {
                buy += st.buy;
                sell += st.sell;
            }
            sectors.add(map("trade_info", map("type", buy >= sell ? 1 : 0, "diff", f2(Math.abs(buy - sell)), "buy", f2(buy), "sell", f2(sell)),
                    "b5", seatRows(sec.b, from, found.day), "s5", seatRows(sec.s, from, found.day)));
        }
        double amount = found.vol * 100 * found.close / 1e8;
        List<Map<String, Object>> info = List.of(
                map("name", "收盘价", "key", "close", "value", f2(found.close)),
                map("name", "涨跌幅", "key", "zhangdiefu", "value", signed(found.pct) + "%"),
                map("name", "成交量(万手)", "key", "volume", "value", f2(found.vol / 1e4)),
                map("name", "成交额(亿元)", "key", "amount", "value", f2(amount)));
        return StubServer.ok(map(
                "headData", map("stock_name", found.name(), "code", found.code, "day", dash(found.day), "reason", reasonList, "info_list", info),
                "tradeData", map("tab", tabs, "sector", sectors)));
    }

    static List<Map<String, Object>> seatRows(List<Seat> seats, String from, String to) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Seat st : seats) {
            Record r = record(st.dept, from, to, 2, 0);
            rows.add(map("name", depts.get(st.dept), "buy", f2(st.buy), "sell", f2(st.sell),
                    "rate", String.format(Locale.US, "%.0f%%", r.winRate()), "profit", signed(r.avgReturn()) + "%"));
        }
        return rows;
    }

    static StubServer.Resp rankList(StubServer.Req req) {
        String code = req.get("code");
        JsonObject s = stocks.get(code);
        if (s == null) return StubServer.error(10001, "没有这只股票");
        List<Map<String, Object>> items = new ArrayList<>();
        for (Entry e : entries("00000000", "99999999"))
            if (e.code.equals(code)) {
                List<String> rs = new ArrayList<>();
                for (Sector sec : e.sec) rs.add(reasons.get(sec.reason));
                items.add(map("date", dash(e.day), "close", f2(e.close), "priceRatio", signed(e.pct) + "%", "reason", rs));
            }
        return StubServer.ok(map("stock_name", s.get("name").getAsString(), "stock_code", code,
                "sub_title", List.of("日期", "收盘价", "涨跌幅", "上榜原因"), "rankItems", page(items, req, req.getInt("pagecount", 20))));
    }

    /** Stocks that were on the rank, matched by code, name or initials. */
    static StubServer.Resp stockSearch(StubServer.Req req) {
        String key = req.get("key", "").trim().toLowerCase(Locale.ROOT);
        List<Map<String, Object>> found = new ArrayList<>();
        if (!key.isEmpty())
            for (JsonObject s : stocks.values()) {
                String code = s.get("code").getAsString(), name = s.get("name").getAsString(), letters = s.get("letters").getAsString();
                boolean onRank = false;
                for (Day d : days) for (Entry e : d.e) onRank |= e.code.equals(code);
                if (onRank && (code.startsWith(key) || name.toLowerCase(Locale.ROOT).contains(key) || letters.startsWith(key)))
                    found.add(map("name", name, "code", code, "pinyin", letters, "exchange", code.startsWith("6") ? "1" : "2"));
            }
        return StubServer.ok(found);
    }

    // ---- R3: sales departments

    static StubServer.Resp yyb(StubServer.Req req) {
        String period = req.get("period", "1"), sort = req.get("sort", "1");
        String last = days.get(days.size() - 1).d, from = periodStart(period, last);
        boolean todayBuy = "1".equals(req.get("jrzm")), threeTimes = "1".equals(req.get("cs3"));
        List<Object[]> rows = new ArrayList<>();
        for (int d = 0; d < depts.size(); d++) {
            Record r = record(d, from, last, 2, 0);
            if (r.netBuys == 0 || threeTimes && r.netBuys < 3) continue;
            if (todayBuy && record(d, last, last, 2, 0).netBuys == 0) continue;
            rows.add(new Object[]{depts.get(d), r});
        }
        Comparator<Object[]> byTimes = Comparator.comparingInt(o -> ((Record) o[1]).netBuys);
        Comparator<Object[]> byRate = Comparator.comparingDouble(o -> ((Record) o[1]).winRate());
        rows.sort(("2".equals(sort) ? byRate.thenComparing(byTimes) : byTimes.thenComparing(byRate)).reversed());
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object[] o : page(rows, req, req.getInt("pagecount", 20))) {
            Record r = (Record) o[1];
            String avg = signed(r.avgReturn());
            list.add(map("xiwei", o[0], "win_rate", String.format(Locale.US, "%.1f", r.winRate()),
                    "profit_percent", avg.startsWith("+") ? avg.substring(1) : avg, "total_cnt", String.valueOf(r.netBuys)));
        }
        List<Map<String, Object>> filters = List.of(
                map("text", "今日主买", "value", todayBuy ? 1 : 0, "key", "jrzm"),
                map("text", "上榜3次以上", "value", threeTimes ? 1 : 0, "key", "cs3"));
        return StubServer.ok(map("yyb_list", list, "filters", filters));
    }

    static StubServer.Resp sector(StubServer.Req req) {
        String name = req.get("name");
        int d = dept(name);
        if (d < 0) return StubServer.error(10001, "没有这个营业部");
        String last = days.get(days.size() - 1).d;
        List<Map<String, Object>> info = new ArrayList<>();
        String[][] periods = {{"近一月", LocalDate.parse(last, DAY).minusMonths(1).format(DAY)}, {"近三月", periodStart("1", last)},
                {"近半年", periodStart("2", last)}, {"近一年", periodStart("3", last)}};
        for (String[] p : periods) {
            Record r = record(d, p[1], last, 2, 0);
            info.add(map("period", p[0], "times", String.valueOf(r.times), "buy", f2(r.buy), "sell", f2(r.sell)));
        }
        List<Map<String, Object>> stocksOf = new ArrayList<>();
        for (Entry e : entries("00000000", last)) {
            double[] f = e.flow(d);
            if (f != null)
                stocksOf.add(map("stock_name", e.name(), "stock_code", e.code, "day", e.day, "buy", f2(f[0]), "sell", f2(f[1]),
                        "close", signed(e.pct), "zhangdiefu", signed(e.ret[2])));
        }
        Record r = record(d, periodStart("1", last), last, 2, 0);
        return StubServer.ok(map("xiwei_name", name, "history_info", info, "history_stocks", page(stocksOf, req, 20),
                "pingce", map("title", "近三月跟买评测", "times", "买入" + r.netBuys + "次", "rate", String.format(Locale.US, "胜率%.0f%%", r.winRate()),
                        "profit", signed(r.avgReturn()) + "%")));
    }

    static StubServer.Resp sectorSearch(StubServer.Req req) {
        String kw = req.get("kw", "").trim();
        List<String> found = new ArrayList<>();
        if (!kw.isEmpty()) for (String n : depts) if (n.contains(kw)) found.add(n);
        return StubServer.ok(found);
    }

    // ---- R4: chances, evaluation, chase factors

    /** Stocks of a day that departments bought on balance, starred by those departments' three-month win rates. */
    static List<Map<String, Object>> chances(int dayIdx) {
        Day day = days.get(dayIdx);
        String from = periodStart("1", day.d), before = LocalDate.parse(day.d, DAY).minusDays(1).format(DAY);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Entry e : day.e) {
            List<List<String>> detail = new ArrayList<>();
            double rates = 0;
            int judged = 0;
            for (Seat st : e.sec.get(0).b) {
                if (st.buy <= st.sell) continue;
                Record r = record(st.dept, from, before, 2, 0);
                if (r.netBuys > 0) {
                    rates += r.winRate();
                    judged++;
                }
                detail.add(List.of(depts.get(st.dept), "买入" + f2(st.buy) + "万", signed(r.avgReturn()) + "%"));
            }
            if (detail.isEmpty()) continue;
            float star = judged == 0 ? -1f : Math.round(Math.max(0, Math.min(5, (rates / judged - 40) / 8)) * 2) / 2f;
            Map<String, Object> profit = null;
            if (dayIdx < days.size() - 5) {
                double sellPrice = e.close * (1 + e.ret[2] / 100);
                profit = map("buy_text", "买入价", "buy_price", f2(e.close), "buy_time", dash(e.day), "sell_text", "5日后",
                        "sell_price", f2(sellPrice), "sell_time", "持有5日", "profit_text", "收益", "profit_percent", signed(e.ret[2]) + "%");
            }
            list.add(map("stock_id", e.code, "day", e.day, "name", e.name(), "code", e.code, "score", star, "star", star,
                    "profit", profit, "detail", detail));
        }
        list.sort(Comparator.comparingDouble(m -> -((Float) m.get("star"))));
        return list;
    }

    static StubServer.Resp chance(StubServer.Req req) {
        int idx = dayIndex(req.get("day"));
        String day = days.get(idx).d;
        return StubServer.ok(map("day", day, "message", message(req.get("day"), day), "chance_list", chances(idx)));
    }

    static final String[][][] FACTORS = {
            {{"period", "统计周期", "1"}, {"1", "近三月"}, {"2", "近半年"}, {"3", "近一年"}},
            {{"b_s_amount", "净买入额", "0"}, {"0", "不限"}, {"1000", "1000万以上"}, {"3000", "3000万以上"}},
            {{"mrsj", "买入时间", "0"}, {"0", "上榜日收盘"}},
            {{"mcsj", "卖出时间", "5"}, {"1", "持有1日"}, {"3", "持有3日"}, {"5", "持有5日"}}};

    static StubServer.Resp chaseFactor(StubServer.Req req) {
        List<Map<String, Object>> groups = new ArrayList<>();
        for (int g = 0; g < 2; g++) {
            List<Map<String, Object>> items = new ArrayList<>();
            for (int i = g * 2; i < g * 2 + 2; i++) {
                String[][] f = FACTORS[i];
                List<Map<String, Object>> options = new ArrayList<>();
                for (int o = 1; o < f.length; o++) options.add(map("value", f[o][0], "title", f[o][1]));
                items.add(map("title", f[0][1], "name", f[0][0], "defval", f[0][2], "options", options));
            }
            groups.add(map("title", g == 0 ? "跟踪范围" : "买卖规则", "items", items));
        }
        return StubServer.ok(map("yyb_name", req.get("name", ""), "zb_config", groups));
    }

    /** The chosen option of a factor in the filters JSON ("null" or "" leave the default). */
    static String[] factor(JsonObject filters, int i) {
        String[][] f = FACTORS[i];
        String v = filters == null || !filters.has(f[0][0]) ? "" : filters.get(f[0][0]).getAsString();
        for (int o = 1; o < f.length; o++) if (f[o][0].equals(v)) return f[o];
        for (int o = 1; o < f.length; o++) if (f[o][0].equals(f[0][2])) return f[o];
        return f[1];
    }

    static StubServer.Resp eval(StubServer.Req req) {
        String name = req.get("yyb_name");
        int d = dept(name);
        if (d < 0) return StubServer.error(10001, "没有这个营业部");
        JsonElement fj = JsonParser.parseString(req.get("filters", "null"));
        JsonObject filters = fj.isJsonObject() ? fj.getAsJsonObject() : null;
        String[] period = factor(filters, 0), amount = factor(filters, 1), buyAt = factor(filters, 2), hold = factor(filters, 3);
        int h = Integer.parseInt(hold[0]);
        String last = days.get(days.size() - 1).d;
        Record r = record(d, periodStart(period[0], last), last, h == 1 ? 0 : h == 3 ? 1 : 2, Double.parseDouble(amount[0]));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Entry e : r.bought) {
            double ret = e.ret[h == 1 ? 0 : h == 3 ? 1 : 2];
            LocalDate sellDay = LocalDate.parse(e.day, DAY);
            for (int n = 0; n < h; ) {
                sellDay = sellDay.plusDays(1);
                if (sellDay.getDayOfWeek().getValue() < 6) n++;
            }
            rows.add(map("stock_id", e.code, "code", e.code, "name", e.name(), "day", e.day, "buy_price", f2(e.close), "buy_day", e.day,
                    "sell_price", f2(e.close * (1 + ret / 100)), "sell_day", sellDay.format(DAY), "profit_percent", signed(ret)));
        }
        List<Map<String, Object>> text = List.of(map("title", "统计周期", "value_text", period[1]), map("title", "净买入额", "value_text", amount[1]),
                map("title", "买入时间", "value_text", buyAt[1]), map("title", "卖出时间", "value_text", hold[1]));
        return StubServer.ok(map("yyb_name", name,
                "stock_summary", map("total_cnt", String.valueOf(r.netBuys), "win_rate", String.format(Locale.US, "%.1f", r.winRate()),
                        "profit_percent", signed(r.avgReturn())),
                "list", page(rows, req, req.getInt("pagecount", 20)), "filters_text", text));
    }
}
