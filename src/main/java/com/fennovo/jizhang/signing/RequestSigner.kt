/*
 * Computes a request signature from a parameter map. Keys are sorted and each value is URL-encoded
 * into key=value& pairs. A pair carrying SIGN_KEY from the shared crypto RequestSigner is appended
 * last, and the whole string is hashed by its md5Short. Changing the order or the encoding changes
 * every signature.
 */
package com.fennovo.jizhang.signing

import com.fennovo.common.crypto.RequestSigner as SignUtil
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Collections

object RequestSigner {


    fun signParams(args: Map<String, String?>): String {
        val keys = ArrayList(args.keys)
        // Sorting makes the result independent of map iteration order, so {b=2, a=1} signs as
        // a=1&b=2&.
        Collections.sort(keys)
        val sb = StringBuilder()
        for (key in keys) {
            try {
                var value = args[key]
                // A null value signs as an empty string, so "key=&" is still included.
                if (value == null) {
                    value = ""
                }
                // URLEncoder writes spaces as +, so the + replacement yields %20, while a literal
                // plus is already %2B and is unaffected; for example, "a b" becomes a%20b.
                sb.append(key).append("=")
                    .append(URLEncoder.encode(value, "utf-8").replace("%252F", "/").replace("+", "%20")
                        .replace("*", "%252A"))
                    .append("&")
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }

        }
        sb.append("shayu-inc=${SignUtil.SIGN_KEY}")
        return SignUtil.md5Short(sb)
    }
}
