package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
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
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the maker's backend, NOT the real server: a plain HTTP server on 127.0.0.1 that
 * answers the paths of RetrofitService with the envelope {"code":200,"msg":..,"data":..}.
 * State is one JSON object in memory, seeded from a JSON file; the app's writes change it.
 * Paths with a "pub" segment and the stand-in's own "standin/..." paths are open; every other path
 * needs the "token" header of a login (else code 401).
 * Own paths: GET standin/requests (what it received), GET standin/sms?mobile= (the issued code),
 * GET standin/files/{name} (uploads).
 * Start: java -cp target/classes:GSON_JAR backend.Backend stubs/backend/seed.json [port]
 * An area adds its routes in its own class (see LoginArea) and one line in AREAS.
 */
public final class Backend {

    /** The areas, one line each. */
    static final Area[] AREAS = {
            new LoginArea(),
            new ShopFinanceArea(),
            new MerchantEnterArea(),
            new InStoreArea(),
            new MerchantMyArea(),
            new TakeawayArea(),
            new TakeOrderArea(),
            new OrderArea(),
            new AgentArea(),
            new MerchantClerkArea(),
            new AgentMyArea(),
            new BackgroundArea(),
    };

    public interface Area {
        void register(Backend b);
    }

    public interface Route {
        /** The data of the answer (any Gson-serialisable value or JsonElement), or throw Fail. */
        Object answer(Req r) throws Exception;
    }

    /** An answer with a code other than 200 and the server's message. */
    public static class Fail extends RuntimeException {
        final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }

        public Fail(String msg) {
            this(400, msg);
        }
    }

    public static final Gson GSON = new Gson();

    /** The whole state: lists such as "accounts", "shops", "goods", "orders" as the seed has them. */
    public final JsonObject db;
    private final List<JsonObject> received = new ArrayList<>();
    private int answered;
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final HttpServer server;
    private int lastId = 1000;

    private Backend(JsonObject seed, int port) throws IOException {
        db = seed;
        get("standin/requests", r -> received());
        get("standin/sms", r -> sms(r.query("mobile")));
        post("user/pri/upload", this::upload);
        for (Area area : AREAS) {
            area.register(this);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static Backend start(String seedFile, int port) throws IOException {
        String json = new String(Files.readAllBytes(Paths.get(seedFile)), StandardCharsets.UTF_8);
        return new Backend(JsonParser.parseString(json).getAsJsonObject(), port);
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: backend.Backend SEED.json [port]");
            System.exit(2);
        }
        Backend b = start(args[0], args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        System.out.println("backend stand-in on " + b.url() + "  (app: -Dbackend.url=" + b.url() + ")");
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    // ============ routes ============

    public void get(String path, Route route) {
        routes.put("GET " + trim(path), route);
    }

    public void post(String path, Route route) {
        routes.put("POST " + trim(path), route);
    }

    // ============ state helpers ============

    /** The list of that name in the state, created when the seed has none. */
    public synchronized JsonArray list(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonArray());
        }
        return db.getAsJsonArray(name);
    }

    /** The object of that name in the state, created when the seed has none. */
    public synchronized JsonObject obj(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonObject());
        }
        return db.getAsJsonObject(name);
    }

    /** The first element of the list whose field reads as that text, or null. */
    public synchronized JsonObject find(String list, String field, String value) {
        for (JsonElement e : list(list)) {
            JsonElement f = e.getAsJsonObject().get(field);
            if (f != null && !f.isJsonNull() && f.getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The logged-in merchant's shop. */
    public JsonObject shop(Req r) {
        return shop(r.account);
    }

    /** The shop the account works in: its own, or its owner's for a clerk. */
    public JsonObject shop(JsonObject account) {
        JsonObject shop = find("shops", "accountId", account.get(account.has("ownerId") ? "ownerId" : "accountId").getAsString());
        if (shop == null) {
            throw new Fail("店铺不存在");
        }
        return shop;
    }

    /** The entries of the list that belong to the logged-in merchant's shop. */
    public List<JsonObject> ofShop(Req r, String list) {
        String shopId = shop(r).get("shopId").getAsString();
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list(list)) {
            if (shopId.equals(e.getAsJsonObject().get("shopId").getAsString())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** The entry of the shop's list whose field has that value, or a failure with the message. */
    public JsonObject own(Req r, String list, String field, String value, String missing) {
        for (JsonObject o : ofShop(r, list)) {
            if (o.get(field).getAsString().equals(value)) {
                return o;
            }
        }
        throw new Fail(missing);
    }

    /** Takes the entry out of its list; answers no data. */
    public Object remove(String list, JsonObject o) {
        list(list).remove(o);
        return null;
    }

    /** A new id, unique in this run. */
    public synchronized String newId() {
        return String.valueOf(++lastId);
    }

    /** The bytes of an upload by the URL uploadPic answered, or null. */
    public synchronized byte[] file(String url) {
        int i = url == null ? -1 : url.indexOf("standin/files/");
        return i < 0 ? null : files.get(url.substring(i + 14));
    }

    /** How many of the app's requests were answered so far. */
    public synchronized int answered() {
        return answered;
    }

    /** The app's requests received so far (method, path, query, body). */
    public synchronized JsonArray received() {
        JsonArray a = new JsonArray();
        received.forEach(a::add);
        return a;
    }

    /** The last SMS code issued for the number, or null. */
    public synchronized String sms(String mobile) {
        JsonElement code = obj("sms").get(mobile);
        return code == null ? null : code.getAsString();
    }

    // ============ requests ============

    public static final class Req {
        public final String method;
        public final String path;
        /** The logged-in account, on paths that need a login. */
        public JsonObject account;
        public final Map<String, String> vars = new HashMap<>();
        final Map<String, List<String>> query = new HashMap<>();
        final byte[] body;
        final String contentType;
        final String base;

        Req(String method, String path, String rawQuery, byte[] body, String contentType, String base) {
            this.method = method;
            this.path = path;
            this.body = body;
            this.contentType = contentType == null ? "" : contentType;
            this.base = base;
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    int eq = pair.indexOf('=');
                    String k = decode(eq < 0 ? pair : pair.substring(0, eq));
                    query.computeIfAbsent(k, x -> new ArrayList<>()).add(eq < 0 ? "" : decode(pair.substring(eq + 1)));
                }
            }
        }

        public String query(String name) {
            List<String> v = query.get(name);
            return v == null ? null : v.get(0);
        }

        public List<String> queries(String name) {
            return query.getOrDefault(name, Collections.emptyList());
        }

        /** A {name} segment of the route's path. */
        public String var(String name) {
            return vars.get(name);
        }

        public String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        /** The JSON body; an empty object when there is none. */
        public JsonObject json() {
            JsonElement e = body.length == 0 ? null : JsonParser.parseString(text());
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        /** The JSON body's field as text, or null. */
        public String field(String name) {
            JsonElement e = json().get(name);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        /** The multipart parts. */
        public List<Part> parts() {
            List<Part> parts = new ArrayList<>();
            int b = contentType.indexOf("boundary=");
            if (b < 0) {
                return parts;
            }
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String chunk : all.split("--" + contentType.substring(b + 9).replace("\"", ""))) {
                int head = chunk.indexOf("\r\n\r\n");
                if (head < 0) {
                    continue;
                }
                String headers = new String(chunk.substring(0, head).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                String content = chunk.substring(head + 4, Math.max(head + 4, chunk.length() - 2));
                parts.add(new Part(attr(headers, "name"), attr(headers, "filename"), content.getBytes(StandardCharsets.ISO_8859_1)));
            }
            return parts;
        }

        /** A URL on the stand-in for the path. */
        public String url(String path) {
            return base + trim(path);
        }

        private static String attr(String headers, String name) {
            int i = headers.indexOf(" " + name + "=\"");
            if (i < 0) {
                return null;
            }
            int start = i + name.length() + 3;
            return headers.substring(start, headers.indexOf('"', start));
        }
    }

    public static final class Part {
        public final String name;
        public final String filename;
        public final byte[] bytes;

        Part(String name, String filename, byte[] bytes) {
            this.name = name;
            this.filename = filename;
            this.bytes = bytes;
        }
    }

    // ============ serving ============

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = trim(ex.getRequestURI().getRawPath());
            byte[] body = readAll(ex.getRequestBody());
            Req r = new Req(ex.getRequestMethod(), decode(path), ex.getRequestURI().getRawQuery(), body,
                    ex.getRequestHeaders().getFirst("Content-Type"), url());
            synchronized (this) {
                log(r);
                if (path.startsWith("standin/files/")) {
                    byte[] file = files.get(path.substring(14));
                    send(ex, file == null ? 404 : 200, file == null ? new byte[0] : file, "application/octet-stream");
                    return;
                }
                send(ex, 200, GSON.toJson(answer(r, ex.getRequestHeaders().getFirst("token"))).getBytes(StandardCharsets.UTF_8),
                        "application/json; charset=UTF-8");
                if (!r.path.startsWith("standin/")) {
                    answered++;
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8), "text/plain");
        }
    }

    private JsonObject answer(Req r, String token) {
        JsonObject out = new JsonObject();
        try {
            Route route = match(r);
            if (route == null) {
                throw new Fail(404, "no such path on the stand-in: " + r.method + " " + r.path);
            }
            if (!("/" + r.path).contains("/pub/") && !r.path.startsWith("standin/")) {
                JsonElement id = token == null ? null : obj("sessions").get(token);
                r.account = id == null ? null : find("accounts", "accountId", id.getAsString());
                if (r.account == null) {
                    throw new Fail(401, "登录已失效，请重新登录");
                }
            }
            Object data = route.answer(r);
            out.addProperty("code", 200);
            out.addProperty("msg", "操作成功");
            out.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        } catch (Fail f) {
            out.addProperty("code", f.code);
            out.addProperty("msg", f.getMessage());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return out;
    }

    private Route match(Req r) {
        String[] segs = r.path.split("/");
        for (Map.Entry<String, Route> e : routes.entrySet()) {
            String[] key = e.getKey().split(" ", 2);
            String[] pat = key[1].split("/");
            if (!key[0].equals(r.method) || pat.length != segs.length) {
                continue;
            }
            Map<String, String> vars = new HashMap<>();
            boolean ok = true;
            for (int i = 0; i < pat.length && ok; i++) {
                if (pat[i].startsWith("{")) {
                    vars.put(pat[i].substring(1, pat[i].length() - 1), segs[i]);
                } else {
                    ok = pat[i].equals(segs[i]);
                }
            }
            if (ok) {
                r.vars.putAll(vars);
                return e.getValue();
            }
        }
        return null;
    }

    /** uploadPic: stores the "file" part and answers its URL on the stand-in. */
    private Object upload(Req r) {
        for (Part p : r.parts()) {
            if (p.filename != null) {
                JsonObject url = new JsonObject();
                url.addProperty("url", store(r, p.filename, p.bytes));
                return url;
            }
        }
        throw new Fail("没有上传文件");
    }

    /** Keeps the bytes as a file of the stand-in and answers its URL. */
    public synchronized String store(Req r, String filename, byte[] bytes) {
        String name = newId() + "_" + filename.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(name, bytes);
        return r.url("standin/files/" + name);
    }

    private void log(Req r) {
        JsonObject entry = new JsonObject();
        entry.addProperty("method", r.method);
        entry.addProperty("path", r.path);
        entry.add("query", GSON.toJsonTree(r.query));
        entry.addProperty("body", r.contentType.startsWith("multipart/") ? "(multipart, " + r.body.length + " bytes)" : r.text());
        if (!r.path.startsWith("standin/")) {
            received.add(entry);
        }
        System.out.println("[backend] " + r.method + " " + r.path + (r.query.isEmpty() ? "" : " " + r.query));
    }

    private static void send(HttpExchange ex, int status, byte[] bytes, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static String trim(String path) {
        return path.replaceAll("^/+", "");
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
