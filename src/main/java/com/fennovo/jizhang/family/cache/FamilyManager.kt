/*
 * Keeps the signed-in user's family ledger info and theme in memory, backed by per-user entries in
 * FamilySharePreference, and refreshes them from the server. Getters go through getFamilyInfo,
 * which reloads from preferences when the cache is empty or was loaded for another user. Setters
 * change the cached FamilyInfoBean and then write the whole bean back through saveFamilyInfo.
 * fetchFamilyDetails replaces the cache with the server's copy and announces the outcome on
 * EventBus, and openFamilyPage picks which family screen to open from the cached state.
 */
package com.fennovo.jizhang.family.cache

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.fennovo.common.crypto.RequestSigner
import com.fennovo.common.toast.ToastHelper
import com.fennovo.jizhang.base.callEnqueue
import com.fennovo.jizhang.family.empower.FamilyEmpowerActivity
import com.fennovo.jizhang.family.invite.FamilyInviteActivity
import com.fennovo.jizhang.family.main.FamilyMainActivity
import com.fennovo.jizhang.family.net.FamilyInfoBean
import com.fennovo.jizhang.family.net.FamilyNetService
import com.fennovo.jizhang.module.user.UserManager
import org.greenrobot.eventbus.EventBus

object FamilyManager {
    /**
     * Cached bean; null means not loaded yet, and getFamilyInfo then reads it from preferences.
     */
    private var familyInfo: FamilyInfoBean? = null
    /** The user the cached info belongs to; another signed-in user reads their own. */
    private var familyUid: String? = null
    /**
     * Theme read from preferences on the first getTheme and kept until clear or saveTheme; null
     * means not loaded.
     */
    private var theme:Int? = null
    /**
     * Sets the cache and its owner to the current user, then persists the bean as JSON under that
     * user's key; a null bean is written through as well.
     */
    fun saveFamilyInfo(data: FamilyInfoBean?) {
        familyInfo = data
        familyUid = UserManager.userId()

        // end_time 为空或为 0 时，按剩余时间补算
        data?.let {
            // remaining_time is counted as seconds from now: at 1,700,000,000 s with
            // remaining_time 3600, end_time becomes 1,700,003,600. The change lands on the same
            // object familyInfo now holds and runs before toJson, so both the cache and the stored
            // copy carry it.
            if (it.remaining_time != null && (it.end_time == null || it.end_time == 0L)) {
                val currentTime = System.currentTimeMillis() / 1000
                it.end_time = currentTime + it.remaining_time!!
            }
        }

        FamilySharePreference.instance.saveInfo(UserManager.userId(), data?.toJson())
    }

    /**
     * Changes only the nickname on the side picked by isInviter, then saves the whole bean.
     */
    fun updateNick(nick: String, isInviter: Boolean) {
        if (isInviter) {
            familyInfo?.inviter_nick = nick
        }else{
            familyInfo?.invitee_nick = nick
        }
        saveFamilyInfo(familyInfo)
    }

    fun setReckon(budget: String) {
        familyInfo?.reckon = budget
        saveFamilyInfo(familyInfo)
    }

    fun updateDate(date: String, isInviter: Boolean) {
        if (isInviter) {
            familyInfo?.inviter_date = date
        }else{
            familyInfo?.invitee_date = date
        }
        saveFamilyInfo(familyInfo)
    }

    fun setReckonYear(budget: String) {
        familyInfo?.reckon_year = budget
        saveFamilyInfo(familyInfo)
    }

    fun resetVipExpired() {
        familyInfo?.vip_expired = 0
        saveFamilyInfo(familyInfo)
    }

    /**
     * Budget caches are stored apart from the family bean, keyed by the current user id.
     */
    fun getBudgetCache(): String {
        return FamilySharePreference.instance.getBudgetCache(UserManager.userId())
    }

    fun saveYearBudgetCache(budget: String?) {
        return FamilySharePreference.instance.saveYearBudget(UserManager.userId(), budget)
    }

