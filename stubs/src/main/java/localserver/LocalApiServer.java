package localserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the app's API servers (not to be had): one small local HTTP server for the endpoints
 * the start calls. The app reaches it through com.fennovo.common.ApiHosts, which sends
 * "https://HOST/path" to "SERVER/HOST/path"; the server named in the system property
 * {@value #PROPERTY} (default http://127.0.0.1:8470/) is the one this class listens on.
 * <p>
 * It keeps what it is sent: every request with its parameters (the common parameters included),
 * the guests it activated, the notices and config items published to it.
 * <ul>
 * <li>{@code account/activate/}: activates a guest, answers its new guest_id.</li>
 * <li>{@code noticebar/KEY/VERSION/}: GET answers the notice last published for KEY (empty when none),
 * POST publishes the request body as that notice.</li>
 * <li>{@code gain/global/cfg/KEY/VERSION/}: the config items changed after the client's sync_tms.</li>
 * <li>{@code news/get/tms/}: the server's time.</li>
 * </ul>
 * Other paths answer 404, so the app takes its failure path.
 */
public final class LocalApiServer {

    public static final String PROPERTY = "shark.api.server";

    private final Gson gson = new Gson();
    private final List<Map<String, String>> requests = new CopyOnWriteArrayList<>();
    private final Map<String, Map<String, String>> guests = new ConcurrentHashMap<>();
    private final Map<String, String> notices = new ConcurrentHashMap<>();
    private final List<Map<String, Object>> configItems = new CopyOnWriteArrayList<>();
    private final AtomicInteger nextGuest = new AtomicInteger(1);
    private HttpServer server;

    /** Starts listening on the port of the server the app is pointed at. */
    public LocalApiServer start() throws IOException {
        String url = System.getProperty(PROPERTY, "http://127.0.0.1:8470/");
        URI uri = URI.create(url);
        server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** Every request received, oldest first: "method", "host", "path" and its query and form parameters. */
    public List<Map<String, String>> requests() {
        return Collections.unmodifiableList(requests);
    }

    /** The guests activated: guest_id to the parameters of the activating request. */
    public Map<String, Map<String, String>> guests() {
        return Collections.unmodifiableMap(guests);
    }

    /** Publishes a config item; clients get it at their next sync. */
    public void publishConfig(int id, String vs, String ds) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("sync_tms", System.currentTimeMillis());
        item.put("id", id);
        item.put("vs", vs);
        item.put("ds", ds);
        configItems.add(item);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body = read(exchange.getRequestBody());
        String[] parts = exchange.getRequestURI().getPath().replaceFirst("^/", "").split("/", 2);
        String host = parts[0];
        String path = parts.length > 1 ? parts[1] : "";
        Map<String, String> params = new LinkedHashMap<>();
        params.put("method", exchange.getRequestMethod());
        params.put("host", host);
        params.put("path", path);
        parse(exchange.getRequestURI().getRawQuery(), params);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parse(body, params);
        }
        requests.add(params);

        String[] segments = path.split("/");
        if (path.startsWith("account/activate/")) {
            String guestId = "g" + nextGuest.getAndIncrement();
            guests.put(guestId, params);
            reply(exchange, 200, ok(Collections.singletonMap("guest_id", guestId)));
        } else if (path.startsWith("noticebar/") && segments.length >= 2) {
            if ("POST".equals(exchange.getRequestMethod())) {
                notices.put(segments[1], body);
                reply(exchange, 200, ok(null));
            } else {
                reply(exchange, 200, notices.getOrDefault(segments[1], ""));
            }
        } else if (path.startsWith("gain/global/cfg/")) {
            long since = parseLong(params.get("sync_tms"));
            List<Map<String, Object>> changed = new ArrayList<>();
            long latest = since;
            for (Map<String, Object> item : configItems) {
                long tms = (Long) item.get("sync_tms");
                if (tms > since) {
                    changed.add(item);
                    latest = Math.max(latest, tms);
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("sync_tms", String.valueOf(latest));
            data.put("sync_data", changed);
            reply(exchange, 200, ok(data));
        } else if (path.startsWith("news/get/tms/")) {
            reply(exchange, 200, ok(Collections.singletonMap("tms", System.currentTimeMillis())));
        } else {
            Map<String, Object> error = new LinkedHashMap<>();
            error.put("code", 404);
            error.put("msg", "not found: " + path);
            reply(exchange, 404, gson.toJson(error));
        }
    }

    private String ok(Object data) {
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("code", 0);
        response.put("msg", "ok");
        response.put("data", data);
        return gson.toJson(response);
    }

    private static long parseLong(String value) {
        try {
            return value == null ? 0 : Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static void parse(String encoded, Map<String, String> into) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }

    private static void reply(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Runs the server alone until the process is stopped. */
    public static void main(String[] args) throws IOException {
        new LocalApiServer().start();
    }
}
