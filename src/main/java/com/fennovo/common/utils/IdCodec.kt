/*
 * Rewrites a 16-character id into a longer string inside fixed outer text, and returns ids of any
 * other length unchanged.
 */
package com.fennovo.common.utils

object IdCodec {

    @JvmStatic
    fun encode(idStr: String): String {
        if (idStr.length != 16) {
            return idStr
        }
        val reversed = idStr.reversed()
        var mixId = ""
        // Step i appends idStr[15 - i] and then the mapping of idStr[i], since reversed[15 - i] is
        // idStr[i]. Digits go through the table, and any other character is uppercased.
        for (i in 0 until 16) {
            mixId += reversed.substring(i, i + 1)
            mixId += encodeCharAt(reversed, 15 - i)
        }
        return "NVIUW${mixId}ODKE"
    }

    private fun encodeCharAt(text: String, index: Int): String {
        val code = text.substring(index, index + 1)
        return mapDigit(code)
    }

    private fun mapDigit(code: String): String {
        return when (code) {
            "0" -> "TCN"
            "1" -> "E-H"
            "2" -> "VEF"
            "3" -> "DCD"
            "4" -> "DE-"
            "5" -> "GLW"
            "6" -> "MMP"
            "7" -> "LB-"
            "8" -> "Q-O"
            "9" -> "WNE"
            else -> {
                code.uppercase()
            }
        }
    }
}
