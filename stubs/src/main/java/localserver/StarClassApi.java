package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the star class server (api.classroom.example).
 * The classes are the content file {@code starclasses.json}; a user's wallet and bought classes are kept per user
 * (the wallet starts empty and the pay stand-ins never top it up, so buying answers that the balance is short).
 * <ul>
 * <li>{@code zhishi/series/CORP-PAGE/list.json}: a page of classes (from page 0); np is the next page, "" after the last.</li>
 * <li>{@code zhishi/series/CORP/detail.json?sid=}: a class with its author and articles (a free one a preview; host, the
 * address of their pages).</li>
 * <li>{@code zhishi/article/UUID/detail.html}, {@code zhishi/article/UUID/SIGN/detail_TMS.html}: an article's page, a
 * paid one only for the class's buyers.</li>
 * <li>{@code zhishi/series/UID/CORP/bought.json}: the user's classes.</li>
 * <li>{@code zhishi/wallet/PLATFORM/CORP/}: the wallet's amount.</li>
 * <li>{@code zhishi/series/buy/UID/CORP/PLATFORM/SID}: pays a class from the wallet.</li>
 * <li>{@code zhishi/pay/wx/order/android/...}: a top-up order, unpaid.</li>
 * <li>{@code zhishi/sp/UUID/SIGN/sp_TMS.html}: an article's audio, {@code zhishi/media/silence.aac} (the course's minute
 * of silence).</li>
 * </ul>
 */
final class StarClassApi implements Api {

    static final int PAGE = 10;
    /** The catalogue's version, sent back as number so the app's caches know it. */
    static final String NUMBER = "1";

    /** What one user has: the wallet (in yuan), the classes bought, the orders made. */
    static final class Wallet {
        double amount;
        final List<String> bought = new CopyOnWriteArrayList<>();
        final List<String> orders = new CopyOnWriteArrayList<>();
    }

