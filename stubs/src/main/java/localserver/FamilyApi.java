package localserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the family bill server (homebill/grant/...): a family bill joins two users, the inviter who asks
 * for an invitation code and the invitee who joins with it; each brings their records from the date they give
 * (inviter_date, invitee_date). The family keeps both nicknames, the month and year budgets and the category
 * budgets. Answers are {code, msg, data} in the shape of FamilyInfoBean and the budget beans.
 */
final class FamilyApi implements Api {

    static final class Family {
        String inviter;
        String inviterDate;
        String inviterNick;
        String invitee = "";
        String inviteeDate = "";
        String inviteeNick = "";
        String code;
        long codeUntil;
        String reckon = "0.00";
        String reckonYear = "0.0";
        final Map<String, Map<String, Object>> categoryBudgets = new LinkedHashMap<>();
        final Map<String, Map<String, Object>> yearCategoryBudgets = new LinkedHashMap<>();

        boolean joined() {
            return !invitee.isEmpty();
        }
    }

    private static final long INVITE_SECONDS = 24 * 3600L;

    /**
     * Each user's family bill (both members point at the same one), kept in the Store: the records server answers a
     * member's pull of the partner's records from it.
     */
    private Map<String, Family> families;

    private static Map<String, Family> families(Store store) {
        return store.data("", "families", ConcurrentHashMap::new);
    }

    /** The partner asked for (puid) when the user shares a family bill with them, else the user. */
    static String member(Store store, String user, String puid) {
        Family family = families(store).get(user);
        return family != null && family.joined() && (puid.equals(family.inviter) || puid.equals(family.invitee)) ? puid : user;
    }

    @Override
    public synchronized String answer(ApiRequest request, Store store) {
        if (!request.is("homebill/grant/")) {
            return null;
        }
        families = families(store);
        String path = request.path.substring("homebill/grant/".length());
        String uid = request.user();
        if (uid.isEmpty()) {
            return store.error(400001, "请先登录");
        }
        Family family = families.get(uid);
        switch (path) {
            case "detail/":
                return store.ok(family == null ? none() : bean(family, store));
            case "invite/code/":
                return invite(request, store, uid, family);
            case "join/bill/":
                return join(request, store, uid, family);
            case "exit/bill/":
                if (family == null) {
                    return store.error(70001, "你还没有家庭账单");
                }
                families.remove(family.inviter);
                families.remove(family.invitee);
                // The app takes an answer with data as the bill left: the user's family now, none.
                return store.ok(none());
            default:
                break;
        }
        if (family == null || !family.joined()) {
            return store.error(70001, "你还没有家庭账单");
        }
        boolean inviter = uid.equals(family.inviter);
        switch (path) {
            case "cfg/nick/": {
                String nick = request.param(inviter ? "inviter_nick" : "invitee_nick").trim();
                if (nick.isEmpty()) {
                    return store.error(1, "昵称不能为空");
                }
                if (inviter) {
                    family.inviterNick = nick;
                } else {
                    family.inviteeNick = nick;
                }
                // As with the budget, an answer with data is the change kept: the family with it.
                return store.ok(bean(family, store));
            }
            case "cfg/sdt/": {
                String date = request.param(inviter ? "inviter_sdt" : "invitee_sdt");
                if (!date.isEmpty()) {
                    if (inviter) {
                        family.inviterDate = date;
                    } else {
                        family.inviteeDate = date;
                    }
                }
                return store.ok(bean(family, store));
            }
            case "modify/reckon/": {
                String amount = amount(request.param("amount"));
                if (amount == null) {
                    return store.error(1, "预算金额不正确");
                }
                if ("1".equals(request.param("year"))) {
                    family.reckonYear = amount;
                } else {
                    family.reckon = amount;
                }
                // The app takes an answer with data as the budget kept: the family with its budgets.
                return store.ok(bean(family, store));
            }
            case "reckon/classify/data/v2/": {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("sub_reckon", new ArrayList<>(family.categoryBudgets.values()));
                data.put("year_sub_reckon", new ArrayList<>(family.yearCategoryBudgets.values()));
                data.put("reckon", family.reckon);
                data.put("reckon_year", family.reckonYear);
                return store.ok(data);
            }
            case "reckon/classify/data/":
                return store.ok(new ArrayList<>(family.categoryBudgets.values()));
            case "modify/classify/reckon/": {
                String amount = amount(request.param("amount"));
                if (amount == null) {
                    return store.error(1, "预算金额不正确");
                }
                Map<String, Map<String, Object>> budgets = "1".equals(request.param("year"))
                        ? family.yearCategoryBudgets : family.categoryBudgets;
                Map<String, Object> budget = new LinkedHashMap<>();
                budget.put("reckon", Double.parseDouble(amount));
                budget.put("categoryId", request.param("categoryId"));
                budget.put("categoryType", (int) ConfigApi.parseLong(request.param("categoryType")));
                budget.put("created", String.valueOf(System.currentTimeMillis() / 1000));
                budgets.put(request.param("categoryId"), budget);
                double sum = 0;
                for (Map<String, Object> b : budgets.values()) {
                    sum += (Double) b.get("reckon");
                }
                String total = "1".equals(request.param("year")) ? family.reckonYear : family.reckon;
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("totalReckon", total);
                data.put("beyondTotal", sum > Double.parseDouble(total) ? 1 : 0);
                data.put("override", 0);
                return store.ok(data);
            }
            case "delete/classify/reckon/":
                ("1".equals(request.param("year")) ? family.yearCategoryBudgets : family.categoryBudgets)
                        .remove(request.param("categoryId"));
                return store.ok(null);
            default:
                return null;
        }
    }

