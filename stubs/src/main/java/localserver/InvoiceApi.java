package localserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the invoice helper server: each user's invoice titles (the uid in the path), answered as the
 * helper reads them (InvoiceListResp: data.list of titles, data.number the version of the user's list).
 * <ul>
 * <li>{@code invoice/push/UID/}: adds a title (no id) or replaces the one with the id; an empty title is
 * refused.</li>
 * <li>{@code invoice/get/UID/}: the user's titles.</li>
 * <li>{@code invoice/del/UID/?id=}: removes a title.</li>
 * </ul>
 * A request without a uid is refused.
 */
final class InvoiceApi implements Api {

    /** One user's titles by id, in the order added, and the list's version. */
    static final class Titles {
        final Map<String, Map<String, String>> byId = new LinkedHashMap<>();
        final AtomicInteger version = new AtomicInteger();
    }

    private static final String[] FIELDS = {"title", "number", "address", "phone", "bank", "bank_number"};

    @Override
    public String answer(ApiRequest request, Store store) {
        String[] segments = request.segments();
        if (!request.is("invoice/") || segments.length < 2) {
            return null;
        }
        String action = segments[1];
        if (!action.equals("push") && !action.equals("get") && !action.equals("del")) {
            return null;
        }
        String uid = segments.length > 2 ? segments[2] : "";
        if (uid.isEmpty()) {
            return store.error(1, "请先登录");
        }
        Titles titles = store.data(uid, "invoice", Titles::new);
        synchronized (titles) {
            if (action.equals("push")) {
                if (request.param("title").trim().isEmpty()) {
                    return store.error(2, "请填写公司名称");
                }
                String id = request.param("id");
                if (id.isEmpty()) {
                    id = String.valueOf(store.nextId());
                }
                Map<String, String> title = new LinkedHashMap<>();
                title.put("id", id);
                for (String field : FIELDS) {
                    title.put(field, request.param(field));
                }
                titles.byId.put(id, title);
                titles.version.incrementAndGet();
            } else if (action.equals("del")) {
                if (titles.byId.remove(request.param("id")) == null) {
                    return store.error(3, "发票信息不存在");
                }
                titles.version.incrementAndGet();
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", new ArrayList<>(titles.byId.values()));
            data.put("number", titles.version.get());
            return store.ok(data);
        }
    }
}
