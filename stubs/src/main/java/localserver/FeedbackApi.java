package localserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the feedback server: each client's messages are kept (by its client_uuid) and answered back.
 * <ul>
 * <li>{@code suggestion/send/}: keeps the message (content, the time it came, role 0 for the user); no automatic
 * reply. An empty content is refused.</li>
 * <li>{@code suggestion/get/}: the latest page of the client's messages, oldest first, or with {@code sid} (a time in
 * ms) the page before it; {@code is_more} tells whether older ones are left.</li>
 * <li>{@code suggestion/auto_reply/}: no automatic reply.</li>
 * </ul>
 */
final class FeedbackApi implements Api {

    static final int PAGE = 20;

    @Override
    public String answer(ApiRequest request, Store store) {
        if (request.is("suggestion/send/")) {
            String content = request.param("content");
            if (content == null || content.trim().isEmpty()) {
                return store.error(1, "内容不能为空");
            }
            Map<String, Object> message = new LinkedHashMap<>();
            message.put("content", content);
            message.put("date", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date()));
            message.put("role", 0);
            message.put("tms", System.currentTimeMillis());
            List<Map<String, Object>> messages = messages(request, store);
            synchronized (messages) {
                messages.add(message);
            }
            return store.ok(null);
        } else if (request.is("suggestion/get/")) {
            List<Map<String, Object>> messages = messages(request, store);
            long before = ConfigApi.parseLong(request.param("sid"));
            List<Map<String, Object>> page = new ArrayList<>();
            synchronized (messages) {
                for (Map<String, Object> message : messages) {
                    if (before == 0 || (Long) message.get("tms") < before) page.add(message);
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("is_more", page.size() > PAGE ? 1 : 0);
            data.put("list", page.subList(Math.max(0, page.size() - PAGE), page.size()));
            return store.ok(data);
        } else if (request.is("suggestion/auto_reply/")) {
            return store.ok(null);
        }
        return null;
    }

    private static List<Map<String, Object>> messages(ApiRequest request, Store store) {
        String client = request.param("client_uuid");
        return store.data(client == null ? request.user() : client, "feedback", ArrayList::new);
    }
}
