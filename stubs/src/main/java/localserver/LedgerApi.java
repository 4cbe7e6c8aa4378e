/*
 * Serves grant-prefixed requests from books held in memory in this object, dispatching on the rest
 * of the path once an empty user has been turned away with 400001. answer is synchronized, so no
 * two handlers run at once. tms() hands out strictly rising stamps; push, convert and recover put
 * them on records, and deletions keep them too, so pull can return whatever changed after the
 * client's sync_tms. A deleted record moves from records to removed until recover restores it or
 * drops it. role() gives Integer.MAX_VALUE to non-members, so the role bounds also shut them out.
 * Category edits restamp categoryTms, which the category pull compares against the client's
 * sync_tms.
 */
package localserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the ledger books server (subrecord/grant/...): books shared by their members, each book keeping its
 * records (server ids, sync times, deletions), budgets, invitation code and join applications. A book is the
 * server's, not one user's: every member reads and writes the same book; roles 1 owner, 2 manager, 3 bookkeeper,
 * 4 viewer. Answers are {code, msg, data} in the shape of the app's Ledger* beans.
 */
final class LedgerApi implements Api {

    /** A book and what its members keep in it. */
    static final class Book {
        final int id;
        String name;
        String color;
        Integer themeId;
        int tid;
        final String createTime;
        final Map<String, Member> members = new LinkedHashMap<>();
        final Map<String, Map<String, Object>> records = new LinkedHashMap<>();
        final Map<String, Long> deleted = new LinkedHashMap<>();
        /** The deleted records by server id, until recovered or deleted for good. */
        final Map<String, Map<String, Object>> removed = new LinkedHashMap<>();
        final Map<Long, String> budgets = new LinkedHashMap<>();
        final Map<Integer, Member> applications = new LinkedHashMap<>();
        String inviteCode;
        long inviteUntil;
        /** The book's categories by id, in their order; the removed ones stay, flagged "del". */
        final Map<Long, Map<String, Object>> categories = new LinkedHashMap<>();
        String categoryTms;

        Book(int id, String createTime) {
            this.id = id;
            this.createTime = createTime;
        }
    }

    static final class Member {
        final String uid;
        String nickname;
        int role;
        String joinMsg = "";
        int inviteId;

        Member(String uid, String nickname, int role) {
            this.uid = uid;
            this.nickname = nickname;
            this.role = role;
        }
    }

    private static final long INVITE_MILLIS = 24 * 3600_000L;

    private final Map<Integer, Book> books = new ConcurrentHashMap<>();
    private long lastTms;

    /** A sync time later than every one given before. */
    private synchronized long tms() {
        lastTms = Math.max(lastTms + 1, System.currentTimeMillis());
        return lastTms;
    }

    @Override
    public synchronized String answer(ApiRequest request, Store store) {
        if (!request.is("subrecord/grant/")) {
            return null;
        }
        String path = request.path.substring("subrecord/grant/".length());
        String uid = request.user();
        if (uid.isEmpty()) {
            return store.error(400001, "请先登录");
        }
        switch (path) {
            case "group/book/add/":
                return addBook(request, store, uid);
            case "book/update/":
                return editBook(request, store, uid);
            case "book/delete/":
                return deleteBook(request, store, uid);
            case "group/book/list/":
                return bookList(store, uid);
            case "group/book/sort/":
                return sortBooks(request, store, uid);
            case "group/record/push/":
                return push(request, store, uid);
            case "group/record/first/pull/":
                return firstPull(request, store, uid);
            case "group/record/pull/":
                return pull(request, store, uid);
            case "invitation/code/":
            case "invitation/code/create/":
                return inviteCode(request, store, uid, path.endsWith("create/"));
            case "invitation/join/":
                return join(request, store, uid);
            case "group/members/":
                return members(request, store, uid);
            case "group/review/page/":
                return reviewPage(request, store, uid);
            case "group/members/review/":
                return review(request, store, uid);
            case "group/members/permission/":
                return permission(request, store, uid);
            case "group/members/remove/":
                return removeMember(request, store, uid, request.param("book_uid"));
            case "group/members/exit/":
                return removeMember(request, store, uid, uid);
            case "group/members/nick/":
                return nick(request, store, uid);
            case "book/reckon/data/":
                return budget(request, store, uid);
            case "book/reckon/config/":
            case "book/reckon/delete/":
                return setBudget(request, store, uid, path.endsWith("config/"));
            case "group/category/add/":
            case "group/category/update/":
            case "group/category/del/":
                return editCategory(request, store, uid, path.substring("group/category/".length()));
            case "book/theme/config/":
                return theme(request, store, uid);
            case "group/record/recover/list/":
                return recoverList(request, store, uid);
            case "group/service/record/convert/":
                return convert(request, store, uid);
            case "group/category/sort/amend/":
            case "book/sdt/config/":
                return store.ok(null);
            case "group/category/sort/pull/":
            case "category/sort/pull/":
                return categories(request, store, uid);
            default:
                return path.startsWith("group/record/recover/") ? recover(request, store, uid,
                        path.substring("group/record/recover/".length()).replace("/", "")) : null;
        }
    }

