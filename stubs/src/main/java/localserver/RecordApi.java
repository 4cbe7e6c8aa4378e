package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the bookkeeping server (record sync, categories, budgets, labels, templates, auto-bookkeeping,
 * recovery) on api.ledger.example and api.sample-books.example. Per user it keeps what it is sent, gives server
 * ids, and answers pulls with what changed after the client's sync time (the server's clock, in ms).
 * <ul>
 * <li>{@code record/grant/service/sync/push/data/}: tally_data's create_list gets server ids (current_create_list),
 * update_list replaces by server_id, del_list deletes (the record is kept for recovery).</li>
 * <li>{@code record/grant/service/sync/pull/first_sync/}: the user's records a page at a time after last_rid
 * ("0" on the last page); {@code record/grant/service/sync/pull/}: records created, changed and deleted after
 * record_sync_time. Auto-bookkeeping rules due by now make their records first.</li>
 * <li>{@code record/grant/category/pull/}: the category order of the user's book (at first the defaults of
 * {@code categories.json}) when it changed after category_sort_sync_time; push, create, update and delete change
 * it.</li>
 * <li>{@code account/grant/reckon/...}: the month and year budget and the category budgets.</li>
 * <li>{@code label/grant/...}: labels of a category (add, edit, delete, sort, pull since sync_tms).</li>
 * <li>{@code record/grant/template/...}: bookkeeping templates (list, add, update, delete).</li>
 * <li>{@code record/grant/auto/...}: auto-bookkeeping rules (push, pull, delete).</li>
 * <li>{@code gain/grant/pro/cfg/}: when the user's categories (1007) and records (1008, and their summary 1011) last
 * changed; the VIP campaigns' input (ai: today, the account's day since it registered, a date-section campaign of
 * {@code vip_actives.json}).</li>
 * <li>{@code record/grant/service/recover/...}: records deleted in the last 30 days; recovering one makes it a new
 * record of the next pull, deleting it drops it; {@code convert/} moves the user's records into another category.</li>
 * </ul>
 */
final class RecordApi implements Api {

    private static final long DAY = 86_400_000L;

    /** What one user keeps here. */
    static final class Ledger {
        long clock;
        /** Records by server id, in id order; each as the app sends and reads it (SyncDetail / DetailBean). */
        final Map<Long, JsonObject> records = new LinkedHashMap<>();
        final Map<Long, Long> created = new LinkedHashMap<>();
        final Map<Long, Long> changed = new LinkedHashMap<>();
        final Map<Long, Long> deleted = new LinkedHashMap<>();
        /** The book's categories: {expenditure: {show, delete}, income: {show, delete}} of ShowBean. */
        JsonObject categories;
        long categoryTime;
        String deleteAddTime = "";
        String reckonAmount = "";
        String yearReckonAmount = "";
        final List<Map<String, Object>> reckonClassify = new ArrayList<>();
        final List<Map<String, Object>> yearReckonClassify = new ArrayList<>();
        /** Labels by category id: each {lid, label}. */
        final Map<String, List<Map<String, Object>>> labels = new LinkedHashMap<>();
        final Map<String, Long> labelTime = new LinkedHashMap<>();
        final List<Map<String, Object>> templates = new ArrayList<>();
        /** Auto rules (RecordAutoData) with the last date each made a record for ("made"). */
        final List<Map<String, Object>> autoRules = new ArrayList<>();

        /** The records kept and not deleted. */
        int live() {
            int count = 0;
            for (Long id : records.keySet()) {
                if (!deleted.containsKey(id)) count++;
            }
            return count;
        }

        /** The days the live records are on (their "date", as the app writes it): the days recorded. */
        int liveDays() {
            Set<String> days = new HashSet<>();
            for (Map.Entry<Long, JsonObject> record : records.entrySet()) {
                JsonElement date = record.getValue().get("date");
                if (!deleted.containsKey(record.getKey()) && date != null && !date.isJsonNull()) days.add(date.getAsString());
            }
            return days.size();
        }

        /** The server's clock: the time now, always after the last one given. */
        long tick() {
            clock = Math.max(clock + 1, System.currentTimeMillis());
            return clock;
        }
    }

