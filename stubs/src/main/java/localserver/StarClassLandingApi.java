package localserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Stand-in for the star-class landing page of the bookkeeping app's server (its {@code xb/sh/course/} paths), from the
 * content file {@code star_class_landing.json}: each class's page and its places.
 * <ul>
 * <li>{@code xb/sh/course/detail/}: the class's page (course_id): its status ("1" while places are left), title,
 * prices, start time and pictures.</li>
 * <li>{@code xb/sh/course/valid/}: whether the class still sells ("1") or is sold out ("0").</li>
 * <li>{@code xb/sh/course/subscribe/}: a booking of a sold-out class for its next term, kept per user (once a
 * class).</li>
 * <li>The class's pictures (host img.classroom.example, as its image_list names them): a plain placeholder, one solid
 * colour, of the size the list gives.</li>
 * </ul>
 */
final class StarClassLandingApi implements Api {

    @Override
    public String answer(ApiRequest request, Store store) {
        if ("img.classroom.example".equals(request.host)) {
            return picture(request, store);
        }
        if (!request.is("xb/sh/course/")) {
            return null;
        }
        JsonObject course = course(store, request.param("course_id"));
        if (request.is("xb/sh/course/detail/")) {
            if (course == null) {
                return store.error(1, "课程不存在");
            }
            JsonObject detail = course.deepCopy();
            detail.addProperty("status", status(course));
            detail.remove("places");
            return store.ok(detail);
        } else if (request.is("xb/sh/course/valid/")) {
            if (course == null) {
                return store.error(1, "课程不存在");
            }
            return store.ok(java.util.Collections.singletonMap("status", status(course)));
        } else if (request.is("xb/sh/course/subscribe/")) {
            String user = request.user();
            if (user.isEmpty() || store.account(user) == null) {
                return store.error(401, "请先登录");
            }
            if (course == null) {
                return store.error(1, "课程不存在");
            }
            Set<String> booked = store.data(user, "star_class_bookings", () -> java.util.Collections.synchronizedSet(new TreeSet<>()));
            if (!booked.add(course.get("course_id").getAsString())) {
                return store.error(2, "已经预约过了");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("course_id", course.get("course_id").getAsString());
            return store.ok(data);
        }
        return null;
    }

    /** A picture a class's image_list names, as a one-colour PNG of its size (its bytes as ISO-8859-1 characters); null for others. */
    private static String picture(ApiRequest request, Store store) {
        String url = "http://" + request.host + "/" + request.path;
        for (JsonElement course : store.content("star_class_landing").getAsJsonArray()) {
            for (JsonElement item : course.getAsJsonObject().getAsJsonArray("image_list")) {
                JsonObject picture = item.getAsJsonObject();
                if (url.equals(picture.get("url").getAsString())) {
                    return Api.placeholder(picture.get("wide").getAsInt(), picture.get("high").getAsInt(), 0xFFE9C7);
                }
            }
        }
        return null;
    }

    private static String status(JsonObject course) {
        return course.get("places").getAsInt() > 0 ? "1" : "0";
    }

    private static JsonObject course(Store store, String id) {
        for (JsonElement element : store.content("star_class_landing").getAsJsonArray()) {
            if (element.getAsJsonObject().get("course_id").getAsString().equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }
}
