package localserver;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for the account server (login.ledger.example and the account paths of api.ledger.example): guest
 * activation, and accounts kept by the phone the app sends (ModularIdCodec-encoded) with the password as it sends
 * it (PasswordCrypto).
 * <ul>
 * <li>SMS codes: {@code account/sms/send/}, {@code account/regist/mobile/}, {@code account/find/pwd/},
 * {@code account/grant/sms/send/} and {@code account/grant/bind/phone/} issue a six-digit code for the phone, keep
 * it (the store's data of kind "sms_code" under the phone) and print it as the message the phone would get; the
 * verify paths check it, the submit and SMS-login paths check and use it up.</li>
 * <li>Sign-in: by phone and password (a wrong password answers the wrong tries in a row, try_count), by phone and
 * SMS code (a new phone gets an account), by the WeChat ids the app sends (a new WeChat user gets an account);
 * register, find password, check login (token = uid), the unlock of a forgotten lock pattern by the password.</li>
 * <li>The signed-in account: info (with an empty emergency contact until one is set), nickname and gender, avatar,
 * phone and password changes, WeChat binding, emergency contact (affix), data export, logout, and removal
 * (pre-clear; recover restores it).</li>
 * </ul>
 */
final class AccountApi implements Api {

    private final Map<String, Integer> wrongTries = new ConcurrentHashMap<>();
    private final Map<String, String> uidByWx = new ConcurrentHashMap<>();
    private final Random random = new Random();

    @Override
    public String answer(ApiRequest request, Store store) {
        if (request.is("account/activate/")) {
            String guestId = "g" + store.nextId();
            store.guests().put(guestId, request.params);
            return store.ok(Collections.singletonMap("guest_id", guestId));
        } else if (request.is("account/sms/send/") || request.is("account/grant/sms/send/")) {
            return sendCode(store, request.param("phone"));
        } else if (request.is("account/regist/mobile/")) {
            if (store.accountByPhone(request.param("phone")) != null) {
                return store.error(10, "该手机号已注册，请直接登录");
            }
            return sendCode(store, request.param("phone"));
        } else if (request.is("account/find/pwd/")) {
            if (store.accountByPhone(request.param("phone")) == null) {
                return store.error(1, "该手机号未注册");
            }
            return sendCode(store, request.param("phone"));
        } else if (request.is("account/sms/verify/") || request.is("account/grant/sms/verify/")) {
            return codeMatches(store, request) ? store.ok(null) : store.error(3, "验证码错误");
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
        } else if (request.is("account/grantauth/login/msg/")) {
            if (!useCode(store, request)) {
                return store.error(3, "验证码错误");
            }
            Store.Account account = store.accountByPhone(request.param("phone"));
            if (account == null) {
                account = store.register(request.param("phone"), "");
                account.info.put("pwd_id", 0);
            }
            return store.ok(userInfo(account));
        } else if (request.is("account/grantauth/regist/mobile/submit/")) {
            if (store.accountByPhone(request.param("phone")) != null) {
                return store.error(10, "该手机号已注册，请直接登录");
            }
            if (!useCode(store, request)) {
                return store.error(3, "验证码错误");
            }
            return store.ok(userInfo(store.register(request.param("phone"), request.param("pwd"))));
        } else if (request.is("account/grantauth/find/password/submit/")) {
            Store.Account account = store.accountByPhone(request.param("phone"));
            if (account == null) {
                return store.error(1, "该手机号未注册");
            }
            if (!useCode(store, request)) {
                return store.error(3, "验证码错误");
            }
            account.pwd = request.param("pwd");
            account.info.put("pwd_id", 1);
            wrongTries.remove(account.uid);
            return store.ok(userInfo(account));
        } else if (request.is("account/grantauth/login/wx/")) {
            String wxId = request.param("wx_usid").isEmpty() ? request.param("wx_openid") : request.param("wx_usid");
            if (wxId.isEmpty()) {
                return store.error(4, "微信授权失败");
            }
            Store.Account account = store.account(uidByWx.get(wxId));
            if (account == null) {
                account = store.register("wx:" + wxId, "");
                account.info.put("phone_isactive", 0);
                account.info.put("pwd_id", 0);
                account.info.put("nick", request.param("nickname"));
                bindWx(account, wxId, request);
            }
            return store.ok(userInfo(account));
        } else if (request.is("account/grant/check/login/")) {
            Store.Account account = store.account(request.param("token"));
            return account == null ? store.error(5, "登录已失效，请重新登录") : store.ok(userInfo(account));
        } else if (request.is("account/unlock/pwd/")) {
            Store.Account account = store.accountByPhone(request.param("phone"));
            return account != null && account.pwd.equals(request.param("pwd")) ? store.ok(null)
                    : store.error(2, "密码错误");
        } else if (request.is("account/grantauth/unlock/pwd/")) {
            // The lock screen's forgotten pattern: the account's password, the account named by its uid in the
            // app's id coding ("M" and each digit shifted by its position); the answer's t is the session token.
            String coded = request.param("phone");
            StringBuilder uid = new StringBuilder();
            for (int i = 1; i < coded.length(); i++) {
                char c = coded.charAt(i);
                uid.append(c >= '0' && c <= '9' ? (char) ('0' + Math.floorMod(c - '0' - i, 10)) : c);
            }
            Store.Account account = store.account(coded.startsWith("M") ? uid.toString() : coded);
            if (account == null || !account.pwd.equals(request.param("pwd"))) {
                return store.error(2, "密码错误");
            }
            return store.ok(Collections.singletonMap("t", account.uid));
        }
        if (!request.is("account/grant/")) {
            return null;
        }
        Store.Account account = store.account(request.param("uid"));
        if (account == null) {
            return store.error(40000041, "该账号不存在");
        }
        if (request.is("account/grant/info/") || request.is("account/grant/detail/info/")
                || request.is("account/grant/active/count/")) {
            AchievementApi.keep(store, account.uid); // the statis it carries counts the records kept now
            return store.ok(userInfo(account));
        } else if (request.is("account/grant/modify/info/")) {
            if (!request.param("nickname").isEmpty()) {
                account.info.put("nick", request.param("nickname"));
            }
            if (!request.param("gender").isEmpty()) {
                account.info.put("gender", Integer.parseInt(request.param("gender")));
            }
            return store.ok(null);
        } else if (request.is("account/grant/modify/header/")) {
            account.info.put("photo", "http://" + request.host + "/account/header/" + account.uid + "/" + store.nextId());
            account.info.put("info_id", 1);
            Map<String, Object> header = new LinkedHashMap<>();
            header.put("header", account.info.get("photo"));
            header.put("info_id", 1);
            return store.ok(header);
        } else if (request.is("account/grant/modify/pwd/")) {
            if (!account.pwd.isEmpty() && !account.pwd.equals(request.param("old_pwd"))) {
                return store.error(2, "原密码错误");
            }
            account.pwd = request.param("new_pwd");
            account.info.put("pwd_id", 1);
            return store.ok(userInfo(account));
        } else if (request.is("account/grant/bind/phone/submit/") || request.is("account/grant/bind/phone/modify/submit/")) {
            Store.Account other = store.accountByPhone(request.param("phone"));
            if (other != null && other != account) {
                return store.error(10, "该手机号已绑定其他账号");
            }
            if (!useCode(store, request)) {
                return store.error(3, "验证码错误");
            }
            store.changePhone(account, request.param("phone"));
            account.info.put("phone_isactive", 1);
            if (!request.param("pwd").isEmpty()) {
                account.pwd = request.param("pwd");
                account.info.put("pwd_id", 1);
            }
            return store.ok(userInfo(account));
        } else if (request.is("account/grant/bind/phone/")) {
            Store.Account other = store.accountByPhone(request.param("phone"));
            if (other != null && other != account) {
                return store.error(10, "该手机号已绑定其他账号");
            }
            return sendCode(store, request.param("phone"));
        } else if (request.is("account/grant/bind/wx/")) {
            String wxId = request.param("wx_usid").isEmpty() ? request.param("wx_openid") : request.param("wx_usid");
            String bound = uidByWx.get(wxId);
            if (bound != null && !bound.equals(account.uid) && !"1".equals(request.param("is_rebind"))) {
                return store.error(11, "该微信已绑定其他账号");
            }
            bindWx(account, wxId, request);
            return store.ok(userInfo(account));
        } else if (request.is("account/grant/unbind/wx/")) {
            uidByWx.values().remove(account.uid);
            account.info.put("is_wx", 0);
            account.info.remove("wx_nick");
            return store.ok(userInfo(account));
        } else if (request.is("account/grant/affix/op/")) {
            // The app sends the one it sets (the other empty) and keeps both from the answer.
            @SuppressWarnings("unchecked")
            Map<String, Object> affix = (Map<String, Object>) account.info.computeIfAbsent("affix", k -> new LinkedHashMap<>());
            for (String field : new String[] {"phone", "email"}) {
                if (!request.param(field).isEmpty() || !affix.containsKey(field)) {
                    affix.put(field, request.param(field));
                }
            }
            return store.ok(affix);
        } else if (request.is("account/grant/personal/export/")) {
            if (!request.param("email").contains("@")) {
                return store.error(6, "邮箱格式不正确");
            }
            System.out.println("[mail] to " + request.param("email") + ": the personal data of account " + account.uid);
            return store.ok(null);
        } else if (request.is("account/grant/pre/clear_d/")) {
            account.info.put("is_pre_clear", 1);
            return store.ok(null);
        } else if (request.is("account/grant/recover/clear_d/")) {
            account.info.put("is_pre_clear", 0);
            return store.ok(userInfo(account));
        } else if (request.is("account/grant/logout/")) {
            return store.ok(null);
        }
        return null;
    }

    private void bindWx(Store.Account account, String wxId, ApiRequest request) {
        uidByWx.values().remove(account.uid);
        uidByWx.put(wxId, account.uid);
        account.info.put("is_wx", 1);
        account.info.put("wx_nick", request.param("nickname"));
    }

    /** Issues a code for the phone, keeps it and prints it as the SMS the phone would get. */
    private String sendCode(Store store, String phone) {
        if (phone.isEmpty()) {
            return store.error(7, "请输入手机号");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCode(store, phone).set(code);
        System.out.println("[sms] to " + phone + ": 您的验证码是 " + code + "，请勿告诉他人。");
        return store.ok(null);
    }

    private static AtomicReference<String> smsCode(Store store, String phone) {
        return store.data(phone, "sms_code", AtomicReference::new);
    }

    private static boolean codeMatches(Store store, ApiRequest request) {
        String code = smsCode(store, request.param("phone")).get();
        return code != null && code.equals(request.param("sms_code"));
    }

    /** Checks the code and uses it up when it matches. */
    private static boolean useCode(Store store, ApiRequest request) {
        if (!codeMatches(store, request)) {
            return false;
        }
        smsCode(store, request.param("phone")).set(null);
        return true;
    }

    /** The account as the app reads it (JiZhangUserInfo); its creation time is stamped when first answered. */
    static Map<String, Object> userInfo(Store.Account account) {
        account.info.putIfAbsent("ctime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("uid", account.uid);
        info.put("t", account.uid);
        info.put("number_id", account.uid);
        info.put("phone", account.phone.startsWith("wx:") ? "" : account.phone);
        info.put("phone_isactive", 1);
        info.put("pwd_id", 1);
        info.put("is_wx", 0);
        info.put("nick", "用户" + account.uid);
        info.put("is_pre_clear", 0);
        info.putAll(account.info);
        Map<String, Object> noAffix = new LinkedHashMap<>();
        noAffix.put("phone", "");
        noAffix.put("email", "");
        info.putIfAbsent("affix", noAffix);
        info.put("nickname", info.get("nick"));
        info.remove("vip");
        return info;
    }
}
