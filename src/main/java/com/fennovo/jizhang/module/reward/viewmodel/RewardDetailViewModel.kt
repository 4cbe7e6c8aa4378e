/*
 * Loads the reward detail list page by page and reports progress to the screen through two
 * LiveData streams. Each loadPage call signs the user id, a millisecond timestamp and the current
 * offset, then fetches on the IO scheduler and handles the result on the main thread. On success
 * the rows go into items and the offset and hasMore flag are taken from the response. reload
 * resets the paging state before fetching, while nextPage continues from the offset the server
 * last returned.
 */
package com.fennovo.jizhang.module.reward.viewmodel

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.fennovo.common.arch.BaseViewModel
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.api.ItgClient
import com.fennovo.jizhang.api.SignHelper
import com.fennovo.jizhang.module.reward.bean.RewardDetailItem
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.net.resp.ResponseInfo
import com.fennovo.jizhang.net.resp.RewardDetail
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class RewardDetailViewModel(application:Application):BaseViewModel(application) {
    /**
     * Offset for the next request. It is replaced by the server's value after each successful
     * page, and 0 marks a first-page load that replaces the list.
     */
    private var offset:Int = 0
    val items:ObservableArrayList<RewardDetailItem> = ObservableArrayList<RewardDetailItem>()
    /**
     * Carries "net_error", "no_data" or "hide" so the page can show an error, an empty view or the
     * list.
     */
    val stateLiveData:MutableLiveData<String> = MutableLiveData<String>()
    val loadFinishLiveData:MutableLiveData<String> = MutableLiveData<String>()

    private var disposables:CompositeDisposable = CompositeDisposable()

    private var hasMore:Boolean = true

    private fun addDisposable(disposable: Disposable){
        if(disposables == null){
            disposables = CompositeDisposable()
        }
        disposables?.add(disposable)
    }

    /**
     * With no rows yet the whole page switches to the error state. Otherwise the rows stay and a
     * toast shows the message, falling back to the generic failure text when msg is null or empty;
     * the throwable path passes "", so it always gets the generic text.
     */
    private fun handleLoadError(msg:String?){
        if(items.isEmpty()){
            stateLiveData.postValue("net_error")
        }else{
            if(msg.isNullOrEmpty()){
                showMessage(getString(R.string.net_request_failed))
            }else {
                showMessage(msg)
            }
        }
        // Posted on every outcome so the caller can stop its refresh or load-more indicator.
        loadFinishLiveData.postValue("load_finish")
    }

    private fun updateEmptyState(){
        if(items.isEmpty()){
            stateLiveData.postValue("no_data")
        }else {
            stateLiveData.postValue("hide")
        }
        loadFinishLiveData.postValue("load_finish")
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    private fun loadPage() {
        val uid = UserManager.getUid()
        val ts:String = "" + System.currentTimeMillis()
        // The signed string is uid, then ts, then offset, concatenated; the same three values are
        // also sent as request parameters.
        val needSign:StringBuilder = StringBuilder(uid).append(ts).append(offset)
        val sign = SignHelper.signFirst(needSign)
        val disposable:Disposable =  ItgClient.instance.getApi().getRewardDetail(uid,ts,offset,sign).subscribeOn(
                Schedulers.io()
        ).observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<ResponseInfo<RewardDetail>> {
                    if(it.isSuccessful && it.data != null){
                        // Old rows are cleared only when the first page arrives, so they stay
                        // visible while a reload is in flight.
                        if(offset == 0){
                            items.clear()
                        }
                        items.addAll(it.data.data)
                        offset = it.data.offset
                        // Only the value 1 keeps paging open; any other value ends it.
                        hasMore = it.data.has_more == 1
                        // Closing row shown once the last page has been loaded
                        if(!hasMore && !items.isEmpty()){
                            items.add(RewardDetailItem("","","",1))
                        }
                        updateEmptyState()
                    }else{
                        handleLoadError(it.msg)
                    }
                },object :Consumer<Throwable>{
                    override fun accept(t: Throwable) {
                        handleLoadError("")
                    }

                })
        addDisposable(disposable)
    }

    fun reload(){
        // Both are reset before the request so the response clears the list and paging can
        // continue again.
        offset = 0
        hasMore = true
        loadPage()
    }

    fun nextPage(){
        // No hasMore check here; getHasMore exposes the flag so the caller can decide whether to
        // ask for another page.
        loadPage()
    }

    fun getHasMore():Boolean{
        return hasMore
    }
}
