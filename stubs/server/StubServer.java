// Stand-in for the app's backend: an in-memory HTTP server answering HttpModel's form POSTs with
// JSON ({"code":"1","data":...} / {"code":"0","msg":...}), seeded from /server/data.json. It also
// serves placeholder PNGs, uploaded heads, news pages and the privacy/agreement pages. SMS codes
// are printed on stdout (the SMS gateway stand-in) and readable through smsCode(phone).
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import javax.imageio.ImageIO;

public class StubServer implements HttpHandler {
    private static final int PAGE = 10;
    private static final String[] WATER_NAMES = {"", "报名活动", "发布活动", "评论活动"};

    private final HttpServer http;
    private final JSONObject seed;
    private final Map<String, JSONObject> users = new HashMap<>();   // by phone
    private final Map<String, String> tokens = new HashMap<>();      // token -> phone
    private final Map<String, String> codes = new HashMap<>();       // phone -> last SMS code
    private final Map<String, byte[]> uploads = new HashMap<>();     // path -> uploaded head bytes
    private final Set<String> images = new HashSet<>();              // names of generated PNGs
    private final List<JSONObject> matches = new ArrayList<>();      // newest first
    private final List<JSONObject> items = new ArrayList<>();
    private final List<JSONObject> news = new ArrayList<>();
    private final List<JSONObject> waters = new ArrayList<>();
    private final List<JSONObject> orders = new ArrayList<>();       // newest first
    private final JSONArray feedback = new JSONArray();
    private final Random random = new Random();
    private int nextId = 1;
    private String host;                                             // "http://host:port" of the current request

    private StubServer(int port) throws IOException {
        InputStream in = StubServer.class.getResourceAsStream("/server/data.json");
        seed = JSON.parseObject(new String(readAll(in), StandardCharsets.UTF_8));
        in.close();
        images.add("head.png");
        JSONObject u = seed.getJSONObject("user");
        String owner = addUser(u.getString("phone"), u.getString("pass"));
        JSONObject user = users.get(owner);
        user.put("name", u.getString("name"));
        user.put("signature", u.getString("signature"));
        user.put("integral", u.getIntValue("integral"));
        for (Object o : seed.getJSONArray("items")) {
            JSONObject item = (JSONObject) o;
            item.put("id", id());
            items.add(item);
            images.add(item.getString("img"));
        }
        for (Object o : seed.getJSONArray("matches")) {
            JSONObject m = (JSONObject) o;
            JSONObject c = (JSONObject) m.remove("comment");
            addMatch(m, owner);
            if (c != null) {
                m.getJSONArray("pl").add(c.fluentPut("phone", owner));
            }
        }
        for (Object o : seed.getJSONArray("news")) {
            news.add(((JSONObject) o).fluentPut("id", id()));
        }
        http = HttpServer.create(new InetSocketAddress(port), 0);
        http.createContext("/", this);
        http.start();
    }

    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public synchronized String smsCode(String phone) {
        return codes.get(phone);
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stub server running at http://127.0.0.1:" + s.port() + "/");
    }

