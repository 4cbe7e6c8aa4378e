package localserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A request the local server received: the production host the app named, the path on that host (without its
 * leading "/"), the query, form and multipart text parameters, the files of a multipart body, and the raw body.
 */
public final class ApiRequest {

    public final String method;
    public final String host;
    public final String path;
    public final Map<String, String> params = new LinkedHashMap<>();
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    public final Map<String, String> headers = new LinkedHashMap<>();
    public final byte[] body;

    ApiRequest(String method, String host, String path, String query, Map<String, String> headers, byte[] body) {
        this.method = method;
        this.host = host;
        this.path = path.replaceFirst("^/+", "");
        this.headers.putAll(headers);
        this.body = body;
        parse(query, params);
        String type = header("Content-Type");
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parse(text(), params);
        } else if (type.startsWith("multipart/")) {
            parseMultipart(type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1"));
        }
    }

    /** The parameter, or "" when it was not sent. */
    public String param(String name) {
        String value = params.get(name);
        return value == null ? "" : value;
    }

    /** The header (names compared without case), or "". */
    public String header(String name) {
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            if (entry.getKey().equalsIgnoreCase(name)) {
                return entry.getValue();
            }
        }
        return "";
    }

    /** The path's segments. */
    public String[] segments() {
        return path.split("/");
    }

    public boolean is(String pathPrefix) {
        return path.startsWith(pathPrefix);
    }

    public String text() {
        return new String(body, StandardCharsets.UTF_8);
    }

    /** The body read as JSON (a request sent with @Body). */
    public JsonElement json() {
        return JsonParser.parseString(text().isEmpty() ? "{}" : text());
    }

    /**
     * The user the request is made for: the signed-in user's token (their uid, sent in the "token" header), else
     * the uid parameter, else the guest id; "" when none.
     */
    public String user() {
        for (String value : new String[] {header("token"), param("uid"), param("guest_id")}) {
            if (!value.isEmpty() && !"0".equals(value)) {
                return value;
            }
        }
        return "";
    }

    private void parseMultipart(String boundary) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String content = part.substring(split + 4).replaceFirst("\r\n$", "");
            String name = head.replaceFirst("(?s).*name=\"([^\"]*)\".*", "$1");
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (head.contains("filename=")) {
                files.put(name, bytes);
            } else {
                params.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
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
}