    /** The book's deleted records, but those handled on the screen ({@code rl_ids}). */
    @SuppressWarnings("unchecked")
    private String recoverList(ApiRequest request, Store store, String uid) {
        Book book = book(request);
        if (book == null || role(book, uid) > 2) {
            return store.error(60002, "无权恢复数据");
        }
        List<String> handled = List.of(request.param("rl_ids").split(","));
        List<Map<String, Object>> list = new ArrayList<>();
        book.removed.forEach((id, record) -> {
            if (!handled.contains(id)) {
                // With its category's name and icon, as the book keeps them.
                Map<String, Object> shown = new LinkedHashMap<>(record);
                Map<String, Object> category = new LinkedHashMap<>(book.categories.getOrDefault(
                        (Long) ((Map<?, ?>) record.get("category")).get("category_id"), Map.of()));
                category.putAll((Map<String, Object>) record.get("category"));
                shown.put("category", category);
                list.add(shown);
            }
        });
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("page", "1");
        answer.put("is_finish", "1");
        answer.put("record_list", list);
        return store.ok(answer);
    }

    /** The records (their server ids, {@code sids}) moved to another of the book's categories ({@code cid}). */
    @SuppressWarnings("unchecked")
    private String convert(ApiRequest request, Store store, String uid) {
        Book book = book(request);
        if (book == null || role(book, uid) > 2) {
            return store.error(60002, "无权迁移数据");
        }
        long tms = tms();
        for (String sid : request.param("sids").split(",")) {
            Map<String, Object> record = book.records.get(sid.trim());
            if (record != null) {
                ((Map<String, Object>) record.get("category")).put("category_id", ConfigApi.parseLong(request.param("cid")));
                record.put("sync_tms", tms);
            }
        }
        return store.ok(null);
    }

    /** A deleted record recovered into the book (c_type 1) or deleted for good (2). */
    private String recover(ApiRequest request, Store store, String uid, String serverId) {
        Book book = book(request);
        if (book == null || role(book, uid) > 2) {
            return store.error(60002, "无权恢复数据");
        }
        Map<String, Object> record = book.removed.remove(serverId);
        if (record == null) {
            return store.ok(null);
        }
        if ("1".equals(request.param("c_type"))) {
            record.put("sync_tms", tms());
            book.records.put(serverId, record);
            book.deleted.remove(serverId);
        }
        return store.ok(record);
    }

    private String addBook(ApiRequest request, Store store, String uid) {
        if (!request.param("book_id").isEmpty()) {
            return editBook(request, store, uid);
        }
        String name = request.param("book_name").trim();
        if (name.isEmpty()) {
            return store.error(1, "请输入账本名称");
        }
        Book book = new Book((int) store.nextId(), now());
        book.name = name;
        book.color = request.param("book_color");
        book.themeId = request.param("theme_id").isEmpty() ? null : Integer.valueOf(request.param("theme_id"));
        book.tid = request.param("tid").isEmpty() ? 0 : Integer.parseInt(request.param("tid"));
        book.members.put(uid, new Member(uid, nickname(store, uid), 1));
        seedCategories(book, store);
        books.put(book.id, book);
        return store.ok(List.of(bean(book)));
    }

