/*
 * Backs a message list screen that shows either notices or comments, fetched page by page from a
 * signed notice-list request into an observable list. refresh resets the paging cursor, may first
 * show a per-type local cache, and replaces the list on success. loadNextPage reuses the cursor
 * and hasMore flag that the shared mapper wrote during the previous response, and appends the next
 * page. UI state goes out as plain strings on LiveData fields, and each Rx subscription is
 * collected so onCleared can dispose it. It also handles a join request, a member-apply permission
 * check and clearing unread badge counters.
 */
package com.fennovo.jizhang.module.message.viewmodel

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fennovo.common.arch.BaseViewModel
import com.fennovo.common.crypto.RequestSigner
import com.fennovo.common.toast.ToastHelper
import com.fennovo.common.utils.CacheStore
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.base.launchIO
import com.fennovo.jizhang.base.launchUI
import com.fennovo.jizhang.common.user.UserSession
import com.fennovo.jizhang.config2.MessagePreferences
import com.fennovo.jizhang.config2.SharkPreferences
import com.fennovo.jizhang.event.BaseHolder
import com.fennovo.jizhang.event.BaseState
import com.fennovo.jizhang.ledger.db.LedgerDataBase
import com.fennovo.jizhang.module.message.model.MessageListItem
import com.fennovo.jizhang.module.sns.common.SnsRefreshConfig
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.api.ApiServiceManager
import com.fennovo.jizhang.api.ItgClient
import com.fennovo.jizhang.api.SignHelper
import com.fennovo.jizhang.net.resp.CommunityNoticeList
import com.fennovo.jizhang.net.resp.ResponseInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class MessageListViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Besides the request code, type decides which response list the mapper reads and which cache
     * key is used.
     */
    var type = 0   // 分类类型：0-通知消息、1-评论
    /**
     * Paging cursor taken from the last response's create_tms; null means the first page, and
     * refresh resets it.
     */
    private var pageKey: String? = null
    val unreadCount = 0

    /**
     * Nullable because getDataBase may return null; with a null dao, openMemberApply sees a null
     * book and reports that the user is no longer in the ledger.
     */
    val ledgerDao = LedgerDataBase.getDataBase(application.applicationContext)?.getBookDao()
    val items = ObservableArrayList<MessageListItem>()

    /**
     * Carries "no_data", "net_error" or "hide".
     */
    val emptyState = MutableLiveData<String>() //空状态

    val refreshState = MutableLiveData<String>()   //刷新状态
    val loadMoreState = MutableLiveData<String>()   //加载状态
    val resultState = MutableLiveData<String>()

    /**
     * Set from the response's n_p; the mapper forces it to 0 when the page's list is empty or data
     * is null.
     */
    private var hasMore = 1   // 0-无更多、1-有更多
    private var disposables = CompositeDisposable()
    /**
     * roleId and jsonParams are filled by openMemberApply just before "jump_member_apply" is
     * posted, so the observer can read them.
     */
    var roleId = 0
    var jsonParams = ""

    /**
     * Request code: type 1 gives "2"; any other type, including 0, gives "1".
     */
    private fun getTypeCode(): String {
        return if (type == 1) {
            "2"
        } else {
            "1"
        }
    }


    private fun isNoMore(): Boolean {
        return hasMore == 0
    }

    /**
     * An empty result never clears the list, so cached rows stay visible. Only non-empty refresh
     * pages are written to the cache, so the cache holds just the first page.
     */
    private val refreshConsumer = Consumer<ArrayList<MessageListItem>> {
        if (!it.isNullOrEmpty()) {
            items.clear()
            items.addAll(it)
            hideEmptyState()
            saveLocalCache(it)
        } else if (items.isNullOrEmpty()) {
            showNoDataState()
        }
        postRefreshFinish()
    }

    /**
     * Appended pages are not cached.
     */
    private val loadMoreConsumer = Consumer<ArrayList<MessageListItem>> {
        if (!it.isNullOrEmpty()) {
            items.addAll(it)
            hideEmptyState()
        } else if (items.isNullOrEmpty()) {
            showNoDataState()
        }
        postLoadMoreFinish()
    }

    /**
     * Shared by refresh and load-more, so both finish signals are posted to stop whichever
     * indicator is running.
     */
    private val mOnErrorConsumer = Consumer<Throwable> {
        if (items.isNullOrEmpty()) {
            showNetErrorState()
        }
        postRefreshFinish()
        postLoadMoreFinish()
    }

    /**
     * Runs before the consumers and updates pageKey and hasMore as a side effect. An unsuccessful
     * response yields an empty list and leaves the cursor and hasMore unchanged, so the next
     * loadNextPage asks for the same page again. Example: n_p = 1 with an empty n_list still sets
     * hasMore to 0.
     */
    private val noticeMapper =
        Function<ResponseInfo<CommunityNoticeList>, ArrayList<MessageListItem>> {
            val list = ArrayList<MessageListItem>()
            if (it.isSuccessful()) {
                if (it.data != null) {
                    pageKey = it.data.create_tms
                    hasMore = it.data.n_p
                    if (type == 0) {
                        it.data.n_list?.let { notices ->
                            for (notice in notices) {
                                list.add(buildNoticeItem(notice))
                            }
                        }
                        if (it.data.n_list.isNullOrEmpty()) {
                            hasMore = 0
                        }
                    } else if (type == 1) {
                        it.data.c_list?.let { comments ->
                            for (comment in comments) {
                                list.add(buildCommentItem(comment))
                            }
                        }
                        if (it.data.c_list.isNullOrEmpty()) {
                            hasMore = 0
                        }
                    }
                } else {
                    hasMore = 0
                }
            }
            list
        }

    /**
     * Stamps the current user id so a cached list can be checked against the logged-in user.
     * Fields used only by comments are filled with "" or 0.
     */
    private fun buildNoticeItem(notice: CommunityNoticeList.Notice): MessageListItem {
        return MessageListItem(
            UserManager.userId(),
            type, notice.nick, notice.create_time, notice.header, notice.notice_msg,
            notice.content, notice.toast_msg, "", 0, 0,
            "", 0, "", 0, 0, "",
            "", "", notice.ident_info, notice.jump_info
        )
    }

    /**
     * Copies topic preview fields (resource_url, image size, content) from topic_info into the
     * flat item.
     */
    private fun buildCommentItem(comment: CommunityNoticeList.Comment): MessageListItem {
        return MessageListItem(
            UserManager.userId(), type, comment.nickname, comment.publish_time, comment.user_header,
            "", comment.content, comment.toast_msg, comment.topic_uid, comment.like_count, comment.is_vip,
            comment.id, comment.can_redirect, comment.topic_info.resource_url, comment.topic_info.img_height,
            comment.topic_info.img_width,
            comment.topic_info.content, comment.redirect_topic_uuid, comment.post_uid, comment.ident_info
        )
    }

    /**
     * 获取数据列表
     */
    private fun loadLocalCache() {
        // Must match the keys in saveLocalCache, or the cache is never read back.
        val key = if (type == 0) {
            "notice_msg_list"
        } else {
            "notice_comment_list"
        }
        doAsync {
            val cacheData = CacheStore.getInstance().getString(key, "")
            var localList: ArrayList<MessageListItem>? = null
            // A blank cache leaves localList null, so nothing is posted to the UI.
            if (!cacheData.isNullOrBlank()) {
                localList =
                    Gson().fromJson(cacheData, object : TypeToken<ArrayList<MessageListItem>>() {}
                        .getType())
            }
            if (!localList.isNullOrEmpty()) {
                // Only the first item's uid is checked. On a mismatch the stored cache and the
                // list are cleared, and the UI block below still runs with an empty list.
                localList[0]?.let {
                    if (it.uid != UserManager.userId()) { //缓存的用户与当前用户不一致，清除通知本地缓存
                        CacheStore.getInstance().remove(key)
                        localList.clear()
                    }
                }
                uiThread {
                    // Fills the list only if the network result has not already arrived, so
                    // fresher data is not overwritten.
                    if (items.isEmpty()) items.addAll(localList)
                    hideEmptyState()
                    postRefreshFinish()
                }
            }
        }
    }

    private fun saveLocalCache(list: ArrayList<MessageListItem>) {
        val key = if (type == 0) {
            "notice_msg_list"
        } else {
            "notice_comment_list"
        }
        doAsync {
            // Stores the page as a JSON array under the per-type key, replacing any earlier entry.
            CacheStore.getInstance().remove(key)
            CacheStore.getInstance().putString(key, Gson().toJson(list))
        }
    }

    private fun showNoDataState() {
        if (items.isNullOrEmpty()) {
            emptyState.postValue("no_data")
        }
    }

    private fun showNetErrorState() {
        if (items.isNullOrEmpty()) {
            emptyState.postValue("net_error")
        }
    }

    private fun hideEmptyState() {
        emptyState.postValue("hide")
    }

    private fun postRefreshFinish() {
        refreshState.postValue("refresh_finish")
    }

    private fun postLoadMoreFinish() {
        loadMoreState.postValue("load_more_finish")
    }

    private fun addDisposable(disposable: Disposable) {
        if (disposables == null) {
            disposables = CompositeDisposable()
        }
        disposables.add(disposable)
    }

    // 加载下页
    fun loadNextPage() {
        // The finish signal is still posted so the load-more indicator stops.
        if (isNoMore()) {
            postLoadMoreFinish()
            return
        }
        val userId = UserManager.userId()
        val datetime = System.currentTimeMillis().toString()
        // Signs userId + cursor (or "") + type code + timestamp, the same values sent in the
        // request.
        val secret = RequestSigner.signWithKey(StringBuilder(userId).append(pageKey ?: "").append(getTypeCode()).append(datetime))
        val disposable = ApiServiceManager.getInstance()
            .getNoticeList(userId, datetime, secret, pageKey, getTypeCode(), SnsRefreshConfig.getSnsType())
            .map(noticeMapper)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(loadMoreConsumer, mOnErrorConsumer)
        addDisposable(disposable)
    }

    // 刷新数据——useCache：是否使用缓存
    fun refresh(useCache: Boolean) {
        // Cleared before signing, so the refresh request is signed with "" and sends a null
        // cursor.
        pageKey = null
        hasMore = 1
        if (useCache) {
            // The cache load runs on its own background thread and races the network request
            // below.
            loadLocalCache()
        }
        val userId = UserManager.userId()
        val datetime = System.currentTimeMillis().toString()
        val secret = RequestSigner.signWithKey(StringBuilder(userId).append(pageKey ?: "").append(getTypeCode()).append(datetime))
        val disposable = ApiServiceManager.getInstance()
            .getNoticeList(userId, datetime, secret, null, getTypeCode(), SnsRefreshConfig.getSnsType())
            .map(noticeMapper)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(refreshConsumer, mOnErrorConsumer)
        addDisposable(disposable)
    }

    // 加入账本
    fun requestJoin() {
        val uid = UserManager.userId()
        val datetime = System.currentTimeMillis().toString()
        // Signs uid + timestamp, the same values passed to useProp.
        val sign = SignHelper.signFirst(StringBuilder(uid).append(datetime))
        val disposable = ItgClient.instance.getApi()
            .useProp("", uid, datetime, sign)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { if (it.isSuccessful()) {
                    resultState.postValue("success")
                    // On success it records the tip date and posts a BaseHolder event on the
                    // default EventBus.
                    SharkPreferences.Instance.getInstance().setMineTipDate()
                    EventBus.getDefault().post(BaseHolder())
                } else if (it.code == 13009) {
                    resultState.postValue("jump")
                } else {
                    showMessage(it.msg)
                    resultState.postValue("failed")
                } },
                {
                    showMessage(getString(R.string.net_request_failed))
                    resultState.postValue("failed")
                })
        addDisposable(disposable)
    }

    /**
     * A null message shows no toast.
     */
    override fun showMessage(msg: String?) {
        msg?.let {
            ToastHelper.show(it)
        }
    }

    /**
     * The role and the book are read on an IO coroutine, and the decision is made on the UI
     * coroutine. The missing-book check comes first. After that, only role 1 or 2 may continue. A
     * null or any other role shows the no-permission message.
     */
    fun openMemberApply(bookId: Int, jsonParams: String) {
        launchIO {
            val uid = UserSession.userId()
            val roleId = ledgerDao?.getMemberRoleId(uid, bookId, uid)
            val book = ledgerDao?.getBook(uid, bookId)
            launchUI {
                if (book == null) {
                    showMessage("你已不在此账本中")
                    return@launchUI
                }
                if (roleId == 1 || roleId == 2) {
                    // Stored before posting so that whoever observes resultState reads the
                    // matching values.
                    this@MessageListViewModel.roleId = roleId
                    this@MessageListViewModel.jsonParams = jsonParams
                    resultState.postValue("jump_member_apply")
                }else{
                    showMessage("你已无处理权限")
                    return@launchUI
                }
            }
        }
    }

    /**
     * Resets the notice, topic and follower counters to 0 and posts BaseState so listeners can
     * refresh their badges.
     */
    fun clearUnreadBadges() {
        MessagePreferences.AppConfigHolder.getInstance().setNoticeCount(0)
        MessagePreferences.AppConfigHolder.getInstance().setTopicCount(0)
        MessagePreferences.AppConfigHolder.getInstance().setFollowerCount(0)
        EventBus.getDefault().post(BaseState())
    }

    /**
     * Disposes every pending list or join request so no callback runs after the ViewModel is
     * cleared.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }
}
