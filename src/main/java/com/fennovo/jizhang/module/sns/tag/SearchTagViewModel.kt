/*
 * Runs the tag search and tag creation requests and exposes their results. searchTags rebuilds the
 * observable items list and posts a status string to searchStatus. createTag stores the created
 * tag in selectedItem and posts "success" or "failed" to submitStatus. Both requests are signed
 * through RequestSigner over their parameters plus the current time, run on the io scheduler and
 * are handled on the main thread. Their subscriptions share one CompositeDisposable, which
 * onCleared clears, so responses that arrive after the ViewModel is cleared are dropped.
 */
package com.fennovo.jizhang.module.sns.tag

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.fennovo.common.arch.BaseViewModel
import com.fennovo.common.crypto.RequestSigner
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.api.ApiServiceManager
import com.fennovo.jizhang.module.sns.tag.bean.SearchResultTagItem
import com.fennovo.jizhang.module.user.UserManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class SearchTagViewModel(application: Application) : BaseViewModel(application) {

    private var disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Null from the start of createTag until a successful response arrives. A failed creation
     * leaves it null.
     */
    var selectedItem: SearchResultTagItem? = null
        private set

    val items = ObservableArrayList<SearchResultTagItem>()
    val searchStatus = MutableLiveData<String>()
    val submitStatus = MutableLiveData<String>()

    private fun addDisposable(disposable: Disposable) {
        if (null == this.disposables) {
            this.disposables = CompositeDisposable()
        }
        this.disposables.add(disposable)
    }

    fun clearItems() {
        items.clear()
    }

    fun createTag(tag: String, tagType: Int) {
        selectedItem = null
        val uid = UserManager.getUserId()
        val time = System.currentTimeMillis().toString()
        // The signed text is uid, tag, type and time joined in that order with no separator.
        val sign = RequestSigner.signWithKey(StringBuilder(uid).append(tag).append(tagType.toString()).append(time))
        val d = ApiServiceManager.getInstance()
            .createTag(uid, tag, tagType, time, sign)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resp ->
                if (resp.isSuccessful) {
                    selectedItem = resp.data
                    submitStatus.postValue("success")
                } else {
                    submitStatus.postValue("failed")
                    // The server message is shown only when it is non-null and non-empty.
                    resp.msg?.run {
                        if (this.isNotEmpty()) {
                            showMessage(resp.msg)
                        }
                    }
                }
            }, {
                submitStatus.postValue("failed")
                // Network or parsing errors show a generic failure message.
                showMessage(this.getString(R.string.net_request_failed))
            })
        addDisposable(d)
    }

    override fun onCleared() {
        super.onCleared()
        // clear() disposes pending requests but leaves the container usable.
        disposables.clear()
    }

    fun searchTags(keyword: String, tagType: Int) {
        val time = System.currentTimeMillis().toString()
        // Only the type and time are signed here; the keyword is not.
        val sign = RequestSigner.signWithKey(StringBuilder(tagType.toString()).append(time))
        val d = ApiServiceManager.getInstance()
            .searchTags(keyword, tagType, time, sign)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ resp ->
                items.clear()
                // The list was cleared first, so results from an earlier search never mix with
                // this one.
                if (resp.isSuccessful && resp.data != null) {
                    // The first entry offers to create the keyword as a new tag
                    items.add(
                        SearchResultTagItem(
                            "",
                            keyword,
                            "",
                            0,
                            tagType,
                            "",
                            true
                        )
                    )
                    // With no results, the list holds only the create entry and the status is
                    // "empty".
                    if (resp.data == null || resp.data.isNullOrEmpty()) {
                        searchStatus.postValue("empty")
                    } else {
                        var matchFlag = false
                        resp.data?.forEach {
                            it.keyWord = keyword
                            items.add(it)

                            // An exact, case-sensitive match. For keyword "tea" with results "tea"
                            // and "tea house", items becomes [create, tea, tea house], and then
                            // the create entry at index 0 is removed.
                            if ((it.tag_name == keyword) && !matchFlag) {
                                matchFlag = true
                            }
                        }
                        // An exact match already exists, so drop the create entry
                        if (matchFlag) {
                            items.removeAt(0)
                        }
                        searchStatus.postValue("success")
                    }
                } else {
                    // On failure, the server message itself is posted as the status and may be
                    // null.
                    searchStatus.postValue(resp.msg)
                }
            }, {
                // On error, the list is emptied and the status is "error".
                items.clear()
                searchStatus.postValue("error")
            })
        addDisposable(d)
    }
}
