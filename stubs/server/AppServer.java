/*
 * Replacement of the app's own server, which is not part of this project (contract: the README).
 * Plain JDK: run it with `java stubs/server/AppServer.java [port]` from the project root, or start
 * it in-process with AppServer.start(port). State lives in memory, seeded from seed.txt beside
 * this file. It stands in for the SMS gateway too: a sent code is printed on the console. It
 * answers unpaid: no product is granted and nothing is free unless a caller of grant() or set()
 * says so.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;
import java.util.UUID;

/**
 * Serves every request the same way: handle decodes the body as URL-encoded form pairs, calls
 * answer under the server's lock, and writes the JSON back with HTTP status 200, so an app-level
 * failure shows only as code 1 with a msg. answer serves the SMS code, login, setting and
 * trace/history paths without a token. It then maps the form's token to a phone and a user before
 * it serves logout, account removal, user info, profile update or care deletion; an unknown path
 * gets a fail. Login uses a stored code once, trades it for a fresh UUID token, and creates the
 * user on first sign-in; account removal drops that user's products, tokens and care relations.
 * history keeps the points of one entity within an inclusive time range, sorts them by time,
 * counts them as total, and returns only the page named by page_index and page_size. grant, set,
 * addPoint and the read methods take the same lock as request handling, so a test can change or
 * read state while the server runs.
 */
