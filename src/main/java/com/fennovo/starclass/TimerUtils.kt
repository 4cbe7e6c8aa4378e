package com.fennovo.starclass

import java.util.Locale

/**
 * Formats a class length given in seconds: "05:07", or "1:02:03" from one hour on.
 */
object TimerUtils {

    @JvmStatic
    fun getStringTime(seconds: Long): String {
        val total = if (seconds < 0) 0 else seconds
        val hours = total / 3600
        val minutes = total % 3600 / 60
        val secs = total % 60
        return if (hours > 0) {
            String.format(Locale.US, "%d:%02d:%02d", hours, minutes, secs)
        } else {
            String.format(Locale.US, "%02d:%02d", minutes, secs)
        }
    }
}