    @Override
    public synchronized String answer(ApiRequest request, Store store) {
        String path = request.path;
        if (!path.startsWith("record/grant/") && !path.startsWith("account/grant/reckon/")
                && !path.startsWith("account/grant/modify/reckon/") && !path.startsWith("label/grant/") && !path.startsWith("account/grant/active/count/")
                && !path.startsWith("record/section/dt/pull/")
                && !path.startsWith("gain/grant/pro/cfg/")) {
            return null;
        }
        // A family member's pull of the partner's records and categories (puid) is answered from the partner's.
        String user = FamilyApi.member(store, request.user(), request.param("puid"));
        if (user.isEmpty()) {
            return store.error(401, "请先登录");
        }
        Ledger ledger = store.data(user, "records", Ledger::new);
        if (ledger.categories == null) {
            JsonObject defaults = store.content("categories").getAsJsonObject();
            ledger.categories = new JsonObject();
            for (String kind : new String[] {"expenditure", "income"}) {
                JsonObject part = new JsonObject();
                part.add("show", defaults.getAsJsonArray(kind));
                part.add("delete", new JsonArray());
                ledger.categories.add(kind, part);
            }
            ledger.categoryTime = ledger.tick();
        }
        if (path.startsWith("record/grant/service/sync/push/data/")) {
            return push(request, store, user, ledger);
        } else if (path.startsWith("record/grant/service/sync/pull/first_sync/")) {
            makeDueAutoRecords(store, ledger, user);
            return firstPull(request, store, ledger);
        } else if (path.startsWith("record/grant/service/sync/pull/")) {
            makeDueAutoRecords(store, ledger, user);
            return pull(request, store, ledger);
        } else if (path.startsWith("record/grant/category/")) {
            return category(request, store, ledger);
        } else if (path.startsWith("account/grant/reckon/") || path.startsWith("account/grant/modify/reckon/")) {
            return reckon(request, store, ledger);
        } else if (path.startsWith("label/grant/")) {
            return label(request, store, ledger);
        } else if (path.startsWith("record/grant/template/")) {
            return template(request, store, ledger);
        } else if (path.startsWith("record/grant/auto/")) {
            return auto(request, store, user, ledger);
        } else if (path.startsWith("record/grant/service/recover/list/")) {
            return recoverList(request, store, ledger);
        } else if (path.startsWith("record/grant/service/recover/")) {
            return recover(request, store, ledger);
        } else if (path.startsWith("record/grant/service/convert/")) {
            return convert(request, store, ledger);
        } else if (path.startsWith("account/grant/active/count/")) {
            Map<String, Object> data = new LinkedHashMap<>();
            int live = ledger.live();
            data.put("total_tally", live);
            data.put("record_count", live);
            return store.ok(data);
        } else if (path.startsWith("gain/grant/pro/cfg/")) {
            // The private interfaces' last changes (ProCfgBean.sync_data): the book's categories (1007) and records
            // (1008, the time a push answers as after_tms) and the records' summary (1011, changed with the records), due
            // auto rules' records made first.
            makeDueAutoRecords(store, ledger, user);
            long records = 0;
            for (long time : ledger.changed.values()) records = Math.max(records, time);
            Map<String, String> changes = new LinkedHashMap<>();
            changes.put("1007", String.valueOf(ledger.categoryTime));
            changes.put("1008", String.valueOf(records));
            changes.put("1011", String.valueOf(records));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("sync_tms", String.valueOf(ledger.tick()));
            data.put("sync_data", changes);
            // The VIP campaigns' input (VIPActiveBean): today, the account's day since it registered (its first day
            // is 1) and the editors' date-section campaign, an id past the fixed 113-116, if they have one.
            Store.Account account = store.account(user);
            if (account != null) {
                LocalDate registered = LocalDate.parse(String.valueOf(AccountApi.userInfo(account).get("ctime")).substring(0, 10));
                String entry = "";
                for (Map.Entry<String, JsonElement> active : store.content("vip_actives").getAsJsonObject().entrySet()) {
                    if (entry.isEmpty() && !active.getKey().matches("11[3-6]")) entry = active.getKey();
                }
                Map<String, String> ai = new LinkedHashMap<>();
                ai.put("dt", LocalDate.now().toString());
                ai.put("days", String.valueOf(ChronoUnit.DAYS.between(registered, LocalDate.now()) + 1));
                ai.put("entry_id", entry);
                data.put("ai", ai);
            }
            return store.ok(data);
        } else if (path.startsWith("record/section/dt/pull/")) {
            return store.ok(Collections.singletonMap("sync_tms", ConfigApi.parseLong(request.param("sync_tms"))));
        }
        return null;
    }

    // ---- records ----

