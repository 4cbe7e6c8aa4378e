package com.fennovo.jizhang.utils

import android.util.Base64

/**
 * Base64 text of a string's UTF-8 bytes, on one line (a null string gives ""), and back.
 */
object Base64Utils {

    @JvmStatic
    fun encodeBase64(text: String?): String {
        if (text == null) return ""
        return Base64.encodeToString(text.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
    }

    /** The string encodeBase64 made the text of. */
    @JvmStatic
    fun decodeBase64(text: String): String {
        return String(Base64.decode(text, Base64.NO_WRAP), Charsets.UTF_8)
    }
}
