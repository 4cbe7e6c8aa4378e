/*
 * Produces request signatures by appending either the stored course key or the token key to the
 * caller's builder and hashing the result. The keys live in this shared object and must be set
 * through the setters before signing.
 */
package com.fennovo.course.net

import com.fennovo.common.crypto.RequestSigner
import java.security.MessageDigest
import kotlin.text.Charsets

object CourseSigner : RequestSigner() {
    private var courseSign = ""
    private var courseTokenSign = ""

    fun setCourseSign(value: String) {
        courseSign = value
    }

    fun setCourseTokenSign(value: String) {
        courseTokenSign = value
    }

    /**
     * Appends the course key to sb itself, so the caller's builder is changed after the call.
     */
    fun signWithCourseKey(sb: StringBuilder):String {
        sb.append(courseSign)
        return RequestSigner.md5Short(sb)
    }

    // sign and lSign are the names other callers use for the same course signature.
    @JvmName("courseSign")
    fun sign(sb: StringBuilder): String = signWithCourseKey(sb)

    fun lSign(sb: StringBuilder): String = signWithCourseKey(sb)

    /**
     * TokenManager.refreshToken uses this to sign its login request with the token key.
     */
    fun signToken(sb: StringBuilder):String {
        sb.append(courseTokenSign)
        return md5Hex(sb)
    }

    // 取MD5十六进制串的[1,4)与[2,7)两段拼接
    private fun md5Hex(builder: StringBuilder): String {
        return try {
            val messageDigest = MessageDigest.getInstance("MD5")
            messageDigest.update(builder.toString().toByteArray(Charsets.UTF_8))
            val digest = messageDigest.digest()
            var mdStr = ""
            for (i in digest.indices) {
                // Masking with 0xff turns negative bytes into 0 to 255, and the zero padding makes
                // every byte add two characters, so the digest becomes 32 hex characters.
                var tempStr: String = Integer.toHexString(digest[i].toInt() and 0xff)
                if (tempStr.length == 1) {
                    tempStr = "0$tempStr"
                }
                mdStr += tempStr
            }
            // The two ranges overlap. For example, a hex string starting 0123456789 gives 123 and
            // 23456, which makes the 8-character result 12323456. Any exception returns an empty
            // string.
            StringBuilder().append(mdStr.substring(1, 4))
                .append(mdStr.substring(2, 7))
            .toString()
        } catch (ex: Exception) {
            ex.printStackTrace()
            ""
        }
    }

}
