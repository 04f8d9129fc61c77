/* Part of the stand-in server for the app's backend (see StubServer): the routes of the user area. */
package com.caltafen.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The stand-in server's routes for the user area: accounts (data/user_accounts.json) with log in,
 * SMS codes, register, password reset and log out under /uc; picture upload and feedback; push
 * settings per device (defaults in data/user_push.json); the about-us rows and the pages the web
 * views load (data/user_about.json). Accounts, codes and tokens live in memory from the data file on.
 */
public class UserApi {
    /** One account: the password is kept as md5(password), the way doreg and resetpswd send it. */
    public static class Account {
        public final String mobile;
        public String passwordMd5;
        public final String userId;

        Account(String mobile, String passwordMd5, String userId) {
            this.mobile = mobile;
            this.passwordMd5 = passwordMd5;
            this.userId = userId;
        }
    }

    /** An SMS code as sent: the code, its rand key, its kind and when it was made. */
    public static class Code {
        public final String code;
        public final String randKey;
        public final String type;
        public final long made;
        public boolean used;

        Code(String code, String randKey, String type, long made) {
            this.code = code;
            this.randKey = randKey;
            this.type = type;
            this.made = made;
        }
    }

    public static final Map<String, Account> ACCOUNTS = new ConcurrentHashMap<>();
    /** Plain stand-in of SMS sending: the last code sent to each mobile, for a run to read. */
    public static final Map<String, Code> SMS = new ConcurrentHashMap<>();
    /** Login tokens (the web_qtstr the app sends back as cookie qtstr) to user ids. */
    public static final Map<String, String> TOKENS = new ConcurrentHashMap<>();
    /** Push settings per device id. */
    public static final Map<String, List<Map<String, String>>> PUSH = new ConcurrentHashMap<>();
    /** Uploaded pictures by name, and the feedback received (newest last). */
    public static final Map<String, byte[]> IMAGES = new ConcurrentHashMap<>();
    public static final List<Map<String, String>> FEEDBACK = Collections.synchronizedList(new ArrayList<Map<String, String>>());
    /** Code lifetime in ms (data file), changeable by a run that needs a code to expire. */
    public static long codeLifetime;
    private static long nextUserId;
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(StubServer s) {
        JsonObject data = StubServer.data("user_accounts.json").getAsJsonObject();
        codeLifetime = data.get("code_lifetime_seconds").getAsLong() * 1000;
        nextUserId = data.get("next_user_id").getAsLong();
        for (JsonElement e : data.getAsJsonArray("accounts")) {
            JsonObject a = e.getAsJsonObject();
            ACCOUNTS.put(a.get("mobile").getAsString(), new Account(a.get("mobile").getAsString(),
                    a.get("password_md5").getAsString(), a.get("user_id").getAsString()));
        }
        s.route("/uc/sso/dologin", UserApi::login);
        s.route("/uc/sso/sendcode", UserApi::sendCode);
        s.route("/uc/sso/doreg", UserApi::register);
        s.route("/uc/sso/resetpswd", UserApi::resetPassword);
        // The app forgets its token before it logs out, so this ends the sessions the named device's requests carried.
        s.route("/uc/sso/logout", r -> {
            String device = r.get("device_id", "");
            synchronized (s.log) {
                for (StubServer.Req q : s.log) {
                    String token = q.cookie("qtstr");
                    if (token != null && !device.isEmpty() && device.equals(q.get("device_id"))) TOKENS.remove(token);
                }
            }
            return StubServer.ok("");
        });
        s.route("/img/upload", r -> upload(s, r));
        s.route("/img/show", r -> {
            byte[] img = IMAGES.get(r.get("name", ""));
            return img == null ? new StubServer.Resp(404, "text/plain", new byte[0]) : new StubServer.Resp(200, "image/jpeg", img);
        });
        s.route("/feedback/create", UserApi::feedback);
        s.route("/app/setting/getpushsetting", r -> {
            String device = r.get("device_id", "");
            return device.isEmpty() ? StubServer.error(10040, "缺少设备号") : StubServer.ok(pushSettings(device));
        });
        s.route("/app/setting/setpushsetting", UserApi::setPush);
        JsonObject about = StubServer.data("user_about.json").getAsJsonObject();
        s.route("/app/config/about", r -> StubServer.ok(about.get("items")));
        for (Map.Entry<String, JsonElement> page : about.getAsJsonObject("pages").entrySet()) {
            JsonObject p = page.getValue().getAsJsonObject();
            s.route(page.getKey(), r -> StubServer.html("<html><head><title>" + p.get("title").getAsString()
                    + "</title></head><body><h3>" + p.get("title").getAsString() + "</h3><p>" + p.get("body").getAsString()
                    + "</p></body></html>"));
        }
    }

