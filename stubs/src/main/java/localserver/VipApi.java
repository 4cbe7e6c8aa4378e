package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the VIP server (plans, orders, invites, the user's VIP state).
 * <ul>
 * <li>{@code vip_price/get/APPKEY/} and {@code vip_price/get/APPKEY/2/}: the VIP plans and the ad-free plans of
 * the content file {@code vip_prices.json}, as a bare list.</li>
 * <li>{@code vip_price/vip/buy_order/UID/VID/}, {@code vip_price/noad/buy_order/UID/VID/3/} (WeChat Pay) and the
 * {@code alipay/buy_order} forms: make an order of the plan for the user; it stays unpaid (no pay service here).
 * An unknown plan is refused.</li>
 * <li>{@code vip_price/vip/buy_notify/...} and {@code vip_price/vip/alipay/buy_notify/...}: the order's status,
 * 1 paid, 0 not paid.</li>
 * <li>{@code account/grant/vip/detail/}: the user's VIP state (days from paid orders and trial VIP, with 30 trial
 * days for each invited friend who kept books, 12 at most; a paid VIP a test set in the account's "vip" info).</li>
 * <li>{@code vip_price/grant/trial/info/}: whether the user may still claim a trial VIP.</li>
 * <li>{@code vipfriend/list/UID/} (finished and unfinished), {@code vipfriend/invite/list/UID/} (a page of 10
 * after last_id, the friends who kept books, whether it is the last): the friends the user invited ({@link #invited}).</li>
 * </ul>
 */
final class VipApi implements Api {

    private static final Pattern ORDER = Pattern.compile(
            "vip_price/(vip|noad)/(alipay/)?buy_order/([^/]*)/(\\d+)(/3)?(/|\\.html|/3\\.html)");
    private static final Pattern TRADE_NO = Pattern.compile("(?:^|/)(T\\d+)(?:/|\\.json|$)");

    /** Which user each order is of. */
    private final Map<String, String> owners = new ConcurrentHashMap<>();

    /** A user's orders and VIP days. */
    static final class Orders {
        final Map<String, Map<String, Object>> byTradeNo = new ConcurrentHashMap<>();
        int vipDays;
        int trialDays;
        int adDays;
    }

    /** Sets an order paid (only tests do this: no pay service answers here). */
    static void setPaid(Store store, String user, String tradeNo) {
        Orders orders = store.data(user, "vip_orders", Orders::new);
        Map<String, Object> order = orders.byTradeNo.get(tradeNo);
        if (order != null && !Boolean.TRUE.equals(order.get("paid"))) {
            order.put("paid", true);
            int days = "noad".equals(order.get("kind")) ? 90 : 365;
            if ("noad".equals(order.get("kind"))) {
                orders.adDays += days;
            } else {
                orders.vipDays += days;
            }
        }
    }

    /**
     * The friends who came by the user's invite (nickname, photo, status 1 once they kept books): an invite is taken
     * on the share's web page, not in the app, so only tests add them.
     */
    static List<Map<String, Object>> invited(Store store, String user) {
        return store.data(user, "vip_friends", () -> java.util.Collections.synchronizedList(new ArrayList<>()));
    }

    /** The invited friends who kept books: each gives the inviter 30 days of trial VIP, 12 at most. */
    private static int joined(List<Map<String, Object>> friends) {
        int joined = 0;
        for (Map<String, Object> friend : new ArrayList<>(friends)) {
            joined += Integer.valueOf(1).equals(friend.get("status")) ? 1 : 0;
        }
        return joined;
    }

    /** The user's orders, for the other APIs of the stand-in (trial VIP) and for tests. */
    static Orders orders(Store store, String user) {
        return store.data(user, "vip_orders", Orders::new);
    }

    @Override
    @SuppressWarnings("unchecked")
    public String answer(ApiRequest request, Store store) {
        String path = request.path;
        if (path.matches("vip_price/get/[^/]*/2/")) {
            return store.json(store.content("vip_prices").getAsJsonObject().get("noad"));
        } else if (path.matches("vip_price/get/[^/]*/")) {
            return store.json(store.content("vip_prices").getAsJsonObject().get("vip"));
        }
        Matcher order = ORDER.matcher(path);
        if (order.matches()) {
            return order(store, order.group(1), order.group(2) != null, order.group(3), order.group(4),
                    request.param("attend_path"));
        }
        Matcher notify = TRADE_NO.matcher(path);
        if (path.startsWith("vip_price/vip/") && path.contains("buy_notify/") && notify.find()) {
            String user = owners.get(notify.group(1));
            Map<String, Object> kept = user == null ? null : orders(store, user).byTradeNo.get(notify.group(1));
            if (kept == null) {
                return store.error(1, "订单不存在");
            }
            return store.ok(Boolean.TRUE.equals(kept.get("paid")) ? 1 : 0);
        }
        if (request.is("account/grant/vip/detail/")) {
            Orders orders = orders(store, request.user());
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("offcial_vip", detail(orders.vipDays));
            data.put("trial_vip", detail(orders.trialDays + 30 * Math.min(12, joined(invited(store, request.user())))));
            data.put("ad_vip", detail(orders.adDays));
            // a paid VIP that a test set in the account's info (no pay service answers here)
            Store.Account account = store.account(request.user());
            if (account != null && account.info.get("vip") instanceof Map) {
                data.putAll((Map<String, Object>) account.info.get("vip"));
            }
            return store.ok(data);
        } else if (request.is("vip_price/grant/trial/info/")) {
            Orders orders = orders(store, request.user());
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("status", orders.trialDays > 0 ? 1 : 0);
            data.put("days", orders.trialDays);
            return store.ok(data);
        } else if (request.is("vipfriend/list/") || request.is("vipfriend/invite/list/")) {
            List<Map<String, Object>> friends = new ArrayList<>(invited(store, request.segments()[request.segments().length - 1]));
            Map<String, Object> data = new LinkedHashMap<>();
            if (request.is("vipfriend/list/")) {
                List<Map<String, Object>> finished = new ArrayList<>();
                List<Map<String, Object>> unfinished = new ArrayList<>();
                for (Map<String, Object> friend : friends) {
                    Map<String, Object> user = new LinkedHashMap<>();
                    user.put("nickname", friend.get("nickname"));
                    user.put("photo", friend.get("photo"));
                    (Integer.valueOf(1).equals(friend.get("status")) ? finished : unfinished).add(user);
                }
                data.put("unfinished", unfinished);
                data.put("finished", finished);
                return store.ok(data);
            }
            // a page of 10 after last_id (the index of the last one sent)
            int from = (int) Math.min(friends.size(), Math.max(0, ConfigApi.parseLong(request.param("last_id"))));
            int to = Math.min(friends.size(), from + 10);
            List<Map<String, Object>> page = new ArrayList<>();
            for (Map<String, Object> friend : friends.subList(from, to)) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("wx_nickname", friend.get("nickname"));
                item.put("wx_photo", friend.get("photo"));
                item.put("status", friend.get("status"));
                page.add(item);
            }
            data.put("invite_count", joined(friends));
            data.put("invite_list", page);
            data.put("last_id", String.valueOf(to));
            data.put("is_finish", to >= friends.size() ? 1 : 0);
            return store.ok(data);
        }
        return null;
    }

    private String order(Store store, String kind, boolean alipay, String uid, String vid, String attendPath) {
        if (uid.isEmpty() || store.account(uid) == null) {
            return store.error(401, "请先登录");
        }
        JsonElement plan = null;
        for (JsonElement price : (JsonArray) store.content("vip_prices").getAsJsonObject().get(kind)) {
            if (price.getAsJsonObject().get("id").getAsString().equals(vid)) {
                plan = price;
            }
        }
        if (plan == null) {
            return store.error(2, "该套餐不存在");
        }
        String tradeNo = "T" + store.nextId();
        Map<String, Object> kept = new LinkedHashMap<>();
        kept.put("out_trade_no", tradeNo);
        kept.put("kind", kind);
        kept.put("vid", vid);
        kept.put("price", plan.getAsJsonObject().get("price").getAsInt());
        kept.put("attend_path", attendPath);
        kept.put("pay", alipay ? "alipay" : "wechat");
        kept.put("paid", false);
        orders(store, uid).byTradeNo.put(tradeNo, kept);
        owners.put(tradeNo, uid);
        if (alipay) {
            return store.ok("app_id=local&biz_content={\"out_trade_no\":\"" + tradeNo + "\",\"total_amount\":\""
                    + kept.get("price") + "\"}&method=alipay.trade.app.pay&sign=local");
        }
        Map<String, Object> pre = new LinkedHashMap<>();
        pre.put("appid", "wxlocal");
        pre.put("partnerid", "local");
        pre.put("prepayid", "prepay" + tradeNo);
        pre.put("package", "Sign=WXPay");
        pre.put("noncestr", tradeNo);
        pre.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        pre.put("sign", "local");
        pre.put("out_trade_no", tradeNo);
        return store.ok(pre);
    }

    private static Map<String, Object> detail(int days) {
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("days", days);
        detail.put("buy_status", days > 0 ? 1 : -1);
        detail.put("auto_buy", 0);
        return detail;
    }
}
