/*
 * Drives the family budget screen by holding a month snapshot and a year snapshot, each with a
 * total budget, a spent amount and category budget items, and showing one of them at a time in an
 * observable list whose index 0 holds the overview row. loadData first fills both snapshots from
 * FamilyManager settings and caches, plus local expense totals queried on an IO coroutine.
 * loadCategoryBudgets then replaces the category items with server data and rewrites the caches.
 * Set, clear, delete and modify actions sign a request with the user id and a timestamp, send it,
 * and on success patch the current snapshot, the list and the cache. A single requesting flag
 * keeps these requests and mode switches from overlapping, and refreshState recomputes the
 * visibility fields after list changes.
 */
package com.fennovo.jizhang.family.budget

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fennovo.common.arch.BaseViewModel
import com.fennovo.common.crypto.RequestSigner
import com.fennovo.common.toast.ToastHelper
import com.fennovo.jizhang.AccountApp
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.base.SkNetError
import com.fennovo.jizhang.base.callEnqueue
import com.fennovo.jizhang.base.launchIO
import com.fennovo.jizhang.base.launchUI
import com.fennovo.jizhang.db.bean.FamilyCategory
import com.fennovo.jizhang.family.cache.FamilyManager
import com.fennovo.jizhang.family.net.FamilyCBudgetBean
import com.fennovo.jizhang.family.net.FamilyNetService
import com.fennovo.jizhang.module.budget.BudgetUtil
import com.fennovo.jizhang.module.budget.model.BudgetDetailItem
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.net.resp.ResponseInfo
import com.fennovo.jizhang.utils.AppUtils2
import com.fennovo.jizhang.utils.DateUtils2
import com.fennovo.jizhang.utils.SAUtil
import org.greenrobot.eventbus.EventBus
import java.math.BigDecimal

/**
 * 家庭预算ViewModel
 * 核心功能：
 * 1. 预算数据加载：从数据库获取本月/本年预算及支出数据
 * 2. 预算设置管理：设置/修改/删除总预算和分类预算
 * 3. 双模式切换：支持本月预算与年度预算模式切换
 * 4. 分类预算操作：添加/修改/删除分类预算项
 * 5. 网络请求处理：预算数据同步到服务器
 * 6. 缓存管理：预算数据本地缓存与同步
 */
class FamilyBudgetViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Set when the server sync fails or returns no data; refreshState shows the empty hint only
     * while this is true and the list is empty.
     */
    private var loadFailed = false // 加载失败标记
    /**
     * Shared guard set by requestSetBudget, deleteCategoryBudget and requestModifyCategoryBudget
     * while a call is in flight; those methods, switchBudgetView and refreshBudget return early
     * while it is true.
     */
    private var requesting = false // 请求进行中标记
    /**
     * selectedYear and selectedMonth must hold numeric text before loadData, because the boundary
     * checks call toInt on them and other text throws NumberFormatException; both also feed the
     * repository queries.
     */
    private var selectedYear = "" // 当前选中年份
    private var selectedMonth = "" // 当前选中月份
    /**
     * Read only by loadData: when false, a missing month budget together with a present year
     * budget makes the screen open in year mode.
     */
    private var selectionEnabled = false // 选择器启用标记
    private val detailRepo = AccountApp.accountComponent(application).detailRepo // 数据访问层

    /**
     * Keyed by category name, as buildBudgetItem and copyBudgetItem look it up; while it is null
     * before the IO pass of loadBudgetData, category spent amounts fall back to 0.0.
     */
    private var ownCategoryTotals: Map<String, Double>? = null // 本月分类支出缓存
    /**
     * Filled by the same IO pass from the yearly query, using the year snapshot's inviter and
     * member ranges.
     */
    private var memberCategoryTotals: Map<String, Double>? = null // 年度分类支出缓存

    // 预算快照类：存储预算相关数据
    class BudgetSnapshot(
        private var budgetAmount: Double = 0.0, // 预算金额
        private var spentAmount: Double = 0.0, // 已支出金额
        private var subItems: ArrayList<BudgetDetailItem>? = null, // 分类预算项列表
        private var memberUid: String = "", // 成员UID
        private var inviterUid: String = "", // 邀请人UID
        private var inviterYearMonth: String = "01", // 邀请人年月
        private var memberYearMonth: String = "01" // 成员年月
    ) {
        /**
         * Holds one mode's figures; the uid and year-month fields are reset before each load and
         * set by the boundary checks only when the selected period reaches that person's join
         * date.
         */
        fun getBudgetAmount(): Double = budgetAmount
        fun setBudgetAmount(amount: Double) { budgetAmount = amount }
        fun getSubItems(): ArrayList<BudgetDetailItem>? = subItems
        fun setSubItems(items: ArrayList<BudgetDetailItem>?) { subItems = items }
        fun getSpentAmount(): Double = spentAmount
        fun setSpentAmount(amount: Double) { spentAmount = amount }
        fun getInviterUid(): String = inviterUid
        fun setInviterUid(uid: String) { inviterUid = uid }
        fun getInviterYearMonth(): String = inviterYearMonth
        fun setInviterYearMonth(yearMonth: String) { inviterYearMonth = yearMonth }
        fun getMemberUid(): String = memberUid
        fun setMemberUid(uid: String) { memberUid = uid }
        fun getMemberYearMonth(): String = memberYearMonth
        fun setMemberYearMonth(yearMonth: String) { memberYearMonth = yearMonth }
        /**
         * A budget counts as set only when it is strictly positive, so 0.0 and negative amounts
         * both read as no budget.
         */
        fun hasBudget(): Boolean = budgetAmount > 0
    }

    /**
     * Display list for the current mode: when present, the overview row from buildOverallItem sits
     * at index 0 and category rows follow; applyBudget and updateBudgetItemLocally depend on this
     * layout.
     */
    private val budgetItems = ObservableArrayList<BudgetDetailItem>() // 预算项列表
    private var isOwnMode: Boolean = true // 当前模式：true-本月预算，false-年度预算
    /**
     * Both snapshots stay in memory across mode switches, so switchBudgetView can rebuild the list
     * without a new query.
     */
    private val monthBudget = BudgetSnapshot() // 本月预算快照
    private val yearBudget = BudgetSnapshot() // 年度预算快照
    private val categoryList = ObservableArrayList<FamilyCategory.Simple>() // 分类简单列表
    private val addButtonVisible = ObservableField<Boolean>(false) // 添加按钮可见性
    private val singleItemVisible = ObservableField<Boolean>(false) // 单条预算可见性
    private val limitHintVisible = ObservableField<Boolean>(true) // 限制提示可见性
    private val emptyHintVisible = ObservableField<Boolean>(false) // 空状态提示可见性
    private val spentTotalText = ObservableField<Boolean>() // 已支出总额文本可见性
    private val loadingEvent = MutableLiveData<Boolean>() // 加载状态事件
    private val beyondTotalEvent = MutableLiveData<Boolean>() // 超出总额事件
    private val scrollPositionEvent = MutableLiveData<Int>() // 滚动位置事件
    private val scrollToItemEvent = MutableLiveData<Int>() // 滚动到特定项事件
    private val averageText = ObservableField<String>() // 模式文本

    /**
     * 构建空预算项
     * @return 空的BudgetDetailItem对象
     */
    fun buildEmptyItem(): BudgetDetailItem {
        // Overview rows use type 0 in month mode and 2 in year mode; category rows built later use
        // 1 and 3.
        val type = if (isOwnMode) 0 else 2
        val displayName = if (isOwnMode) selectedMonth + "" else selectedYear + ""
        return BudgetDetailItem(type, displayName)
    }

    /**
     * 根据当前模式返回对应的显示文本
     */
    fun getAverageString(): String {
        return if (isOwnMode) "" else ""
    }

    /**
     * 刷新预算状态显示
     *
     * 根据当前预算数据和用户权限，更新UI组件的可见性和状态
     */
    private fun refreshState() {
        // 如果加载失败且预算项为空，显示空提示状态
        if (loadFailed && budgetItems.isEmpty()) {
            // A load failure with nothing to show hides the add button, single item, limit hint
            // and spent total, leaving only the empty hint.
            emptyHintVisible.set(true)
            addButtonVisible.set(false)
            singleItemVisible.set(false)
            limitHintVisible.set(false)
            spentTotalText.set(false)
        } else if (budgetItems.size <= 1) {
            // 预算项数量为1或0时
            emptyHintVisible.set(false)

            // 根据是否有预算设置不同的UI状态
            if (getCurrentBudget().hasBudget()) {
                // 有预算时显示单条预算信息
                addButtonVisible.set(false)
                // Example: a list holding only the overview row with a budget of 3000 shows the
                // single-item layout and the limit hint; the spent total appears only when the
                // current user is the inviter.
                singleItemVisible.set(true)
                limitHintVisible.set(true)
                spentTotalText.set(FamilyManager.isCurrentUserInviter())
            } else {
                // 无预算时显示添加按钮
                addButtonVisible.set(true)
                // With no budget in the current mode only the add button shows; switchBudgetView
                // and loadCategoryBudgets check this state before posting the scroll event.
                singleItemVisible.set(false)
                limitHintVisible.set(false)
                spentTotalText.set(false)
            }
        } else {
            // 预算项数量大于1时的显示状态
            emptyHintVisible.set(false)
            // More than one row means category rows are present, so the list itself is shown along
            // with the limit hint.
            addButtonVisible.set(false)
            singleItemVisible.set(false)
            limitHintVisible.set(true)
            spentTotalText.set(FamilyManager.isCurrentUserInviter())
        }
    }

    /**
     * 切换预算视图模式（本月/年度）
     * 1. 清空当前预算项列表
     * 2. 反转视图模式标识
     * 3. 重新填充列表并更新UI状态
     * 4. 未设置预算时发出滚动事件
     */
    fun switchBudgetView() {
        // 如果请求已在处理中，则直接返回，避免重复操作
        if (this.requesting) {
            // Returning here leaves the mode unchanged, so a switch tapped during a request is
            // dropped rather than queued.
            return
        }

        // 清空当前预算项列表，准备加载新的数据
        budgetItems.clear()
        // 切换视图模式（本月/年预算）
        isOwnMode = !isOwnMode

        // 根据当前模式获取对应的预算信息
        val budget = getCurrentBudget()

        // 添加总览项
        budgetItems.add(buildOverallItem())
        // 如果有子项预算数据，则添加到列表中
        if (budget.getSubItems() != null) {
            // The overview row was added above even when this mode has no budget, so with no
            // category items the list holds one row and refreshState falls to the add-button
            // state.
            budgetItems.addAll(budget.getSubItems()!!)
        }

        // 更新模式文本
        averageText.set(getAverageString())

        // 刷新预算状态显示
        refreshState()

        // 显示添加按钮且非空状态时，发出滚动事件
        if (addButtonVisible.get() == true && emptyHintVisible.get() != true) {
            // Posted only when the add button ended up visible, that is, when the newly shown mode
            // has no budget.
            scrollPositionEvent.postValue(-100)
        }
    }

    /**
     * 构建总览预算项（含剩余日均可用金额）
     * @return BudgetDetailItem 总览预算项
     */
    private fun buildOverallItem(): BudgetDetailItem {
        // Builds the overview row from the current snapshot: budget, spent, and a remaining
        // per-day amount over the days left in the month or the year.
        val item = buildEmptyItem()
        val budget = getCurrentBudget()
        val budgetAmount = budget.getBudgetAmount()
        val spentAmount = budget.getSpentAmount()
        val currentTimeMillis = System.currentTimeMillis()
        var remainingDays = 0

        if (isOwnMode) {
            remainingDays = AppUtils2.getRemainingDaysInMonth(currentTimeMillis)
        } else {
            remainingDays = AppUtils2.getRemainingDaysInYear(currentTimeMillis)
        }

        item.updateAmounts(budgetAmount, spentAmount)

        var dailyBudget = 0.0
        // The subtraction goes through BigDecimal built from the doubles and back to double; a
        // spent amount at or above the budget gives zero or less and leaves the daily figure at
        // 0.0.
        val remainingAmount = BigDecimal(budgetAmount).subtract(BigDecimal(spentAmount)).toDouble()
        if (remainingDays > 0 && remainingAmount > 0.0) {
            // Scale 3 with rounding mode 4, BigDecimal.ROUND_HALF_UP. Example: 1000 remaining over
            // 3 days gives 333.333, which is then passed to the two-decimal formatter.
            dailyBudget = BigDecimal(remainingAmount).divide(
                BigDecimal(remainingDays),
                3,
                4
            ).toDouble()
        }

        val formattedDailyBudget = SAUtil.TWO_DECIMAL_PLACES.format(dailyBudget)
        item.daySurplus = formattedDailyBudget
        // The daily figure is switched on for the overview row even when it is 0.0.
        item.showDaySurplus = true

        return item
    }

    /**
     * 获取当前预算数据
     * 通过isOwnMode判断返回本月预算或年度预算
     */
    private fun getCurrentBudget(): BudgetSnapshot {
        return if (isOwnMode) monthBudget else yearBudget
    }

    /**
     * 加载数据：从本地加载预算后再从服务器同步分类预算
     */
    fun loadData() {
        // Always starts in month mode; the callback below may flip to year mode once the local
        // data is known.
        isOwnMode = true
        averageText.set(getAverageString())
        loadBudgetData {
            // Year mode is chosen only when selection is disabled, the month has no budget and the
            // year has one; switchBudgetView then rebuilds the list for that mode.
            if (!isSelectionEnabled() && !monthBudget.hasBudget() && yearBudget.hasBudget()) {
                switchBudgetView()
            } else if (monthBudget.hasBudget()) {
                refreshState()
            }
            // This runs after the IO pass, so the category totals maps are filled before
            // buildBudgetItem reads them for the server items.
            loadCategoryBudgets(true)
        }
    }

    /**
     * 加载预算数据
     * 从FamilyManager获取预算设置，设置邀请人/成员范围，
     * 异步查询支出数据并从缓存读取分类预算，完成后回调
     */
    private fun loadBudgetData(finishCallback: (() -> Unit)?) {
        // 更新预算设置
        monthBudget.setBudgetAmount(FamilyManager.getBudget())
        // Amounts come from FamilyManager settings first; loadCategoryBudgets later overwrites
        // them with server values.
        yearBudget.setBudgetAmount(FamilyManager.getYearBudget())

        // 设置统计用的邀请人与成员范围
        checkYearBudgetBoundary()
        // Both checks run on the calling thread before the IO job starts, so the uid and
        // start-month fields are set before the queries read them.
        checkMonthBudgetBoundary()

        launchIO {
            // 从数据库查询本月与年度支出总额
            monthBudget.setSpentAmount(
                detailRepo.getMonthTotal(
                    selectedYear,
                    selectedMonth,
                    "expenses",
                    monthBudget.getInviterUid(),
                    monthBudget.getMemberUid()
                )
            )
            // The yearly query also receives each person's start month from the year snapshot.
            yearBudget.setSpentAmount(
                detailRepo.getYearlyTotal(
                    selectedYear, "expenses", yearBudget.getInviterUid(), yearBudget.getInviterYearMonth(),
                    yearBudget.getMemberUid(), yearBudget.getMemberYearMonth()
                )
            )
            // 从缓存中获取预算列表
            monthBudget.setSubItems(parseBudgetList(FamilyManager.getBudgetCache()))
            // Category items come from the JSON caches here; a missing or unparsable cache leaves
            // that snapshot with null items.
            yearBudget.setSubItems(parseBudgetList(FamilyManager.getYearBudgetCache()))
            // 查询各分类支出总额
            ownCategoryTotals = detailRepo.getCategoryTotals2(
                selectedYear,
                selectedMonth,
                "expenses",
                monthBudget.getInviterUid(),
                monthBudget.getMemberUid()
            )
            memberCategoryTotals = detailRepo.getCategoryTotalsByYear(
                selectedYear, "expenses", yearBudget.getInviterUid(), yearBudget.getInviterYearMonth(),
                yearBudget.getMemberUid(), yearBudget.getMemberYearMonth()
            )
            // The list is changed on the UI coroutine because budgetItems is an
            // ObservableArrayList whose listeners are notified on each change.
            launchUI {
                budgetItems.clear()
                // Here the overview row is added only when the current mode has a budget, so a
                // period with no budget and no cached items gives an empty list.
                if (getCurrentBudget().hasBudget()) {
                    budgetItems.add(buildOverallItem())
                }
                // 分类预算项
                getCurrentBudget().getSubItems()?.let { budgetItems.addAll(it) }
                // 通知加载完成
                finishCallback?.invoke()
            }
        }
    }

    /**
     * 根据邀请人日期设置预算的邀请人UID及年度起始月份
     */
    private fun checkYearBudgetBoundary() {
        // The inviter's date from FamilyManager is split into a year and a month so they can be
        // compared with the selection.
        val inviterTime = DateUtils2.parseDateTimeToMillis(FamilyManager.getInviterDate())
        val inviterYear = DateUtils2.getYear(inviterTime)
        val inviterMonth = DateUtils2.getMonth(inviterTime)
        val year = selectedYear.toInt()
        val month = selectedMonth.toInt()
        // 先清除上次加载留下的统计范围
        monthBudget.setInviterUid("")
        yearBudget.setInviterUid("")
        yearBudget.setInviterYearMonth("01")
        // Example: the inviter joined in month 5 of the selected year. With selected month 3 the
        // year snapshot gets the inviter uid and start month "05" while the month snapshot gets
        // none, and with selected month 7 both get it. A selected year before the join year leaves
        // both without the inviter and the year start at "01".
        if (year > inviterYear) {
            monthBudget.setInviterUid(FamilyManager.getInviter())
            yearBudget.setInviterUid(FamilyManager.getInviter())
        } else if (year == inviterYear) {
            yearBudget.setInviterUid(FamilyManager.getInviter())
            // Months below 10 get a leading zero, so month 5 becomes "05", matching the two-digit
            // default "01".
            yearBudget.setInviterYearMonth(if (inviterMonth < 10) "0$inviterMonth" else inviterMonth.toString())
            if (month >= inviterMonth) {
                monthBudget.setInviterUid(FamilyManager.getInviter())
            }
        }
    }

    /**
     * 根据成员日期设置预算的成员UID及年度起始月份
     */
    private fun checkMonthBudgetBoundary() {
        // Same rules as checkYearBudgetBoundary, applied to the invitee's date and the member
        // fields of both snapshots.
        val memberTime = DateUtils2.parseDateTimeToMillis(FamilyManager.getInviteeDate())
        val memberYear = DateUtils2.getYear(memberTime)
        val memberMonth = DateUtils2.getMonth(memberTime)
        val year = selectedYear.toInt()
        val month = selectedMonth.toInt()
        monthBudget.setMemberUid("")
        yearBudget.setMemberUid("")
        yearBudget.setMemberYearMonth("01")
        if (year > memberYear) {
            monthBudget.setMemberUid(FamilyManager.getInvitee())
            yearBudget.setMemberUid(FamilyManager.getInvitee())
        } else if (year == memberYear) {
            yearBudget.setMemberUid(FamilyManager.getInvitee())
            yearBudget.setMemberYearMonth(if (memberMonth < 10) "0$memberMonth" else memberMonth.toString())
            if (month >= memberMonth) {
                monthBudget.setMemberUid(FamilyManager.getInvitee())
            }
        }
    }

    /**
     * 从JSON字符串解析预算列表
     * 解析失败时返回null
     */
    private fun parseBudgetList(json: String?): ArrayList<BudgetDetailItem>? {
        // Null or empty input returns null without calling Gson.
        if (json == null || json.isEmpty()) {
            return null
        } else {
            var result: ArrayList<BudgetDetailItem>? = null
            try {
                val gson = Gson()
                result = gson.fromJson(json, object : TypeToken<ArrayList<BudgetDetailItem>>() {}.type)
            } catch (e: Exception) {
                // A parse exception is printed and swallowed, so the caller sees null, the same as
                // when no cache exists.
                e.printStackTrace()
            }

            return result
        }
    }

    /**
     * 保存预算数据到缓存
     * type：0-全部，1-本月，2-年度
     */
    private fun saveBudgetCache(type: Int = 0) {
        // Type 0 writes both caches, 1 only the month cache and 2 only the year cache; a null item
        // list leaves that cache as it was, while an empty list is still written through
        // toJsonList.
        if (type == 0 || type == 1) {
            // 保存本月预算数据
            val items = monthBudget.getSubItems()
            if (items != null) {
                val jsonData = toJsonList(items)
                FamilyManager.saveBudgetCache(jsonData)
            }
        }

        if (type == 0 || type == 2) {
            // 保存年度预算数据
            val items = yearBudget.getSubItems()
            if (items != null) {
                val jsonData = toJsonList(items)
                FamilyManager.saveYearBudgetCache(jsonData)
            }
        }
    }

    /**
     * 设置总预算，成功后记录用户行为事件
     */
    fun setBudget(budget: String) {
        // Only this entry point logs the analytics event, and only after the server accepts the
        // budget.
        requestSetBudget(budget) {
            // 记录预算改变事件
            EventTracker.logEventValue("familybills_Budget", "")
        }
    }

    /**
     * 设置总预算，不记录事件
     */
    fun saveBudget(budget: String) {
        requestSetBudget(budget)
    }

    /**
     * 清除总预算
     */
    fun clearBudget() {
        // Sends "0", which applyBudget treats as clearing the budget together with its category
        // items.
        requestSetBudget("0")
    }

    /**
     * 向服务器提交预算设置请求
     * 成功后更新本地预算并回调
     */
    @Suppress("UNCHECKED_CAST")
    private fun requestSetBudget(budget: String, successCallback: (() -> Unit)? = null) {
        // 检查是否正在请求中，避免重复请求
        if (requesting) {
            // A call made while another request is running is dropped, not queued.
            return
        }

        // 设置请求状态为进行中，并发布加载事件
        requesting = true
        loadingEvent.postValue(true)

        // 获取当前用户ID和当前时间戳
        val userId = UserManager.getUid()
        val timestamp = System.currentTimeMillis().toString()

        // 构造签名字符串并生成签名
        val dataToSign = StringBuilder(userId).append(budget).append(timestamp)
        // The signed text is the user id, the budget text and the timestamp joined in that order;
        // the same strings go into the request, with requestType 0 in month mode and 1 in year
        // mode.
        val signature = RequestSigner.signWithKey(dataToSign)

        // 根据当前模式确定请求参数
        val requestType = if (isOwnMode()) 0 else 1

        // 发起网络请求
        callEnqueue(FamilyNetService.instance.api.setBudget(userId, budget, timestamp, signature,requestType),
            success = { response: ResponseInfo<Any> ->
                if (response.isSuccessful() && response.data != null) {
                    // 请求成功，应用新的预算值
                    applyBudget(budget)
                    // Runs only when the response is successful and carries data; a successful
                    // response with null data is shown as a message instead.
                    successCallback?.invoke()
                } else {
                    // 请求失败，显示错误信息
                    showMessage(response.msg)
                }
                // 重置请求状态，并发布加载完成事件
                requesting = false
                loadingEvent.postValue(false)
            },
            fail = { error: SkNetError ->
                // 网络异常，显示错误信息并重置请求状态
                showMessage(error.showMsg)
                requesting = false
                loadingEvent.postValue(false)
            }
        )
    }

    /**
     * 应用预算设置
     * 更新总览项及本地缓存，预算为0时清空列表与分类预算缓存
     */
    private fun applyBudget(newBudget: String) {
        // Acts on whichever snapshot is current when the response arrives; switchBudgetView's
        // requesting check keeps the mode from changing while the request is in flight.
        val budget = getCurrentBudget()

        // Zero is recognised only as the exact texts "0", "0.0" and "0.00"; any other text goes to
        // the else branch and through BudgetUtil.parseAmount.
        if ("0" == newBudget || "0.00" == newBudget || "0.0" == newBudget) {
            // 如果为0，则清空列表，清除预算数据及本地对应分类预算缓存
            budgetItems.clear()
            budget.setBudgetAmount(0.0)
            budget.setSubItems(null)
            refreshState()

            // Clearing the total also drops the cached category budgets of this mode.
            if (isOwnMode) {
                FamilyManager.saveBudgetCache(null)
            } else {
                FamilyManager.saveYearBudgetCache(null)
            }
        } else {
            // 不为0则更新总览项
            budget.setBudgetAmount(BudgetUtil.parseAmount(newBudget))

            val newBudgetItem = buildOverallItem()
            // Index 0 is taken to hold the overview row whenever the list is not empty, so that
            // row is replaced in place.
            if (budgetItems.size == 0) {
                // 列表为空时新增总览项
                budgetItems.add(newBudgetItem)
            } else {
                // 总览项固定在第0位
                budgetItems.set(0, newBudgetItem)
            }
            refreshState()
        }

        // Only month mode notifies other screens through EventBus; the year total is only stored.
        if (isOwnMode) {
            // 保存本月总预算
            FamilyManager.setReckon(newBudget)
            // 通知其他页面预算已更新
            EventBus.getDefault().post(BudgetHolder())
        } else {
            // 保存年度总预算
            FamilyManager.setReckonYear(newBudget)
        }
    }

    /**
     * 获取已选年份
     * @return 年份字符串
     */
    fun getSelectedYear(): String = selectedYear

    /**
     * 设置已选年份
     * @param year 年份字符串
     */
    fun setSelectedYear(year: String) { selectedYear = year }

    /**
     * 获取已选月份
     * @return 月份字符串
     */
    fun getSelectedMonth(): String = selectedMonth

    /**
     * 设置已选月份
     * @param month 月份字符串
     */
    fun setSelectedMonth(month: String) { selectedMonth = month }

    /**
     * 获取预算项列表
     * @return 预算项列表
     */
    fun getItems(): ObservableArrayList<BudgetDetailItem> = budgetItems

    /**
     * 获取当前模式状态
     * @return true-本月预算，false-年度预算
     */
    fun isOwnMode(): Boolean = isOwnMode

    /**
     * 获取添加按钮可见性字段
     * @return 可观察字段
     */
    fun getAddButtonVisible(): ObservableField<Boolean> = addButtonVisible

    /**
     * 获取单条预算可见性字段
     * @return 可观察字段
     */
    fun getSingleItemVisible(): ObservableField<Boolean> = singleItemVisible

    /**
     * 获取限制提示可见性字段
     * @return 可观察字段
     */
    fun getLimitHintVisible(): ObservableField<Boolean> = limitHintVisible

    /**
     * 获取空状态提示可见性字段
     * @return 可观察字段
     */
    fun getEmptyHintVisible(): ObservableField<Boolean> = emptyHintVisible

    /**
     * 获取加载状态事件
     * @return 加载状态MutableLiveData
     */
    fun getLoadingEvent(): MutableLiveData<Boolean> = loadingEvent

    /**
     * 获取模式文本字段
     * @return 可观察字段
     */
    fun getAverageText(): ObservableField<String> = averageText

    /**
     * 获取总支出文本可见性字段
     * @return 可观察字段
     */
    fun getSpentTotal(): ObservableField<Boolean> = spentTotalText

    /**
     * 获取超出总额事件
     * @return 超出总额事件MutableLiveData
     */
    fun getBeyondTotalEvent(): MutableLiveData<Boolean> = beyondTotalEvent

    /**
     * 获取滚动位置事件
     * @return 滚动位置事件MutableLiveData
     */
    fun getScrollPositionEvent(): MutableLiveData<Int> = scrollPositionEvent

    /**
     * 检查选择器是否启用
     * @return true-已启用，false-未启用
     */
    fun isSelectionEnabled(): Boolean = selectionEnabled

    /**
     * 设置选择器启用状态
     * @param enabled true-启用，false-禁用
     */
    fun setSelectionEnabled(enabled: Boolean) {
        selectionEnabled = enabled
    }

    /**
     * 获取分类列表
     * @return 分类列表
     */
    fun getCategoryList(): ObservableArrayList<FamilyCategory.Simple> = categoryList

    /**
     * 将预算项列表转换为JSON字符串
     *
     * @param items 需要转换的预算项列表，可以为null
     * @return 如果输入为空或null，则返回空字符串；否则返回JSON格式的字符串
     */
    private fun toJsonList(items: List<BudgetDetailItem>?): String {
        // Null and empty lists both give an empty string instead of a JSON array.
        if (items == null || items.isEmpty()) {
            return ""
        } else {
            val json = Gson().toJson(items)
            return json
        }
    }

    /**
     * 加载支出分类列表
     */
    fun loadCategoryList() {
        // The list is cleared at once on the caller's thread and refilled on the UI coroutine
        // after the repository query, which reads the inviter's expense categories.
        categoryList.clear()
        // 异步加载家庭分类数据
        launchIO {
            val categories = detailRepo.getFamilyCategories("expenses", FamilyManager.getInviter())
            launchUI {
                categoryList.addAll(categories)
            }
        }
    }

    /**
     * 刷新预算数据
     */
    fun refreshBudget() {
        // Skipped while a request is running; the loading event shown here is turned off in
        // loadCategoryBudgets' callbacks.
        if (!requesting) {
            loadingEvent.postValue(true)
            loadCategoryBudgets()
        }
    }

    /**
     * 从服务器加载总预算及分类预算
     */
    @Suppress("UNCHECKED_CAST")
    private fun loadCategoryBudgets(isFirst: Boolean = false) {
        // The signature covers the user id followed by the timestamp; the timestamp is appended as
        // a Long and sent as its string form.
        val userId = UserManager.getUid()
        val timestamp = System.currentTimeMillis()
        val signature = RequestSigner.signWithKey(StringBuilder(userId).append(timestamp))
        val api = FamilyNetService.instance.api
        callEnqueue(api.cateBudgetList(userId, timestamp.toString(), signature),
            success = {
                if (it.isSuccessful() && it.data != null) {
                    // Processing moves to IO because saveBudgetCache serialises and writes both
                    // caches; the list itself is refilled on the UI coroutine at the end.
                    launchIO {
                        val budgetData = it.data!!
                        // 本月总预算
                        monthBudget.setBudgetAmount(budgetData.budgetD())
                        // Server values replace the amounts loaded from FamilyManager, both in the
                        // snapshot and in the stored setting.
                        FamilyManager.setReckon(budgetData.budget())

                        if (monthBudget.hasBudget()) {
                            // 判断是否有分类预算
                            val subReckon = budgetData.sub_reckon
                            if (!subReckon.isNullOrEmpty()) {
                                // A fresh list replaces the cached items; each item's spent amount
                                // is looked up in ownCategoryTotals by category name.
                                monthBudget.setSubItems(ArrayList())
                                subReckon.forEach { monthBudget.getSubItems()?.add(buildBudgetItem(it, true)) }
                            } else {
                                FamilyManager.saveBudgetCache(null)
                                monthBudget.setSubItems(null)
                            }
                        } else {
                            // Without a total budget, the category items and their cache are
                            // dropped even if the server sent some.
                            FamilyManager.saveBudgetCache(null)
                            monthBudget.setSubItems(null)
                        }

                        // 年度预算
                        yearBudget.setBudgetAmount(budgetData.yearBudgetD())
                        // The year is handled the same way, with category items built as type 3
                        // from memberCategoryTotals.
                        FamilyManager.setReckonYear(budgetData.yearBudget())

                        if (yearBudget.hasBudget()) {
                            // 判断是否有分类预算
                            val yearSubReckon = budgetData.year_sub_reckon
                            if (!yearSubReckon.isNullOrEmpty()) {
                                yearBudget.setSubItems(ArrayList())
                                yearSubReckon.forEach { yearBudget.getSubItems()?.add(buildBudgetItem(it, false)) }
                            } else {
                                FamilyManager.saveYearBudgetCache(null)
                                yearBudget.setSubItems(null)
                            }
                        } else {
                            FamilyManager.saveYearBudgetCache(null)
                            yearBudget.setSubItems(null)
                        }

                        // 同步本地缓存
                        saveBudgetCache()

                        // 在主线程填充列表
                        launchUI {
                            loadFailed = false
                            budgetItems.clear()
                            // Unlike loadBudgetData, the overview row is always added here, so the
                            // list is never empty after a successful sync.
                            budgetItems.add(buildOverallItem())
                            getCurrentBudget().getSubItems()?.let { budgetItems.addAll(it) }
                            // 更新 UI 显示状态
                            refreshState()
                            // 首次加载时，显示添加按钮且非空状态则发出滚动事件
                            if (isFirst && addButtonVisible.get() == true && emptyHintVisible.get() != true) {
                                scrollPositionEvent.postValue(-100)
                            }
                        }
                    }
                } else {
                    // A failed or empty response keeps the list already shown; refreshState shows
                    // the empty hint only if that list is empty.
                    loadFailed = true
                    refreshState()
                }
                requesting = false
                loadingEvent.postValue(false)
            },
            fail = {
                loadFailed = true
                refreshState()
                requesting = false
                loadingEvent.postValue(false)
            })
    }

    /**
     * 根据服务器返回的分类预算构建预算项
     */
    private fun buildBudgetItem(budgetBean: FamilyCBudgetBean, isOwn: Boolean): BudgetDetailItem {
        // Type 1 for month items and 3 for year items; a category missing from the totals map
        // shows 0.0 spent, and only the inviter gets an editable item.
        val type = if (isOwn) 1 else 3
        val categoryTotals = if (isOwn) ownCategoryTotals else memberCategoryTotals
        val total = categoryTotals?.get(budgetBean.categoryName)
        val item = BudgetDetailItem(
            type, budgetBean.categoryName ?: "",
            budgetBean.categoryType ?: 0, budgetBean.categoryId ?: "", budgetBean.icon_name
        )
        item.updateAmounts(budgetBean.getBudget(), total ?: 0.0)
        item.isEditable = FamilyManager.isCurrentUserInviter()
        return item
    }

    /**
     * 根据已有预算项和新预算金额创建新的分类预算项
     */
    private fun copyBudgetItem(budget: String, item: BudgetDetailItem, isOwn: Boolean): BudgetDetailItem {
        val type = if (isOwn) 1 else 3
        val categoryTotals = if (isOwn) ownCategoryTotals else memberCategoryTotals
        val total = categoryTotals?.get(item.name)
        val newItem = BudgetDetailItem(type, item.name, item.categoryType,item.categoryId, item.categoryIcon)
        // Unlike buildBudgetItem, the budget here is the text the user entered, passed to
        // updateBudget.
        newItem.updateBudget(budget, total?:0.0)
        newItem.isEditable = FamilyManager.isCurrentUserInviter()
        return newItem
    }

    /**
     * 显示提示信息
     */
    override fun showMessage(msg: String?) {
        // Null messages are ignored, so a response without msg shows no toast.
        msg?.let {
            ToastHelper.show(it)
        }
    }

    /**
     * 删除分类预算请求
     */
    @Suppress("UNCHECKED_CAST")
    fun deleteCategoryBudget(item: BudgetDetailItem) {
        // 检查请求状态，避免重复请求
        if (requesting) {
            return
        }
        // requesting is set before the call and cleared in both the success and failure callbacks.
        requesting = true
        loadingEvent.postValue(true)

        // 准备数据发起请求
        val userId = UserManager.getUid()
        val timestamp = System.currentTimeMillis()
        val categoryType = item.categoryType
        val categoryId = item.categoryId
        // The signed text is the user id, category type, category id and timestamp in that order;
        // the last request argument is 0 in month mode and 1 in year mode.
        val signString = StringBuilder(userId).append(categoryType).append(categoryId).append(timestamp)
        val signature = RequestSigner.signWithKey(signString)
        callEnqueue(FamilyNetService.instance.api.delCategoryBudget(
                        userId, categoryType, categoryId, timestamp.toString(), signature, if (isOwnMode) 0 else 1
                    ), success = {
                if (it.isSuccessful()) {
                    // 删除成功，从本地移除该分类预算
                    updateBudgetItemLocally("0", item, true)
                } else {
                    // 请求失败，提示错误信息
                    showMessage(it.msg)
                }
                requesting = false // 状态重置
                loadingEvent.postValue(false)
            },
            fail = {
                showMessage(it.showMsg)
                requesting = false // 状态重置
                loadingEvent.postValue(false)
            })
    }

    /**
     * 修改分类预算，回调是否成功（结果码为0或12004视为成功）
     */
    @Suppress("UNCHECKED_CAST")
    fun modifyCategoryBudget(newBudget: String, item: BudgetDetailItem, callback: ((Boolean) -> Unit)?) {
        requestModifyCategoryBudget(newBudget, item) { code ->
            if (code == 0 || code == 12004) {
                // Code 12004 also counts as success for the caller, though
                // requestModifyCategoryBudget handles it apart from success by reloading from the
                // server; the network failure code -1000 maps to false.
                callback?.invoke(true)
            } else {
                callback?.invoke(false)
            }
        }
    }

    /**
     * 修改分类预算，不关心结果
     */
    fun updateCategoryBudget(newBudget: String, item: BudgetDetailItem) {
        requestModifyCategoryBudget(newBudget, item)
    }

    /**
     * 修改分类预算请求，回调服务器结果码（网络异常为-1000）
     */
    @Suppress("UNCHECKED_CAST")
    private fun requestModifyCategoryBudget(newBudget: String, budgetDetail: BudgetDetailItem, callback: ((Int) -> Unit)? = null) {
        // 检查请求状态，避免重复请求
        if (requesting) {
            return
        }

        requesting = true
        loadingEvent.postValue(true)

        // 准备数据发起请求
        val userId = UserManager.getUid()
        val timestamp = System.currentTimeMillis()
        val categoryType = budgetDetail.categoryType
        val categoryId = budgetDetail.categoryId
        // The signed text places the new budget text between the category id and the timestamp.
        val signString = StringBuilder(userId).append(categoryType).append(categoryId).append(newBudget).append(timestamp)
        val signature = RequestSigner.signWithKey(signString)

        callEnqueue(FamilyNetService.instance.api.modifyCategoryBudget(
                        userId, categoryType, categoryId, newBudget, timestamp.toString(), signature, if (isOwnMode) 0 else 1
                    ), success = {
                if (it.isSuccessful()) {
                    // 更新本地分类预算
                    updateBudgetItemLocally(newBudget, budgetDetail, false)

                    // 服务器返回的总预算与本地不同时更新总预算
                    it.data.totalReckon?.let {
                        // A returned total that parses to the current amount is ignored; a
                        // different one goes through applyBudget as if the user had set it.
                        setBudgetIfChanged(it)
                    }

                    // 分类预算超出总预算时发出事件
                    if (it.data.isBeyondTotal()) {
                        // Posted in addition to the update: the category budget is still saved
                        // locally when it exceeds the total.
                        beyondTotalEvent.postValue(true)
                    }
                    // 回调结果码
                    requesting = false
                    // requesting is already false when the callback runs, so a request started
                    // from the callback is not dropped.
                    callback?.invoke(it.code)
                }else if (it.code == 12004) {
                    // 错误码12004：提示后重新拉取分类预算
                    showMessage(it.msg)
                    requesting = false // 状态重置
                    // The reload rebuilds both snapshots from the server rather than patching the
                    // local item.
                    loadCategoryBudgets()
                    callback?.invoke(it.code)
                } else { // 其他失败：提示错误信息
                    requesting = false
                    showMessage(it.msg)
                    // 回调结果码
                    callback?.invoke(it.code)
                }
                loadingEvent.postValue(false) // 状态重置
            },
            fail = {
                requesting = false
                showMessage(it.showMsg)
                loadingEvent.postValue(false) // 状态重置
                callback?.invoke(-1000)
            })
    }

    /**
     * 新的总预算与当前不同时应用新预算
     */
    private fun setBudgetIfChanged(newBudget: String) {
        // Compares doubles exactly: "500" against a current 500.0 is equal and does nothing, while
        // "500.5" triggers applyBudget.
        val oldBudgetAmount = getCurrentBudget().getBudgetAmount()
        val newBudgetAmount = BudgetUtil.parseAmount(newBudget)
        if (oldBudgetAmount != newBudgetAmount) {
            applyBudget(newBudget)
        }
    }

    /**
     * 在本地列表和当前预算快照中更新或删除分类预算项，
     * 有变化时异步保存缓存
     */
    @Suppress("UNCHECKED_CAST")
    private fun updateBudgetItemLocally(budget: String, budgetItem: BudgetDetailItem, isDelete : Boolean) {
        // Works on the current mode's snapshot and list, where the category id identifies the row
        // in both.
        val currentBudget = getCurrentBudget()
        // 在显示列表中的位置（第0位为总览项）
        val position = budgetItems.withIndex().find { (_, value) ->
                value.categoryId == budgetItem.categoryId
            }?.index ?: -1

        // 在分类预算列表中的位置
        val subPosition = currentBudget.getSubItems()?.indexOfFirst {
            it.categoryId == budgetItem.categoryId
        } ?: -1

        var changed = false
        if (isDelete) {
            // 删除分类预算
            if (position > 0) {
                // Position 0 is the overview row, so only matches from index 1 are removed from
                // the display list.
                budgetItems.removeAt(position)
                refreshState()
            }
            if (subPosition >= 0) {
                currentBudget.getSubItems()?.removeAt(subPosition)
                // The cache is rewritten only when the snapshot list changed, not for a removal
                // from the display list alone.
                changed = true
            }
        } else {
            // 设置分类预算：已存在则更新，不存在则新增
            val newBudgetItem = if (position > 0) {
                // An existing row is cloned and replaced, keeping its spent amount parsed from its
                // expenses text, so list observers see a set rather than an in-place edit.
                budgetItems[position].cloneItem().apply {
                    updateBudget(budget, BudgetUtil.parseAmount(expenses))
                }.also {
                    budgetItems[position] = it
                }
            } else {
                // A category not yet shown is built from the totals map and appended to the end of
                // the list.
                copyBudgetItem(budget, budgetItem, isOwnMode).also {
                    budgetItems.add(it)
                }
            }
            // 更新子分类预算数据
            if (subPosition >= 0) {
                // The snapshot list is created on first use, so the first category budget in a
                // mode works even when subItems was null.
                currentBudget.getSubItems()!![subPosition] = newBudgetItem
            } else {
                (currentBudget.getSubItems() ?: ArrayList<BudgetDetailItem>().also { currentBudget.setSubItems(it) }).add(newBudgetItem)
            }
            refreshState() // 预算状态检测
            // 滚动到对应分类
            scrollToItem(budgetItem.categoryId)
            changed = true
        }
        // 同步本地缓存数据
        if (changed) {
            launchIO {
                // Only the current mode's cache is written, on an IO coroutine.
                saveBudgetCache(if (isOwnMode) 1 else 2)
            }
        }
    }

    /**
     * 滚动到指定分类所在位置
     */
    private fun scrollToItem(categoryId : String) {
        val position = budgetItems.withIndex().find { (_, value) ->
            value.categoryId == categoryId
        }?.index ?: -1
        // 找到分类项时发出滚动事件
        if (position > 0) {
            // The overview row at index 0 never triggers a scroll; only category rows do.
            scrollToItemEvent.postValue(position)
        }
    }

    fun getScrollToItemEvent(): MutableLiveData<Int> = scrollToItemEvent

    /**
     * 列表是否只有总览项
     */
    fun isSingleSpentItem(): Boolean {
        // True only when the single row is the overview row, not a lone category row.
        return budgetItems.size == 1 && budgetItems[0].isTotal
    }

    /**
     * 清空分类选择，返回原选中位置
     */
    fun clearCategorySelection(): Int {
        // Only the first selected entry is cleared; returns -1 when nothing was selected.
        val index = categoryList.indexOfFirst { it.isSelected }
        if (index >= 0) {
            categoryList[index].isSelected = false
        }
        return index
    }

    /**
     * 选择分类，返回原选中位置
     */
    fun selectCategory(currentItem: FamilyCategory.Simple): Int {
        // Returns the previous index or -1; selecting the item that is already selected clears it,
        // marks it again and returns its own index.
        val oldIndex = clearCategorySelection()
        currentItem.isSelected = true
        return oldIndex
    }
}
