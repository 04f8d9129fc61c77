/* Part of the stand-in server for the app's backend (see StubServer): the routes of the infra area. */
package com.caltafen.stub;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The stand-in server's routes for the infra area: the version config (/app/config/info), worked
 * out from data/version.json against the app_version the app sent, and the APK it points to.
 */
public class InfraApi {
    public static void register(StubServer s) {
        s.route("/app/config/info", req -> {
            JsonObject conf = StubServer.data("version.json").getAsJsonObject().getAsJsonObject("android");
            String sent = req.get("app_version", "0");
            String latest = conf.get("latest_version").getAsString();
            int upgrade = 0;
            if (compare(sent, latest) < 0) {
                // Below the oldest supported version the upgrade is forced (1), otherwise offered (2).
                upgrade = compare(sent, conf.get("min_version").getAsString()) < 0 ? 1 : 2;
            }
            Map<String, Object> version = new LinkedHashMap<>();
            version.put("upgrade", upgrade);
            version.put("upgrade_title", upgrade == 0 ? "" : conf.get("upgrade_title").getAsString());
            version.put("upgrade_text", upgrade == 0 ? "" : conf.get("upgrade_text").getAsString());
            version.put("latest_version", latest);
            version.put("latest_apk", s.root() + "/app/download/" + conf.get("apk_name").getAsString());
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("version_conf", version);
            return StubServer.ok(data);
        });
        JsonObject conf = StubServer.data("version.json").getAsJsonObject().getAsJsonObject("android");
        s.route("/app/download/" + conf.get("apk_name").getAsString(), req -> new StubServer.Resp(200,
                "application/vnd.android.package-archive",
                ("stand-in package " + conf.get("latest_version").getAsString()).getBytes(StandardCharsets.UTF_8)));
        registerBackground(s);
    }

    /** Page views and click events the analytics address received (url, refer, elog, uuid, sid ...). */
    public static final List<Map<String, String>> ANALYTICS = Collections.synchronizedList(new ArrayList<Map<String, String>>());
    /** Reported devices by device id: what /app/savedevice sent, kept up to date by the two update routes. */
    public static final Map<String, Map<String, String>> DEVICES = new ConcurrentHashMap<>();
    /** Error and crash reports as /app/errorreport received them. */
    public static final List<Map<String, String>> ERRORS = Collections.synchronizedList(new ArrayList<Map<String, String>>());

    /** The background jobs' routes: analytics, device report, error report. */
    static void registerBackground(StubServer s) {
        s.route("/analytics/p.php", req -> {
            if (req.get("uuid", "").isEmpty() || req.get("url", "").isEmpty()) return StubServer.error(10001, "uuid and url required");
            ANALYTICS.add(new LinkedHashMap<>(req.params));
            return StubServer.ok("");
        });
        // What the analytics address recorded, for a run to read: page views, then click events (with elog).
        s.route("/analytics/records", req -> {
            List<Map<String, String>> views = new ArrayList<>(), clicks = new ArrayList<>();
            synchronized (ANALYTICS) {
                for (Map<String, String> m : ANALYTICS) (m.containsKey("elog") ? clicks : views).add(m);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("views", views);
            data.put("clicks", clicks);
            return StubServer.ok(data);
        });
        s.route("/app/savedevice", req -> {
            String id = req.get("device_id", "");
            if (id.isEmpty()) return StubServer.error(10002, "device_id required");
            Map<String, String> device = new LinkedHashMap<>(req.params);
            String user = UserApi.userOf(req);
            device.put("user_id", user == null ? "" : user);
            DEVICES.put(id, device);
            return StubServer.ok("");
        });
        s.route("/app/updappversion", req -> {
            Map<String, String> device = DEVICES.get(req.get("device_id", ""));
            if (device == null) return StubServer.error(10002, "device not reported");
            device.put("app_version", req.get("app_version", ""));
            return StubServer.ok("");
        });
        s.route("/app/upddeviceuser", req -> {
            Map<String, String> device = DEVICES.get(req.get("device_id", ""));
            if (device == null) return StubServer.error(10002, "device not reported");
            String user = UserApi.userOf(req);
            device.put("user_id", user == null ? "" : user);
            return StubServer.ok("");
        });
        s.route("/app/errorreport", req -> {
            if (req.get("err_info", "").isEmpty()) return StubServer.error(10002, "err_info required");
            ERRORS.add(new LinkedHashMap<>(req.params));
            return StubServer.ok("");
        });
    }

    /** Compares dotted versions part by part as numbers ("3.10" is newer than "3.9"). */
    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0, q = i < y.length ? parse(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
