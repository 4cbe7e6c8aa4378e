package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the config server (notice bar, global config items, server time, the discover tab and the more page).
 * <ul>
 * <li>{@code noticebar/KEY/VERSION/}: GET answers the notice last published for KEY (empty when none),
 * POST publishes the request body as that notice.</li>
 * <li>{@code gain/global/cfg/KEY/VERSION/}: the config items changed after the client's sync_tms.</li>
 * <li>{@code news/get/tms/}: the server's time.</li>
 * <li>{@code discover/get/KEY/VERSION/}: the discover tab's groups (content file {@code discover}); an empty list
 * when the client already holds the file's sync_index.</li>
 * <li>{@code discover/get/more/page/KEY/VERSION/}: the more page's groups (content file {@code more_page}).</li>
 * <li>{@code params/}: the online parameters the app reads by key (ConfigParams), content file {@code config_params}.</li>
 * </ul>
 */
final class ConfigApi implements Api {

    private final Map<String, String> notices = new ConcurrentHashMap<>();
    private final List<Map<String, Object>> configItems = new CopyOnWriteArrayList<>();

    void publish(int id, String vs, String ds) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("sync_tms", System.currentTimeMillis());
        item.put("id", id);
        item.put("vs", vs);
        item.put("ds", ds);
        configItems.add(item);
    }

    @Override
    public String answer(ApiRequest request, Store store) {
        String[] segments = request.segments();
        if (request.is("noticebar/") && segments.length >= 2) {
            if ("POST".equals(request.method)) {
                notices.put(segments[1], request.text());
                return store.ok(null);
            }
            return notices.getOrDefault(segments[1], "");
        } else if (request.is("gain/global/cfg/")) {
            long since = parseLong(request.param("sync_tms"));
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
            return store.ok(data);
        } else if (request.is("discover/get/more/page/")) {
            return store.ok(store.content("more_page"));
        } else if (request.is("discover/get/")) {
            JsonObject find = store.content("discover").getAsJsonObject().deepCopy();
            if (find.get("sync_index").getAsString().equals(request.param("sync_index"))) {
                find.add("data", new JsonArray());
            }
            find.addProperty("code", 0);
            find.addProperty("msg", "ok");
            return store.json(find);
        } else if (request.is("params/")) {
            return store.json(store.content("config_params"));
        } else if (request.is("news/get/tms/")) {
            return store.ok(Collections.singletonMap("tms", System.currentTimeMillis()));
        }
        return null;
    }

    static long parseLong(String value) {
        try {
            return value == null || value.isEmpty() ? 0 : Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
