/*
 * Loads the lucky code home page for the current user and turns the reply into the observable list
 * the page binds to. The request is signed from the user id, the current time and the app version,
 * runs on the IO scheduler and is handled on the main thread. A successful reply replaces the list
 * with a header built from the first activity, followed by the remaining activities. Failures keep
 * whatever list is already shown and only flag the page as empty when nothing is there. Pending
 * requests are disposed when the view model is cleared.
 */
package com.fennovo.jizhang.module.reward.luckycode

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import com.fennovo.common.arch.BaseViewModel
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.api.ItgClient
import com.fennovo.jizhang.api.SignHelper
import com.fennovo.jizhang.common.AppInfo
import com.fennovo.jizhang.module.reward.bean.LuckyCodePageItem
import com.fennovo.jizhang.module.reward.bean.LuckyCodePageTopItem
import com.fennovo.jizhang.module.user.UserManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class LuckyCodePageViewModel(application: Application) : BaseViewModel(application) {
    val items = ObservableArrayList<LuckyCodePageItem>()
    val loading= ObservableBoolean(true)
    val empty = ObservableBoolean()
    /**
     * Nullable and recreated on demand by addDisposable; clear in onCleared disposes pending
     * requests but keeps the container usable.
     */
    private var disposables: CompositeDisposable? = CompositeDisposable()
    val statusLiveData = MutableLiveData<String>()

    private fun addDisposable(disposable: Disposable) {
        if (disposables == null) {
            disposables = CompositeDisposable()
        }
        disposables!!.add(disposable)
    }

    fun loadPage() {
        loading.set(true)
        val uid = UserManager.getUid()
        val time = System.currentTimeMillis().toString()
        // The signed text is the user id, the timestamp, the literal Tally and the version name
        // joined with no separators, and the same uid and time are sent with it.
        val sign = SignHelper.signFirst(StringBuilder("$uid${time}Tally${AppInfo.getVersionName()}"))
        val service = ItgClient.instance.getApi()
        val disposable = service.getChaseTreasureHome(uid, time, sign)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                loading.set(false)
                // Posted on both success and error, so observers always learn that the request has
                // ended.
                statusLiveData.postValue("finish")
                // A reply that arrives but is unsuccessful, or has no data, goes to the same
                // branch as a failed request, except for the message shown.
                if(it.isSuccessful && it.data != null) {
                    empty.set(false)
                    items.clear()
                    // With no activities, the list holds a single header marked empty, which the
                    // header row ignores on click.
                    if(it.data.activities.isNullOrEmpty()) {
                        val topItem = LuckyCodePageTopItem(
                            name = it.data.title,
                            isEmpty = true
                        )
                        items.add(topItem)
                    } else {
                        // the first activity is shown as the page header, the rest follow as list items
                        val topItem = LuckyCodePageTopItem(
                            name = it.data.title
                        )
                        // The header takes its fields from the first activity while keeping the
                        // page title as its name.
                        topItem.copyData(it.data.activities[0] as LuckyCodePageItem)
                        items.add(topItem)

                        // Index 0 is skipped because it is already shown as the header, so three
                        // activities give a header plus two rows.
                        it.data.activities.forEachIndexed { index, luckyCodePageItem ->
                            if (index > 0) {
                                items.add(luckyCodePageItem as LuckyCodePageItem)
                            }
                        }
                    }
                } else {
                    // Existing rows stay on screen after a failed refresh; the empty state only
                    // appears when nothing was loaded before.
                    if (items.isEmpty()) {
                        empty.set(true)
                    }
                    showMessage(it.msg)
                }
            }, {
                statusLiveData.postValue("finish")
                loading.set(false)
                if (items.isEmpty()) {
                    empty.set(true)
                }
                showMessage(getString(R.string.net_request_failed))
            })

        addDisposable(disposable)
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing here stops callbacks from touching the observable fields after the view model
        // is gone.
        disposables?.clear()
    }

}
