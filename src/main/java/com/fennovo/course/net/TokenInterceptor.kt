/*
 * Adds the stored token as the xcxt header to requests whose path contains xcx, except the applet
 * login path, and refreshes the token first when none is stored. After the response arrives, it
 * buffers the body, unzips a copy if it is gzipped, and parses it as JSON if the first bytes look
 * like text. A code of 800001 triggers another refresh through TokenManager. The original response
 * is returned as it is.
 */
package com.fennovo.course.net

import android.text.TextUtils
import java.io.EOFException
import java.io.IOException
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer
import okio.GzipSource
import org.json.JSONException
import org.json.JSONObject

class TokenInterceptor : Interceptor {

    companion object {
        val textChecker = TextBodyChecker()
        private val UTF8 = Charset.forName("UTF-8")
    }

    /**
     * Throws JSONException when the body is not a JSON object. Only a code field whose string
     * value is 800001 starts a refresh.
     */
    @Throws(JSONException::class)
    private fun checkTokenExpired(resp: String, url: HttpUrl) {
        val path = url.encodedPath()
        val jsonObject = JSONObject(resp)
        if (jsonObject.has("code")
            && "800001" == jsonObject.getString("code")
        ) {
            TokenManager.tokenStore.refreshToken()
        }
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val req = chain.request()
        val path = req.url().encodedPath()
        // Login requests and any path without xcx pass through untouched, with no token header.
        if (path.contains("account/applet/login/")
            || !path.contains("xcx")
        ) {
            return chain.proceed(req)
        }

        var token: String ?= TokenManager.tokenStore.getToken()
        if (TextUtils.isEmpty(token)) {
            //先尝试刷新token
            TokenManager.tokenStore.refreshToken()
            token = TokenManager.tokenStore.getToken()
            if (TextUtils.isEmpty(token)) {
                // A refresh that still leaves no token ends in an IOException, so this request is
                // not sent without a token.
                throw IOException("tokenRefresh token still empty")
            }
        }
        // Removing the header first means only this token is sent, even if the caller set its own
        // xcxt.
        val newReq = req.newBuilder()
            .removeHeader("xcxt")
            .addHeader("xcxt", token)
            .build()

        val startNs = System.nanoTime()
        val resp = chain.proceed(newReq)
        val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs)
        val responseBody = resp.body()!!
        val contentLength = responseBody.contentLength()
        val headers = resp.headers()
        val source = responseBody.source()
        source.request(Long.MAX_VALUE) // Buffer the entire body.
        // This is the response's own buffer, and reading it would empty the body that the caller
        // reads later. Only clones of it are consumed below.
        var buffer = source.buffer()
        var isGzipped =
            "gzip".equals(
                headers.get(
                    "Content-Encoding"
                ),
                ignoreCase = true
            )
        if (isGzipped) {
            var gzippedResponseBody: GzipSource? = null
            try {
                // Decompresses from a clone into a fresh buffer, which leaves the response's
                // buffered gzip bytes intact.
                gzippedResponseBody = GzipSource(buffer.clone())
                buffer = Buffer()
                buffer.writeAll(gzippedResponseBody)
            } finally {
                gzippedResponseBody?.close()
            }
        }
        var charset: Charset? = UTF8
        val contentType = responseBody.contentType()
        if (contentType != null) {
            charset = contentType.charset(UTF8)
        }
        if (!textChecker.isPlainText(buffer)) {
            return resp
        }
        //只检查长度不为0的响应，没有长度时默认为-1，同样会检查
        if (contentLength != 0L) {
            val respCopy = buffer.clone()
            val respStr = respCopy.readString(charset!!)

            try {
                val requrl: HttpUrl = newReq.url()
                checkTokenExpired(respStr, requrl)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        return resp
    }

    class TextBodyChecker {
        /**
         * Copies at most 64 bytes and inspects up to 16 code points. Any control character other
         * than whitespace, such as a leading NUL byte, marks the body as binary.
         */
        fun isPlainText(buffer: Buffer): Boolean {
            try {
                val prefix = Buffer()
                val byteCount = if (buffer.size() < 64) buffer.size() else 64L
                buffer.copyTo(prefix, 0, byteCount)
                for (i in 0..15) {
                    if (prefix.exhausted()) {
                        break
                    }
                    val codePoint = prefix.readUtf8CodePoint()
                    if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                        return false
                    }
                }
                return true
            } catch (e: EOFException) {
                return false  // Truncated UTF-8 sequence
            }
        }
    }
}
