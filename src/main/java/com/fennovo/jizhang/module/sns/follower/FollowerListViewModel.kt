/*
 * Holds the follower or following list for one queried user and the follow actions on it. Page and
 * follow requests are signed, run on the io scheduler, and their results are handled on the main
 * thread. Paging state lives in offset and hasMore: refresh resets both, loadList sends the
 * current offset, and the list consumer stores the next offset from the response and clears items
 * when the offset was zero. Results reach the UI as LiveData strings ("empty", "content",
 * "net_error", "load_finish"), messages, and updatedPosition for a single changed row.
 * Subscriptions are collected in one CompositeDisposable, which is disposed in onCleared.
 */
package com.fennovo.jizhang.module.sns.follower

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.fennovo.common.arch.BaseViewModel
import com.fennovo.common.crypto.RequestSigner
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.api.ApiServiceManager
import com.fennovo.jizhang.module.sns.common.FollowChangedEvent
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.net.resp.CommunityFollow
import com.fennovo.jizhang.net.resp.CommunityRelationList
import com.fennovo.jizhang.net.resp.ResponseInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

class FollowerListViewModel(application: Application) : BaseViewModel(application) {
    val items = ObservableArrayList<FollowerListItem>()
    val stateLiveData = MutableLiveData<String>()
    val messageLiveData = MutableLiveData<String>()
    val loadStatus = MutableLiveData<String>()
    val updatedPosition = MutableLiveData<Int>()
    val followMessage = MutableLiveData<String>()
    /**
     * Nullable and recreated on demand by addDisposable, so requests made after a null reset are
     * still tracked.
     */
    private var disposables: CompositeDisposable? = CompositeDisposable()
    private var offset = 0
    private var hasMore = true

    private fun addDisposable(disposable: Disposable) {
        if (disposables == null) {
            disposables = CompositeDisposable()
        }
        disposables?.add(disposable)
    }

    /**
     * listType 0 maps to "fans" and 1 to "follow"; any other value sends an empty list type.
     */
    private fun toListType(listType: Int): String {
        return when (listType) {
            0 -> "fans"
            1 -> "follow"
            else -> ""
        }
    }

    private fun updateItemRelation(topicUid: String, relation: Int) {
        // 1、更新列表数据
        val position = items.indexOfFirst { it.topic_uid == topicUid }
        if (position >= 0) {
            items[position].relation = relation
            updatedPosition.postValue(position)
        }
    }

    fun follow(relation: Int, targetUid: String) {
        val uid = UserManager.getUid()
        val ts = System.currentTimeMillis().toString()
        // Relation 0 sends followFlag "1" and any other relation sends "0"; for example, relation
        // 2 gives "0".
        val followFlag = if (relation == 0) "1" else "0"
        // sign={uid}{ts}{followFlag}{target_uid}
        val sign = RequestSigner.signWithKey(StringBuilder(uid).append(ts).append(followFlag).append(targetUid))
        val disposable =
            ApiServiceManager.getInstance().followUser(uid, followFlag, targetUid, ts, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(FollowConsumer(targetUid, relation), FollowErrorConsumer(targetUid, relation))
        addDisposable(disposable)
    }

    fun hasMore() = hasMore

    override fun onCleared() {
        super.onCleared()
        disposables?.dispose()
        items.clear()
    }

    fun loadList(listType: Int, queryUid: String) {
        // Once the server has reported no more pages, further loads only emit load_finish and send
        // no request.
        if (!hasMore) {
            loadStatus.postValue("load_finish")
            return
        }
        val uid = UserManager.getUid()
        val ts = System.currentTimeMillis().toString()
        // sign={uid}{ts}{query_uid}{offset}
        val sign = RequestSigner.signWithKey(StringBuilder(uid).append(ts).append(queryUid).append(offset))
        val disposable =
            ApiServiceManager.getInstance().getRelationList(uid, queryUid, offset, toListType(listType), ts, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(relationListConsumer, relationErrorConsumer)
        addDisposable(disposable)
    }

    fun refresh(listType: Int, queryUid: String) {
        hasMore = true
        offset = 0
        loadList(listType, queryUid)
    }

    private val relationListConsumer = object : Consumer<ResponseInfo<CommunityRelationList>> {
        override fun accept(response: ResponseInfo<CommunityRelationList>) {
            val data = response.data
            val isSuccessful = response.isSuccessful && data != null
            if (isSuccessful) {
                // Offset zero marks the first page, so old rows are cleared before the new ones
                // are added.
                if (offset == 0) {
                    items.clear()
                }
                // The next request uses the offset returned by the server, not a count kept on the
                // client.
                offset = data!!.offset
                hasMore = data.hasMore == 1
                items.addAll(data.list)
                if (items.isEmpty()) {
                    stateLiveData.postValue("empty")
                } else {
                    stateLiveData.postValue("content")
                }
            } else {
                // On a failed response the loaded rows are kept; the state becomes "empty" only if
                // nothing has been loaded yet.
                if (items.isEmpty()) {
                    stateLiveData.postValue("empty")
                    messageLiveData.postValue(response.msg)
                } else {
                    stateLiveData.postValue("content")
                    messageLiveData.postValue(response.msg)
                }
            }
            // load_finish is posted after every response, successful or not, so the UI can stop
            // its loading indicator.
            loadStatus.postValue("load_finish")
        }
    }

    private val relationErrorConsumer = object : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            if (items.isEmpty()) {
                stateLiveData.postValue("net_error")
            } else {
                stateLiveData.postValue("content")
            }
            messageLiveData.postValue(getString(R.string.net_request_failed))
            loadStatus.postValue("load_finish")
        }
    }

    inner class FollowConsumer(private val targetUid: String, private val relation: Int) :
        Consumer<ResponseInfo<CommunityFollow>> {
        override fun accept(response: ResponseInfo<CommunityFollow>) {
            val data = response.data
            if (response.isSuccessful && data != null) {
                // On success the server's targetUid and relation update the row, and the change is
                // posted on EventBus with the relation as a string.
                updateItemRelation(data.targetUid, data.relation)
                EventBus.getDefault().post(FollowChangedEvent(data.targetUid, data.relation.toString()))
            } else {
                followMessage.postValue(response.msg)
                // On failure the row is reset to the relation it had before the request.
                updateItemRelation(targetUid, relation)
            }
        }
    }

    inner class FollowErrorConsumer(private val targetUid: String, private val relation: Int) : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            // On a network error the user sees a generic failure message and the row returns to
            // its earlier relation.
            followMessage.postValue(getString(R.string.net_request_failed))
            updateItemRelation(targetUid, relation)
        }
    }
}
