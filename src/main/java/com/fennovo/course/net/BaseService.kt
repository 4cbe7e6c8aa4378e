/*
 * A base class for the course Retrofit services that supplies the OkHttp client setup through
 * getConfig. Each call to getConfig builds a one-off HttpClientHolder and returns its provider.
 * That provider's createClient builds a fresh builder from the application context and the shared
 * CourseCommonParams params. Interceptors run in the order they are added: logging, user agent,
 * common params, common headers, then token.
 */
package com.fennovo.course.net

import android.content.Context

import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.fennovo.common.crypto.CommonHeaderInterceptor
import com.fennovo.common.crypto.CommonParamsInterceptor
import com.fennovo.common.crypto.UserAgentInterceptor
import com.fennovo.common.utils.NetworkUtils
import com.fennovo.common.utils.Utils
import com.fennovo.net.common.BaseRetrofitService
import com.fennovo.net.common.DefaultHttpClientProvider
import com.fennovo.net.common.HttpClientHolder
import com.fennovo.net.common.HttpClientProvider

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

abstract class BaseService<T> : BaseRetrofitService<T>() {
    private fun buildOkHttpBuilder(
        context: Context,
        params: Map<String, String>
    ): OkHttpClient.Builder {
        val httpClientBuilder = OkHttpClient.Builder()

        val logging = HttpLoggingInterceptor()
        // Level NONE keeps the interceptor in the chain but logs nothing.
        logging.setLevel(HttpLoggingInterceptor.Level.NONE)
        httpClientBuilder.addInterceptor(logging)
        // Cookies are cached in memory by SetCookieCache and persisted in SharedPreferences, so
        // they survive restarts.
        httpClientBuilder.cookieJar(
            PersistentCookieJar(
                SetCookieCache(),
                SharedPrefsCookiePersistor(context)
            )
        )

        // Reading agent throws unless CourseCommonParams.init has already run, because its config
        // is lateinit.
        val userAgent =
            NetworkUtils.buildUserAgent(context, CourseCommonParams.instance.agent)
        httpClientBuilder.addInterceptor(UserAgentInterceptor(userAgent))

        httpClientBuilder.addInterceptor(CommonParamsInterceptor(params))

        httpClientBuilder.addInterceptor(CommonHeaderInterceptor())
        httpClientBuilder.addInterceptor(TokenInterceptor())
        return httpClientBuilder
    }

    override fun getConfig(): HttpClientProvider {
        return object : HttpClientHolder() {
            override fun createProvider(): HttpClientProvider {
                return object : DefaultHttpClientProvider() {
                    override fun createClient(): OkHttpClient.Builder {
                        return buildOkHttpBuilder(
                            Utils.getApp(),
                            CourseCommonParams.instance.params
                        )
                    }
                }
            }
        }.createProvider()
    }
}
