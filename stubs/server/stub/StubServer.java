// A small in-memory stand-in for the MyBlog app's backend, for runs and tests.
// It serves every route of the app's retrofit/APIInterface.java, under any base path
// (e.g. http://127.0.0.1:PORT/myblog/api/v3/), from state kept in memory (Backend) and lost on stop.
// Only the JDK's com.sun.net.httpserver and Gson are used.
package stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public final class StubServer {
    /** The path prefix the app's base URL uses; any other prefix works too. */
    public static final String PREFIX = "/myblog/api/v3/";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    enum Auth { NONE, OPTIONAL, REQUIRED }

    interface Handler { Object handle(Req q); }

    record Route(String method, String[] parts, Auth auth, Handler handler) {}

    /** An uploaded file part of a multipart request. */
    record Part(String name, String filename, String type, byte[] data) {}

    /** What a handler returns when it needs a status other than 200 or a non-JSON body. */
    record Reply(int status, String type, byte[] body) {
        static Reply json(int status, Object body) {
            return new Reply(status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(UTF_8));
        }
    }

    /** One request: path parameters, form or multipart fields, files, headers and the caller. */
    static final class Req {
        final Map<String, String> params = new HashMap<>(), fields = new HashMap<>();
        final List<Part> files = new ArrayList<>();
        Headers headers;
        Backend.User me;   // null for a guest
        String base;       // e.g. http://127.0.0.1:8080/myblog/api/v3/

        String param(String name) { return params.getOrDefault(name, ""); }
        String field(String name) { return fields.getOrDefault(name, ""); }
        String header(String name) { return headers.getFirst(name); }
        Part file() { return files.isEmpty() ? null : files.get(0); }
    }

    private final HttpServer http;
    private final Backend backend = new Backend();
    private final List<Route> routes = new ArrayList<>();

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stub backend listening at " + s.baseUrl());
    }

    /** Starts a server on 127.0.0.1 at the given port (0 = any free port). */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    private StubServer(int port) throws IOException {
        defineRoutes();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    public int port() { return http.getAddress().getPort(); }

    /** The base URL to give Retrofit, ending in /. */
    public String baseUrl() { return "http://127.0.0.1:" + port() + PREFIX; }

    public void stop() { http.stop(0); }

    /** Test seeding: marks an account banned or not (no app route can). False if the email is unknown. */
    public boolean setBanned(String email, boolean banned) {
        synchronized (backend) { return backend.setBanned(email, banned); }
    }

    /** Test check: the push tokens an account holds (empty if the email is unknown). */
    public List<String> pushTokens(String email) {
        synchronized (backend) { return backend.pushTokens(email); }
    }

    /** Test check: the report_type codes filed against a post, oldest first. */
    public List<String> reportTypes(String blogId) {
        synchronized (backend) { return backend.reportTypes(blogId); }
    }

    private void defineRoutes() {
        Backend b = backend;
        Auth none = Auth.NONE, opt = Auth.OPTIONAL, req = Auth.REQUIRED;
        // accounts and sessions
        add("POST", "users/register", none, b::register);
        add("POST", "users/login", none, b::login);
        add("POST", "users/direct-login", none, b::directLogin);
        add("POST", "users/google-login", none, b::googleLogin);
        add("POST", "users/forgot", none, b::forgot);
        add("POST", "users/change/password/app", req, b::changePassword);
        // profiles, follows, blocks
        add("GET", "profile/{id}", opt, b::profile);
        add("POST", "profile/update", req, b::updateProfile);
        add("POST", "users/update-user/profile", req, q -> b.setPicture(q, true));
        add("POST", "users/update-user/cover", req, q -> b.setPicture(q, false));
        add("GET", "users/follow/{id}", req, b::follow);
        add("GET", "users/share/{id}", opt, b::shareUser);  // a link needs no account: guests share too
        add("GET", "other/block/check/{id}", req, q -> b.block(q, false));
        add("GET", "other/block/action/{id}", req, q -> b.block(q, true));
        // posts
        add("GET", "posts/home-new/{page}", opt, b::home);
        add("GET", "posts/explore", opt, b::explore);
        add("GET", "posts/explore/recent/{page}", opt, b::recent);
        add("GET", "posts/owned/{page}", req, b::owned);
        add("GET", "posts/user/{uid}/{page}", opt, b::userPosts);
        add("POST", "search", opt, b::search);
        add("GET", "posts/single/{id}", opt, b::single);
        add("GET", "posts/single/{id}/translate/{lan}", opt, b::translate);
        add("GET", "posts/like/{id}", req, b::like);
        add("GET", "posts/bookmark/add/{id}", req, q -> b.bookmark(q, true));
        add("GET", "posts/bookmark/remove/{id}", req, q -> b.bookmark(q, false));
        add("GET", "posts/get/bookmark", req, b::bookmarks);
        add("GET", "posts/share/{id}", opt, b::sharePost);  // guests are offered Share too
        add("GET", "posts/remove/{id}", req, b::removePost);
        add("POST", "posts/add-new", req, b::addPost);
        add("POST", "posts/add-no-image", req, b::addPost);
        add("POST", "posts/update-new", req, b::updatePost);
        add("POST", "posts/update/image-new", req, b::updatePost);
        add("POST", "posts/upload/image", req, b::uploadImage);
        add("POST", "posts/delete/image", req, b::deleteImage);
        add("POST", "report-new", req, b::report);
        // comments
        add("GET", "posts/comment/{id}", opt, b::comments);
        add("POST", "posts/comment", req, b::addComment);
        add("POST", "posts/comment/edit", req, b::editComment);
        add("GET", "posts/comment/remove/{id}", req, b::removeComment);
        add("POST", "report-comment", req, b::reportComment);
        // notifications and the rest
        add("GET", "notifications", req, b::notifications);
        add("GET", "notifications/status", req, b::unread);
        add("GET", "other/ban/check", req, b::banStatus);
        add("POST", "other/feedback", req, b::feedback);  // the app sends other/feedback/
        add("POST", "other/updateToken", req, b::updateToken);
        add("GET", "other/clearNotificationTokens", req, b::clearTokens);
        add("GET", "other/time/{min}", req, b::time);
        add("GET", "images/{id}", none, b::image);
        // longest patterns first, so a short suffix never shadows a longer route
        routes.sort(Comparator.comparingInt((Route r) -> r.parts.length).reversed());
    }

    private void add(String method, String pattern, Auth auth, Handler h) {
        routes.add(new Route(method, pattern.split("/", -1), auth, h));
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply r;
        try {
            r = dispatch(ex);
        } catch (Exception e) {
            r = Reply.json(500, Backend.fail("Server error: " + e));
        }
        ex.getResponseHeaders().set("Content-Type", r.type());
        ex.sendResponseHeaders(r.status(), r.body().length == 0 ? -1 : r.body().length);
        if (r.body().length > 0) {
            try (OutputStream os = ex.getResponseBody()) { os.write(r.body()); }
        }
        ex.close();
    }

    private Reply dispatch(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String[] segs = path.split("/", -1);
        Route route = null;
        Map<String, String> params = null;
        // a trailing slash is tried first as an empty last segment (profile/ = own profile), then dropped
        for (int pass = 0; pass < 2 && route == null; pass++) {
            for (Route r : routes) {
                params = r.method.equals(ex.getRequestMethod()) ? match(r.parts, segs) : null;
                if (params != null) { route = r; break; }
            }
            if (route == null && segs.length > 1 && segs[segs.length - 1].isEmpty()) {
                segs = Arrays.copyOf(segs, segs.length - 1);
            } else if (route == null) {
                break;
            }
        }
        if (route == null) {
            return Reply.json(404, Backend.fail("No such route: " + ex.getRequestMethod() + " " + path));
        }
        Req q = new Req();
        q.params.putAll(params);
        q.headers = ex.getRequestHeaders();
        String host = q.header("Host") != null ? q.header("Host") : "127.0.0.1:" + port();
        q.base = "http://" + host + String.join("/", Arrays.copyOf(segs, segs.length - route.parts.length)) + "/";
        readBody(ex, q);
        synchronized (backend) {
            String auth = q.header("authorization");
            if (route.auth != Auth.NONE && auth != null && !auth.isBlank()) {
                q.me = backend.userForToken(auth);
                if (q.me == null) return Reply.json(401, Backend.fail("Your session has expired, please login again"));
            }
            if (route.auth == Auth.REQUIRED && q.me == null) {
                return Reply.json(401, Backend.fail("Please login first"));
            }
            Object out = route.handler.handle(q);
            return out instanceof Reply r ? r : Reply.json(200, out);
        }
    }

    /** Matches a route pattern against the end of the path; returns its parameters, or null. */
    private static Map<String, String> match(String[] parts, String[] segs) {
        int off = segs.length - parts.length;
        if (off < 1) return null;  // segs[0] is the empty string before the leading slash
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < parts.length; i++) {
            String p = parts[i], s = segs[off + i];
            if (p.startsWith("{")) params.put(p.substring(1, p.length() - 1), s);
            else if (!p.equals(s)) return null;
        }
        return params;
    }

    private static void readBody(HttpExchange ex, Req q) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type == null || body.length == 0) return;
        if (type.startsWith("application/x-www-form-urlencoded")) {
            for (String pair : new String(body, UTF_8).split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
                q.fields.put(URLDecoder.decode(k, UTF_8), URLDecoder.decode(v, UTF_8));
            }
        } else if (type.startsWith("multipart/form-data")) {
            readMultipart(body, attr(type, "boundary"), q);
        }
    }

    /** Splits a multipart/form-data body (as OkHttp writes it) into text fields and file parts. */
    private static void readMultipart(byte[] body, String boundary, Req q) {
        if (boundary == null) return;
        String s = new String(body, ISO_8859_1);  // one char per byte, so file bytes survive
        String delim = "--" + boundary;
        int at = s.indexOf(delim);
        while (at >= 0 && !s.startsWith("--", at + delim.length())) {
            int start = at + delim.length(), next = s.indexOf("\r\n" + delim, start);
            if (next < 0) break;
            String part = s.substring(start, next);
            int split = part.indexOf("\r\n\r\n");
            if (split >= 0) {
                String head = part.substring(0, split);
                byte[] data = part.substring(split + 4).getBytes(ISO_8859_1);
                String name = attr(head, "name"), filename = attr(head, "filename");
                Matcher ct = Pattern.compile("(?im)^content-type:\\s*(\\S[^\\r\\n]*)").matcher(head);
                if (filename != null) {
                    q.files.add(new Part(name, filename, ct.find() ? ct.group(1).trim() : "application/octet-stream", data));
                } else if (name != null) {
                    q.fields.put(name, new String(data, UTF_8));
                }
            }
            at = next + 2;
        }
    }

    /** Reads a header attribute such as name="x", filename="y.jpg" or boundary=z. */
    private static String attr(String header, String key) {
        Matcher m = Pattern.compile("(?i)(?:^|[;\\s])" + key + "=(?:\"([^\"]*)\"|([^;\\s]+))").matcher(header);
        return m.find() ? (m.group(1) != null ? m.group(1) : m.group(2)) : null;
    }
}
