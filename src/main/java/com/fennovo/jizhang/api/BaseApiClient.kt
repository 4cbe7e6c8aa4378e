/*
 * Builds Retrofit services for subclasses that supply a host. create wraps that host in Retrofit
 * with Gson and RxJava2 adapters over a fresh OkHttp client. Each client gets 15-second timeouts,
 * its own connection pool, a persistent cookie jar, and interceptors for user agent, auth, error
 * codes and, unless switched off, common parameters. All of these values are read when the client
 * is built, so later changes reach only services created afterwards.
 */
package com.fennovo.jizhang.api

import android.content.Context
import android.webkit.WebSettings
import com.franmontiel.persistentcookiejar.ClearableCookieJar
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.google.gson.GsonBuilder
import com.fennovo.common.crypto.CommonParamsInterceptor
import com.fennovo.common.utils.AppUtils2
import com.fennovo.jizhang.signing.UserAgentInterceptor
import com.fennovo.jizhang.common.AppInfo
import com.fennovo.jizhang.common.login.grant.AuthInterceptor
import com.fennovo.jizhang.common.login.grant.ErrorCodeInterceptor
import com.fennovo.jizhang.common.utils.SkDeviceUtil
import com.fennovo.jizhang.common.user.UserSession
import com.fennovo.jizhang.module.user.UserManager
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import com.fennovo.common.ApiHosts

abstract class BaseApiClient<T> {

    private var mContext: Context = AppUtils2.getApp()
    /**
     * This is read only in createOkHttpClientBuilder, so hasCommonParams must be called before
     * create to have any effect.
     */
    private var mHasCommonParams = true

    abstract val host: String
    abstract val hostKey: String

    open fun create(service: Class<T>): T {
        return newRetrofitBuilder().build().create(service)
    }

    open fun hasCommonParams(enabled: Boolean) {
        this.mHasCommonParams = enabled
    }

    /**
     * Every call makes a new Gson, converter, OkHttp client and connection pool, so services share
     * none of them.
     */
    open fun newRetrofitBuilder(): Retrofit.Builder {
        val gson = GsonBuilder()
            .create()
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl(ApiHosts.resolve(host))
            .client(createOkHttpClientBuilder().build())
    }

    open fun createOkHttpClientBuilder(): OkHttpClient.Builder {
        val builder = OkHttpClient.Builder()
        builder.readTimeout(CONNECTION_TIME_OUT, TimeUnit.SECONDS)
        builder.writeTimeout(CONNECTION_TIME_OUT, TimeUnit.SECONDS)
        builder.connectTimeout(CONNECTION_TIME_OUT, TimeUnit.SECONDS)
        builder.connectionPool(
            ConnectionPool(
                MAX_IDLE_CONNECTIONS,
                ALIVE_DURATION,
                TimeUnit.SECONDS
            )
        )

        // The getter returns a new PersistentCookieJar on each call. Cookies still carry across
        // clients because the persistor stores them in shared preferences.
        builder.cookieJar(cookieJar)

        // The agent is computed once here, so the user id inside it stays fixed for the life of
        // the built client.
        val userAgent: String = getApiUserAgent(mContext)
        builder.addInterceptor(UserAgentInterceptor(userAgent))
        // OkHttp runs application interceptors in the order they are added.
        builder.addInterceptor(AuthInterceptor())
        builder.addInterceptor(ErrorCodeInterceptor())

        if (mHasCommonParams) {
            builder.addInterceptor(CommonParamsInterceptor(getCommonParams()))
        }

        return builder
    }

    /**
     * Starts from the WebView default agent, or the http.agent property if that lookup throws. It
     * then appends the package, version name, Android id and user id, each after a slash.
     */
    private fun getApiUserAgent(context: Context): String {
        val defaultUA = try {
            WebSettings.getDefaultUserAgent(context)
        } catch (e: Exception) {
            System.getProperty("http.agent")
        }
        return getFormatUA(defaultUA)
            .append("/")
            .append(AppInfo.getAppPackage(context))
            .append("/")
            .append(AppInfo.getVersionName())
            .append("/" + SkDeviceUtil.getAndroidId(context))
            .append("/" + UserSession.userId())
            .toString()
    }

    private val cookieJar: ClearableCookieJar
        get() = PersistentCookieJar(SetCookieCache(), SharedPrefsCookiePersistor(mContext))

    private fun getFormatUA(defaultUA: String?): StringBuffer {
        val sb = StringBuffer()

        // 把非ASCII字符转为 UNICODE 编码
        if (defaultUA == null) {
            return sb
        }
        val len = defaultUA.length
        for (i in 0 until len) {
            val ch = defaultUA[i]
            if (ch.code <= 31 || ch.code >= 127) {
                sb.append(String.format("\\u%04x", ch.code))
            } else {
                sb.append(ch)
            }
        }

        return sb
    }

    /**
     * This is a snapshot taken when a client is built. uid and guest_id reflect whoever was signed
     * in at that moment.
     */
    open fun getCommonParams(): Map<String, String> {
        val params: MutableMap<String, String> = HashMap()
        val deviceInfo = AppInfo.getDeviceInfo(mContext)

        params["client"] = "android"
        params["deviceType"] = AppInfo.getModel()
        params["deviceVersion"] = AppInfo.getSdkVersion()
        params["appVersion"] = AppInfo.getVersionName()
        params["appVersionCode"] = AppInfo.getAppVersionCode()
        params["packageName"] = AppInfo.getAppPackage(mContext)
        params["appName"] = "Tally"
        params["channel"] = AppInfo.getChannel()
        params["languages"] = AppInfo.getLanguage()

        params["skid"] = SkDeviceUtil.getAndroidId(AppUtils2.getApp())
        params["network"] = deviceInfo.network
        params["operator"] = deviceInfo.operator
        params["crack"] = deviceInfo.crack
        params["uid"] = UserManager.userId()
        params["guest_id"] = UserManager.guestId()
        params["oaid"] = SkDeviceUtil.getOaid(mContext)

        return params
    }

    companion object {
        const val MAX_IDLE_CONNECTIONS = 5
        const val ALIVE_DURATION = 60L
        const val CONNECTION_TIME_OUT = 15L
    }
}
