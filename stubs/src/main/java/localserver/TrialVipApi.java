package localserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.IsoFields;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Stand-in for the trial VIP of the points server (itg host, {@code intergrate/ta/}: "记账领福利"), from the
 * content file {@code trial_vip.json}: tasks that give trial VIP days, each once a week, claimed by watching a
 * reward video.
 * <ul>
 * <li>{@code intergrate/ta/detail/v1/}: this week (number, Monday and Sunday, the days the user's records reached
 * the bookkeeping server) and the tasks: 2 claimed this week, 1 claimable (the week has the task's record days),
 * 0 not yet.</li>
 * <li>{@code intergrate/ta/video/callback/}: the reward callback the ad platform calls after a reward video was
 * watched, with the app's claim (its media extra: uid, task_id); a claimable task's days are added to the
 * user's trial VIP ({@link VipApi}), a lottery task's (operate 3) video earns its draw, and the answer is
 * {"isValid": true}; otherwise false. A points video's claim (uid, rule_id) is the points server's
 * ({@link ItgApi#videoReward}).</li>
 * <li>{@code intergrate/ta/prize/}: a lottery task's draw its video earned: a prize of the task's by weight, VIP
 * days (prize_type 1) added to the user's trial VIP, or nothing (0).</li>
 * </ul>
 * A task of operate 4 (trial days towards a paid VIP) is the app's exchange; it is only listed.
 */
final class TrialVipApi implements Api {

    private static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");

    @Override
    public String answer(ApiRequest request, Store store) {
        if (request.is("intergrate/ta/video/callback/")) {
            JsonObject claim;
            try {
                claim = JsonParser.parseString(request.param("extra")).getAsJsonObject();
            } catch (RuntimeException e) {
                return store.json(Collections.singletonMap("isValid", false));
            }
            String user = claim.has("uid") ? claim.get("uid").getAsString() : "";
            if (claim.has("rule_id")) {
                return store.json(Collections.singletonMap("isValid", ItgApi.videoReward(store, user, claim.get("rule_id").getAsInt())));
            }
            String taskId = claim.has("task_id") ? claim.get("task_id").getAsString() : "";
            return store.json(Collections.singletonMap("isValid", claim(store, user, taskId)));
        }
        if (request.is("intergrate/ta/prize/")) {
            return draw(store, request.user(), request.param("task_id"));
        }
        if (!request.is("intergrate/ta/detail/v1/")) {
            return null;
        }
        String user = request.user();
        if (user.isEmpty() || store.account(user) == null) {
            return store.error(401, "请先登录");
        }
        LocalDate monday = LocalDate.now(ZONE).with(DayOfWeek.MONDAY);
        Set<LocalDate> recorded = recordDays(store, user);
        List<Integer> days = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            days.add(recorded.contains(monday.plusDays(i)) ? 1 : 0);
        }
        Map<String, Object> week = new LinkedHashMap<>();
        week.put("week_num", monday.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR));
        week.put("sw_date", monday.toString());
        week.put("ew_date", monday.plusDays(6).toString());
        week.put("items", days);
        List<Map<String, Object>> tasks = new ArrayList<>();
        for (JsonElement element : store.content("trial_vip").getAsJsonObject().getAsJsonArray("tasks")) {
            JsonObject task = element.getAsJsonObject();
            int status = status(store, user, task, recorded.size());
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("task_id", task.get("task_id").getAsLong());
            item.put("title", task.get("title").getAsString());
            item.put("subtitle", task.get("subtitle").getAsString());
            item.put("status", status);
            item.put("status_txt", task.has("status_txt") ? task.get("status_txt").getAsString()
                    : status == 2 ? "已领取" : status == 1 ? "领取" : "去记账");
            item.put("is_icon", 1);
            item.put("operate", task.get("operate").getAsInt());
            tasks.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("valid_ad", Collections.singletonList(1));
        data.put("week_data", week);
        data.put("task_data", tasks);
        return store.ok(data);
    }

    /** Grants a claimable task's trial days (once a week a task); whether it was granted. */
    private boolean claim(Store store, String user, String taskId) {
        if (user.isEmpty() || store.account(user) == null) {
            return false;
        }
        for (JsonElement element : store.content("trial_vip").getAsJsonObject().getAsJsonArray("tasks")) {
            JsonObject task = element.getAsJsonObject();
            if (task.get("task_id").getAsString().equals(taskId)) {
                Set<String> claimed = claimed(store, user);
                synchronized (claimed) {
                    if (task.get("operate").getAsInt() == 4 || status(store, user, task, recordDays(store, user).size()) != 1) {
                        return false;
                    }
                    claimed.add(key(task));
                    if (task.has("prizes")) {
                        draws(store, user).add(key(task));
                    } else {
                        VipApi.orders(store, user).trialDays += task.get("days").getAsInt();
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /** A lottery task's draw, once its video was watched: a prize by the weights of its prizes. */
    private static String draw(Store store, String user, String taskId) {
        for (JsonElement element : store.content("trial_vip").getAsJsonObject().getAsJsonArray("tasks")) {
            JsonObject task = element.getAsJsonObject();
            if (task.get("task_id").getAsString().equals(taskId) && draws(store, user).remove(key(task))) {
                JsonObject prize = ItgApi.pick(task.getAsJsonArray("prizes"));
                if (prize.get("prize_type").getAsInt() == 1) {
                    VipApi.orders(store, user).trialDays += prize.get("value").getAsInt();
                }
                Map<String, Object> won = new LinkedHashMap<>();
                won.put("prize_type", prize.get("prize_type").getAsInt());
                won.put("value", prize.get("value").getAsString());
                return store.ok(won);
            }
        }
        return store.error(2, "没有抽奖机会");
    }

    /** The lottery tasks whose draw the user's video earned and that are not drawn yet. */
    private static Set<String> draws(Store store, String user) {
        return store.data(user, "trial_vip_draws", () -> Collections.synchronizedSet(new TreeSet<>()));
    }

    private static int status(Store store, String user, JsonObject task, int recordDays) {
        if (claimed(store, user).contains(key(task))) {
            return 2;
        }
        return recordDays >= task.get("record_days").getAsInt() ? 1 : 0;
    }

    /** The task in this week ("501@2026-12-14"). */
    private static String key(JsonObject task) {
        return task.get("task_id").getAsString() + "@" + LocalDate.now(ZONE).with(DayOfWeek.MONDAY);
    }

    private static Set<String> claimed(Store store, String user) {
        return store.data(user, "trial_vip_claimed", () -> Collections.synchronizedSet(new TreeSet<>()));
    }

    /** The days of this week on which records of the user reached the bookkeeping server. */
    private static Set<LocalDate> recordDays(Store store, String user) {
        RecordApi.Ledger ledger = store.data(user, "records", RecordApi.Ledger::new);
        LocalDate monday = LocalDate.now(ZONE).with(DayOfWeek.MONDAY);
        Set<LocalDate> days = new TreeSet<>();
        for (long time : new ArrayList<>(ledger.created.values())) {
            LocalDate day = Instant.ofEpochMilli(time).atZone(ZONE).toLocalDate();
            if (!day.isBefore(monday)) {
                days.add(day);
            }
        }
        return days;
    }
}
