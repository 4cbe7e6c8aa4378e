/*
 * Loads pages of winning records through a Retrofit Call that is enqueued with an ApiCallback2. It
 * reports each outcome as a string on statusLiveData. loadPage takes the offset to request: reload
 * passes 0, and loadNextPage passes the stored offset that the last successful response set. The
 * loadFailed flag is cleared at the start of every request and set by markFailed, so isLoadFailed
 * describes only the latest one.
 */
package com.fennovo.jizhang.module.reward.viewmodel

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.fennovo.common.arch.BaseViewModel
import com.fennovo.jizhang.api.ApiCallback2
import com.fennovo.jizhang.api.ItgClient
import com.fennovo.jizhang.api.SignHelper
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.net.resp.NetRespWinningRecord
import retrofit2.Call
import retrofit2.Response

class WinningRecordViewModel(application: Application): BaseViewModel(application) {
    /**
     * Carries "fail", "no_data", "success", "success_no_more", "success_load_more" or
     * "success_load_more_no_more".
     */
    val statusLiveData = MutableLiveData<String>()
    val items:ObservableArrayList<NetRespWinningRecord.WinningRecordItem> = ObservableArrayList<NetRespWinningRecord.WinningRecordItem>()
    private var loadFailed = false
    private var offset = 0

    private fun markFailed() {
        loadFailed = true
        statusLiveData.postValue("fail")
    }

    private fun showNoData() {
        statusLiveData.postValue("no_data")
    }

    /**
     * Combines the two flags into one of four strings; for example, a first page with more to come
     * gives "success", and a later page that is the last one gives "success_load_more_no_more".
     */
    private fun postLoadStatus(hasMore: Boolean,isLoadMore:Boolean) {
        if (isLoadMore) {
            if (hasMore) {
                statusLiveData.postValue("success_load_more")
            } else {
                statusLiveData.postValue("success_load_more_no_more")
            }
        } else {
            if (hasMore) {
                statusLiveData.postValue("success")
            } else {
                statusLiveData.postValue("success_no_more")
            }
        }
    }


    fun isLoadFailed() = loadFailed

    fun reload() {
        loadPage(0)
    }

    fun setOffset(offset: Int) {
        this.offset = offset
    }

    /**
     * The parameter shadows the property, and the callback below reads the parameter, so whether a
     * response appends or replaces depends on the offset passed in.
     */
    fun loadPage(offset: Int) {
        loadFailed = false
        val uid = UserManager.getUid()
        val ts = "" + System.currentTimeMillis()
        // The signed string is uid, ts and the requested offset, concatenated in that order.
        val originalString = StringBuilder(uid).append(ts).append(offset)
        val sign = SignHelper.signFirst(originalString)
        ItgClient.instance.getApi().getWinningRecord(uid,ts, sign, offset)
                .enqueue(object: ApiCallback2<NetRespWinningRecord>(){
                    override fun onError(call: Call<NetRespWinningRecord>?, t: Throwable?) {
                        markFailed();
                    }

                    override fun onSuccess(
                            call: Call<NetRespWinningRecord>?,
                            response: Response<NetRespWinningRecord>
                    ) {
                        // An HTTP-level failure and a body that reports failure (below) both go
                        // through markFailed.
                        if(!response.isSuccessful){
                            markFailed()
                            return
                        }
                        // A missing body ends the callback without posting any status.
                        val result = response.body() ?: return
                        if(result.isSuccessful){
                            val isLoadMore = offset != 0
                            if (isLoadMore) {
                                // A later page is appended without an empty check, so an empty
                                // later page still posts a load-more success.
                                items.addAll(result.data.data)
                                postLoadStatus(result.data.hasMore(),isLoadMore)
                            } else {
                                items.clear()
                                items.addAll(result.data.data)
                                // An empty first page posts only "no_data" and skips the hasMore
                                // status.
                                if (items.isEmpty()) {
                                    showNoData()
                                }else {
                                    postLoadStatus(result.data.hasMore(),isLoadMore)
                                }
                            }
                            // Stores the server's offset so that the next loadNextPage continues
                            // from it.
                            setOffset(result.data.offset)
                        }else{
                            markFailed()
                        }
                    }
                })
    }

    fun loadNextPage() {
        loadPage(offset)
    }
}
