package com.fennovo.jizhang.utils

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Shared formats. DATE_FORMAT parses the server's day strings, e.g. "2020-01-31".
 */
object CommonUtils {
    @JvmField
    val DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
}
