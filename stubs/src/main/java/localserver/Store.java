package localserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Supplier;

/**
 * What the local server keeps, shared by its APIs: the accounts (by the phone the app sends), the guests it
 * activated, each user's data (one object a kind, owned by the API that keeps it), server ids, and the content
 * files that a real server's editors would hold ({@code localserver/KIND.json} beside this class's resources).
 * In memory, for the server's run.
 */
public final class Store {

    /** An account: its uid, the phone and password as the app sent them, and what the account screens set. */
    public static final class Account {
        public final String uid;
        public String phone;
        public String pwd;
        public final Map<String, Object> info = new ConcurrentHashMap<>();

        Account(String uid, String phone, String pwd) {
            this.uid = uid;
            this.phone = phone;
            this.pwd = pwd;
        }
    }

    private final Gson gson = new Gson();
    private final AtomicLong nextId = new AtomicLong(1000);
    private final Map<String, Account> accountsByPhone = new ConcurrentHashMap<>();
    private final Map<String, Account> accountsByUid = new ConcurrentHashMap<>();
    private final Map<String, Map<String, String>> guests = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Object>> userData = new ConcurrentHashMap<>();
    private final Map<String, JsonElement> contents = new ConcurrentHashMap<>();

    /** A new server id, unique for the run. */
    public long nextId() {
        return nextId.incrementAndGet();
    }

    /** Makes an account for the phone (as the app sends it) with the password (as the app sends it). */
    public synchronized Account register(String phone, String pwd) {
        Account account = new Account(String.valueOf(nextId()), phone, pwd);
        accountsByPhone.put(phone, account);
        accountsByUid.put(account.uid, account);
        return account;
    }

    /** The account of the phone, or null. */
    public Account accountByPhone(String phone) {
        return phone == null ? null : accountsByPhone.get(phone);
    }

    /** The account of the uid, or null. */
    public Account account(String uid) {
        return uid == null ? null : accountsByUid.get(uid);
    }

    /** Moves the account to another phone. */
    public synchronized void changePhone(Account account, String phone) {
        accountsByPhone.remove(account.phone);
        account.phone = phone;
        accountsByPhone.put(phone, account);
    }

    /** Removes the account and all its data. */
    public synchronized void remove(Account account) {
        accountsByPhone.remove(account.phone);
        accountsByUid.remove(account.uid);
        userData.remove(account.uid);
    }

    /** The guests activated: guest_id to the parameters of the activating request. */
    public Map<String, Map<String, String>> guests() {
        return guests;
    }

    /**
     * The user's data of one kind, made by the supplier at first use; the API that owns the kind keeps it in a type
     * of its own.
     */
    @SuppressWarnings("unchecked")
    public <T> T data(String user, String kind, Supplier<T> create) {
        Map<String, Object> all = userData.computeIfAbsent(user, u -> new ConcurrentHashMap<>());
        return (T) all.computeIfAbsent(kind, k -> create.get());
    }

    /** The content file {@code localserver/KIND.json}, read once. */
    public JsonElement content(String kind) {
        return contents.computeIfAbsent(kind, k -> {
            try (InputStream in = Store.class.getResourceAsStream("/localserver/" + k + ".json")) {
                if (in == null) {
                    throw new IllegalArgumentException("no content file localserver/" + k + ".json");
                }
                return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }).deepCopy();
    }

    /** The answer {code: 0, msg: "ok", data} most of the app's interfaces read. */
    public String ok(Object data) {
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("code", 0);
        response.put("msg", "ok");
        response.put("data", data);
        return gson.toJson(response);
    }

    /** An answer with an error code and the message the app shows. */
    public String error(int code, String msg) {
        return error(code, msg, null);
    }

    public String error(int code, String msg, Object data) {
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("code", code);
        response.put("msg", msg);
        response.put("data", data);
        return gson.toJson(response);
    }

    /** Any object as JSON, for answers in another shape. */
    public String json(Object value) {
        return gson.toJson(value);
    }

    public Gson gson() {
        return gson;
    }
}
