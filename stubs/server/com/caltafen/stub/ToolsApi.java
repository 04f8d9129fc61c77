/* Part of the stand-in server for the app's backend (see StubServer): the routes of the tools area. */
package com.caltafen.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * The stand-in server's routes for the stock tools: strong stocks, oversold rebound stocks, the
 * pressure / support page and the stockholder relation search. Every answer is computed from
 * data/stocks.json, data/tools_stocks.json (past closes, index letters) and data/tools_holders.json
 * (holdings and managers) and from what the app sent.
 */
public class ToolsApi {
    /** Strong-stock table: header, sort key and colouring of each CSV column. */
    static final String[] STRONG_TITLES = {"股票名称", "半年涨幅", "三月涨幅", "一月涨幅", "最新价", "涨跌幅", "换手率"};
    static final String[] STRONG_TAGS = {"", "half_year", "three_month", "one_month", "price", "change", "turnover"};
    static final Integer[] STRONG_COLOURED = {1, 2, 3, 5};
    /** Oversold table, the same way. */
    static final String[] OVERSOLD_TITLES = {"股票名称", "累计跌幅", "反弹幅度", "最新价", "涨跌幅", "换手率"};
    static final String[] OVERSOLD_TAGS = {"", "all_diefu", "fantan", "price", "change", "turnover"};
    static final Integer[] OVERSOLD_COLOURED = {1, 2, 4};
    /** A stock is oversold when it stands at least this far (percent) below its year high. */
    static final double OVERSOLD_DRAWDOWN = -20;
    static final int HOT_COUNT = 6;

    static void register(StubServer s) {
        s.route("/app/qiangshigu/index", ToolsApi::strong);
        s.route("/app/qiangshigu/getindustryandconcept", req -> pickers());
        s.route("/app/oversold/index", ToolsApi::oversold);
        s.route("/app/pressure/index", ToolsApi::pressure);
        s.route("/app/gudong/suggest", ToolsApi::suggest);
        s.route("/app/gudong/getsearchdata", ToolsApi::relations);
    }

    /** One stock of data/stocks.json with its past closes from data/tools_stocks.json. */
    static class Quote {
        String code, name, letters, industry, concept;
        double price, preClose, high, low, turnover;
        JsonObject history;

        /** The value a sort key names; percentages are changes in percent. */
        double value(String tag) {
            switch (tag) {
                case "price": return price;
                case "change": return percent(price, preClose);
                case "turnover": return turnover;
                case "all_diefu": return percent(price, history.get("year_high").getAsDouble());
                case "fantan": return percent(price, history.get("low_since_high").getAsDouble());
                default: return percent(price, history.get(tag).getAsDouble());
            }
        }

        String exchange() {
            return code.startsWith("6") ? "SH" : "SZ";
        }
    }

    static double percent(double now, double before) {
        return (now / before - 1) * 100;
    }

    static List<Quote> quotes() {
        JsonObject tools = StubServer.data("tools_stocks.json").getAsJsonObject();
        List<Quote> list = new ArrayList<>();
        for (JsonElement e : StubServer.data("stocks.json").getAsJsonObject().getAsJsonArray("stocks")) {
            JsonObject o = e.getAsJsonObject();
            Quote q = new Quote();
            q.code = o.get("code").getAsString();
            q.name = o.get("name").getAsString();
            q.letters = o.get("letters").getAsString();
            q.industry = o.get("industry").getAsString();
            q.concept = o.get("concept").getAsString();
            q.price = o.get("price").getAsDouble();
            q.preClose = o.get("pre_close").getAsDouble();
            q.high = o.get("high").getAsDouble();
            q.low = o.get("low").getAsDouble();
            q.turnover = o.get("turnover").getAsDouble();
            q.history = tools.getAsJsonObject("history").getAsJsonObject(q.code);
            if (q.history != null) list.add(q);
        }
        return list;
    }

    static Quote quote(String code) {
        for (Quote q : quotes()) if (q.code.equals(code)) return q;
        return null;
    }

