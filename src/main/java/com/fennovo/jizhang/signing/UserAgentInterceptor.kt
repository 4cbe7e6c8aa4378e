/*
 * OkHttp interceptor that replaces any User-Agent header on each outgoing request with the string
 * given at construction, then passes the rebuilt request on.
 */
package com.fennovo.jizhang.signing

import okhttp3.Interceptor
import okhttp3.Response

class UserAgentInterceptor(private val userAgent: String) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        val url = originalRequest.url().toString()
        // removeHeader runs before addHeader because addHeader appends rather than replaces, which
        // would leave two User-Agent values.
        val requestWithUserAgent = originalRequest.newBuilder()
                .removeHeader("User-Agent")
                .addHeader("User-Agent", userAgent)
                .build()
        return chain.proceed(requestWithUserAgent)
    }
}
