/*
 * Fetches the skin list from the server and exposes it as an observable list together with a
 * result string. loadSkins signs the uid and timestamp and enqueues the request. On success it
 * replaces items with a default entry followed by the server items, marking the entry that matches
 * the locally saved skin. A network failure, an HTTP error and a body that reports failure each
 * post "fail", and only a full success posts "success".
 */
package com.fennovo.jizhang.module.skin

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.fennovo.common.arch.BaseViewModel
import com.fennovo.jizhang.api.ApiCallback2
import com.fennovo.jizhang.api.ApiService2
import com.fennovo.jizhang.api.ItgClient
import com.fennovo.jizhang.api.SignHelper
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.net.resp.NetRespSkin
import retrofit2.Call
import retrofit2.Response

class SkinViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Written with postValue, so the network callback can update it from any thread; observers
     * receive "success" or "fail".
     */
    val result = MutableLiveData<String>()

    val items: ObservableArrayList<NetRespSkin.SkinItem> = ObservableArrayList()

    fun notifySuccess() {
        result.postValue("success")
    }

    fun notifyFailure() {
        result.postValue("fail")
    }

    fun loadSkins() {
        val uid = UserManager.getUid()
        val timestamp = System.currentTimeMillis().toString()
        // The signature covers the uid followed by the timestamp, which are the same two values
        // sent with it.
        val sign = SignHelper.signFirst(StringBuilder(uid).append(timestamp))

        val service: ApiService2 = ItgClient.instance.getApi()
        service.getSkinList(uid, timestamp, sign)
            .enqueue(object : ApiCallback2<NetRespSkin>() {
                override fun onFailure(call: Call<NetRespSkin>?, e: Throwable?) {
                    notifyFailure()
                }

                override fun onResponse(
                    call: Call<NetRespSkin>?,
                    response: Response<NetRespSkin>,
                ) {
                    if (response.isSuccessful) {
                        // A successful HTTP response with a null body posts neither value, so
                        // observers get no result in that case.
                        response.body()?.let {
                            if (it.isSuccessful()) {
                                // The list is cleared only once a successful body has arrived, so
                                // a failed reload keeps the previous items.
                                items.clear()
                                items.addAll(this@SkinViewModel.run { it.toItemList() })
                                notifySuccess()
                            } else {
                                notifyFailure()
                            }
                        }
                    } else {
                        notifyFailure()
                    }
                }
            })
    }

    /**
     * The default item built from SkinItem(true) always comes first. With no saved item, it is
     * selected only when the effective skin id is -1 or 0. With a saved item, every entry, the
     * default included, is selected exactly when its prop_id equals the saved one. For example, a
     * saved prop_id of 7 with server items 3 and 7 leaves only item 7 selected.
     */
    private fun NetRespSkin.toItemList(): List<NetRespSkin.SkinItem> {
        val mSelectedSkinItem = SkinManager.instance.loadSkinItem()
        val resolvedSkinId = SkinManager.instance.getEffectiveSkinId()
        val list = mutableListOf<NetRespSkin.SkinItem>()
        val defaultItem = NetRespSkin.SkinItem(true)
        defaultItem.isSelected = mSelectedSkinItem == null && (resolvedSkinId == -1 || resolvedSkinId == 0)
        list.add(defaultItem)
        list.addAll(this.data)
        if (mSelectedSkinItem != null) {
            list.forEach {
                it.isSelected = mSelectedSkinItem.prop_id == it.prop_id
            }
        }
        return list
    }

}
