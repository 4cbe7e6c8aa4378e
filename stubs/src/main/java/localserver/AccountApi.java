package localserver;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the account server (login.ledger.example and the account paths of api.ledger.example): guest
 * activation, and accounts kept by the phone the app sends with the password as it sends it.
 * <ul>
 * <li>{@code account/activate/}: activates a guest, answers its new guest_id.</li>
 * <li>{@code account/grantauth/login/phone/}: signs in by phone and password; a wrong password answers the
 * number of wrong tries in a row (try_count).</li>
 * </ul>
 */
final class AccountApi implements Api {

    private final Map<String, Integer> wrongTries = new java.util.concurrent.ConcurrentHashMap<>();

    @Override
    public String answer(ApiRequest request, Store store) {
        if (request.is("account/activate/")) {
            String guestId = "g" + store.nextId();
            store.guests().put(guestId, request.params);
            return store.ok(Collections.singletonMap("guest_id", guestId));
        } else if (request.is("account/grantauth/login/phone/")) {
            Store.Account account = store.accountByPhone(request.param("phone"));
            if (account == null) {
                return store.error(1, "该手机号未注册");
            }
            if (!account.pwd.equals(request.param("pwd"))) {
                int tries = wrongTries.merge(account.uid, 1, Integer::sum);
                return store.error(2, "密码错误", Collections.singletonMap("try_count", tries));
            }
            wrongTries.remove(account.uid);
            return store.ok(userInfo(account));
        }
        return null;
    }

    /** The account as the app reads it (JiZhangUserInfo). */
    static Map<String, Object> userInfo(Store.Account account) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("uid", account.uid);
        info.put("t", account.uid);
        info.put("phone", account.phone);
        info.put("phone_isactive", 1);
        info.put("pwd_id", 1);
        info.put("nickname", "用户" + account.uid);
        info.putAll(account.info);
        return info;
    }
}
