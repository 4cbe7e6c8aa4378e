package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

/**
 * Stand-in for the itg server's skin list ({@code intergrate/skin/list/}): the skins the editors publish, kept in
 * the content file {@code localserver/skins.json} (prop_id, prop_desc, img, img_new, skin_color, status), answered
 * in the order they stand there.
 */
final class SkinApi implements Api {

    @Override
    public String answer(ApiRequest request, Store store) {
        if (request.is("intergrate/skin/list/")) {
            JsonArray skins = new JsonArray();
            for (JsonElement skin : store.content("skins").getAsJsonArray()) {
                skins.add(skin);
            }
            return store.ok(skins);
        }
        return null;
    }
}
