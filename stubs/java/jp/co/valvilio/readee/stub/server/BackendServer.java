// Stand-in for the app's backend (the REST API behind ReadeeApi, its suggest host and genre files): see BackendServer.
package jp.co.valvilio.readee.stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;

import jp.co.valvilio.readee.conf.BackendConf;

/**
 * Stand-in for the app's backend: the REST API behind ReadeeApi (paths under /v2/), the search
 * suggest host (/gsp-ac/...) and the genre files (/booksAllGenre.json ...), all on one HTTP
 * server on 127.0.0.1 with a free port. It keeps what the app sends in memory (Accounts, Library,
 * Social) and answers catalogue questions from catalogue.json (Catalogue).
 *
 * Rules of every /v2/ answer: HTTP 200 with "success": true, or "success": false with type and
 * title; "userId" carries the caller's token. A request without x-user-token gets a new anonymous
 * account from the first handler that needs one; an unknown token gets 401 {"type":"invalidUser"}.
 * Requests are handled one at a time on the server's thread.
 */
public class BackendServer {

    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final Gson GSON = new Gson();

    private static BackendServer instance;

    final String baseUrl;
    final Accounts accounts;
    final Catalogue catalogue;
    final Library library;
    final Social social;
    private final HttpServer http;
    private final Map<String, Handler> routes = new HashMap<>();

    interface Handler {
        JsonObject handle(Req r);
    }

    /**
     * Starts the server once per JVM, points the app at it (system property of BackendConf) and
     * returns its base URL, e.g. "http://127.0.0.1:41234/".
     */
    public static synchronized String start() throws IOException {
        if (instance == null) {
            instance = new BackendServer();
            instance.http.start();
        }
        System.setProperty(BackendConf.PROPERTY, instance.baseUrl);
        return instance.baseUrl;
    }

    /**
     * Sets the books (catalogue ids or codes) the ID-SDK account has bought, as its purchase
     * history holds them (see Library); an account nobody set has bought nothing. The server must
     * be started.
     */
    public static synchronized void setPurchases(String idSdkAccount, String... books) {
        instance.library.setPurchases(idSdkAccount, books);
    }

    public static void main(String[] args) throws IOException {
        System.out.println("Backend stand-in listening at " + start());
    }

    private BackendServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        accounts = new Accounts(this);
        catalogue = new Catalogue(this);
        library = new Library(this);
        social = new Social(this);
        accounts.routes();
        catalogue.routes();
        library.routes();
        social.routes();
        http.createContext("/", this::serve);
    }

    void on(String method, String path, Handler handler) {
        routes.put(method + " " + path, handler);
    }

    static String now() {
        // The app stamps its times in Tokyo wall-clock time, and the server compares with them.
        return LocalDateTime.now(java.time.ZoneId.of("Asia/Tokyo")).format(DATE_TIME);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (path.startsWith("/v2/")) {
                api(ex, path.substring(4));
            } else if (path.startsWith("/gsp-ac/")) {
                send(ex, 200, catalogue.suggest(query(ex)));
            } else if (path.startsWith("/covers/") && path.endsWith(".png")) {
                send(ex, 200, "image/png", catalogue.cover(path.substring(8, path.length() - 4)));
            } else if (path.startsWith("/notices/")) {
                send(ex, 200, "text/html; charset=utf-8", accounts.noticePage(path.substring(9)));
            } else {
                byte[] genres = read("genres" + path);
                if (genres == null) {
                    send(ex, 404, error("notFound", path));
                } else {
                    send(ex, 200, "application/json; charset=utf-8", genres);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, error("systemError", String.valueOf(e)));
        }
    }

    private void api(HttpExchange ex, String path) throws IOException {
        Req r = new Req(this, ex, path, query(ex), body(ex));
        Handler handler = routes.get(r.method + " " + path);
        if (handler == null) {
            handler = catalogue.bookRoute(r);
        }
        if (handler == null) {
            send(ex, 404, error("notFound", path));
            return;
        }
        try {
            if (!r.header("x-user-token").isEmpty()) {
                r.user();
            }
            JsonObject res = handler.handle(r);
            if (!res.has("success")) {
                res.addProperty("success", true);
            }
            if (!res.has("userId") && r.user != null) {
                res.addProperty("userId", r.user.token);
            }
            send(ex, 200, res);
        } catch (ApiError e) {
            send(ex, e.status, error(e.type, e.getMessage()));
        }
    }

    static JsonObject error(String type, String title) {
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.addProperty("type", type);
        o.addProperty("title", title);
        return o;
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                q.put(decode(k), decode(v));
            }
        }
        return q;
    }

    /**
     * OkHttp writes a space as %20 and "+" as %2B, so a bare "+" is a plus sign.
     */
    private static String decode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    private static JsonObject body(HttpExchange ex) throws IOException {
        byte[] bytes = ex.getRequestBody().readAllBytes();
        if (bytes.length == 0) {
            return new JsonObject();
        }
        JsonElement e = JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8));
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static void send(HttpExchange ex, int status, JsonObject o) throws IOException {
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * A data file of the stand-in (stubs/resources), or null when there is none.
     */
    static byte[] read(String resource) {
        try (InputStream in = BackendServer.class.getResourceAsStream(resource)) {
            return in == null ? null : in.readAllBytes();
        } catch (IOException e) {
            throw new IllegalStateException(resource, e);
        }
    }

    /**
     * An answer with "success": false; the app reads its type and title.
     */
    static class ApiError extends RuntimeException {
        final int status;
        final String type;

        ApiError(String type, String title) {
            this(200, type, title);
        }

        ApiError(int status, String type, String title) {
            super(title);
            this.status = status;
            this.type = type;
        }
    }

    /**
     * One API request: query parameters, the JSON body and the caller's account.
     */
    static class Req {
        final BackendServer server;
        final String method;
        final String path;
        final Map<String, String> query;
        final JsonObject body;
        private final HttpExchange ex;
        Accounts.User user;

        Req(BackendServer server, HttpExchange ex, String path, Map<String, String> query, JsonObject body) {
            this.server = server;
            this.ex = ex;
            this.method = ex.getRequestMethod();
            this.path = path;
            this.query = query;
            this.body = body;
        }

        String header(String name) {
            String v = ex.getRequestHeaders().getFirst(name);
            return v == null ? "" : v;
        }

        /**
         * A parameter from the JSON body or else the query string; "" when absent.
         */
        String p(String name) {
            JsonElement e = body.get(name);
            if (e != null && !e.isJsonNull()) {
                return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            String v = query.get(name);
            return v == null || "null".equals(v) ? "" : v;
        }

        int pInt(String name, int def) {
            try {
                return Integer.parseInt(p(name));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        Accounts.User user() {
            if (user == null) {
                String token = header("x-user-token");
                if (token.isEmpty()) {
                    user = server.accounts.create("master");
                } else {
                    user = server.accounts.byToken(token);
                    if (user == null) {
                        throw new ApiError(401, "invalidUser", "ユーザーが見つかりません");
                    }
                }
            }
            return user;
        }

        String device() {
            return header("mobileUniqueNo");
        }
    }
}
