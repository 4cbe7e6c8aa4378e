package localserver;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the app's ad server (AdService, {@code at/}), from the content files {@code ad_videos.json}: the
 * reward video slots, and {@code vip_actives.json}: the VIP campaigns.
 * <ul>
 * <li>{@code at/cfg/info/}: the VIP campaigns' config, each campaign's under its active id.</li>
 * <li>{@code at/infos/video/}: the reward video slot (pid) for the kind of video asked (video_type: 1 the points
 * videos, 2 trial VIP), status 1; status 0 for a kind with no slot.</li>
 * </ul>
 */
final class AdApi implements Api {

    @Override
    public String answer(ApiRequest request, Store store) {
        if (request.is("at/cfg/info/")) {
            return store.ok(store.content("vip_actives"));
        }
        if (!request.is("at/infos/video/")) {
            return null;
        }
        String user = request.user();
        if (user.isEmpty() || store.account(user) == null) {
            return store.error(401, "请先登录");
        }
        JsonObject slots = store.content("ad_videos").getAsJsonObject();
        String type = request.param("video_type");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("pid", slots.has(type) ? slots.get(type).getAsString() : "");
        data.put("status", slots.has(type) ? 1 : 0);
        return store.ok(data);
    }
}
