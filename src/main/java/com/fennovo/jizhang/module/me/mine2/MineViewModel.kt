/*
 * Builds and updates the Mine tab's row list and runs the tab's network calls. reloadItems clears
 * the ObservableArrayList and refills it with the user or logged-out row first, the guide row
 * second, and the menu rows after them, so the refresh methods can find those rows by index or by
 * type. Results reach the UI through LiveData: resultLiveData carries account binding and
 * signInLiveData carries sign-in, while stats and the free-VIP text are saved to user info and
 * Hawk storage. The Rx subscription from requestBind goes into a CompositeDisposable that
 * onCleared clears.
 */
package com.fennovo.jizhang.module.me.mine2

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.orhanobut.hawk.Hawk
import com.fennovo.common.crypto.RequestSigner
import com.fennovo.common.net.resp.NetResp
import com.fennovo.common.utils.Utils
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.api.ApiCallback2
import com.fennovo.jizhang.api.ApiServiceManager
import com.fennovo.jizhang.api.ItgClient
import com.fennovo.jizhang.api.SignHelper
import com.fennovo.jizhang.common.model.AppNetResp
import com.fennovo.jizhang.common.user.UserSession
import com.fennovo.jizhang.common.utils.SkDeviceUtil
import com.fennovo.jizhang.config2.MessagePreferences
import com.fennovo.jizhang.config2.SharkPreferences
import com.fennovo.jizhang.event.BaseHolder
import com.fennovo.jizhang.module.achievement.SignInPrefs
import com.fennovo.jizhang.module.invite.InviteManager
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.module.vipnew.VIPInfoViewModel
import com.fennovo.jizhang.net.resp.AbWeekActive
import com.fennovo.jizhang.net.resp.NetRecordStatis
import com.fennovo.jizhang.net.resp.ResponseInfo
import com.fennovo.jizhang.utils.AppUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Response

/**
 * 我的tab 视图模型
 */
class MineViewModel(application: Application) : VIPInfoViewModel(application) {

    /**
     * Receives "success", "jump" or "failed" from requestBind.
     */
    val resultLiveData = MutableLiveData<String>()
    /**
     * Receives "first_sign_in" on the first recorded sign-in while the saved sign days are zero,
     * and "sign_in" otherwise.
     */
    val signInLiveData = MutableLiveData<String>()

    // 视图元素
    val items: ObservableArrayList<MineItem> = ObservableArrayList()

    private var disposables = CompositeDisposable()

    /**
     * Rows 3 and 4 form one card, using the top and bottom background selectors; loadItems then
     * starts the next card with a top-selector row.
     */
    private fun initMineItems() {

        items.add(
            MineItem.createItem(
                3, R.drawable.item_bg_top_selector, null,
                R.drawable.item_mine_account, R.drawable.item_mine_account_arr,
                "我的账本"
            )
        )

        items.add(
            MineItem.createItem(
                4, R.drawable.item_bg_bottom_selector, null,
                R.drawable.item_mine_family, R.drawable.item_mine_family_arr,
                "家庭账单", true
            )
        )

    }

    private fun addDisposable(disposable: Disposable) {
        if (disposables == null) {
            disposables = CompositeDisposable()
        }
        disposables!!.add(disposable)
    }

    /**
     * Fills the guide row's count and tips from stored state; a logged-out user gets an empty
     * count and no reward or invite tips, but the red-dot badge is still checked.
     */
    private fun fillGuideState(guideItem: MineItemGuide) {
        // 获取通知的未读数量
        val unReadCount = if (UserManager.isLoggedIn()) {
            // Counts above 99 show "···", counts from 1 to 99 show the number, and zero or less
            // shows an empty string: 150 gives "···", 5 gives "5".
            val count = MessagePreferences.getInstance().unreadNoticeCount; if (count > 99) "···" else (if (count > 0) count.toString() else "")
        } else {
            ""
        }

        val rewardTipsShow = if (UserManager.isLoggedIn()) {
            MessagePreferences.getInstance().isRewardTipsShown
        } else {
            false
        }
        val inviteTipsShow =
            if (UserManager.isLoggedIn() && InviteManager.shouldShowTips(2)) {
                true
            } else {
                false
            }

        guideItem.msgCount = unReadCount
        guideItem.showRewardTips = rewardTipsShow
        guideItem.showInviteTips = inviteTipsShow
        guideItem.showBadge = AppUtils.shouldShowRedDot()

        // The exposure event is logged on every fill that shows the invite tip, including each
        // refreshGuideItem call.
        if (inviteTipsShow) {
            InviteManager.logMypage("曝光_邀请好友（带图标）")
        }
    }