    private String editBook(ApiRequest request, Store store, String uid) {
        Book book = book(request);
        if (book == null || role(book, uid) > 2) {
            return store.error(60002, "账本不存在或无权修改");
        }
        book.name = request.param("book_name").trim().isEmpty() ? book.name : request.param("book_name").trim();
        book.color = request.param("book_color").isEmpty() ? book.color : request.param("book_color");
        return store.ok(List.of(bean(book)));
    }

    private String deleteBook(ApiRequest request, Store store, String uid) {
        Book book = book(request);
        if (book == null || role(book, uid) != 1) {
            return store.error(60002, "只有账本所有者可以删除账本");
        }
        books.remove(book.id);
        return store.ok(booksOf(uid));
    }

    /** Each book's theme of {@code themes} (book_id, theme_id) kept on the book, for its members. */
    private String theme(ApiRequest request, Store store, String uid) {
        for (JsonElement e : com.google.gson.JsonParser.parseString(request.param("themes")).getAsJsonArray()) {
            Book book = books.get(e.getAsJsonObject().get("book_id").getAsInt());
            if (book == null || !book.members.containsKey(uid)) {
                return store.error(60002, "账本不存在");
            }
            book.themeId = e.getAsJsonObject().get("theme_id").getAsInt();
        }
        return store.ok(null);
    }

