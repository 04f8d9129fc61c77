/* Part of the stand-in server for the app's backend (see StubServer): the routes of the home area. */
package com.caltafen.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The stand-in server's routes for the home area: home page columns, market overview and its chart
 * pages, the stock-tools list, the watch list (one per device id), batch quotes, the quotation
 * center and the readings list. Every answer is computed from data/stocks.json and data/home*.json.
 */
public class HomeApi {
    /** Watch lists by device id: code to the time it was added, newest last. */
    static final Map<String, LinkedHashMap<String, Long>> WATCH = new ConcurrentHashMap<>();
    /** Read counts of the articles, raised by each view of an article page. */
    static final Map<String, Integer> READS = new ConcurrentHashMap<>();
    private static long clock = 0;

    static void register(StubServer s) {
        s.route("/app/tape/index", r -> StubServer.ok(homePage(s.root())));
        s.route("/app/index/index", r -> StubServer.ok(homeMarket()));
        s.route("/app/index/stocktool", r -> StubServer.ok(tools(s.root(), r)));
        s.route("/app/zixuan/stocklist", r -> StubServer.ok(stockList(r.get("device_id", ""))));
        s.route("/app/zixuan/add", HomeApi::add);
        s.route("/app/zixuan/delete", HomeApi::delete);
        s.route("/app/zixuan/clear", r -> {
            clearWatchList(r.get("device_id", ""));
            return StubServer.ok("");
        });
        s.route("/stock/batchinfo", r -> StubServer.ok(batch(r.get("code", ""))));
        s.route("/stock/quotation/center", r -> StubServer.ok(quotation()));
        s.route("/app/config/articlelist", HomeApi::style);
        s.route("/app/article/list", HomeApi::articles);
        s.route("/news/detail", HomeApi::articlePage);
        s.route("/tape/detail", r -> StubServer.html(quotePage(r.get("code", ""))));
        for (String p : new String[]{"/index/apphgt", "/index/appzdf", "/index/appjzjd"})
            s.route(p, r -> StubServer.html(chartPage(r.path, r.get("w", "360"), r.get("h", "200"))));
        for (String p : new String[]{"/hugutong", "/zhangdieting", "/jizhangjidie"})
            s.route(p, r -> StubServer.html(chartPage(r.path, "360", "200")));
    }

    /** Empties one device's watch list; the app asks for it (/app/zixuan/clear) when it logs out. */
    public static void clearWatchList(String deviceId) {
        WATCH.remove(deviceId);
    }

    // ---- stocks and indexes -------------------------------------------------------------------

    static JsonObject stocksData() {
        return StubServer.data("stocks.json").getAsJsonObject();
    }

    /** A stock or index by code: exact first ("sh000001" is an index), then without the sh/sz prefix. */
    static JsonObject find(String code) {
        JsonObject d = stocksData();
        String plain = code.replaceFirst("^[a-zA-Z]+", "");
        for (String pass : new String[]{code, plain})
            for (String list : new String[]{"stocks", "indexes"})
                for (JsonElement e : d.getAsJsonArray(list))
                    if (e.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(pass)) return e.getAsJsonObject();
        return null;
    }

