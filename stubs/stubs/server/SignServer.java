// Stand-in for the app's back end (its real server is not available): a small HTTP server on this
// machine's loopback address that does the work of the endpoints the app calls, with its state in
// memory (ServerState). It speaks the app's own protocol: a JSON request body arrives encoded by
// unnamed.CryptoUtil.Encrypt (multipart calls carry it in the "keySign" query parameter), and every
// answer is {"object": CryptoUtil.Encrypt(inner)} where inner is {code, success, message, data},
// code 20000 meaning success.
package stubs.server;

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
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import unnamed.CryptoUtil;

public class SignServer {
    public static final String SUCCESS = "20000";
    /** The port AppConfig uses when no base URL is set. */
    public static final int DEFAULT_PORT = 8686;

    /** Path under which the object store (see object()) keeps uploaded files. */
    public static final String OBJECTS = "oss/";

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    private final ServerState state = new ServerState();
    private final Routes routes = new Routes(state, this::baseUrl);
    private HttpServer http;

    private static SignServer shared;

    /**
     * The one server of this process, started on first use. Call it before the app first reads
     * AppConfig, which takes its base URL from the setting start() makes.
     */
    public static synchronized SignServer shared() {
        if (shared == null) {
            // AppConfig's default port first, so an app that read AppConfig early still finds it
            SignServer server = new SignServer();
            try {
                server.listen(DEFAULT_PORT);
            } catch (IllegalStateException busy) {
                server.listen(0);
            }
            System.setProperty("app.baseUrl", server.baseUrl());
            shared = server;
        }
        return shared;
    }

    /** Starts a server on a free loopback port and points the app at it (AppConfig's setting). */
    public static SignServer start() {
        SignServer server = new SignServer();
        server.listen(0);
        System.setProperty("app.baseUrl", server.baseUrl());
        return server;
    }

    /** java stubs.server.SignServer [port]: serves until the process ends. */
    public static void main(String[] args) {
        SignServer server = new SignServer();
        server.listen(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("server at " + server.baseUrl());
    }

    public void listen(int port) {
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "sign-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    public String baseUrl() {
        String host = InetAddress.getLoopbackAddress().getHostAddress();
        return "http://" + (host.contains(":") ? "[" + host + "]" : host) + ":" + http.getAddress().getPort() + "/";
    }

    public ServerState state() {
        return state;
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
        byte[] raw = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (path.startsWith(OBJECTS)) {
            object(ex, path.substring(OBJECTS.length()), type, raw);
            return;
        }
        Request req = new Request();
        req.path = path;
        req.token = ex.getRequestHeaders().getFirst("token");
        try {
            if (type != null && type.startsWith("multipart/") && type.contains("boundary=")) {
                req.parts = Multipart.parse(raw, type);
                Multipart.Part signPart = req.parts.remove("keySign");
                String sign = signPart != null ? signPart.text() : query.get("keySign");
                req.body = sign == null ? new JsonObject() : decode(sign);
            } else if (raw.length > 0) {
                req.body = decode(new String(raw, StandardCharsets.UTF_8).trim());
            } else {
                JsonObject o = new JsonObject();
                query.forEach(o::addProperty);
                req.body = o;
            }
            Routes.Reply reply = routes.handle(req);
            if (reply.file != null) {
                send(ex, 200, reply.fileType, reply.file);
                return;
            }
            answer(ex, SUCCESS, "成功", reply.data);
        } catch (Refusal r) {
            answer(ex, r.code, r.getMessage(), null);
        } catch (Routes.NotFound nf) {
            send(ex, 404, "text/plain", ("no endpoint " + path).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            answer(ex, "50000", "服务器错误: " + e, null);
        }
    }

    /**
     * The object store the app's picture uploader (unnamed.OssUploader) writes to, standing in for
     * the outside bucket: PUT oss/{bucket}/{key} stores the raw body, GET serves it back; the body
     * is the file itself, not an encoded request.
     */
    private void object(HttpExchange ex, String key, String type, byte[] raw) throws IOException {
        if (key.isEmpty() || key.endsWith("/") || !key.contains("/")) {
            send(ex, 400, "text/plain", "bucket and key required".getBytes(StandardCharsets.UTF_8));
        } else if ("PUT".equals(ex.getRequestMethod()) || "POST".equals(ex.getRequestMethod())) {
            state.putObject(key, type, raw);
            send(ex, 200, "text/plain", new byte[0]);
        } else {
            ServerState.StoredFile f = state.object(key);
            if (f == null) {
                send(ex, 404, "text/plain", ("no object " + key).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, f.contentType, f.bytes);
            }
        }
    }

    /** The request body as CryptoUtil.Decrypt reads it; anything else is refused. */
    private static JsonObject decode(String text) {
        if (text.isEmpty()) {
            return new JsonObject();
        }
        String plain = CryptoUtil.Decrypt(text);
        if (plain == null) {
            throw new Refusal("10001", "参数解密失败");
        }
        JsonElement el = JsonParser.parseString(plain);
        if (!el.isJsonObject()) {
            throw new Refusal("10001", "参数格式错误");
        }
        return el.getAsJsonObject();
    }

    private static void answer(HttpExchange ex, String code, String message, Object data) throws IOException {
        Map<String, Object> inner = new LinkedHashMap<>();
        inner.put("code", Integer.parseInt(code));
        inner.put("success", SUCCESS.equals(code));
        inner.put("message", message);
        inner.put("data", data);
        String object;
        try {
            object = CryptoUtil.Encrypt(GSON.toJson(inner));
        } catch (Exception e) {
            throw new IOException(e);
        }
        JsonObject outer = new JsonObject();
        outer.addProperty("object", object);
        send(ex, 200, "application/json;charset=utf-8", outer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return m;
        }
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    /** One request as the routes see it: the decoded JSON body, the token and any file parts. */
    public static class Request {
        public String path;
        public String token;
        public JsonObject body;
        public Map<String, Multipart.Part> parts = new LinkedHashMap<>();
    }

    static String toJson(Object o) {
        return GSON.toJson(o);
    }
}