    /**
     * 安全中心等级
     * @return 0：安全  1：中风险  2：高风险
     */
    private fun getSecurityLevel(): Int {

        val iBind = UserSession.userInfo
        iBind?.let {
            val affix = it.affix
            val phone = affix?.phone ?: ""
            val email = affix?.email ?: ""
            // Traced: isWxBind and isPhoneBind both true with a phone or email set gives 0; both
            // true but no phone and no email gives 1; only one true with an email gives 1; only
            // one true and no phone or email gives 2. With no user info the method returns 0.
            if (!(it.isWxBind && it.isPhoneBind) || (phone.isEmpty() && email.isEmpty())) {
                return if ((it.isWxBind && it.isPhoneBind) || phone.isNotEmpty() || email.isNotEmpty()) {
                    1
                } else {
                    2
                }
            } else {
                return 0
            }
        }
        return 0

    }

    /**
     * Appends the menu rows in display order after the user and guide rows, so reloadItems must
     * add those two rows first.
     */
    private fun loadItems() {
        initMineItems()

        items.add(
            MineItem.createItem(
                5, R.drawable.item_bg_top_selector, null,
                R.drawable.item_mine_setting, R.drawable.item_mine_setting_arr,
                "设置"
            )
        )

        // The security row shows only for levels 1 and 2, and its exposure event carries the
        // matching risk label.
        if (getSecurityLevel() > 0) {
            EventTracker.logEventValue("SafeCenterEnter", "曝光_" + getRiskLabel())
            items.add(
                MineItem.createItem(
                    11, R.drawable.item_bg_selector, null,
                    R.drawable.item_mine_security, R.drawable.item_mine_security_arr,
                    "账户安全中心", true, getSecurityLevel()
                )
            )
        }

        items.add(
            MineItem.createItem(
                7, R.drawable.item_bg_selector, null,
                R.drawable.item_mine_help, R.drawable.item_mine_help_arr,
                "使用帮助", true
            )
        )

        items.add(
            MineItem.createItem(
                8, R.drawable.item_bg_selector, null,
                R.drawable.item_mine_suggest, R.drawable.item_mine_suggest_arr,
                "意见反馈", true
            )
        )

        items.add(
            MineItem.createItem(
                9, R.drawable.item_bg_selector, null,
                R.drawable.item_mine_score, R.drawable.item_mine_score_arr,
                "去应用市场给鲨鱼记账评分", true
            )
        )

        items.add(
            MineItem.createItem(
                10, R.drawable.item_bg_bottom_selector, null,
                R.drawable.item_mine_version, R.drawable.item_mine_version_arr,
                "关于鲨鱼记账 V5.33.0", true
            )
        )

        // The divider always ends the list.
        items.add(MineItem.createDivider())

    }

    /**
     * Sends the manual sign-in request. The signature covers uid, the literal "Tally", the Android
     * id and the timestamp in that order, while the request itself carries only uid, timestamp and
     * signature.
     */
    private fun signIn() {

        val uid = UserManager.getUid()
        val deviceId = SkDeviceUtil.getAndroidId(Utils.getApp())
        val ts = System.currentTimeMillis().toString()

        val sb = StringBuilder().let {
            it.append(uid).append("Tally")
            it.append(deviceId)
            it.append(ts)
        }
        val sign = RequestSigner.signWithKey(sb)

        ApiServiceManager.getInstance().sendSignin(uid, ts, sign)
            .enqueue(object : ApiCallback2<AppNetResp>() {
                override fun onSuccess(
                    call: Call<AppNetResp>,
                    response: Response<AppNetResp>
                ) {
                    if (response.isSuccessful) {
                        val resp: NetResp = response.body()!!
                        if (resp.isSuccessful()) {
                            EventTracker.logEventWithLabel(getApplication(), "打卡", "手动打卡成功")
                            SignInPrefs.recordSignIn()
                            val userInfo = UserManager.getUserInfo()
                            val signDaysLong = userInfo?.signDaysLong ?: 0L
                            // First sign-in needs both the local first-sign-in flag and zero sign
                            // days in the user info; marking it done makes later sign-ins post
                            // "sign_in".
                            if (SignInPrefs.shouldShowFirstSignIn() && signDaysLong == 0L) {
                                SignInPrefs.markFirstSignInDone()
                                signInLiveData.postValue("first_sign_in")
                            } else {
                                signInLiveData.postValue("sign_in")
                            }
                        } else resp.showMsg(getApplication())
                    } else {
                        showMessage(getString(R.string.net_request_failed))
                    }
                }

                override fun onError(
                    call: Call<AppNetResp>,
                    t: Throwable
                ) {
                    showMessage(getString(R.string.net_request_failed))
                }

            })

    }

