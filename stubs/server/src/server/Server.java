package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's backend, which can't be had: a plain HTTP server on loopback with its
 * state in memory, seeded from data.json. NetworkUtils posts each method's form to
 * /api/&lt;method&gt;; the area handlers (StartHandler, …) register what they answer. Pages and
 * media that the data names are served from /htmlfive and /media.
 */
public class Server {
    /**
     * The app's service_host_address port; BACKEND_PORT moves both (see scripts/android-resources.sh).
     */
    public static final int PORT = System.getenv("BACKEND_PORT") == null ? 18080 : Integer.parseInt(System.getenv("BACKEND_PORT"));
    /** This server's address, on which the replies' media paths go out whole. */
    public static final String HOST = "http://127.0.0.1:" + PORT;
    private static Server running;
    private int busy;
    private long lastAnswer;

    /**
     * The logged-in user of a request: the account whose token is the form's "c", or null.
     */
    JSONObject userOf(Map<String, String> form) {
        String c = form.get("c");
        if (c == null || c.isEmpty()) {
            return null;
        }
        for (Object user : data.getJSONArray("users")) {
            if (c.equals(((JSONObject) user).getString("token"))) {
                return (JSONObject) user;
            }
        }
        return null;
    }

    /**
     * A user as others may see it: without the password and the token; an account it has not
     * bound (mobile, WeChat, QQ) is empty.
     */
    static JSONObject publicUser(JSONObject user) {
        JSONObject shown = new JSONObject(new HashMap<>(user));
        shown.remove("password");
        shown.remove("token");
        for (String key : new String[]{"mobile", "wechatAuthorize", "qqAuthorize"}) {
            shown.putIfAbsent(key, "");
        }
        return shown;
    }

    /**
     * One endpoint: the request's form in, a reply (Reply.ok / Reply.fail) out.
     */
    public interface Endpoint {
        String handle(Map<String, String> form) throws Exception;
    }

    final JSONObject data;
    private AccountHandler accounts;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    /** H5 pages by path: the query in, the page's HTML (or null, not found) out. */
    private final Map<String, Endpoint> pages = new HashMap<>();
    private HttpServer http;

    private Server() {
        data = JSON.parseObject(read("data.json"));
        StartHandler.register(this);
        accounts = AccountHandler.register(this);
        UploadHandler.register(this);
        HomeHandler.register(this);
        MessageHandler.register(this);
        SearchHandler.register(this);
        VideoHandler.register(this);
        MineHandler.register(this);
        FoundHandler.register(this);
        MusicHandler.register(this);
        CourseHandler.register(this);
        LiveHandler.register(this);
        CircleHandler.register(this);
        SquareHandler.register(this);
        ClipHandler.register(this);
        PartnerHandler.register(this);
    }

    /**
     * Starts the server once; a server that already listens on the port (started by another
     * class loader of the same JVM) is used as it is.
     */
    public static synchronized void start() throws IOException {
        if (running != null) {
            return;
        }
        Server server = new Server();
        try {
            server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        } catch (BindException e) {
            running = server;
            return;
        }
        server.http.createContext("/", server::serve);
        server.http.start();
        running = server;
    }

