package localserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the community server: the message centre's counts and lists.
 * <ul>
 * <li>{@code community/division/notice/}: how many system notices are newer than the client's last_dt.</li>
 * <li>{@code community/notice/list/}: the system notices (msg_type 1, the content file {@code notices.json}),
 * newest first, ten a page from the create_tms cursor.</li>
 * </ul>
 */
final class CommunityApi implements Api {

    private static final int PAGE = 10;

    @Override
    public String answer(ApiRequest request, Store store) {
        if (request.is("community/division/notice/")) {
            String since = request.param("last_dt");
            int newer = 0;
            for (JsonElement notice : store.content("notices").getAsJsonArray()) {
                if (notice.getAsJsonObject().get("create_time").getAsString().compareTo(since) > 0) {
                    newer++;
                }
            }
            Map<String, Object> counts = new LinkedHashMap<>();
            counts.put("n_num", newer);
            counts.put("c_num", 0);
            counts.put("follow_num", 0);
            return store.ok(counts);
        } else if (request.is("community/notice/list/")) {
            String cursor = request.param("create_tms");
            List<JsonObject> page = new ArrayList<>();
            boolean more = false;
            if ("1".equals(request.param("msg_type"))) {
                for (JsonElement element : store.content("notices").getAsJsonArray()) {
                    JsonObject notice = element.getAsJsonObject();
                    if (!cursor.isEmpty() && notice.get("create_time").getAsString().compareTo(cursor) >= 0) {
                        continue;
                    }
                    if (page.size() == PAGE) {
                        more = true;
                        break;
                    }
                    page.add(notice);
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("n_p", more ? 1 : 0);
            data.put("create_tms", page.isEmpty() ? cursor : page.get(page.size() - 1).get("create_time").getAsString());
            data.put("n_list", "1".equals(request.param("msg_type")) ? page : new ArrayList<>());
            data.put("c_list", new ArrayList<>());
            return store.ok(data);
        }
        return null;
    }
}