    static List<JsonObject> stocks() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : stocksData().getAsJsonArray("stocks")) out.add(e.getAsJsonObject());
        return out;
    }

    static double num(JsonObject o, String k) {
        return o.has(k) ? o.get(k).getAsDouble() : 0;
    }

    static double change(JsonObject s) {
        return round(num(s, "price") - num(s, "pre_close"));
    }

    static double pct(JsonObject s) {
        return round((num(s, "price") - num(s, "pre_close")) / num(s, "pre_close") * 100);
    }

    static double amplitude(JsonObject s) {
        return round((num(s, "high") - num(s, "low")) / num(s, "pre_close") * 100);
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String signed(double v) {
        return (v > 0 ? "+" : "") + String.format(Locale.US, "%.2f", v);
    }

    /** One StockInfo as the app reads it; the code goes back in the form it was asked for. */
    static Map<String, Object> stockInfo(String askedCode, JsonObject s, long ctime) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", s.get("code").getAsString().replaceFirst("^[a-zA-Z]+", ""));
        m.put("code", askedCode);
        m.put("name", s.get("name").getAsString());
        m.put("ctime", ctime);
        m.put("date", 0);
        for (String k : new String[]{"pre_close", "open", "price", "high", "low"}) m.put(k, num(s, k));
        m.put("p_change", pct(s));
        m.put("price_change", change(s));
        m.put("totalShare", round(num(s, "price") * num(s, "total_shares")));
        m.put("is_tp", 0);
        m.put("turnover", num(s, "turnover"));
        return m;
    }

    /** One StockDealInfo (quotation lists). */
    static Map<String, Object> dealInfo(JsonObject s) {
        Map<String, Object> m = stockInfo(s.get("code").getAsString(), s, 0);
        m.remove("id");
        m.remove("ctime");
        m.put("zf", amplitude(s));
        m.put("volume", (long) num(s, "volume"));
        m.put("amount", (long) num(s, "amount"));
        return m;
    }

    /** Industries of the stock universe: name, average change, leading stock, sorted by change. */
    static List<Map<String, Object>> industries() {
        Map<String, List<JsonObject>> by = new LinkedHashMap<>();
        for (JsonObject s : stocks()) by.computeIfAbsent(s.get("industry").getAsString(), k -> new ArrayList<>()).add(s);
        double market = pct(find("sh000001"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> e : by.entrySet()) {
            double sum = 0, price = 0, chg = 0;
            long volume = 0, amount = 0;
            JsonObject lead = null;
            for (JsonObject s : e.getValue()) {
                sum += pct(s);
                price += num(s, "price");
                chg += change(s);
                volume += (long) num(s, "volume");
                amount += (long) num(s, "amount");
                if (lead == null || pct(s) > pct(lead)) lead = s;
            }
            int n = e.getValue().size();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("name", e.getKey());
            m.put("code", e.getKey());
            m.put("number", sum / n >= market ? 1 : -1);
            m.put("count", n);
            m.put("volume", volume);
            m.put("amount", amount);
            m.put("trade", round(price / n));
            m.put("changeprice", round(chg / n));
            m.put("changepercent", round(sum / n));
            m.put("symbol", lead.get("code").getAsString());
            m.put("sname", lead.get("name").getAsString());
            m.put("strade", num(lead, "price"));
            m.put("schangeprice", change(lead));
            m.put("schangepercent", pct(lead));
            out.add(m);
        }
        out.sort(Comparator.comparingDouble((Map<String, Object> m) -> (Double) m.get("changepercent")).reversed());
        return out;
    }

    // ---- H1 home page -------------------------------------------------------------------------

    static Object homePage(String root) {
        JsonObject cfg = StubServer.data("home_page.json").getAsJsonObject();
        List<Object> columns = new ArrayList<>();
        for (JsonElement ce : cfg.getAsJsonArray("columns")) {
            JsonObject c = ce.getAsJsonObject();
            List<Object> rows = new ArrayList<>();
            String source = c.get("source").getAsString();
            if (source.equals("indexes")) {
                for (JsonElement code : c.getAsJsonArray("codes")) {
                    JsonObject s = find(code.getAsString());
                    rows.add(row(s.get("name").getAsString(), s.get("code").getAsString(), root, s.get("code").getAsString(),
                            value("最新", String.format(Locale.US, "%.2f", num(s, "price")), pct(s), cfg),
                            value("涨跌", signed(change(s)), pct(s), cfg),
                            value("涨跌幅", signed(pct(s)) + "%", pct(s), cfg)));
                }
            } else if (source.equals("industries")) {
                for (Map<String, Object> ind : industries().subList(0, c.get("count").getAsInt())) {
                    double p = (Double) ind.get("changepercent");
                    rows.add(row((String) ind.get("name"), ind.get("count") + "只个股", root, (String) ind.get("symbol"),
                            value("平均涨幅", signed(p) + "%", p, cfg),
                            value("领涨股", (String) ind.get("sname"), (Double) ind.get("schangepercent"), cfg)));
                }
            } else {
                List<JsonObject> list = stocks();
                list.sort(Comparator.comparingDouble((JsonObject s) -> num(s, "turnover")).reversed());
                for (JsonObject s : list.subList(0, c.get("count").getAsInt())) {
                    rows.add(row(s.get("name").getAsString(), s.get("code").getAsString(), root, s.get("code").getAsString(),
                            value("最新价", String.format(Locale.US, "%.2f", num(s, "price")), pct(s), cfg),
                            value("换手率", String.format(Locale.US, "%.2f%%", num(s, "turnover")), 0, cfg),
                            value("成交额(亿元)", String.format(Locale.US, "%.2f", num(s, "amount") / 1e8), 0, cfg)));
                }
            }
            Map<String, Object> col = new LinkedHashMap<>();
            col.put("title", c.get("title").getAsString());
            col.put("tag", c.get("tag").getAsString());
            col.put("list", rows);
            columns.add(col);
        }
        return columns;
    }

    @SafeVarargs
    static Map<String, Object> row(String title, String sub, String root, String code, Map<String, Object>... values) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("title", title);
        m.put("subTitle", sub);
        m.put("url", root + "/tape/detail?code=" + code + "&res_type=html5");
        m.put("values", List.of(values));
        return m;
    }

    static Map<String, Object> value(String title, String value, double sign, JsonObject cfg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("title", title);
        m.put("value", value);
        m.put("color", cfg.get(sign > 0 ? "up_color" : sign < 0 ? "down_color" : "flat_color").getAsString());
        return m;
    }

    static String quotePage(String code) {
        JsonObject s = find(code);
        if (s == null) return "<html><body><p>no such code " + code + "</p></body></html>";
        return "<html><head><title>" + s.get("name").getAsString() + "</title></head><body><h3>" + s.get("name").getAsString()
                + " " + s.get("code").getAsString() + "</h3><p>" + num(s, "price") + " " + signed(change(s)) + " "
                + signed(pct(s)) + "%</p></body></html>";
    }

    // ---- H2 market overview -------------------------------------------------------------------

    static Map<String, Object> expma(String code, String name, double pre, double price) {
        Map<String, Object> m = new LinkedHashMap<>();
        double p = round((price - pre) / pre * 100);
        m.put("code", code);
        m.put("name", name);
        m.put("price", String.format(Locale.US, "%.2f", price));
        m.put("percent", signed(p) + "%");
        m.put("direction", p < 0 ? "-1" : "1");
        return m;
    }

    static Object homeMarket() {
        JsonObject cfg = StubServer.data("home_market.json").getAsJsonObject();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("refresh", cfg.get("refresh").getAsInt());
        List<Object> global = new ArrayList<>();
        for (JsonElement e : cfg.getAsJsonArray("global_market")) {
            JsonObject g = e.getAsJsonObject();
            global.add(expma(g.get("code").getAsString(), g.get("name").getAsString(), num(g, "pre_close"), num(g, "price")));
        }
        m.put("global_market", global);
        List<Object> hs = new ArrayList<>();
        for (JsonElement e : cfg.getAsJsonArray("hs_index")) {
            JsonObject s = find(e.getAsString());
            hs.add(expma(s.get("code").getAsString(), s.get("name").getAsString(), num(s, "pre_close"), num(s, "price")));
        }
        m.put("hs_index", hs);

        JsonObject hgt = cfg.getAsJsonObject("hgt");
        double left = round(num(hgt, "quota") - num(hgt, "used"));
        Map<String, Object> h = new LinkedHashMap<>();
        h.put("desc", String.format(Locale.US, "净流入%.2f亿 余额%.2f亿", num(hgt, "used"), left));
        h.put("color", num(hgt, "used") >= 0 ? "red" : "green");
        h.put("direction", num(hgt, "used") > 0 ? "1" : num(hgt, "used") < 0 ? "-1" : "0");
        m.put("hgt_data", h);

        int up = 0, down = 0;
        for (JsonObject s : stocks()) {
            if (pct(s) > 0) up++;
            if (pct(s) < 0) down++;
        }
        Map<String, Object> z = new LinkedHashMap<>();
        z.put("upper_desc", "上涨" + up + "家");
        z.put("upper_color", "red");
        z.put("upper_direction", "1");
        z.put("downer_desc", "下跌" + down + "家");
        z.put("downer_color", "green");
        z.put("downer_direction", "-1");
        m.put("zdt_data", z);

        double limit = num(cfg, "limit_percent");
        int jz = 0, jd = 0;
        List<Object> digest = new ArrayList<>();
        for (JsonElement e : cfg.getAsJsonArray("jzjd_events")) {
            JsonObject ev = e.getAsJsonObject();
            JsonObject s = find(ev.get("code").getAsString());
            double p = pct(s);
            if (Math.abs(p) < limit) continue;
            if (p > 0) jz++; else jd++;
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("stock_code", s.get("code").getAsString());
            d.put("stock_name", s.get("name").getAsString());
            d.put("desc", (p > 0 ? "极涨" : "极跌") + signed(p) + "%");
            d.put("desc_color", p > 0 ? "red" : "green");
            d.put("time", ev.get("time").getAsString());
            d.put("time_span", ev.get("time_span").getAsString());
            digest.add(d);
        }
        Map<String, Object> j = new LinkedHashMap<>();
        j.put("desc", "极涨" + jz + "次 极跌" + jd + "次");
        j.put("color", jz >= jd ? "red" : "green");
        j.put("direction", jz > jd ? "1" : jz < jd ? "-1" : "0");
        j.put("digest", digest);
        m.put("jzjd_data", j);
        return m;
    }

    /** Chart and detail pages of the market overview; the chart pages report back through the bridge. */
    static String chartPage(String path, String w, String h) {
        Map<String, Object> data = (Map<String, Object>) homeMarket();
        String key = path.contains("hgt") || path.contains("hugutong") ? "hgt_data"
                : path.contains("zdf") || path.contains("zhangdieting") ? "zdt_data" : "jzjd_data";
        return "<html><body style=\"width:" + w + "px;height:" + h + "px\"><pre id=\"data\">"
                + StubServer.GSON.toJson(data.get(key)) + "</pre>"
                + "<script>if(window.Android){Android.pageLoaded();}</script></body></html>";
    }

    // ---- H3 stock tools -----------------------------------------------------------------------

    static Object tools(String root, StubServer.Req r) {
        JsonObject cfg = StubServer.data("home_tools.json").getAsJsonObject();
        List<Object> out = new ArrayList<>();
        for (JsonElement e : cfg.getAsJsonArray("tools")) {
            JsonObject t = e.getAsJsonObject();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("title", t.get("title").getAsString());
            m.put("desc", t.get("desc").getAsString());
            m.put("url", root + t.get("url").getAsString());
            out.add(m);
        }
        // Versions before the tools API (no apiversion) get no tool list.
        return r.get("apiversion", "").isEmpty() ? new ArrayList<>() : out;
    }

    // ---- H4 watch list ------------------------------------------------------------------------

    static synchronized Object stockList(String device) {
        List<Object> list = new ArrayList<>();
        LinkedHashMap<String, Long> w = WATCH.getOrDefault(device, new LinkedHashMap<>());
        List<Map.Entry<String, Long>> entries = new ArrayList<>(w.entrySet());
        entries.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        for (Map.Entry<String, Long> e : entries) {
            JsonObject s = find(e.getKey());
            if (s != null) list.add(stockInfo(e.getKey(), s, e.getValue()));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("stock_list", list);
        return m;
    }

    static synchronized StubServer.Resp add(StubServer.Req r) {
        String device = r.get("device_id", "");
        if (device.isEmpty()) return StubServer.error(10002, "device_id missing");
        LinkedHashMap<String, Long> w = WATCH.computeIfAbsent(device, k -> new LinkedHashMap<>());
        int known = 0;
        for (String code : r.get("code", "").split(",")) {
            if (code.isEmpty() || find(code) == null) continue;
            known++;
            w.putIfAbsent(code, ++clock);
        }
        return known == 0 ? StubServer.error(10002, "unknown code") : StubServer.ok("");
    }

    static synchronized StubServer.Resp delete(StubServer.Req r) {
        LinkedHashMap<String, Long> w = WATCH.get(r.get("device_id", ""));
        String code = r.get("code", "");
        if (w == null || w.remove(code) == null) return StubServer.error(10002, "not in the watch list: " + code);
        return StubServer.ok("");
    }

    static Object batch(String codes) {
        List<Object> out = new ArrayList<>();
        for (String code : codes.split(",")) {
            JsonObject s = code.isEmpty() ? null : find(code);
            if (s != null) out.add(stockInfo(code, s, 0));
        }
        return out;
    }

    // ---- H5 quotation center ------------------------------------------------------------------

    static Object quotation() {
        Map<String, Object> m = new LinkedHashMap<>();
        List<Object> index = new ArrayList<>();
        for (JsonElement e : stocksData().getAsJsonArray("indexes")) {
            if (index.size() == 3) break;
            index.add(dealInfo(e.getAsJsonObject()));
        }
        m.put("index_list", index);
        m.put("hot_industry", industries().subList(0, 6));
        Map<String, Object> rank = new LinkedHashMap<>();
        rank.put("rise", rank(Comparator.comparingDouble((JsonObject s) -> pct(s)).reversed()));
        rank.put("fall", rank(Comparator.comparingDouble((JsonObject s) -> pct(s))));
        rank.put("turnover", rank(Comparator.comparingDouble((JsonObject s) -> num(s, "turnover")).reversed()));
        rank.put("zf", rank(Comparator.comparingDouble((JsonObject s) -> amplitude(s)).reversed()));
        m.put("ranklist", rank);
        return m;
    }

    static List<Object> rank(Comparator<JsonObject> order) {
        List<JsonObject> list = stocks();
        list.sort(order);
        List<Object> out = new ArrayList<>();
        for (JsonObject s : list.subList(0, 5)) out.add(dealInfo(s));
        return out;
    }

    // ---- H6 readings --------------------------------------------------------------------------

    static StubServer.Resp style(StubServer.Req r) {
        JsonObject styles = StubServer.data("home_readings.json").getAsJsonObject().getAsJsonObject("styles");
        String name = r.get("style", "");
        if (!styles.has(name)) return StubServer.error(10002, "unknown style " + name);
        return StubServer.ok(styles.get(name));
    }

    /**
     * Articles newest first. direction 1: those newer than pub_time ("0": the newest page); direction
     * 0: those older than pub_time. At most page_count (20) of them, grouped by their day.
     */
    static StubServer.Resp articles(StubServer.Req r) {
        JsonObject d = StubServer.data("home_readings.json").getAsJsonObject();
        long from = Long.parseLong(r.get("pub_time", "0"));
        boolean newer = !"0".equals(r.get("direction", "1"));
        int count = r.getInt("page_count", 20);
        List<JsonObject> picked = new ArrayList<>();
        for (JsonElement e : d.getAsJsonArray("articles")) {
            JsonObject a = e.getAsJsonObject();
            long t = a.get("pub_time").getAsLong();
            if (newer ? from == 0 || t > from : t < from) picked.add(a);
        }
        picked.sort(Comparator.comparingLong((JsonObject a) -> a.get("pub_time").getAsLong()).reversed());
        if (picked.size() > count) picked = picked.subList(0, count);
        List<Map<String, Object>> groups = new ArrayList<>();
        for (JsonObject a : picked) {
            String g = a.get("group").getAsString();
            if (groups.isEmpty() || !groups.get(groups.size() - 1).get("title").equals(g)) {
                Map<String, Object> grp = new LinkedHashMap<>();
                grp.put("title", g);
                grp.put("list", new ArrayList<Object>());
                groups.add(grp);
            }
            JsonObject art = a.deepCopy();
            art.remove("group");
            art.addProperty("read_num", readNum(a));
            ((List<Object>) groups.get(groups.size() - 1).get("list")).add(art);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("style", d.get("style").getAsString());
        m.put("updNum", newer && from != 0 ? picked.size() : 0);
        m.put("message", newer && from != 0 ? (picked.isEmpty() ? "暂无更新" : "为您更新了" + picked.size() + "篇文章") : "");
        m.put("list", groups);
        return StubServer.ok(m);
    }

    static int readNum(JsonObject a) {
        return READS.getOrDefault(a.get("article_id").getAsString(), a.get("read_num").getAsInt());
    }

    /** The article page; each view counts one read, shown in #readNum as "阅读 N". */
    static StubServer.Resp articlePage(StubServer.Req r) {
        String id = r.get("id", "");
        for (JsonElement e : StubServer.data("home_readings.json").getAsJsonObject().getAsJsonArray("articles")) {
            JsonObject a = e.getAsJsonObject();
            if (!a.get("article_id").getAsString().equals(id)) continue;
            int n = READS.merge(id, a.get("read_num").getAsInt() + 1, (old, x) -> old + 1);
            return StubServer.html("<html><head><title>" + a.get("title").getAsString() + "</title></head><body><h3>"
                    + a.get("title").getAsString() + "</h3><p id=\"readNum\">阅读 " + n + "</p></body></html>");
        }
        return new StubServer.Resp(404, "text/html; charset=utf-8", ("no article " + id).getBytes());
    }
}