    /** The user id a request is logged in as (its qtstr cookie), or null. */
    public static String userOf(StubServer.Req r) {
        String token = r.cookie("qtstr");
        return token == null ? null : TOKENS.get(token);
    }

    /** The answer to a login-only call made without a valid login. */
    public static StubServer.Resp notLoggedIn() {
        return StubServer.error(10003, "请先登录");
    }

    public static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** md5pwd must equal md5(md5(password) + login_time). */
    static StubServer.Resp login(StubServer.Req r) {
        Account a = ACCOUNTS.get(r.get("uname", "").trim());
        String time = r.get("login_time", "");
        if (a == null || time.isEmpty() || !md5(a.passwordMd5 + time).equals(r.get("md5pwd", ""))) {
            return StubServer.error(10013, "用户名或密码错误");
        }
        return StubServer.ok(session(a));
    }

    private static Map<String, String> session(Account a) {
        String token = new BigInteger(128, RANDOM).toString(16);
        TOKENS.put(token, a.userId);
        Map<String, String> m = new LinkedHashMap<>();
        m.put("web_qtstr", token);
        m.put("uinfo_mobile", a.mobile);
        m.put("user_id", a.userId);
        return m;
    }

    /** Makes a 6-digit code for the mobile and answers its rand key; register needs a new mobile, reset a known one. */
    static StubServer.Resp sendCode(StubServer.Req r) {
        String mobile = r.get("mobile", "");
        String type = r.get("codetype", "");
        if (!mobile.matches("1\\d{10}")) return StubServer.error(10010, "手机号格式错误");
        if ("register".equals(type) && ACCOUNTS.containsKey(mobile)) return StubServer.error(10014, "该手机号已注册");
        if ("fogetpswd".equals(type) && !ACCOUNTS.containsKey(mobile)) return StubServer.error(10021, "该手机号不存在");
        if (!"register".equals(type) && !"fogetpswd".equals(type)) return StubServer.error(10015, "验证码类型错误");
        Code c = new Code(String.format("%06d", RANDOM.nextInt(1000000)), new BigInteger(64, RANDOM).toString(16), type,
                System.currentTimeMillis());
        SMS.put(mobile, c);
        return StubServer.ok(c.randKey);
    }

    /** Checks the code sent to the mobile (kind, rand key, value, unused, not expired) and uses it up. */
    private static StubServer.Resp checkCode(StubServer.Req r, String mobile, String type) {
        Code c = SMS.get(mobile);
        if (!r.get("mbcode", "").matches("\\d+")) return StubServer.error(10011, "验证码格式错误");
        if (c == null || c.used || !c.type.equals(type) || !c.randKey.equals(r.get("rand_key", ""))
                || !c.code.equals(r.get("mbcode"))) {
            return StubServer.error(10018, "验证码错误或已过期");
        }
        if (System.currentTimeMillis() - c.made > codeLifetime) return StubServer.error(10024, "验证码过期，请重新获取验证码");
        if (!r.get("pswd1", "").equals(r.get("pswd2", "")) || r.get("pswd1", "").isEmpty()) {
            return StubServer.error(10016, "两次输入的密码不一致");
        }
        c.used = true;
        return null;
    }

