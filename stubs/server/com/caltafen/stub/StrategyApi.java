/* Part of the stand-in server for the app's backend (see StubServer): the routes of the strategy area. */
package com.caltafen.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The stand-in server's routes for the strategy area, computed from data/strategy.json: each strategy
 * picks, on a trading date, the stocks whose change that day meets its rule; a pick earns the next
 * date's change. Favourites and own names are kept per user (the user the login cookie names, UserApi.userOf).
 */
public class StrategyApi {
    static final DateTimeFormatter YMD = DateTimeFormatter.ofPattern("yyyyMMdd");
    static final String UC = "/uc";

    static JsonObject data;
    static Map<String, JsonObject> stocks = new LinkedHashMap<>();
    static List<String> dates = new ArrayList<>();
    static List<JsonObject> strategies = new ArrayList<>();
    /** user id -> favourite strategy ids, newest first; user id -> strategy id -> own name */
    static final Map<String, List<String>> favorites = new HashMap<>();
    static final Map<String, Map<String, String>> names = new HashMap<>();

    static void register(StubServer s) {
        load();
        s.route("/app/strategy/best", StrategyApi::best);
        s.route("/app/strategy/info", StrategyApi::info);
        s.route("/app/strategy/daysummary", StrategyApi::daySummary);
        s.route("/app/strategy/chooselist", r -> report(r, false));
        s.route("/app/strategy/recommendstock", r -> report(r, true));
        s.route("/app/strategy/listbystock", StrategyApi::listByStock);
        s.route("/app/recommend/hisprofit", StrategyApi::historyProfit);
        s.route("/app/recommend/dayprofit", StrategyApi::dayProfit);
        s.route(UC + "/app/strategy/addfavor", r -> favor(r, true));
        s.route(UC + "/app/strategy/removefavor", r -> favor(r, false));
        s.route(UC + "/app/strategy/rename", StrategyApi::rename);
        s.route(UC + "/app/strategy/favorlist", StrategyApi::favorList);
        JsonObject help = data.getAsJsonObject("regression_help");
        s.route("/regression/help", r -> StubServer.html("<html><head><title>" + help.get("title").getAsString()
                + "</title></head><body><h3>" + help.get("title").getAsString() + "</h3><p>" + help.get("body").getAsString()
                + "</p></body></html>"));
    }

    static synchronized void load() {
        data = StubServer.data("strategy.json").getAsJsonObject();
        for (JsonElement e : StubServer.data("stocks.json").getAsJsonObject().getAsJsonArray("stocks"))
            stocks.put(e.getAsJsonObject().get("code").getAsString(), e.getAsJsonObject());
        dates.clear();
        strategies.clear();
        for (JsonElement e : data.getAsJsonArray("dates")) dates.add(e.getAsString());
        for (JsonElement e : data.getAsJsonArray("strategies")) strategies.add(e.getAsJsonObject());
        for (Map.Entry<String, JsonElement> u : data.getAsJsonObject("users").entrySet()) {
            List<String> favs = new ArrayList<>();
            for (JsonElement e : u.getValue().getAsJsonObject().getAsJsonArray("favorites")) favs.add(e.getAsString());
            favorites.put(u.getKey(), favs);
            Map<String, String> own = new HashMap<>();
            for (Map.Entry<String, JsonElement> n : u.getValue().getAsJsonObject().getAsJsonObject("names").entrySet())
                own.put(n.getKey(), n.getValue().getAsString());
            names.put(u.getKey(), own);
        }
    }

    // ---- the strategies' rules and results

    static double change(String date, String code) {
        return data.getAsJsonObject("daily").getAsJsonObject(date).get(code).getAsDouble();
    }

    static boolean in(JsonObject rule, String key, String value) {
        if (!rule.has(key)) return true;
        for (JsonElement e : rule.getAsJsonArray(key)) if (e.getAsString().equals(value)) return true;
        return false;
    }

    /** The codes a strategy picks on a trading date. */
    static List<String> picks(JsonObject strategy, String date) {
        List<String> found = new ArrayList<>();
        if (!dates.contains(date)) return found;
        JsonObject rule = strategy.getAsJsonObject("rule");
        for (JsonObject stock : stocks.values()) {
            String code = stock.get("code").getAsString();
            if (!data.getAsJsonObject("daily").getAsJsonObject(date).has(code)) continue;
            double ch = change(date, code);
            if (rule.has("change_min") && ch < rule.get("change_min").getAsDouble()) continue;
            if (rule.has("change_max") && ch > rule.get("change_max").getAsDouble()) continue;
            if (!in(rule, "industries", stock.get("industry").getAsString())) continue;
            if (!in(rule, "concepts", stock.get("concept").getAsString())) continue;
            if (rule.has("exclude_industries") && in(rule, "exclude_industries", stock.get("industry").getAsString())) continue;
            found.add(code);
        }
        return found;
    }

