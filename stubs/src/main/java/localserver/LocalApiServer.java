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
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the app's API servers (not to be had): one small local HTTP server that does the work of the
 * endpoints the app's jobs call. com.fennovo.common.ApiHosts points every production host at it: the app keeps
 * the host in its URLs and the JVM's HTTP proxy setting sends them here, so each request names its host (in the
 * request line or the Host header) and keeps its whole path.
 * <p>
 * One class an API interface of the app answers that interface's paths ({@link #apis}); they share one
 * {@link Store} of accounts, users' data and content files. Every request is kept with its parameters (the common
 * parameters included). Paths no API answers get 404, so the app takes its failure path.
 */
public final class LocalApiServer {

    public static final String PROPERTY = "shark.api.server";

    private final Gson gson = new Gson();
    private final Store store = new Store();
    private final List<Map<String, String>> requests = new CopyOnWriteArrayList<>();
    private final List<Api> apis = Arrays.asList(
            new AccountApi(), new ConfigApi(), new MonitorApi(), new RecordApi(), new VipApi(), new ItgApi(),
            new CommunityApi(), new NewsApi(), new LedgerApi(), new FamilyApi(), new CourseApi(), new StarClassApi(),
            new TradeApi(), new AssetsApi(), new InvoiceApi(), new CurrencyApi(), new FeedbackApi(), new SmartApi(),
            new AchievementApi(), new SkinApi(), new YearBillApi(), new StarClassLandingApi(), new TrialVipApi(), new AdApi());
    private HttpServer server;

    /** Starts listening on the port of the server the app is pointed at. */
    public LocalApiServer start() throws IOException {
        String url = System.getProperty(PROPERTY, "http://127.0.0.1:8470/");
        URI uri = URI.create(url);
        server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        server.createContext("/", this::handle);
        server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        server.start();
        return this;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** What the server keeps. */
    public Store store() {
        return store;
    }

    /** Every request answered, oldest first: "method", "host", "path" and its query and form parameters. */
    public List<Map<String, String>> requests() {
        return Collections.unmodifiableList(requests);
    }

    /** The guests activated: guest_id to the parameters of the activating request. */
    public Map<String, Map<String, String>> guests() {
        return Collections.unmodifiableMap(store.guests());
    }

    /** Publishes a config item; clients get it at their next sync. */
    public void publishConfig(int id, String vs, String ds) {
        for (Api api : apis) {
            if (api instanceof ConfigApi) {
                ((ConfigApi) api).publish(id, vs, ds);
            }
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            byte[] body = read(exchange.getRequestBody());
            URI uri = exchange.getRequestURI();
            String host = uri.getHost() != null ? uri.getHost()
                    : String.valueOf(exchange.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
            Map<String, String> headers = new LinkedHashMap<>();
            exchange.getRequestHeaders().forEach((name, values) -> headers.put(name, values.get(0)));
            ApiRequest request = new ApiRequest(exchange.getRequestMethod(), host, uri.getRawPath(), uri.getRawQuery(),
                    headers, body);
            Map<String, String> kept = new LinkedHashMap<>();
            kept.put("method", request.method);
            kept.put("host", request.host);
            kept.put("path", request.path);
            kept.putAll(request.params);

            // A request is listed once its answer is made, so what it changed is in the store when it is seen.
            for (Api api : apis) {
                String answer = api.answer(request, store);
                if (answer != null) {
                    requests.add(kept);
                    reply(exchange, 200, answer);
                    return;
                }
            }
            requests.add(kept);
            Map<String, Object> error = new LinkedHashMap<>();
            error.put("code", 404);
            error.put("msg", "not found: " + host + "/" + request.path);
            reply(exchange, 404, gson.toJson(error));
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply(exchange, 500, gson.toJson(Collections.singletonMap("msg", String.valueOf(e))));
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void reply(HttpExchange exchange, int status, String body) throws IOException {
        // A zip, a PNG, a JPEG or AAC frames (their bytes as ISO-8859-1 characters) go out byte for byte.
        byte[] bytes = body.getBytes(body.startsWith("PK") || body.startsWith("\u0089PNG") || body.startsWith("\u00ff\u00f1")
                || body.startsWith("\u00ff\u00d8\u00ff")
                ? StandardCharsets.ISO_8859_1 : StandardCharsets.UTF_8);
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
