/*
 * Loads a course detail page with a cache-then-network pattern, storing data in CacheStore under
 * keys made from the user id and class id. A stored number works as a version marker. When both
 * the number and the cached JSON exist, the cached page is delivered at once and the number is
 * sent with the request. On a successful response, a new number replaces the cache and the fresh
 * page is delivered. A matching number or an empty body falls back to the cache or to
 * NoDataException, so onSuccess may run twice for one load.
 */
package com.fennovo.starclass.callback2

import android.text.TextUtils
import com.google.gson.Gson
import com.fennovo.common.crypto.MainThreadCallback
import com.fennovo.common.utils.CacheStore
import com.fennovo.starclass.SharkSignUtil
import com.fennovo.starclass.SharkStarClassConfig
import com.fennovo.starclass.api.SharkStarClassClient
import com.fennovo.starclass.api.Timestamps
import com.fennovo.starclass.base.NetErrorException
import com.fennovo.starclass.base.NoDataException
import com.fennovo.starclass.module.detail.DetailPage
import com.fennovo.starclass.net.data.ClassDetailResp
import logging.core.Logger
import retrofit2.Call
import retrofit2.Response

/**
 * 获取课程详情数据DataSource层.
 */
class ClassDetailDataSource {

  /**
   * Joins the parts with no separator; a null uid or classId is written as the text "null".
   */
  private fun prefKey(uid: String?, classId: String?): String {
    return "net_class_detail_pref" + uid + classId
  }

  private fun numberKey(uid: String?, classId: String?): String {
    return "net_class_detail_number" + uid + classId
  }

  fun loadClassDetail(classId: String?, callback: ResultCallback<in DetailPage>) {
    val uid = SharkStarClassConfig.getUserId()
    var number = CacheStore.getInstance().getString(numberKey(uid, classId)) // 本地存储
    val timestamp = Timestamps.currentSeconds()
    // The signed text is uid, classId, the digit 1, timestamp, then SIGN, for example "u1" + "c9"
    // + "1" + timestamp. The 1 must match the version argument passed to getClassDetail below.
    val sign = SharkSignUtil.sign(
      StringBuilder(uid).append(classId).append(1).append(timestamp).append(SharkSignUtil.SIGN)
    )
    val classDetailJson = CacheStore.getInstance().getString(prefKey(uid, classId))
    // Both the number and the JSON must be present; if either is missing, neither is trusted.
    val hasCache = if (!TextUtils.isEmpty(number) && !TextUtils.isEmpty(classDetailJson)) {
      val data = Gson().fromJson(
        classDetailJson,
        ClassDetailResp.ClassDetailData::class.java
      ).data
      callback.onSuccess(DetailPage.create(data))
      true
    } else {
      // Clearing number means the request carries an empty version. If the server also returns an
      // empty number, the result is NoDataException because there is no cache.
      number = ""
      false
    }
    val call = SharkStarClassClient.instance.getClassDetail(1, classId, uid, timestamp, sign, number)
    call?.enqueue(object : MainThreadCallback<ClassDetailResp>() {

      // A transport failure reports an error even when cached data was already delivered.
      override fun onFailureInMainThread(call: Call<ClassDetailResp>?, throwable: Throwable?) {
        Logger.error("classDetail" + throwable?.message)
        callback.onError(throwable)
      }

      override fun onResponseInMainThread(
        call: Call<ClassDetailResp>?,
        response: Response<ClassDetailResp>
      ) {
        if (response.isSuccessful) {
          val resp = response.body()
          if (resp == null) {
            // An empty body delivers the cached page a second time, or NoDataException when
            // nothing is cached.
            if (hasCache) {
              val data = Gson().fromJson(
                classDetailJson,
                ClassDetailResp.ClassDetailData::class.java
              ).data
              callback.onSuccess(DetailPage.create(data))
            } else {
              callback.onError(NoDataException("no new data"))
            }
            return
          }
          // Both keys are written together so the number and the JSON always describe the same
          // data on the next load.
          if (resp.data.number != number) {
            CacheStore.getInstance().put(numberKey(uid, classId), resp.data.number)
            CacheStore.getInstance().put(prefKey(uid, classId), Gson().toJson(resp.data))
            callback.onSuccess(DetailPage.create(resp.data.data))
          } else {
            if (hasCache) {
              val data = Gson().fromJson(
                classDetailJson,
                ClassDetailResp.ClassDetailData::class.java
              ).data
              callback.onSuccess(DetailPage.create(data))
            } else {
              callback.onError(NoDataException("no new data"))
            }
          }
        } else {
          Logger.error(response.message())
          // A non-2xx status never falls back to the cache.
          callback.onError(NetErrorException("网络请求失败"))
        }
      }
    })
  }

  companion object {
    private val lazyInstance = lazy { ClassDetailDataSource() }

    val instance by lazyInstance
  }
}