    /**
     * Waits (up to 5 s) until no request has been in progress for 200 ms: a test's requests that
     * were still on their way when it ended are answered before the next test starts.
     */
    public static void awaitQuiet() throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            synchronized (running) {
                if (running.busy == 0 && System.currentTimeMillis() - running.lastAnswer > 200) {
                    return;
                }
            }
            Thread.sleep(20);
        }
    }

    /** Now, as the app's lists show a time (yyyy-MM-dd HH:mm). */
    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    /**
     * One page of a list: size rows from row from (from the start when from is before it), fewer
     * or none past the end.
     */
    static JSONArray slice(List<?> all, int from, int size) {
        int start = Math.max(0, Math.min(from, all.size()));
        return new JSONArray(new ArrayList<Object>(all.subList(start, Math.min(start + size, all.size()))));
    }

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("backend on http://127.0.0.1:" + PORT);
    }

    /**
     * The SMS code last sent to the phone, as the console shows it.
     */
    public static String smsCode(String tel) {
        return running.accounts.codeOf(tel);
    }

    /**
     * The endpoint registered so far under the method, for one that shares it.
     */
    Endpoint endpoint(String method) {
        return endpoints.get(method);
    }

    void on(String method, Endpoint endpoint) {
        endpoints.put(method, endpoint);
    }

    void page(String path, Endpoint page) {
        pages.put(path, page);
    }

    static byte[] bytes(String name) {
        try (InputStream in = Server.class.getResourceAsStream("/server/" + name)) {
            if (in == null) {
                return null;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }

    static String read(String name) {
        return new String(bytes(name), StandardCharsets.UTF_8);
    }

    private void serve(HttpExchange exchange) throws IOException {
        // the IM stand-in's polling (every 200 ms while a user is logged in) doesn't keep the server busy
        if (exchange.getRequestURI().getPath().endsWith("/imFetch")) {
            answer(exchange);
            return;
        }
        synchronized (this) {
            busy++;
        }
        try {
            answer(exchange);
        } finally {
            synchronized (this) {
                busy--;
                lastAnswer = System.currentTimeMillis();
            }
        }
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            String share = PartnerHandler.sharePage(this, path, exchange.getRequestURI().getRawQuery());
            if (share != null) {
                send(exchange, 200, "text/html; charset=utf-8", share.getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (path.startsWith("/api/")) {
                Endpoint endpoint = endpoints.get(path.substring(5));
                String reply = endpoint == null ? Reply.fail("404", "no such method")
                        : endpoint.handle(form(exchange));
                send(exchange, 200, "application/json; charset=utf-8", reply.getBytes(StandardCharsets.UTF_8));
            } else if (pages.containsKey(path)) {
                String page = pages.get(path).handle(decode(exchange.getRequestURI().getRawQuery()));
                send(exchange, page == null ? 404 : 200, "text/html; charset=utf-8",
                        page == null ? new byte[0] : page.getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/htmlfive/single.do")) {
                Map<String, String> query = decode(exchange.getRequestURI().getRawQuery());
                String page = data.getJSONObject("pages").getString(query.get("type"));
                page = page == null ? CourseHandler.sharePage(this, query.get("type")) : page;
                if (page == null) {
                    send(exchange, 404, "text/plain", new byte[0]);
                } else {
                    send(exchange, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
                }
            } else if (path.equals("/htmlfive/sharevideo.do")) {
                String page = VideoHandler.sharePage(this, decode(exchange.getRequestURI().getRawQuery()).get("vid"));
                send(exchange, page == null ? 404 : 200, "text/html; charset=utf-8", page == null ? new byte[0] : page.getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/media/") && bytes(path.substring(1)) != null) {
                send(exchange, 200, "application/octet-stream", bytes(path.substring(1)));
            } else if (path.startsWith("/media/upload/") && UploadHandler.stored(path.substring(14)) != null) {
                send(exchange, 200, "application/octet-stream", UploadHandler.stored(path.substring(14)));
            } else {
                send(exchange, 404, "text/plain", new byte[0]);
            }
        } catch (Exception e) {
            send(exchange, 200, "application/json; charset=utf-8",
                    Reply.fail("500", String.valueOf(e.getMessage())).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        Map<String, String> form = type != null && type.startsWith("multipart/form-data")
                ? UploadHandler.multipart(type, out.toByteArray()) : decode(new String(out.toByteArray(), StandardCharsets.UTF_8));
        // a media address of this server that the app sends back is kept as its path
        form.replaceAll((key, value) -> value.replace(HOST + "/media/", "/media/"));
        return form;
    }

    static Map<String, String> decode(String text) throws IOException {
        Map<String, String> map = new HashMap<>();
        if (text == null || text.isEmpty()) {
            return map;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            map.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return map;
    }
}
