/*
 * Keeps one ledger book and its member list in memory as a process-wide singleton, and answers
 * role, display, billing-cycle and VIP questions from that cached copy. init reads the book and
 * its members from the local database inside a lazily created LedgerScope, then reports through a
 * callback whether the book was found. release cancels that scope and, by default, drops the
 * cached book. Most getters first go through checkBookLoaded, which shows a toast and makes them
 * return a fallback when nothing is loaded, so they belong after init has reported true. Setters
 * change the cached book and member objects in place and write nothing back to the database.
 */
package com.fennovo.jizhang.ledger

import androidx.fragment.app.FragmentManager
import com.fennovo.common.toast.ToastHelper
import com.fennovo.jizhang.AccountApp
import com.fennovo.jizhang.config2.SharkPreferences
import com.fennovo.jizhang.ledger.db.LedgerDataBase
import com.fennovo.jizhang.ledger.db.entitiy.LedgerBookMemberEntity
import com.fennovo.jizhang.ledger.db.entitiy.LedgerBookWithMembers
import com.fennovo.jizhang.ledger.sync.LedgerScope
import com.fennovo.jizhang.module.remarkimg.RemarkImageManager2
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.module.vip.VipHelper
import com.fennovo.jizhang.module.vip.guide.SharkVipGuideDialogV2
import com.fennovo.jizhang.module.vip.guide.SharkVipPrivilegeTypeV2
import com.fennovo.jizhang.utils.DateUtils2
import com.fennovo.jizhang.utils.MonthCycleUtil
import kotlinx.coroutines.cancel
import java.util.Date

/**
 * 账本管理器
 *
 * 持有当前账本及其成员数据，提供账本属性读写与 VIP 权限校验。
 */
object LedgerBookManager {

    /** Callers reach the manager through `instance` / `getInstance()` as well as directly. */
    @JvmField
    val instance: LedgerBookManager = this

    @JvmStatic
    fun getInstance(): LedgerBookManager = this

    /**
     * Created on demand by getOrCreateScope and set back to null by release, so an init after
     * release gets a new scope instead of reusing the cancelled one.
     */
    private var scope: LedgerScope? = null

    private fun getOrCreateScope(): LedgerScope {
        if (scope == null) {
            scope = LedgerScope()
        }
        return scope!!
    }

    /**
     * Null before init finds the book, after a failed load and after release(true); every guarded
     * getter treats null as "not loaded".
     */
    private var currentBook: LedgerBookWithMembers? = null

    /**
     * The toast is a side effect of each call, so every guarded getter shows it again whenever it
     * runs with no book loaded.
     */
    fun checkBookLoaded(): Boolean {
        return if (currentBook == null) {
            ToastHelper.show("读取数据错误，请退出账本重新进入")
            false
        } else {
            true
        }
    }

    /**
     * The uid is read once, before the coroutine starts, so the database query uses the user who
     * was logged in when init was called.
     */
    fun init(bid: Int, callback: (Boolean) -> Unit) {
        val uid = UserManager.getUid()
        timber.log.Timber.tag("LedgerBook").e("===LedgerConfigMgr=== init $bid")
        // 初始化图片备注存储
        RemarkImageManager2.ensureLedgerDir(bid)
        // The lookup runs in the scope's launchMain block and the callback in a nested launchIo
        // block; both use getOrCreateScope, so a release in between leaves the callback on a newly
        // created scope.
        getOrCreateScope().launchMain {
            val context = AccountApp.getApp().applicationContext
            val database = LedgerDataBase.getDataBase(context)
            val bookDao = database?.getBookDao()
            val book = bookDao?.getBook(uid, bid)
            // If the database or the book row is missing, currentBook is cleared.
            if (bookDao != null && book != null) {
                // The members are copied into a MutableList because setMembers, addMember and
                // removeMember later change this same list through mutableMembers.
                val members = mutableListOf<LedgerBookMemberEntity>()
                members.addAll(bookDao.getBookMembers(uid, bid))
                currentBook = LedgerBookWithMembers(book, members)
            } else {
                currentBook = null
            }
            // The callback gets true only when the book row was found; a missing database or row
            // gives false.
            getOrCreateScope().launchIo {
                callback.invoke(currentBook != null)
            }
        }
    }

    /**
     * Cancelling the scope stops an init that is still pending; with clearBook false the cached
     * book stays, and getters keep answering from it.
     */
    fun release(clearBook: Boolean = true) {
        scope?.cancel()
        scope = null
        if (clearBook) {
            currentBook = null
        }
    }

    /**
     * Owner gives 1 and the fallback is 4, used when nothing is loaded or the current uid is not
     * in the member list; otherwise the member's own roleId is returned, e.g. a listed member with
     * roleId 2 gets 2, which isOwnerOrAdmin accepts.
     */
    fun getCurrentRoleId(): Int {
        if (!checkBookLoaded()) {
            return 4
        }
        if (currentBook?.isOwner() == true) {
            return 1
        }
        return currentBook?.members?.firstOrNull { UserManager.getUid() == it.memberId }
            ?.roleId
            ?: 4
    }