    private String bookList(Store store, String uid) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("books", booksOf(uid));
        data.put("sync_tms", tms());
        return store.ok(data);
    }

    private String sortBooks(ApiRequest request, Store store, String uid) {
        List<Long> sorts = new ArrayList<>();
        for (String id : request.param("sort_data").replaceAll("[\\[\\]\\s]", "").split(",")) {
            if (!id.isEmpty()) {
                Book book = books.get(Integer.valueOf(id));
                if (book == null || !book.members.containsKey(uid)) {
                    return store.error(60002, "账本已变化，请刷新");
                }
                sorts.add(Long.valueOf(id));
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("sync_tms", tms());
        data.put("sorts", sorts);
        return store.ok(data);
    }

    private String push(ApiRequest request, Store store, String uid) {
        Book book = book(request);
        if (book == null || role(book, uid) > 3) {
            return store.error(60002, "账本不存在或无记账权限");
        }
        JsonObject data = com.google.gson.JsonParser.parseString(request.param("record_data")).getAsJsonObject();
        long tms = tms();
        List<Map<String, String>> created = new ArrayList<>();
        List<String> pushed = new ArrayList<>();
        for (String list : new String[] {"create_list", "update_list"}) {
            if (!data.has(list) || data.get(list).isJsonNull()) {
                continue;
            }
            for (JsonElement e : data.getAsJsonArray(list)) {
                JsonObject push = e.getAsJsonObject();
                String serverId = text(push, "server_id");
                Map<String, Object> record = serverId.isEmpty() ? null : book.records.get(serverId);
                // A create sent again before the client took the first answer (two pushes at once) keeps its one record.
                if (serverId.isEmpty()) {
                    for (Map<String, Object> kept : book.records.values()) {
                        if (text(push, "client_id").equals(kept.get("client_id"))) {
                            record = kept;
                            serverId = (String) kept.get("server_id");
                            created.add(Map.of("client_id", text(push, "client_id"), "server_id", serverId));
                        }
                    }
                }
                if (record == null) {
                    serverId = String.valueOf(store.nextId());
                    record = new LinkedHashMap<>();
                    record.put("uid", uid);
                    record.put("server_id", serverId);
                    Map<String, String> pair = new LinkedHashMap<>();
                    pair.put("client_id", text(push, "client_id"));
                    pair.put("server_id", serverId);
                    created.add(pair);
                }
                record.put("book_id", book.id);
                record.put("client_id", text(push, "client_id"));
                record.put("remark", text(push, "remark"));
                record.put("amount", Double.parseDouble(text(push, "amount").isEmpty() ? "0" : text(push, "amount")));
                record.put("record_date", text(push, "record_date"));
                record.put("sort_time", text(push, "sort_time"));
                Map<String, Object> category = new LinkedHashMap<>();
                category.put("category_id", push.get("category_id").getAsLong());
                category.put("category_type", push.get("category_type").getAsInt());
                category.put("book_id", book.id);
                record.put("category", category);
                record.put("sync_tms", tms);
                book.records.put(serverId, record);
                book.deleted.remove(serverId);
                pushed.add(serverId);
            }
        }
        List<String> deleted = new ArrayList<>();
        if (data.has("del_list") && !data.get("del_list").isJsonNull()) {
            for (JsonElement e : data.getAsJsonArray("del_list")) {
                Map<String, Object> gone = book.records.remove(e.getAsString());
                if (gone != null) {
                    book.removed.put(e.getAsString(), gone);
                    book.deleted.put(e.getAsString(), tms);
                }
                deleted.add(e.getAsString());
            }
        }
        // The records the other members changed since the client's last sync; its own are on the device.
        long since = ConfigApi.parseLong(request.param("sync_tms"));
        List<Map<String, Object>> changed = new ArrayList<>();
        for (Map<String, Object> record : book.records.values()) {
            if ((Long) record.get("sync_tms") > since && !pushed.contains((String) record.get("server_id"))) {
                changed.add(record);
            }
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("rel_create_list", created);
        answer.put("record_list", changed);
        answer.put("del_list", deleted);
        answer.put("sync_tms", String.valueOf(tms));
        answer.put("uid", uid);
        return store.ok(answer);
    }

    private String firstPull(ApiRequest request, Store store, String uid) {
        Book book = book(request);
        if (book == null || !book.members.containsKey(uid)) {
            return store.error(60002, "账本不存在");
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("last_rid", "");
        answer.put("is_finish", 1);
        answer.put("sync_tms", String.valueOf(tms()));
        answer.put("uid", uid);
        answer.put("record_list", new ArrayList<>(book.records.values()));
        return store.ok(answer);
    }

    private String pull(ApiRequest request, Store store, String uid) {
        Book book = book(request);
        if (book == null || !book.members.containsKey(uid)) {
            return store.error(60002, "账本不存在");
        }
        long since = ConfigApi.parseLong(request.param("sync_tms"));
        List<Map<String, Object>> changed = new ArrayList<>();
        for (Map<String, Object> record : book.records.values()) {
            if ((Long) record.get("sync_tms") > since) {
                changed.add(record);
            }
        }
        List<String> deleted = new ArrayList<>();
        book.deleted.forEach((id, at) -> {
            if (at > since) {
                deleted.add(id);
            }
        });
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("record_list", changed);
        answer.put("del_list", deleted);
        answer.put("sync_tms", String.valueOf(tms()));
        answer.put("uid", uid);
        return store.ok(answer);
    }

    private String inviteCode(ApiRequest request, Store store, String uid, boolean create) {
        Book book = book(request);
        if (book == null || role(book, uid) > 2) {
            return store.error(60002, "只有所有者和管理员可以邀请");
        }
        long now = System.currentTimeMillis();
        if (create && (book.inviteCode == null || book.inviteUntil <= now)) {
            String code;
            do {
                code = String.format(Locale.ROOT, "%06d", Math.floorMod(store.nextId() * 7919L, 1_000_000L));
            } while (findByCode(code) != null);
            book.inviteCode = code;
            book.inviteUntil = now + INVITE_MILLIS;
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        boolean valid = book.inviteCode != null && book.inviteUntil > now;
        answer.put("invite_code", valid ? book.inviteCode : "");
        answer.put("remaining_time", valid ? (book.inviteUntil - now) / 1000 : 0);
        return store.ok(answer);
    }

    private String join(ApiRequest request, Store store, String uid) {
        Book book = findByCode(request.param("invite_code").trim());
        if (book == null) {
            return store.error(50012, "邀请码不正确或已过期");
        }
        if (book.members.containsKey(uid)) {
            return store.error(50015, "你已是该账本的成员");
        }
        for (Member applied : book.applications.values()) {
            if (applied.uid.equals(uid)) {
                applied.joinMsg = request.param("join_msg");
                return store.ok(null);
            }
        }
        Member applicant = new Member(uid, nickname(store, uid), 3);
        applicant.joinMsg = request.param("join_msg");
        applicant.inviteId = (int) store.nextId();
        book.applications.put(applicant.inviteId, applicant);
        // The book's owner and managers get a system notice that opens the application's review (jump type 16).
        JsonObject params = new JsonObject();
        params.addProperty("book_id", String.valueOf(book.id));
        params.addProperty("invite_id", String.valueOf(applicant.inviteId));
        params.addProperty("uid", uid);
        params.addProperty("nickname", applicant.nickname);
        JsonObject jump = new JsonObject();
        jump.addProperty("type", 16);
        jump.addProperty("link_text", "去审核>>");
        jump.addProperty("params", params.toString());
        JsonObject notice = new JsonObject();
        notice.addProperty("id", "apply" + applicant.inviteId);
        notice.addProperty("create_time", now());
        notice.addProperty("nick", applicant.nickname);
        notice.addProperty("header", "");
        notice.addProperty("notice_msg", "申请加入账本「" + book.name + "」 去审核>>");
        notice.addProperty("content", applicant.joinMsg);
        notice.addProperty("toast_msg", "");
        notice.add("jump_info", jump);
        book.members.values().stream().filter(m -> m.role <= 2)
                .forEach(m -> CommunityApi.userNotices(m.uid, store).add(notice));
        return store.ok(null);
    }

    private String members(ApiRequest request, Store store, String uid) {
        Book book = book(request);
        if (book == null || !book.members.containsKey(uid)) {
            return store.error(60002, "账本不存在");
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("vip_date", "");
        List<Map<String, Object>> members = new ArrayList<>();
        book.members.values().forEach(m -> members.add(memberBean(m)));
        answer.put("members", members);
        List<Map<String, Object>> invites = new ArrayList<>();
        if (role(book, uid) <= 2) {
            book.applications.values().forEach(m -> invites.add(memberBean(m)));
        }
        answer.put("invite_list", invites);
        return store.ok(answer);
    }

    private String reviewPage(ApiRequest request, Store store, String uid) {
        Book book = book(request);
        Member applicant = book == null ? null : book.applications.get(parseInt(request.param("invite_id")));
        if (applicant == null || role(book, uid) > 2) {
            return store.error(60004, "申请已处理或不存在");
        }
        return store.ok(memberBean(applicant));
    }

    private String review(ApiRequest request, Store store, String uid) {
        Book book = book(request);
        if (book == null || role(book, uid) > 2) {
            return store.error(60002, "无权审核");
        }
        Member applicant = book.applications.remove(parseInt(request.param("invite_id")));
        if (applicant == null) {
            return store.error(60004, "申请已处理或不存在");
        }
        if ("1".equals(request.param("action"))) {
            int role = parseInt(request.param("role_id"));
            applicant.role = role >= 2 && role <= 4 ? role : 3;
            book.members.put(applicant.uid, applicant);
        }
        return store.ok(null);
    }

    private String permission(ApiRequest request, Store store, String uid) {
        Book book = book(request);
        Member member = book == null ? null : book.members.get(request.param("book_uid"));
        int role = parseInt(request.param("role_id"));
        if (member == null || role(book, uid) > 2 || member.role == 1 || role < 2 || role > 4) {
            return store.error(60002, "无权修改该成员");
        }
        member.role = role;
        return store.ok(null);
    }

    private String removeMember(ApiRequest request, Store store, String uid, String memberUid) {
        Book book = book(request);
        Member member = book == null ? null : book.members.get(memberUid);
        if (member == null || member.role == 1 || (!uid.equals(memberUid) && role(book, uid) > 2)) {
            return store.error(60002, "无法移出该成员");
        }
        book.members.remove(memberUid);
        return store.ok(uid.equals(memberUid) ? String.valueOf(book.id) : null);
    }

    private String nick(ApiRequest request, Store store, String uid) {
        Book book = book(request);
        Member member = book == null ? null : book.members.get(uid);
        if (member == null || request.param("nickname").trim().isEmpty()) {
            return store.error(1, "昵称不能为空");
        }
        member.nickname = request.param("nickname").trim();
        return store.ok(null);
    }

    private String budget(ApiRequest request, Store store, String uid) {
        Book book = book(request);
        if (book == null || !book.members.containsKey(uid)) {
            return store.error(60002, "账本不存在");
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("book_id", book.id);
        answer.put("total_amount", book.budgets.getOrDefault(0L, "0"));
        List<Map<String, Object>> sub = new ArrayList<>();
        book.budgets.forEach((category, amount) -> {
            if (category != 0L) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("category_id", category);
                item.put("amount", amount);
                sub.add(item);
            }
        });
        answer.put("sub_reckon", sub);
        answer.put("year_total_amount", "0");
        answer.put("year_sub_reckon", new ArrayList<>());
        return store.ok(answer);
    }

    private String setBudget(ApiRequest request, Store store, String uid, boolean set) {
        Book book = book(request);
        if (book == null || role(book, uid) > 2) {
            return store.error(60002, "无权设置预算");
        }
        long category = ConfigApi.parseLong(request.param("category_id"));
        if (!set) {
            book.budgets.remove(category);
            return store.ok(null);
        }
        try {
            if (Double.parseDouble(request.param("amount")) < 0) {
                return store.error(1, "预算金额不正确");
            }
        } catch (NumberFormatException e) {
            return store.error(1, "预算金额不正确");
        }
        book.budgets.put(category, request.param("amount"));
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("category_id", category);
        answer.put("amount", request.param("amount"));
        answer.put("total_amount", book.budgets.getOrDefault(0L, "0"));
        return store.ok(answer);
    }

    /** A new book's categories: its template's set from {@code ledger_categories.json} (tid 0 the default set). */
    private void seedCategories(Book book, Store store) {
        JsonObject content = store.content("ledger_categories").getAsJsonObject();
        Map<Long, JsonObject> all = new LinkedHashMap<>();
        content.getAsJsonArray("categories").forEach(c -> all.put(c.getAsJsonObject().get("category_id").getAsLong(),
                c.getAsJsonObject()));
        JsonElement ids = content.getAsJsonObject("templates").get(String.valueOf(book.tid));
        for (JsonElement id : (ids != null ? ids : content.getAsJsonObject("templates").get("0")).getAsJsonArray()) {
            JsonObject c = all.get(id.getAsLong());
            if (c != null) {
                category(book, c.get("category_id").getAsLong(), c.get("category_name").getAsString(),
                        c.get("icon_name").getAsString(), c.get("category_type").getAsInt());
            }
        }
        book.categoryTms = String.valueOf(tms());
    }

    private static Map<String, Object> category(Book book, long id, String name, String icon, int type) {
        Map<String, Object> category = book.categories.computeIfAbsent(id, k -> new LinkedHashMap<>());
        category.put("category_id", id);
        category.put("category_name", name);
        category.put("category_type", type);
        category.put("icon_name", icon);
        category.put("book_id", book.id);
        category.remove("del");
        return category;
    }

    /** The book's categories: nothing when the client holds the latest (its sync_tms), else all of them. */
    private String categories(ApiRequest request, Store store, String uid) {
        Book book = book(request);
        if (book == null || !book.members.containsKey(uid)) {
            return store.error(60002, "账本不存在");
        }
        if (book.categoryTms.equals(request.param("sync_tms"))) {
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("book_id", book.id);
            answer.put("sync_tms", book.categoryTms);
            return store.ok(answer);
        }
        return store.ok(categoryBean(book, null));
    }

    /** A custom category added (its id the server's), renamed, or removed by the book's owner or a manager. */
    private String editCategory(ApiRequest request, Store store, String uid, String action) {
        Book book = book(request);
        if (book == null || role(book, uid) > 2) {
            return store.error(60002, "只有所有者和管理员可以修改分类");
        }
        String name = request.param("category_name").trim();
        Map<String, Object> category;
        if (action.equals("add/")) {
            if (name.isEmpty()) {
                return store.error(1, "请输入类别名称");
            }
            for (Map<String, Object> c : book.categories.values()) {
                if (!c.containsKey("del") && name.equals(c.get("category_name"))
                        && String.valueOf(c.get("category_type")).equals(request.param("category_type"))) {
                    return store.error(1, "类别不能重复添加");
                }
            }
            category = category(book, store.nextId(), name, request.param("icon_name"),
                    parseInt(request.param("category_type")));
        } else {
            category = book.categories.get(ConfigApi.parseLong(request.param("category_id")));
            if (category == null) {
                return store.error(60003, "类别不存在");
            }
            if (action.equals("del/")) {
                category.put("del", 1);
            } else if (!name.isEmpty()) {
                category.put("category_name", name);
                category.put("icon_name", request.param("icon_name"));
            }
        }
        book.categoryTms = String.valueOf(tms());
        return store.ok(categoryBean(book, category));
    }

    private static Map<String, Object> categoryBean(Book book, Map<String, Object> changed) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("book_id", book.id);
        answer.put("sync_tms", book.categoryTms);
        for (String side : new String[] {"e", "i"}) {
            List<Map<String, Object>> show = new ArrayList<>();
            List<Map<String, Object>> del = new ArrayList<>();
            for (Map<String, Object> c : book.categories.values()) {
                int type = (Integer) c.get("category_type");
                if ((type >= 2) == side.equals("i")) {
                    Map<String, Object> bean = new LinkedHashMap<>(c);
                    bean.remove("del");
                    (c.containsKey("del") ? del : show).add(bean);
                }
            }
            Map<String, Object> lists = new LinkedHashMap<>();
            lists.put("del", del);
            lists.put("show", show);
            answer.put(side, lists);
        }
        answer.put("category", changed);
        return answer;
    }

    private List<Map<String, Object>> booksOf(String uid) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Book book : books.values()) {
            if (book.members.containsKey(uid)) {
                list.add(bean(book));
            }
        }
        return list;
    }

    private Map<String, Object> bean(Book book) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("book_id", book.id);
        bean.put("book_name", book.name);
        bean.put("book_color", book.color);
        bean.put("sdt", 1);
        bean.put("theme_id", book.themeId);
        bean.put("total_amount", book.budgets.getOrDefault(0L, "0"));
        bean.put("create_time", book.createTime);
        bean.put("tid", book.tid);
        bean.put("year_total_amount", "0");
        bean.put("vip_date", "");
        bean.put("is_multiple", book.members.size() > 1 ? 1 : 0);
        List<Map<String, Object>> members = new ArrayList<>();
        book.members.values().forEach(m -> members.add(memberBean(m)));
        bean.put("members", members);
        return bean;
    }

    private static Map<String, Object> memberBean(Member m) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("uid", m.uid);
        bean.put("nickname", m.nickname);
        bean.put("header", "");
        bean.put("role_id", m.role);
        bean.put("join_msg", m.joinMsg);
        bean.put("invite_id", m.inviteId);
        return bean;
    }

    private Book book(ApiRequest request) {
        return books.get(parseInt(request.param("book_id")));
    }

    private Book findByCode(String code) {
        long now = System.currentTimeMillis();
        for (Book book : books.values()) {
            if (code.equals(book.inviteCode) && book.inviteUntil > now) {
                return book;
            }
        }
        return null;
    }

    private static int role(Book book, String uid) {
        Member member = book.members.get(uid);
        return member == null ? Integer.MAX_VALUE : member.role;
    }

    private static String nickname(Store store, String uid) {
        Store.Account account = store.account(uid);
        Object nick = account == null ? null : account.info.get("nickname");
        return nick != null ? nick.toString() : "用户" + uid;
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static int parseInt(String value) {
        return (int) ConfigApi.parseLong(value);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }
}
