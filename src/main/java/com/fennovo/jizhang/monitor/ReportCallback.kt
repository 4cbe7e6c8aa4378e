/*
 * Receives each conversion report result on the main thread and discards it, so neither success
 * nor failure leads to further action.
 */
package com.fennovo.jizhang.monitor

import com.fennovo.common.crypto.MainThreadCallback
import com.fennovo.common.net.resp.NetResp
import retrofit2.Call
import retrofit2.Response

/**
 * 上报结果回调，不做处理.
 */
class ReportCallback : MainThreadCallback<NetResp>() {
    override fun onResponseInMainThread(call: Call<NetResp>, response: Response<NetResp>) {}
    override fun onFailureInMainThread(call: Call<NetResp>, t: Throwable) {}
}