    fun getYearBudgetCache(): String {
        return FamilySharePreference.instance.getYearBudgetCache(UserManager.userId())
    }

    fun saveBudgetCache(budget: String?) {
        return FamilySharePreference.instance.saveBudget(UserManager.userId(), budget)
    }

    fun getTheme(): Int {
        if (theme == null) {
            theme = FamilySharePreference.instance.getTheme(UserManager.userId())
        }
        // Falls back to 0, the same value saved when the family is dissolved or the server returns
        // code 21104.
        return theme?:0
    }

    fun saveTheme(theme: Int) {
        this.theme = theme
        FamilySharePreference.instance.saveTheme(UserManager.userId(), theme)
    }

    /**
     * Each of these getters returns an empty string when there is no family info or the field is
     * null.
     */
    fun getInviterNick(): String {
        getFamilyInfo()?.inviter_nick?.let {
            return it
        }
        return ""
    }

    fun getInviterDate(): String {
        getFamilyInfo()?.inviter_date?.let {
            return it
        }
        return ""
    }

    fun getInviteeDate(): String {
        getFamilyInfo()?.invitee_date?.let {
            return it
        }
        return ""
    }

    fun getInviteeHeader(): String {
        getFamilyInfo()?.invitee_header?.let {
            return it
        }
        return ""
    }

    fun getInviterHeader(): String {
        getFamilyInfo()?.inviter_header?.let {
            return it
        }
        return ""
    }

    fun getInvitee(): String {
        getFamilyInfo()?.invitee?.let {
            return it
        }
        return ""
    }

    fun getInviter(): String {
        getFamilyInfo()?.inviter?.let {
            return it
        }
        return ""
    }

    fun getInviteeNick(): String {
        getFamilyInfo()?.invitee_nick?.let {
            return it
        }
        return ""
    }

    fun getFamilyInfo(): FamilyInfoBean? {
        // This reloads from preferences while the cache is null or holds another user's info, so a
        // null result from toBean is retried on every call.
        if (familyInfo == null || familyUid != UserManager.userId()) {
            familyUid = UserManager.userId()
            familyInfo = FamilyInfoBean.toBean(
                FamilySharePreference.instance.getInfo(UserManager.userId())
            )
        }
        return familyInfo
    }

    fun getBudget(): Double {
        return getFamilyInfo()?.getBudget() ?: 0.0
    }

    fun getYearBudget(): Double {
        return getFamilyInfo()?.getYearBudget() ?: 0.0
    }

    /**
     * The partner is whoever the current user is not: the invitee for an inviter, the inviter
     * otherwise; with no family info this yields an empty string.
     */
    fun getPartnerId(): String{
        return if (isCurrentUserInviter()){
            getInvitee()
        }else{
            getInviter()
        }
    }

    fun isFamilyCreated(): Boolean {
        return getFamilyInfo()?.hasCreated() == true
    }

    fun isCurrentUserInviter(): Boolean{
        return UserManager.userId() == getFamilyInfo()?.inviter
    }

    fun isUidInviter(uid: String): Boolean{
        return uid == getFamilyInfo()?.inviter
    }

    fun isFamilyInvited():Boolean{
        return getFamilyInfo()?.hasInvited() == true
    }

    fun isFamilyExpired(): Boolean{
        return getFamilyInfo()?.isExpired() == true
    }

    /**
     * Chooses the page by state in the order created, invited, neither, and returns false without
     * navigating when context already is the chosen page. For example, calling it from
     * FamilyInviteActivity after the family was created opens FamilyMainActivity and finishes the
     * invite page; finishCurrent is only passed on to FamilyMainActivity.launch.
     */
    fun openFamilyPage(context: Activity, finishCurrent: Boolean = true): Boolean {
        if (isFamilyCreated()) {
            if (context is FamilyMainActivity) {
                return false
            }
            FamilyMainActivity.launch(context, finishCurrent)
        }
        else if (isFamilyInvited()) {
            if (context is FamilyInviteActivity) {
                return false
            }
            FamilyInviteActivity.start(
                context,
                getFamilyInfo()?.inviter_date ?: "",
                getFamilyInfo()?.invite_code ?: "",
                getFamilyInfo()?.remaining_time ?: 0
            )
        } else  {
            if (context is FamilyEmpowerActivity) {
                return false
            }
            FamilyEmpowerActivity.start(context)
        }
        // Any family page the call came from is finished once another page has been started,
        // whatever finishCurrent says.
        if (context is FamilyMainActivity || context is FamilyInviteActivity || context is FamilyEmpowerActivity) {
            context.finish()
        }
        return true
    }

