package localserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the news server (news and articles), from the content file {@code news.json}.
 * <ul>
 * <li>{@code news/get/UID/list}: the articles of the types the app shows (lt, e.g. "0,1,2"), newest first.</li>
 * <li>{@code news/get/inform_type/list/}: the reasons a reader may report an article for.</li>
 * </ul>
 */
final class NewsApi implements Api {

    @Override
    public String answer(ApiRequest request, Store store) {
        if (request.path.matches("news/get/[^/]*/list/?")) {
            List<String> types = Arrays.asList(request.param("lt").split(","));
            List<JsonObject> articles = new ArrayList<>();
            for (JsonElement article : store.content("news").getAsJsonObject().getAsJsonArray("articles")) {
                JsonObject item = article.getAsJsonObject();
                if (request.param("lt").isEmpty() || types.contains(item.get("type").getAsString())) {
                    articles.add(item);
                }
            }
            articles.sort((a, b) -> b.get("create_time").getAsString().compareTo(a.get("create_time").getAsString()));
            return store.ok(articles);
        } else if (request.is("news/get/inform_type/list/")) {
            return store.ok(store.content("news").getAsJsonObject().get("inform_types"));
        }
        return null;
    }
}
