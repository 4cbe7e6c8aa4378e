/*
 * Requests the course list with a signed query and passes the response to MasterClassCallback.
 */
package com.fennovo.starclass.callback2

import com.fennovo.starclass.SharkSignUtil
import com.fennovo.starclass.SharkStarClassConfig
import com.fennovo.starclass.api.SharkStarClassClient
import com.fennovo.starclass.api.Timestamps
import com.fennovo.starclass.net.data.MasterClassListResp

/**
 * 获取名师课程数据.
 */
class MasterClassDataSource {

  fun loadMasterClassList(
    classId: String?,
    callback: ResultCallback<in MasterClassListResp.MasterClassListData>
  ) {
    val uid = SharkStarClassConfig.getUserId()
    val timestamp = Timestamps.currentSeconds()
    // The signed text is uid, then 1 and "1", which match type 1 and mid "1" in the request, then
    // timestamp and SIGN.
    val sign = SharkSignUtil.sign(
      StringBuilder(uid).append(1).append("1").append(timestamp).append(SharkSignUtil.SIGN)
    )
    // cate is always null here. The call is null when the client has not been created, so callback
    // is then never invoked.
    val call = SharkStarClassClient.instance.getClassList(1, classId, "1", uid, timestamp, sign, null)
    call?.enqueue(MasterClassCallback(callback))
  }

  companion object {
    private val lazyInstance = lazy { MasterClassDataSource() }
    val instance by lazyInstance
  }
}
