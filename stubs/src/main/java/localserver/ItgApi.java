package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Stand-in for the points server (itg host: points, tasks, products, the lucky wheel), from the content file
 * {@code rewards.json} (tasks, products, prizes); each user's points, check-in days, claimed tasks, exchanged
 * products and winnings are kept per user.
 * <ul>
 * <li>{@code intergrate/user/integrates/}: the points page (RewardPageInfo): total, this week's check-in strip,
 * newbie and daily tasks with their state (0 to do, 1 done and waiting to be claimed, 2 claimed), products,
 * lotteries.</li>
 * <li>{@code intergrate/receive/}: claims a task's points ("mark" is today's check-in); a task not done or
 * already claimed is refused.</li>
 * <li>the reward callback of a points video ({@link TrialVipApi}, a claim with a rule_id): today's check-in's or a
 * claimed task's points once more; the video task's points (twice for a VIP), which claims it; a product's video
 * (rule 11) exchanges the product whose page ({@code intergrate/prop/detail/}) the user opened last.</li>
 * <li>{@code intergrate/detail/}: the points detail (RewardDetail), the user's points history newest first, 20 a
 * page from the offset.</li>
 * <li>{@code intergrate/prop/detail/}, {@code intergrate/prop/convert/}, {@code intergrate/prop/convert/list/}:
 * a product, exchanging points for it (refused without enough points; a product with {@code days}, the VIP trial,
 * adds them to the user's trial VIP days), the products exchanged by state (type 1 to use, 2 used).</li>
 * <li>{@code intergrate/prop/use/}: uses an exchanged product; the make-up card (prop_type 1) signs in yesterday
 * (refused when yesterday is signed in already).</li>
 * <li>{@code intergrate/prize/wheel/}, {@code intergrate/draw/wheel/}: the wheel and a draw from its prizes by
 * their weights, costing the wheel's points (a free draw after a reward video: ad_view once a day).</li>
 * <li>{@code intergrate/great/lotto/}: the great lotto: the stake back times a multiple drawn by weight.</li>
 * <li>{@code intergrate/naire/list/}, {@code intergrate/naire/commit/}, {@code intergrate/naire/prize/draw/...}:
 * the questionnaire ({@code questionnaire.json}), the answers kept (handing in needs every required answer), and
 * its prize drawn once after handing in (points, trial VIP days, or a red packet put in the user's rebate red packets,
 * claimable in the record until received there), kept as the user's record; the draw's wheel
 * picture ({@code draw_pic}, host img.rewards.example, a one-colour placeholder as for every picture the content files
 * name there).</li>
 * <li>{@code intergrate/chase_treasure/home|detail|pay|history/}: the lucky codes of the activities in
 * {@code rewards.json}: codes bought for points in the current period (kept for all users); the period sold out, its
 * winning code is drawn from them (the winner's winnings get the prize) and the next period begins; the past
 * periods' results.</li>
 * <li>{@code intergrate/winning/record/}: the prizes the user won (wheel, great lotto, questionnaire), a page
 * at a time.</li>
 * </ul>
 */
final class ItgApi implements Api {

    private static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");

    /** A user's points and what they did for them. */
    static final class Points {
        int total;
        final Set<LocalDate> markDays = Collections.synchronizedSet(new TreeSet<>());
        /** Task names claimed: newbie tasks for good, daily tasks with the day ("publish@2026-12-16"). */
        final Set<String> claimed = ConcurrentHashMap.newKeySet();
        /** Daily tasks done today (e.g. a post published), as "name@day". */
        final Set<String> done = ConcurrentHashMap.newKeySet();
        final List<Map<String, Object>> exchanged = Collections.synchronizedList(new ArrayList<>());
        final List<Map<String, Object>> winnings = Collections.synchronizedList(new ArrayList<>());
        final List<Map<String, Object>> history = Collections.synchronizedList(new ArrayList<>());
        final Map<LocalDate, Integer> draws = new ConcurrentHashMap<>();
        final Set<LocalDate> freeDraws = ConcurrentHashMap.newKeySet();
        /** The questionnaire's answers as last sent, whether it was handed in, whether its prize was drawn. */
        String naireAnswers = "";
        int naireStatus;
        Map<String, Object> nairePrize;
        /** The product whose page the user opened last: its video's claim (rule 11) names none. */
        String lastProp = "";
    }

    private final Random random = new Random();

    /** A period of a lucky-code activity: the codes sold in order, each as {code, user}; its result once drawn. */
    private static final class Period {
        final int id;
        final List<String[]> sold = new ArrayList<>();
        Map<String, Object> result;

        Period(int id) {
            this.id = id;
        }
    }

    /** Each lucky-code activity's periods, the current one last. */
    private final Map<Integer, List<Period>> periods = new ConcurrentHashMap<>();

    static Points points(Store store, String user) {
        return store.data(user, "itg_points", Points::new);
    }

    /** Marks a daily task done today for the user (the community calls this when a post or comment is made). */
    static void taskDone(Store store, String user, String task) {
        points(store, user).done.add(task + "@" + LocalDate.now(ZONE));
    }

    @Override
    public String answer(ApiRequest request, Store store) {
        if ("img.rewards.example".equals(request.host)) {
            return picture(request, store);
        }
        if (!request.is("intergrate/")) {
            return null;
        }
        String user = request.user();
        String path = request.path.trim();
        JsonObject rewards = store.content("rewards").getAsJsonObject();
        if (path.startsWith("intergrate/skin/") || path.startsWith("intergrate/ta/")
                || path.startsWith("intergrate/course/")
                || path.startsWith("intergrate/check/")) {
            return null;
        }
        if (user.isEmpty() || store.account(user) == null) {
            return store.error(401, "请先登录");
        }
        Points points = points(store, user);
        LocalDate today = LocalDate.now(ZONE);
        synchronized (points) {
            switch (path) {
                case "intergrate/user/integrates/":
                    return store.ok(page(store, user, points, rewards, today));
                case "intergrate/receive/":
                    return receive(store, user, points, rewards, today, request.param("task_id"));
                case "intergrate/detail/":
                    return store.ok(detail(points, request.param("offset")));
                case "intergrate/prop/detail/":
                    return propDetail(store, points, rewards, request.param("prop_id"));
                case "intergrate/prop/convert/":
                    return convert(store, user, points, rewards, request.param("prop_id"));
                case "intergrate/prop/convert/list/":
                    return store.ok(records(points, (int) ConfigApi.parseLong(request.param("type")), request.param("offset")));
                case "intergrate/prop/use/":
                    return useProp(store, user, points, request.param("convert_prop_id"), today);
                case "intergrate/prize/wheel/":
                    return store.ok(wheelPage(points, rewards.getAsJsonObject("wheel"), today));
                case "intergrate/draw/wheel/":
                    return draw(store, points, rewards.getAsJsonObject("wheel"), today, "1".equals(request.param("ad_view")));
                case "intergrate/great/lotto/":
                    return greatLotto(store, points, rewards.getAsJsonObject("great_lotto"), (int) ConfigApi.parseLong(request.param("score")));
                case "intergrate/naire/list/":
                    return store.ok(naire(points, store.content("questionnaire").getAsJsonObject()));
                case "intergrate/naire/commit/":
                    return commitNaire(store, points, store.content("questionnaire").getAsJsonObject(),
                            request.param("naire_data"), "1".equals(request.param("naire_status")));
                case "intergrate/naire/prize/draw/data/":
                case "intergrate/naire/prize/draw/":
                    return naireDraw(store, user, points, store.content("questionnaire").getAsJsonObject(),
                            path.endsWith("draw/"));
                case "intergrate/chase_treasure/home/":
                case "intergrate/chase_treasure/detail/":
                case "intergrate/chase_treasure/pay/":
                case "intergrate/chase_treasure/history/":
                    synchronized (periods) {
                        return treasure(store, user, points, rewards.getAsJsonObject("chase_treasure"), path, request);
                    }
                case "intergrate/winning/record/":
                    List<Map<String, Object>> shown = page(points.winnings, request.param("offset"));
                    int next = (int) Math.max(0, ConfigApi.parseLong(request.param("offset"))) + shown.size();
                    Map<String, Object> record = new LinkedHashMap<>();
                    record.put("offset", next);
                    record.put("has_more", next < points.winnings.size() ? 1 : 0);
                    record.put("data", shown);
                    return store.ok(record);
                default:
                    return null;
            }
        }
    }

    private Map<String, Object> page(Store store, String user, Points points, JsonObject rewards, LocalDate today) {
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("total_score", String.valueOf(points.total));
        page.put("redeem", rewards.get("redeem").getAsString());
        page.put("over_limit", 0);
        page.put("sign_info", markStrip(points, rewards.getAsJsonObject("mark"), today));
        page.put("newbie_task", tasks(store, user, points, rewards.getAsJsonArray("newbie_task"), today, false));
        page.put("daily_task", tasks(store, user, points, rewards.getAsJsonArray("daily_task"), today, true));
        List<Map<String, Object>> props = new ArrayList<>();
        for (JsonElement element : rewards.getAsJsonArray("props")) {
            JsonObject prop = element.getAsJsonObject();
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("prop_id", prop.get("prop_id").getAsInt());
            item.put("prop_title", prop.get("prop_title").getAsString());
            item.put("prop_desc", prop.get("prop_desc").getAsString());
            item.put("prop_score_desc", prop.get("prop_score").getAsInt() + "积分");
            item.put("prop_type", prop.get("prop_type").getAsInt());
            item.put("prop_status", points.total >= prop.get("prop_score").getAsInt() ? 1 : 0);
            item.put("prop_img", prop.get("prop_img").getAsString());
            JsonObject params = new JsonObject();
            params.add("prop_id", prop.get("prop_id"));
            params.add("prop_name", prop.get("prop_title"));
            params.addProperty("prop_type", prop.get("prop_type").getAsString());
            Map<String, Object> jump = new LinkedHashMap<>();
            jump.put("type", 1);
            jump.put("link_text", "去兑换");
            jump.put("params", params.toString());
            item.put("jump_info", jump);
            props.add(item);
        }
        page.put("prop_list", props);
        page.put("luck_draw_list", rewards.get("luck_draw_list"));
        return page;
    }

    /** This week, Monday to Sunday: which days are checked in, today's check-in task and its points. */
    private static List<Map<String, Object>> markStrip(Points points, JsonObject mark, LocalDate today) {
        List<Map<String, Object>> strip = new ArrayList<>();
        LocalDate monday = today.with(DayOfWeek.MONDAY);
        JsonArray scores = mark.getAsJsonArray("scores");
        for (int i = 0; i < 7; i++) {
            LocalDate day = monday.plusDays(i);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("date", day.toString());
            item.put("is_sign_in", points.markDays.contains(day) ? 1 : 0);
            item.put("score", scores.get(i).getAsInt());
            item.put("is_today", day.equals(today) ? 1 : 0);
            item.put("task_id", mark.get("task_id").getAsString());
            item.put("rule_id", mark.get("rule_id").getAsInt());
            strip.add(item);
        }
        return strip;
    }

    private static List<Map<String, Object>> tasks(Store store, String user, Points points, JsonArray tasks,
                                                   LocalDate today, boolean daily) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement element : tasks) {
            JsonObject task = element.getAsJsonObject();
            String name = task.get("name").getAsString();
            Map<String, Object> item = new LinkedHashMap<>();
            for (String key : new String[] {"name", "desc", "task_id", "detail"}) {
                item.put(key, task.get(key).getAsString());
            }
            item.put("rule_id", task.get("rule_id").getAsInt());
            item.put("score", task.get("score").getAsInt());
            item.put("status", status(store, user, points, name, today, daily));
            list.add(item);
        }
        return list;
    }

    /** 2 claimed, 1 done and not yet claimed, 0 still to do. */
    private static int status(Store store, String user, Points points, String name, LocalDate today, boolean daily) {
        String key = daily ? name + "@" + today : name;
        if (points.claimed.contains(key)) {
            return 2;
        }
        Store.Account account = store.account(user);
        boolean done;
        switch (name) {
            case "bind_phone":
                done = account != null && account.phone != null && !account.phone.isEmpty();
                break;
            case "change_nickname_header":
                done = account != null && account.info.containsKey("nickname") && account.info.containsKey("photo");
                break;
            default:
                done = points.done.contains(key);
        }
        return done ? 1 : 0;
    }

    /**
     * A points video's reward, told by the reward callback ({@link TrialVipApi}) with the claim's rule: today's check-in
     * (the mark's rule) or a claimed task's points given once more (打开奖励), once a claim; the video task's
     * (view_video) score, once a day; a product's video (rule 11) exchanges the product whose page the user opened last,
     * as {@code intergrate/prop/convert/} does; whether it was granted.
     */
    static boolean videoReward(Store store, String user, int ruleId) {
        if (user.isEmpty() || store.account(user) == null) {
            return false;
        }
        Points points = points(store, user);
        JsonObject rewards = store.content("rewards").getAsJsonObject();
        LocalDate today = LocalDate.now(ZONE);
        synchronized (points) {
            if (ruleId == 11) {
                int exchanged = points.exchanged.size();
                convert(store, user, points, rewards, points.lastProp);
                return points.exchanged.size() > exchanged;
            }
            String claim = null;
            int add = 0;
            JsonObject mark = rewards.getAsJsonObject("mark");
            if (mark.get("rule_id").getAsInt() == ruleId && points.markDays.contains(today)) {
                claim = "mark@" + today;
                add = mark.getAsJsonArray("scores").get(today.getDayOfWeek().getValue() - 1).getAsInt();
            }
            for (String group : new String[] {"newbie_task", "daily_task"}) {
                for (JsonElement element : rewards.getAsJsonArray(group)) {
                    JsonObject task = element.getAsJsonObject();
                    String key = task.get("name").getAsString() + ("daily_task".equals(group) ? "@" + today : "");
                    if (task.get("rule_id").getAsInt() == ruleId && "view_video".equals(task.get("name").getAsString())) {
                        if (!points.claimed.add(key)) {
                            return false;
                        }
                        // twice for a VIP (paid days, or a paid VIP a test set in the account's info), as the page adds
                        boolean vip = VipApi.orders(store, user).vipDays > 0 || store.account(user).info.get("vip") instanceof Map;
                        add = task.get("score").getAsInt() * (vip ? 2 : 1);
                        points.total += add;
                        record(points, task.get("desc").getAsString(), add);
                        return true;
                    }
                    if (task.get("rule_id").getAsInt() == ruleId && points.claimed.contains(key)) {
                        claim = key;
                        add = task.get("score").getAsInt();
                    }
                }
            }
            if (claim == null || !points.claimed.add("video:" + claim)) {
                return false;
            }
            points.total += add;
            record(points, "看视频积分翻倍", add);
            return true;
        }
    }

    private String receive(Store store, String user, Points points, JsonObject rewards, LocalDate today, String taskId) {
        JsonObject mark = rewards.getAsJsonObject("mark");
        int add;
        if (mark.get("task_id").getAsString().equals(taskId)) {
            if (!points.markDays.add(today)) {
                return store.error(1, "今天已经签到过了");
            }
            add = mark.getAsJsonArray("scores").get(today.getDayOfWeek().getValue() - 1).getAsInt();
            record(points, "签到", add);
        } else {
            JsonObject task = null;
            boolean daily = false;
            for (String group : new String[] {"newbie_task", "daily_task"}) {
                for (JsonElement element : rewards.getAsJsonArray(group)) {
                    if (element.getAsJsonObject().get("task_id").getAsString().equals(taskId)) {
                        task = element.getAsJsonObject();
                        daily = "daily_task".equals(group);
                    }
                }
            }
            if (task == null) {
                return store.error(2, "任务不存在");
            }
            String name = task.get("name").getAsString();
            int status = status(store, user, points, name, today, daily);
            if (status == 2) {
                return store.error(3, "奖励已领取");
            } else if (status == 0) {
                return store.error(4, "任务还没有完成");
            }
            points.claimed.add(daily ? name + "@" + today : name);
            add = task.get("score").getAsInt();
            record(points, task.get("desc").getAsString(), add);
        }
        points.total += add;
        Map<String, Object> amount = new LinkedHashMap<>();
        amount.put("total", points.total);
        amount.put("add_score", add);
        amount.put("over_limit", 0);
        return store.ok(amount);
    }

    private static JsonObject prop(Store store, JsonObject rewards, String propId) {
        for (JsonElement element : rewards.getAsJsonArray("props")) {
            if (element.getAsJsonObject().get("prop_id").getAsString().equals(propId)) {
                return element.getAsJsonObject();
            }
        }
        return SkinApi.prop(store, propId);
    }

    private static String propDetail(Store store, Points points, JsonObject rewards, String propId) {
        JsonObject prop = prop(store, rewards, propId);
        if (prop == null) {
            return store.error(2, "商品不存在");
        }
        points.lastProp = propId;
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("total_count", points.total);
        detail.put("prop_score", prop.get("prop_score").getAsInt());
        detail.put("prop_score_desc", "积分");
        detail.put("prop_desc", prop.get("prop_desc").getAsString());
        detail.put("prop_img", prop.get("prop_img").getAsString());
        detail.put("img_width", 750);
        detail.put("img_height", 400);
        detail.put("prop_detail", prop.get("detail"));
        return store.ok(detail);
    }

    private static String convert(Store store, String user, Points points, JsonObject rewards, String propId) {
        JsonObject prop = prop(store, rewards, propId);
        if (prop == null) {
            return store.error(2, "商品不存在");
        }
        int cost = prop.get("prop_score").getAsInt();
        if (points.total < cost) {
            return store.error(13004, "积分不足");
        }
        points.total -= cost;
        record(points, "兑换" + prop.get("prop_title").getAsString(), -cost);
        // a VIP trial prop's days are the user's trial VIP days at once
        if (prop.has("days")) {
            VipApi.orders(store, user).trialDays += prop.get("days").getAsInt();
        }
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("convert_prop_id", store.nextId());
        item.put("prop_type", prop.get("prop_type").getAsInt());
        item.put("prop_id", prop.get("prop_id").getAsInt());
        item.put("prop_title", prop.get("prop_title").getAsString());
        item.put("prop_img", prop.get("prop_img").getAsString());
        item.put("prop_score", cost);
        item.put("create_time", LocalDate.now(ZONE).toString());
        points.exchanged.add(0, item);
        return store.error(0, "兑换成功", null);
    }

    /** The products exchanged in one state (TradeRecord): type 1 not used yet, 2 used. */
    private static Map<String, Object> records(Points points, int type, String offset) {
        List<Map<String, Object>> rows = new ArrayList<>();
        synchronized (points.exchanged) {
            for (Map<String, Object> item : points.exchanged) {
                if ((item.containsKey("used") ? 2 : 1) != type) {
                    continue;
                }
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("convert_prop_id", item.get("convert_prop_id"));
                row.put("prop_id", item.get("prop_id"));
                row.put("prop_desc", item.get("prop_title"));
                row.put("prop_type", item.get("prop_type"));
                row.put("prop_icon", item.get("prop_img"));
                row.put("prop_score_desc", "-" + item.get("prop_score") + "积分");
                row.put("date_desc", item.get("create_time"));
                row.put("prop_status", 1);
                row.put("prop_status_desc", type == 1 ? "去使用" : "已使用");
                rows.add(row);
            }
        }
        List<Map<String, Object>> shown = page(rows, offset);
        int next = (int) Math.max(0, ConfigApi.parseLong(offset)) + shown.size();
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("offset", next);
        page.put("has_more", next < rows.size() ? 1 : 0);
        page.put("prop_list", shown);
        return page;
    }

    private static String useProp(Store store, String user, Points points, String convertPropId, LocalDate today) {
        Map<String, Object> found = null;
        synchronized (points.exchanged) {
            for (Map<String, Object> item : points.exchanged) {
                if (String.valueOf(item.get("convert_prop_id")).equals(convertPropId) && !item.containsKey("used")) {
                    found = item;
                }
            }
        }
        if (found == null) {
            return store.error(2, "道具不存在或已使用");
        }
        if (Integer.valueOf(1).equals(found.get("prop_type"))
                && !AchievementApi.signInOn(store, user, today.minusDays(1))) {
            return store.error(3, "无需补卡，昨日已打卡");
        }
        found.put("used", today.toString());
        return store.error(0, "使用成功", null);
    }

    private static Map<String, Object> wheelPage(Points points, JsonObject wheel, LocalDate today) {
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("rule", wheel.get("rule").getAsString());
        page.put("reward", "");
        page.put("ad_view", points.freeDraws.contains(today) ? 0 : 1);
        page.put("total_count", points.total);
        page.put("draw_times", wheel.get("daily_times").getAsInt() - points.draws.getOrDefault(today, 0));
        page.put("rule_id", wheel.get("rule_id").getAsInt());
        List<Map<String, Object>> cells = new ArrayList<>();
        for (JsonElement element : wheel.getAsJsonArray("prizes")) {
            JsonObject prize = element.getAsJsonObject();
            Map<String, Object> cell = new LinkedHashMap<>();
            cell.put("id", prize.get("id").getAsInt());
            cell.put("prize_name", prize.get("prize_name").getAsString());
            cell.put("prize_pic", prize.get("prize_pic").getAsString());
            cell.put("sort", prize.get("sort").getAsInt());
            cells.add(cell);
        }
        page.put("wheel_data", cells);
        return page;
    }

    private String draw(Store store, Points points, JsonObject wheel, LocalDate today, boolean byVideo) {
        int cost = wheel.get("cost").getAsInt();
        int left = wheel.get("daily_times").getAsInt() - points.draws.getOrDefault(today, 0);
        String refusal = null;
        if (byVideo) {
            if (!points.freeDraws.add(today)) {
                refusal = "今天的免费抽奖已用完";
            }
        } else if (left <= 0) {
            refusal = "今日抽奖机会已用完，明日再来";
        } else if (points.total < cost) {
            refusal = "积分不足";
        }
        Map<String, Object> result = new LinkedHashMap<>();
        if (refusal != null) {
            result.put("status", "0");
            result.put("total_count", String.valueOf(points.total));
            result.put("draw_times", left);
            result.put("ad_view", points.freeDraws.contains(today) ? 0 : 1);
            result.put("img_number", new ArrayList<>());
            return store.error(13004, refusal, result);
        }
        if (!byVideo) {
            points.total -= cost;
            points.draws.merge(today, 1, Integer::sum);
            record(points, "幸运大转盘", -cost);
        }
        JsonObject prize = pick(wheel.getAsJsonArray("prizes"));
        int won = prize.get("score").getAsInt();
        boolean win = won > 0 || prize.has("prop_id");
        if (won > 0) {
            points.total += won;
            record(points, "大转盘奖励", won);
        }
        result.put("status", win ? "1" : "0");
        result.put("desc", win ? "恭喜获得" + prize.get("prize_name").getAsString() : "谢谢参与");
        result.put("prize_desc", prize.get("prize_name").getAsString());
        result.put("img", prize.get("prize_pic").getAsString());
        result.put("sort", prize.get("sort").getAsInt());
        result.put("total_count", String.valueOf(points.total));
        result.put("draw_times", wheel.get("daily_times").getAsInt() - points.draws.getOrDefault(today, 0));
        result.put("ad_view", points.freeDraws.contains(today) ? 0 : 1);
        result.put("img_number", new ArrayList<>());
        if (win) {
            Map<String, Object> winning = new LinkedHashMap<>();
            winning.put("desc", "幸运大转盘");
            winning.put("prize_desc", prize.get("prize_name").getAsString());
            winning.put("prize_pic", prize.get("prize_pic").getAsString());
            winning.put("create_time", today.toString());
            points.winnings.add(0, winning);
        }
        return store.ok(result);
    }

    private String treasure(Store store, String user, Points points, JsonObject treasure, String path, ApiRequest request) {
        int activityId = (int) ConfigApi.parseLong(request.param("activity_id"));
        JsonObject activity = null;
        List<Map<String, Object>> home = new ArrayList<>();
        for (JsonElement element : treasure.getAsJsonArray("activities")) {
            JsonObject item = element.getAsJsonObject();
            int id = item.get("activity_id").getAsInt();
            List<Period> all = periods.computeIfAbsent(id, k -> new ArrayList<>(Collections.singletonList(new Period(1))));
            Period current = all.get(all.size() - 1);
            int total = item.get("total_num").getAsInt();
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("activity_id", id);
            row.put("period_id", current.id);
            row.put("name", item.get("name").getAsString());
            row.put("img", item.get("img").getAsString());
            row.put("progress", current.sold.size() / (float) total);
            row.put("num", total - current.sold.size());
            home.add(row);
            if (id == activityId) {
                activity = item;
            }
        }
        if (path.endsWith("home/")) {
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("title", treasure.get("title").getAsString());
            page.put("activities", home);
            return store.ok(page);
        }
        if (activity == null) {
            return store.error(2, "活动不存在");
        }
        List<Period> all = periods.get(activityId);
        if (path.endsWith("history/")) {
            List<Map<String, Object>> results = new ArrayList<>();
            for (int i = all.size() - 2; i >= 0; i--) {
                results.add(all.get(i).result);
            }
            List<Map<String, Object>> shown = page(results, request.param("offset"));
            int next = (int) Math.max(0, ConfigApi.parseLong(request.param("offset"))) + shown.size();
            Map<String, Object> history = new LinkedHashMap<>();
            history.put("has_more", next < results.size() ? 1 : 0);
            history.put("offset", next);
            history.put("results", shown);
            return store.ok(history);
        }
        int periodId = (int) ConfigApi.parseLong(request.param("period_id"));
        Period period = all.get(all.size() - 1);
        for (Period p : all) {
            if (p.id == periodId) {
                period = p;
            }
        }
        int price = activity.get("price").getAsInt();
        int total = activity.get("total_num").getAsInt();
        if (path.endsWith("pay/")) {
            int num = (int) ConfigApi.parseLong(request.param("num"));
            if (period.result != null) {
                return store.error(13006, "本期夺宝已结束");
            } else if (num < 1) {
                return store.error(2, "兑换数量至少为1");
            } else if (num > total - period.sold.size()) {
                return store.error(13007, "剩余夺宝码不足");
            } else if (points.total < price * num) {
                return store.error(13004, "积分不足");
            }
            points.total -= price * num;
            record(points, "积分夺宝", -price * num);
            for (int i = 0; i < num; i++) {
                period.sold.add(new String[] {String.valueOf(10000001 + period.sold.size()), user});
            }
            if (period.sold.size() == total) {
                String[] won = period.sold.get(random.nextInt(total));
                Store.Account winner = store.account(won[1]);
                period.result = new LinkedHashMap<>();
                period.result.put("period_id", period.id);
                period.result.put("release_time", LocalDate.now(ZONE).toString());
                period.result.put("nick_name", winner == null ? "" : String.valueOf(winner.info.getOrDefault("nickname", winner.phone)));
                period.result.put("avatar", winner == null ? "" : String.valueOf(winner.info.getOrDefault("photo", "")));
                period.result.put("prize_code", won[0]);
                Map<String, Object> winning = new LinkedHashMap<>();
                winning.put("desc", "积分夺宝");
                winning.put("prize_desc", activity.get("name").getAsString());
                winning.put("create_time", LocalDate.now(ZONE).toString());
                points(store, won[1]).winnings.add(0, winning);
                all.add(new Period(period.id + 1));
            }
            return store.ok(Collections.singletonMap("status", 1));
        }
        List<String> own = new ArrayList<>();
        Set<String> users = new TreeSet<>();
        for (String[] code : period.sold) {
            users.add(code[1]);
            if (code[1].equals(user)) {
                own.add(code[0]);
            }
        }
        int at = all.indexOf(period);
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("img", activity.get("img").getAsString());
        detail.put("name", activity.get("name").getAsString());
        detail.put("price", price);
        detail.put("join_users", users.size());
        detail.put("remain_num", total - period.sold.size());
        detail.put("total_num", total);
        detail.put("description", activity.get("description").getAsString());
        detail.put("scores", points.total);
        detail.put("status", period.result != null ? 2 : 1);
        detail.put("prize_result", period.result != null ? period.result : at > 0 ? all.get(at - 1).result : null);
        detail.put("own_codes", own);
        detail.put("period_id", period.id);
        return store.ok(detail);
    }

    /** The questionnaire (naire_status 1 once handed in; prize_status 1 while its prize may be drawn). */
    private static Map<String, Object> naire(Points points, JsonObject questionnaire) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("message", questionnaire.get("message").getAsString());
        data.put("naire", questionnaire.get("naire"));
        data.put("naire_status", points.naireStatus);
        data.put("prize_status", points.naireStatus == 1 && points.nairePrize == null ? 1 : 0);
        return data;
    }

    /** Keeps the answers; handing in needs every required question answered, once. */
    private static String commitNaire(Store store, Points points, JsonObject questionnaire, String answers, boolean handIn) {
        if (points.naireStatus == 1) {
            return store.error(1, "问卷已经提交过了");
        }
        points.naireAnswers = answers;
        if (handIn) {
            Set<Integer> answered = new TreeSet<>();
            if (!answers.isEmpty()) {
                for (JsonElement answer : com.google.gson.JsonParser.parseString(answers).getAsJsonArray()) {
                    JsonElement value = answer.getAsJsonObject().get("answer");
                    if (value != null && !value.isJsonNull() && !value.toString().replace("\"", "").trim().isEmpty()) {
                        answered.add(answer.getAsJsonObject().get("q_id").getAsInt());
                    }
                }
            }
            for (JsonElement question : questionnaire.getAsJsonArray("naire")) {
                JsonObject q = question.getAsJsonObject();
                if (q.get("required").getAsInt() == 1 && !answered.contains(q.get("q_id").getAsInt())) {
                    return store.error(2, "还有必答题没有回答");
                }
            }
            points.naireStatus = 1;
        }
        return store.ok(naire(points, questionnaire));
    }

    /** The questionnaire's prize: the data, or a draw (once, after handing in) from its prizes. */
    private String naireDraw(Store store, String user, Points points, JsonObject questionnaire, boolean draw) {
        Map<String, Object> data = new LinkedHashMap<>();
        if (draw) {
            if (points.naireStatus != 1 || points.nairePrize != null) {
                return store.error(1, points.naireStatus != 1 ? "请先完成问卷" : "已经抽过奖了");
            }
            JsonObject prize = pick(questionnaire.getAsJsonArray("prizes"));
            Map<String, Object> won = new LinkedHashMap<>();
            for (String key : new String[] {"prize_id", "prize_type", "prize_num"}) {
                won.put(key, prize.get(key).getAsInt());
            }
            won.put("prize_desc", prize.get("prize_desc").getAsString());
            won.put("date", LocalDate.now(ZONE).toString());
            points.nairePrize = won;
            // 1: a red packet (the app opens the rebates' red packets to receive it), 2: VIP days, 3: points
            if (prize.get("prize_type").getAsInt() == 3) {
                points.total += prize.get("prize_num").getAsInt();
                record(points, "问卷奖励", prize.get("prize_num").getAsInt());
            } else if (prize.get("prize_type").getAsInt() == 2) {
                VipApi.orders(store, user).trialDays += prize.get("prize_num").getAsInt();
            } else if (prize.get("prize_type").getAsInt() == 1) {
                won.put("expires_date", LocalDate.now(ZONE).plusDays(7).toString());
                TradeApi.win(store, user, "naire", prize.get("prize_desc").getAsString(),
                        prize.get("prize_num").getAsInt() + ".00", (String) won.get("expires_date"));
            }
            Map<String, Object> winning = new LinkedHashMap<>();
            winning.put("desc", "问卷抽奖");
            winning.put("prize_desc", prize.get("prize_desc").getAsString());
            winning.put("create_time", LocalDate.now(ZONE).toString());
            points.winnings.add(0, winning);
        }
        data.put("naire_status", String.valueOf(points.naireStatus));
        // here prize_status 1 says the prize is drawn (the lottery page then draws no more)
        data.put("prize_status", points.nairePrize != null ? "1" : "0");
        if (points.nairePrize != null) {
            data.putAll(points.nairePrize);
        }
        // the wheel's slices; a prize's id is its slice (from 1)
        data.put("prize_num", questionnaire.getAsJsonArray("prizes").size());
        data.put("draw_pic", questionnaire.get("draw_pic").getAsString());
        List<Map<String, Object>> records = new ArrayList<>();
        if (points.nairePrize != null) {
            Map<String, Object> record = new LinkedHashMap<>();
            record.put("prize_type", points.nairePrize.get("prize_type"));
            record.put("desc_detail", points.nairePrize.get("prize_desc"));
            record.put("date", points.nairePrize.get("date"));
            // a red packet is claimable until received in the rebates' list; other prizes are given at the draw
            boolean packet = Integer.valueOf(1).equals(points.nairePrize.get("prize_type"));
            record.put("expires_date", points.nairePrize.get("expires_date"));
            record.put("claimed", packet && !TradeApi.received(store, user, "naire") ? "0" : "1");
            records.add(record);
        }
        data.put("records", records);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", 0);
        answer.put("msg", "ok");
        answer.put("data", data);
        return store.json(answer);
    }

    /** A picture the content files name (host img.rewards.example) as a one-colour PNG (its bytes as ISO-8859-1 characters); null for others. */
    private static String picture(ApiRequest request, Store store) {
        String url = "\"http://img.rewards.example/" + request.path + "\"";
        if (!store.content("rewards").toString().contains(url) && !store.content("questionnaire").toString().contains(url)) {
            return null;
        }
        return Api.placeholder(300, 300, 0xFFD27A);
    }

    /** The great lotto: the stake (10 to 50 points) comes back times a multiple drawn by weight. */
    private String greatLotto(Store store, Points points, JsonObject lotto, int stake) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("img_number", new ArrayList<>());
        if (stake < lotto.get("min").getAsInt() || stake > lotto.get("max").getAsInt()) {
            return store.error(2, "投注积分不对");
        }
        if (points.total < stake) {
            result.put("status", "0");
            result.put("total_count", String.valueOf(points.total));
            return store.error(13004, "积分不足", result);
        }
        int times = pick(lotto.getAsJsonArray("multiples")).get("times").getAsInt();
        int won = stake * times;
        points.total += won - stake;
        record(points, "积分大乐透", won - stake);
        if (won > 0) {
            Map<String, Object> winning = new LinkedHashMap<>();
            winning.put("desc", "积分大乐透");
            winning.put("prize_desc", won + "积分");
            winning.put("create_time", LocalDate.now(ZONE).toString());
            points.winnings.add(0, winning);
        }
        List<Integer> digits = new ArrayList<>();
        for (char digit : String.format("%03d", won).toCharArray()) {
            digits.add(digit - '0');
        }
        result.put("img_number", digits);
        result.put("status", won > 0 ? "1" : "0");
        result.put("prize_multiple", String.valueOf(times));
        result.put("prize_desc", won > 0 ? won + "积分" : "谢谢参与");
        result.put("desc", won > 0 ? "恭喜获得" + won + "积分" : "谢谢参与");
        result.put("total_count", String.valueOf(points.total));
        return store.ok(result);
    }

    /** A prize by the weights of the prizes (also a trial VIP lottery task's draw, TrialVipApi). */
    static JsonObject pick(JsonArray prizes) {
        int sum = 0;
        for (JsonElement prize : prizes) {
            sum += prize.getAsJsonObject().get("weight").getAsInt();
        }
        int at = ThreadLocalRandom.current().nextInt(sum);
        for (JsonElement prize : prizes) {
            at -= prize.getAsJsonObject().get("weight").getAsInt();
            if (at < 0) {
                return prize.getAsJsonObject();
            }
        }
        return prizes.get(prizes.size() - 1).getAsJsonObject();
    }

    private static void record(Points points, String title, int score) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("title", title);
        item.put("score", score > 0 ? "+" + score : String.valueOf(score));
        item.put("create_time", LocalDate.now(ZONE).toString());
        points.history.add(0, item);
    }

    /** A page of the points' history in the detail's shape: its rows ({@code desc}, {@code receive_time}, {@code score}), the next offset and whether more follow. */
    private static Map<String, Object> detail(Points points, String offset) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> item : page(points.history, offset)) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("desc", item.get("title"));
            row.put("receive_time", item.get("create_time"));
            row.put("score", item.get("score"));
            rows.add(row);
        }
        int next = (int) Math.max(0, ConfigApi.parseLong(offset)) + rows.size();
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("has_more", next < points.history.size() ? 1 : 0);
        page.put("offset", next);
        page.put("data", rows);
        return page;
    }

    private static List<Map<String, Object>> page(List<Map<String, Object>> all, String offset) {
        int from = (int) Math.min(all.size(), Math.max(0, ConfigApi.parseLong(offset)));
        synchronized (all) {
            return new ArrayList<>(all.subList(from, Math.min(all.size(), from + 20)));
        }
    }
}
