// Stand-in for the app's backend and files host: in-memory users, SMS codes and check orders; other GETs served from a data folder.
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.lang.reflect.Type;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Scanner;

public class StubBackend {
    private static final String SECRET = "YOUR_SIGN_SECRET";
    private static final String JSON = "application/json; charset=utf-8";
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final File dataDir;
    private final int port;
    private HttpServer server;
    private int maskFlag;
    private int nextOrderId = 1;
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> userIds = new HashMap<>();    // phone -> id
    private final Map<String, String> userPhones = new HashMap<>(); // id -> phone
    private final Map<String, String> passwords = new HashMap<>();
    private final List<Map<String, String>> orders = new ArrayList<>();
    private final List<String> log = new ArrayList<>();

    private StubBackend(int port, File dataDir) {
        this.port = port;
        this.dataDir = dataDir;
    }

    public static StubBackend start(int port, File dataDir) throws IOException {
        StubBackend b = new StubBackend(port, dataDir);
        Properties settings = new Properties();
        File f = new File(dataDir, "settings.properties");
        if (f.isFile()) {
            try (Reader r = Files.newBufferedReader(f.toPath(), StandardCharsets.UTF_8)) {
                settings.load(r);
            }
        }
        b.maskFlag = Integer.parseInt(settings.getProperty("maskFlag", "0").trim());
        b.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        b.server.createContext("/", b::handle);
        b.server.start();
        return b;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8686;
        File dir = new File(args.length > 1 ? args[1] : "stubs/data");
        start(port, dir);
        System.out.println("Stub backend on http://127.0.0.1:" + port + "/, data in " + dir);
    }

    public synchronized void setMaskFlag(int flag) {
        maskFlag = flag;
    }

    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    /** What the calls that only record have recorded (fingerprint, logout, access statistics, feedback). */
    public synchronized List<String> log() {
        return new ArrayList<>(log);
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            Map<String, String> p = parse(ex.getRequestURI().getRawQuery());
            if ("POST".equals(ex.getRequestMethod())) {
                Scanner body = new Scanner(ex.getRequestBody(), "UTF-8").useDelimiter("\\A");
                p.putAll(parse(body.hasNext() ? body.next() : ""));
            }
            Map<String, Object> resp = answer(path, p);
            if (resp != null) {
                write(ex, JSON, gson.toJson(resp).getBytes(StandardCharsets.UTF_8));
            } else {
                File f = new File(dataDir, path);
                if ("GET".equals(ex.getRequestMethod()) && f.isFile()
                        && f.getCanonicalPath().startsWith(dataDir.getCanonicalPath() + File.separator)) {
                    write(ex, path.endsWith(".json") ? JSON : path.endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream",
                            Files.readAllBytes(f.toPath()));
                } else {
                    ex.sendResponseHeaders(404, -1);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    /** The API's answer for path, or null when path is no API path. */
    private Map<String, Object> answer(String path, Map<String, String> p) throws IOException {
        String phone = get(p, "phone");
        switch (path) {
            case "config/onoff":
                return ok(map("maskFlag", maskFlag));
            case "user/sendBySign": {
                if (!md5(phone + get(p, "ms") + get(p, "channel") + SECRET).equals(get(p, "sign"))) {
                    return resp("S001", "签名错误");
                }
                String code = String.format("%04d", random.nextInt(10000));
                codes.put(phone, code);
                System.out.println("SMS to " + phone + ": " + code);
                return ok(null);
            }
            case "user/registerAndLogin": {
                if (codes.get(phone) == null || !codes.get(phone).equals(get(p, "code"))) {
                    return resp("S012", "验证码错误");
                }
                if (!userIds.containsKey(phone)) {
                    String id = String.valueOf(userIds.size() + 1);
                    userIds.put(phone, id);
                    userPhones.put(id, phone);
                }
                String password = get(p, "password");
                if (!password.isEmpty() && !"0".equals(password)) {
                    passwords.put(phone, password);
                }
                Map<String, Object> user = map("id", userIds.get(phone));
                user.put("phone", phone);
                return ok(user);
            }
            case "user/fingerprint":
            case "user/logout":
            case "report/access":
                log.add(path + " " + p);
                return ok(null);
            case "report/list": {
                String owner = userPhones.get(get(p, "userId"));
                List<Map<String, String>> all = new ArrayList<>(orders);
                List<Map<String, String>> listed = readJson("orders.json", new TypeToken<List<Map<String, String>>>() {}.getType());
                if (listed != null) all.addAll(listed);
                List<Map<String, String>> list = new ArrayList<>();
                for (Map<String, String> o : all) {
                    if (owner != null && owner.equals(o.get("phone"))) list.add(row(o));
                }
                return ok(list);
            }
            case "report/create": {
                String owner = userPhones.get(get(p, "userId"));
                if (owner == null) return resp("S002", "用户不存在");
                Map<String, String> o = new LinkedHashMap<>();
                o.put("phone", owner);
                o.put("reportCreateTime", String.valueOf(System.currentTimeMillis()));
                o.put("payReportStatus", "1");
                o.put("mnoCreditUrl", "http://127.0.0.1:" + port + "/pay/" + nextOrderId++);
                orders.add(0, o);
                return ok(row(o));
            }
            case "tenants/list": {
                Object tenants = readJson("tenants.json", List.class);
                return ok(tenants != null ? tenants : new ArrayList<>());
            }
            case "user/feedback":
                if (get(p, "content").trim().isEmpty()) return resp("S003", "反馈内容不能为空");
                log.add("feedback " + phone + ": " + get(p, "content"));
                return ok(null);
            default:
                return null;
        }
    }

    private <T> T readJson(String name, Type type) throws IOException {
        File f = new File(dataDir, name);
        if (!f.isFile()) return null;
        try (Reader r = Files.newBufferedReader(f.toPath(), StandardCharsets.UTF_8)) {
            return gson.fromJson(r, type);
        }
    }

    private static void write(HttpExchange ex, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> row(Map<String, String> order) {
        Map<String, String> row = new LinkedHashMap<>(order);
        row.remove("phone");
        return row;
    }

    private static Map<String, Object> map(String key, Object value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(key, value);
        return m;
    }

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> m = resp("S000", "成功");
        m.put("data", data);
        return m;
    }

    private static Map<String, Object> resp(String status, String msg) {
        Map<String, Object> m = map("status", status);
        m.put("msg", msg);
        return m;
    }

    private static String get(Map<String, String> p, String key) {
        return p.containsKey(key) ? p.get(key) : "";
    }

    private static Map<String, String> parse(String s) throws IOException {
        Map<String, String> m = new HashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            m.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8"),
                    i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
        return m;
    }

    private static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
