/*
 * Turns main-thread Retrofit results for the course list into ResultCallback calls. Only a
 * successful status with a body delivers data. An empty body, an error status and a transport
 * failure each call onError, with a plain Throwable or a NetErrorException depending on the case.
 */
package com.fennovo.starclass.callback2

import com.fennovo.common.crypto.MainThreadCallback
import com.fennovo.starclass.base.NetErrorException
import com.fennovo.starclass.net.data.MasterClassListResp
import logging.core.Logger
import retrofit2.Call
import retrofit2.Response

/**
 * 名师课程列表回调处理.
 */
class MasterClassCallback(
  private val callback: ResultCallback<in MasterClassListResp.MasterClassListData>
) : MainThreadCallback<MasterClassListResp>() {

  override fun onResponseInMainThread(
    call: Call<MasterClassListResp>?,
    response: Response<MasterClassListResp>
  ) {
    if (response.isSuccessful) {
      val masterClassListResp = response.body()
      if (masterClassListResp == null) {
        callback.onError(Throwable("no new data"))
        return
      }
      callback.onSuccess(masterClassListResp.data)
    } else {
      Logger.error(response.message())
      callback.onError(NetErrorException())
    }
  }

  override fun onFailureInMainThread(call: Call<MasterClassListResp>?, e: Throwable?) {
    Logger.error("masterClassList" + e?.message)
    // The transport exception is only logged; the caller gets a new Throwable without the original
    // cause.
    callback.onError(Throwable("网络请求失败"))
  }
}