    @Override
    public synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String h = ex.getRequestHeaders().getFirst("Host");
            host = "http://" + (h != null ? h : "127.0.0.1:" + port());
            if (path.startsWith("/img/")) {
                byte[] b = uploads.get(path);
                if (b == null && images.contains(path.substring(5))) {
                    b = png(path.substring(5));
                }
                send(ex, b == null ? 404 : 200, "image/png", b == null ? new byte[0] : b);
            } else if (path.equals("/privacy.html")) {
                sendPage(ex, "隐私政策", seed.getString("privacy"));
            } else if (path.equals("/agreement.html")) {
                sendPage(ex, "用户协议", seed.getString("agreement"));
            } else if (path.startsWith("/news/") && path.endsWith(".html")) {
                JSONObject n = find(news, "id", path.substring(6, path.length() - 5));
                if (n == null) {
                    send(ex, 404, "text/html; charset=utf-8", new byte[0]);
                } else {
                    sendPage(ex, n.getString("title"), n.getString("text"));
                }
            } else {
                String q = ex.getRequestURI().getRawQuery();
                Map<String, String> p = form((q == null ? "" : q) + "&" + new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8));
                byte[] b = api(path.substring(1), p).toJSONString().getBytes(StandardCharsets.UTF_8);
                send(ex, 200, "application/json; charset=utf-8", b);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JSONObject api(String method, Map<String, String> p) {
        JSONObject u = users.get(tokens.get(p.get("token")));
        switch (method) {
            case "getHotList": {
                List<JSONObject> l = new ArrayList<>();
                for (JSONObject m : matches) {
                    if ("1".equals(isSign(m, u))) {
                        l.add(m);
                    }
                }
                for (JSONObject m : matches) {
                    if (!l.contains(m)) {
                        l.add(m);
                    }
                }
                return ok(page(l, 1, u));
            }
            case "getMatchList":
                return ok(new JSONObject().fluentPut("rows", page(matches, pageNum(p), u)));
            case "searchSite": {
                List<JSONObject> l = new ArrayList<>();
                for (JSONObject m : matches) {
                    if (m.getString("cname").contains(p.get("name") == null ? "" : p.get("name"))) {
                        l.add(m);
                    }
                }
                return ok(new JSONObject().fluentPut("list", page(l, pageNum(p), u)));
            }
            case "getMatchDetails": {
                JSONObject m = find(matches, "aid", p.get("aid"));
                if (m == null) {
                    return fail("活动不存在");
                }
                JSONArray pl = new JSONArray();
                for (Object o : m.getJSONArray("pl")) {
                    JSONObject c = (JSONObject) o;
                    pl.add(person(users.get(c.getString("phone"))).fluentPut("content", c.getString("content"))
                            .fluentPut("time", c.getString("time")));
                }
                return ok(match(m, u).fluentPut("pl", pl));
            }
            case "getStoreList": {
                JSONArray a = new JSONArray();
                for (JSONObject i : items) {
                    boolean can = u != null && u.getIntValue("integral") >= i.getIntValue("price");
                    a.add(new JSONObject().fluentPut("id", i.getString("id")).fluentPut("name", i.getString("name"))
                            .fluentPut("img", host + "/img/" + i.getString("img")).fluentPut("price", i.getString("price"))
                            .fluentPut("num", i.getString("num")).fluentPut("isBuy", can ? "1" : "0"));
                }
                return ok(a);
            }
            case "getNewsList": {
                JSONArray a = new JSONArray();
                for (JSONObject n : news) {
                    if (n.getString("type").equals(p.get("type"))) {
                        a.add(new JSONObject().fluentPut("id", n.getString("id")).fluentPut("type", n.getString("type"))
                                .fluentPut("title", n.getString("title")).fluentPut("url", host + "/news/" + n.getString("id") + ".html"));
                    }
                }
                return ok(a);
            }
            case "getSMS": {
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(p.get("phone"), code);
                System.out.println("SMS code for " + p.get("phone") + ": " + code);
                return ok("");
            }
            case "passRegister":
                if (p.get("code") == null || !p.get("code").equals(codes.get(p.get("phone")))) {
                    return fail("验证码错误");
                }
                if (users.containsKey(p.get("phone"))) {
                    return fail("该手机号已注册");
                }
                addUser(p.get("phone"), p.get("pass"));
                return ok("");
            case "login": {
                JSONObject l = users.get(p.get("phone"));
                if (l == null || !l.getString("pass").equals(p.get("pass"))) {
                    return fail("手机号或密码错误");
                }
                String token = UUID.randomUUID().toString().replace("-", "");
                tokens.put(token, l.getString("phone"));
                return ok(new JSONObject().fluentPut("token", token));
            }
            case "updatePass": {
                JSONObject l = users.get(p.get("phone"));
                if (p.get("code") == null || !p.get("code").equals(codes.get(p.get("phone")))) {
                    return fail("验证码错误");
                }
                if (l == null) {
                    return fail("该手机号未注册");
                }
                if (!l.getString("pass").equals(p.get("oldPass"))) {
                    return fail("原密码错误");
                }
                l.put("pass", p.get("pass"));
                return ok("");
            }
            default:
                break;
        }
        if (u == null) {
            return fail("请先登录");
        }
        String phone = u.getString("phone");
        switch (method) {
            case "post": {
                JSONObject m = new JSONObject();
                for (String k : new String[] {"cname", "cadd", "xy", "name", "cost", "num", "introduce", "ofTime", "time"}) {
                    m.put(k, p.get(k));
                }
                addMatch(m, phone);
                addWater(phone, m, "2");
                return ok("");
            }
            case "joinMatch": {
                JSONObject m = find(matches, "aid", p.get("aid"));
                if (m == null) {
                    return fail("活动不存在");
                }
                String s = isSign(m, u);
                if (!"1".equals(s)) {
                    return fail("2".equals(s) ? "已报名" : "报名已截止");
                }
                m.getJSONArray("joined").add(phone);
                addWater(phone, m, "1");
                return ok("");
            }
            case "addPl": {
                JSONObject m = find(matches, "aid", p.get("aid"));
                if (m == null) {
                    return fail("活动不存在");
                }
                m.getJSONArray("pl").add(new JSONObject().fluentPut("phone", phone).fluentPut("content", p.get("content"))
                        .fluentPut("time", now()));
                addWater(phone, m, "3");
                return ok("");
            }
            case "getBaoMing":
            case "getFaQi":
            case "getPL": {
                List<JSONObject> l = new ArrayList<>();
                for (JSONObject m : matches) {
                    boolean mine = method.equals("getFaQi") ? phone.equals(m.getString("owner"))
                            : method.equals("getBaoMing") ? m.getJSONArray("joined").contains(phone) : commented(m, phone);
                    if (mine) {
                        l.add(m);
                    }
                }
                return ok(new JSONObject().fluentPut("rows", page(l, pageNum(p), u)));
            }
            case "getMyIntegral":
                return ok(new JSONObject().fluentPut("integral", u.getIntValue("integral")));
            case "getIntegralList": {
                JSONArray a = new JSONArray();
                for (JSONObject w : waters) {
                    if (phone.equals(w.getString("owner")) && !w.getBooleanValue("done")) {
                        a.add(new JSONObject().fluentPut("id", w.getString("id")).fluentPut("aid", w.getString("aid"))
                                .fluentPut("type", w.getString("type")));
                    }
                }
                return ok(a);
            }
            case "getIntegral": {
                JSONObject w = find(waters, "id", p.get("id"));
                if (w == null || !phone.equals(w.getString("owner")) || w.getBooleanValue("done")) {
                    return fail("没有可领取的积分");
                }
                w.put("done", true);
                u.put("integral", u.getIntValue("integral") + 10);
                addRecord(u, WATER_NAMES[w.getIntValue("type")], "+10");
                return ok("");
            }
            case "subOrder": {
                JSONObject i = find(items, "id", p.get("id"));
                if (i == null) {
                    return fail("商品不存在");
                }
                int price = i.getIntValue("price");
                if (u.getIntValue("integral") < price) {
                    return fail("积分不足");
                }
                u.put("integral", u.getIntValue("integral") - price);
                i.put("num", String.valueOf(i.getIntValue("num") + 1));
                orders.add(0, new JSONObject().fluentPut("id", id()).fluentPut("owner", phone).fluentPut("name", i.getString("name"))
                        .fluentPut("img", i.getString("img")).fluentPut("price", i.getString("price"))
                        .fluentPut("userName", p.get("userName")).fluentPut("address", p.get("address"))
                        .fluentPut("phone", p.get("phone")).fluentPut("time", now()));
                addRecord(u, i.getString("name"), "-" + price);
                return ok("");
            }
            case "getOrderList": {
                JSONArray a = new JSONArray();
                for (JSONObject o : orders) {
                    if (phone.equals(o.getString("owner"))) {
                        JSONObject c = new JSONObject();
                        for (String k : new String[] {"id", "name", "price", "userName", "address", "phone", "time"}) {
                            c.put(k, o.getString(k));
                        }
                        a.add(c.fluentPut("img", host + "/img/" + o.getString("img")));
                    }
                }
                return ok(a);
            }
            case "getIntegralRecord":
                return ok(u.getJSONArray("records"));
            case "getUserInfo":
                return ok(new JSONObject().fluentPut("phone", phone).fluentPut("name", u.getString("name"))
                        .fluentPut("signature", u.getString("signature")).fluentPut("headUrl", host + u.getString("head")));
            case "updateUser":
                if (p.get("name") != null) {
                    u.put("name", p.get("name"));
                }
                if (p.get("signature") != null) {
                    u.put("signature", p.get("signature"));
                }
                return ok("");
            case "uploadHead": {
                String path = "/img/head_" + id() + ".png";
                uploads.put(path, Base64.getMimeDecoder().decode(p.get("head")));
                u.put("head", path);
                return ok(new JSONObject().fluentPut("headUrl", host + path));
            }
            case "feedBack":
                if (p.get("content") == null || p.get("content").trim().isEmpty()) {
                    return fail("请输入反馈内容");
                }
                feedback.add(new JSONObject().fluentPut("phone", phone).fluentPut("content", p.get("content"))
                        .fluentPut("qq", p.get("qq")));
                return ok("");
            default:
                return fail("未知接口: " + method);
        }
    }