    /**
     * Writes the type-1 row back into its own slot when its payload is a MineUserState;
     * ObservableArrayList's set fires a change notification, so bound views rebind with the same
     * object.
     */
    fun refreshFirstItem() {
        var index = -1
        for ((i, item) in items.withIndex()) {
            if (item.type == 1) {
                index = i
                break
            }
        }
        if (index >= 0) {
            val item = items[index]
            if (item.payload is MineUserState) {
                items[index] = item
            }
        }
    }

    /**
     * Replaces index 0 without checking its type, relying on reloadItems having put the user or
     * logged-out row there. Does nothing on an empty list.
     */
    fun refreshUserItem() {
        if (items.isEmpty()) {
            return
        }
        if (UserManager.isLoggedIn()) {
            items[0] = MineItem.createUserItem(UserManager.getUserInfo())
        } else {
            items[0] = MineItem.createLoggedOutItem()
        }
    }

    /**
     * Binds the account with a signature over uid and timestamp; results are handled on the main
     * thread, and the subscription is kept until onCleared.
     */
    fun requestBind() {
        val uid = UserManager.getUid()
        val ts = System.currentTimeMillis().toString()
        val code = ""
        val sb = StringBuilder().let {
            it.append(uid)
            it.append(ts)
        }
        val sign = SignHelper.signFirst(sb)
        val disposable =
            ItgClient.instance.getApi().bindAccount(code, uid, ts, sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { info ->
                        if (info.isSuccessful) {
                            resultLiveData.postValue("success");
                            // On success the mine tip date is stored and a BaseHolder event is
                            // posted on the default EventBus.
                            SharkPreferences.getInstance().setMineTipDate();
                            EventBus.getDefault().post(BaseHolder());
                        } else {
                            // This failure code posts "jump" without a message; any other failure
                            // shows the server's message and posts "failed".
                            if (info.code == 13009){
                                resultLiveData.postValue("jump");
                            }else{
                                showMessage(info.msg)
                                resultLiveData.postValue("failed");
                            }
                        }
                    },
                    {
                        showMessage(getString(R.string.net_request_failed))
                        resultLiveData.postValue("failed");
                    })

        addDisposable(disposable)
    }

    /**
     * Updates the saved stats and the user row, then calls done. Failures are ignored without a
     * message.
     */
    fun loadUserStatis(done: (() -> Unit)? = null) {
        val uid = UserManager.getUid()
        val ts = System.currentTimeMillis().toString()
        // This signature uses the OAID placeholder as the device id, while signIn uses the Android
        // id.
        val deviceId = SkDeviceUtil.getOaidPlaceholder(getApplication())

        val sb = StringBuilder().let {
            it.append(uid)
            it.append(deviceId)
            it.append(ts)
        }
        val sign = RequestSigner.signWithKey(sb)

        ApiServiceManager.getInstance().getRecordStatis(uid, ts, sign)
            .enqueue(object : ApiCallback2<NetRecordStatis>() {
                override fun onSuccess(
                    call: Call<NetRecordStatis>,
                    response: Response<NetRecordStatis>
                ) {
                    if (response.isSuccessful && response.body() != null
                        && response.body()!!.isSuccessful()
                    ) {
                        val user = UserManager.getUserInfo()
                        // The stats are overwritten even when data is missing, which leaves statis
                        // null; the user info is saved, then refreshUserItem rebuilds the first
                        // row.
                        user?.statis = response.body()!!.data?.statis
                        UserSession.saveUserInfo(user)
                        this@MineViewModel.refreshUserItem()
                        // Reached only on success; failed responses and errors never call done.
                        done?.invoke()
                    }
                }

                override fun onError(
                    call: Call<NetRecordStatis>,
                    t: Throwable
                ) {
                }
            })
    }

    /**
     * Maps the security level to the label used in the SafeCenterEnter event; level 0 gives an
     * empty string.
     */
    fun getRiskLabel(): String {
        val securityLevel = getSecurityLevel()
        return when (securityLevel) {
            1 -> "中风险"
            2 -> "高风险"
            else ->{
                ""
            }
        }
    }