    /** The next date's change of a pick, or null on the last date. */
    static Double profit(String date, String code) {
        int i = dates.indexOf(date);
        return i < 0 || i + 1 >= dates.size() ? null : change(dates.get(i + 1), code);
    }

    /** win rate, average profit and worst profit (percent) over every pick that has a result. */
    static double[] stats(JsonObject strategy) {
        int n = 0, wins = 0;
        double sum = 0, worst = 0;
        for (String d : dates)
            for (String code : picks(strategy, d)) {
                Double p = profit(d, code);
                if (p == null) continue;
                n++;
                sum += p;
                if (p > 0) wins++;
                worst = Math.min(worst, p);
            }
        return n == 0 ? new double[]{0, 0, 0} : new double[]{100.0 * wins / n, sum / n, worst};
    }

    static List<String> lastTenDates() {
        return dates.subList(Math.max(0, dates.size() - 10), dates.size());
    }

    static int triggerDays(JsonObject strategy) {
        int n = 0;
        for (String d : lastTenDates()) if (!picks(strategy, d).isEmpty()) n++;
        return n;
    }

    static JsonObject strategy(String id) {
        for (JsonObject s : strategies) if (s.get("strategy_id").getAsString().equals(id)) return s;
        return null;
    }

    static String today() {
        return dates.get(dates.size() - 1);
    }

