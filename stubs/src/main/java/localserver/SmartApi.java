package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the smart assistant server (s.ledger.example smtass/): the day's mood tag and the month's lucky
 * keyword, each drawn for the user from the content file {@code smart_keywords} ("moods", "keywords") the first time
 * they ask for that day or month, then kept for them.
 * <ul>
 * <li>{@code smtass/mood_tag/}: the mood tag of the request's day (tms).</li>
 * <li>{@code smtass/monthly_keyword/}: the keyword of query_date's month (yyyy-MM-dd or yyyy-MM).</li>
 * <li>the pictures the content file names (host img.ledger.example): a plain placeholder, one solid colour.</li>
 * </ul>
 */
final class SmartApi implements Api {

    @Override
    public String answer(ApiRequest request, Store store) {
        if (request.host.equals("img.ledger.example")) {
            return picture(request, store);
        }
        if (request.is("smtass/mood_tag/")) {
            long tms = ConfigApi.parseLong(request.param("tms"));
            String day = String.valueOf((tms > 0 ? tms : System.currentTimeMillis()) / 86_400_000L);
            return draw(request, store, "moods", "mood:" + day);
        } else if (request.is("smtass/monthly_keyword/")) {
            String date = request.param("query_date");
            if (!date.matches("\\d{4}-\\d{1,2}(-.*)?")) {
                return store.error(1, "日期不正确");
            }
            String[] parts = date.split("-");
            return draw(request, store, "keywords", "keyword:" + parts[0] + "-" + Integer.parseInt(parts[1]));
        }
        return null;
    }

    /** A picture that a mood or keyword names, as a PNG (its bytes as ISO-8859-1 characters); null for others. */
    private static String picture(ApiRequest request, Store store) {
        String url = "http://img.ledger.example/" + request.path.replaceFirst("/$", "");
        JsonObject content = store.content("smart_keywords").getAsJsonObject();
        for (String kind : new String[] {"keywords", "moods"}) {
            for (JsonElement item : content.getAsJsonArray(kind)) {
                if (url.equals(item.getAsJsonObject().get("image").getAsString())) {
                    return Api.placeholder(288, 400, kind.equals("keywords") ? 0xF4D9A6 : 0xCFE3F7);
                }
            }
        }
        return null;
    }

    private String draw(ApiRequest request, Store store, String kind, String key) {
        String user = request.user();
        if (user.isEmpty()) {
            return store.error(1, "未登录");
        }
        Map<String, JsonElement> drawn = store.data(user, "smart", ConcurrentHashMap::new);
        JsonElement item = drawn.computeIfAbsent(key, k -> {
            JsonArray all = store.content("smart_keywords").getAsJsonObject().getAsJsonArray(kind);
            return all.get(Math.floorMod((user + k).hashCode(), all.size()));
        });
        return store.ok(item);
    }
}