    fun isOwnerOrAdmin(): Boolean {
        return getCurrentRoleId().let { roleId ->
            roleId == 1 || roleId == 2
        }
    }

    fun getBookName(): String {
        if (!checkBookLoaded()) {
            return ""
        }
        return currentBook?.book?.name ?: ""
    }

    fun getColor(): String {
        if (!checkBookLoaded()) {
            return ""
        }
        return currentBook?.book?.color ?: ""
    }

    /**
     * getPeriodText treats any value above 1 as a cycle start day and 1 or less as plain calendar
     * months.
     */
    fun getStartDay(): Int {
        if (!checkBookLoaded()) {
            return 1
        }
        // 未设置时按 1 号计
        return currentBook?.book?.sdt ?: 1
    }

    fun isMultiple(): Boolean {
        if (!checkBookLoaded()) {
            return false
        }
        return currentBook?.book?.isMultiple == 1
    }

    fun isOwner(): Boolean {
        if (!checkBookLoaded()) {
            return false
        }
        return currentBook?.isOwner() == true
    }

    /** A member: in the book's member list, but not its owner. */
    fun isMember(): Boolean {
        if (!checkBookLoaded() || isOwner()) {
            return false
        }
        return currentBook?.members?.any { UserManager.getUid() == it.memberId } == true
    }

    /** 1 while the book shows its amounts (its hide-account value, set through setHideAccount, is not 1), else 0. */
    val isVisible: Int
        get() = if (currentBook?.book?.hideAccount == 1) 0 else 1

    /** True while the book shows all its amounts (isVisible is 1). */
    fun isShowAll(): Boolean = isVisible == 1

    /**
     * 业主取本人VIP状态，成员取账本VIP到期日与服务器时间比较
     */
    fun isVip(): Boolean {
        // An owner's answer comes only from the user's own VIP status; everyone else is judged by
        // the book's vipDate.
        if (isOwner()) {
            return UserManager.isVip()
        }
        // The stored server time is preferred over the device clock, which is used only if reading
        // or wrapping it throws.
        val nowDate = try {
            Date(SharkPreferences.getInstance().serverTms)
        } catch (e: Exception) {
            Date()
        }
        val dateStr = currentBook?.book?.vipDate
        val vipDate = DateUtils2.parseDateTimeOrNull(dateStr)
        // A missing or unparseable date means not VIP, and because after is strict, a date equal
        // to the reference time also counts as expired.
        return if (vipDate == null) {
            false
        } else {
            vipDate.after(nowDate)
        }
    }

    /**
     * Returns the live cached list, not a copy, so changes made by the caller also change the
     * members seen by this object.
     */
    fun getMembers(): MutableList<LedgerBookMemberEntity>? {
        if (!checkBookLoaded()) {
            return null
        }
        return mutableMembers()
    }

    /** init() builds the book with a mutable member list, which the setters below change in place. */
    private fun mutableMembers(): MutableList<LedgerBookMemberEntity>? =
        currentBook?.members as? MutableList<LedgerBookMemberEntity>

    fun getBookId(): Int {
        if (!checkBookLoaded()) {
            return 0
        }
        return currentBook?.book?.bookId ?: 0
    }

    fun getOwnerUid(): String {
        if (!checkBookLoaded()) {
            return ""
        }
        return currentBook?.ownerUid() ?: ""
    }

    fun getThemeId(): Int {
        if (!checkBookLoaded()) {
            return 1
        }
        return currentBook?.book?.themeId ?: 1
    }

    fun getTid(): Int {
        if (!checkBookLoaded()) {
            return 0
        }
        return currentBook?.book?.tid ?: 0
    }

    /**
     * An empty list is ignored so it never wipes the members; more than one member sets isMultiple
     * to 1, while a single member leaves the old value unchanged.
     */
    fun setMembers(bookMembers: List<LedgerBookMemberEntity>) {
        if (bookMembers.isNullOrEmpty()) {
            return
        }
        mutableMembers()?.clear()
        mutableMembers()?.addAll(bookMembers)
        if ((bookMembers?.size ?: 1) > 1) {
            currentBook?.book?.isMultiple = 1
        }
    }

    fun removeMember(memberId: String) {
        // The index comes from currentBook.members and is removed from that same list through
        // mutableMembers; an unknown id removes nothing.
        val index = currentBook?.members?.indexOfFirst { it.memberId == memberId }
        if (index == null || index < 0) {
            return
        }
        mutableMembers()?.removeAt(index)
    }

    fun addMember(memberEntity: LedgerBookMemberEntity) {
        val existsMember = currentBook?.members?.find {
            it.memberId == memberEntity.memberId
        }
        // A memberId that is already listed is ignored; a new member always marks the book as
        // multiple.
        if (existsMember == null) {
            mutableMembers()?.add(memberEntity)
            currentBook?.book?.isMultiple = 1
        }
    }