    // ---- state helpers ----

    private String id() {
        return String.valueOf(nextId++);
    }

    private String addUser(String phone, String pass) {
        users.put(phone, new JSONObject().fluentPut("phone", phone).fluentPut("pass", pass).fluentPut("name", phone)
                .fluentPut("signature", "").fluentPut("head", "/img/head.png").fluentPut("integral", 0)
                .fluentPut("records", new JSONArray()));
        return phone;
    }

    private void addMatch(JSONObject m, String owner) {
        m.put("aid", id());
        m.put("owner", owner);
        m.put("joined", new JSONArray());
        m.put("pl", new JSONArray());
        matches.add(0, m);
    }

    private void addWater(String phone, JSONObject m, String type) {
        waters.add(new JSONObject().fluentPut("id", id()).fluentPut("owner", phone).fluentPut("aid", m.getString("aid"))
                .fluentPut("type", type).fluentPut("done", false));
    }

    private void addRecord(JSONObject u, String name, String num) {
        u.getJSONArray("records").add(0, new JSONObject().fluentPut("name", name).fluentPut("num", num).fluentPut("time", now()));
    }

    private static JSONObject find(List<JSONObject> l, String key, String id) {
        for (JSONObject o : l) {
            if (o.getString(key).equals(id)) {
                return o;
            }
        }
        return null;
    }