    private String push(ApiRequest request, Store store, String user, Ledger ledger) {
        JsonObject tally = parseObject(request.param("tally_data"));
        long now = ledger.tick();
        List<Map<String, String>> currentCreate = new ArrayList<>();
        for (JsonElement element : array(tally, "create_list")) {
            JsonObject record = element.getAsJsonObject();
            Long id = byClientId(ledger, string(record, "client_id"));
            if (id == null) {
                id = store.nextId();
                ledger.created.put(id, now);
            }
            record.addProperty("server_id", String.valueOf(id));
            record.addProperty("uid", user);
            ledger.records.put(id, record);
            ledger.changed.put(id, now);
            ledger.deleted.remove(id);
            Map<String, String> pair = new LinkedHashMap<>();
            pair.put("client_id", string(record, "client_id"));
            pair.put("server_id", String.valueOf(id));
            currentCreate.add(pair);
        }
        for (JsonElement element : array(tally, "update_list")) {
            JsonObject record = element.getAsJsonObject();
            long id = ConfigApi.parseLong(string(record, "server_id"));
            JsonObject kept = ledger.records.get(id);
            if (kept == null) {
                continue;
            }
            for (Map.Entry<String, JsonElement> field : record.entrySet()) {
                if (!field.getValue().isJsonNull() && !"client_id_temp".equals(field.getKey())) {
                    kept.add(field.getKey(), field.getValue());
                }
            }
            ledger.changed.put(id, now);
        }
        for (JsonElement element : array(tally, "del_list")) {
            long id = ConfigApi.parseLong(element.getAsString());
            if (ledger.records.containsKey(id) && !ledger.deleted.containsKey(id)) {
                ledger.deleted.put(id, now);
                ledger.changed.put(id, now);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("record_sync_time", String.valueOf(now));
        data.put("before_tms", ConfigApi.parseLong(request.param("record_sync_time")));
        data.put("after_tms", now);
        data.put("current_create_list", currentCreate);
        return store.ok(data);
    }

    private String firstPull(ApiRequest request, Store store, Ledger ledger) {
        long after = ConfigApi.parseLong(request.param("last_rid"));
        List<JsonObject> page = new ArrayList<>();
        long lastId = 0;
        boolean more = false;
        for (Map.Entry<Long, JsonObject> entry : ledger.records.entrySet()) {
            if (entry.getKey() <= after || ledger.deleted.containsKey(entry.getKey())) {
                continue;
            }
            if (page.size() == 100) {
                more = true;
                break;
            }
            page.add(entry.getValue());
            lastId = entry.getKey();
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("record_sync_time", String.valueOf(ledger.tick()));
        data.put("last_rid", more ? String.valueOf(lastId) : "0");
        data.put("create_list", page);
        return store.ok(data);
    }

    private String pull(ApiRequest request, Store store, Ledger ledger) {
        long since = ConfigApi.parseLong(request.param("record_sync_time"));
        List<JsonObject> created = new ArrayList<>();
        List<JsonObject> updated = new ArrayList<>();
        List<String> deleted = new ArrayList<>();
        for (Map.Entry<Long, JsonObject> entry : ledger.records.entrySet()) {
            long id = entry.getKey();
            if (ledger.changed.getOrDefault(id, 0L) <= since) {
                continue;
            }
            if (ledger.deleted.containsKey(id)) {
                if (ledger.created.getOrDefault(id, 0L) <= since) deleted.add(String.valueOf(id));
            } else if (ledger.created.getOrDefault(id, 0L) > since) {
                created.add(entry.getValue());
            } else {
                updated.add(entry.getValue());
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("record_sync_time", String.valueOf(ledger.tick()));
        data.put("create_list", created);
        data.put("update_list", updated);
        data.put("del_list", deleted);
        return store.ok(data);
    }

    private static Long byClientId(Ledger ledger, String clientId) {
        if (clientId == null || clientId.isEmpty()) {
            return null;
        }
        for (Map.Entry<Long, JsonObject> entry : ledger.records.entrySet()) {
            if (clientId.equals(string(entry.getValue(), "client_id"))) {
                return entry.getKey();
            }
        }
        return null;
    }

    // ---- categories ----

    private String category(ApiRequest request, Store store, Ledger ledger) {
        String path = request.path;
        if (path.startsWith("record/grant/category/pull/")) {
            long since = ConfigApi.parseLong(request.param("category_sort_sync_time"));
            List<JsonObject> books = new ArrayList<>();
            if (ledger.categoryTime > since) {
                JsonObject book = ledger.categories.deepCopy();
                book.addProperty("book_id", "1");
                books.add(book);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("category_sort_sync_time", String.valueOf(ledger.categoryTime));
            data.put("delete_add_category_sync_time", ledger.deleteAddTime);
            data.put("sync_data", books);
            return store.ok(data);
        } else if (path.startsWith("record/grant/category/push/")) {
            JsonObject pushed = parseObject(request.param("data"));
            JsonObject categories = new JsonObject();
            for (String kind : new String[] {"expenditure", "income"}) {
                JsonObject part = new JsonObject();
                JsonObject sent = pushed.has(kind) && pushed.get(kind).isJsonObject() ? pushed.getAsJsonObject(kind) : new JsonObject();
                for (String list : new String[] {"show", "delete"}) {
                    JsonArray beans = new JsonArray();
                    for (JsonElement element : array(sent, list)) {
                        JsonObject sort = element.getAsJsonObject();
                        JsonObject bean = new JsonObject();
                        bean.addProperty("typeID", string(sort, "category_id"));
                        bean.addProperty("type", sort.has("category_type") ? sort.get("category_type").getAsInt() : 0);
                        bean.addProperty("iconName", string(sort, "icon_name"));
                        bean.addProperty("typeName", string(sort, "category_name"));
                        bean.addProperty("cid", string(sort, "cid"));
                        beans.add(bean);
                    }
                    part.add(list, beans);
                }
                categories.add(kind, part);
            }
            ledger.categories = categories;
            ledger.categoryTime = ledger.tick();
            return store.ok(categoryAnswer(ledger, "", ""));
        } else if (path.startsWith("record/grant/category/create/")) {
            String name = request.param("category_name");
            int type = (int) ConfigApi.parseLong(request.param("category_type"));
            JsonArray show = part(ledger, type).getAsJsonArray("show");
            if (name.isEmpty()) {
                return store.error(1, "类别名称不能为空");
            }
            for (JsonElement element : show) {
                if (name.equals(string(element.getAsJsonObject(), "typeName"))) {
                    return store.error(2, "类别不能重复添加");
                }
            }
            long id = store.nextId();
            JsonObject bean = new JsonObject();
            bean.addProperty("typeID", "c" + id);
            bean.addProperty("type", type);
            bean.addProperty("iconName", request.param("icon_name"));
            bean.addProperty("typeName", name);
            bean.addProperty("cid", String.valueOf(id));
            show.add(bean);
            ledger.deleteAddTime = String.valueOf(ledger.tick());
            ledger.categoryTime = ledger.tick();
            return store.ok(categoryAnswer(ledger, "c" + id, String.valueOf(id)));
        } else if (path.startsWith("record/grant/category/update/") || path.startsWith("record/grant/category/delete/")) {
            String categoryId = request.param("category_id");
            for (String kind : new String[] {"expenditure", "income"}) {
                JsonObject part = ledger.categories.getAsJsonObject(kind);
                JsonArray show = part.getAsJsonArray("show");
                for (int i = 0; i < show.size(); i++) {
                    JsonObject bean = show.get(i).getAsJsonObject();
                    // A rename names the category by its cid alone.
                    if (categoryId.isEmpty() ? request.param("cid").isEmpty() || !request.param("cid").equals(string(bean, "cid"))
                            : !categoryId.equals(string(bean, "typeID"))) {
                        continue;
                    }
                    if (path.startsWith("record/grant/category/delete/")) {
                        show.remove(i);
                        part.getAsJsonArray("delete").add(bean);
                    } else {
                        if (!request.param("category_name").isEmpty()) bean.addProperty("typeName", request.param("category_name"));
                        if (!request.param("icon_name").isEmpty()) bean.addProperty("iconName", request.param("icon_name"));
                    }
                    ledger.deleteAddTime = String.valueOf(ledger.tick());
                    ledger.categoryTime = ledger.tick();
                    return store.ok(categoryAnswer(ledger, string(bean, "typeID"), string(bean, "cid")));
                }
            }
            return store.error(3, "类别不存在");
        }
        return null;
    }

    private static JsonObject part(Ledger ledger, int type) {
        // 2 and 3 are the income types, the rest are expenses (as the app's Category reads them).
        return ledger.categories.getAsJsonObject(type == 2 || type == 3 ? "income" : "expenditure");
    }

    private static Map<String, Object> categoryAnswer(Ledger ledger, String categoryId, String cid) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("category_id", categoryId);
        data.put("cid", cid);
        data.put("delete_add_category_sync_time", ledger.deleteAddTime);
        return data;
    }

    // ---- budgets ----

    private String reckon(ApiRequest request, Store store, Ledger ledger) {
        String path = request.path;
        if (path.startsWith("account/grant/reckon/data/")) {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("reckon_amount", ledger.reckonAmount);
            data.put("reckon_classify", ledger.reckonClassify);
            data.put("year_reckon_amount", ledger.yearReckonAmount);
            data.put("year_reckon_classify", ledger.yearReckonClassify);
            return store.ok(data);
        } else if (path.startsWith("account/grant/modify/reckon/")) {
            // The month budget comes as amount, the year budget as amount_year; the other one is not sent.
            boolean year = request.params.containsKey("amount_year");
            String amount = request.param(year ? "amount_year" : "amount");
            if (parseDouble(amount) < 0) {
                return store.error(1, "预算金额不能小于0");
            }
            if (year) {
                ledger.yearReckonAmount = amount;
            } else {
                ledger.reckonAmount = amount;
            }
            return store.ok(null);
        } else if (path.startsWith("account/grant/reckon/classify/modify/")) {
            boolean year = request.params.containsKey("amount_year");
            String sent = request.param(year ? "amount_year" : "amount");
            List<Map<String, Object>> items = year ? ledger.yearReckonClassify : ledger.reckonClassify;
            String categoryId = request.param("categoryId");
            double amount = parseDouble(sent);
            Map<String, Object> item = null;
            double sum = 0;
            for (Map<String, Object> kept : items) {
                if (categoryId.equals(kept.get("categoryId"))) {
                    item = kept;
                } else {
                    sum += parseDouble((String) kept.get("reckon"));
                }
            }
            if (item == null) {
                item = new LinkedHashMap<>();
                items.add(item);
            }
            item.put("categoryId", categoryId);
            item.put("categoryName", request.param("categoryName"));
            item.put("categoryType", (int) ConfigApi.parseLong(request.param("categoryType")));
            item.put("reckon", sent);
            sum += amount;
            // The category budgets together may not go past the total: the total is raised to their sum.
            String total = year ? ledger.yearReckonAmount : ledger.reckonAmount;
            Map<String, Object> data = new LinkedHashMap<>();
            boolean beyond = sum > parseDouble(total);
            if (beyond) {
                total = format(sum);
                if (year) ledger.yearReckonAmount = total; else ledger.reckonAmount = total;
            }
            data.put("override", beyond ? 1 : 0);
            data.put("beyondTotal", beyond ? 1 : 0);
            data.put("totalReckon", total);
            return store.ok(data);
        } else if (path.startsWith("account/grant/reckon/classify/delete/")) {
            boolean year = !request.param("year").isEmpty() && !"0".equals(request.param("year"));
            List<Map<String, Object>> items = year ? ledger.yearReckonClassify : ledger.reckonClassify;
            items.removeIf(item -> request.param("categoryId").equals(item.get("categoryId")));
            return store.ok(null);
        }
        return null;
    }

    // ---- labels ----

    private String label(ApiRequest request, Store store, Ledger ledger) {
        String path = request.path;
        String categoryId = request.param("category_id");
        if (path.startsWith("label/grant/pull/")) {
            long since = ConfigApi.parseLong(request.param("sync_tms"));
            List<Map<String, Object>> changed = new ArrayList<>();
            for (Map.Entry<String, List<Map<String, Object>>> entry : ledger.labels.entrySet()) {
                if (ledger.labelTime.getOrDefault(entry.getKey(), 0L) > since) {
                    changed.add(labelAnswer(ledger, entry.getKey(), null));
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("sync_tms", ledger.tick());
            data.put("labels", changed);
            return store.ok(data);
        }
        List<Map<String, Object>> labels = ledger.labels.computeIfAbsent(categoryId, c -> new ArrayList<>());
        Map<String, Object> touched = null;
        if (path.startsWith("label/grant/add/")) {
            String name = request.param("label").trim();
            if (name.isEmpty()) {
                return store.error(1, "标签不能为空");
            }
            for (Map<String, Object> label : labels) {
                if (name.equals(label.get("label"))) {
                    return store.error(2, "标签已存在");
                }
            }
            touched = new LinkedHashMap<>();
            touched.put("lid", (int) store.nextId());
            touched.put("label", name);
            labels.add(0, touched);
        } else if (path.startsWith("label/grant/edit/") || path.startsWith("label/grant/del/")) {
            long lid = ConfigApi.parseLong(request.param("lid"));
            for (Map<String, Object> label : labels) {
                if (((Number) label.get("lid")).longValue() == lid) {
                    touched = label;
                }
            }
            if (touched == null) {
                return store.error(3, "标签不存在");
            }
            if (path.startsWith("label/grant/del/")) {
                labels.remove(touched);
            } else {
                touched.put("label", request.param("label"));
            }
        } else if (path.startsWith("label/grant/sort/")) {
            List<Map<String, Object>> sorted = new ArrayList<>();
            for (String lid : request.param("sort_data").replaceAll("[\\[\\]\" ]", "").split(",")) {
                for (Map<String, Object> label : labels) {
                    if (String.valueOf(label.get("lid")).equals(lid)) sorted.add(label);
                }
            }
            for (Map<String, Object> label : labels) {
                if (!sorted.contains(label)) sorted.add(label);
            }
            labels.clear();
            labels.addAll(sorted);
        } else {
            return null;
        }
        ledger.labelTime.put(categoryId, ledger.tick());
        return store.ok(labelAnswer(ledger, categoryId, touched));
    }

    private static Map<String, Object> labelAnswer(Ledger ledger, String categoryId, Map<String, Object> label) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("label", label);
        data.put("cls", ledger.labels.getOrDefault(categoryId, Collections.emptyList()));
        data.put("cid", categoryId);
        return data;
    }

    // ---- templates ----

    private String template(ApiRequest request, Store store, Ledger ledger) {
        String path = request.path;
        if (path.startsWith("record/grant/template/list/")) {
            return store.ok(ledger.templates);
        }
        Map<String, Object> template = null;
        if (path.startsWith("record/grant/template/add/")) {
            template = new LinkedHashMap<>();
            template.put("t_id", (int) store.nextId());
        } else {
            long id = ConfigApi.parseLong(request.param("t_id"));
            for (Map<String, Object> kept : ledger.templates) {
                if (((Number) kept.get("t_id")).longValue() == id) template = kept;
            }
            if (template == null) {
                return store.error(1, "模板不存在");
            }
            if (path.startsWith("record/grant/template/delete/")) {
                ledger.templates.remove(template);
                return store.ok(null);
            }
        }
        if (request.param("t_name").trim().isEmpty()) {
            return store.error(2, "请输入模板名称");
        }
        template.put("t_name", request.param("t_name"));
        template.put("cid", (int) ConfigApi.parseLong(request.param("cid")));
        template.put("aid", (int) ConfigApi.parseLong(request.param("aid")));
        template.put("lid", (int) ConfigApi.parseLong(request.param("lid")));
        template.put("amount", request.param("amount"));
        template.put("remark", request.param("remark"));
        if (!ledger.templates.contains(template)) ledger.templates.add(template);
        return store.ok(null);
    }

    // ---- auto-bookkeeping ----

    private String auto(ApiRequest request, Store store, String user, Ledger ledger) {
        String path = request.path;
        if (path.startsWith("record/grant/auto/pull/")) {
            return store.ok(ledger.autoRules);
        } else if (path.startsWith("record/grant/auto/push/del/")) {
            ledger.autoRules.removeIf(rule -> request.param("record_id").equals(rule.get("record_id")));
            return store.ok(null);
        } else if (path.startsWith("record/grant/auto/push/")) {
            if (parseDouble(request.param("record_amount")) == 0 || parseDay(request.param("start_time")) == null) {
                return store.error(1, "请输入金额和首次记账日期");
            }
            Map<String, Object> rule = null;
            for (Map<String, Object> kept : ledger.autoRules) {
                if (request.param("record_id").equals(kept.get("record_id"))) rule = kept;
            }
            if (rule == null) {
                rule = new LinkedHashMap<>();
                rule.put("record_id", String.valueOf(store.nextId()));
                rule.put("create_date", day(System.currentTimeMillis()));
                ledger.autoRules.add(rule);
            }
            rule.put("record_date_flag", request.param("record_flag"));
            rule.put("record_category_id", request.param("category_id"));
            rule.put("record_amount", request.param("record_amount"));
            rule.put("remark", request.param("remark"));
            rule.put("cr", request.param("cr"));
            rule.put("sv", request.param("sv"));
            rule.put("cid", request.param("cid"));
            rule.put("label_id", request.param("label_id"));
            rule.put("record_type", request.param("category_type"));
            rule.put("book_id", request.param("book_id"));
            rule.put("account_id", user);
            rule.put("asset_id", request.param("asset_aid"));
            rule.put("category_name", request.param("category_name"));
            rule.put("ext_cid", request.param("cid"));
            rule.put("status", 1);
            rule.put("every", request.param("every"));
            // The fixed cycles' day is the first day's: its weekday 1 (Monday) to 7 (Sunday), or its day of month.
            Calendar first = parseDay(request.param("start_time"));
            String flag = request.param("record_flag");
            rule.put("repeat_val", "2".equals(flag) ? String.valueOf((first.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1)
                    : "3".equals(flag) || "5".equals(flag) ? String.valueOf(first.get(Calendar.DAY_OF_MONTH)) : request.param("sv"));
            rule.put("start_time", request.param("start_time"));
            rule.put("end_time", request.param("end_time"));
            rule.put("is_finish", "0");
            rule.put("update_time", String.valueOf(ledger.tick()));
            return store.ok(rule);
        }
        return null;
    }

    /**
     * Each rule makes one record a due day from its start (daily, weekly, monthly, quarterly, once, or every
     * "every" days for a custom cycle) up to today and its end day; each day once.
     */
    private void makeDueAutoRecords(Store store, Ledger ledger, String user) {
        long today = System.currentTimeMillis();
        for (Map<String, Object> rule : ledger.autoRules) {
            Calendar day = parseDay((String) rule.get("start_time"));
            Calendar end = parseDay((String) rule.get("end_time"));
            String made = (String) rule.get("made");
            String flag = (String) rule.get("record_date_flag");
            int n = 0;
            while (day != null && day.getTimeInMillis() <= today && (end == null || !day.after(end)) && n++ < 1000) {
                String date = day(day.getTimeInMillis());
                if (made == null || date.compareTo(made) > 0) {
                    makeRecord(store, ledger, user, rule, day.getTimeInMillis());
                    rule.put("made", date);
                }
                if ("1".equals(flag)) day.add(Calendar.DAY_OF_MONTH, 1);
                else if ("2".equals(flag)) day.add(Calendar.WEEK_OF_YEAR, 1);
                else if ("3".equals(flag)) day.add(Calendar.MONTH, 1);
                else if ("5".equals(flag)) day.add(Calendar.MONTH, 3);
                else if ("6".equals(flag)) day.add(Calendar.DAY_OF_MONTH, Math.max(1, Integer.parseInt("0" + rule.get("every"))));
                else break;
            }
            if (end != null && end.getTimeInMillis() < today) rule.put("is_finish", "1");
        }
    }

    private void makeRecord(Store store, Ledger ledger, String user, Map<String, Object> rule, long time) {
        long now = ledger.tick();
        long id = store.nextId();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        JsonObject record = new JsonObject();
        record.addProperty("uid", user);
        record.addProperty("book_id", (String) rule.get("book_id"));
        record.addProperty("book_name", "DefaultTally");
        record.addProperty("category_type", (int) ConfigApi.parseLong(String.valueOf(rule.get("record_type"))));
        record.addProperty("category_id", (String) rule.get("record_category_id"));
        record.addProperty("category_name", (String) rule.get("category_name"));
        record.addProperty("client_id", "auto" + id);
        record.addProperty("server_id", String.valueOf(id));
        record.addProperty("remark", (String) rule.get("remark"));
        record.addProperty("amount", parseDouble((String) rule.get("record_amount")));
        record.addProperty("date", new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(new Date(time)));
        record.addProperty("sort_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(time)));
        record.addProperty("year", String.valueOf(calendar.get(Calendar.YEAR)));
        record.addProperty("month", String.format(Locale.ROOT, "%02d", calendar.get(Calendar.MONTH) + 1));
        record.addProperty("week", week(time));
        record.addProperty("is_auto", 1);
        record.addProperty("asset_id", (int) ConfigApi.parseLong((String) rule.get("asset_id")));
        ledger.records.put(id, record);
        ledger.created.put(id, now);
        ledger.changed.put(id, now);
    }

    /** The week as the app writes it: weeks from Monday, week 1 the first whole one, "2024-05周". */
    private static String week(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.setMinimalDaysInFirstWeek(7);
        calendar.setTimeInMillis(time);
        int week = calendar.get(Calendar.WEEK_OF_YEAR);
        int year = calendar.get(Calendar.YEAR);
        if (week >= 52) {
            calendar.add(Calendar.MONTH, -1);
            year = calendar.get(Calendar.YEAR);
        }
        return year + "-" + (week < 10 ? "0" + week : "" + week) + "周";
    }

    // ---- recovery ----

    private String recoverList(ApiRequest request, Store store, Ledger ledger) {
        long now = ledger.tick();
        long page = ConfigApi.parseLong(request.param("page"));
        List<String> skipped = List.of(request.param("rl_ids").split(","));
        List<JsonObject> list = new ArrayList<>();
        long last = 0;
        boolean more = false;
        for (Map.Entry<Long, Long> entry : ledger.deleted.entrySet()) {
            long id = entry.getKey();
            if (id <= page || now - entry.getValue() > 30 * DAY || skipped.contains(String.valueOf(id))) {
                continue;
            }
            if (list.size() == 20) {
                more = true;
                break;
            }
            JsonObject record = ledger.records.get(id).deepCopy();
            JsonObject category = categoryOf(ledger, string(record, "category_id"));
            if (category != null) {
                record.addProperty("icon_name", string(category, "iconName"));
                record.addProperty("category_name", string(category, "typeName"));
                record.addProperty("cid", (int) ConfigApi.parseLong(string(category, "cid")));
            }
            list.add(record);
            last = id;
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("page", String.valueOf(last == 0 ? page : last));
        data.put("is_finish", more ? "0" : "1");
        data.put("record_list", list);
        return store.ok(data);
    }

    /** The category (ShowBean) of the id, shown or deleted, or null. */
    private static JsonObject categoryOf(Ledger ledger, String categoryId) {
        for (String kind : new String[] {"expenditure", "income"}) {
            for (String list : new String[] {"show", "delete"}) {
                for (JsonElement element : ledger.categories.getAsJsonObject(kind).getAsJsonArray(list)) {
                    if (element.getAsJsonObject().get("typeID").getAsString().equals(categoryId)) {
                        return element.getAsJsonObject();
                    }
                }
            }
        }
        return null;
    }

    /** recover/{server_id}/: c_type 1 recovers the deleted record, 2 drops it for good. */
    private String recover(ApiRequest request, Store store, Ledger ledger) {
        String[] segments = request.segments();
        long id = ConfigApi.parseLong(segments[segments.length - 1]);
        Long deletedAt = ledger.deleted.get(id);
        if (deletedAt == null) {
            return store.error(10003, "数据已失效");
        }
        long now = ledger.tick();
        if (now - deletedAt > 30 * DAY) {
            return store.error(10003, "数据已失效");
        }
        JsonObject record = ledger.records.get(id);
        if ("2".equals(request.param("c_type"))) {
            ledger.records.remove(id);
            ledger.deleted.remove(id);
            ledger.created.remove(id);
            ledger.changed.remove(id);
            return store.ok(record);
        }
        ledger.deleted.remove(id);
        ledger.created.put(id, now);
        ledger.changed.put(id, now);
        return store.ok(record);
    }

    /**
     * convert/ (the data move): the user's records sids, out of the category numbered scid, go into the category
     * numbered cid (category_type its type), changed for the next pull.
     */
    private String convert(ApiRequest request, Store store, Ledger ledger) {
        JsonObject target = null;
        for (String kind : new String[] {"expenditure", "income"}) {
            for (JsonElement element : ledger.categories.getAsJsonObject(kind).getAsJsonArray("show")) {
                if (request.param("cid").equals(string(element.getAsJsonObject(), "cid"))) {
                    target = element.getAsJsonObject();
                }
            }
        }
        if (target == null) {
            return store.error(10003, "数据已失效");
        }
        long now = ledger.tick();
        JsonObject last = null;
        for (String sid : request.param("sids").split(",")) {
            long id = ConfigApi.parseLong(sid.trim());
            if (!ledger.records.containsKey(id) || ledger.deleted.containsKey(id)) {
                continue;
            }
            last = ledger.records.get(id);
            last.addProperty("category_id", string(target, "typeID"));
            last.addProperty("category_name", string(target, "typeName"));
            last.addProperty("category_type", (int) ConfigApi.parseLong(request.param("category_type")));
            ledger.changed.put(id, now);
        }
        return last == null ? store.error(10003, "数据已失效") : store.ok(last);
    }

    // ---- helpers ----

    private static JsonObject parseObject(String json) {
        try {
            JsonElement element = com.google.gson.JsonParser.parseString(json.isEmpty() ? "{}" : json);
            return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static JsonArray array(JsonObject object, String name) {
        JsonElement element = object.get(name);
        return element != null && element.isJsonArray() ? element.getAsJsonArray() : new JsonArray();
    }

    private static String string(JsonObject object, String name) {
        JsonElement element = object.get(name);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    private static double parseDouble(String value) {
        try {
            return value == null || value.isEmpty() ? 0 : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String format(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    private static Calendar parseDay(String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).parse(value));
            return calendar;
        } catch (java.text.ParseException e) {
            return null;
        }
    }

    private static String day(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(time));
    }
}
