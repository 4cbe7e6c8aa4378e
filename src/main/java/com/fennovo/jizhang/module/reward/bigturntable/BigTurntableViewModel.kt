/*
 * Backs the lucky wheel screen by loading its page data and performing draws through the signed
 * network API. loadPage and draw each sign the uid, the literal 2 and a timestamp, and draw also
 * adds drawWay. Each request runs on the io scheduler and is observed on the main thread, where
 * the response is copied into observable fields and a status string is posted to pageResult or
 * result. Every subscription is added to a CompositeDisposable that onCleared disposes, so
 * responses stop arriving after the ViewModel is cleared.
 */
package com.fennovo.jizhang.module.reward.bigturntable

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.fennovo.common.arch.BaseViewModel
import com.fennovo.configparams.ConfigParams
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.common.AppInfo
import com.fennovo.jizhang.api.ItgClient
import com.fennovo.jizhang.api.SignHelper
import com.fennovo.jizhang.module.reward.bean.BigTurntablePage
import com.fennovo.jizhang.module.reward.bean.DrawResultItem
import com.fennovo.jizhang.module.reward.event.ResultCode
import com.fennovo.jizhang.module.user.UserManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class BigTurntableViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Receives "success" or "failed" after each loadPage call.
     */
    val pageResult = MutableLiveData<String>()
    /**
     * Receives "updateResult", "error", "ad_net_error" or "net_error" after each draw. For
     * "error", read message as well.
     */
    var result = MutableLiveData<String>()
    val drawResult = ObservableField<DrawResultItem>()
    val pageData = ObservableField<BigTurntablePage>()
    val drawTimesText = ObservableField<String>()
    val scoreText = ObservableField<String>()
    val totalCount = ObservableField<Int>()
    val adView = ObservableField<Int>()
    /**
     * Holds the server text in the 13004 case. Every other draw outcome resets it to empty.
     */
    var message = ""
    private var disposables = CompositeDisposable()
    var adEnabled: Boolean = true
        private set

    init {
        // Ad views are disabled only when the remote config value for hideRewardVideoChannel
        // equals this build's channel. When disabled, draw and loadPage both force adView to 0.
        adEnabled = ConfigParams.getConfigOrDefault(getApplication(), "hideRewardVideoChannel", "") != AppInfo.getChannel()
    }
    private fun addDisposable(disposable: Disposable) {
        if (disposables == null) {
            disposables = CompositeDisposable()
        }
        disposables.add(disposable)
    }
    fun draw(drawWay: Int){
        val uid = UserManager.getUid()
        val time = System.currentTimeMillis().toString()
        // The sign input is uid, 2, drawWay and time joined with no separator, matching the values
        // sent to drawWheel. For example, uid 42 with drawWay 1 gives "4221" followed by the time
        // digits.
        val sign = SignHelper.signFirst(StringBuilder("$uid${2}$drawWay$time"))
        val disposable = ItgClient.instance.getApi().drawWheel(uid,time,drawWay, 2,sign)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ it ->
                message = ""
                // The draw result is stored first, and totalCount and adView are then read back
                // from it, so they stay consistent with drawResult. ResultCode is also broadcast
                // on EventBus.
                if (it.isSuccessful && it.data != null) {
                    drawResult.set(it.data)
                    totalCount.set(drawResult.get()!!.total_count!!.toInt())
                    adView.set(if (adEnabled) drawResult.get()!!.ad_view else 0)
                    result.postValue("updateResult")
                    EventBus.getDefault().post(ResultCode())
                } else if(it.code == 13004){
                    drawResult.set(it.data!!)
                    totalCount.set(drawResult.get()!!.total_count!!.toInt())
                    adView.set(if (adEnabled) drawResult.get()!!.ad_view else 0)
                    result.postValue("error")
                    // postValue delivers to observers later on the main looper, so message is
                    // already set when they react to "error".
                    message = it.msg
                } else {
                    // This branch and the error callback below both post "ad_net_error" when
                    // drawWay is 1 and "net_error" otherwise.
                    if (drawWay == 1) {
                        result.postValue("ad_net_error")
                    } else {
                        result.postValue("net_error")
                    }
                }
            }, {
                message = ""
                if (drawWay == 1) {
                    result.postValue("ad_net_error")
                }else {
                    result.postValue("net_error")
                }
            })
        addDisposable(disposable)
    }
    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }
    fun loadPage() {
        val uid = UserManager.getUid()
        val time = System.currentTimeMillis().toString()
        // Uses the same signing scheme as draw, without drawWay.
        val sign = SignHelper.signFirst(StringBuilder("$uid${2}$time"))
        val disposable = ItgClient.instance.getApi().getBigTurntable(uid,time, 2,sign)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ it ->
                if (it.isSuccessful && it.data != null) {
                    pageData.set(it.data)
                    drawTimesText.set(pageData.get()!!.draw_times.toString())
                    scoreText.set("我的积分：${pageData.get()!!.total_count.toString()}")
                    totalCount.set(pageData.get()!!.total_count)
                    adView.set(if (adEnabled) pageData.get()!!.ad_view else 0)
                    pageResult.postValue("success")
                } else {
                    pageResult.postValue("failed")
                    // A failed response shows the server message. A thrown request error shows the
                    // generic network-failure string instead.
                    showMessage(it.msg)
                }
            }, {
                pageResult.postValue("failed")
                showMessage(getString(R.string.net_request_failed))
            })
        addDisposable(disposable)
    }
}
