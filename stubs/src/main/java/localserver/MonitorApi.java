package localserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's analytics and activation reports, and the main screen's rating prompt.
 * <ul>
 * <li>{@code gal/event/log/} (POST): one analytics event (app_id, event_id, account_uuid, key, value), kept under
 * its account_uuid.</li>
 * <li>{@code ocpd/report/} (POST): an install attribution report (type, sub, ts, platform, sign), kept under the
 * user it names (sub, empty before sign-in); the first report of each type is kept.</li>
 * <li>{@code top/APPKEY/VERSION/} (GET): the five-star rating prompt the editors set (content file praise.json).</li>
 * </ul>
 */
final class MonitorApi implements Api {

    @Override
    public String answer(ApiRequest request, Store store) {
        if ("pms.ledger.example".equals(request.host) && request.is("top/") && request.segments().length >= 3) {
            return store.content("praise").toString();
        }
        if (!"POST".equals(request.method)) {
            return null;
        }
        if (request.is("gal/event/log/")) {
            List<Map<String, String>> events = store.data(request.param("account_uuid"), "events", ArrayList::new);
            synchronized (events) {
                events.add(new LinkedHashMap<>(request.params));
            }
            return store.ok(null);
        } else if (request.is("ocpd/report/")) {
            if (request.param("type").isEmpty()) {
                return store.error(1, "缺少参数");
            }
            Map<String, Map<String, String>> reports = store.data(request.param("sub"), "ocpd", LinkedHashMap::new);
            synchronized (reports) {
                reports.putIfAbsent(request.param("type"), new LinkedHashMap<>(request.params));
            }
            return store.ok(null);
        }
        return null;
    }
}
