/*
 * Sends analytics events to Umeng's MobclickAgent. logEventMap also uploads each map entry to the
 * app's own server through EventUploader. The context-taking methods drop the event when the
 * context is null. The key-value helpers build a one-entry map whose key also serves as the event
 * id, and they use the application context.
 */
package analytics;

import android.content.Context;

import com.fennovo.common.utils.AppUtils2;
import com.fennovo.jizhang.common.user.UserSession;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class EventReporter {
    public static void logEvent(final Context context, String event, String eventId) {
        if (context == null) {
            return;
        }
        MobclickAgent.onEvent(context, event, eventId);
    }

    public static void logEventWithMap(final Context context, String eventID, Map<String, Object> map) {
        if (context == null) {
            return;
        }
        MobclickAgent.onEventObject(context, eventID, map);
    }

    /**
     * Logs only to Umeng. logKeyValueWithMap builds the same map but also uploads it through
     * logEventMap.
     */
    public static void logKeyValue(String key, String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(key, id);
        logEventWithMap(AppUtils2.getAppContext(), key, map);

    }

    public static void logKeyValueWithMap(String key, String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(key, id);
        logEventMap(key, map);
    }

    public static void logEventMap(String key, Map<String, Object> map) {
        logEventWithMap(AppUtils2.getAppContext(), key, map);
        // Each value is sent as its toString(), so a null value throws NullPointerException after
        // the Umeng event has already been logged.
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            EventUploader.sendEvent(key, UserSession.getAccountUuid(), entry.getKey(), entry.getValue().toString());
        }
    }
}
