/*
 * Sends named events with a property map to MobclickAgent through a companion object, so callers
 * need no instance. trackKeyValue wraps one key/value pair into a map, uses the key as the event
 * id and takes the context from AppUtils2.getAppContext().
 */
package com.fennovo.analytics

import android.content.Context
import android.util.Log
import com.fennovo.common.utils.AppUtils2
import com.umeng.analytics.MobclickAgent
import java.util.Properties

class Analytics {

    companion object {
        private var sDebugEnabled: Boolean = false

        /**
         * Returns without sending anything when context is null. When isDebugEnabled is true, only
         * the values are joined into the log line, with no keys or separators, so {a=1, b=x} logs
         * as "V: 1x" in the map's iteration order.
         */
        fun trackEvent(context: Context?, id: String, map: Map<String, Any>) {
            if (context == null) {
                return
            }
            if (isDebugEnabled) {
                try {
                    val sb = StringBuilder()
                    for ((_, value) in map) {
                        sb.append(value.toString())
                    }
                    Log.d("SkAnalytics", "ID: $id, V: $sb")
                } catch (e: Exception) {
                    Log.e("SkAnalytics", "failed: " + e.message)
                }

            }
            MobclickAgent.onEventObject(context, id, map)
            val properties = Properties()
            properties.putAll(map)
        }

        fun trackKeyValue(key: String, value: String) {
            val map = HashMap<String, Any>()
            map[key] = value
            trackEvent(AppUtils2.getAppContext(), key, map)
        }

        val isDebugEnabled: Boolean
            get() = sDebugEnabled
    }

}