    static StubServer.Resp register(StubServer.Req r) {
        String mobile = r.get("mobile", "");
        if (!mobile.matches("1\\d{10}")) return StubServer.error(10010, "手机号格式错误");
        if (ACCOUNTS.containsKey(mobile)) return StubServer.error(10014, "该手机号已注册");
        if (!"on".equals(r.get("agreement"))) return StubServer.error(10017, "请同意注册协议");
        StubServer.Resp bad = checkCode(r, mobile, "register");
        if (bad != null) return bad;
        Account a;
        synchronized (UserApi.class) {
            a = new Account(mobile, r.get("pswd1"), String.valueOf(nextUserId++));
        }
        ACCOUNTS.put(mobile, a);
        return StubServer.ok(session(a));
    }

    /** Sets the new password and ends the account's sessions. */
    static StubServer.Resp resetPassword(StubServer.Req r) {
        String mobile = r.get("mobile", "").trim();
        Account a = ACCOUNTS.get(mobile);
        if (a == null) return StubServer.error(10021, "该手机号不存在");
        StubServer.Resp bad = checkCode(r, mobile, "fogetpswd");
        if (bad != null) return bad;
        a.passwordMd5 = r.get("pswd1");
        TOKENS.values().removeIf(a.userId::equals);
        return StubServer.ok("");
    }

    /** Keeps the picture of multipart field x and answers the url it is served under. */
    static StubServer.Resp upload(StubServer s, StubServer.Req r) {
        byte[] img = r.files.get("x");
        if (img == null || img.length == 0) return StubServer.error(10033, "没有收到图片");
        String name = "fb" + (IMAGES.size() + 1) + ".jpg";
        IMAGES.put(name, img);
        return StubServer.ok(s.root() + "/img/show?name=" + name);
    }

    /** The text must be 10 to 100 characters, a contact at least 4 digits, a picture one uploaded here. */
    static StubServer.Resp feedback(StubServer.Req r) {
        String text = r.get("text", "").trim();
        String contact = r.get("contact", "");
        String pics = r.get("pics", "");
        if (text.codePointCount(0, text.length()) < 10 || text.codePointCount(0, text.length()) > 100) {
            return StubServer.error(10030, "意见反馈应为10到100个字");
        }
        if (!contact.isEmpty() && !contact.matches("\\d{4,}")) return StubServer.error(10031, "号码不正确");
        if (!pics.isEmpty() && !IMAGES.containsKey(pics.replaceFirst(".*[?&]name=", ""))) {
            return StubServer.error(10032, "图片不存在");
        }
        Map<String, String> fb = new LinkedHashMap<>();
        fb.put("text", text);
        fb.put("contact", contact);
        fb.put("pics", pics);
        fb.put("user_id", String.valueOf(userOf(r)));
        FEEDBACK.add(fb);
        return StubServer.ok("");
    }

    static synchronized List<Map<String, String>> pushSettings(String device) {
        return PUSH.computeIfAbsent(device, d -> {
            List<Map<String, String>> list = new ArrayList<>();
            for (JsonElement e : StubServer.data("user_push.json").getAsJsonObject().getAsJsonArray("settings")) {
                Map<String, String> m = new LinkedHashMap<>();
                for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) m.put(f.getKey(), f.getValue().getAsString());
                list.add(m);
            }
            return list;
        });
    }

    static StubServer.Resp setPush(StubServer.Req r) {
        String device = r.get("device_id", "");
        String status = r.get("status", "");
        if (device.isEmpty()) return StubServer.error(10040, "缺少设备号");
        if (!status.equals("0") && !status.equals("1")) return StubServer.error(10042, "状态错误");
        for (Map<String, String> m : pushSettings(device)) {
            if (m.get("setting_id").equals(r.get("setting_id"))) {
                synchronized (UserApi.class) {
                    m.put("status", status);
                }
                return StubServer.ok("");
            }
        }
        return StubServer.error(10041, "没有这项设置");
    }
}
