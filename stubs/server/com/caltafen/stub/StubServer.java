/*
 * Stand-in for the app's backend (both RequestURL roots and the analytics address), on the JDK's HTTP
 * server at 127.0.0.1. It is no copy of the real service: each area's Api class registers its routes and
 * computes every answer from the data files under stubs/server/data and from what the app sent.
 * The account root is served under /uc, the analytics address under /analytics.
 */
package com.caltafen.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class StubServer {
    public static final Path DATA = Paths.get("stubs/server/data");
    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** One request as the app sent it: query and form fields together, multipart files apart. */
    public static class Req {
        public String method;
        public String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public Map<String, List<String>> headers;

        public String get(String name) {
            return params.get(name);
        }

        public String get(String name, String def) {
            String v = params.get(name);
            return v == null || v.isEmpty() ? def : v;
        }

        public int getInt(String name, int def) {
            try {
                return Integer.parseInt(get(name, String.valueOf(def)).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public String cookie(String name) {
            List<String> cookies = headers.get("Cookie");
            if (cookies == null) return null;
            for (String line : cookies)
                for (String part : line.split(";")) {
                    String[] kv = part.trim().split("=", 2);
                    if (kv.length == 2 && kv[0].equals(name)) return kv[1];
                }
            return null;
        }
    }

    /** What a route answers: the envelope, or a raw body (html, files). */
    public static class Resp {
        final int status;
        final String type;
        final byte[] body;

        public Resp(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    public interface Route {
        Resp handle(Req req) throws Exception;
    }

    private static StubServer instance;

    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    /** Every request served, newest last, for runs, tests and the log-out route to read. */
    public final List<Req> log = Collections.synchronizedList(new ArrayList<Req>());

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool());
        InfraApi.register(this);
        HomeApi.register(this);
        UserApi.register(this);
        StockApi.register(this);
        RankApi.register(this);
        StrategyApi.register(this);
        ToolsApi.register(this);
        http.start();
    }

    /**
     * Starts the server once per JVM on caltafen.stub.port and points the app at it through the settings
     * that RequestURL reads (caltafen.url_root, caltafen.uc_url_root, caltafen.analytic_url); the build
     * sets them for the tests, before the app's classes load.
     */
    public static synchronized StubServer start() {
        if (instance == null) {
            try {
                instance = new StubServer(Integer.getInteger("caltafen.stub.port", 0));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            String root = "http://127.0.0.1:" + instance.http.getAddress().getPort();
            System.setProperty("caltafen.url_root", root);
            System.setProperty("caltafen.uc_url_root", root + "/uc");
            System.setProperty("caltafen.analytic_url", root + "/analytics/p.php?");
        }
        return instance;
    }

    public String root() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Registers a route; paths are matched in lower case. */
    public void route(String path, Route route) {
        routes.put(path.toLowerCase(), route);
    }

    /** Requests served so far on a path. */
    public List<Req> requests(String path) {
        List<Req> found = new ArrayList<>();
        synchronized (log) {
            for (Req r : log) if (r.path.equalsIgnoreCase(path)) found.add(r);
        }
        return found;
    }

    public static Resp ok(Object data) {
        return envelope(10000, "ok", data);
    }

    public static Resp error(int code, String msg) {
        return envelope(code, msg, "");
    }

    public static Resp envelope(int code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("data", data);
        return new Resp(200, "application/json; charset=utf-8", GSON.toJson(m).getBytes(StandardCharsets.UTF_8));
    }

    public static Resp html(String body) {
        return new Resp(200, "text/html; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    /** Reads stubs/server/data/name as JSON. */
    public static JsonElement data(String name) {
        try {
            return JsonParser.parseString(new String(Files.readAllBytes(DATA.resolve(name)), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        Req req = new Req();
        try {
            req.method = ex.getRequestMethod();
            req.path = ex.getRequestURI().getPath();
            req.headers = ex.getRequestHeaders();
            parseQuery(ex.getRequestURI().getRawQuery(), req.params);
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), req);
            } else if (body.length > 0) {
                parseQuery(new String(body, StandardCharsets.UTF_8), req.params);
            }
            log.add(req);
            Route route = routes.get(req.path.toLowerCase());
            Resp resp = route == null ? new Resp(404, "text/plain", ("no route " + req.path).getBytes()) : route.handle(req);
            send(ex, resp);
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, error(10001, String.valueOf(e)));
        }
    }

    private static void send(HttpExchange ex, Resp resp) throws IOException {
        ex.getResponseHeaders().set("Content-Type", resp.type);
        ex.sendResponseHeaders(resp.status, resp.body.length == 0 ? -1 : resp.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(resp.body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void parseQuery(String q, Map<String, String> into) {
        if (q == null || q.isEmpty()) return;
        for (String pair : q.split("&")) {
            if (pair.isEmpty()) continue;
            String[] kv = pair.split("=", 2);
            into.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Req req) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            int n = head.indexOf("name=\"");
            if (n < 0) continue;
            String name = head.substring(n + 6, head.indexOf('"', n + 6));
            if (head.contains("filename=")) {
                req.files.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                req.params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }
}
