/*
 * Provides one shared client for the assets API. init builds an OkHttp client with user-agent and
 * common-header interceptors, then a Gson-backed Retrofit for the configured base URL, and then
 * the Retrofit implementation of SharkAssetsApi. Every override forwards to that implementation
 * unchanged. init must run before any request method, since the api field is set only there. Each
 * method returns a Retrofit Call that has not yet run, so the caller chooses whether to execute or
 * enqueue it. getTopPraise builds a full rating URL and sends it through getPraise.
 */
package com.fennovo.assets.manager.app.net

import com.google.gson.GsonBuilder
import com.fennovo.assets.manager.app.net.data.PraiseBean
import com.fennovo.assets.manager.app.net.data.SharkAssetsCategoryResp
import com.fennovo.assets.manager.app.net.data.SharkAssetsDefaultCategoryResp
import com.fennovo.assets.manager.app.net.data.SharkAssetsHistoryResp
import com.fennovo.assets.manager.app.net.data.SharkAssetsPusInfoResp
import com.fennovo.assets.manager.app.net.data.SharkAssetsStatisResp
import com.fennovo.common.AppConfig
import com.fennovo.common.crypto.CommonHeaderInterceptor
import com.fennovo.common.crypto.UserAgentInterceptor
import com.fennovo.common.net.resp.NetResp
import com.fennovo.common.utils.NetworkUtils
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class SharkAssetsNetClient : SharkAssetsApi {
  companion object {
    /**
     * InstanceInitializer creates the client on first access, and that one client is shared
     * afterwards; lazy's default mode synchronizes that first creation.
     */
    val instance: SharkAssetsNetClient by lazy(InstanceInitializer.instance)
  }

  /**
   * Set only by init; reading it before then throws UninitializedPropertyAccessException, and
   * calling init again replaces it with a new Retrofit service.
   */
  private lateinit var api: SharkAssetsApi

  fun init(config: AppConfig) {
    val builder = OkHttpClient.Builder()
    builder.connectTimeout(15, TimeUnit.MINUTES)
    builder.readTimeout(15, TimeUnit.MINUTES)
    // Interceptors run in the order they are added, so the user-agent interceptor sees each
    // request before the common-header interceptor does.
    builder.addInterceptor(UserAgentInterceptor(NetworkUtils.buildUserAgent(config.appName(), config.appVersion())))
    builder.addInterceptor(CommonHeaderInterceptor())
    // Gson keeps its default settings.
    val gson = GsonBuilder().apply {
    }.create()
    val retrofit = Retrofit.Builder().apply {
      // baseUrl throws IllegalArgumentException unless the URL's path ends with a slash.
      baseUrl(config.baseUrl())
      addConverterFactory(GsonConverterFactory.create(gson))
      client(builder.build())

    }.build()
    api = retrofit.create(SharkAssetsApi::class.java)
  }

  override fun getDefaultCategory(uid: String, tms: String, number: String, sign: String, appName: String, appVersion: String, client: String, channel: String): Call<SharkAssetsDefaultCategoryResp> {
    return api.getDefaultCategory(uid, tms, number, sign, appName, appVersion, client, channel)
  }

  override fun getHistory(rid: String, uid: String, tms: String, sign: String, lastTime: Long?, appName: String, appVersion: String, client: String, channel: String): Call<SharkAssetsHistoryResp> {
    return api.getHistory(rid, uid, tms, sign, lastTime, appName, appVersion, client, channel)
  }

  override fun deleteAsset(rid: String, uid: String, tms: String, sign: String, appName: String, appVersion: String, client: String, channel: String): Call<NetResp> {
    return api.deleteAsset(rid, uid, tms, sign, appName, appVersion, client, channel)
  }

  override fun pushInfo(uid: String, rid: String, cid: String, name: String, remark: String, card_number: String, amount: String, sign: String, tms: String, extra: String?, appName: String, appVersion: String, client: String, channel: String): Call<SharkAssetsPusInfoResp> {
    return api.pushInfo(uid, rid, cid, name, remark, card_number, amount, sign, tms, extra, appName, appVersion, client, channel)
  }

  override fun getGuestDefaultCategory(appName: String, appVersion: String, client: String, channel: String): Call<SharkAssetsDefaultCategoryResp> {
    return api.getGuestDefaultCategory(appName, appVersion, client, channel)
  }

  override fun getCategory(appName: String, appVersion: String, client: String, channel: String): Call<SharkAssetsCategoryResp> {
    return api.getCategory(appName, appVersion, client, channel)
  }

  override fun getPraise(url: String): Call<PraiseBean> {
    return api.getPraise(url)
  }

  override fun getStatis(uid: String, year: String, month: Int, tms: String, sign: String, appName: String, appVersion: String, client: String, channel: String): Call<SharkAssetsStatisResp> {
    return api.getStatis(uid, year, month, tms, sign, appName, appVersion, client, channel)
  }

  fun getTopPraise(appkey: String,
                   version: String,
                   tms: String,
                   sign: String,
                   channel: String): Call<PraiseBean> {
    // The arguments are inserted as given, without URL encoding, so they must already be URL-safe;
    // for example, appkey "a" and version "1" give the path top/a/1/ followed by the three query
    // parameters.
    return getPraise("https://ratings.example/top/$appkey/$version/?tms=$tms&sign=$sign&channel=$channel")
  }

}