    private static boolean commented(JSONObject m, String phone) {
        for (Object o : m.getJSONArray("pl")) {
            if (phone.equals(((JSONObject) o).getString("phone"))) {
                return true;
            }
        }
        return false;
    }

    private static String isSign(JSONObject m, JSONObject u) {
        JSONArray joined = m.getJSONArray("joined");
        if (u != null && joined.contains(u.getString("phone"))) {
            return "2";
        }
        boolean closed = LocalDate.now().isAfter(LocalDate.parse(m.getString("ofTime")));
        return closed || joined.size() >= m.getIntValue("num") ? "0" : "1";
    }

    // ---- answer shapes ----

    private JSONObject person(JSONObject user) {
        return new JSONObject().fluentPut("name", user.getString("name")).fluentPut("headUrl", host + user.getString("head"));
    }

    private JSONObject match(JSONObject m, JSONObject u) {
        JSONObject owner = users.get(m.getString("owner"));
        JSONArray list = new JSONArray();
        for (Object phone : m.getJSONArray("joined")) {
            list.add(person(users.get(phone)));
        }
        JSONObject r = new JSONObject();
        for (String k : new String[] {"aid", "cname", "cadd", "xy", "name", "time", "ofTime", "cost", "num", "introduce"}) {
            r.put(k, m.getString(k));
        }
        return r.fluentPut("userName", owner.getString("name")).fluentPut("headUrl", host + owner.getString("head"))
                .fluentPut("joinNum", String.valueOf(list.size())).fluentPut("isSign", isSign(m, u)).fluentPut("list", list);
    }

    private JSONArray page(List<JSONObject> l, int n, JSONObject u) {
        JSONArray a = new JSONArray();
        for (int i = (n - 1) * PAGE; i >= 0 && i < l.size() && i < n * PAGE; i++) {
            a.add(match(l.get(i), u));
        }
        return a;
    }

    private static int pageNum(Map<String, String> p) {
        return p.get("pageNum") == null ? 1 : Integer.parseInt(p.get("pageNum"));
    }

    private static JSONObject ok(Object data) {
        return new JSONObject().fluentPut("code", "1").fluentPut("data", data);
    }

    private static JSONObject fail(String msg) {
        return new JSONObject().fluentPut("code", "0").fluentPut("msg", msg);
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
    }

    // ---- HTTP plumbing ----

    private static Map<String, String> form(String s) throws IOException {
        Map<String, String> p = new HashMap<>();
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) {
                p.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
        }
        return p;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static byte[] png(String name) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = name.hashCode() & 0xffffff;
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                img.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static void sendPage(HttpExchange ex, String title, String text) throws IOException {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h2>"
                + title + "</h2><p>" + text + "</p></body></html>";
        send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        if (b.length > 0) {
            ex.getResponseBody().write(b);
        }
        ex.close();
    }
}
