/*
 * Backs a ledger screen that shows either a monthly or a yearly budget, each as a total row
 * followed by per-category rows. Two BudgetSummary objects hold the month and year data, and
 * monthMode picks which one is copied into the observable items list and the four visibility
 * flags. loadData first fills both summaries from the local database, then loadFromServer replaces
 * them and the stored copies with the server reply. Add, update and delete calls send signed
 * requests and share the isRequesting flag, so only one request runs at a time and later calls are
 * dropped, not queued. Results are applied to items, the current summary and the database, and
 * total changes are posted on EventBus.
 */
package com.fennovo.jizhang.ledger.budget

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
import com.fennovo.jizhang.base.callEnqueue
import com.fennovo.jizhang.base.launchIO
import com.fennovo.jizhang.base.launchUI
import com.fennovo.jizhang.ledger.LedgerBookManager
import com.fennovo.jizhang.ledger.db.LedgerDataBase
import com.fennovo.jizhang.ledger.db.entitiy.LedgerAccountCategoryTotal
import com.fennovo.jizhang.ledger.db.entitiy.LedgerCategory
import com.fennovo.jizhang.ledger.net.LedgerBudgetBean
import com.fennovo.jizhang.ledger.net.LedgerNetService
import com.fennovo.jizhang.module.budget.BudgetUtil
import com.fennovo.jizhang.module.budget.model.BudgetDetailItem
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.utils.DateUtils2
import com.fennovo.jizhang.utils.MonthCycleUtil

import org.greenrobot.eventbus.EventBus

/**
 * 账本预算页（月预算/年预算）
 */
class LedgerBudgetViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Row 0 is the total row whenever a budget exists, and category rows follow it; lookups
     * elsewhere accept only index > 0, so row 0 is never treated as a category.
     */
    val items = ObservableArrayList<BudgetDetailItem>()
    /**
     * This flag and the three below are written only by updateVisibility, and each of its branches
     * sets all four.
     */
    val emptyVisible = ObservableField(false)
    val editVisible = ObservableField(false)   // 编辑
    val setVisible = ObservableField(false)   // 设置预算
    val listVisible = ObservableField(true)   // 预算列表
    /**
     * Posted true by refreshBudget, addOrUpdateRequest and deleteBudgetRequest, and false on every
     * success and failure path of the three request methods.
     */
    val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Single guard shared by toggleMonthYear, refreshBudget and all three request methods; it is
     * set before each enqueue and reset on every callback path, and a call made while it is set
     * returns without effect, so any callback it carries is never invoked.
     */
    private var isRequesting = false
    /**
     * Posted true only when a category save reply reports isBeyondTotal; this class never posts
     * false.
     */
    val beyondTotalLiveData: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Set when a server fetch fails and cleared by a successful fetch or a total delete; only when
     * items is also empty does it select the failure view.
     */
    private var loadFailed = false
    /**
     * Receives a row index after an existing category row is updated, or -100 when the set-budget
     * state appears after the first load or a toggle.
     */
    val scrollPosition: MutableLiveData<Int> = MutableLiveData()
    /**
     * Receives the index of a category row from scrollToCategory, only when that index is above 0.
     */
    val scrollIndex: MutableLiveData<Int> = MutableLiveData()

    /**
     * uid, ledgerId and startDay are read once when the view model is built; loadCategories,
     * buildCategoryItem and queryBudgetSpent read the book id or start day from LedgerBookManager
     * again instead.
     */
    private val uid = UserManager.userId()
    private val ledgerId = LedgerBookManager.instance.getBookId()
    val title = ObservableField<String>()
    /**
     * A value above 1 adds a cycle range to the monthly total label in runWithBudgetData.
     */
    private val startDay = LedgerBookManager.instance.getStartDay()

    // 当前看的是否为月预算
    private var monthMode = true

    /**
     * For each summary, amount is the budget total, budget is the amount spent in the period, name
     * is the total row label and itemList holds the category rows, or null when there are none.
     */
    private var monthBudget = BudgetSummary()
    private var yearBudget = BudgetSummary()

    /**
     * Each DAO is nullable and is always used through a safe call, so without a database reads
     * fall back to 0.0 or an empty list and writes are skipped.
     */
    private val budgetDao =
        LedgerDataBase.getDataBase(AccountApp.getApp().applicationContext)?.getBookDao()
    private val categoryTotalDao =
        LedgerDataBase.getDataBase(AccountApp.getApp().applicationContext)?.getCategoryDao()
    private val categoryDao =
        LedgerDataBase.getDataBase(AccountApp.getApp().applicationContext)?.getBookMemberDao()

    /**
     * hasBudget is true only for a total strictly above zero, so a zero total counts as no budget.
     * For example, amount 0.0 with three stored category rows still shows the set-budget state.
     */
    class BudgetSummary(
        var amount: Double = 0.0,
        var budget: Double = 0.0,
        var name: String = "",
        var itemList: ArrayList<BudgetDetailItem>? = null
    ) {
        fun hasBudget() = amount > 0
    }

    /**
     * 先读本地预算展示，再从服务端拉取最新预算
     */
    fun loadData() {
        // Each load starts in month mode, whatever view was shown before.
        monthMode = true
        title.set(getBudgetTitle())
        // After the local read: if only the year has a budget, toggleMonthYear switches to it and
        // rebuilds the rows; if the month has one, only visibility is refreshed; if neither has
        // one, visibility is left to loadFromServer.
        runWithBudgetData {
            if (!monthBudget.hasBudget() && yearBudget.hasBudget()) {
                toggleMonthYear()
            } else if (monthBudget.hasBudget()) {
                updateVisibility()
            }
            // isFirst = true lets the server reply post the set-budget scroll position.
            loadFromServer(true)
        }
    }

    /**
     * 切换 月/年 预算视图
     */
    fun toggleMonthYear() {
        // 防抖：如果正在请求中，则忽略本次切换
        if (isRequesting) return

        // The rows are rebuilt from the other summary in memory, with no database or network read,
        // so both summaries must already be filled.
        items.clear()
        monthMode = !monthMode

        val current = getCurrentBudget()
        if (current.hasBudget()) {
            items.add(buildTotalItem(current.amount, monthMode))
            current.itemList?.let { items.addAll(it) }
        }

        title.set(getBudgetTitle())
        updateVisibility()

        // The scroll is requested only for the set-budget state, never for the failure view.
        if (setVisible.get() == true && emptyVisible.get() != true) {
            scrollPosition.postValue(-100)
        }
    }

    /**
     * True when a total exists but it has no category rows.
     */
    fun isOnlyPlaceholder(): Boolean = items.size == 1 && items[0].isTotal

    // --- 分类列表（添加弹窗中使用）---
    val categories = ObservableArrayList<LedgerCategory>()

    /**
     * The list is cleared at once, filled on the IO thread and appended on the UI thread; a
     * missing DAO yields an empty list.
     */
    fun loadCategories() {
        categories.clear()
        launchIO {
            val cateList = categoryDao?.getExpenseCategories(UserManager.userId(), LedgerBookManager.instance.getBookId()) ?: arrayListOf()
            launchUI {
                categories.addAll(cateList)
            }
        }
    }

    /**
     * Keeps a single selection: the previously selected index, or -1, is returned so the caller
     * can redraw that row. Selecting the item that is already selected returns its own index.
     */
    fun selectCategory(t: LedgerCategory): Int {
        val oldIndex = clearSelectedCategory()
        t.isSelected = true
        return oldIndex
    }


    /**
     * 保存总预算
     */
    fun addTotalBudget(newBudget: String) {
        // Category id 0 means the total budget.
        addOrUpdateRequest(newBudget, 0)
    }

    /**
     * 添加总预算并记录埋点
     *
     * @param newBudget 预算字符串
     */
    fun addTotalBudgetAndLog(newBudget: String) {
        // The event is logged only for result code 0.
        addOrUpdateRequest(newBudget, 0L) { code ->
            if (code == 0) {
                trackBudgetAdd("总预算", "")
            }
        }
    }

    /**
     * The id is parsed from a string: a non-numeric id throws and is caught below, and an id of 0
     * or less returns at once; in both cases callback is not called. Codes 0, 50006 and 12004
     * report success, but only code 0 logs the event.
     */
    fun updateCategoryBudget(item: BudgetDetailItem, newBudget: String, callback: (Boolean) -> Unit) {
        try {
            val categoryId = item.categoryId.toLong()
            if (categoryId <= 0) return
            addOrUpdateRequest(newBudget, categoryId) { code ->
                val success = code == 0 || code == 50006 || code == 12004
                callback(success)
                if (success && code == 0) {
                    trackBudgetAdd("分类预算", item.name)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same id checks as updateCategoryBudget, without a callback.
     */
    fun updateBudgetForItem(item: BudgetDetailItem, newBudget: String) {
        try {
            val categoryId = item.categoryId.toLong()
            if (categoryId <= 0) return
            addOrUpdateRequest(newBudget, categoryId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The id is converted without a catch, so a non-numeric categoryId throws here.
     */
    fun deleteBudgetItem(item: BudgetDetailItem) {
        deleteBudgetRequest(item.categoryId.toLong())
    }

    /**
     * Category id 0 deletes the total for the current month or year mode.
     */
    fun deleteTotalBudget() {
        deleteBudgetRequest(0)
    }

    /**
     * Only the first selected category is cleared; -1 is returned when none is selected.
     */
    fun clearSelectedCategory(): Int {
        val index = categories.indexOfFirst { it.isSelected == true }
        if (index >= 0) {
            categories[index].isSelected = false
        }
        return index
    }

    /**
     * The guard is checked here first because loadFromServer would return early and leave loading
     * shown, since it never posts false on that path.
     */
    fun refreshBudget() {
        if (!isRequesting) {
            loadingLiveData.postValue(true)
            loadFromServer()
        }
    }

    /**
     * 判断当前是否为月预算视图
     *
     * @return true 表示月，false 表示年
     */
    fun isMonthModeActive(): Boolean = monthMode

    private fun getCurrentBudget(): BudgetSummary = if (monthMode) monthBudget else yearBudget

    /**
     * The title always follows monthMode, so callers refresh it after changing the mode.
     */
    fun getBudgetTitle(): String = if (monthMode) "月预算" else "年预算"

    /**
     * Uses type 0 for month and 2 for year, as against 1 and 3 for category rows in
     * buildCategoryItem; the label is summary.name, which is empty until runWithBudgetData sets
     * it.
     */
    fun createPlaceholderItem(isMonth: Boolean): BudgetDetailItem {
        val summary = if (isMonth) monthBudget else yearBudget
        return BudgetDetailItem(if (isMonth) 0 else 2, summary.name)
    }

    /**
     * 更新空视图和按钮可见性
     */
    private fun updateVisibility() {
        // Three states: the failure view only when the last fetch failed and no rows exist;
        // otherwise 0 or 1 rows show edit plus list if a total exists, else the set-budget state.
        // For example, a total with two categories gives 3 rows and shows only the list.
        if (loadFailed && items.isEmpty()) {
            emptyVisible.set(true)
            setVisible.set(false)
            editVisible.set(false)
            listVisible.set(false)
        } else if (items.size <= 1) {
            emptyVisible.set(false)
            if (getCurrentBudget().hasBudget()) {
                setVisible.set(false)
                editVisible.set(true)
                listVisible.set(true)
            } else {
                setVisible.set(true)
                editVisible.set(false)
                listVisible.set(false)
            }
        } else {
            emptyVisible.set(false)
            setVisible.set(false)
            editVisible.set(false)
            listVisible.set(true)
        }
    }

    /**
     * The value joins book name, budget type and category name with underscores, so a total budget
     * value ends with an underscore because its category name is "".
     */
    private fun trackBudgetAdd(budgetType: String, categoryName: String?) {
        EventTracker.logEventValue(
            "multiAccountBook_Budget_add",
            LedgerBookManager.instance.getBookName() + "_" + budgetType + "_" + categoryName
        )
    }

    /**
     * 内部方法：添加或更新预算，带回调支持
     *
     * @param newBudget 预算字符串
     * @param cid 分类ID，0表示总预算
     * @param callback 回调函数(结果码)
     */
    private fun addOrUpdateRequest(
        newBudget: String,
        cid: Long,
        callback: ((resultCode: Int) -> Unit)? = null
    ) {
        // 防重复提交
        if (isRequesting) return
        // The guard and loading flag are set before the request, so an early return above leaves
        // all state unchanged.
        isRequesting = true
        loadingLiveData.postValue(true)
        // The same timestamp goes into the signature and, as a string, into the request.
        val timeStamp = System.currentTimeMillis()
        // 签名：uid + ledgerId + cid + newBudget + timeStamp
        val sign = RequestSigner.signWithKey(
            StringBuilder().append(uid).append(ledgerId)
                .append(cid).append(newBudget).append(timeStamp)
        )
        // monthCycle：0=月预算, 1=年预算
        val monthCycleVal = if (monthMode) 0 else 1
        // monthMode is read when the request is sent, so the reply is applied to whichever summary
        // is current when it arrives.
        callEnqueue(
            LedgerNetService.instance.api.addOrUpdateBudget(
                uid, ledgerId, cid, newBudget, timeStamp.toString(), sign, monthCycleVal
            ),
            {
                // A successful reply with null data takes the error branch and is handled by its
                // code.
                if (it.isSuccessful && it.data != null) {
                    // A total save writes the input value through applyBudgetInput. A category
                    // save uses the amount returned by the server, and the total may also have
                    // changed on the server side.
                    if (cid == 0L) {
                        applyBudgetInput(newBudget)
                    } else {
                        // The amount string returned by the server is what is stored in items and
                        // in the database.
                        updateCategoryBudgetItem(
                            it.data.amount(),
                            cid.toString(),
                            it.data
                        )

                        // The current total is rewritten only when the server total differs from
                        // the one in memory.
                        updateTotalBudgetIfChanged(it.data.totalAmount())
                        if (it.data.isBeyondTotal()) {
                            beyondTotalLiveData.postValue(true)
                        }
                    }
                    // The guard is released before the callback, so the callback can start another
                    // request.
                    isRequesting = false
                    callback?.invoke(it.code)
                } else {
                    // Each error branch releases the guard first; code 11001 also fetches again
                    // and code 50006 clears the current total.
                    when (it.code) {
                        11001 -> {
                            isRequesting = false
                            showMessage(it.msg)
                            // This runs only because the guard was released just above;
                            // loadFromServer returns early while it is set.
                            loadFromServer()
                            callback?.invoke(it.code)
                        }
                        50006 -> {
                            isRequesting = false
                            showMessage(it.msg)
                            // The exact string "0" takes the clearing branch of applyBudgetInput.
                            applyBudgetInput("0")
                            callback?.invoke(it.code)
                        }
                        else -> {
                            isRequesting = false
                            showMessage(it.msg)
                            callback?.invoke(it.code)
                        }
                    }
                }
                // Loading is hidden after both branches of a received reply.
                loadingLiveData.postValue(false)
            },
            {
                // Transport failures report -1000, which updateCategoryBudget counts as failure.
                loadingLiveData.postValue(false)
                showMessage(it.showMsg)
                isRequesting = false
                callback?.invoke(-1000)
            }
        )
    }

    /**
     * 删除预算请求
     *
     * @param cid 分类ID，0表示删除总预算
     */
    private fun deleteBudgetRequest(cid: Long) {
        if (isRequesting) return
        isRequesting = true
        loadingLiveData.postValue(true)
        val timeStamp = System.currentTimeMillis()
        // Unlike the add request, the signature here has no budget value.
        val sign = RequestSigner.signWithKey(
            StringBuilder().append(uid).append(ledgerId).append(cid).append(timeStamp)
        )
        val monthCycleVal = if (monthMode) 0 else 1
        callEnqueue(
            LedgerNetService.instance.api.deleteBudget(
                uid, ledgerId, cid, timeStamp.toString(), sign, monthCycleVal
            ),
            {
                // A category delete changes items, the current summary and the stored JSON; a
                // total delete clears the whole current view.
                if (it.isSuccessful) {
                    if (cid != 0L) {
                        val i = items.indexOfFirst { item -> item.categoryId == cid.toString() }
                        // Index 0 is the total row, so only a match above 0 is removed.
                        if (i > 0) {
                            items.removeAt(i)
                        }
                        // The summary is pruned too, so a later toggle back does not restore the
                        // deleted row.
                        getCurrentBudget().itemList?.removeAll { item -> item.categoryId == cid.toString() }
                        updateVisibility()

                        launchIO {
                            // The budget string is unused when deleting; only category_id is
                            // matched against the stored list.
                            saveCateBudgetToDB("", LedgerBudgetBean.CategoryBudget(cid), monthMode, true)
                        }
                    } else {
                        // 数据库清理由 applyBudgetInput 内部处理
                        // Reset so that the empty list after clearing shows the set-budget state
                        // rather than the failure view.
                        loadFailed = false
                        // Clears items, the current summary and the database for the current mode,
                        // then posts BudgetChangedEvent.
                        applyBudgetInput("0")
                    }

                    loadingLiveData.postValue(false)
                    isRequesting = false
                } else {
                    showMessage(it.msg)
                    loadingLiveData.postValue(false)
                    isRequesting = false
                }
            },
            {
                showMessage(it.showMsg)
                loadingLiveData.postValue(false)
                isRequesting = false
            }
        )
    }

    /**
     * 从服务器拉取最新预算
     *
     * @param isFirst 是否为进入页面后的首次加载，首次加载完成且需要设置预算时滚动列表
     */
    private fun loadFromServer(isFirst: Boolean = false) {
        // Unlike the other two requests, this one never posts loading true; callers that want the
        // spinner post it first.
        if (isRequesting) return
        isRequesting = true
        val timeStamp = System.currentTimeMillis()
        // The signature covers only uid, ledgerId and timestamp.
        val sign = RequestSigner.signWithKey(StringBuilder().append(uid).append(ledgerId).append(timeStamp))
        callEnqueue(
            LedgerNetService.instance.api.getBudget(uid, ledgerId, timeStamp.toString(), sign),
            {
                if (it.isSuccessful && it.data != null) {
                    // The database writes and summary updates run on the IO thread, and the rows
                    // are rebuilt afterwards on the UI thread.
                    launchIO {
                        val data = it.data
                        // 更新月预算
                        if (data!!.noBudget()) {
                            budgetDao?.resetBudgets(uid, ledgerId)
                            monthBudget.amount = 0.0
                            monthBudget.itemList = null
                        } else {
                            // 总预算发生变化时才更新数据库
                            if (monthBudget.amount != data.totalAmountD()) {
                                // The total is written only when it differs from the value in
                                // memory, compared as Double.
                                budgetDao?.updateBudget(uid, ledgerId, data.totalAmountD())
                            }
                            monthBudget.amount = data.totalAmountD()

                            // The category list is stored as JSON, or "" when empty, and rows that
                            // buildCategoryItem cannot build are dropped.
                            val subReckon = data.sub_reckon
                            if (subReckon.isNullOrEmpty()) {
                                budgetDao?.updateBookCbudget(uid, ledgerId, "")
                                monthBudget.itemList = null
                            } else {
                                budgetDao?.updateBookCbudget(uid, ledgerId, Gson().toJson(subReckon))
                                monthBudget.itemList = arrayListOf()
                                subReckon?.forEach { cat ->
                                    buildCategoryItem(cat, timeStamp, true)?.let {
                                        monthBudget.itemList?.add(it)
                                    }
                                }
                            }
                        }

                        // 更新年预算
                        if (data.noYearBudget()) {
                            // Year data follows the same steps as month data, using the year
                            // fields and year DAO calls.
                            budgetDao?.resetYearBudgets(uid, ledgerId)
                            yearBudget.amount = 0.0
                            yearBudget.itemList = null
                        } else {
                            // 总预算发生变化时才更新数据库
                            if (yearBudget.amount != data.yearTotalAmountD()) {
                                budgetDao?.updateYearBudget(uid, ledgerId, data.yearTotalAmountD())
                            }
                            yearBudget.amount = data.yearTotalAmountD()

                            val yearSubReckon = data.year_sub_reckon
                            if (yearSubReckon.isNullOrEmpty()) {
                                budgetDao?.updateYearCbudget(uid, ledgerId, "")
                                yearBudget.itemList = null
                            } else {
                                budgetDao?.updateYearCbudget(uid, ledgerId, Gson().toJson(yearSubReckon))
                                yearBudget.itemList = arrayListOf()
                                yearSubReckon?.forEach { cat ->
                                    buildCategoryItem(cat, timeStamp, false)?.let {
                                        yearBudget.itemList?.add(it)
                                    }
                                }
                            }
                        }

                        // loadFailed is cleared before updateVisibility, so a failure view from an
                        // earlier attempt gives way to the new rows.
                        launchUI {
                            loadFailed = false
                            items.clear()
                            val current = getCurrentBudget()
                            if (current.hasBudget()) {
                                items.add(buildTotalItem(current.amount, monthMode))
                                current.itemList?.let { items.addAll(it) }
                            }
                            updateVisibility()
                            // The guard is released only here, so toggles and other requests stay
                            // blocked until the rows are rebuilt.
                            isRequesting = false
                            loadingLiveData.postValue(false)

                            // 首次加载且显示设置预算时，滚动到对应位置
                            if (isFirst && setVisible.get() == true && emptyVisible.get() != true) {
                                // Only the first load after loadData asks for this scroll.
                                scrollPosition.postValue(-100)
                            }
                        }
                    }
                } else {
                    // The rows are left as they were; the failure view appears only when no rows
                    // exist.
                    loadFailed = true
                    isRequesting = false
                    loadingLiveData.postValue(false)
                    updateVisibility()
                }
            },
            {
                // A transport failure is handled the same way as an unsuccessful reply.
                loadFailed = true
                updateVisibility()
                isRequesting = false
                loadingLiveData.postValue(false)
            }
        )
    }

    /**
     * 从本地数据库读取月/年预算并刷新 UI
     *
     * @param finishCallback 完成后的可选回调
     */
    private fun runWithBudgetData(finishCallback: (() -> Unit)?) {
        // Reads both periods on the IO thread and then rebuilds items on the UI thread, without
        // calling updateVisibility.
        launchIO {
            val nowTimeStamp = System.currentTimeMillis()

            // 月预算：总额 + 本周期支出
            monthBudget.amount = budgetDao?.getBudget(uid, ledgerId) ?: 0.0
            // Spending for the current cycle comes from queryBudgetSpent, and a missing DAO gives
            // 0.0.
            monthBudget.budget = queryBudgetSpent(nowTimeStamp) ?: 0.0
            // With startDay above 1, the label uses the month of the cycle start plus a formatted
            // range; otherwise it is the current month followed by 月总预算.
            monthBudget.name = if (startDay > 1) {
                val firstDay = MonthCycleUtil.getCycleStartDate(
                    nowTimeStamp,
                    startDay
                )
                DateUtils2.formatMonth(firstDay) + "月总预算(" + MonthCycleUtil.formatCycleRange(firstDay, startDay) + ")"
            } else {
                DateUtils2.formatMonth(nowTimeStamp) + "月总预算"
            }

            val cbudget = budgetDao?.getBookCbudget(uid, ledgerId)
            // Categories are parsed only when a total exists; a parse failure leaves an empty
            // list. When nothing is stored, itemList keeps its earlier value.
            if (!cbudget.isNullOrEmpty() && monthBudget.hasBudget()) {
                val categories = parseBudgetList(cbudget)
                monthBudget.itemList = arrayListOf()
                categories?.forEach { budgetInfo ->
                    buildCategoryItem(
                        budgetInfo,
                        nowTimeStamp,
                        true
                    )?.let {
                        monthBudget.itemList?.add(it)
                    }
                }
            }

            // 年预算：总额 + 本年支出
            yearBudget.amount = budgetDao?.getYearBudget(uid, ledgerId) ?: 0.0
            // Yearly spending is queried by the year string, not by a cycle range.
            val year = DateUtils2.formatYear(nowTimeStamp)
            yearBudget.budget = categoryTotalDao?.getExpensesByYear(uid, ledgerId, year) ?: 0.0
            yearBudget.name = year + "年总预算"

            val yearCbudget = budgetDao?.getYearCbudget(uid, ledgerId)
            // The year categories follow the same rule as the month ones: parsed only with a
            // positive yearly total.
            if (!yearCbudget.isNullOrEmpty() && yearBudget.hasBudget()) {
                val categories = parseBudgetList(yearCbudget)
                yearBudget.itemList = arrayListOf()
                categories?.forEach { budgetInfo ->
                    buildCategoryItem(
                        budgetInfo,
                        nowTimeStamp,
                        false
                    )?.let {
                        yearBudget.itemList?.add(it)
                    }
                }
            }
            // Visibility is left to finishCallback; loadData uses it to pick the view.
            launchUI {
                items.clear()
                val current = getCurrentBudget()
                if (current.hasBudget()) {
                    items.add(buildTotalItem(current.amount, monthMode))
                    current.itemList?.let { items.addAll(it) }
                }
                finishCallback?.invoke()
            }
        }
    }

    /**
     * 构建分类预算行
     *
     * @param budgetInfo 分类预算信息
     * @param startTime 用于确定本周期/本年的时间戳
     * @param isMonthBudget 是否为月预算
     */
    private fun buildCategoryItem(
        budgetInfo: LedgerBudgetBean.CategoryBudget,
        startTime: Long,
        isMonthBudget: Boolean
    ): BudgetDetailItem? {
        // A null amount counts as 0.0, but a non-numeric string throws here, and nothing in this
        // method catches it.
        val amount = budgetInfo.amount?.toDouble() ?: 0.0
        val categoryId = budgetInfo.category_id ?: 0L
        // Month rows query the current cycle using the cycle parts in the order 0, 1, 4, 2, 3;
        // year rows query the whole year. A null result returns null, so the caller drops the row.
        var total: LedgerAccountCategoryTotal? = if (isMonthBudget) {
            // 月预算：查询当前周期内该分类的支出汇总
            val startOfMonth = MonthCycleUtil.getCycleDisplayParts(LedgerBookManager.instance.getStartDay(), startTime)
            categoryTotalDao?.getExpensesCategoryTotalInRange(categoryId, uid, ledgerId, startOfMonth[0], startOfMonth[1], startOfMonth[4], startOfMonth[2], startOfMonth[3])
        } else {
            // 年预算：查询该年内该分类的支出汇总
            categoryTotalDao?.getExpensesCategoryTotalByYear(categoryId, uid, ledgerId, DateUtils2.formatYear(startTime))
        } ?: return null
        // A result with no name and cid 0 is taken to mean no spending; the category itself is
        // looked up and its spending is set to 0.
        if (total!!.category_name.isNullOrEmpty() && total.cid == 0L) {
            // 该分类没有支出记录时，单独查询分类信息，支出记为 0
            total = categoryTotalDao?.getExpensesCategory(categoryId, uid, ledgerId)
            total?.total = 0.0
        }
        // Type 1 marks a month category row and 3 a year one, matching 0 and 2 for the total rows.
        val item = BudgetDetailItem(
            if (isMonthBudget) 1 else 3,
            total?.category_name ?: "",
            total?.category_type ?: 0,
            categoryId.toString(),
            total?.icon_name
        )
        // The row takes the budget amount and the amount spent, so a budget of 500 with 120 spent
        // gives updateAmounts(500.0, 120.0).
        item.updateAmounts(amount, total?.total ?: 0.0)
        return item
    }

    /**
     * 构建总预算行
     *
     * @param total 总预算金额
     * @param isMonth 是否为月预算
     */
    private fun buildTotalItem(total: Double, isMonth: Boolean): BudgetDetailItem {
        // The spent amount comes from the summary's budget field and is not queried again. For
        // example, a month total of 3000 with 1200 spent gives updateAmounts(3000.0, 1200.0).
        val item = createPlaceholderItem(isMonth)
        item.updateAmounts(total, (if (isMonth) monthBudget else yearBudget).budget)
        return item
    }

    /**
     * 更新数据库中保存的分类预算列表（新增、修改或删除一项）
     */
    private fun saveCateBudgetToDB(budgetJson: String, info: LedgerBudgetBean.CategoryBudget, monthBudget: Boolean, isDelete: Boolean = false) {
        // Reads, changes and writes back the stored JSON list for one period; callers run it on
        // the IO thread.
        val cbudget = when {
            monthBudget -> budgetDao?.getBookCbudget(uid, ledgerId)
            else -> budgetDao?.getYearCbudget(uid, ledgerId)
        }
        // With nothing stored and no delete, the else branch stores a new list holding only info.
        // On delete, a null or unparsable value becomes an empty list.
        if (isDelete || !cbudget.isNullOrEmpty()) {
            val categories = parseBudgetList(cbudget) ?: arrayListOf()
            var exists = false
            var index = -1
            // Entries are matched by category_id, and only the first match is used.
            for ((i, curr) in categories.withIndex()) {
                if (curr.category_id == info.category_id) {
                    exists = true
                    index = i
                    break
                }
            }
            if (exists) {
                // An update replaces only the stored amount string; a new entry is appended as
                // passed in.
                if (isDelete) {
                    // 移除该分类
                    categories.removeAt(index)
                } else {
                    // 更新该分类
                    categories[index].amount = budgetJson
                }

            } else if (!isDelete) {
                // 新增
                categories.add(info)
            }
            // An empty list is written as "", the same form loadFromServer writes when there are
            // no categories.
            if(monthBudget) {
                budgetDao?.updateBookCbudget(uid, ledgerId, serializeBudgetList(categories))
            }else{
                budgetDao?.updateYearCbudget(uid, ledgerId, serializeBudgetList(categories))
            }
        } else {
            val categories = arrayListOf(info)
            if(monthBudget) {
                budgetDao?.updateBookCbudget(uid, ledgerId, serializeBudgetList(categories))
            }else{
                budgetDao?.updateYearCbudget(uid, ledgerId, serializeBudgetList(categories))
            }
        }
    }

    /**
     * An existing row above index 0 is updated in place from memory. Otherwise a new row is built
     * from the database on the IO thread and appended on the UI thread. When the summary's
     * itemList is null, the row goes into items only.
     */
    private fun updateCategoryBudgetItem(newBudget: String, categoryId: String, bean: LedgerBudgetBean.CategoryBudget) {
        // 分类预算保存后：刷新 items、写入数据库，并滚动定位
        val index = items.indexOfFirst { it.categoryId == categoryId }
        if (index > 0) {
            // The row is copied and set back so that the observable list reports a change at that
            // index; changing the row in place would not.
            val item = items[index].copy()
            item.updateBudget(newBudget, BudgetUtil.parseAmount(item.expenses))
            items[index] = item

            // The same index is also posted to scrollIndex by scrollToCategory below.
            scrollPosition.postValue(index)
            updateVisibility()

            // The summary list is kept in step with items, so toggling away and back shows the new
            // value.
            val result = getCurrentBudget().itemList
            if (result != null) {
                val currIndex = result.indexOfFirst { it.categoryId == categoryId }
                if (currIndex >= 0) {
                    result[currIndex] = item
                } else {
                    result.add(item)
                }
            }

            // scrollToCategory finds the row in items again and posts that index to scrollIndex.
            scrollToCategory(categoryId)

            launchIO {
                saveCateBudgetToDB(newBudget, bean, monthMode)
            }
        } else {
            launchIO {
                saveCateBudgetToDB(newBudget, bean, monthMode)
                // The new row is built with the current time, so its spending covers the current
                // cycle or year; a null result adds nothing.
                val newItem = buildCategoryItem(bean, System.currentTimeMillis(), monthMode)
                launchUI {
                    if (newItem != null) {
                        items.add(newItem)
                        updateVisibility()
                        val result = getCurrentBudget().itemList
                        if (result != null) {
                            val currIndex = result.indexOfFirst { it.categoryId == categoryId }
                            if (currIndex >= 0) {
                                result[currIndex] = newItem
                            } else {
                                result.add(newItem)
                            }

                        }
                        scrollToCategory(categoryId)
                    }

                }
            }
        }

    }

    /**
     * An empty list is stored as "" rather than "[]", so the isNullOrEmpty checks elsewhere treat
     * it as having no categories.
     */
    private fun serializeBudgetList(categories: ArrayList<LedgerBudgetBean.CategoryBudget>?): String {
        if (categories.isNullOrEmpty()) {
            return ""
        }
        return Gson().toJson(categories)
    }

    /**
     * Any parse exception returns null, and callers fall back to no rows or an empty list.
     */
    private fun parseBudgetList(json: String?): ArrayList<LedgerBudgetBean.CategoryBudget>? {
        return try {
            Gson().fromJson<ArrayList<LedgerBudgetBean.CategoryBudget>>(json, object : TypeToken<ArrayList<LedgerBudgetBean.CategoryBudget>>() {}.type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /** 总预算金额变化时更新总预算 */
    private fun updateTotalBudgetIfChanged(newTotal: String) {
        // Example: with a current total of 3000 and a server total of "3500", the total row is
        // rebuilt at 3500 and the new value is saved.
        val currentTotal = getCurrentBudget().amount
        if (currentTotal != BudgetUtil.parseAmount(newTotal)) {
            applyBudgetInput(newTotal)
        }
    }

    /**
     * 设置当前视图的总预算，"0" 表示清除
     */
    private fun applyBudgetInput(budgetValue: String) {
        // Works on the summary for the current mode. Only the exact string "0" clears; any other
        // value is parsed as the new total.
        val currentBudget = getCurrentBudget()
        // Clearing removes the category rows too, because items is emptied and itemList is set to
        // null.
        if (budgetValue == "0") {
            items.clear()
            currentBudget.amount = 0.0
            currentBudget.itemList = null
            updateVisibility()
            launchIO {
                if (monthMode) {
                    budgetDao?.resetBudgets(uid, ledgerId)
                } else {
                    budgetDao?.resetYearBudgets(uid, ledgerId)
                }

                // 发送预算变更事件
                EventBus.getDefault().post(BudgetChangedEvent())
            }
        } else {
            // The total row is inserted or replaced at index 0, and any category rows after it are
            // kept.
            currentBudget.amount = BudgetUtil.parseAmount(budgetValue)
            val totalItem = buildTotalItem(currentBudget.amount, monthMode)
            if (items.size == 0) {
                items.add(totalItem)
            } else {
                items.set(0, totalItem)
            }
            updateVisibility()
            // The database write happens before BudgetChangedEvent is posted, and both run on the
            // IO thread.
            launchIO {
                if (monthMode) {
                    budgetDao?.updateBudget(uid, ledgerId, BudgetUtil.parseAmount(budgetValue))
                } else {
                    budgetDao?.updateYearBudget(uid, ledgerId, BudgetUtil.parseAmount(budgetValue))
                }

                // 发送预算变更事件
                EventBus.getDefault().post(BudgetChangedEvent())
            }
        }
    }

    /**
     * Matches by category id string; index 0 is never posted, because row 0 is the total row.
     */
    private fun scrollToCategory(ledgerCategory: String) {
        val index = items.indexOfFirst { it.categoryId == ledgerCategory }
        if (index > 0) {
            scrollIndex.postValue(index)
        }
    }

    /**
     * Null messages are ignored.
     */
    override fun showMessage(s: String?) {
        if (s != null)
            ToastHelper.show(s)
    }

    /**
     * 查询当前账单周期内的支出总额
     *
     * @param timeStamp 时间戳
     * @return 支出总额，无数据库时返回 null
     */
    private fun queryBudgetSpent(timeStamp: Long): Double? {
        // Uses the same cycle parts and argument order as buildCategoryItem; returns null when no
        // DAO exists, and the caller turns that into 0.0.
        val parts = MonthCycleUtil.getCycleDisplayParts(LedgerBookManager.instance.getStartDay(), timeStamp)
        return categoryTotalDao?.getDayExpenses(uid, ledgerId, parts[0], parts[1], parts[4], parts[2], parts[3])
    }
}
