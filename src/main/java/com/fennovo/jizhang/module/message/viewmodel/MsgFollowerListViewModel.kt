package com.fennovo.jizhang.module.message.viewmodel

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fennovo.common.arch.BaseViewModel
import com.fennovo.common.crypto.RequestSigner
import com.fennovo.common.utils.CacheStore
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.api.ApiServiceManager
import com.fennovo.jizhang.module.message.model.MsgFollowerItem
import com.fennovo.jizhang.module.sns.common.FollowChangedEvent
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.net.resp.CommunityFollow
import com.fennovo.jizhang.net.resp.CommunityNoticeFollowList
import com.fennovo.jizhang.net.resp.ResponseInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class MsgFollowerListViewModel(application: Application) : BaseViewModel(application) {

    private var offset = 0

    val items = ObservableArrayList<MsgFollowerItem>()


    val stateLiveData = MutableLiveData<String>()

    val positionLiveData = MutableLiveData<Int>()

    val errorLiveData = MutableLiveData<String>()

    val loadStateLiveData = MutableLiveData<String>()

    val followErrorLiveData = MutableLiveData<String>()

    private var disposables: CompositeDisposable? = CompositeDisposable()

    private var hasMore = true

    private var firstLoad = true

    private var refreshed = false


    val hasMore2: Boolean
        get() = hasMore


    private val refreshConsumer = Consumer<ResponseInfo<CommunityNoticeFollowList>> { notice ->
        if (!notice.isSuccessful || notice.data == null) {
            if (items.isEmpty()) {
                stateLiveData.postValue("empty")
            } else {
                stateLiveData.postValue("content")
            }
            loadStateLiveData.postValue("load_finish")
            errorLiveData.postValue(notice.msg)
            return@Consumer
        }
        val data = notice.data!!
        offset = data.offset
        hasMore = data.hasMore == 1
        refreshed = true
        items.clear()
        val list = data.list
        if (list.isNotEmpty()) {
            items.addAll(list)
            list[0].myUid = UserManager.userId()
            saveCache(list)
            stateLiveData.postValue("content")
            loadStateLiveData.postValue("load_finish")
        } else {
            if (items.isEmpty()) {
                stateLiveData.postValue("empty")
            } else {
                stateLiveData.postValue("content")
            }
            loadStateLiveData.postValue("load_finish")
            errorLiveData.postValue(notice.msg)
        }
    }

    private val loadMoreConsumer =
        Consumer<ResponseInfo<CommunityNoticeFollowList>> { followList ->
            if (!followList.isSuccessful || followList.data == null) {
                loadStateLiveData.postValue("load_finish")
                errorLiveData.postValue(followList.msg)
                return@Consumer
            }
            val followListData = followList.data!!
            offset = followListData.offset
            hasMore = followListData.hasMore == 1
            items.addAll(followListData.list)
            stateLiveData.postValue("content")
            loadStateLiveData.postValue("load_finish")
        }

    private val errorConsumer = Consumer<Throwable> {
        if (items.isEmpty()) {
            stateLiveData.postValue("net_error")
        } else {
            stateLiveData.postValue("content")
        }
        errorLiveData.postValue(getString(R.string.net_request_failed))
        loadStateLiveData.postValue("load_finish")
    }

    fun loadMore() {
        if (!hasMore) {
            loadStateLiveData.postValue("load_finish")
            return
        }
        requestFollowers(false)
    }

    fun refresh() {
        if (firstLoad) {
            firstLoad = false
            loadCache()
        }
        requestFollowers(true)
    }


    private fun saveCache(list: List<MsgFollowerItem>) {
        doAsync {
            CacheStore.instance().remove("notice_follow_list")
            CacheStore.instance().putString(
                "notice_follow_list",
                Gson().toJson(list)
            )
        }
    }

    private fun loadCache() {
        doAsync {
            val json = CacheStore.instance().getString("notice_follow_list", "")
            val list: ArrayList<MsgFollowerItem>?
            if (!json.isNullOrBlank()) {
                list = Gson().fromJson(json, object : TypeToken<ArrayList<MsgFollowerItem>>() {}.type)
            } else {
                list = null
            }
            if (list != null && list.isNotEmpty()) {
                val item = list[0]
                // a cache written for another account is discarded
                if (item != null && item.myUid != UserManager.userId()) {
                    CacheStore.instance().remove("notice_follow_list")
                    list.clear()
                }
                uiThread {
                    if (!refreshed) {
                        items.addAll(list)
                    }
                }
            }
        }
    }


    private fun requestFollowers(isRefresh: Boolean) {
        val userId = UserManager.userId()
        val timestamp = System.currentTimeMillis().toString()
        val offset = StringBuilder(userId)
            .append(timestamp)
            .append(if (isRefresh) 0 else this.offset)
        val secretKey = RequestSigner.signWithKey(offset)
        val disposable = ApiServiceManager.getInstance()
            .getFollowNotifications(
                userId,
                timestamp,
                secretKey,
                if (isRefresh) 0 else this.offset
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(if (isRefresh) refreshConsumer else loadMoreConsumer, errorConsumer)
        addDisposable(disposable)
    }

    private fun addDisposable(disposable: Disposable) {
        if (disposables == null) {
            disposables = CompositeDisposable()
        }
        disposables!!.add(disposable)
    }

    override fun onCleared() {
        super.onCleared()
        if (disposables != null) {
            disposables!!.dispose()
        }
    }

    inner class FollowConsumer(private val targetUid: String, private val relation: Int) :
        Consumer<ResponseInfo<CommunityFollow>> {

        override fun accept(t: ResponseInfo<CommunityFollow>) {
            if (t.isSuccessful && t.data != null) {
                t.data?.let {
                    applyRelation(it.targetUid, it.relation)
                    EventBus.getDefault()
                        .post(FollowChangedEvent(it.targetUid, it.relation.toString()))
                }

            } else {
                followErrorLiveData.postValue(t.msg)
                applyRelation(targetUid, relation)
            }
        }

    }

    inner class UnfollowConsumer(
        private val targetUid: String,
        private val relation: Int
    ) : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            followErrorLiveData.postValue(getString(R.string.net_request_failed))
            applyRelation(targetUid, relation)
        }

    }

    fun follow(type: Int, targetUid: String) {
        val userId = UserManager.userId()
        val timestamp = System.currentTimeMillis().toString()
        val flag = if (type == 0) "1" else "0"
        val sign = RequestSigner.signWithKey(
            StringBuilder(userId)
                .append(timestamp)
                .append(flag)
                .append(targetUid)
        )
        val disposable = ApiServiceManager.getInstance()
            .followUser(userId, flag, targetUid, timestamp, sign)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(FollowConsumer(targetUid, type), UnfollowConsumer(targetUid, type))
        addDisposable(disposable)
    }

    private fun applyRelation(targetUid: String, relation: Int) {
        var index = -1
        var i = 0
        for (item in items) {
            if (item.topic_uid == targetUid) {
                index = i
                break
            }
            i++
        }
        if (index >= 0) {
            items[index].relation = relation
            positionLiveData.postValue(index)
        }
    }
}