    /** The table rows: the header CSV, then "<name>#<code>,v1,v2,..." sorted by tag. */
    static List<String> table(List<Quote> rows, String[] titles, String[] tags, String tag, boolean desc) {
        Comparator<Quote> order = Comparator.comparingDouble(q -> q.value(tag));
        rows.sort(desc ? order.reversed() : order);
        List<String> out = new ArrayList<>();
        out.add(String.join(",", titles));
        for (Quote q : rows) {
            StringBuilder b = new StringBuilder(q.name).append('#').append(q.code);
            for (int i = 1; i < tags.length; i++) {
                double v = q.value(tags[i]);
                b.append(',').append(String.format(Locale.US, tags[i].equals("price") ? "%.2f" : "%.2f%%", v));
            }
            out.add(b.toString());
        }
        return out;
    }

    /** /app/qiangshigu/index: industry (picked name), type ("0" industry, "1" concept, "" all), tag, ad. */
    static StubServer.Resp strong(StubServer.Req req) {
        String industry = req.get("industry", "");
        String type = req.get("type", "");
        String tag = req.get("tag", "half_year");
        if (!Arrays.asList(STRONG_TAGS).contains(tag) || tag.isEmpty()) return StubServer.error(10001, "不支持的排序: " + tag);
        if (!type.isEmpty() && !type.equals("0") && !type.equals("1")) return StubServer.error(10001, "不支持的类型: " + type);
        List<Quote> rows = new ArrayList<>();
        for (Quote q : quotes()) {
            if (type.equals("0") && !q.industry.equals(industry)) continue;
            if (type.equals("1") && !q.concept.equals(industry)) continue;
            if (q.value("half_year") > 0) rows.add(q);
        }
        Map<String, Object> picked = new LinkedHashMap<>();
        picked.put("name", type.isEmpty() ? "全部" : industry);
        picked.put("type", type);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("industry", picked);
        data.put("stock_list", table(rows, STRONG_TITLES, STRONG_TAGS, tag, !"asc".equals(req.get("ad"))));
        data.put("sort_tags", Arrays.asList(STRONG_TAGS));
        data.put("color_column", Arrays.asList(STRONG_COLOURED));
        return StubServer.ok(data);
    }

