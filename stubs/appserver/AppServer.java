package appserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the app server (the hosts app-server.example, api.example, chat-app.example,
 * service.example and the address 203.0.113.2 in the code): an HTTP server on loopback whose
 * state is seeded from stubs/appserver/seed.json and which computes every answer from that state
 * and the request. Answers are the envelope {"code": 200, "message": "", "data": ...}; a refusal
 * carries its own code and message. The caller is known by the "token" header that sign-in gave.
 * Each area registers its paths in its own class (see UserEndpoints), listed in the constructor.
 * The web pages that the app opens are plain HTML (WebPages).
 */
public class AppServer {

    /** Computes the data of one answer, or throws a Refusal. */
    public interface Endpoint {
        Object answer(Request request);
    }

    /** A refused request: the answer carries this code and message. */
    public static class Refusal extends RuntimeException {
        final int code;

        public Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request: its form, query and multipart parameters, its files and the signed-in caller. */
    public class Request {
        final Map<String, String> params;
        final Map<String, byte[]> files;
        final String token;

        Request(Map<String, String> params, Map<String, byte[]> files, String token) {
            this.params = params;
            this.files = files;
            this.token = token;
        }

        public String param(String name) {
            return params.get(name);
        }

        /** The content of the multipart file part of this name, or null. */
        public byte[] file(String name) {
            return files.get(name);
        }

        /** The caller's user record; refused when the request carries no valid token. */
        public JsonObject me() {
            String userId = token == null ? null : sessions.get(token);
            if (userId == null) {
                throw new Refusal(401, "请先登录");
            }
            return find("users", "userid", userId);
        }
    }

    private final Gson gson = new Gson();
    private final Map<String, Endpoint> routes = new HashMap<>();
    /** token -> userid of the signed-in sessions. */
    final Map<String, String> sessions = new HashMap<>();
    /** The tables, each a JSON array of records, as read from the seed file. */
    final JsonObject db;
    private final HttpServer http;

    public AppServer(int port) throws IOException {
        try (Reader seed = Files.newBufferedReader(Paths.get("stubs/appserver/seed.json"), StandardCharsets.UTF_8)) {
            db = JsonParser.parseReader(seed).getAsJsonObject();
        }
        UserEndpoints.register(this);
        SettingEndpoints.register(this);
        CallEndpoints.register(this);
        SupeiEndpoints.register(this);
        VideoEndpoints.register(this);
        AuthEndpoints.register(this);
        SayHelloEndpoints.register(this);
        VipEndpoints.register(this);
        ReportEndpoints.register(this);
        MineEndpoints.register(this);
        HomeEndpoints.register(this);
        GiftEndpoints.register(this);
        BlogEndpoints.register(this);
        PostEndpoints.register(this);
        DynamicEndpoints.register(this);
        LiveRooms.register(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        WebPages.register(this);
        FileEndpoints.register(this);
        http.start();
    }

    /** Starts a server on the port (0: a free one). */
    public static AppServer start(int port) {
        try {
            return new AppServer(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Answers the path with the endpoint; returns the one it replaces, if any. */
    public Endpoint route(String path, Endpoint endpoint) {
        return routes.put(path, endpoint);
    }

    /**
     * Answers the GET requests under the prefix with the bytes that page gives for the request
     * (404 for none), of the content type when one is given.
     */
    public void serve(String prefix, String type, Function<HttpExchange, byte[]> page) {
        http.createContext(prefix, exchange -> {
            byte[] out;
            synchronized (this) {
                out = page.apply(exchange);
            }
            if (type != null) {
                exchange.getResponseHeaders().set("Content-Type", type);
            }
            exchange.sendResponseHeaders(out == null ? 404 : 200, out == null ? -1 : out.length);
            if (out != null) {
                try (OutputStream os = exchange.getResponseBody()) {
                    os.write(out);
                }
            }
            exchange.close();
        });
    }

    public JsonArray table(String name) {
        return db.getAsJsonArray(name);
    }

    /** The first record of the table whose field has the value, or null. */
    public JsonObject find(String table, String field, String value) {
        for (JsonElement row : table(table)) {
            JsonElement fieldValue = row.getAsJsonObject().get(field);
            if (fieldValue != null && fieldValue.getAsString().equals(value)) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = exchange.getRequestBody().readAllBytes();
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parse(new String(body, StandardCharsets.UTF_8), params);
        }
        Map<String, byte[]> files = new HashMap<>();
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), params, files);
        }
        Endpoint endpoint = routes.get(exchange.getRequestURI().getPath());
        JsonObject answer = new JsonObject();
        if (endpoint == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        try {
            Object data = endpoint.answer(new Request(params, files, exchange.getRequestHeaders().getFirst("token")));
            answer.addProperty("code", 200);
            answer.addProperty("message", "");
            answer.add("data", data == null ? new JsonObject() : gson.toJsonTree(data));
        } catch (Refusal refusal) {
            answer.addProperty("code", refusal.code);
            answer.addProperty("message", refusal.getMessage());
        }
        byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static void parse(String encoded, Map<String, String> into) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** Text parts go to the parameters, parts with a file name to the files (and the name to the parameters). */
    private static void parseMultipart(byte[] body, String boundary, Map<String, String> params, Map<String, byte[]> files) {
        // ISO-8859-1 keeps every byte as one char, so file contents pass through unchanged.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(Pattern.quote("--" + boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            if (headerEnd < 0 || !name.find()) {
                continue;
            }
            byte[] content = part.substring(headerEnd + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, headerEnd));
            if (file.find()) {
                files.put(name.group(1), content);
                params.put(name.group(1), file.group(1));
            } else {
                params.put(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
        }
    }
}
