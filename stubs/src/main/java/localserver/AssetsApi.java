/*
 * Answers the assets requests from per-user state that the Store keeps under "assets", with the
 * category tree read from the assets_categories content. answer picks a branch by path prefix and
 * runs every per-user call while holding that user's Assets lock. Asset pushes, deletes and sort
 * pushes bump Assets.version, as do balance pushes that carry a last_dt. The home page returns
 * that version as number, and the applet's sort answer returns it as sync_tms. Balance entries
 * take ids from store.nextId and are kept both on their asset and in the user's history list: the
 * applet pulls that list in lid order after a given id, 100 at a time, while one asset's history
 * pages newest first, 20 at a time. Transfers are stamped by Assets.tick, a millisecond clock kept
 * strictly rising, so a pull after sync_tms returns the transfers changed since then and lists
 * deleted ones by tf_id only.
 */
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the assets manager server. The asset categories are the content file
 * {@code assets_categories.json} (top-level categories with their sub-categories and the form fields they ask
 * for; "minus" marks debts, "home" the categories the home page offers before the user has assets there).
 * Each user's assets and their balance history are kept per user.
 * <ul>
 * <li>{@code asset/category/}: the categories to add an asset in.</li>
 * <li>{@code asset/d/category/} (guest), {@code asset/default/category/?uid=}: the home page, the user's assets
 * by top-level category with the totals (assets, debts, net) and the version of the user's data (number).</li>
 * <li>{@code asset/push/info/}: adds an asset (no or unknown rid) or sets an asset's balance and fields; a new
 * asset and a changed balance add a history entry.</li>
 * <li>{@code asset/history/RID/?uid=&lid=}: an asset's balance history, newest first, a page at a time.</li>
 * <li>{@code asset/del/RID/?uid=}: removes an asset.</li>
 * <li>{@code asset/statis/UID/YEAR-TYPE/}: the chart data of a year (type 1 assets, 2 debts, 3 net): month-end
 * totals, shares by category, assets by amount.</li>
 * <li>{@code account/grant/check/login/}: the session check of a token (the account's uid): its user info,
 * logout 1 when the account is gone.</li>
 * <li>{@code asset/grant/xapp/...}: the bookkeeping app's assets applet on the same assets: its settings
 * ({@code cf/}, {@code cf/op/}: of, da, ia), the assets and the removed ones ({@code sort/pull/}; {@code sort/push/} keeps the
 * order and the disabled (停用) assets its u_list and d_list of aids give, and answers as the pull), transfers between
 * two assets (push, delete, first pull by tf_id, pull of what changed after sync_tms) and the balance history
 * (push, first pull by lid, pull after sync_hid).</li>
 * </ul>
 */
final class AssetsApi implements Api {

    private static final int PAGE = 20;

    /** One asset of a user, with its balance after each push (newest last). */
    static final class Asset {
        String rid;
        int aid;
        int cid;
        JsonObject top;
        String name = "";
        String remark = "";
        String cardNumber = "";
        double amount;
        final List<Map<String, Object>> history = new ArrayList<>();
    }

    /** One user's assets by rid, in the order added, and the version of the data. */
    static final class Assets {
        final Map<String, Asset> byRid = new LinkedHashMap<>();
        final AtomicInteger version = new AtomicInteger();
        final Map<String, Asset> removed = new LinkedHashMap<>();
        /** The applet's settings (of, da, ia) once the user set one. */
        final Map<String, Integer> settings = new LinkedHashMap<>();
        /** Transfers by tf_id, each with the time it last changed ("changed") and "deleted" once removed. */
        final Map<Long, Map<String, Object>> transfers = new LinkedHashMap<>();
        /** Balance history entries in lid order (AssetsHistoryBean.History). */
        final List<Map<String, Object>> history = new ArrayList<>();
        /** The aids in the order the last sort push sent them, and the ones it sent as disabled (d_list). */
        final List<Integer> order = new ArrayList<>();
        final Set<Integer> disabled = new HashSet<>();
        long clock;

        long tick() {
            clock = Math.max(clock + 1, System.currentTimeMillis());
            return clock;
        }
    }

    @Override
    public String answer(ApiRequest request, Store store) {
        String[] segments = request.segments();
        if (request.is("account/grant/check/login/")) {
            Store.Account account = store.account(request.param("token"));
            if (account == null) {
                return store.ok(java.util.Collections.singletonMap("logout", 1));
            }
            Map<String, Object> info = AccountApi.userInfo(account);
            info.put("logout", 0);
            return store.ok(info);
        }
        if (!request.is("asset/")) {
            return null;
        }
        JsonArray categories = store.content("assets_categories").getAsJsonArray();
        if (request.is("asset/category/")) {
            for (JsonElement category : categories) {
                category.getAsJsonObject().remove("home");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", categories);
            data.put("number", 1);
            return store.ok(data);
        }
        if (request.is("asset/d/category/")) {
            return store.ok(home(categories, new Assets()));
        }
        String uid = request.param("uid");
        if (request.is("asset/statis/") && segments.length > 2) {
            uid = segments[2];
        }
        if (uid.isEmpty()) {
            return store.error(1, "请先登录");
        }
        Assets assets = store.data(uid, "assets", Assets::new);
        synchronized (assets) {
            if (request.is("asset/default/category/")) {
                return store.ok(home(categories, assets));
            } else if (request.is("asset/push/info/")) {
                return push(request, store, categories, assets);
            } else if (request.is("asset/grant/xapp/")) {
                return applet(request, store, uid, assets);
            } else if (request.is("asset/history/") && segments.length > 2) {
                Asset asset = assets.byRid.get(segments[2]);
                if (asset == null) {
                    return store.error(2, "资产不存在");
                }
                long before = number(request.param("lid"));
                List<Map<String, Object>> page = new ArrayList<>();
                for (int i = asset.history.size() - 1; i >= 0 && page.size() < PAGE; i--) {
                    Map<String, Object> entry = asset.history.get(i);
                    if (before == 0 || (Long) entry.get("lid") < before) {
                        page.add(entry);
                    }
                }
                Map<String, Object> data = new LinkedHashMap<>();
                boolean more = !page.isEmpty() && (Long) page.get(page.size() - 1).get("lid") > (Long) asset.history.get(0).get("lid");
                data.put("next_page", more ? page.get(page.size() - 1).get("lid") : 0);
                data.put("list", page);
                return store.ok(data);
            } else if (request.is("asset/del/") && segments.length > 2) {
                Asset removed = assets.byRid.remove(segments[2]);
                if (removed == null) {
                    return store.error(2, "资产不存在");
                }
                assets.removed.put(removed.rid, removed);
                assets.version.incrementAndGet();
                return store.error(0, "删除成功");
            } else if (request.is("asset/statis/") && segments.length > 3) {
                return store.ok(statis(segments[3], assets));
            }
        }
        return null;
    }

    private String push(ApiRequest request, Store store, JsonArray categories, Assets assets) {
        JsonObject top = topCategory(categories, (int) number(request.param("cid")));
        if (top == null) {
            return store.error(3, "资产分类不存在");
        }
        double amount;
        try {
            amount = Double.parseDouble(request.param("amount"));
        } catch (NumberFormatException e) {
            return store.error(4, "请输入正确的金额");
        }
        Asset asset = assets.byRid.get(request.param("rid"));
        double before = asset == null ? 0 : asset.amount;
        boolean added = asset == null;
        if (added) {
            asset = new Asset();
            asset.rid = String.valueOf(store.nextId());
            asset.aid = Integer.parseInt(asset.rid);
            assets.byRid.put(asset.rid, asset);
        }
        asset.cid = (int) number(request.param("cid"));
        asset.top = top;
        asset.name = request.param("name").isEmpty() ? name(categories, asset.cid) : request.param("name");
        asset.remark = request.param("remark");
        asset.cardNumber = request.param("card_number");
        asset.amount = amount;
        // A balance entry for a new asset and for a changed amount; a push of other fields (a rename) adds none.
        Map<String, Object> entry = null;
        if (added || !money(before).equals(money(amount))) {
            long now = System.currentTimeMillis();
            entry = new LinkedHashMap<>();
            entry.put("lid", store.nextId());
            entry.put("date", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(now));
            entry.put("amount", money(amount));
            entry.put("h_amount", money(before));
            entry.put("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(now));
            entry.put("rid", asset.rid);
            entry.put("type", 7);
            entry.put("aid", asset.aid);
            entry.put("client_id", "");
            asset.history.add(entry);
            assets.history.add(entry);
        }
        assets.version.incrementAndGet();

        Map<String, Object> info = sub(asset);
        info.put("name", asset.name);
        info.put("category_id", asset.cid);
        info.put("img", "");
        info.put("minus", top.get("minus").getAsInt());
        info.put("is_cc", top.get("category_id").getAsInt() == 3 ? 1 : 0);
        info.put("pid", top.get("category_id").getAsInt());
        info.put("aid", asset.aid);
        info.put("h_obj", entry);
        return store.ok(info);
    }

    /** The assets applet's calls (asset/grant/xapp/...). */
    private String applet(ApiRequest request, Store store, String uid, Assets assets) {
        String[] names = {"", "of", "da", "ia"};
        if (request.is("asset/grant/xapp/cf/op/")) {
            int utp = (int) number(request.param("utp"));
            if (utp < 1 || utp > 3) {
                return store.error(1, "设置项不存在");
            }
            assets.settings.put(names[utp], (int) number(request.param("value")));
        }
        if (request.is("asset/grant/xapp/cf/")) {
            Map<String, Object> data = new LinkedHashMap<>();
            for (int i = 1; i < names.length; i++) data.put(names[i], assets.settings.getOrDefault(names[i], 0));
            data.put("is_first", assets.settings.isEmpty() ? 1 : 0);
            return store.ok(data);
        }
        if (request.is("asset/grant/xapp/sort/push/")) {
            JsonObject sort = com.google.gson.JsonParser.parseString(request.param("sort_data")).getAsJsonObject();
            assets.order.clear();
            assets.disabled.clear();
            for (JsonElement aid : sort.getAsJsonArray("u_list")) assets.order.add(aid.getAsInt());
            for (JsonElement aid : sort.getAsJsonArray("d_list")) {
                assets.order.add(aid.getAsInt());
                assets.disabled.add(aid.getAsInt());
            }
            assets.version.incrementAndGet();
        }
        if (request.is("asset/grant/xapp/sort/pull/") || request.is("asset/grant/xapp/sort/push/")) {
            Map<String, Object> data = new LinkedHashMap<>();
            Map<String, Asset> down = sorted(assets, true);
            down.putAll(assets.removed);
            data.put("sync_tms", String.valueOf(assets.version.get()));
            data.put("u_list", appletAssets(sorted(assets, false)));
            data.put("d_list", appletAssets(down));
            return store.ok(data);
        } else if (request.is("asset/grant/xapp/transfer/push/")) {
            Asset out = byAid(assets, (int) number(request.param("rout_id")));
            Asset in = byAid(assets, (int) number(request.param("rin_id")));
            if (out == null || in == null) {
                return store.error(16001, "账户已被删除");
            }
            if (out == in) {
                return store.error(16003, "转出和转入账户不能相同");
            }
            double amount;
            try {
                amount = Double.parseDouble(request.param("amount"));
            } catch (NumberFormatException e) {
                return store.error(4, "请输入正确的金额");
            }
            long id = number(request.param("tf_id"));
            Map<String, Object> transfer = assets.transfers.get(id);
            if (id != 0 && (transfer == null || transfer.containsKey("deleted"))) {
                return store.error(16002, "转账记录已被删除");
            }
            if (transfer == null) {
                id = store.nextId();
                transfer = new LinkedHashMap<>();
                transfer.put("tf_id", String.valueOf(id));
                assets.transfers.put(id, transfer);
            }
            JsonObject data = new JsonObject();
            data.addProperty("record_out", extra(out).toString());
            data.addProperty("record_in", extra(in).toString());
            transfer.put("record_date", request.param("record_date"));
            transfer.put("record_sort", request.param("record_sort"));
            transfer.put("amount", amount);
            transfer.put("r_out_id", String.valueOf(out.aid));
            transfer.put("r_in_id", String.valueOf(in.aid));
            transfer.put("tf_data", data.toString());
            transfer.put("changed", assets.tick());
            return store.ok(java.util.Collections.singletonMap("tf_id", String.valueOf(id)));
        } else if (request.is("asset/grant/xapp/transfer/del/")) {
            Map<String, Object> transfer = assets.transfers.get(number(request.param("tf_id")));
            if (transfer == null || transfer.containsKey("deleted")) {
                return store.error(16002, "转账记录已被删除");
            }
            transfer.put("deleted", true);
            transfer.put("changed", assets.tick());
            return store.ok(null);
        } else if (request.is("asset/grant/xapp/transfer/first/sync/pull/")) {
            long after = number(request.param("last_id"));
            List<Map<String, Object>> items = new ArrayList<>();
            boolean more = false;
            for (Map.Entry<Long, Map<String, Object>> entry : assets.transfers.entrySet()) {
                if (entry.getKey() <= after || entry.getValue().containsKey("deleted")) continue;
                if (items.size() == PAGE) {
                    more = true;
                    break;
                }
                items.add(transferItem(entry.getValue()));
            }
            return store.ok(transferPage(uid, assets, items, new ArrayList<>(), more));
        } else if (request.is("asset/grant/xapp/transfer/sync/pull/")) {
            long since = number(request.param("sync_tms"));
            List<Map<String, Object>> items = new ArrayList<>();
            List<String> deleted = new ArrayList<>();
            for (Map<String, Object> transfer : assets.transfers.values()) {
                if ((Long) transfer.get("changed") <= since) continue;
                if (transfer.containsKey("deleted")) deleted.add((String) transfer.get("tf_id"));
                else items.add(transferItem(transfer));
            }
            return store.ok(transferPage(uid, assets, items, deleted, false));
        } else if (request.is("asset/grant/xapp/history/push/")) {
            List<Map<String, Object>> kept = new ArrayList<>();
            JsonElement logs = com.google.gson.JsonParser.parseString(request.param("logs").isEmpty() ? "{}" : request.param("logs"));
            for (Map.Entry<String, JsonElement> group : logs.getAsJsonObject().entrySet()) {
                Asset asset = byAid(assets, (int) number(group.getKey().replace("aid_", "")));
                JsonObject sent = group.getValue().getAsJsonObject();
                if (asset != null && sent.has("last_dt") && !sent.get("last_dt").getAsString().isEmpty()) {
                    asset.amount = sent.get("last_amount").getAsDouble();
                    assets.version.incrementAndGet();
                }
                for (JsonElement element : sent.getAsJsonArray("items")) {
                    JsonObject item = element.getAsJsonObject();
                    Map<String, Object> entry = null;
                    for (Map<String, Object> old : assets.history) {
                        if (item.get("client_id").getAsString().equals(old.get("client_id")) && !"".equals(old.get("client_id"))
                                && old.get("aid").equals(item.get("aid").getAsInt())) entry = old;
                    }
                    if (entry == null) {
                        entry = new LinkedHashMap<>();
                        assets.history.add(entry);
                    }
                    entry.put("lid", store.nextId());
                    entry.put("amount", money(item.get("amount").getAsDouble()));
                    entry.put("h_amount", money(item.get("h_amount").getAsDouble()));
                    entry.put("create_time", item.get("create_time").getAsString());
                    entry.put("client_id", item.get("client_id").getAsString());
                    entry.put("aid", item.get("aid").getAsInt());
                    entry.put("rid", asset == null ? "" : asset.rid);
                    entry.put("type", item.get("type").getAsInt());
                    kept.add(entry);
                }
            }
            assets.history.sort((a, b) -> Long.compare((Long) a.get("lid"), (Long) b.get("lid")));
            return store.ok(historyPage(uid, assets, kept, false));
        } else if (request.is("asset/grant/xapp/history/first/sync/pull/") || request.is("asset/grant/xapp/history/sync/pull/")) {
            long after = number(request.param(request.is("asset/grant/xapp/history/first/") ? "last_id" : "sync_hid"));
            List<Map<String, Object>> items = new ArrayList<>();
            boolean more = false;
            for (Map<String, Object> entry : assets.history) {
                if ((Long) entry.get("lid") <= after) continue;
                if (items.size() == 100) {
                    more = true;
                    break;
                }
                items.add(entry);
            }
            return store.ok(historyPage(uid, assets, items, more));
        }
        return null;
    }

    private static Asset byAid(Assets assets, int aid) {
        for (Asset asset : assets.byRid.values()) {
            if (asset.aid == aid) return asset;
        }
        return null;
    }

    /** The user's enabled or disabled assets, those the sort push named in its order first, then the rest as added. */
    private static Map<String, Asset> sorted(Assets assets, boolean disabled) {
        List<Asset> list = new ArrayList<>();
        for (Asset asset : assets.byRid.values()) {
            if (assets.disabled.contains(asset.aid) == disabled) list.add(asset);
        }
        list.sort((a, b) -> Integer.compare(place(assets, a), place(assets, b)));
        Map<String, Asset> map = new LinkedHashMap<>();
        for (Asset asset : list) map.put(asset.rid, asset);
        return map;
    }

    private static int place(Assets assets, Asset asset) {
        int index = assets.order.indexOf(asset.aid);
        return index < 0 ? Integer.MAX_VALUE : index;
    }

    /** An asset as the applet keeps it (AssetsListBean.AssetsBean). */
    private static List<Map<String, Object>> appletAssets(Map<String, Asset> assets) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Asset asset : assets.values()) {
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("amount", asset.amount);
            bean.put("name", asset.name);
            bean.put("remark", asset.remark);
            bean.put("aid", asset.aid);
            bean.put("rid", asset.rid);
            bean.put("card_number", asset.cardNumber);
            bean.put("img", "");
            bean.put("cid", asset.cid);
            bean.put("minus", asset.top.get("minus").getAsInt());
            bean.put("is_cc", asset.top.get("category_id").getAsInt() == 3 ? 1 : 0);
            bean.put("last_dt", asset.history.isEmpty() ? "" : asset.history.get(asset.history.size() - 1).get("create_time"));
            bean.put("pid", asset.top.get("category_id").getAsInt());
            list.add(bean);
        }
        return list;
    }

    /** The asset as a transfer names it (AssetsTransfer.Extra). */
    private static JsonObject extra(Asset asset) {
        JsonObject extra = new JsonObject();
        extra.addProperty("aid", asset.aid);
        extra.addProperty("name", asset.name);
        extra.addProperty("remark", asset.remark);
        extra.addProperty("card_number", asset.cardNumber);
        extra.addProperty("cid", asset.cid);
        extra.addProperty("pid", asset.top.get("category_id").getAsInt());
        return extra;
    }

    private static Map<String, Object> transferItem(Map<String, Object> transfer) {
        Map<String, Object> item = new LinkedHashMap<>(transfer);
        item.remove("changed");
        return item;
    }

    private static Map<String, Object> transferPage(String uid, Assets assets, List<Map<String, Object>> items,
            List<String> deleted, boolean more) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("uid", uid);
        data.put("sync_tms", assets.tick());
        data.put("is_finish", more ? 0 : 1);
        data.put("tf_items", items);
        data.put("tf_del_items", deleted);
        return data;
    }

    private static Map<String, Object> historyPage(String uid, Assets assets, List<Map<String, Object>> items, boolean more) {
        long last = 0;
        for (Map<String, Object> entry : assets.history) last = Math.max(last, (Long) entry.get("lid"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("sync_hid", last);
        data.put("is_finish", more ? 0 : 1);
        data.put("uid", uid);
        data.put("items", items);
        return data;
    }

    /** The home page: each top-level category with the user's assets in it, or an entry to add one. */
    private static Map<String, Object> home(JsonArray categories, Assets assets) {
        List<Map<String, Object>> list = new ArrayList<>();
        double sum = 0;
        double minus = 0;
        for (JsonElement element : categories) {
            JsonObject top = element.getAsJsonObject();
            int id = top.get("category_id").getAsInt();
            List<Map<String, Object>> subs = new ArrayList<>();
            double total = 0;
            for (Asset asset : assets.byRid.values()) {
                if (asset.top.get("category_id").getAsInt() == id) {
                    subs.add(sub(asset));
                    total += asset.amount;
                }
            }
            if (subs.isEmpty()) {
                if (!top.has("home") || !top.get("home").getAsBoolean()) {
                    continue;
                }
                Map<String, Object> add = new LinkedHashMap<>();
                add.put("name", top.get("category_name").getAsString());
                add.put("category_img", "");
                add.put("remark", "");
                add.put("is_default", top.getAsJsonArray("sub_categorys").size() > 0 ? 2 : 1);
                add.put("is_sub", 1);
                add.put("use_category_name", top.get("use_category_name").getAsInt());
                add.put("category_id", id);
                add.put("minus", top.get("minus").getAsInt());
                subs.add(add);
            }
            boolean debt = top.get("minus").getAsInt() == 1;
            if (debt) {
                minus += total;
            } else {
                sum += total;
            }
            Map<String, Object> category = new LinkedHashMap<>();
            category.put("category_img", "");
            category.put("remark", top.get("description").getAsString());
            category.put("name", top.get("category_name").getAsString());
            category.put("is_sub", 1);
            category.put("amount", money(total));
            category.put("params", top.get("params"));
            category.put("use_category_name", top.get("use_category_name").getAsInt());
            category.put("category_id", id);
            category.put("minus", top.get("minus").getAsInt());
            category.put("is_query_sub", 0);
            category.put("sub_category", subs);
            list.add(category);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", list);
        data.put("assets_natural", money(sum - minus));
        data.put("assets_sum", money(sum));
        data.put("assets_minus", money(minus));
        data.put("number", assets.version.get());
        return data;
    }

    /** An asset as a home row (DefaultCategorySub) and as the base of a push answer. */
    private static Map<String, Object> sub(Asset asset) {
        Map<String, Object> sub = new LinkedHashMap<>();
        sub.put("category_img", "");
        sub.put("remark", asset.remark);
        sub.put("name", asset.name);
        sub.put("is_default", 0);
        sub.put("is_sub", 1);
        sub.put("amount", money(asset.amount));
        sub.put("use_category_name", 0);
        sub.put("rid", asset.rid);
        sub.put("category_id", asset.cid);
        sub.put("card_number", asset.cardNumber);
        sub.put("minus", asset.top.get("minus").getAsInt());
        return sub;
    }

    /** The charts of a year, "YEAR-TYPE": type 1 assets, 2 debts, 3 net. */
    private static Map<String, Object> statis(String yearType, Assets assets) {
        String[] parts = yearType.split("-");
        int year = (int) number(parts[0]);
        int type = parts.length > 1 ? (int) number(parts[1]) : 1;
        Calendar now = Calendar.getInstance();
        int lastMonth = year < now.get(Calendar.YEAR) ? 12 : year == now.get(Calendar.YEAR) ? now.get(Calendar.MONTH) + 1 : 0;
        List<Map<String, Object>> months = new ArrayList<>();
        for (int month = 1; month <= lastMonth; month++) {
            Calendar end = Calendar.getInstance();
            end.clear();
            end.set(year, month, 1);
            String endDay = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(end.getTime());
            double total = 0;
            for (Asset asset : assets.byRid.values()) {
                double balance = 0;
                for (Map<String, Object> entry : asset.history) {
                    if (((String) entry.get("create_time")).compareTo(endDay) < 0) {
                        balance = Double.parseDouble((String) entry.get("amount"));
                    }
                }
                boolean debt = asset.top.get("minus").getAsInt() == 1;
                total += type == 3 ? (debt ? -balance : balance) : (debt == (type == 2) ? balance : 0);
            }
            Map<String, Object> point = new LinkedHashMap<>();
            point.put("amount", money(total));
            point.put("month", String.valueOf(month));
            months.add(point);
        }
        double sum = 0;
        double minus = 0;
        Map<String, Double> byCategory = new LinkedHashMap<>();
        List<Asset> ranked = new ArrayList<>();
        for (Asset asset : assets.byRid.values()) {
            boolean debt = asset.top.get("minus").getAsInt() == 1;
            if (debt) {
                minus += asset.amount;
            } else {
                sum += asset.amount;
            }
            if (debt == (type == 2)) {
                byCategory.merge(asset.top.get("category_name").getAsString(), asset.amount, Double::sum);
                ranked.add(asset);
            }
        }
        double shown = type == 2 ? minus : sum;
        List<Map<String, Object>> shares = new ArrayList<>();
        for (Map.Entry<String, Double> entry : byCategory.entrySet()) {
            Map<String, Object> share = new LinkedHashMap<>();
            share.put("percent", shown == 0 ? 0 : Math.round(entry.getValue() / shown * 10000) / 10000.0);
            share.put("category_name", entry.getKey());
            shares.add(share);
        }
        ranked.sort((a, b) -> Double.compare(b.amount, a.amount));
        List<Map<String, Object>> top = new ArrayList<>();
        for (Asset asset : ranked) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("amount", money(asset.amount));
            row.put("category_name", asset.name);
            row.put("remark", asset.remark);
            row.put("category_flag", asset.top.get("category_name").getAsString());
            top.add(row);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("s_list", months);
        data.put("p_list", shares);
        data.put("t_list", top);
        data.put("assets_sum", money(sum));
        data.put("assets_minus", money(minus));
        return data;
    }

    /** The top-level category of a category or sub-category id, or null. */
    private static JsonObject topCategory(JsonArray categories, int cid) {
        for (JsonElement element : categories) {
            JsonObject top = element.getAsJsonObject();
            if (top.get("category_id").getAsInt() == cid) {
                return top;
            }
            for (JsonElement sub : top.getAsJsonArray("sub_categorys")) {
                if (sub.getAsJsonObject().get("category_id").getAsInt() == cid) {
                    return top;
                }
            }
        }
        return null;
    }

    /** The name of a category or sub-category id. */
    private static String name(JsonArray categories, int cid) {
        for (JsonElement element : categories) {
            JsonObject top = element.getAsJsonObject();
            if (top.get("category_id").getAsInt() == cid) {
                return top.get("category_name").getAsString();
            }
            for (JsonElement sub : top.getAsJsonArray("sub_categorys")) {
                if (sub.getAsJsonObject().get("category_id").getAsInt() == cid) {
                    return sub.getAsJsonObject().get("category_name").getAsString();
                }
            }
        }
        return "";
    }

    private static long number(String value) {
        try {
            return value == null || value.isEmpty() ? 0 : Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String money(double amount) {
        return String.format(Locale.ROOT, "%.2f", amount);
    }
}
