/*
 * Stand-in for the app's backend (the BASE_URL, BASE_H5_URL and BASE_TRAIN_URL hosts), which can't be had.
 * A small HTTP server on loopback, JDK and Gson only. It merges query, form and JSON parameters, routes
 * by path, keeps what the app writes in memory (Db) and answers reads from it. The area classes
 * (*Routes) register the endpoints; /__stub/ routes are for tests and for use by hand, never for the app.
 * Start by hand: java -cp ... backend.StubServer [port]
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

public class StubServer {

    /** One endpoint: answers an object that is written as JSON (a String is sent as it is). */
    public interface Route {
        Object handle(Req req) throws Exception;
    }

    public static final Gson GSON = new GsonBuilder().create();

    public final Db db = new Db();
    final Map<String, Route> routes = new HashMap<>();
    final Set<String> publicPaths = new HashSet<>();
    private HttpServer http;

    public StubServer() {
        AuthRoutes.register(this);
        CompanyRoutes.register(this);
        OrganizationRoutes.register(this);
        ContactRoutes.register(this);
        GroupRoutes.register(this);
        CircleRoutes.register(this);
        HomeRoutes.register(this);
        StudyRoutes.register(this);
        FieldRoutes.register(this);
        FileRoutes.register(this);
        ImRoutes.register(this);
        AdminRoutes.register(this);
    }

    /** Registers a route under its path below the base (e.g. "org/login"); the train base gets "train:" + path. */
    public void on(String path, Route route) {
        if (routes.containsKey(path)) System.err.println("[stub] route registered twice: " + path);
        routes.put(path, route);
    }

    /** As on(), for a path that needs no session. */
    public void onPublic(String path, Route route) {
        on(path, route);
        publicPaths.add(path);
    }

    /** Starts on loopback; port 0 takes a free one. Returns the port. */
    public int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::serve);
        http.start();
        return http.getAddress().getPort();
    }

    public void stop() {
        if (http != null) http.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    private void serve(HttpExchange ex) throws IOException {
        byte[] out;
        int status = 200;
        String type = "application/json;charset=UTF-8";
        Map<String, String> extra = null;
        try {
            Req req = new Req(this, ex);
            Object answer = dispatch(req);
            if (answer == null) {
                status = 404;
                out = ("no route " + req.path).getBytes(StandardCharsets.UTF_8);
                type = "text/plain";
            } else if (answer instanceof Raw) {
                out = ((Raw) answer).bytes;
                type = ((Raw) answer).type;
                extra = ((Raw) answer).headers;
                status = ((Raw) answer).status;
            } else {
                out = (answer instanceof String ? (String) answer : GSON.toJson(answer)).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            type = "text/plain";
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        if (extra != null) extra.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    Object dispatch(Req req) throws Exception {
        String p = req.path;
        boolean train = false;
        if (p.startsWith("pxprod/")) {
            p = p.substring("pxprod/".length());
        } else if (p.startsWith("jijiCloudTraining/")) {
            p = "train:" + p.substring("jijiCloudTraining/".length());
            train = true;
        }
        String key = routes.containsKey(p) ? p : prefixKey(p);
        if (key == null) return null;
        req.route = p;
        if (!publicPaths.contains(key) && !p.startsWith("__stub/") && req.user() == null) {
            return train ? trainFail("登录已失效") : fail("10010", "登录已失效");
        }
        return routes.get(key).handle(req);
    }

    /** Routes registered with a trailing '*' answer every path that starts with what stands before it: the longest such key. */
    private String prefixKey(String p) {
        String best = null;
        for (String k : routes.keySet()) {
            if (k.endsWith("*") && p.startsWith(k.substring(0, k.length() - 1)) && (best == null || k.length() > best.length())) best = k;
        }
        return best;
    }

    // ---- envelopes ----

    public static Map<String, Object> ok(Object body) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("success", true);
        m.put("errorCode", "-1");
        m.put("msg", "success");
        m.put("body", body);
        m.put("dateTimeMillis", System.currentTimeMillis());
        return m;
    }

    public static Map<String, Object> fail(String code, String msg) {
        Map<String, Object> m = ok(null);
        m.put("success", false);
        m.put("errorCode", code);
        m.put("msg", msg);
        return m;
    }

    public static Map<String, Object> fail(String msg) {
        return fail("0", msg);
    }

    public static Map<String, Object> train(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 200);
        m.put("msg", "success");
        m.put("err", "");
        m.put("data", data);
        return m;
    }

    public static Map<String, Object> trainFail(String msg) {
        Map<String, Object> m = train(null);
        m.put("code", 500);
        m.put("msg", msg);
        return m;
    }

    /** A reply that is not JSON (a page, an image, an uploaded object). */
    public static final class Raw {
        final byte[] bytes;
        final String type;
        /** The HTTP status and extra response headers. */
        public int status = 200;
        public final Map<String, String> headers = new LinkedHashMap<>();

        public Raw(byte[] bytes, String type) {
            this.bytes = bytes;
            this.type = type;
        }
    }

    // ---- the request ----

    public static final class Req {
        public final StubServer server;
        public final String method;
        public final String path;
        public final Map<String, Object> params = new LinkedHashMap<>();
        public final Map<String, String> headers = new HashMap<>();
        public byte[] body;
        public String route;

        Req(StubServer server, HttpExchange ex) throws IOException {
            this.server = server;
            this.method = ex.getRequestMethod();
            String p = ex.getRequestURI().getRawPath();
            while (p.startsWith("/")) p = p.substring(1);
            this.path = URLDecoder.decode(p, "UTF-8");
            ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
            parseForm(ex.getRequestURI().getRawQuery());
            body = readAll(ex.getRequestBody());
            String ct = headers.getOrDefault("content-type", "");
            String text = new String(body, StandardCharsets.UTF_8);
            if (ct.contains("x-www-form-urlencoded")) {
                parseForm(text);
            } else if (ct.contains("json") || text.trim().startsWith("{")) {
                try {
                    JsonElement el = JsonParser.parseString(text);
                    if (el.isJsonObject()) {
                        for (Map.Entry<String, JsonElement> e : ((JsonObject) el).entrySet()) {
                            JsonElement v = e.getValue();
                            params.put(e.getKey(), v.isJsonNull() ? null
                                    : v.isJsonPrimitive() ? v.getAsString() : GSON.fromJson(v, Object.class));
                        }
                    }
                } catch (RuntimeException ignored) {
                    // not JSON after all: the body stays available as bytes
                }
            }
        }

        private void parseForm(String q) throws IOException {
            if (q == null || q.isEmpty()) return;
            for (String pair : q.split("&")) {
                if (pair.isEmpty()) continue;
                int i = pair.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
                String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8");
                params.put(k, v);
            }
        }

        static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) bos.write(buf, 0, n);
            return bos.toByteArray();
        }

        /** The parameter as text; null when absent or empty. */
        public String str(String k) {
            Object v = params.get(k);
            if (v == null) return null;
            String s = v instanceof String ? (String) v : GSON.toJson(v);
            return s.isEmpty() ? null : s;
        }

        public String str(String k, String dflt) {
            String s = str(k);
            return s == null ? dflt : s;
        }

        public int num(String k, int dflt) {
            String s = str(k);
            if (s == null) return dflt;
            try {
                return (int) Double.parseDouble(s);
            } catch (NumberFormatException e) {
                return dflt;
            }
        }

        /** A comma-joined or "[a, b]" list, or a JSON array. */
        public java.util.List<String> ids(String k) {
            java.util.List<String> out = new java.util.ArrayList<>();
            Object v = params.get(k);
            if (v instanceof java.util.List) {
                for (Object o : (java.util.List<?>) v) out.add(String.valueOf(StudyRoutes.text(o)));
                return out;
            }
            String s = str(k);
            if (s == null) return out;
            s = s.trim();
            if (s.startsWith("[") && s.endsWith("]")) s = s.substring(1, s.length() - 1);
            for (String part : s.split(",")) {
                part = part.trim();
                if (part.startsWith("\"") && part.endsWith("\"") && part.length() > 1) part = part.substring(1, part.length() - 1);
                if (!part.isEmpty()) out.add(part);
            }
            return out;
        }

        /** The signed-in user's row (from clientToken), or null. */
        public Map<String, Object> user() {
            String token = str("clientToken");
            String uid = token == null ? null : server.db.sessions.get(token);
            return uid == null ? null : server.db.get("user", uid);
        }

        public String userId() {
            Map<String, Object> u = user();
            return u == null ? null : (String) u.get("id");
        }

        /** The company the call is about: companyId, else fkCompanyId, else the user's current one. */
        public String companyId() {
            String c = str("companyId", str("fkCompanyId"));
            if (c == null) {
                Map<String, Object> u = user();
                c = u == null ? null : (String) u.get("companyId");
            }
            return c;
        }
    }

    public static void main(String[] args) throws Exception {
        StubServer s = new StubServer();
        int port = s.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("stub server on http://127.0.0.1:" + port + "/ (bases: pxprod/, jijiCloudTraining/)");
    }
}
