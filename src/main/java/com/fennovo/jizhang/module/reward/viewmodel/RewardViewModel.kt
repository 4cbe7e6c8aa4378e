/*
 * Builds and maintains the reward page: a flat list of header, sign-in marks, task sections,
 * lotteries and redeemable products, all filled in from one signed request. After a successful
 * loadRewardPage, index 0 of items is the header row. The getters and updaters that read the total
 * or the sign-in marks cast that row without any check, so they must not run before a load
 * succeeds. Other actions report back through LiveData rather than return values: task claims,
 * WeChat binding and the signed ad-video request. Their network callbacks also write the shared
 * fields overLimit and adPid.
 */
package com.fennovo.jizhang.module.reward.viewmodel

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.fennovo.common.arch.BaseViewModel
import com.fennovo.common.crypto.MainThreadCallback
import com.fennovo.common.crypto.RequestSigner
import com.fennovo.common.utils.Utils
import com.fennovo.configparams.ConfigParams
import com.fennovo.jizhang.AccountApp
import com.fennovo.jizhang.api.AdClient
import com.fennovo.jizhang.api.ItgClient
import com.fennovo.jizhang.api.SignHelper
import com.fennovo.jizhang.base.callEnqueue
import com.fennovo.jizhang.base.launchIO
import com.fennovo.jizhang.base.launchUI
import com.fennovo.jizhang.common.AppConfig
import com.fennovo.jizhang.common.login.api.LoginApiClient
import com.fennovo.jizhang.common.login.net.data.NetRespLogin
import com.fennovo.jizhang.common.user.UserSession
import com.fennovo.jizhang.common.utils.SkDeviceUtil
import com.fennovo.jizhang.config2.AdPreferences
import com.fennovo.jizhang.config2.InterfacePreferences
import com.fennovo.jizhang.db.dao.DetailRepository
import com.fennovo.jizhang.event.UserInfoChangedEvent
import com.fennovo.jizhang.module.remarkimg.RemarkImageManager2
import com.fennovo.jizhang.module.reward.bean.RewardGroupLotteryItem
import com.fennovo.jizhang.module.reward.bean.RewardGroupTaskItem
import com.fennovo.jizhang.module.reward.bean.RewardGroupTextItem
import com.fennovo.jizhang.module.reward.bean.RewardGroupTitleItem
import com.fennovo.jizhang.module.reward.bean.RewardItem
import com.fennovo.jizhang.module.reward.bean.RewardMarkItem
import com.fennovo.jizhang.module.reward.bean.RewardTotalAndMarkItem
import com.fennovo.jizhang.module.reward.bean.RewardTradeProductItem
import com.fennovo.jizhang.module.reward.bean.TaskResult
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.tradesdk.bean.DdiDataBean
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Response

/**
 * Views observe statusLiveData, bindResultLiveData and taskResultLiveData for network outcomes,
 * and bind to items for the page content.
 */
class RewardViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Rows are replaced, added or removed rather than edited in place wherever a visible change is
     * wanted, since ObservableArrayList only notifies its listeners on those structural calls.
     */
    val items = ObservableArrayList<RewardItem>()
    /**
     * Carries plain strings: "success" or "failed" from loadRewardPage, and "ad_success",
     * "ad_failed" or "ad_net_failed" from the ad-video request.
     */
    val statusLiveData = MutableLiveData<String>()
    val bindResultLiveData = MutableLiveData<TaskResult>()
    val taskResultLiveData = MutableLiveData<TaskResult>()

    private val detailRepo: DetailRepository
    /**
     * Reset to -1 at the start of every load and set only when a load succeeds, so it stays -1
     * after a failure. With no newbie, daily or lottery sections it is 2: header, then sign-in
     * divider, then this title.
     */
    var redeemSectionIndex = -1
        private set
    /**
     * Read by loadRewardPage; only checkVideoChannel can turn it off, from a background coroutine,
     * so a load that runs before that work finishes still sees true.
     */
    var isVideoChannelEnabled = true
    /**
     * Overwritten by both loadRewardPage and a successful completeTask with the server's
     * over_limit value.
     */
    var overLimit = 0
    /**
     * Replaced only when an ad response has a non-zero status and a non-empty pid; otherwise it
     * keeps its previous value.
     */
    var adPid = "0"
    var rewardCount = 0

    // The score shown in the header row; throws before a page has loaded, like todayMarkItem
    val totalText: String
        get() = (items[0] as RewardTotalAndMarkItem).total

    init {
        // The repository comes from the application's account component and is used here only by
        // fetchAccountId.
        val accountComponent = AccountApp.accountComponent(application)
        detailRepo = accountComponent.detailRepo
    }

    // Number of saved remark images, ignoring trailing empty entries of the comma-separated list
    private fun countImages(): Int {
        var imageList = InterfacePreferences.getInstance().getFooAbc()
        // The stored string goes through decryptString only when non-empty; an empty value splits
        // into a single empty entry, which the scan below counts as zero.
        imageList = if (imageList != "") RemarkImageManager2.decryptString(imageList) else ""
        val split = imageList.split(",").toTypedArray()
        var lastNonEmptyEnd = 0
        // Scans backwards for the last non-empty entry. For "a,b,," the split gives four entries
        // and the last non-empty one is at 1, so the count is 2. Empty entries in the middle still
        // count: "a,,b" gives 3.
        for (i in split.indices.reversed()) {
            if (split[i].isNotEmpty()) {
                lastNonEmptyEnd = i + 1
                break
            }
        }
        val trimmed = split.take(lastNonEmptyEnd)
        return trimmed.size
    }

    private fun requestSignedReward(accountId: String, imgCount: Int, dd: String, atms: String) {
        val uid = UserManager.getUid()
        val ts = System.currentTimeMillis().toString()
        // The signed string is uid, dd, image count, account id, atms and timestamp in that order,
        // and the same timestamp is also sent as its own parameter.
        val signStr = StringBuilder(uid)
            .append(dd).append(imgCount).append(accountId).append(atms).append(ts)
        val sign = RequestSigner.signWithKey(signStr)
        val service = AdClient.instance.getApi()
        callEnqueue(service.getAdVideo(uid, ts, dd, imgCount, accountId, atms, 1, sign),
            {
                if (it.isSuccessful && it.data != null) {
                    val bean = it.data!!
                    if (bean.status != 0 && bean.pid != "") {
                        adPid = bean.pid
                        launchUI { statusLiveData.postValue("ad_success") }
                    } else {
                        launchUI { statusLiveData.postValue("ad_failed") }
                    }
                } else {
                    statusLiveData.postValue("ad_failed")
                }
            },
            {
                // A transport failure is reported separately from a server refusal, so observers
                // can tell "ad_net_failed" from "ad_failed".
                launchUI { statusLiveData.postValue("ad_net_failed") }
            })
    }

    /**
     * Returns the first mark entry whose isToday() is true, or null when the header has no mark
     * list or no entry is today.
     */
    val todayMarkItem: RewardMarkItem?
        get() {
            val total = items[0] as RewardTotalAndMarkItem
            val markItems = total.markItemList ?: return null
            var todayIndex = -1
            for (i in markItems.indices) {
                if (markItems[i].isToday()) {
                    todayIndex = i
                    break
                }
            }
            return if (todayIndex < 0) null else markItems[todayIndex]
        }

    /**
     * The entry right after today's, or null when today is not found or is the last entry. With
     * seven marks and today at index 6, nextIndex is 7, which is not below 7, so the result is
     * null.
     */
    private val nextMarkItem: RewardMarkItem?
        get() {
            val total = items[0] as RewardTotalAndMarkItem
            val markItems = total.markItemList
            var todayIndex = -1
            if (markItems != null) {
                for (i in markItems.indices) {
                    if (markItems[i].isToday()) {
                        todayIndex = i
                        break
                    }
                }
            }
            val nextIndex = todayIndex + 1
            if (todayIndex >= 0 && markItems != null && nextIndex < markItems.size) {
                return markItems[nextIndex]
            }
            return null
        }

    fun updateTaskStatus(taskType: String, status: Int) {
        // Rows already at the requested status are skipped, so repeating the same update changes
        // nothing.
        val index = items.indexOfFirst {
            it.type == RewardItem.TYPE_GROUP_TASK_ITEM && (it as RewardGroupTaskItem).name == taskType && it.status != status
        }
        if (index >= 0) {
            // Finished newbie tasks are removed from the list instead of being updated
            if (status == 2 && (taskType == "bind_wx" || taskType == "bind_phone" ||
                        taskType == "follow" || taskType == "change_nickname_header")
            ) {
                items.removeAt(index)
                removeNewbieSection()
            } else {
                // A cloned row is set back into the list so the observable list reports a change
                // at that index; changing the existing object would raise no event.
                val newItem = (items[index] as RewardGroupTaskItem).cloneItem()
                newItem.status = status
                items[index] = newItem
            }
        }
    }

    // Drops the newbie section title and footer once no newbie task is left
    private fun removeNewbieSection() {
        // The title and footer share the same text but differ by row type. The footer is looked up
        // only after the title has been removed, so its index is still correct.
        val hasRemaining = items.any {
            it.type == RewardItem.TYPE_GROUP_TASK_ITEM && (it as RewardGroupTaskItem).name in listOf(
                "bind_wx", "bind_phone", "follow", "change_nickname_header"
            )
        }
        if (!hasRemaining) {
            val titleIndex = items.indexOfFirst {
                it.type == RewardItem.TYPE_GROUP_TITLE && (it as RewardGroupTextItem).text == "新手任务"
            }
            if (titleIndex >= 0) items.removeAt(titleIndex)
            val footerIndex = items.indexOfFirst {
                it.type == RewardItem.TYPE_GROUP_DIVIDER && (it as RewardGroupTextItem).text == "新手任务"
            }
            if (footerIndex >= 0) items.removeAt(footerIndex)
        }
    }

    /**
     * Parses the header total, so a non-numeric total string throws NumberFormatException here.
     */
    fun getTotalScore(): Int = (items[0] as RewardTotalAndMarkItem).total.toInt()

    fun checkVideoChannel() {
        launchIO {
            val hideChannels = ConfigParams.getConfigOrDefault(getApplication(),
                "hideRewardVideoChannel", "")
            // A missing or empty config leaves the flag as it is, so this method can switch the
            // channel off but never back on.
            if (hideChannels == null || hideChannels.isEmpty()) return@launchIO
            val channel = AppConfig.getChannel()
            // This is a case-insensitive substring test on the whole config value: "abc,def" hides
            // channel "DEF" and also any channel that is a substring such as "bc".
            isVideoChannelEnabled = !hideChannels.contains(channel, ignoreCase = true)
        }
    }

    /**
     * Edits the mark objects in place, mirroring the isSignIn and lastIsSigned links set up in
     * loadRewardPage; no list change event is raised.
     */
    fun markSignedIn() {
        val today = todayMarkItem
        if (today != null) today.is_sign_in = 1
        val next = nextMarkItem
        next?.lastIsSigned = true
    }

    fun updateTotal(total: Int, rewardCount: Int) {
        val totalItem = items[0] as RewardTotalAndMarkItem
        // A positive server total replaces the header value; zero or a negative one falls through
        // to adding the rewardCount parameter (not the property). For example, "120" with total 0
        // and rewardCount 5 becomes "125".
        if (total > 0) {
            totalItem.total = total.toString()
        } else {
            totalItem.total = (totalItem.total.toInt() + rewardCount).toString()
        }
    }

    fun bindWeChat(loginMap: Map<String, String>) {
        val token = UserSession.getToken()
        val timestamp = System.currentTimeMillis().toString() + ""
        val deviceId = SkDeviceUtil.getAndroidId(Utils.getApp())
        val wxUsid = loginMap["wx_usid"]
        // The signed string is "wxbind", token, wx_usid, device id, "Tally" and timestamp. A key
        // missing from loginMap is appended as the text "null".
        val signStr = StringBuilder()
            .append("wxbind").append(token).append(wxUsid).append(deviceId)
            .append("Tally").append(timestamp)
        val sign = RequestSigner.signWithKey(signStr)
        val apiClient = LoginApiClient.getInstance()
        val call = apiClient.api.bindWxFull(
            wxUsid, loginMap["wx_openid"], loginMap["nickname"], loginMap["gender"],
            token, "", "1", timestamp, sign, "1"
        )
        call.enqueue(object : MainThreadCallback<NetRespLogin>() {
            override fun onFailureInMainThread(call: Call<NetRespLogin>, t: Throwable) {
                bindResultLiveData.postValue(TaskResult(false, "bind_wx", 1))
            }

            override fun onResponseInMainThread(call: Call<NetRespLogin>, response: Response<NetRespLogin>) {
                // This counts as failure on an HTTP error, a missing body, or a body that reports
                // itself unsuccessful; the body's message is passed on when there is one.
                if (!response.isSuccessful || response.body() == null ||
                    !response.body()!!.isSuccessful) {
                    val errorMsg = response.body()?.msg ?: ""
                    bindResultLiveData.postValue(TaskResult(false, "bind_wx", 1, 0, 0, 0, 0, errorMsg))
                    return
                }
                // The stored affix is copied onto the new user data and wx_nickname is filled from
                // wx_nick before saving. The event is posted after saving, so listeners read the
                // updated session.
                val affix = UserSession.getUserInfo().affix
                val network = response.body()!!.data
                network.wx_nickname = response.body()!!.data.wx_nick
                network.affix = affix
                UserSession.saveUserInfo(network)
                EventBus.getDefault().post(UserInfoChangedEvent())
                bindResultLiveData.postValue(TaskResult(true, "bind_wx", 1))
            }
        })
    }

    fun completeTask(taskType: String, taskId: String, score: Int, ruleId: Int) {
        val uid = UserManager.getUid()
        val timestamp = System.currentTimeMillis().toString()
        val signStr = StringBuilder(uid).append(score).append(timestamp)
        // Signs uid, score and timestamp with signFirst. This differs from the ad request, which
        // uses RequestSigner.
        val sign = SignHelper.signFirst(signStr)
        val service = ItgClient.instance.getApi()
        callEnqueue(service.receiveTaskReward(uid, taskId, timestamp, score, sign),
            {
                if (it.isSuccessful && it.data != null) {
                    overLimit = it.data!!.over_limit
                    // On success the result carries status 2 and the server's total, add_score and
                    // over_limit. Both failure paths carry status 1 and the requested score, so
                    // observers can tell which claim failed.
                    taskResultLiveData.postValue(TaskResult(true, taskType, 2, ruleId,
                        it.data!!.total, it.data!!.add_score, it.data!!.over_limit))
                } else {
                    taskResultLiveData.postValue(TaskResult(false, taskType, 1, ruleId, 0, score, 0, it.msg))
                }
            },
            {
                taskResultLiveData.postValue(TaskResult(false, taskType, 1, ruleId, 0, score))
            })
    }

    private fun submitReward(accountId: String) {
        val imgCount = countImages()
        val dd = AdPreferences.getInstance().getActiveDd()
        var ddValue = ""
        var atms = ""
        // The stored dd data is parsed from JSON only when present; otherwise dd and atms are sent
        // as empty strings.
        if (dd != "") {
            val bean = Gson().fromJson(dd, DdiDataBean::class.java)
            ddValue = bean.dd
            atms = bean.atms
        }
        requestSignedReward(accountId, imgCount, ddValue, atms)
    }

    fun fetchAccountId() {
        launchIO {
            // The value sent as the account id is the repository's total record count, read on the
            // IO dispatcher.
            val accountId = detailRepo.getAllDataCount()
            submitReward(accountId.toString())
        }
    }

    /**
     * Rows are appended in a fixed order: header, sign-in divider, newbie section, daily section,
     * lottery section, then the redeem section. items is cleared only on success, so a failed load
     * keeps the old rows.
     */
    fun loadRewardPage() {
        redeemSectionIndex = -1
        val uid = UserManager.getUid()
        val timestamp = System.currentTimeMillis().toString()
        val signStr = StringBuilder(uid).append(timestamp)
        val sign = SignHelper.signFirst(signStr)
        val service = ItgClient.instance.getApi()
        callEnqueue(service.getUserIntegrates(uid, timestamp, sign, "[1, 2, 3, 4]"),
            {
                if (!it.isSuccessful || it.data == null) {
                    statusLiveData.postValue("failed")
                    return@callEnqueue
                }
                val response = it.data!!
                overLimit = response.over_limit
                items.clear()
                // Each mark learns whether it is first or last and whether the one before it is
                // signed. Signed flags yes, no, yes give lastIsSigned values false, true, false.
                for (i in response.sign_info.indices) {
                    response.sign_info[i].isFirst = i == 0
                    response.sign_info[i].isLast = i == response.sign_info.size - 1
                    if (i == 0) {
                        response.sign_info[i].lastIsSigned = false
                    } else {
                        response.sign_info[i].lastIsSigned = response.sign_info[i - 1].isSignIn()
                    }
                    if (response.sign_info[i].isToday() && i < response.sign_info.size - 2) {
                        response.sign_info[i + 1].isTomorrow = true
                    }
                }
                items.add(RewardTotalAndMarkItem(RewardItem.TYPE_TOTAL_AND_MARK, response.total_score, response.sign_info))
                items.add(RewardGroupTextItem(RewardItem.TYPE_GROUP_DIVIDER, "签到"))
                if (response.newbie_task.isNotEmpty()) {
                    items.add(RewardGroupTitleItem(RewardItem.TYPE_GROUP_TITLE, "新手任务"))
                    for (task in response.newbie_task) {
                        task.type = 2
                        items.add(task)
                    }
                    items.add(RewardGroupTextItem(RewardItem.TYPE_GROUP_DIVIDER, "新手任务"))
                }
                // Hide the daily section when its only task is the video task on a channel without videos
                val isOnlyVideoTask = !isVideoChannelEnabled && response.daily_task.size == 1 &&
                        (response.daily_task[0] as RewardGroupTaskItem).name == "view_video"
                val dailyTasks = response.daily_task
                if (dailyTasks.isNotEmpty() && !isOnlyVideoTask) {
                    items.add(RewardGroupTitleItem(RewardItem.TYPE_GROUP_TITLE, "每日任务"))
                    for (task in dailyTasks) {
                        // With videos off, video rows are dropped one by one even when other daily
                        // tasks keep the section visible.
                        if (!isVideoChannelEnabled && task.name == "view_video") continue
                        task.type = 2
                        items.add(task)
                    }
                    items.add(RewardGroupTextItem(RewardItem.TYPE_GROUP_DIVIDER, "每日任务"))
                }
                // The lotteries the points can be spent on, one row of entries
                val lotteries = response.luck_draw_list
                if (lotteries != null && lotteries.isNotEmpty()) {
                    items.add(RewardGroupTitleItem(RewardItem.TYPE_GROUP_TITLE, "积分抽奖"))
                    items.add(RewardGroupLotteryItem(RewardItem.TYPE_GROUP_LOTTERY_ITEM, lotteries))
                    items.add(RewardGroupTextItem(RewardItem.TYPE_GROUP_DIVIDER, "积分抽奖"))
                }
                // Taken before the title is added, so it is exactly the title row's index.
                redeemSectionIndex = items.size
                items.add(RewardGroupTitleItem(RewardItem.TYPE_GROUP_TITLE, "积分兑换", "兑换记录", 1))
                val props = response.prop_list
                if (props != null && props.isNotEmpty()) {
                    for (i in props.indices) {
                        props[i].type = 5
                        // Sides alternate starting on the left. Three products sit left, right,
                        // left, and the padding cell added below takes the right side.
                        props[i].isLeft = i % 2 == 0
                        items.add(props[i])
                    }
                    // Pads an odd product count with an empty cell
                    if (response.prop_list.size % 2 == 1) {
                        items.add(RewardTradeProductItem(RewardItem.TYPE_GROUP_PRODUCT_ITEM, -1, isLeft = false))
                    }
                    // When the response has no redeem text, a default line is shown if products
                    // exist and an empty line if they do not.
                    items.add(RewardGroupTextItem(RewardItem.TYPE_GROUP_TEXT_ITEM, response.redeem ?: "更多好礼敬请期待~"))
                } else {
                    items.add(RewardGroupTextItem(RewardItem.TYPE_GROUP_TEXT_ITEM, response.redeem ?: ""))
                }
                items.add(RewardGroupTextItem(RewardItem.TYPE_GROUP_DIVIDER, "积分兑换"))
                statusLiveData.postValue("success")
            },
            {
                statusLiveData.postValue("failed")
            })
    }
}
