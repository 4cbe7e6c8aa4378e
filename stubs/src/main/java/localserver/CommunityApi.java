package localserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for the community server: the message centre's counts and lists, the users' posts and their comments.
 * <ul>
 * <li>{@code community/division/notice/}: how many system notices are newer than the client's last_dt (or the one
 * kept, if later).</li>
 * <li>{@code community/notice/list/}: the system notices (msg_type 1, the content file {@code notices.json} and
 * those sent to the user alone, such as a join application to a book the user reviews), newest first, ten a page
 * from the create_tms cursor; the first page keeps its time as the user's statis last_dt, so those listed are read.</li>
 * <li>{@code community/topic/publish/}: a post (multipart: content, theme, its pictures as "files"), kept among the
 * user's posts with each picture's size (read from a PNG's header); {@code community/resource/ID.png} (and any size
 * suffix after it) answers the picture's bytes as they were uploaded.</li>
 * <li>{@code community/topic/FLAG/list/}, {@code community/topic/FLAG/}: all users' posts (recommend, new), newest
 * first, ten a page from the topic_tms cursor (the last post's id), for follow those of whom the user follows; the
 * recommend list's first page with the six hottest topics (recommend_themes);
 * {@code sticky/list/} and the theme promotions: none; {@code topic/remd/list/}: the other posts, for a post's
 * detail.</li>
 * <li>{@code community/comment/publish/}, {@code community/comment/UUID/list/}: a post's comments, kept with the post,
 * newest first, with the post itself (topic_detail); a comment on another user's post is kept as a notice of
 * that user's, listed newest first by {@code notice/list/} for msg_type 2 (c_list; c_num counts those not yet
 * listed).</li>
 * <li>{@code community/topic/like/add/} (topic_uuid) and {@code community/comment/like/add/} (topic_uuid, the
 * comment's id): is_add 1 likes, 0 takes the like back; kept per user as what they like, each user counted once in
 * the post's like (the comment's like_count).</li>
 * <li>{@code community/follow/} (action 1 follows, 0 stops), kept per user as whom they follow and who follows them
 * (with the time); {@code community/account/UID/info/}: a user's profile with the counts and the asker's relation
 * (0 none, 1 following, 2 both) and their posts, newest first, ten a page from the account_topic_tms cursor (the last
 * post's id); {@code community/relation/list/}: a user's fans or follows;
 * {@code community/follow/notification/}: the user's new fans, newest first (follow_num counts those not yet listed).</li>
 * <li>{@code community/theme/list/}, {@code theme/search/} (keyword), {@code theme/info/} (theme_id): the topics, those
 * of {@code community_themes.json} and those a post names first, hottest (most posts) first with their rank;
 * {@code theme/words/filter/}: a new topic's name (a blank one refused).</li>
 * </ul>
 */
final class CommunityApi implements Api {

    private static final int PAGE = 10;

    /** The users who have posted: each one's posts are kept as their data, the lists read them all. */
    private final Set<String> authors = ConcurrentHashMap.newKeySet();

    /** The posts' pictures as uploaded, by their resource id. */
    private final Map<Long, byte[]> pictures = new ConcurrentHashMap<>();

    /** The topics: the content file's, then those posts made. */
    private final List<JsonObject> themes = new CopyOnWriteArrayList<>();

    @Override
    public String answer(ApiRequest request, Store store) {
        if (request.is("community/division/notice/")) {
            // newer than the last listing the client names or the one kept, whichever is later
            String read = noticesRead(request.user(), store).get();
            String since = request.param("last_dt").compareTo(read) > 0 ? request.param("last_dt") : read;
            int newer = 0;
            for (JsonObject notice : notices(request.user(), store)) {
                if (notice.get("create_time").getAsString().compareTo(since) > 0) {
                    newer++;
                }
            }
            Map<String, Object> counts = new LinkedHashMap<>();
            counts.put("n_num", newer);
            counts.put("c_num", Math.max(0, commentNotices(request.user(), store).size()
                    - store.data(request.user(), "community_comments_seen", java.util.concurrent.atomic.AtomicInteger::new).get()));
            counts.put("follow_num", unseen(request.user(), store));
            return store.ok(counts);
        } else if (request.is("community/notice/list/")) {
            String cursor = request.param("create_tms");
            List<JsonObject> page = new ArrayList<>();
            boolean more = false;
            if ("1".equals(request.param("msg_type"))) {
                for (JsonObject notice : notices(request.user(), store)) {
                    if (!cursor.isEmpty() && notice.get("create_time").getAsString().compareTo(cursor) >= 0) {
                        continue;
                    }
                    if (page.size() == PAGE) {
                        more = true;
                        break;
                    }
                    page.add(notice);
                }
                if (cursor.isEmpty()) {
                    // the notices listed count as read: the time (or the newest one's, if later) is the statis' last_dt
                    String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                    String newest = page.isEmpty() ? "" : page.get(0).get("create_time").getAsString();
                    noticesRead(request.user(), store).set(newest.compareTo(now) > 0 ? newest : now);
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("n_p", more ? 1 : 0);
            data.put("create_tms", page.isEmpty() ? cursor : page.get(page.size() - 1).get("create_time").getAsString());
            data.put("n_list", "1".equals(request.param("msg_type")) ? page : new ArrayList<>());
            List<JsonObject> comments = new ArrayList<>();
            if ("2".equals(request.param("msg_type"))) {
                comments.addAll(commentNotices(request.user(), store));
                java.util.Collections.reverse(comments);
                store.data(request.user(), "community_comments_seen", java.util.concurrent.atomic.AtomicInteger::new).set(comments.size());
            }
            data.put("c_list", comments);
            return store.ok(data);
        } else if (request.is("community/follow/notification/")) {
            return followNotices(request, store);
        } else if (request.is("community/follow/")) {
            return follow(request, store);
        } else if (request.is("community/relation/list/")) {
            return relations(request, store);
        } else if (request.path.matches("community/account/[^/]+/info/")) {
            return accountInfo(request.segments()[2], request, store);
        } else if (request.path.matches("community/resource/\\d+\\..*")) {
            // a post's picture, at its address with the size suffix the app appends
            byte[] picture = pictures.get(Long.parseLong(request.segments()[2].split("\\.")[0]));
            return picture == null ? null : new String(picture, java.nio.charset.StandardCharsets.ISO_8859_1);
        } else if (request.is("community/topic/publish/")) {
            return publish(request, store);
        } else if (request.is("community/topic/sticky/list/")) {
            return store.ok(new ArrayList<>());
        } else if (request.is("community/theme/promotion/show/")) {
            Map<String, Object> promotions = new LinkedHashMap<>();
            promotions.put("new", new ArrayList<>());
            promotions.put("follow", new ArrayList<>());
            promotions.put("recommend", new ArrayList<>());
            return store.ok(promotions);
        } else if (request.is("community/topic/remd/list/")) {
            List<JsonObject> others = new ArrayList<>();
            for (JsonObject post : allPosts(store)) {
                if (!String.valueOf(post.getAsJsonObject("topic").get("id")).equals(request.param("dt_id"))) {
                    others.add(view(post, request.user(), store));
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("n_p", 0);
            data.put("topic_list", others);
            return store.ok(data);
        } else if (request.path.matches("community/topic/(recommend|new|follow)/(list/)?")) {
            return topics(request, store);
        } else if (request.is("community/theme/list/") || request.is("community/theme/search/")) {
            return store.ok(themes(request.param("keyword"), store));
        } else if (request.is("community/theme/info/")) {
            for (JsonObject theme : themes("", store)) {
                if (theme.get("id").getAsString().equals(request.param("theme_id"))) {
                    return store.ok(theme);
                }
            }
            return store.error(1, "话题不存在");
        } else if (request.is("community/theme/words/filter/")) {
            return request.param("theme").trim().isEmpty() ? store.error(1, "话题不能为空") : store.ok(null);
        } else if (request.is("community/comment/publish/")) {
            return comment(request, store);
        } else if (request.is("community/topic/like/add/") || request.is("community/comment/like/add/")) {
            return like(request, store);
        } else if (request.path.matches("community/comment/[^/]+/list/")) {
            return comments(request.segments()[2], request, store);
        }
        return null;
    }

    private String publish(ApiRequest request, Store store) {
        String user = request.user();
        if (request.param("content").trim().isEmpty()) {
            return store.error(1, "内容不能为空");
        }
        long id = store.nextId();
        JsonObject topic = new JsonObject();
        topic.addProperty("id", id);
        topic.addProperty("uuid", UUID.randomUUID().toString().replace("-", ""));
        topic.addProperty("topic_uid", user);
        topic.addProperty("publish_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        topic.addProperty("content", request.param("content"));
        topic.addProperty("topic_type", 1);
        JsonObject theme = theme(request.param("theme_id"), request.param("theme"), store);
        if (theme != null) {
            JsonObject tag = new JsonObject();
            tag.add("id", theme.get("id"));
            tag.add("theme", theme.get("theme"));
            topic.add("theme", tag);
        }
        com.google.gson.JsonArray resources = new com.google.gson.JsonArray();
        for (Map.Entry<String, byte[]> file : request.files.entrySet()) {
            byte[] bytes = file.getValue();
            boolean png = bytes.length > 24 && bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G';
            long resourceId = store.nextId();
            pictures.put(resourceId, bytes);
            JsonObject resource = new JsonObject();
            resource.addProperty("id", resourceId);
            resource.addProperty("resource_url", "http://" + request.host + "/community/resource/" + resourceId + (png ? ".png" : ".jpg"));
            resource.addProperty("img_width", png ? java.nio.ByteBuffer.wrap(bytes, 16, 4).getInt() : 0);
            resource.addProperty("img_height", png ? java.nio.ByteBuffer.wrap(bytes, 20, 4).getInt() : 0);
            resource.addProperty("size", bytes.length);
            resources.add(resource);
        }
        JsonObject post = new JsonObject();
        post.add("topic", topic);
        post.add("resource", resources);
        post.add("comments", new com.google.gson.JsonArray());
        posts(user, store).add(0, post);
        authors.add(user);
        return store.ok(view(post, request.user(), store));
    }

    /** The topic a post names: a kept one by its id or name, else a new one by its name (null without either). */
    private synchronized JsonObject theme(String id, String name, Store store) {
        for (JsonObject theme : themes("", store)) {
            if (theme.get("id").getAsString().equals(id) || (id.isEmpty() && theme.get("theme").getAsString().equals(name))) {
                return theme;
            }
        }
        if (name.trim().isEmpty()) {
            return null;
        }
        JsonObject theme = new JsonObject();
        theme.addProperty("id", store.nextId());
        theme.addProperty("theme", name.trim());
        theme.addProperty("desc", "");
        themes.add(theme);
        return theme;
    }

    /** The topics whose name holds the keyword, hottest first: each with its posts (hot) and its rank (sort). */
    private List<JsonObject> themes(String keyword, Store store) {
        synchronized (themes) {
            if (themes.isEmpty()) {
                for (JsonElement theme : store.content("community_themes").getAsJsonArray()) {
                    themes.add(theme.getAsJsonObject().deepCopy());
                }
            }
        }
        Map<String, Integer> hot = new LinkedHashMap<>();
        for (JsonObject post : allPosts(store)) {
            JsonObject topic = post.getAsJsonObject("topic");
            if (topic.has("theme")) {
                hot.merge(topic.getAsJsonObject("theme").get("id").getAsString(), 1, Integer::sum);
            }
        }
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject theme : themes) {
            JsonObject out = theme.deepCopy();
            out.addProperty("hot", String.valueOf(hot.getOrDefault(theme.get("id").getAsString(), 0)));
            all.add(out);
        }
        all.sort((a, b) -> Integer.compare(b.get("hot").getAsInt(), a.get("hot").getAsInt()));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject theme : all) {
            theme.addProperty("sort", String.valueOf(all.indexOf(theme) + 1));
            if (theme.get("theme").getAsString().contains(keyword)) {
                found.add(theme);
            }
        }
        return found;
    }

    private String topics(ApiRequest request, Store store) {
        Map<String, Object> data = new LinkedHashMap<>();
        postPage(data, "topic_tms", allPosts(store), post -> {
            JsonObject topic = post.getAsJsonObject("topic");
            // the follow tab lists the posts of those the user follows
            if (request.segments()[2].equals("follow") && !follows(request.user(), store).contains(topic.get("topic_uid").getAsString())) {
                return false;
            }
            return request.param("theme_id").isEmpty() || topic.has("theme")
                    && topic.getAsJsonObject("theme").get("id").getAsString().equals(request.param("theme_id"));
        }, request, store);
        data.put("hasMore", data.get("n_p"));
        if (request.segments()[2].equals("recommend") && request.param("topic_tms").isEmpty() && request.param("theme_id").isEmpty()) {
            // the recommend list's first page names the hottest topics for its row of six (whose hot is an icon's address)
            List<JsonObject> recommended = new ArrayList<>();
            for (JsonObject theme : themes("", store)) {
                theme.remove("hot");
                if (recommended.size() < 6) recommended.add(theme);
            }
            data.put("recommend_themes", recommended);
        }
        return store.ok(data);
    }

    private String comment(ApiRequest request, Store store) {
        JsonObject post = post(request.param("topic_uuid"), store);
        if (post == null) {
            return store.error(1, "帖子不存在");
        }
        if (request.param("content").trim().isEmpty()) {
            return store.error(1, "评论不能为空");
        }
        String user = request.user();
        Store.Account account = store.account(user);
        JsonObject comment = new JsonObject();
        comment.addProperty("id", store.nextId());
        comment.addProperty("topic_uid", user);
        comment.addProperty("content", request.param("content"));
        comment.addProperty("nickname", account == null ? "" : String.valueOf(account.info.getOrDefault("nick", "用户" + user)));
        comment.addProperty("user_header", account == null ? "" : String.valueOf(account.info.getOrDefault("photo", "")));
        comment.addProperty("publish_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        comment.add("sub_comments", new com.google.gson.JsonArray());
        synchronized (post) {
            post.getAsJsonArray("comments").add(comment);
        }
        String author = post.getAsJsonObject("topic").get("topic_uid").getAsString();
        if (!author.equals(user)) {
            JsonObject notice = comment.deepCopy();
            notice.addProperty("post_uid", author);
            notice.addProperty("can_redirect", 1);
            notice.addProperty("redirect_topic_uuid", post.getAsJsonObject("topic").get("uuid").getAsString());
            JsonObject topic = new JsonObject();
            topic.add("content", post.getAsJsonObject("topic").get("content"));
            if (post.getAsJsonArray("resource").size() > 0) {
                JsonObject picture = post.getAsJsonArray("resource").get(0).getAsJsonObject();
                topic.add("resource_url", picture.get("resource_url"));
                topic.add("img_width", picture.get("img_width"));
                topic.add("img_height", picture.get("img_height"));
            }
            notice.add("topic_info", topic);
            commentNotices(author, store).add(notice);
        }
        return store.ok(comment);
    }

    private String like(ApiRequest request, Store store) {
        JsonObject post = post(request.param("topic_uuid"), store);
        if (post == null) {
            return store.error(1, "帖子不存在");
        }
        // a post's like or a comment's like_count, each user counted once
        JsonObject liked = post.getAsJsonObject("topic");
        String count = "like";
        if (request.is("community/comment/like/add/")) {
            liked = null;
            count = "like_count";
            for (JsonElement comment : post.getAsJsonArray("comments")) {
                if (comment.getAsJsonObject().get("id").getAsString().equals(request.param("id"))) {
                    liked = comment.getAsJsonObject();
                }
            }
            if (liked == null) {
                return store.error(1, "评论不存在");
            }
        }
        Set<String> likes = store.data(request.user(), "community_likes", ConcurrentHashMap::newKeySet);
        String key = request.param("topic_uuid") + "/" + request.param("id");
        boolean add = "1".equals(request.param("is_add"));
        synchronized (post) {
            if (add ? likes.add(key) : likes.remove(key)) {
                liked.addProperty(count, (liked.has(count) ? liked.get(count).getAsLong() : 0) + (add ? 1 : -1));
            }
        }
        return store.ok(null);
    }

    private String comments(String uuid, ApiRequest request, Store store) {
        JsonObject post = post(uuid, store);
        if (post == null) {
            return store.error(1, "帖子不存在");
        }
        List<JsonObject> all = new ArrayList<>();
        synchronized (post) {
            for (JsonElement comment : post.getAsJsonArray("comments")) {
                all.add(0, comment.getAsJsonObject());
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("comments", all);
        data.put("n_p", 0);
        data.put("p_size", all.size());
        data.put("comment_tms", all.isEmpty() ? "" : all.get(all.size() - 1).get("id").getAsString());
        data.put("topic_detail", view(post, request.user(), store));
        return store.ok(data);
    }

    private List<JsonObject> posts(String user, Store store) {
        return store.data(user, "community_posts", CopyOnWriteArrayList::new);
    }

    /** Every user's posts, newest first. */
    private List<JsonObject> allPosts(Store store) {
        List<JsonObject> all = new ArrayList<>();
        for (String author : authors) {
            all.addAll(posts(author, store));
        }
        all.sort((a, b) -> Long.compare(b.getAsJsonObject("topic").get("id").getAsLong(),
                a.getAsJsonObject("topic").get("id").getAsLong()));
        return all;
    }

    private JsonObject post(String uuid, Store store) {
        for (JsonObject post : allPosts(store)) {
            if (post.getAsJsonObject("topic").get("uuid").getAsString().equals(uuid)) {
                return post;
            }
        }
        return null;
    }

    /**
     * The post as the app reads it (CommunityTopicData): its author's name and picture, its comment count now and the
     * asker's relation to its author.
     */
    private JsonObject view(JsonObject post, String user, Store store) {
        JsonObject out = new JsonObject();
        JsonObject topic = post.getAsJsonObject("topic").deepCopy();
        Store.Account author = store.account(topic.get("topic_uid").getAsString());
        topic.addProperty("nickname", author == null ? "" : String.valueOf(author.info.getOrDefault("nick", "用户" + author.uid)));
        topic.addProperty("user_header", author == null ? "" : String.valueOf(author.info.getOrDefault("photo", "")));
        topic.addProperty("comment", post.getAsJsonArray("comments").size());
        topic.addProperty("relation", String.valueOf(relation(user, topic.get("topic_uid").getAsString(), store)));
        out.add("topic", topic);
        out.add("resource", post.get("resource"));
        return out;
    }

    private String follow(ApiRequest request, Store store) {
        String user = request.user();
        String target = request.param("targetUid");
        if (target.equals(user) || store.account(target) == null) {
            return store.error(1, "无法关注");
        }
        if ("1".equals(request.param("action"))) {
            follows(user, store).add(target);
            fans(target, store).put(user, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        } else {
            follows(user, store).remove(target);
            fans(target, store).remove(user);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("targetUid", target);
        data.put("relation", relation(user, target, store));
        return store.ok(data);
    }

    private String accountInfo(String uid, ApiRequest request, Store store) {
        Store.Account account = store.account(uid);
        if (account == null) {
            return store.error(1, "用户不存在");
        }
        Map<String, Object> info = person(uid, store);
        info.put("follow_num", String.valueOf(follows(uid, store).size()));
        info.put("fans_num", String.valueOf(fans(uid, store).size()));
        info.put("relation", uid.equals(request.user()) ? null : String.valueOf(relation(request.user(), uid, store)));
        info.put("fav_topic_count", "0");
        // the profile's achievement row: days signed in, days with records, records kept
        Map<String, Object> statis = AchievementApi.keep(store, uid);
        info.put("lsc", String.valueOf(statis.get("sign_days")));
        info.put("days", String.valueOf(statis.get("days")));
        info.put("number", String.valueOf(statis.get("number")));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("account", info);
        data.put("topic_count", posts(uid, store).size());
        // the user's posts, newest first, ten a page from the account_topic_tms cursor (the last post's id)
        postPage(data, "account_topic_tms", posts(uid, store), post -> true, request, store);
        return store.ok(data);
    }

    /**
     * Puts under topic_list a page of the posts (newest first) that keep holds for: ten, older than the request's cursor
     * under cursorKey (the last listed post's id, empty for the first page), as the asker sees them; with n_p (1 when
     * more follow) and the next cursor under cursorKey.
     */
    private void postPage(Map<String, Object> data, String cursorKey, List<JsonObject> posts,
            java.util.function.Predicate<JsonObject> keep, ApiRequest request, Store store) {
        String cursor = request.param(cursorKey);
        List<JsonObject> page = new ArrayList<>();
        boolean more = false;
        for (JsonObject post : posts) {
            if (!cursor.isEmpty() && post.getAsJsonObject("topic").get("id").getAsLong() >= Long.parseLong(cursor) || !keep.test(post)) {
                continue;
            }
            if (page.size() == PAGE) {
                more = true;
                break;
            }
            page.add(view(post, request.user(), store));
        }
        data.put("n_p", more ? 1 : 0);
        data.put(cursorKey, page.isEmpty() ? cursor : page.get(page.size() - 1).getAsJsonObject("topic").get("id").getAsString());
        data.put("topic_list", page);
    }

    private String relations(ApiRequest request, Store store) {
        String uid = request.param("queryUid");
        List<Map<String, Object>> list = new ArrayList<>();
        for (String other : "fans".equals(request.param("type")) ? fans(uid, store).keySet() : follows(uid, store)) {
            Map<String, Object> row = person(other, store);
            row.put("relation", other.equals(request.user()) ? -1 : relation(request.user(), other, store));
            row.put("topic", posts(other, store).size());
            row.put("fans", fans(other, store).size());
            list.add(row);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("hasMore", 0);
        data.put("offset", list.size());
        data.put("list", list);
        return store.ok(data);
    }

    private String followNotices(ApiRequest request, Store store) {
        String user = request.user();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<String, String> fan : fans(user, store).entrySet()) {
            Map<String, Object> row = person(fan.getKey(), store);
            row.put("relation", relation(user, fan.getKey(), store));
            row.put("followTime", fan.getValue());
            row.put("myUid", user);
            list.add(0, row);
        }
        store.data(user, "community_fans_seen", java.util.concurrent.atomic.AtomicInteger::new).set(list.size());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("hasMore", 0);
        data.put("offset", list.size());
        data.put("list", list);
        return store.ok(data);
    }

    /** The new fans the user has not listed yet. */
    private int unseen(String user, Store store) {
        return Math.max(0, fans(user, store).size() - store.data(user, "community_fans_seen", java.util.concurrent.atomic.AtomicInteger::new).get());
    }

    /** 0: the user does not follow the other, 1: follows, 2: both follow each other. */
    private int relation(String user, String other, Store store) {
        if (!follows(user, store).contains(other)) {
            return 0;
        }
        return follows(other, store).contains(user) ? 2 : 1;
    }

    /** A user's name, picture and VIP flag as the profile and the relation rows read them. */
    private Map<String, Object> person(String uid, Store store) {
        Store.Account account = store.account(uid);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("uid", uid);
        row.put("topic_uid", uid);
        row.put("name", account == null ? "" : String.valueOf(account.info.getOrDefault("nick", "用户" + uid)));
        row.put("user_name", row.get("name"));
        row.put("avatar", account == null ? "" : String.valueOf(account.info.getOrDefault("photo", "")));
        row.put("user_header", row.get("avatar"));
        row.put("is_vip", 0);
        return row;
    }

    /** Whom the user follows. */
    private Set<String> follows(String user, Store store) {
        return store.data(user, "community_follows", ConcurrentHashMap::newKeySet);
    }

    /** Who follows the user, in the order they followed, with the time. */
    private Map<String, String> fans(String user, Store store) {
        return store.data(user, "community_fans", () -> java.util.Collections.synchronizedMap(new LinkedHashMap<>()));
    }

    /** The system notices: the content file's and the user's own, newest first. */
    private static List<JsonObject> notices(String user, Store store) {
        List<JsonObject> all = new ArrayList<>(userNotices(user, store));
        for (JsonElement notice : store.content("notices").getAsJsonArray()) {
            all.add(notice.getAsJsonObject());
        }
        all.sort((a, b) -> b.get("create_time").getAsString().compareTo(a.get("create_time").getAsString()));
        return all;
    }

    /** When the user last listed the system notices ("" before the first time). */
    static AtomicReference<String> noticesRead(String user, Store store) {
        return store.data(user, "community_notices_read", () -> new AtomicReference<>(""));
    }

    /** The system notices sent to the user alone (a join application to a book the user reviews). */
    static List<JsonObject> userNotices(String user, Store store) {
        return store.data(user, "community_user_notices", CopyOnWriteArrayList::new);
    }

    /** The comments others made on the user's posts, oldest first. */
    private List<JsonObject> commentNotices(String user, Store store) {
        return store.data(user, "community_comment_notices", CopyOnWriteArrayList::new);
    }
}