    static String fmt(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    static String signed(Double v) {
        return v == null ? "--" : (v > 0 ? "+" : "") + fmt(v) + "%";
    }

    static long epoch(String ymd) {
        return LocalDate.parse(ymd, YMD).atTime(12, 0).atZone(ZoneId.systemDefault()).toEpochSecond();
    }

    static String dashed(String ymd) {
        return ymd.substring(0, 4) + "-" + ymd.substring(4, 6) + "-" + ymd.substring(6);
    }

    static String dotted(String ymd) {
        return ymd.substring(0, 4) + "." + ymd.substring(4, 6) + "." + ymd.substring(6);
    }

    static <T> List<T> page(List<T> all, StubServer.Req req, String sizeName) {
        int size = Math.max(1, req.getInt(sizeName, 10));
        int from = (Math.max(1, req.getInt("page", 1)) - 1) * size;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static JsonArray array(Iterable<String> items) {
        JsonArray a = new JsonArray();
        for (String s : items) a.add(s);
        return a;
    }

    static List<String> strings(JsonObject o, String key) {
        List<String> l = new ArrayList<>();
        for (JsonElement e : o.getAsJsonArray(key)) l.add(e.getAsString());
        return l;
    }

    // ---- the user the login cookie names

    static String user(StubServer.Req req) {
        return UserApi.userOf(req);
    }

    static String nameFor(String user, JsonObject strategy) {
        String id = strategy.get("strategy_id").getAsString();
        Map<String, String> own = user == null ? null : names.get(user);
        return own != null && own.containsKey(id) ? own.get(id) : strategy.get("strategy_name").getAsString();
    }

    static synchronized boolean isFavorite(String user, String id) {
        return user != null && favorites.containsKey(user) && favorites.get(user).contains(id);
    }

    // ---- routes

    /** type 1: best (win rate first), type 2: latest (newest first); has_stock 1 keeps those that picked today. */
    static StubServer.Resp best(StubServer.Req req) {
        List<JsonObject> list = new ArrayList<>();
        String today = today();
        for (JsonObject s : strategies)
            if (!"1".equals(req.get("has_stock")) || !picks(s, today).isEmpty()) list.add(s);
        Map<JsonObject, double[]> stats = new HashMap<>();
        for (JsonObject s : list) stats.put(s, stats(s));
        if ("2".equals(req.get("type")))
            list.sort(Comparator.comparingLong((JsonObject s) -> s.get("ctime").getAsLong()).reversed());
        else
            list.sort(Comparator.comparingDouble((JsonObject s) -> -stats.get(s)[0]).thenComparingDouble(s -> -stats.get(s)[1]));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonObject s : page(list, req, "pagecount")) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("strategy_id", s.get("strategy_id").getAsString());
            m.put("win_rate", fmt(stats.get(s)[0]));
            m.put("avg_profit", fmt(stats.get(s)[1]));
            m.put("recommend_date", dashed(today));
            m.put("recommend_cnt", String.valueOf(picks(s, today).size()));
            m.put("enter_indicator", strings(s, "indicators"));
            m.put("ctime", s.get("ctime").getAsLong());
            m.put("indicator_cnt", String.valueOf(s.getAsJsonArray("indicators").size()));
            m.put("is_gold", s.get("is_gold").getAsString());
            rows.add(m);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("best_list", rows);
        return StubServer.ok(out);
    }

    static StubServer.Resp info(StubServer.Req req) {
        JsonObject s = strategy(req.get("strategy_id"));
        if (s == null) return StubServer.error(10001, "策略不存在");
        String user = user(req);
        double[] st = stats(s);
        List<Map<String, Object>> chosen = new ArrayList<>();
        for (int i = dates.size() - 1; i >= 0 && chosen.size() < 5; i--) {
            int n = picks(s, dates.get(i)).size();
            if (n == 0) continue;
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("choose_date", String.valueOf(epoch(dates.get(i))));
            c.put("choose_num", String.valueOf(n));
            chosen.add(c);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("strategy_id", s.get("strategy_id").getAsString());
        m.put("strategy_name", nameFor(user, s));
        m.put("ctime", s.get("ctime").getAsString());
        m.put("indicators", strings(s, "indicators"));
        m.put("stock_range", strings(s, "stock_range"));
        m.put("total_times", String.valueOf(triggerDays(s)));
        m.put("win_rate", fmt(st[0]));
        m.put("avg_profit", fmt(st[1]));
        m.put("avg_drawback", fmt(st[2]));
        m.put("reg_period", dotted(dates.get(0)) + "-" + dotted(today()));
        m.put("choose_list", chosen);
        m.put("favorite", isFavorite(user, s.get("strategy_id").getAsString()) ? "1" : "0");
        m.put("is_gold", s.get("is_gold").getAsString());
        return StubServer.ok(m);
    }

    /** Picks per day over the last ten trading days, newest first. */
    static StubServer.Resp daySummary(StubServer.Req req) {
        JsonObject s = strategy(req.get("enter_id"));
        if (s == null) return StubServer.error(10001, "策略不存在");
        List<Map<String, Object>> rows = new ArrayList<>();
        List<String> ten = new ArrayList<>(lastTenDates());
        Collections.reverse(ten);
        for (String d : ten) {
            int n = picks(s, d).size();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("date", dotted(d));
            m.put("times", String.valueOf(n));
            m.put("color", n > 0 ? "ef5350" : "bdbdbd");
            rows.add(m);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("enter_id", s.get("strategy_id").getAsString());
        out.put("trigger_times", "近十个交易日触发" + triggerDays(s) + "天");
        out.put("summary", rows);
        return StubServer.ok(out);
    }

    /**
     * The stock report of a strategy for a date: chooselist takes the picks of that very date,
     * recommendstock runs the strategy as of the date (the last trading date on or before it).
     */
    static StubServer.Resp report(StubServer.Req req, boolean asOf) {
        JsonObject s = strategy(req.get("strategy_id"));
        if (s == null) return StubServer.error(10001, "策略不存在");
        String date = req.get("date", today());
        if (asOf) {
            String used = null;
            for (String d : dates) if (d.compareTo(date) <= 0) used = d;
            if (used != null) date = used;
        }
        String user = user(req);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String code : page(picks(s, date), req, "pagecount")) {
            JsonObject st = stocks.get(code);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("stock_code", code);
            m.put("stock_name", st.get("name").getAsString());
            m.put("concept_list", List.of(st.get("concept").getAsString(), st.get("industry").getAsString()));
            rows.add(m);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("strategy_id", s.get("strategy_id").getAsString());
        m.put("strategy_name", nameFor(user, s));
        m.put("is_gold", s.get("is_gold").getAsString());
        m.put("indicators", strings(s, "indicators"));
        m.put("stock_range", strings(s, "stock_range"));
        m.put("stock_list", rows);
        m.put("favorite", isFavorite(user, s.get("strategy_id").getAsString()) ? "1" : "0");
        m.put("date", String.valueOf(epoch(date.length() == 8 ? date : today())));
        return StubServer.ok(m);
    }

    /** The strategies that picked a stock on a date. */
    static StubServer.Resp listByStock(StubServer.Req req) {
        String code = req.get("stock_code", "");
        JsonObject stock = stocks.get(code);
        if (stock == null) return StubServer.error(10001, "股票不存在");
        String date = req.get("date", today());
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonObject s : strategies) {
            if (!picks(s, date).contains(code)) continue;
            double[] st = stats(s);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("strategy_id", s.get("strategy_id").getAsString());
            m.put("ctime", s.get("ctime").getAsString());
            m.put("win_rate", fmt(st[0]));
            m.put("avg_profit", fmt(st[1]));
            m.put("indicator_cnt", String.valueOf(s.getAsJsonArray("indicators").size()));
            m.put("indicators", strings(s, "indicators"));
            rows.add(m);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("stock_code", code);
        m.put("stock_name", stock.get("name").getAsString());
        m.put("date", date);
        m.put("hit_count", String.valueOf(rows.size()));
        m.put("strategy_list", rows);
        return StubServer.ok(m);
    }

    /** Per trading date with results, newest first: all strategies' picks and how they did the next day. */
    static StubServer.Resp historyProfit(StubServer.Req req) {
        List<Map<String, Object>> days = new ArrayList<>();
        for (int i = dates.size() - 2; i >= 0; i--) {
            String d = dates.get(i);
            Set<String> codes = new LinkedHashSet<>();
            for (JsonObject s : strategies) codes.addAll(picks(s, d));
            if (codes.isEmpty()) continue;
            double sum = 0, best = -1e9, worst = 1e9;
            int wins = 0;
            String bestName = "--";
            for (String c : codes) {
                double p = profit(d, c);
                sum += p;
                if (p > 0) wins++;
                if (p > best) {
                    best = p;
                    bestName = stocks.get(c).get("name").getAsString();
                }
                worst = Math.min(worst, p);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("date", d);
            m.put("count", String.valueOf(codes.size()));
            m.put("value", signed(sum / codes.size()) + "," + signed(best) + "," + signed(worst) + ","
                    + fmt(100.0 * wins / codes.size()) + "%," + bestName);
            days.add(m);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("day_list", page(days, req, "pagecount"));
        return StubServer.ok(out);
    }

    /** One date's picks of every strategy as a table, best next-day result first. */
    static StubServer.Resp dayProfit(StubServer.Req req) {
        String date = req.get("date", "");
        List<Object[]> rows = new ArrayList<>();
        for (JsonObject s : strategies)
            for (String c : picks(s, date)) rows.add(new Object[]{c, s, profit(date, c)});
        rows.sort(Comparator.comparingDouble(r -> r[2] == null ? 0 : -(Double) r[2]));
        List<String> list = new ArrayList<>();
        list.add("代码,名称,策略,次日收益,当日涨幅,行业");
        for (Object[] r : rows) {
            JsonObject st = stocks.get((String) r[0]);
            list.add(r[0] + "," + st.get("name").getAsString() + "," + ((JsonObject) r[1]).get("strategy_name").getAsString()
                    + "," + signed((Double) r[2]) + "," + signed(change(date, (String) r[0])) + "," + st.get("industry").getAsString());
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("recommend_list", list);
        m.put("color_column", "次日收益,当日涨幅");
        return StubServer.ok(m);
    }

    static StubServer.Resp favor(StubServer.Req req, boolean add) {
        String user = user(req);
        if (user == null) return UserApi.notLoggedIn();
        String id = req.get("strategy_id", "");
        if (strategy(id) == null) return StubServer.error(10001, "策略不存在");
        synchronized (StrategyApi.class) {
            List<String> favs = favorites.computeIfAbsent(user, k -> new ArrayList<>());
            favs.remove(id);
            if (add) favs.add(0, id);
        }
        return StubServer.ok("");
    }

    static StubServer.Resp rename(StubServer.Req req) {
        String user = user(req);
        if (user == null) return UserApi.notLoggedIn();
        String id = req.get("strategy_id", "");
        String name = req.get("name", "").trim();
        if (strategy(id) == null) return StubServer.error(10001, "策略不存在");
        if (!isFavorite(user, id)) return StubServer.error(10001, "请先收藏该策略");
        if (name.isEmpty()) return StubServer.error(10001, "名称不能为空");
        synchronized (StrategyApi.class) {
            names.computeIfAbsent(user, k -> new HashMap<>()).put(id, name);
        }
        return StubServer.ok("");
    }

    static StubServer.Resp favorList(StubServer.Req req) {
        String user = user(req);
        if (user == null) return UserApi.notLoggedIn();
        List<String> favs;
        synchronized (StrategyApi.class) {
            favs = new ArrayList<>(favorites.getOrDefault(user, new ArrayList<>()));
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String id : page(favs, req, "pagecount")) {
            JsonObject s = strategy(id);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("strategy_id", id);
            m.put("strategy_name", nameFor(user, s));
            m.put("indicators", strings(s, "indicators"));
            m.put("indicator_cnt", String.valueOf(s.getAsJsonArray("indicators").size()));
            m.put("stock_range", strings(s, "stock_range"));
            m.put("stock_range_cnt", String.valueOf(s.getAsJsonArray("stock_range").size()));
            m.put("ctime", s.get("ctime").getAsString());
            m.put("is_gold", s.get("is_gold").getAsString());
            rows.add(m);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("user_id", user);
        m.put("strategy_list", rows);
        return StubServer.ok(m);
    }
}
