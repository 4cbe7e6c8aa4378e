/*
 * Manages the trade records shown for one prop id and the action that converts a prop.
 * refreshRecords and loadMoreRecords share loadRecords, which reduces each response to a state
 * string and posts it to stateLiveData through its callback. The offset and hasMore fields are the
 * paging state shared by these calls. convertProp calls the useProp endpoint. On success it
 * removes the matching row, posts "success" to loadFinishLiveData and broadcasts a BaseHolder
 * event on the default EventBus.
 */
package com.fennovo.jizhang.module.reward.viewmodel

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.fennovo.common.arch.BaseViewModel
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.api.ItgClient
import com.fennovo.jizhang.api.SignHelper
import com.fennovo.jizhang.event.BaseHolder
import com.fennovo.jizhang.module.reward.bean.TradeRecordItem
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.net.resp.ResponseInfo
import com.fennovo.jizhang.net.resp.TradeRecord
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class TradeRecordsViewModel(application: Application):BaseViewModel(application) {
    /**
     * onCleared calls clear on this, which disposes every tracked request but leaves the container
     * usable.
     */
    private var disposables:CompositeDisposable = CompositeDisposable()

    val items:ObservableArrayList<TradeRecordItem> = ObservableArrayList<TradeRecordItem>()

    val stateLiveData:MutableLiveData<String> = MutableLiveData<String>()

    val loadFinishLiveData:MutableLiveData<String> = MutableLiveData<String>()

    /**
     * Offset sent with the next records request; 0 means a refresh, and each successful response
     * overwrites it.
     */
    private var offset = 0
    private var hasMore:Boolean = true

    private fun addDisposable(disposable: Disposable){
        if(disposables == null){
            disposables = CompositeDisposable()
        }
        disposables?.add(disposable)
    }

    /**
     * Possible states are "refresh_s" and "load_s" on success, "empty" when the list ends up
     * empty, "error" on failure with no rows, and "refresh_f" or "load_f" on failure over existing
     * rows.
     */
    private fun loadRecords(propId:Int,callback:(state:String) ->Unit ){
        val uid = UserManager.getUid()
        val ts = "" + System.currentTimeMillis()
        // The signed string is uid, ts and propId; the offset is sent as a parameter but is not
        // part of it.
        val originalString = StringBuilder(uid).append(ts).append(propId)
        val sign = SignHelper.signFirst(originalString)
        val disposable:Disposable = ItgClient.instance.getApi().getTradeRecords(uid,ts,propId,sign,offset).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object:Consumer<ResponseInfo<TradeRecord>>{
                    override fun accept(t: ResponseInfo<TradeRecord>) {
                        var state: String
                        if(t.isSuccessful && t.data != null){
                            // The offset is read before it is overwritten below, so the state
                            // still reflects which request this response answers.
                            if(offset == 0){
                                items.clear()
                                state = "refresh_s"
                            }else {
                                state = "load_s"
                            }
                            offset = t.data.offset
                            hasMore = t.data.has_more == 1
                            items.addAll(t.data.prop_list)
                            // This is checked after adding, so a refresh that returns no records
                            // yields "empty" instead of "refresh_s".
                            if(items.isEmpty()){
                                state = "empty"
                            }
                        }else{
                            if(!t.msg.isNullOrEmpty()){
                                showMessage(t.msg)
                            }
                            if(items.isEmpty()){
                                state = "error"
                            }else {
                                // On failure the offset was not updated, so it still tells a
                                // failed refresh (0) from a failed load-more.
                                state = if(offset == 0) "refresh_f" else "load_f"
                            }
                        }
                        callback.invoke(state)
                    }
                },object :Consumer<Throwable>{
                    override fun accept(t: Throwable) {
                        // Transport errors always show the generic failure text, because there is
                        // no server message to show.
                        showMessage(getString(R.string.net_request_failed))
                        if(items.isEmpty()){
                            callback.invoke("error")
                        }else {
                            callback.invoke( if(offset == 0) "refresh_f" else "load_f")
                        }
                    }

                })
        addDisposable(disposable)
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    fun getItem(index:Int):TradeRecordItem?{
        // Out-of-range indexes, including negative ones, give null instead of throwing.
        return if(index >= 0 && index < items.size){
            items[index]
        }else {
            null
        }
    }

    fun isHasMore() = hasMore

    fun loadMoreRecords(propId:Int){
        // Keeps the current offset and does not check hasMore; isHasMore exposes the flag for that
        // decision.
        loadRecords(propId){
            stateLiveData.postValue(it)
        }
    }

    fun refreshRecords(propId:Int){
       // Resetting to 0 makes the response clear the list and report "refresh_s" or "refresh_f".
       offset = 0
        loadRecords(propId){
            stateLiveData.postValue(it)
        }
    }

    /**
     * Removes only the first row whose convert_prop_id matches. With no match the list is
     * unchanged, and "empty" is posted whenever the list is empty afterwards.
     */
    private fun removeItemByPropId(propId:Int){

        var index = -1

        for((i,item) in items.withIndex()){
            if(item.convert_prop_id == propId){
                index = i
                break
            }
        }

        if(index >= 0){
            items.removeAt(index)
        }

        if(items.isEmpty()){
            stateLiveData.postValue("empty")
        }
    }

    fun convertProp( propId:Int){
        val uid = UserManager.getUid()
        val ts = "" + System.currentTimeMillis()
        val originalString = StringBuilder(uid).append(ts).append(propId)
        val sign = SignHelper.signFirst(originalString)
        val disposable:Disposable= ItgClient.instance.getApi().useProp(propId.toString(),uid,ts,sign).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object:Consumer<ResponseInfo<Any>>{
                    override fun accept(t: ResponseInfo<Any>) {
                        // The server message is shown on both success and failure before the
                        // outcome is handled.
                        showMessage(t.msg)
                        if(t.isSuccessful){
                            removeItemByPropId(propId)
                            loadFinishLiveData.postValue("success")
                            // The event carries no data, so subscribers only learn that a
                            // conversion succeeded.
                            EventBus.getDefault().post(BaseHolder())
                        }else {
                            loadFinishLiveData.postValue("failed")
                        }
                    }

                },object:Consumer<Throwable>{
                    override fun accept(t: Throwable) {
                        showMessage(getString(R.string.net_request_failed))
                        loadFinishLiveData.postValue("failed")
                    }

                })
        addDisposable(disposable)
    }
}
