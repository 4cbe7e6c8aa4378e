/*
 * Loads one activity's lucky-code history in pages and exposes it to a bound view through an
 * observable list, loading and empty flags, and a status LiveData. reload resets the paging
 * position, then requestHistory sends a signed request on an IO thread and applies the reply on
 * the main thread. The offset and has_more flag returned by the server decide whether a next page
 * is requested and where it starts. Each subscription goes into a CompositeDisposable, which is
 * cleared when the ViewModel is cleared.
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
import com.fennovo.jizhang.module.reward.bean.LuckyCodeDetailItem
import com.fennovo.jizhang.module.reward.bean.LuckyCodeHistory
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.net.resp.ResponseInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class LuckyCodeHistoryViewModel constructor(application: Application) : BaseViewModel(application) {

    /**
     * Paging position sent with each request; it is replaced by the offset the server returns, not
     * computed locally.
     */
    private var offset: Int = 0

    val items = ObservableArrayList<LuckyCodeDetailItem.Result>()

    val loading = ObservableBoolean(true)

    val empty = ObservableBoolean()

    val status = MutableLiveData<String>()

    private var disposables: CompositeDisposable? = CompositeDisposable()

    private fun addDisposable(d: Disposable) {
        if (disposables == null) {
            disposables = CompositeDisposable()
        }
        disposables?.add(d)
    }

    /**
     * clear cancels in-flight requests so their callbacks no longer touch the view state, and
     * leaves the container usable.
     */
    override fun onCleared() {
        super.onCleared()

        disposables?.clear()
    }

    /**
     * Becomes false once the server reports has_more other than 1; only reload's offset reset lets
     * a request through again.
     */
    private var hasMore: Boolean = true

    fun isExhausted(): Boolean {
        return !hasMore
    }

    fun reload(activityId: Int) {
        offset = 0
        requestHistory(activityId)
    }

    fun requestHistory(activityId: Int) {
        // The first page (offset 0) is always allowed, so reload works even after the list was
        // exhausted; later pages stop once hasMore is false.
        if (offset != 0 && !hasMore) {
            return
        }
        // The loading indicator is raised again only when the empty state is showing, so paging
        // over existing items does not blank the list.
        if (empty.get()) {
            loading.set(true)
        }

        val token = UserManager.getUid()
        val ts = System.currentTimeMillis().toString()
        // The signature covers uid, timestamp, activity id and offset concatenated in that order,
        // e.g. uid "u1", ts "123", activity 5, offset 0 gives "u112350".
        val sign = SignHelper.signFirst(StringBuilder(token).append(ts).append(activityId).append(offset.toString()))
        val d = ItgClient.instance.getApi().getChaseTreasureHistory(
            token,
            ts,
            activityId,
            offset,
            sign,
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<ResponseInfo<LuckyCodeHistory>> {
                loading.set(false)
                if (it.isSuccessful && it.data != null) {
                    empty.set(false)
                    // A first-page reply replaces the list; later pages append to it.
                    if (offset == 0) {
                        items.clear()
                    }
                    offset = it.data?.offset!!
                    hasMore = it.data?.has_more == 1

                    items.addAll(it.data?.results!!)
                } else {
                    // A failed later page keeps the items already shown and only reports the
                    // message.
                    if (items.isEmpty()) {
                        empty.set(true)
                    }

                    showMessage(it.msg)
                }

                // "finish" is posted on success and on failure alike so the view can always end
                // its refresh animation.
                status.postValue("finish")
            }, Consumer<Throwable> {
                loading.set(false)
                if (items.isEmpty()) {
                    empty.set(true)
                }
                showMessage(getString(R.string.net_request_failed))
                status.postValue("finish")
            })

        addDisposable(d)
    }

}
