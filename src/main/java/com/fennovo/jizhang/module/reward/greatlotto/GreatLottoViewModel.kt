/*
 * Requests a great lotto draw and reports its outcome. requestDraw signs the uid, a millisecond
 * timestamp and the draw count, and calls the drawGreatLotto API off the main thread. On the main
 * thread it stores any returned DrawResultItem in resultField and a status string in result. The
 * subscription is kept in a CompositeDisposable that onCleared disposes.
 */
package com.fennovo.jizhang.module.reward.greatlotto

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.fennovo.common.arch.BaseViewModel
import com.fennovo.jizhang.api.ItgClient
import com.fennovo.jizhang.api.SignHelper
import com.fennovo.jizhang.module.reward.bean.DrawResultItem
import com.fennovo.jizhang.module.reward.event.ResultCode
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.net.resp.ResponseInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class GreatLottoViewModel(application: Application) : BaseViewModel(application) {
    private var disposables = CompositeDisposable()
    val resultField = ObservableField<DrawResultItem>()
    var result = MutableLiveData<String>()
    val messageField = ObservableField<String>()
    var score = "0"
    /**
     * times is sent as a string with the request and is part of the signature.
     */
    var times = 10

    private fun addDisposable(disposable: Disposable) {
        if (disposables == null) {
            disposables = CompositeDisposable()
        }
        disposables.add(disposable)
    }

    fun requestDraw() {
        val uid = UserManager.getUid()
        val timestamp = System.currentTimeMillis().toString()
        // The signed text is uid, timestamp and times joined in that order; for example, uid u1,
        // timestamp 5000 and times 10 give u1500010.
        val content = uid + timestamp + times.toString()
        val sign = SignHelper.signFirst(StringBuilder(content))
        val disposable = ItgClient.instance.getApi().drawGreatLotto(
                uid, timestamp, times.toString(), sign).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Consumer<ResponseInfo<DrawResultItem>> {
            override fun accept(info: ResponseInfo<DrawResultItem>) {
                if (info.isSuccessful && info.data != null) {
                    resultField.set(info.data!!)
                    result.postValue("updateResult")
                    // A successful draw also posts a ResultCode with the default code -1 on
                    // EventBus for other subscribers.
                    EventBus.getDefault().post(ResultCode())
                } else {
                    // Error code 13004 still carries a result to show
                    if (info.code == 13004) {
                        resultField.set(info.data!!)
                        result.postValue("error")
                    } else {
                        // Any other failure code, like a thrown error below, yields net_error and
                        // leaves resultField unchanged.
                        result.postValue("net_error")
                    }
                }
            }
        }, object : Consumer<Throwable> {
            override fun accept(e: Throwable?) {
                result.postValue("net_error")
            }
        })
        addDisposable(disposable)
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }
}