    /** /app/qiangshigu/getindustryandconcept: hot picks by today's average change, and both indexes by letter. */
    static StubServer.Resp pickers() {
        JsonObject letters = StubServer.data("tools_stocks.json").getAsJsonObject().getAsJsonObject("index_letters");
        Map<String, List<Double>> changes = new LinkedHashMap<>();
        Map<String, String> types = new LinkedHashMap<>();
        Map<String, Set<String>> industries = new TreeMap<>();
        Map<String, Set<String>> concepts = new TreeMap<>();
        for (Quote q : quotes()) {
            industries.computeIfAbsent(letters.get(q.industry).getAsString(), k -> new LinkedHashSet<>()).add(q.industry);
            concepts.computeIfAbsent(letters.get(q.concept).getAsString(), k -> new LinkedHashSet<>()).add(q.concept);
            changes.computeIfAbsent(q.industry, k -> new ArrayList<>()).add(q.value("change"));
            types.put(q.industry, "0");
            changes.computeIfAbsent(q.concept, k -> new ArrayList<>()).add(q.value("change"));
            types.put(q.concept, "1");
        }
        List<String> names = new ArrayList<>(changes.keySet());
        names.sort(Comparator.comparingDouble((String n) -> changes.get(n).stream().mapToDouble(d -> d).average().orElse(0)).reversed());
        List<Map<String, String>> hot = new ArrayList<>();
        for (String n : names.subList(0, Math.min(HOT_COUNT, names.size()))) {
            Map<String, String> h = new LinkedHashMap<>();
            h.put("name", n);
            h.put("type", types.get(n));
            hot.add(h);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("hot_list", hot);
        data.put("industry_list", industries);
        data.put("concept_list", concepts);
        return StubServer.ok(data);
    }

    /** /app/oversold/index: tag, ad ("" = ascending), page, page_num; every page starts with the header CSV. */
    static StubServer.Resp oversold(StubServer.Req req) {
        String tag = req.get("tag", "all_diefu");
        if (!Arrays.asList(OVERSOLD_TAGS).contains(tag) || tag.isEmpty()) return StubServer.error(10001, "不支持的排序: " + tag);
        int page = Math.max(1, req.getInt("page", 1));
        int size = Math.max(1, req.getInt("page_num", 20));
        List<Quote> rows = new ArrayList<>();
        for (Quote q : quotes()) if (q.value("all_diefu") <= OVERSOLD_DRAWDOWN) rows.add(q);
        List<String> all = table(rows, OVERSOLD_TITLES, OVERSOLD_TAGS, tag, "desc".equals(req.get("ad")));
        List<String> list = new ArrayList<>();
        list.add(all.get(0));
        int from = 1 + (page - 1) * size;
        for (int i = from; i < Math.min(all.size(), from + size); i++) list.add(all.get(i));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("title", "超跌反弹(" + rows.size() + "只)");
        data.put("stock_list", list);
        data.put("sort_tags", Arrays.asList(OVERSOLD_TAGS));
        data.put("color_column", Arrays.asList(OVERSOLD_COLOURED));
        return StubServer.ok(data);
    }

    /**
     * /app/pressure/index: the pressure / support page of stock_code (classic pivot levels of the day),
     * or a prompt to pick a stock. Its links are the ones the app's web view client catches: the stock
     * search (pressure/searchstock?stock_id=) and the stock quote (stocks.sina.cn/sh...code=).
     */
    static StubServer.Resp pressure(StubServer.Req req) {
        String code = req.get("stock_code", "");
        Quote q = code.isEmpty() ? null : quote(code);
        StringBuilder b = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>");
        if (q == null) {
            b.append("压力支撑</title></head><body>");
            b.append(code.isEmpty() ? "<p>请选择股票</p>" : "<p>未找到股票 " + code + "</p>");
        } else {
            double pivot = (q.high + q.low + q.price) / 3;
            double range = q.high - q.low;
            b.append(q.name).append(" 压力支撑</title></head><body>");
            b.append("<h3 id=\"stock\">").append(q.name).append(' ').append(q.code).append("</h3><table>");
            row(b, "最新价", q.price);
            row(b, "压力位二", pivot + range);
            row(b, "压力位一", 2 * pivot - q.low);
            row(b, "支点", pivot);
            row(b, "支撑位一", 2 * pivot - q.high);
            row(b, "支撑位二", pivot - range);
            b.append("</table><a id=\"quote\" href=\"http://stocks.sina.cn/sh/?code=").append(q.exchange().toLowerCase())
                    .append(q.code).append("\">查看行情</a>");
        }
        b.append("<a id=\"search\" href=\"/app/pressure/searchstock?stock_id=").append(q == null ? "" : q.code)
                .append("\">选择股票</a></body></html>");
        return StubServer.html(b.toString());
    }

    static void row(StringBuilder b, String label, double value) {
        b.append("<tr><td>").append(label).append("</td><td class=\"v\">")
                .append(String.format(Locale.US, "%.2f", value)).append("</td></tr>");
    }

    /** Holdings and management posts as edges: holder -> target (stock code or company name). */
    static class Edge {
        String holder, target, relation, rate, date;
    }

    static List<Edge> edges() {
        JsonObject o = StubServer.data("tools_holders.json").getAsJsonObject();
        List<Edge> list = new ArrayList<>();
        for (JsonElement e : o.getAsJsonArray("holdings")) {
            JsonObject h = e.getAsJsonObject();
            list.add(edge(h.get("holder").getAsString(), h.get("target").getAsString(), h.get("relation").getAsString(),
                    h.get("rate").getAsString(), h.get("date").getAsString()));
        }
        for (JsonElement e : o.getAsJsonArray("managers")) {
            JsonObject m = e.getAsJsonObject();
            list.add(edge(m.get("man").getAsString(), m.get("target").getAsString(), m.get("role").getAsString(), "",
                    m.get("date").getAsString()));
        }
        return list;
    }

    static Edge edge(String holder, String target, String relation, String rate, String date) {
        Edge e = new Edge();
        e.holder = holder;
        e.target = target;
        e.relation = relation;
        e.rate = rate;
        e.date = date;
        return e;
    }

    static List<String> names(String kind) {
        List<String> list = new ArrayList<>();
        for (JsonElement e : StubServer.data("tools_holders.json").getAsJsonObject().getAsJsonArray(kind)) list.add(e.getAsString());
        return list;
    }

    /** "stock", "company" or "man" for a stock code or a name; null when unknown. */
    static String kindOf(String id) {
        if (quote(id) != null) return "stock";
        if (names("companies").contains(id)) return "company";
        if (names("men").contains(id)) return "man";
        return null;
    }

    /** /app/gudong/suggest: stocks by code, name or letters, companies and people by name. */
    static StubServer.Resp suggest(StubServer.Req req) {
        String key = req.get("key", "").trim();
        List<Map<String, String>> out = new ArrayList<>();
        if (key.isEmpty()) return StubServer.ok(out);
        for (Quote q : quotes())
            if (q.code.startsWith(key) || q.name.contains(key) || q.letters.startsWith(key.toLowerCase()))
                out.add(suggestion(q.code, q.name, q.letters, q.exchange(), "stock"));
        for (String kind : new String[]{"companies", "men"})
            for (String n : names(kind))
                if (n.contains(key)) out.add(suggestion("", n, "", "", kind.equals("men") ? "man" : "company"));
        return StubServer.ok(out);
    }

    static Map<String, String> suggestion(String code, String name, String pinyin, String exchange, String type) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("name", name);
        m.put("color", "");
        m.put("pinyin", pinyin);
        m.put("exchange", exchange);
        m.put("data_type", type);
        return m;
    }

