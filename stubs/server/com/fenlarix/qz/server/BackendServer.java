// Backend replacement for the app's server, used by the host and the tests: a JDK HttpServer on the
// port of sys.url.root that answers the app's paths from the in-memory State, serves /upload/ files
// and answers the AMap geocoder path on its HTTPS side (HttpsSide, reached through the JVM's HTTPS
// proxy setting).
package com.fenlarix.qz.server;

import com.baidu.mapapi.search.geocode.Gazetteer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class BackendServer {

    /** A path handler: returns the reply's data (null for none) or throws Fail. */
    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A business failure: {"success":false,"message":...}. */
    static final class Fail extends RuntimeException {
        Fail(String message) {
            super(message);
        }
    }

    /** One request: its parameters, the session's member and what the reply adds. */
    static final class Req {
        final Map<String, String> p = new HashMap<>();
        final State st;
        State.User user;
        String session, setCookie, message = "操作成功";
        byte[] body;
        String contentType;
        /** Keys put beside success/message/data (the code map path reads "map" at the root). */
        JsonObject top;

        Req(State st) {
            this.st = st;
        }

        /** The parameter, trimmed; "" when missing. */
        String s(String name) {
            String v = p.get(name);
            return v == null ? "" : v.trim();
        }

        /** The parameter as an int; 0 when missing or not a number. */
        int i(String name) {
            try {
                return Integer.parseInt(s(name));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        /** The parameter, or a Fail with that message when it is empty. */
        String need(String name, String message) {
            String v = s(name);
            if (v.isEmpty()) throw new Fail(message);
            return v;
        }

        /** Logs the member in: a new session and its JSESSIONID cookie. */
        void login(State.User u) {
            String token = UUID.randomUUID().toString().replace("-", "");
            st.sessions.put(token, u.id);
            user = u;
            setCookie = "JSESSIONID=" + token + "; Path=/";
        }
    }

    private static final Map<String, Handler> ROUTES = new HashMap<>();

    static {
        AccountApi.register(ROUTES);
        DeviceApi.register(ROUTES);
        ROUTES.put("/comm/upload/doFileUpload4IOS.do", BackendServer::upload);
    }

    private static HttpServer server;
    private static State state;
    private static String root;
    private static Path uploadDir;

    private BackendServer() {
    }

    /** Starts the server once (later calls do nothing), seeded if reset() was not called yet. */
    public static synchronized void start() {
        if (server != null) return;
        if (state == null) reset();
        try {
            URI uri = URI.create(root());
            HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", uri.getPort() < 0 ? 80 : uri.getPort()), 0);
            s.createContext("/", BackendServer::handle);
            Executor executor = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend-server");
                t.setDaemon(true);
                return t;
            });
            s.setExecutor(executor);
            // The dispatcher thread takes the daemon flag of the thread that starts it, so starting
            // from a daemon thread keeps the server from holding the JVM open.
            Thread starter = new Thread(s::start);
            starter.setDaemon(true);
            starter.start();
            starter.join();
            String proxyPort = System.getProperty("https.proxyPort");
            if (proxyPort != null) HttpsSide.start(Integer.parseInt(proxyPort), BackendServer::handle, executor);
            server = s;
        } catch (IOException | InterruptedException | GeneralSecurityException e) {
            throw new IllegalStateException("backend server cannot start on " + root(), e);
        }
    }

    /** Drops all state and reloads it from seed.json. */
    public static synchronized void reset() {
        state = State.load();
    }

    /** The live state (collections of users, devices, shares, fences, messages, ...). */
    public static synchronized State state() {
        if (state == null) reset();
        return state;
    }

    /** sys.url.root from src/main/assets/config.properties (or /config.properties on the class path). */
    public static synchronized String root() {
        if (root == null) {
            Properties props = new Properties();
            Path file = Paths.get("src/main/assets/config.properties");
            try (InputStream in = Files.exists(file) ? Files.newInputStream(file)
                    : BackendServer.class.getResourceAsStream("/config.properties")) {
                if (in == null) throw new IllegalStateException("config.properties not found");
                props.load(in);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            root = props.getProperty("sys.url.root").trim().replaceAll("/+$", "");
        }
        return root;
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            // A proxied request carries an absolute URI; its path is what routes it.
            String path = ex.getRequestURI().getPath();
            Req r = new Req(null);
            r.body = State.readAll(ex.getRequestBody());
            r.contentType = ex.getRequestHeaders().getFirst("Content-Type");
            parseForm(ex.getRequestURI().getRawQuery(), r.p);
            if (r.contentType == null || r.contentType.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(r.body, StandardCharsets.UTF_8), r.p);
            }
            if (path.startsWith("/upload/")) {
                serveFile(ex, path.substring("/upload/".length()));
            } else if (path.equals("/v3/geocode/geo") && ex instanceof HttpsExchange) {
                send(ex, 200, geocode(r.s("address")), "application/json;charset=UTF-8");
            } else {
                JsonObject reply = dispatch(ex, path, r);
                if (r.setCookie != null) ex.getResponseHeaders().add("Set-Cookie", r.setCookie);
                send(ex, ROUTES.containsKey(path) ? 200 : 404, reply, "application/json;charset=UTF-8");
            }
        } catch (Exception e) {
            e.printStackTrace();
            JsonObject o = new JsonObject();
            o.addProperty("success", false);
            o.addProperty("message", "服务器内部错误");
            send(ex, 500, o, "application/json;charset=UTF-8");
        } finally {
            ex.close();
        }
    }

    private static JsonObject dispatch(HttpExchange ex, String path, Req body) throws Exception {
        JsonObject o = new JsonObject();
        Handler h = ROUTES.get(path);
        if (h == null) {
            o.addProperty("success", false);
            o.addProperty("message", "接口不存在：" + path);
            return o;
        }
        synchronized (BackendServer.class) {
            Req r = new Req(state());
            r.p.putAll(body.p);
            r.body = body.body;
            r.contentType = body.contentType;
            r.session = cookie(ex, "JSESSIONID");
            Integer id = r.session == null ? null : r.st.sessions.get(r.session);
            r.user = id == null ? null : r.st.user(id);
            if (r.user == null && (path.startsWith("/mbr/") || path.startsWith("/userEquipment/")
                    || path.startsWith("/comm/upload/"))) {
                o.addProperty("success", false);
                o.addProperty("code", 401);
                o.addProperty("message", "登录已失效，请重新登录");
                return o;
            }
            try {
                Object data = h.handle(r);
                o.addProperty("success", true);
                o.addProperty("message", r.message);
                if (data != null) o.add("data", State.OUT.toJsonTree(data));
                if (r.top != null) r.top.entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
            } catch (Fail f) {
                o.addProperty("success", false);
                o.addProperty("message", f.getMessage());
            }
            body.setCookie = r.setCookie;
            return o;
        }
    }

    private static String cookie(HttpExchange ex, String name) {
        List<String> headers = ex.getRequestHeaders().get("Cookie");
        if (headers == null) return null;
        for (String header : headers) {
            for (String part : header.split(";")) {
                String[] kv = part.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(name)) return kv[1];
            }
        }
        return null;
    }

    private static void parseForm(String text, Map<String, String> into) throws IOException {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            String[] kv = pair.split("=", 2);
            into.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
    }

    private static void send(HttpExchange ex, int status, Object body, String type) throws IOException {
        byte[] bytes = body instanceof byte[] ? (byte[]) body : body.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head ? -1 : bytes.length == 0 ? -1 : bytes.length);
        if (!head && bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    // ---- AMap geocoder: positions from the gazetteer ----

    static JsonObject geocode(String address) {
        // Only address is read; the key, city and output parameters the AMap web service takes are
        // ignored. A missing key still gets status 1, and the reply is always JSON.
        double[] latLng = address.isEmpty() ? null : Gazetteer.find(address);
        JsonObject o = new JsonObject();
        o.addProperty("status", "1");
        o.addProperty("info", "OK");
        o.addProperty("count", latLng == null ? "0" : "1");
        JsonArray list = new JsonArray();
        if (latLng != null) {
            JsonObject g = new JsonObject();
            // The query comes back unchanged as formatted_address, and none of the province, city,
            // adcode or level fields that AMap fills in are set.
            g.addProperty("formatted_address", address);
            g.addProperty("location", latLng[1] + "," + latLng[0]);
            list.add(g);
        }
        o.add("geocodes", list);
        return o;
    }

    // ---- uploads and static files ----

    private static Object upload(Req r) throws IOException {
        if (r.contentType == null || !r.contentType.contains("boundary=")) throw new Fail("请选择要上传的文件");
        Map<String, Object[]> parts = multipart(r.body, r.contentType);
        Object[] file = parts.get("file");
        if (file == null || file[0] == null) {
            for (Object[] part : parts.values()) {
                if (part[0] != null) file = part;
            }
        }
        if (file == null || file[0] == null) throw new Fail("请选择要上传的文件");
        String original = (String) file[0];
        String suffix = parts.containsKey("suffix") ? new String((byte[]) parts.get("suffix")[1], StandardCharsets.UTF_8).trim() : "";
        if (suffix.isEmpty() && original.contains(".")) suffix = original;
        suffix = suffix.contains(".") ? suffix.substring(suffix.lastIndexOf('.')) : suffix.isEmpty() ? "" : "." + suffix;
        String pathName = "files/";
        String fileName = System.currentTimeMillis() + "_" + r.st.nextId++ + suffix;
        byte[] bytes = (byte[]) file[1];
        r.st.uploads.put(pathName + fileName, bytes);
        synchronized (BackendServer.class) {
            if (uploadDir == null) uploadDir = Files.createTempDirectory("qz-upload");
        }
        Path target = uploadDir.resolve(pathName + fileName);
        Files.createDirectories(target.getParent());
        Files.write(target, bytes);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("originalName", original);
        info.put("fileName", fileName);
        info.put("pathName", pathName);
        info.put("fileType", suffix.isEmpty() ? "" : suffix.substring(1));
        info.put("url", pathName + fileName);
        info.put("realPath", root() + "/upload/" + pathName + fileName);
        info.put("createUserName", r.user.mbrRealName);
        info.put("createDate", State.now());
        r.message = "上传成功";
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("attachmentInfo", info);
        return data;
    }

    /** Parts by name: {file name or null, bytes}. */
    private static Map<String, Object[]> multipart(byte[] body, String contentType) {
        String boundary = contentType.substring(contentType.indexOf("boundary=") + 9).split(";")[0].replace("\"", "");
        String all = new String(body, StandardCharsets.ISO_8859_1); // one char per byte
        String delimiter = "--" + boundary;
        Map<String, Object[]> parts = new HashMap<>();
        int at = all.indexOf(delimiter);
        while (at >= 0) {
            int start = at + delimiter.length();
            if (all.startsWith("--", start)) break;
            int next = all.indexOf(delimiter, start);
            if (next < 0) break;
            String part = all.substring(start, next);
            int split = part.indexOf("\r\n\r\n");
            if (split >= 0) {
                String headers = new String(part.substring(0, split).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                String content = part.substring(split + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
                String name = attribute(headers, "name");
                if (name != null) {
                    parts.put(name, new Object[]{attribute(headers, "filename"), content.getBytes(StandardCharsets.ISO_8859_1)});
                }
            }
            at = next;
        }
        return parts;
    }

    private static String attribute(String headers, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static void serveFile(HttpExchange ex, String path) throws IOException {
        byte[] bytes = null;
        if (!path.contains("..") && !path.isEmpty() && !path.endsWith("/")) {
            synchronized (BackendServer.class) {
                bytes = state().uploads.get(path);
            }
            InputStream in = bytes == null ? BackendServer.class.getResourceAsStream("/upload/" + path) : null;
            Path file = Paths.get("stubs/server/upload", path);
            if (in != null) {
                bytes = State.readAll(in);
            } else if (bytes == null && Files.isRegularFile(file)) {
                bytes = Files.readAllBytes(file);
            }
        }
        if (bytes == null) {
            send(ex, 404, "not found", "text/plain;charset=UTF-8");
            return;
        }
        String ext = path.substring(path.lastIndexOf('.') + 1).toLowerCase();
        String type = ext.equals("png") ? "image/png" : ext.equals("jpg") || ext.equals("jpeg") ? "image/jpeg"
                : ext.equals("apk") ? "application/vnd.android.package-archive" : ext.equals("mp4") ? "video/mp4"
                : "application/octet-stream";
        send(ex, 200, bytes, type);
    }

    // ---- reply helpers shared by the handlers ----

    /** A JSON object from key/value pairs. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] != null) o.add((String) kv[i], State.OUT.toJsonTree(kv[i + 1]));
        }
        return o;
    }

    /** One page of items by the parameters page (from 1) and rows (default 10): {rows, total}. */
    static JsonObject page(Req r, List<?> items) {
        int page = Math.max(1, r.i("page"));
        int rows = r.i("rows") > 0 ? r.i("rows") : 10;
        int from = Math.min(items.size(), (page - 1) * rows);
        return obj("rows", new ArrayList<>(items.subList(from, Math.min(items.size(), from + rows))), "total", items.size());
    }
}
