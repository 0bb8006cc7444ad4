// Replacement for the app's back ends (the HR server and the CloudShield server, which cannot be
// had): plain JDK HTTP on localhost, with in-memory state seeded from one data file
// (stubs/server/data.json). Each group of paths lives in its own class (LoginPaths, ...) and is
// read from the app's Retrofit interfaces.
// Start it with `new ReplacementServer(port, dataFile).start()`; the app finds it through NetUtils
// (string resource server_url, or the system property hrplus.server).
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public final class ReplacementServer {

    /** The port of the app's default server_url. */
    public static final int DEFAULT_PORT = 8765;
    public static final Path DEFAULT_DATA = Paths.get("stubs", "server", "data.json");

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** One request as a handler sees it. */
    public static final class Call {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final String body;
        /** The body as sent (a multipart upload's bytes). */
        public final byte[] bytes;
        public final HttpExchange exchange;

        Call(HttpExchange exchange, String path, Map<String, String> query, byte[] bytes) {
            this.exchange = exchange;
            this.method = exchange.getRequestMethod();
            this.path = path;
            this.query = query;
            this.bytes = bytes;
            this.body = new String(bytes, StandardCharsets.UTF_8);
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /** The value of one cookie of the Cookie header (the app sends its token as token=...). */
        public String cookie(String name) {
            String header = header("Cookie");
            if (header == null) return null;
            for (String part : header.split(";")) {
                String[] pair = part.trim().split("=", 2);
                if (pair.length == 2 && pair[0].equals(name)) return pair[1];
            }
            return null;
        }

        public JsonObject json() {
            return body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        }
    }

    /** What a handler answers: an HTTP status, a content type and the bytes. */
    public static final class Reply {
        final int httpStatus;
        final String contentType;
        final byte[] bytes;

        Reply(int httpStatus, String contentType, byte[] bytes) {
            this.httpStatus = httpStatus;
            this.contentType = contentType;
            this.bytes = bytes;
        }

        /** Any value as JSON, HTTP 200. */
        public static Reply json(Object value) {
            return new Reply(200, "application/json; charset=UTF-8",
                    GSON.toJson(value).getBytes(StandardCharsets.UTF_8));
        }

        /** The app's envelope {success, status, code, message, data} (NetResult). */
        public static Reply result(int status, String message, Object data) {
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("success", status == 200);
            body.put("status", status);
            body.put("code", status);
            body.put("message", message);
            body.put("data", data);
            return json(body);
        }

        public static Reply ok(Object data) {
            return result(200, "success", data);
        }

        public static Reply bytes(String contentType, byte[] bytes) {
            return new Reply(200, contentType, bytes);
        }
    }

    public interface Handler {
        Reply handle(Call call) throws Exception;
    }

    private final int port;
    private final Path dataFile;
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    /** Handlers of paths that carry a key after a fixed start ("METHOD start" to handler). */
    private final Map<String, Handler> prefixRoutes = new ConcurrentHashMap<>();
    private final java.util.Set<String> openRoutes = ConcurrentHashMap.newKeySet();
    private HttpServer http;
    /** The seed data, read again by reset(). */
    JsonObject data;
    /** The sign-in paths with their sessions (other paths find the caller's user through it). */
    public LoginPaths login;
    /** The check-in paths with the check-ins stored. */
    public MapPaths map;
    /** The files uploaded. */
    FilePaths files;
    /** The face photos (FacePaths.photoOf reads the one a user holds). */
    public FacePaths face;
    /** The mPaaS console: switch configurations and the release on offer. */
    public MpaasPaths mpaas;
    /** The web container's auth codes (WebPaths.redeem gives what a code grants). */
    public WebPaths web;
    /** The mPaaS push and sync channels: devices, bindings, messages sent. */
    public PushPaths push;
    /** The click events the app posted. */
    public StatisticPaths statistic;

    public ReplacementServer(int port, Path dataFile) {
        this.port = port;
        this.dataFile = dataFile;
    }

    public ReplacementServer() {
        this(DEFAULT_PORT, DEFAULT_DATA);
    }

    /** Registers a handler for "METHOD path" (path without the leading slash); calls must be signed. */
    public void route(String method, String path, Handler handler) {
        routes.put(method + " " + path, handler);
    }

    /** Registers a handler for every path of method that starts with prefix and has no handler of its own. */
    public void routePrefix(String method, String prefix, Handler handler) {
        prefixRoutes.put(method + " " + prefix, handler);
    }

    /** A path that is also loaded unsigned (by an image loader or a web page). */
    public void open(String method, String path, Handler handler) {
        route(method, path, handler);
        openRoutes.add(method + " " + path);
    }

    public ReplacementServer start() throws IOException {
        reset();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newCachedThreadPool());
        http.createContext("/", this::serve);
        http.start();
        return this;
    }

    public void stop() {
        if (http != null) http.stop(0);
        http = null;
    }

    /** The root URL the app's NetUtils is pointed at: the host that the setting hrplus.server names (the hosts file points it here). */
    public String url() {
        String setting = System.getProperty("hrplus.server");
        return "http://" + (setting == null ? "127.0.0.1" : java.net.URI.create(setting).getHost()) + ":" + http.getAddress().getPort() + "/";
    }

    /** Drops all state but the sign-ins and seeds it again from the data file. */
    public synchronized void reset() throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8))
                .getAsJsonObject();
        routes.clear();
        prefixRoutes.clear();
        openRoutes.clear();
        LoginPaths earlier = login;
        login = new LoginPaths(this);
        // Sign-ins stay in force: a call still under way from before the reset is not taken for an expired login.
        if (earlier != null) login.sessions.putAll(earlier.sessions);
        login.register();
        new CloudShieldPaths(this).register();
        new HomePaths(this).register();
        new ContactPaths(this).register();
        new MessagePaths(this).register();
        new ChatPaths(this).register();
        new ManagerPaths(this).register();
        new MomentPaths(this).register();
        files = new FilePaths(this);
        files.register();
        map = new MapPaths(this);
        map.register();
        new DomainPaths(this).register();
        new MinePaths(this).register();
        face = new FacePaths(this);
        face.register();
        mpaas = new MpaasPaths(this);
        mpaas.register();
        web = new WebPaths(this);
        web.register();
        push = new PushPaths(this);
        push.register();
        statistic = new StatisticPaths(this);
        statistic.register();
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String rawPath = exchange.getRequestURI().getRawPath();
            byte[] bytes = exchange.getRequestBody().readAllBytes();
            String body = new String(bytes, StandardCharsets.UTF_8);
            String timestamp = exchange.getRequestHeaders().getFirst("timestamp");
            String sign = exchange.getRequestHeaders().getFirst("sign");
            String path = rawPath.startsWith("/") ? rawPath.substring(1) : rawPath;
            String key = exchange.getRequestMethod() + " " + path;
            Handler handler = routes.get(key);
            if (handler == null) {
                for (Map.Entry<String, Handler> prefix : prefixRoutes.entrySet()) {
                    if (key.startsWith(prefix.getKey()) && key.length() > prefix.getKey().length()) handler = prefix.getValue();
                }
            }
            // Every app request is signed by SignInterceptor; only open paths may come unsigned.
            boolean signed = sign != null && timestamp != null
                    && sign.equals(md5(exchange.getRequestMethod() + "\n" + rawPath + "\n" + timestamp + "\n" + body));
            if (handler == null) {
                reply = new Reply(404, "application/json", Reply.result(404, "no such path: " + path, null).bytes);
            } else if (!signed && (sign != null || !openRoutes.contains(key))) {
                reply = new Reply(403, "application/json", Reply.result(403, "bad sign", null).bytes);
            } else {
                reply = handler.handle(new Call(exchange, path, query(exchange.getRequestURI().getRawQuery()), bytes));
            }
        } catch (Exception e) {
            reply = Reply.result(500, String.valueOf(e.getMessage()), null);
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.httpStatus, reply.bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.bytes);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null) return map;
        for (String part : raw.split("&")) {
            String[] pair = part.split("=", 2);
            map.put(URLDecoder.decode(pair[0], StandardCharsets.UTF_8),
                    pair.length > 1 ? URLDecoder.decode(pair[1], StandardCharsets.UTF_8) : "");
        }
        return map;
    }

    static String md5(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    /** `java server.ReplacementServer [port]`: serves until stopped. */
    public static void main(String[] args) throws IOException {
        ReplacementServer server = new ReplacementServer(
                args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT, DEFAULT_DATA).start();
        System.out.println("Replacement server at " + server.url());
    }
}
