/*
 * Static helpers that forward named analytics events, with an optional label or parameter map, and
 * page start and end marks to Umeng's MobclickAgent. Methods that take a Context return without
 * sending when it is null. The key-only variants get the context from AppUtils2.getContext() and
 * go through logEventWithMap, except logEventVar, which calls MobclickAgent directly.
 */
package com.fennovo.jizhang.analytics;

import android.content.Context;

import com.fennovo.common.utils.AppUtils2;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class EventTracker {
    public static void logEvent(Context context, String event) {
        // The event name is also used as its label.
        logEventWithLabel(context, event, event);
    }

    public static void logEventWithLabel(Context context, String event, String label) {
        if (context == null) {
            return;
        }
        MobclickAgent.onEvent(context, event, label);
    }

    public static void logEventWithMap(Context context, String event, Map<String, Object> paramMap) {
        if (context == null) {
            return;
        }
        MobclickAgent.onEventObject(context, event, paramMap);
    }

    public static void logEventValue(String key, String value) {
        Map<String, Object> valueMap = new HashMap<>();
        valueMap.put(key, value);
        // The event name is also the single map key, so logEventValue("pay", "wx") sends event
        // "pay" with {pay=wx}.
        logEventWithMap(AppUtils2.getContext(), key, valueMap);
    }

    public static void logEventParams(String key, Map<String, Object> value) {
        logEventWithMap(AppUtils2.getContext(), key, value);
    }

    public static void logEventVar(String key, String... valueVar) {
        // Varargs are read as key, value, key, value, so ("share", "ch", "wx", "pos", "top") sends
        // event "share" with {ch=wx, pos=top}.
        Map<String, Object> valueMap = toParamMap(valueVar);
        MobclickAgent.onEventObject(AppUtils2.getContext(), key, valueMap);
    }

    public static void logEventPair(String key, String value) {
        Map<String, Object> valueMap = new HashMap<>();
        valueMap.put(key, value);
        // Builds the same map shape as logEventValue, but sends it through logEvent(String, Map).
        logEvent(key, valueMap);
    }

    public static void logEvent(String key, Map<String, Object> value) {
        logEventWithMap(AppUtils2.getContext(), key, value);
    }

    // Pairs up alternating key/value entries; an odd count yields an empty map
    private static Map<String, Object> toParamMap(String[] paramAttrs) {
        Map<String, Object> paramMap = new HashMap<>();
        if (paramAttrs.length % 2 == 0) {
            for (int i = 0; i < paramAttrs.length; i += 2) {
                paramMap.put(paramAttrs[i], paramAttrs[i + 1]);
            }
        }
        return paramMap;
    }

    public static void onPageEnd(Context context, String pageName) {
        // The context argument is not used; only pageName reaches the agent.
        MobclickAgent.onPageEnd(pageName);
    }

    public static void onPageStart(Context context, String pageName) {
        MobclickAgent.onPageStart(pageName);
    }
}