    // 使用 FamilyInfoBean.isValid() 判断
    fun isFamilyValid(): Boolean {
        return getFamilyInfo()?.isValid() == true
    }

    /**
     * Drops only the in-memory copies; the preferences stay, so the next getFamilyInfo or getTheme
     * reloads them.
     */
    fun clear() {
        familyInfo = null
        theme = null
    }

    // ============ 家庭账本信息同步 ============
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Does nothing without a logged-in user id. On every other path the callback runs first with
     * the success flag, then a Result is posted on EventBus.
     */
    fun fetchFamilyDetails(callback: ((Boolean) -> Unit)? = null) {
        val uid = UserManager.userId()
        if (!UserManager.isLogin() || uid.isNullOrEmpty()) {
            return
        }

        val timestamp = System.currentTimeMillis().toString()
        // The signature covers the user id followed by the millisecond timestamp sent with the
        // request.
        val sign = RequestSigner.signWithKey(StringBuilder("${uid}${timestamp}"))
        // Monotonic start time used to hold back the EventBus post for fast replies.
        val startTms = SystemClock.elapsedRealtime()

        FamilyNetService.instance.api.familyDetails(
            uid,
            timestamp,
            sign,
            null
        ).callEnqueue(
            {
                if (it.isSuccessful && it.data != null) {
                    // Read before saveFamilyInfo overwrites the cache, so it reflects the state
                    // before this refresh.
                    val oldInfo = getFamilyInfo()
                    val wasValid = oldInfo != null && oldInfo.isValid()
                    val familyInfoBean = it.data
                    val hasCurrent = familyInfoBean.hasCreated()

                    saveFamilyInfo(it.data)

                    // Counted as dissolved only when the family was valid before, is not created
                    // now and is not expired, so an expiry alone shows no toast; the theme is
                    // reset to the default 0.
                    if (!hasCurrent && wasValid && !familyInfoBean.isExpired()) {
                        saveTheme(0)
                        ToastHelper.show("您的家庭账单已解散")
                    }

                    callback?.invoke(true)
                    // A reply that took at least 500 ms is posted at once; a faster one is posted
                    // 300 ms later on the main looper, so a 200 ms reply reaches subscribers at
                    // about 500 ms.
                    if (SystemClock.elapsedRealtime() - startTms >= 500) {
                        EventBus.getDefault().post(Result.success())
                    } else {
                        mainHandler.postDelayed({
                            EventBus.getDefault().post(Result.success())
                        }, 300)
                    }
                } else {
                    // On this code the cached and stored info and the theme are wiped and the
                    // server message is shown; other failures leave the cache as it was.
                    if (it.code == 21104) {
                        saveFamilyInfo(null)
                        saveTheme(0)
                        ToastHelper.show(it.msg)
                    }

                    callback?.invoke(false)
                    if (SystemClock.elapsedRealtime() - startTms >= 500) {
                        EventBus.getDefault().post(Result.failure(it.msg, it.code))
                    } else {
                        mainHandler.postDelayed({
                            EventBus.getDefault().post(Result.failure(it.msg, it.code))
                        }, 300)
                    }
                }
            },
            {
                // Network failure: no cache change, and the same posting delay as above.
                callback?.invoke(false)
                if (SystemClock.elapsedRealtime() - startTms >= 500) {
                    EventBus.getDefault().post(Result.networkError())
                } else {
                    mainHandler.postDelayed({
                        EventBus.getDefault().post(Result.networkError())
                    }, 300)
                }
            }
        )
    }
}
