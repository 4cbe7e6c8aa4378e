package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Stand-in for the itg server's skin list ({@code intergrate/skin/list/}): the skins the editors publish, kept in
 * the content file {@code localserver/skins.json} (prop_id, prop_desc, img, img_new, skin_color, prop_score,
 * detail), answered in the order they stand there. A skin is a product of the points centre: {@link ItgApi}
 * exchanges it by its prop_id like its other products, and the list answers it owned (status 1) for a user who
 * has exchanged it.
 */
final class SkinApi implements Api {

    @Override
    public String answer(ApiRequest request, Store store) {
        if (request.is("intergrate/skin/list/")) {
            String user = request.user();
            JsonArray skins = new JsonArray();
            for (JsonElement element : store.content("skins").getAsJsonArray()) {
                JsonObject skin = element.getAsJsonObject();
                skin.addProperty("status", !user.isEmpty() && owned(store, user, skin.get("prop_id").getAsInt()) ? 1 : 0);
                skins.add(skin);
            }
            return store.ok(skins);
        }
        return null;
    }

    private static boolean owned(Store store, String user, int propId) {
        ItgApi.Points points = ItgApi.points(store, user);
        synchronized (points.exchanged) {
            for (Map<String, Object> item : points.exchanged) {
                if (Integer.valueOf(propId).equals(item.get("prop_id"))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The skin with this prop_id as a product of the points centre (prop_title, prop_img, prop_score ...), or null. */
    static JsonObject prop(Store store, String propId) {
        for (JsonElement element : store.content("skins").getAsJsonArray()) {
            JsonObject skin = element.getAsJsonObject();
            if (skin.get("prop_id").getAsString().equals(propId)) {
                skin.add("prop_title", skin.get("prop_desc"));
                skin.add("prop_img", skin.get("img"));
                // A skin is kept, not used up: the exchange records' kind of the skin coupon in rewards.json.
                skin.addProperty("prop_type", 3);
                return skin;
            }
        }
        return null;
    }
}