    private String invite(ApiRequest request, Store store, String uid, Family family) {
        if (family != null && family.joined()) {
            return store.error(70002, "你已经在家庭账单中");
        }
        long now = System.currentTimeMillis() / 1000;
        if (family == null) {
            family = new Family();
            family.inviter = uid;
            family.inviterNick = nickname(store, uid);
            families.put(uid, family);
        }
        family.inviterDate = request.param("inviter_date");
        if (family.code == null || family.codeUntil <= now) {
            String code;
            do {
                code = String.format(Locale.ROOT, "%06d", Math.floorMod(store.nextId() * 104729L, 1_000_000L));
            } while (byCode(code) != null);
            family.code = code;
            family.codeUntil = now + INVITE_SECONDS;
        }
        return store.ok(bean(family, store));
    }

    private String join(ApiRequest request, Store store, String uid, Family own) {
        if (own != null && own.joined()) {
            return store.error(70002, "你已经在家庭账单中");
        }
        Family family = byCode(request.param("invite_code").trim());
        if (family == null) {
            return store.error(70003, "邀请码不正确或已过期");
        }
        if (family.inviter.equals(uid)) {
            return store.error(70004, "不能加入自己创建的家庭账单");
        }
        if (own != null) {
            families.remove(uid);
        }
        family.invitee = uid;
        family.inviteeNick = nickname(store, uid);
        family.inviteeDate = request.param("invitee_date");
        family.code = null;
        families.put(uid, family);
        return store.ok(bean(family, store));
    }

    private Family byCode(String code) {
        long now = System.currentTimeMillis() / 1000;
        for (Family family : families.values()) {
            if (code.equals(family.code) && family.codeUntil > now && !family.joined()) {
                return family;
            }
        }
        return null;
    }

    private static Map<String, Object> none() {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("status", 0);
        return bean;
    }

    private static Map<String, Object> bean(Family family, Store store) {
        long now = System.currentTimeMillis() / 1000;
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("status", family.joined() ? 1 : 0);
        bean.put("inviter", family.inviter);
        bean.put("inviter_nick", family.inviterNick);
        bean.put("inviter_header", "");
        bean.put("inviter_date", family.inviterDate);
        bean.put("inviter_nid", family.inviter);
        bean.put("invitee", family.invitee);
        bean.put("invitee_nick", family.inviteeNick);
        bean.put("invitee_header", "");
        bean.put("invitee_date", family.inviteeDate);
        bean.put("invitee_nid", family.invitee);
        boolean codeValid = family.code != null && family.codeUntil > now;
        bean.put("invite_code", codeValid ? family.code : "");
        bean.put("remaining_time", codeValid ? family.codeUntil - now : 0);
        bean.put("end_time", codeValid ? family.codeUntil : 0);
        bean.put("reckon", family.reckon);
        bean.put("reckon_year", family.reckonYear);
        // The family's VIP is the inviter's: expired unless a paid order gave that account VIP.
        Store.Account owner = store.account(family.inviter);
        bean.put("vip_expired", owner != null && owner.info.containsKey("vip") ? 0 : 1);
        bean.put("br_count", 0);
        return bean;
    }

    private static String amount(String value) {
        try {
            return Double.parseDouble(value) < 0 ? null : value;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String nickname(Store store, String uid) {
        Store.Account account = store.account(uid);
        Object nick = account == null ? null : account.info.get("nickname");
        return nick != null ? nick.toString() : "用户" + uid;
    }
}