    /**
     * Rebuilds the whole list: index 0 holds the user or logged-out row, index 1 the guide row,
     * and loadItems appends the menu rows after them.
     */
    fun reloadItems() {
        items.clear()
        if (UserManager.isLoggedIn()) {
            items.add(MineItem.createUserItem(UserManager.getUserInfo()))
        } else {
            items.add(MineItem.createLoggedOutItem())
        }
        val guideItem = MineItemGuide()
        fillGuideState(guideItem)
        items.add(MineItem.createGuide(guideItem))

        loadItems()
    }

    /**
     * Stores show_txt under a per-user key, or an empty string when data or show_txt is missing;
     * errors are ignored.
     */
    class FreeVipTipCallback : ApiCallback2<ResponseInfo<AbWeekActive>>() {
        override fun onSuccess(
            call: Call<ResponseInfo<AbWeekActive>>,
            response: Response<ResponseInfo<AbWeekActive>>
        ) {
            if (response.isSuccessful && response.body() != null && response.body()!!
                    .isSuccessful
            ) {
                val hawkKey = "MyPageFreeVipTip" + UserManager.getUid()
                val txt = response.body()?.data?.show_txt ?: ""
                Hawk.put(hawkKey, txt)
            }
        }

        override fun onError(
            call: Call<ResponseInfo<AbWeekActive>>,
            t: Throwable
        ) {
        }
    }

    /**
     * Fetches the free-VIP tip only for logged-in users registered at least 300 days. Saved
     * non-empty text skips the request only while the user is an unexpired VIP, so a lapsed VIP or
     * an empty saved text triggers a new fetch on each call.
     */
    fun checkFreeVipTip() {
        // 未登录不需要请求
        if (!UserManager.isLoggedIn()) {
            return
        }
        // 注册时间在300天以上
        if (UserManager.getRegisterDays() < 300) {
            return
        }
        // 文案已经获取过，直接跳过
        val hawkKey = "MyPageFreeVipTip" + UserManager.getUid()
        val txt = Hawk.get(hawkKey, "")
        if (txt.isNotEmpty() && UserManager.isVip() && !UserManager.isVipExpired()) {
            return
        }

        val uid = UserManager.getUid()
        val ts = System.currentTimeMillis().toString()
        val sb = StringBuilder().let {
            it.append(uid)
            it.append(ts)
        }
        val sign = SignHelper.signFirst(sb)
        ItgClient.instance.getApi().getAbWeekGuide(uid, ts, sign)
            .enqueue(FreeVipTipCallback())
    }



    /**
     * Sends the same stats request as loadUserStatis, but on success it chains signIn, so sign-in
     * starts only after the user row shows the new stats; any failure shows the network error
     * message instead.
     */
    fun loadStatisAndRefresh() {
        val uid = UserManager.getUid()
        val ts = System.currentTimeMillis().toString()
        val deviceId = SkDeviceUtil.getOaidPlaceholder(getApplication())

        val sb = StringBuilder().let {
            it.append(uid)
            it.append(deviceId)
            it.append(ts)
        }
        val sign = RequestSigner.signWithKey(sb)

        ApiServiceManager.getInstance().getRecordStatis(uid, ts, sign)
            .enqueue(object : ApiCallback2<NetRecordStatis>() {
                override fun onSuccess(
                    call: Call<NetRecordStatis>,
                    response: Response<NetRecordStatis>
                ) {
                    if (response.isSuccessful && response.body() != null
                        && response.body()!!.isSuccessful()
                    ) {
                        val user = UserManager.getUserInfo()
                        user?.statis = response.body()!!.data?.statis
                        UserSession.saveUserInfo(user)
                        this@MineViewModel.refreshUserItem()
                        signIn()
                    } else {
                        showMessage(getString(R.string.net_request_failed))
                    }

                }

                override fun onError(
                    call: Call<NetRecordStatis>,
                    t: Throwable
                ) {
                    showMessage(getString(R.string.net_request_failed))
                }
            })
    }

    /**
     * Rebuilds the first type-2 row from a copy of its MineItemGuide, so the shown item is not
     * changed in place, then sets a new guide item so observers get a change notification.
     */
    fun refreshGuideItem() {
        if (items.isEmpty()) {
            return
        }
        var index = -1
        for ((i, item) in items.withIndex()) {
            if (item.type == 2) {
                index = i
                break
            }
        }
        if (index >= 0) {
            val item = items[index]
            // Assumes the type-2 payload is a MineItemGuide; any other payload makes this cast
            // throw.
            val clone = (item.payload as MineItemGuide).copy()
            fillGuideState(clone)
            items[index] = MineItem.createGuide(clone)
        }
    }

    /**
     * Disposes any requestBind subscription still running.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }
}