    /**
     * Like the other setters, this skips checkBookLoaded and does nothing, without a toast, when
     * no book is loaded.
     */
    fun setHideAccount(hideAccount: Int) {
        currentBook?.book?.hideAccount = hideAccount
    }

    fun isHideAccount(): Boolean {
        if (!checkBookLoaded()) {
            return false
        }
        return currentBook?.book?.hideAccount == 1
    }

    fun setThemeId(themeId: Int) {
        currentBook?.book?.themeId = themeId
    }

    fun setMemberRole(memberId: String, roleId: Int) {
        val member = currentBook?.members?.find {
            it.memberId == memberId
        }
        member?.roleId = roleId
    }

    fun setMemberNickName(memberId: String, nickName: String) {
        val member = currentBook?.members?.find {
            it.memberId == memberId
        }
        member?.nickName = nickName
    }

    fun getMemberNickName(memberId: String?): String {
        val member = currentBook?.members?.find {
            it.memberId == memberId
        }
        // An id that is null or no longer in the list gets this label instead of an empty string.
        return member?.nickName ?: "已退出用户"
    }

    fun getMemberCount(): Int {
        if (!checkBookLoaded()) {
            return 0
        }
        return currentBook?.members?.size ?: 0
    }

    fun getSelfNickName(): String {
        if (!checkBookLoaded()) {
            return ""
        }
        // Empty when the current user is not in the member list, for example when the owner is not
        // listed as a member.
        return currentBook?.members?.find {
            it.memberId == UserManager.getUid()
        }?.nickName ?: ""
    }

    fun setBookNameAndColor(name: String, color: String) {
        currentBook?.book?.name = name
        currentBook?.book?.color = color
    }

    fun setStartDay(startDay: Int) {
        currentBook?.book?.sdt = startDay
    }

    /**
     * 根据startDay计算周期时间段文案
     * @param startYear 年份
     * @param startMonth 月份
     * @return 周期时间段文案，startDay<=1 或年月为空时返回空字符串
     */
    fun getPeriodText(startYear: String, startMonth: String): String {
        val startDay = getStartDay()
        // Example: with startDay 15 and a non-empty year and month, the first of that month is
        // built and passed with 15 to formatCycleRange; a startDay of 1 or less, or an empty year
        // or month, gives "".
        val periodText = if (startDay > 1 && startYear.isNotEmpty() && startMonth.isNotEmpty()) {
            val date = DateUtils2.getDate(startYear, startMonth, "01")
            // If DateUtils2.getDate cannot build a date from the year and month, the text is also
            // empty.
            if (date != null) {
                MonthCycleUtil.formatCycleRange(date, startDay)
            } else ""
        } else ""
        return periodText
    }

    /**
     * 校验VIP权限，无权限时弹出VIP引导
     *
     * @param fragmentManager Fragment管理器
     * @param fromSource 触发来源
     * @param privilege VIP特权类型，默认为多账本
     * @return true-有权限，false-无权限已弹引导
     */
    fun checkVipPrivilege(
        fragmentManager: FragmentManager,
        fromSource: String = "",
        privilege: SharkVipPrivilegeTypeV2 = SharkVipPrivilegeTypeV2.MULTI_LEDGER
    ): Boolean {
        // Only the user's own VIP status counts here, not the book's vipDate that isVip uses for
        // non-owners.
        return if (UserManager.isVip()) {
            true
        } else {
            VipHelper.showVipGuide(fragmentManager, privilege, fromSource)
            false
        }
    }

    /**
     * 校验多账本VIP权限
     *
     * 根据用户状态区分来源标识：
     * - overdue：已过期用户
     * - list：无VIP用户
     *
     * @param fragmentManager Fragment 管理器
     * @return true-有权限，false-无权限，已自动弹出VIP引导窗口
     */
    fun checkMultiBookVip(fragmentManager: FragmentManager): Boolean {
        return if (UserManager.isVip()) {
            true
        } else {
            // The attendPath depends on whether the user's VIP has expired, and the dialog always
            // uses the LEDGER privilege rather than checkVipPrivilege's MULTI_LEDGER default.
            val fromSource = if (UserManager.isVipExpired()) "multiAccountBook_overdue" else "multiAccountBook_list"
            SharkVipGuideDialogV2.show(
                fragmentManager = fragmentManager,
                privilegeType = SharkVipPrivilegeTypeV2.LEDGER,
                source = "功能入口",
                attendPath = fromSource
            )
            false
        }
    }

    /**
     * 获取共享账本访问权限等级
     *
     * @param fragmentManager Fragment管理器
     * @return 0-业主无VIP（已弹出VIP引导），1-有权限，2-非业主且账本VIP已过期
     */
    fun getAccessState(fragmentManager: FragmentManager): Int {
        // Owners go through checkMultiBookVip, so a 0 result has already shown the guide dialog;
        // non-owners never see a dialog from this method.
        return if (isOwner()) {
            if (checkMultiBookVip(fragmentManager)) 1 else 0
        } else {
            // 非业主按账本VIP到期日判断
            if (isVip()) {
                1
            } else {
                2
            }
        }
    }
}
