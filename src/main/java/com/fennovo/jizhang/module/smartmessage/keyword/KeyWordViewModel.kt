/*
 * Fetches the monthly keyword data for the current book and a given date, and reports it through
 * two LiveData fields. load signs the request, runs it on an IO thread and handles the response on
 * the main thread. It posts either the image URL or the "failed" status together with a message.
 * Every subscription goes into one CompositeDisposable, which onCleared disposes.
 */
package com.fennovo.jizhang.module.smartmessage.keyword

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.fennovo.common.arch.BaseViewModel
import com.fennovo.common.crypto.RequestSigner
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.api.ApiServiceManager
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.net.resp.NetRespMoodTag
import com.fennovo.jizhang.net.resp.ResponseInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class KeyWordViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Holds each request started by load; disposing it in onCleared drops any result still in
     * flight.
     */
    private var disposables = CompositeDisposable()
    private fun addDisposable(disposable: Disposable) {
        if (disposables == null) {
            disposables = CompositeDisposable()
        }
        disposables.add(disposable)
    }

    /**
     * Only "failed" is posted here; a success is signalled through imageLiveData instead.
     */
    val statusLiveData = MutableLiveData<String>()
    val imageLiveData = MutableLiveData<String>()

    fun load(query_date: String) {
        val bookId = UserManager.getBookId()
        val timestamp = System.currentTimeMillis().toString()
        // The signature covers the book id, the same timestamp sent with the request and two fixed
        // suffixes, so both values must match what getMonthlyKeywords receives.
        val key = RequestSigner.signWithKey("$bookId${timestamp}android" + "Tally")
        val disposable = ApiServiceManager.getInstance().getMonthlyKeywords(bookId, query_date, timestamp, key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<ResponseInfo<NetRespMoodTag>> {
                    override fun accept(respInfo: ResponseInfo<NetRespMoodTag>) {
                        val data = respInfo
                        // A successful response whose data is null still counts as a failure and
                        // shows the server's message.
                        if (data.isSuccessful && data.data != null) {
                            imageLiveData.postValue(data.data!!.image)
                        } else {
                            statusLiveData.postValue("failed")
                            showMessage(respInfo.msg)
                        }
                    }
                }, object : Consumer<Throwable> {
                    override fun accept(throwable: Throwable) {
                        statusLiveData.postValue("failed")
                        // Network or parsing errors show a generic string resource rather than a
                        // server message.
                        showMessage(getString(R.string.net_request_failed))
                    }
                })
        // Each load or retry adds its own subscription instead of replacing an earlier one.
        addDisposable(disposable)
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }
}
