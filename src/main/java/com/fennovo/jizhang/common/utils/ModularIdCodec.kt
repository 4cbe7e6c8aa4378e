package com.fennovo.jizhang.common.utils

/**
 * Phone numbers travel to the account server, and are kept there and in the user info, in this
 * coded form: "M" followed by each digit shifted by its position modulo 10, e.g. "138" -> "M251".
 * Characters other than digits pass unchanged.
 */
object ModularIdCodec {

    private const val MARK = "M"

    /** An empty value (no number set) stays empty. */
    @JvmStatic
    fun encodeId(id: String): String {
        return if (id.isEmpty()) id else MARK + shift(id, 1)
    }

    /**
     * Gives back the number encodeId was given. A value without the mark is taken as a number in
     * clear and returned as it is.
     */
    @JvmStatic
    fun decodeId(coded: String): String {
        return if (coded.startsWith(MARK)) shift(coded.substring(MARK.length), -1) else coded
    }

    private fun shift(text: String, sign: Int): String {
        val sb = StringBuilder(text.length)
        text.forEachIndexed { i, c ->
            sb.append(if (c in '0'..'9') '0' + Math.floorMod(c - '0' + sign * (i + 1), 10) else c)
        }
        return sb.toString()
    }
}
