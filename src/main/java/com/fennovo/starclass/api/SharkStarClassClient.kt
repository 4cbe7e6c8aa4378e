/*
 * Exposes the course, wallet and payment endpoints through one process-wide client that forwards
 * each call to a Retrofit proxy of SharkApi. The proxy sits in the companion object and is built
 * only by createClient, so that method must run before any request. Until it runs, every override
 * returns null and no request is made. createClient resolves the base host through ApiHosts,
 * parses bodies with Gson and takes its HTTP client from HttpClientFactory, which gets the
 * application, the agent and the shared parameter map. SharkStarClassConfig.requireConfig must
 * already be usable when createClient runs.
 */
package com.fennovo.starclass.api

import com.fennovo.common.AppConfig
import com.fennovo.common.net.resp.NetResp
import com.fennovo.common.utils.AppUtils2
import com.fennovo.jizhang.common.utils.SkDeviceUtil
import com.fennovo.starclass.SharkStarClassConfig
import com.fennovo.starclass.net.data.ClassDetailResp
import com.fennovo.starclass.net.data.MasterClassListResp
import com.fennovo.starclass.net.data.MyClassResp
import com.fennovo.starclass.net.data.PayResp
import com.fennovo.starclass.net.data.SoundListResp
import com.fennovo.starclass.net.data.WalletPayResp
import com.fennovo.starclass.net.data.WalletPriceResp
import com.fennovo.starclass.net.data.WalletResp
import network.core.http.client.HttpClientFactory
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import com.fennovo.common.ApiHosts

/**
 * SharkStarClass Retrofit2客户端封装入口类.
 */
class SharkStarClassClient : SharkApi {

  /**
   * Builds a new map of device and app fields on each call. It reads getPhoneInfo four times, once
   * per field, so each of the network, operator, crack and imei values comes from its own lookup.
   */
  private fun commonParams(): Map<String, String> {
    val config: AppConfig = SharkStarClassConfig.requireConfig()
    val params = HashMap<String, String>()
    params["client"] = "android"
    params["deviceType"] = config.model()
    params["deviceVersion"] = config.verSdk()
    params["appVersion"] = config.versionName()
    params["appVersionCode"] = config.versionCode()
    params["packageName"] = config.packageName()
    params["channel"] = config.channel()
    params["languages"] = config.languages()
    // skid is taken from SkDeviceUtil using the application from AppUtils2, not from AppConfig.
    params["skid"] = SkDeviceUtil.getAndroidId(AppUtils2.getApp())
    params["network"] = config.getPhoneInfo(config.application()).network
    params["operator"] = config.getPhoneInfo(config.application()).operator
    params["crack"] = config.getPhoneInfo(config.application()).crack
    params["imei"] = config.getPhoneInfo(config.application()).imei
    return params
  }

  override fun getClassList(
    type: Int,
    classId: String?,
    mid: String,
    uid: String,
    tms: String,
    sign: String,
    cate: String?
  ): Call<MasterClassListResp>? {
    // Arguments pass through unchanged; the safe call yields null while api is unset.
    return api?.getClassList(type, classId, mid, uid, tms, sign, cate)
  }

  override fun getClassDetail(
    version: Int,
    classId: String?,
    uid: String,
    tms: String,
    sign: String,
    number: String?
  ): Call<ClassDetailResp>? {
    return api?.getClassDetail(version,classId,uid,tms,sign,number)
  }

  override fun getBoughtClasses(
    uid: String,
    sAction: Int,
    pageNum: String?,
    tms: String,
    sign: String
  ): Call<MyClassResp>? {
    return api?.getBoughtClasses(uid, sAction, pageNum, tms, sign)
  }

  override fun getSoundList(
    classId: String?,
    pageNum: String?,
    attach: String?
  ): Call<SoundListResp>? {
    return api?.getSoundList(classId, pageNum, attach)
  }

  override fun getWallet(
    target: Int,
    accuracy: Int,
    uid: String,
    tms: String,
    sign: String
    ): Call<WalletResp>? {
    return api?.getWallet(target, accuracy, uid, tms, sign)
  }

  override fun buyClass(
    uid: String?,
    classId: Int,
    wid: Int,
    attach: String?,
    sign: String?,
    tms: String
  ): Call<WalletPayResp>? {
    // Unlike the other signed calls, the order here is sign before tms, matching the buyClass
    // signature.
    return api?.buyClass(uid, classId, wid, attach, sign, tms)
  }

  override fun createWxOrderAlt(
    classId: String?,
    count: Int,
    uid: String,
    tms: String,
    sign: String
  ): Call<PayResp>? {
    return api?.createWxOrderAlt(classId, count, uid, tms, sign)
  }

  override fun createWxOrder(
    classId: String?,
    count: Int,
    uid: String,
    tms: String,
    sign: String
  ): Call<PayResp>? {
    return api?.createWxOrder(classId, count, uid, tms, sign)
  }

  override fun wxPayCallback(
    outTradeNo: String?,
    tms: String,
    sign: String
  ): Call<NetResp>? {
    return api?.wxPayCallback(outTradeNo, tms, sign)
  }

  override fun getVipPrices(
    appKey: String,
    tms: String,
    sign: String
  ): Call<List<WalletPriceResp>>? {
    // The body is a JSON array, so it maps to a List rather than a single response object.
    return api?.getVipPrices(appKey, tms, sign)
  }

  companion object {

    /**
     * lazy with its default mode is synchronized, so concurrent first reads build only one client.
     */
    private val lazyInstance = lazy { SharkStarClassClient() }

    val instance by lazyInstance

    /**
     * It is shared by every instance of the class, so createClient on any instance also changes
     * what instance forwards to.
     */
    private var api: SharkApi? = null
  }

  // 创建接口方法
  fun createClient() {
    // Replaces any earlier proxy. commonParams is built once here, so its values are the ones read
    // at this moment.
    api = Retrofit.Builder()
      .baseUrl(ApiHosts.resolve("https://api.classroom.example/"))
      .addConverterFactory(GsonConverterFactory.create())
      .client(HttpClientFactory.create(SharkStarClassConfig.requireConfig().application(), SharkStarClassConfig.requireConfig().agent(), commonParams()))
      .build()
      .create(SharkApi::class.java)
  }
}