    /**
     * /app/gudong/getsearchdata: key (stock code for type stock, else the name) and type. Rows are
     * [relation, node] for every direct holding or post of the key, then [relation, company,
     * relation, node] one step further through each company next to it. "ctrl" marks a relation
     * the row's left side holds, "be-ctrl" one it is held by.
     */
    static StubServer.Resp relations(StubServer.Req req) {
        String key = req.get("key", "").trim();
        String type = req.get("type", "");
        if (!Arrays.asList("stock", "company", "man").contains(type)) return StubServer.error(10001, "不支持的类型: " + type);
        if (!type.equals(kindOf(key))) return StubServer.error(10001, "未找到: " + key);
        List<Edge> edges = edges();
        List<List<Map<String, String>>> rows = new ArrayList<>();
        List<List<Map<String, String>>> further = new ArrayList<>();
        for (Edge e : edges) {
            String next = e.holder.equals(key) ? e.target : e.target.equals(key) ? e.holder : null;
            if (next == null) continue;
            Map<String, String> rel = relation(e, e.holder.equals(key));
            rows.add(Arrays.asList(rel, node(next)));
            if (!"company".equals(kindOf(next))) continue;
            for (Edge f : edges) {
                if (f == e || f.holder.equals(key) || f.target.equals(key)) continue;
                String last = f.holder.equals(next) ? f.target : f.target.equals(next) ? f.holder : null;
                if (last != null) further.add(Arrays.asList(rel, node(next), relation(f, f.holder.equals(next)), node(last)));
            }
        }
        rows.addAll(further);
        return StubServer.ok(rows);
    }

    static Map<String, String> relation(Edge e, boolean holds) {
        Map<String, String> m = element("relation");
        m.put("name", e.relation);
        m.put("control", holds ? "ctrl" : "be-ctrl");
        m.put("rate", e.rate);
        m.put("date", e.date);
        return m;
    }

    static Map<String, String> node(String id) {
        String kind = kindOf(id);
        Map<String, String> m = element(kind);
        if (kind.equals("stock")) {
            Quote q = quote(id);
            m.put("stock_code", q.code);
            m.put("stock_name", q.name);
            m.put("stock_id", q.exchange().toLowerCase() + q.code);
        } else {
            m.put("name", id);
        }
        return m;
    }

    static Map<String, String> element(String type) {
        Map<String, String> m = new LinkedHashMap<>();
        for (String f : new String[]{"type", "name", "stock_code", "stock_name", "stock_id", "control", "rate", "date"}) m.put(f, "");
        m.put("type", type);
        return m;
    }
}