    @Override
    public String answer(ApiRequest request, Store store) {
        if (!"api.classroom.example".equals(request.host)) {
            return null;
        }
        String[] segments = request.segments();
        String path = request.path;
        if (path.startsWith("zhishi/series/buy/") && segments.length >= 7) {
            Wallet wallet = wallet(store, segments[3]);
            JsonObject found = find(store, segments[6]);
            if (found == null) {
                return store.error(404, "课程不存在");
            }
            double price = Double.parseDouble(found.get("buy_price").getAsString());
            if (!wallet.bought.contains(segments[6])) {
                if (wallet.amount < price) {
                    return store.error(400101, "余额不足，请先充值");
                }
                wallet.amount -= price;
                wallet.bought.add(segments[6]);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("amount", String.valueOf(wallet.amount));
            data.put("steer_img", found.get("steer_img").getAsString());
            return store.ok(data);
        } else if (path.startsWith("zhishi/sp/") && segments.length >= 3) {
            for (JsonElement course : store.content("starclasses").getAsJsonArray()) {
                for (JsonElement article : course.getAsJsonObject().getAsJsonArray("articles")) {
                    JsonObject found = article.getAsJsonObject();
                    if (found.get("uuid").getAsString().equals(segments[2]) && "1".equals(found.get("is_sound").getAsString())) {
                        return store.ok(java.util.Collections.singletonMap("sound_url",
                                "http://" + request.host + "/zhishi/media/silence.aac?uuid=" + segments[2]));
                    }
                }
            }
            return store.error(404, "音频不存在");
        } else if (path.startsWith("zhishi/article/") && segments.length >= 4) {
            for (JsonElement course : store.content("starclasses").getAsJsonArray()) {
                for (JsonElement article : course.getAsJsonObject().getAsJsonArray("articles")) {
                    JsonObject found = article.getAsJsonObject();
                    if (found.get("uuid").getAsString().equals(segments[2])) {
                        if (!"1".equals(found.get("is_free").getAsString())
                                && !wallet(store, request.param("uid")).bought.contains(course.getAsJsonObject().get("id").getAsString())) {
                            return store.error(400103, "请先购买课程");
                        }
                        String title = found.get("title").getAsString();
                        return "<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1></body></html>";
                    }
                }
            }
            return store.error(404, "文章不存在");
        } else if (path.startsWith("zhishi/media/silence.aac")) {
            return CourseApi.silence();
        } else if (path.endsWith("/list.json") && segments.length == 4) {
            String[] corpPage = segments[2].split("-", 2);
            int page = corpPage.length > 1 ? Math.max(0, (int) ConfigApi.parseLong(corpPage[1])) : 0;
            Wallet wallet = wallet(store, request.param("uid"));
            JsonArray all = store.content("starclasses").getAsJsonArray();
            JsonArray list = new JsonArray();
            for (int i = page * PAGE; i < Math.min((page + 1) * PAGE, all.size()); i++) {
                JsonObject row = all.get(i).getAsJsonObject();
                row.remove("articles");
                row.remove("author");
                row.addProperty("is_buy", wallet.bought.contains(row.get("id").getAsString()) ? "1" : "0");
                list.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            data.addProperty("number", NUMBER);
            data.addProperty("np", (page + 1) * PAGE < all.size() ? String.valueOf(page + 1) : "");
            return store.ok(data);
        } else if (path.endsWith("/detail.json")) {
            JsonObject found = find(store, request.param("sid"));
            if (found == null) {
                return store.error(404, "课程不存在");
            }
            Wallet wallet = wallet(store, request.param("uid"));
            boolean bought = wallet.bought.contains(found.get("id").getAsString());
            found.addProperty("id", Integer.parseInt(found.get("id").getAsString()));
            found.addProperty("corp", Integer.parseInt(found.get("corp").getAsString()));
            found.addProperty("lesson_num", Integer.parseInt(found.get("lesson_num").getAsString()));
            found.addProperty("is_buy", bought ? "1" : "0");
            for (JsonElement article : found.getAsJsonArray("articles")) {
                JsonObject row = article.getAsJsonObject();
                row.addProperty("is_listen", bought || "1".equals(row.get("is_free").getAsString()) ? "1" : "0");
                row.addProperty("preview", row.get("is_free").getAsString());
                row.addProperty("host", "http://" + request.host + "/zhishi/article");
            }
            JsonObject data = new JsonObject();
            data.add("data", found);
            data.addProperty("number", NUMBER + (bought ? "b" : ""));
            return store.ok(data);
        } else if (path.endsWith("/bought.json") && segments.length >= 4) {
            Wallet wallet = wallet(store, segments[2]);
            JsonArray list = new JsonArray();
            for (JsonElement element : store.content("starclasses").getAsJsonArray()) {
                JsonObject row = element.getAsJsonObject();
                if (wallet.bought.contains(row.get("id").getAsString())) {
                    row.remove("articles");
                    row.remove("author");
                    row.addProperty("lesson_num", Integer.parseInt(row.get("lesson_num").getAsString()));
                    list.add(row);
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            data.addProperty("number", NUMBER + wallet.bought.size());
            return store.ok(data);
        } else if (path.startsWith("zhishi/wallet/")) {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("amount", String.valueOf(wallet(store, request.param("uid")).amount));
            return store.ok(data);
        } else if (path.startsWith("zhishi/pay/wx/order/android/")) {
            Wallet wallet = wallet(store, request.param("uid"));
            String number = "S" + store.nextId();
            wallet.orders.add(number);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("appid", "wx-classroom");
            data.put("partnerid", "classroom");
            data.put("prepayid", "prepay" + number);
            data.put("package", "Sign=WXPay");
            data.put("noncestr", number);
            data.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // The sign is a fixed word here. In WeChat Pay's app payment it is a signature
            // computed over the other order fields, so this order cannot be paid through the real
            // WeChat client.
            data.put("sign", "unsigned");
            data.put("order_id", number);
            data.put("order_number", number);
            data.put("out_trade_no", number);
            return store.ok(data);
        } else if (path.startsWith("zhishi/pay/wx/android/callback/")) {
            return store.error(400102, "订单未支付");
        }
        return null;
    }

    private static Wallet wallet(Store store, String uid) {
        return store.data(uid == null ? "" : uid, "starclass", Wallet::new);
    }

    private static JsonObject find(Store store, String id) {
        for (JsonElement element : store.content("starclasses").getAsJsonArray()) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }
}
