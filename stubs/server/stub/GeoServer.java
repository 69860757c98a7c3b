// A small stand-in for the IP geolocation service that NearMeFragment asks through GetGeoService
// (the "myblog.geo.url" setting points the app at it). GET /json answers the caller's country and
// city, looked up by the caller's address in the table it is given; for an address it does not know
// it answers {"status":"fail",...} with HTTP 200, as such services do for private ranges.
package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class GeoServer {
    private final HttpServer http;
    private final Map<String, String[]> places = new ConcurrentHashMap<>();  // address -> {country, city}
    private final AtomicInteger lookups = new AtomicInteger();

    /** Starts a server on 127.0.0.1 at the given port (0 = any free port). */
    public static GeoServer start(int port) throws IOException {
        return new GeoServer(port);
    }

    private GeoServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Where callers from this address are (e.g. "127.0.0.1"). */
    public GeoServer place(String address, String country, String city) {
        places.put(address, new String[] {country, city});
        return this;
    }

    /** The base URL to give Retrofit, ending in /. */
    public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }

    /** How many lookups have been answered. */
    public int lookups() { return lookups.get(); }

    public void stop() { http.stop(0); }

    private void serve(HttpExchange ex) throws IOException {
        String ip = ex.getRemoteAddress().getAddress().getHostAddress();
        int status = 200;
        Map<String, Object> body;
        if (!"GET".equals(ex.getRequestMethod()) || !"/json".equals(ex.getRequestURI().getPath())) {
            status = 404;
            body = Map.of("status", "fail", "message", "invalid query");
        } else {
            lookups.incrementAndGet();
            String[] p = places.get(ip);
            body = p == null ? Map.of("status", "fail", "message", "private range", "query", ip)
                    : Map.of("status", "success", "country", p[0], "city", p[1], "query", ip);
        }
        byte[] out = StubServer.GSON.toJson(body).getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
        ex.close();
    }
}
