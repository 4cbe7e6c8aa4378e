package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Stand-in for the daily sign-in (punch-in) of the account server: the days each user signed in, and the sign-in
 * part of the mine page's statistics.
 * <ul>
 * <li>{@code account/grant/signin/send/}: signs the user in for today; a second sign-in the same day is refused.</li>
 * <li>{@code account/grant/record/statis/}: the user's statistics (JiZhangUserInfo.Statis): days signed in, whether
 * today and yesterday are signed, the days missed since the last sign-in, the records kept and the days they are on
 * (days), when the user last listed the system notices (last_dt); kept in the account's info, which the account info
 * answers with.</li>
 * <li>{@code account/grant/badge/list/}: the badges of {@code badges.json} by group, each got (is_exists) when the
 * user's longest run of sign-in days ("streak") or count of records ("records") reaches its number.</li>
 * </ul>
 */
final class AchievementApi implements Api {

    private static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");

    @Override
    public String answer(ApiRequest request, Store store) {
        if (request.is("account/grant/signin/send/")) {
            String user = request.user();
            if (user.isEmpty() || store.account(user) == null) {
                return store.error(401, "请先登录");
            }
            if (!days(store, user).add(LocalDate.now(ZONE))) {
                return store.error(1, "今天已经打过卡了");
            }
            keep(store, user);
            return store.ok(null);
        } else if (request.is("account/grant/badge/list/")) {
            String user = request.user();
            if (user.isEmpty() || store.account(user) == null) {
                return store.error(401, "请先登录");
            }
            return store.ok(badges(store, user));
        } else if (request.is("account/grant/record/statis/")) {
            return store.ok(Collections.singletonMap("statis", keep(store, request.user())));
        }
        return null;
    }

    /** The badge groups (NetRespBadgeList.BadgeItemBean) with the badges the user has got. */
    private static JsonArray badges(Store store, String user) {
        int streak = 0;
        int run = 0;
        LocalDate previous = null;
        Set<LocalDate> days = days(store, user);
        synchronized (days) {
            for (LocalDate day : days) {
                run = previous != null && previous.plusDays(1).equals(day) ? run + 1 : 1;
                streak = Math.max(streak, run);
                previous = day;
            }
        }
        RecordApi.Ledger ledger = store.data(user, "records", RecordApi.Ledger::new);
        int records = ledger.records.size() - ledger.deleted.size();
        JsonArray groups = store.content("badges").getAsJsonArray();
        for (JsonElement element : groups) {
            JsonObject group = element.getAsJsonObject();
            int reached = "streak".equals(group.remove("kind").getAsString()) ? streak : records;
            int got = 0;
            for (JsonElement badge : group.getAsJsonArray("list")) {
                boolean exists = reached >= badge.getAsJsonObject().get("number").getAsInt();
                badge.getAsJsonObject().addProperty("is_exists", exists ? 1 : 0);
                got += exists ? 1 : 0;
            }
            group.addProperty("exists_count", String.valueOf(got));
        }
        return groups;
    }

    /** Signs the user in on a day (a make-up card's day); false when that day is signed in already. */
    static boolean signInOn(Store store, String user, LocalDate day) {
        if (!days(store, user).add(day)) {
            return false;
        }
        keep(store, user);
        return true;
    }

    static Set<LocalDate> days(Store store, String user) {
        return store.data(user, "sign_in_days", () -> Collections.synchronizedSet(new TreeSet<>()));
    }

    /** The user's statistics, kept in the account's info too, so the account info answers them. */
    static Map<String, Object> keep(Store store, String user) {
        Map<String, Object> statis = statis(days(store, user));
        RecordApi.Ledger ledger = store.data(user, "records", RecordApi.Ledger::new);
        statis.put("number", ledger.live());
        statis.put("days", ledger.liveDays());
        statis.put("last_dt", CommunityApi.noticesRead(user, store).get());
        Store.Account account = store.account(user);
        if (account != null) {
            account.info.put("statis", statis);
        }
        return statis;
    }

    private static Map<String, Object> statis(Set<LocalDate> days) {
        LocalDate today = LocalDate.now(ZONE);
        LocalDate last = null;
        synchronized (days) {
            for (LocalDate day : days) {
                last = day;
            }
        }
        Map<String, Object> statis = new LinkedHashMap<>();
        statis.put("sign_days", days.size());
        statis.put("today_sign", days.contains(today) ? 1 : 0);
        statis.put("ytd_sign", days.contains(today.minusDays(1)) ? 1 : 0);
        int missed = last == null || !last.isBefore(today.minusDays(1)) ? 0
                : (int) (today.toEpochDay() - last.toEpochDay() - 1);
        statis.put("missed_days", missed);
        statis.put("all_missed_days", missed);
        return statis;
    }
}