public class AppServer {
    private final HttpServer http;
    /** Users by phone; each a map of id, name, phone, imgCode, canCheck. */
    private final Map<String, Map<String, String>> users = new LinkedHashMap<>();
    /** Products by user id: product to its last day, yyyy-MM-dd. */
    private final Map<String, Map<String, String>> products = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    /** Care relations by id: {user phone, cared-for phone}. */
    private final Map<String, String[]> cares = new LinkedHashMap<>();
    /** Settings by key; the isVipFree group holds VIP1 and VIP2. */
    private final Map<String, String> settings = new HashMap<>();
    /** Track points: {entity, time in seconds, latitude, longitude}. */
    private final List<String[]> points = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private int nextUserId = 1;

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
    }

    public static AppServer start(int port) throws IOException {
        AppServer server = new AppServer(port);
        System.out.println("app server replacement on http://127.0.0.1:" + port + "/");
        return server;
    }

    private AppServer(int port) throws IOException {
        long now = System.currentTimeMillis() / 1000;
        for (String line : Files.readAllLines(Paths.get("stubs/server/seed.txt"))) {
            String[] f = line.trim().split("\\s+");
            switch (f[0]) {
                case "user":
                    addUser(f[1], f[2], f[3], f[4]);
                    break;
                case "token":
                    tokens.put(f[1], f[2]);
                    break;
                case "care":
                    cares.put(f[1], new String[]{f[2], f[3]});
                    break;
                case "setting":
                    settings.put(f[1], f[2]);
                    break;
                case "point":
                    addPoint(f[1], now - Long.parseLong(f[2]), Double.parseDouble(f[3]), Double.parseDouble(f[4]));
                    break;
            }
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    /** A test's own call: the user with this phone has bought product until endTime. */
    public synchronized void grant(String phone, String product, String endTime) {
        products.get(users.get(phone).get("id")).put(product, endTime);
    }

    /** A test's own call: a setting such as isDeviceAdShow, VIP1 or VIP2 takes value. */
    public synchronized void set(String key, String value) {
        settings.put(key, value);
    }

    public synchronized void addPoint(String entity, long seconds, double latitude, double longitude) {
        points.add(new String[]{entity, String.valueOf(seconds), String.valueOf(latitude), String.valueOf(longitude)});
    }

    /** What the server keeps of a user, or null. */
    public synchronized Map<String, String> user(String phone) {
        return users.get(phone);
    }

    public synchronized String code(String phone) {
        return codes.get(phone);
    }

    public synchronized boolean hasCare(String id) {
        return cares.containsKey(id);
    }

    private void addUser(String phone, String name, String imgCode, String canCheck) {
        Map<String, String> user = new LinkedHashMap<>();
        user.put("id", String.valueOf(nextUserId++));
        user.put("name", name);
        user.put("phone", phone);
        user.put("imgCode", imgCode);
        user.put("canCheck", canCheck);
        users.put(phone, user);
        products.put(user.get("id"), new LinkedHashMap<>());
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        String answer;
        synchronized (this) {
            answer = answer(exchange.getRequestURI().getPath().substring(1), form);
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String answer(String path, Map<String, String> form) {
        switch (path) {
            case "sms/sendAuthCode.ypq": {
                String phone = form.getOrDefault("phone", "");
                if (phone.isEmpty()) {
                    return fail("请输入手机号");
                }
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(phone, code);
                System.out.println("SMS to " + phone + ": 验证码 " + code);
                return ok("null");
            }
            case "user/login.ypq": {
                String phone = form.getOrDefault("phone", "");
                String code = codes.get(phone);
                if (code == null || !code.equals(form.get("code"))) {
                    return fail("验证码错误");
                }
                codes.remove(phone);
                if (!users.containsKey(phone)) {
                    addUser(phone, "用户" + phone.substring(Math.max(0, phone.length() - 4)), "0", "1");
                }
                String token = UUID.randomUUID().toString();
                tokens.put(token, phone);
                return ok("{\"token\":" + quote(token) + "}");
            }
            case "qqlSystem/queryByKey.ypq":
                return ok(quote(settings.getOrDefault(form.get("key"), "0")));
            case "qqlSystem/queryByGroup.ypq":
                if (!"isVipFree".equals(form.get("group"))) {
                    return fail("没有这个配置组");
                }
                return ok("{\"VIP1\":" + quote(settings.getOrDefault("VIP1", "0"))
                        + ",\"VIP2\":" + quote(settings.getOrDefault("VIP2", "0")) + "}");
            case "trace/history":
                return history(form);
        }
        String phone = tokens.get(form.getOrDefault("token", ""));
        Map<String, String> user = phone == null ? null : users.get(phone);
        if (user == null) {
            return fail("登录已失效，请重新登录");
        }
        switch (path) {
            case "user/logout.ypq":
                tokens.remove(form.get("token"));
                return ok("null");
            case "user/logOff.ypq":
                users.remove(phone);
                products.remove(user.get("id"));
                tokens.values().removeIf(phone::equals);
                cares.values().removeIf(care -> care[0].equals(phone) || care[1].equals(phone));
                return ok("null");
            case "user/getUserInfo.ypq": {
                StringJoiner info = new StringJoiner(",", "{", "}");
                for (Map.Entry<String, String> field : user.entrySet()) {
                    info.add(quote(field.getKey()) + ":" + quote(field.getValue()));
                }
                StringJoiner authories = new StringJoiner(",", "[", "]");
                for (Map.Entry<String, String> product : products.get(user.get("id")).entrySet()) {
                    authories.add("{\"product\":" + quote(product.getKey()) + ",\"endTime\":" + quote(product.getValue()) + "}");
                }
                return ok("{\"userInfo\":" + info + ",\"authoryList\":" + authories + "}");
            }
            case "user/update.ypq":
                for (String field : new String[]{"canCheck", "name", "imgCode"}) {
                    if (form.containsKey(field)) {
                        user.put(field, form.get(field));
                    }
                }
                return ok("null");
            case "carePeople/del.ypq": {
                String[] care = cares.get(form.getOrDefault("id", ""));
                if (care == null || !care[0].equals(phone)) {
                    return fail("关心记录不存在");
                }
                cares.remove(form.get("id"));
                return ok("null");
            }
        }
        return fail("没有这个接口: " + path);
    }

    /** One page of an entity's points between start_time and end_time, in time order. */
    private String history(Map<String, String> form) {
        long start = Long.parseLong(form.getOrDefault("start_time", "0"));
        long end = Long.parseLong(form.getOrDefault("end_time", "0"));
        int pageIndex = Integer.parseInt(form.getOrDefault("page_index", "1"));
        int size = Integer.parseInt(form.getOrDefault("page_size", "100"));
        List<String[]> found = new ArrayList<>();
        for (String[] point : points) {
            long time = Long.parseLong(point[1]);
            if (point[0].equals(form.get("entity_name")) && time >= start && time <= end) {
                found.add(point);
            }
        }
        found.sort((a, b) -> Long.compare(Long.parseLong(a[1]), Long.parseLong(b[1])));
        StringJoiner page = new StringJoiner(",", "[", "]");
        for (String[] point : found.subList(Math.min(found.size(), (pageIndex - 1) * size), Math.min(found.size(), pageIndex * size))) {
            page.add("{\"loc_time\":" + point[1] + ",\"location\":{\"latitude\":" + point[2] + ",\"longitude\":" + point[3] + "}}");
        }
        return "{\"status\":0,\"message\":\"成功\",\"total\":" + found.size() + ",\"trackPoints\":" + page + "}";
    }

    private static String ok(String data) {
        return "{\"code\":0,\"msg\":\"成功\",\"data\":" + data + "}";
    }

    private static String fail(String msg) {
        return "{\"code\":1,\"msg\":" + quote(msg) + ",\"data\":null}";
    }

    private static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
