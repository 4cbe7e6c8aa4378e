/*
 * Drives a budget detail screen that keeps two budget sections, month and year, and shows one of
 * them at a time in the observable items list. runAsync first fills both sections from locally
 * stored totals and category JSON on a background thread. requestBudgetData then fetches the
 * server copy, rebuilds both sections with per-category spending from the local repository, and
 * writes them back. Edits to a total or a category go to the server first and change items, the
 * active section and local storage only on success. The isRequesting flag keeps these calls from
 * overlapping, and isMonthMode picks the section every read and write touches.
 */
package com.fennovo.jizhang.module.budget.viewmodel

import android.app.Application
import androidx.annotation.WorkerThread
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fennovo.common.arch.BaseViewModel
import com.fennovo.common.crypto.RequestSigner
import com.fennovo.common.toast.ToastHelper
import com.fennovo.common.utils.Utils
import com.fennovo.jizhang.AccountApp
import com.fennovo.jizhang.api.CommonClient
import com.fennovo.jizhang.api.ApiServiceManager
import com.fennovo.jizhang.base.callEnqueue
import com.fennovo.jizhang.base.launchIO
import com.fennovo.jizhang.base.launchUI
import com.fennovo.jizhang.common.utils.SkDeviceUtil
import com.fennovo.jizhang.config.InterfaceConfigManager
import com.fennovo.jizhang.db.bean.BookCategoryDetail
import com.fennovo.jizhang.db.bean.BudgetCategory
import com.fennovo.jizhang.db.bean.Category
import com.fennovo.jizhang.db.dao.BookCategoryDao
import com.fennovo.jizhang.db.dao.DetailRepository
import com.fennovo.jizhang.module.appwidget.WidgetHelper
import com.fennovo.jizhang.module.book.TallyDefaults
import com.fennovo.jizhang.module.budget.BudgetUtil
import com.fennovo.jizhang.module.budget.adapter.CategoryItem
import com.fennovo.jizhang.module.budget.model.BudgetDetailItem
import com.fennovo.jizhang.module.message.MessageUtils
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.net.resp.ReckonClassifyItem
import com.fennovo.jizhang.utils.DateUtils2
import com.fennovo.jizhang.utils.MonthCycleUtil
import io.reactivex.annotations.NonNull
import io.reactivex.observers.DisposableObserver
import logging.core.Logger
import org.greenrobot.eventbus.EventBus

open class SkBudgetDetailViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Read only by switchToMonth: while false, an empty month budget with a set year budget makes
     * the screen switch to the year view.
     */
    var overBudgetAlerted = false
    /**
     * Set before each network call and cleared in every callback branch. While true,
     * requestBudgetData, deleteBudgetItem, editCateBudget, requestTotal, reloadBudget and
     * toggleMonthYear return at once.
     */
    private var isRequesting = false
    /**
     * Set by the requestBudgetData callbacks. refreshUiState shows the error view only when this
     * is true and items is also empty.
     */
    private var hasNetError = false
    /**
     * Held so that loadCategoryBudgets can dispose an earlier subscription before it starts a new
     * one.
     */
    private var categoryObserver: DisposableObserver<List<BookCategoryDetail>>? = null
    /**
     * Changed only through setPeriod. Above 1, month queries use the cycle ranges from
     * MonthCycleUtil; otherwise they use the calendar year and month of the timestamp.
     */
    var lastAccountCycle = 1
        private set
    /**
     * Rows of the current section. When a total budget exists, index 0 is the header from
     * createBudgetItem and category rows follow, which is why several methods treat index 0
     * specially.
     */
    val items = ObservableArrayList<BudgetDetailItem>()
    val showNetErrorView = ObservableField<Boolean>(false)
    val showCategoryEmptyView = ObservableField<Boolean>(false)  // 有总预算但没有分类预算时显示
    val showMonthEmptyView = ObservableField<Boolean>(false)  // 当前模式没有总预算时显示
    val showAddButton = ObservableField<Boolean>(true)
    val loadingLiveData = MutableLiveData<Boolean>()
    /**
     * Receives the index of an updated row, or -100 when the month empty view is shown without the
     * error view.
     */
    val scrollIndexLiveData = MutableLiveData<Int>()
    /**
     * Posted only by locateItem, and only for indexes above 0.
     */
    val scrollPositionLiveData = MutableLiveData<Int>()
    val title = ObservableField<String>()
    /**
     * Posted true when an edit response reports isBeyondTotal.
     */
    val beyondTotalLiveData = MutableLiveData<Boolean>()

    /**
     * Every read and write picks monthBudget or yearBudget through currentBudget by this flag.
     * toggleMonthYear flips it and switchToMonth forces it true.
     */
    var isMonthMode = true
        private set

    /**
     * Both sections stay in memory, so toggleMonthYear can swap the displayed list without a
     * reload.
     */
    private var monthBudget = BudgetSection()
    private var yearBudget = BudgetSection()

    private val budgetDao: DetailRepository
    private val categoryDao: BookCategoryDao

    /**
     * Read once at construction. Queries, signatures and storage keys all use this value, while
     * loadCategoryBudgets asks UserManager.getCurrentUserId() instead.
     */
    private val uid: String

    /**
     * Category choices filled by loadCategoryBudgets. selectAdapterItem clears the first selected
     * entry before it marks a new one.
     */
    val adapterItems = ObservableArrayList<CategoryItem>()

    init {
        budgetDao = AccountApp.accountComponent(application).detailRepository()
        categoryDao = AccountApp.accountComponent(application).bookCategoryDao()
        uid = UserManager.getUid()
    }

    /**
     * 按当前模式(月/年)比较总预算，金额有变化时重新应用(applyBudget)。
     */
    private fun refreshBudgetIfChanged(totalReckon: String) {
        val cur = currentBudget()
        // Compares parsed amounts, so two strings that parse to the same number do not trigger a
        // reapply.
        if (cur.getBudgetAmount() != BudgetUtil.parseAmount(totalReckon)) {
            applyBudget(totalReckon)
        }
    }

    /**
     * Finds the row matching categoryId, categoryType and name together. A match is replaced in
     * place; with no match a new row is built and appended. Either way the section list and local
     * storage are updated afterwards.
     */
    private fun updateItemBudget(item: BudgetDetailItem, newBudget: String) {
        var index = -1
        for (i in items.indices) {
            val candidate = items[i]
            if (candidate.categoryId == item.categoryId &&
                candidate.categoryType == item.categoryType &&
                candidate.name == item.name
            ) {
                index = i
                break
            }
        }
        if (index > -1) {
            // A copy is edited and set back at the same index, so the observable list reports a
            // change for that position.
            val newItem = items[index].copy()
            // Keeps the spending already on the row and applies only the new budget.
            newItem.updateBudget(newBudget, BudgetUtil.parseAmount(newItem.expenses))
            items[index] = newItem
            // The exact index goes to the scroll index LiveData. locateItem also posts a position,
            // but only when the row is not at index 0.
            scrollIndexLiveData.postValue(index)
            locateItem(item.categoryId)
            refreshUiState()
            updateAndSaveCateBudget(newItem, false)
        } else {
            // buildBudgetItem queries the DAOs, so it runs on the IO thread and the list is
            // changed back on the UI thread.
            launchIO {
                val classifyItem = ReckonClassifyItem()
                classifyItem.categoryId = item.categoryId
                classifyItem.categoryName = item.name
                classifyItem.categoryType = item.categoryType
                classifyItem.reckon = newBudget
                val newItem = buildBudgetItem(classifyItem, System.currentTimeMillis(), isMonthMode)
                launchUI {
                    // Null when newBudget is empty or the item lacks an id or name; then nothing
                    // is added or saved.
                    if (newItem != null) {
                        items.add(newItem)
                        locateItem(item.categoryId)
                        refreshUiState()
                        updateAndSaveCateBudget(newItem, false)
                    }
                }
            }
        }
    }

    /**
     * Returns null unless reckon, categoryId and categoryName are all non-empty. Month rows look
     * up the record through queryCategoryBudget, which follows the account cycle; year rows look
     * it up by formatted year. The icon falls back to categoryDao when no record exists. Row type
     * is 1 for month and 3 for year, beside the header types 0 and 2 from createEmptyItem.
     */
    @WorkerThread
    private fun buildBudgetItem(originalItem: ReckonClassifyItem, ts: Long, isMonth: Boolean): BudgetDetailItem? {
        val reckon = originalItem.reckon
        val categoryId = originalItem.categoryId
        val categoryName = originalItem.categoryName
        if (!reckon.isNullOrEmpty() && !categoryId.isNullOrEmpty() && !categoryName.isNullOrEmpty()) {
            val entity: BudgetCategory? = if (isMonth) {
                queryCategoryBudget(categoryId, ts)
            } else {
                budgetDao.getBudgetCategoryByYear(uid, "1",
                    DateUtils2.formatYear(ts), categoryId)
            }
            val icon = if (entity == null) categoryDao.getCategoryId(categoryId) else entity.categoryIcon
            val type = if (isMonth) 1 else 3
            val dto = BudgetDetailItem(
                type, categoryName, originalItem.categoryType,
                categoryId, icon
            )
            // With no stored record, the row gets its budget against an expense of 0.0.
            val expense = entity?.categoryTotal ?: 0.0
            dto.updateBudget(reckon, expense)
            return dto
        } else {
            return null
        }
    }

    /**
     * Removes the first row matching all three keys. The UI refresh and the section update run
     * even when no row matched, so the section list and storage are still updated for the deleted
     * item.
     */
    private fun removeItem(item: BudgetDetailItem) {
        var index = -1
        for (i in items.indices) {
            val candidate = items[i]
            if (candidate.categoryId == item.categoryId &&
                candidate.categoryType == item.categoryType &&
                candidate.name == item.name
            ) {
                index = i
                break
            }
        }
        if (index != -1) {
            items.removeAt(index)
        }
        refreshUiState()
        updateAndSaveCateBudget(item, true)
    }

    /**
     * Matches on categoryId alone and stops at the first hit. Index 0, the header slot, and -1
     * (not found) post nothing.
     */
    private fun locateItem(categoryId: String?) {
        var index = -1
        for (i in items.indices) {
            if (items[i].categoryId == categoryId) {
                index = i
                break
            }
        }
        if (index > 0) {
            scrollPositionLiveData.postValue(index)
        }
    }

    /**
     * With a cycle above 1, the five parts from getCycleDisplayParts bound the query; otherwise
     * year and month do. The result is the map entry for categoryId, or null when the map is null
     * or has no such key.
     */
    @WorkerThread
    private fun queryCategoryBudget(categoryId: String, ts: Long): BudgetCategory? {
        val map: Map<String, BudgetCategory>?
        map = if (lastAccountCycle > 1) {
            val parts = MonthCycleUtil.getCycleDisplayParts(lastAccountCycle, ts)
            budgetDao.getBudgetCategories(categoryId, uid, "1",
                parts[0], parts[1], parts[2], parts[3], parts[4])
        } else {
            budgetDao.getExpenseBudgetCategories(categoryId, uid, "1",
                DateUtils2.formatYear(ts), DateUtils2.formatMonth(ts))
        }
        return map?.get(categoryId)
    }

    /**
     * Total spending for the same period choice as queryCategoryBudget; it becomes the month
     * header amount.
     */
    @WorkerThread
    private fun queryTotalReckon(ts: Long): Double {
        return if (lastAccountCycle > 1) {
            val parts = MonthCycleUtil.getCycleDisplayParts(lastAccountCycle, ts)
            budgetDao.sumExpensesBetween(uid, "1",
                parts[0], parts[1], parts[2], parts[3], parts[4])
        } else {
            budgetDao.getMonthExpenses(uid, "1",
                DateUtils2.formatYear(ts), DateUtils2.formatMonth(ts))
        }
    }

    /**
     * budget keeps the total as a string as received, amount holds spending for the period, and
     * items holds the section's rows with the header first. hasBudget is true only when the parsed
     * total is above 0, so "0" counts as no budget.
     */
    open class BudgetSection(
        var budget: String = "0",
        var amount: Double = 0.0,
        var name: String = "",
        var items: ArrayList<BudgetDetailItem>? = null
    ) {
        fun getBudgetAmount(): Double = BudgetUtil.parseAmount(budget)
        fun hasBudget(): Boolean = getBudgetAmount() > 0
    }

    /**
     * Loads both sections from local storage on the IO thread, then replaces items with the
     * current section on the UI thread and runs finishCallback. It does not call refreshUiState
     * itself; switchToMonth's callback decides that.
     */
    private fun runAsync(finishCallback: (() -> Unit)?) {
        launchIO {
            val ts = System.currentTimeMillis()

            // ---- 月预算 ----
            monthBudget.budget = BudgetUtil.getTotalBudget(uid)
            // Must be set before createBudgetItem below, which reads the section's amount.
            monthBudget.amount = queryTotalReckon(ts)
            // With a cycle above 1 the title names the cycle start month plus the range from
            // formatCycleRange; otherwise it names the current month.
            val monthTitle = if (lastAccountCycle > 1) {
                val cycleStart = MonthCycleUtil.getCycleStartDate(ts, lastAccountCycle)
                DateUtils2.formatMonth(cycleStart) + "月总预算(" +
                    MonthCycleUtil.formatCycleRange(cycleStart, lastAccountCycle) + ")"
            } else {
                DateUtils2.formatMonth(ts) + "月总预算"
            }
            monthBudget.name = monthTitle
            val monthJson = BudgetUtil.getCategoryBudget(uid)
            Logger.tag("sk_budget").log("m budget: " + monthBudget.budget + "\nm json: " + monthJson)
            if (monthJson.isNotEmpty()) {
                monthBudget.items = Gson().fromJson<ArrayList<BudgetDetailItem>>(
                    monthJson, object : TypeToken<ArrayList<BudgetDetailItem>>() {}.type)
            }
            // A total with no stored category list still gets a list holding only the header row.
            if (monthBudget.hasBudget()) {
                if (monthBudget.items.isNullOrEmpty()) {
                    monthBudget.items = ArrayList()
                    monthBudget.items?.add(createBudgetItem(monthBudget.budget, true))
                }
            }
            Logger.tag("sk_budget").log("m list: ${monthBudget.items?.size}")

            // ---- 年预算 ----
            yearBudget.budget = BudgetUtil.getYearBudget(uid)
            val year = DateUtils2.formatYear(ts)
            // Year spending covers the whole calendar year, whatever lastAccountCycle is.
            yearBudget.amount = budgetDao.getTotalExpensesForYear(uid, "1", year)
            yearBudget.name = "$year" + "年总预算"
            val yearJson = BudgetUtil.getYearCategoryBudget(uid)
            Logger.tag("sk_budget").log("y budget: " + yearBudget.budget + "\ny json: " + yearJson)
            if (yearJson.isNotEmpty()) {
                yearBudget.items = Gson().fromJson<ArrayList<BudgetDetailItem>>(
                    yearJson, object : TypeToken<ArrayList<BudgetDetailItem>>() {}.type)
            }
            if (yearBudget.hasBudget()) {
                if (yearBudget.items.isNullOrEmpty()) {
                    yearBudget.items = ArrayList()
                    yearBudget.items?.add(createBudgetItem(yearBudget.budget, false))
                }
            }
            Logger.tag("sk_budget").log("y list: ${yearBudget.items?.size}")

            Logger.tag("sk_budget").log("load and parse take: " + (System.currentTimeMillis() - ts))

            launchUI {
                items.clear()
                currentBudget().items?.let {
                    items.addAll(it)
                }
                finishCallback?.invoke()
            }
        }
    }

    /**
     * Fetches both totals and category lists from the server, signed over uid and timestamp. On
     * success each section is rebuilt on the IO thread: header first, then category rows from
     * addClassifyItems, or null items when the total is not positive. Both sections are then saved
     * and the current one is shown. On failure only the error state changes, and the locally
     * loaded rows stay.
     */
    private fun requestBudgetData(isFirst: Boolean) {
        if (isRequesting) return
        isRequesting = true
        val ts = System.currentTimeMillis().toString()
        val signValue = RequestSigner.signWithKey(StringBuilder(uid).append(ts))
        callEnqueue(CommonClient.instance.getApi().getReckonData(uid, ts, signValue),
            { resp ->
                val data = resp.data
                if (resp.isSuccessful() && data != null) {
                    launchIO {
                        val ts = System.currentTimeMillis()
                        val rep = data
                        // month
                        InterfaceConfigManager.setMarketRecord("1002")
                        // A missing total becomes "0", so hasBudget is false and the section's
                        // items become null.
                        monthBudget.budget = rep.reckon_amount ?: "0"
                        if (monthBudget.hasBudget()) {
                            val items = ArrayList<BudgetDetailItem>()
                            items.add(createBudgetItem(monthBudget.budget, true))
                            addClassifyItems(rep.reckon_classify, items, ts, true)
                            monthBudget.items = items
                        } else {
                            monthBudget.items = null
                        }

                        // year
                        yearBudget.budget = rep.year_reckon_amount ?: "0"
                        if (yearBudget.hasBudget()) {
                            val items = ArrayList<BudgetDetailItem>()
                            items.add(createBudgetItem(yearBudget.budget, false))
                            addClassifyItems(rep.year_reckon_classify, items, ts, false)
                            yearBudget.items = items
                        } else {
                            yearBudget.items = null
                        }

                        // Mode 0 writes both sections and updates the widget.
                        saveToLocal(0)

                        launchUI {
                            hasNetError = false
                            items.clear()
                            currentBudget().items?.let {
                                items.addAll(it)
                            }
                            refreshUiState()
                            // isFirst is true only when called from switchToMonth, which posts
                            // -100 in the same way toggleMonthYear does.
                            if (isFirst) {
                                if (showMonthEmptyView.get() == true) {
                                    if (showNetErrorView.get() != true) {
                                        scrollIndexLiveData.postValue(-100)
                                    }
                                }
                            }
                        }
                    }
                } else {
                    hasNetError = true
                    refreshUiState()
                }
                isRequesting = false
                loadingLiveData.postValue(false)
            },
            {
                // A transport failure is handled the same way as an unsuccessful response.
                hasNetError = true
                refreshUiState()
                isRequesting = false
                loadingLiveData.postValue(false)
            })
    }

    /**
     * Picks one of three states. Error with empty items shows only the error view. Zero or one row
     * shows the category empty view with the add button when the current section has a total, and
     * otherwise the month empty view without it. Two or more rows hide every empty view. For
     * example, items = [header] with a total of 500 gives the category empty view.
     */
    private fun refreshUiState() {
        Logger.tag("sk_budget").log("refreshUI netError $hasNetError, cur is month $isMonthMode, item size ${items.size}")
        if (hasNetError && items.isEmpty()) {
            showNetErrorView.set(true)
            showMonthEmptyView.set(false)
            showCategoryEmptyView.set(false)
            showAddButton.set(false)
        } else if (items.size <= 1) {
            showNetErrorView.set(false)
            if (currentBudget().hasBudget()) {
                showMonthEmptyView.set(false)
                showCategoryEmptyView.set(true)
                showAddButton.set(true)
            } else {
                showMonthEmptyView.set(true)
                showCategoryEmptyView.set(false)
                showAddButton.set(false)
            }
        } else {
            showNetErrorView.set(false)
            showMonthEmptyView.set(false)
            showCategoryEmptyView.set(false)
            showAddButton.set(true)
        }
    }

    /**
     * hasBudget is captured before the request because applyBudget changes it on success; the VIP
     * tag is saved only when this call sets a total for the first time.
     */
    fun saveBudget(budget: String) {
        val hasBudget = currentBudget().hasBudget()
        requestTotal(budget, {
            if (!hasBudget) {
                val tag = if (isMonthMode) "${"总预算"}首次弹窗点击确定_${"设置成功"}_"
                          else "${"年总预算"}首次弹窗点击确定_${"设置成功"}_"
                BudgetUtil.saveWithVipTag("budget_addTbudgetS", tag, true)
            }
        },null)
    }
    /**
     * Deselects the first selected adapter item and returns its index, or -1 when none is
     * selected.
     */
    fun clearSelection():Int{
        var selection = -1
        for (i in adapterItems.indices) {
            if (adapterItems[i].getIsSelected()) {
                selection = i
                break
            }
        }
        if (selection >= 0) {
            adapterItems[selection].setSelected(false)
        }
        return selection
    }
    /**
     * A null list adds nothing, and entries rejected by buildBudgetItem are skipped. It queries
     * the DAOs, so it is called from launchIO.
     */
    protected fun addClassifyItems(list: List<ReckonClassifyItem>?, resultList: ArrayList<BudgetDetailItem>, ts: Long, isMonth: Boolean) {
        if (list != null) {
            for (item in list) {
                val dto = buildBudgetItem(item, ts, isMonth)
                if (dto != null) {
                    resultList.add(dto)
                }
            }
        }

    }

    /**
     * Header row: type 0 for month, 2 for year, named after the section.
     */
    fun createEmptyItem(isMonth: Boolean): BudgetDetailItem {
        val section = if (isMonth) monthBudget else yearBudget
        val type = if (isMonth) 0 else 2
        return BudgetDetailItem(type, section.name)
    }

    /**
     * Uses the section's stored spending, so the amount must already be loaded.
     */
    protected fun createBudgetItem(budget: String, isMonth: Boolean): BudgetDetailItem {
        val dto = createEmptyItem(isMonth)
        val amount = if (isMonth) monthBudget.amount else yearBudget.amount
        dto.updateBudget(budget, amount)
        return dto
    }

    /**
     * Signs over uid, timestamp, category type and id. yearly is null in month mode and 1 in year
     * mode. On success the row is removed locally; on failure only a message is shown.
     */
    fun deleteBudgetItem(item: BudgetDetailItem) {
        if (isRequesting) return
        isRequesting = true
        loadingLiveData.postValue(true)
        val ts = System.currentTimeMillis().toString()
        val sign = RequestSigner.signWithKey(
            StringBuilder(uid).append(ts).append(item.categoryType).append(item.categoryId))
        val yearly = if (isMonthMode) null else 1
        callEnqueue(CommonClient.instance.getApi().deleteReckonClassify(uid, ts, sign,
            item.categoryType, item.categoryId, yearly), { resp ->
            if (resp.isSuccessful()) {
                removeItem(item)
            } else {
                showMessage(resp.msg)
            }
            isRequesting = false
            loadingLiveData.postValue(false)
        }, {
            showMessage(it.showMsg)
            isRequesting = false
            loadingLiveData.postValue(false)
        })
    }

    /**
     * Sends "0" for the current mode; on success applyBudget clears that section's rows and total.
     */
    fun resetBudget() {
        requestTotal("0")
    }

    /**
     * Only one of the month and year amounts is non-null, chosen by mode. On success the row is
     * updated and the total is reapplied if the server reports a different one. Code 12004 shows
     * the message, reloads from the server and still reports true. Other failures report false.
     */
    fun editCateBudget(item: BudgetDetailItem, newBudget: String, resultCallback: ((Boolean) -> Unit)? = null) {
        if (isRequesting) return
        isRequesting = true
        loadingLiveData.postValue(true)
        val ts = System.currentTimeMillis().toString()
        val sign = RequestSigner.signWithKey(
            StringBuilder(uid).append(ts).append(item.categoryType).append(item.categoryId))
        val monthAmount = if (isMonthMode) newBudget else null
        val yearlyAmount = if (isMonthMode) null else newBudget

        callEnqueue(CommonClient.instance.getApi().modifyReckonClassify(uid, ts, sign, item.categoryType,
            item.categoryId, item.name, monthAmount, yearlyAmount), { resp ->
            if (resp.isSuccessful()) {
                updateItemBudget(item, newBudget)
                val data = resp.data
                refreshBudgetIfChanged(data.totalReckon)
                if (data.isBeyondTotal()) {
                    beyondTotalLiveData.postValue(true)
                }
                isRequesting = false
                resultCallback?.invoke(true)
            } else if (resp.code == 12004) {
                showMessage(resp.msg)
                // Cleared before requestBudgetData, which would otherwise return at its own
                // isRequesting check.
                isRequesting = false
                requestBudgetData(false)
                resultCallback?.invoke(true)
            } else {
                showMessage(resp.msg)
                isRequesting = false
                resultCallback?.invoke(false)
            }
            loadingLiveData.postValue(false)
        }, {
            showMessage(it.showMsg)
            loadingLiveData.postValue(false)
            isRequesting = false
            resultCallback?.invoke(false)
        })
    }

    /**
     * Returns the previously selected index, or -1, after the given item is marked selected.
     */
    fun selectAdapterItem(t: CategoryItem): Int {
        var selected = clearSelection()
        t.setSelected(true)
        return selected
    }

    /**
     * Affects later queries only; nothing is reloaded here.
     */
    fun setPeriod(p: Int) { lastAccountCycle=p }

    /**
     * Refused while a request is in flight. It swaps the displayed rows from the cached section
     * without a network call and posts -100 under the same condition as the first load.
     */
    fun toggleMonthYear() {
        if (isRequesting) return
        items.clear()
        isMonthMode = !isMonthMode

        currentBudget().items?.let { items.addAll(it) }
        title.set(getBudgetTitle())
        refreshUiState()
        if (showMonthEmptyView.get() == true) {
            if (showNetErrorView.get() != true) {
                scrollIndexLiveData.postValue(-100)
            }
        }
    }
    /**
     * Loads the cache, then switches to year when no alert has been shown, the month has no total
     * and the year has one; otherwise it refreshes only if the month has a total. A server request
     * with isFirst true always follows.
     */
    fun switchToMonth(){
        isMonthMode = true
        title.set(getBudgetTitle())
        runAsync {
            if (!overBudgetAlerted && !monthBudget.hasBudget() && yearBudget.hasBudget()) {
                toggleMonthYear()
            } else if (monthBudget.hasBudget()) {
                refreshUiState()
            }
            requestBudgetData(true)
        }
    }
    /**
     * The signature covers uid, the month total (empty in year mode), device id and timestamp. On
     * success the total is applied locally. A transport failure passes the message, or "" when it
     * is null, to failedCallback.
     */
    private fun requestTotal(budget: String, successCallback: (()->Unit)? = null, failedCallback: ((String)->Unit)? = null) {
        if (isRequesting) return
        isRequesting = true
        loadingLiveData.postValue(true)

        val monthReckon = if (isMonthMode) budget else null
        val yearReckon = if (isMonthMode) null else budget

        val deviceId = SkDeviceUtil.getAndroidId(Utils.getApp())
        val ts = System.currentTimeMillis().toString()
        val signValue = RequestSigner.signWithKey(
            StringBuilder(uid).append(monthReckon ?: "").append(deviceId).append(ts))

        callEnqueue(ApiServiceManager.getInstance().modifyReckon(monthReckon, uid, yearReckon, ts, signValue),
            { resp ->
                if (resp.isSuccessful()) {
                    applyBudget(budget)
                    successCallback?.invoke()
                } else {
                    showMessage(resp.msg)
                    failedCallback?.invoke(resp.msg)
                }
                loadingLiveData.postValue(false)
                isRequesting = false
            },
            {
                showMessage(it.showMsg)
                failedCallback?.invoke(it.showMsg ?: "")
                loadingLiveData.postValue(false)
                isRequesting = false
            })
    }

    /**
     * "0", "0.00" and "0.0" clear the current section's rows and total; any other string becomes
     * the total. A new header replaces index 0 in both items and the section list, or is added
     * when the list is empty; for example [oldHeader, A] becomes [newHeader, A]. Both sections are
     * then saved on the IO thread.
     */
    private fun applyBudget(reckon: String) {
        val cur = currentBudget()
        val isEmpty = reckon == "0" || reckon == "0.00" || reckon == "0.0"
        if (!isEmpty) {
            cur.budget = reckon
            val headerItem = createBudgetItem(reckon, isMonthMode)
            if (items.size == 0) {
                items.add(headerItem)
            } else {
                items.set(0, headerItem)
            }
            if (cur.items.isNullOrEmpty()) {
                cur.items = ArrayList()
                cur.items?.add(headerItem)
            } else if (cur.items!!.size > 0) {
                cur.items!![0] = headerItem
            }
        } else {
            items.clear()
            cur.budget = "0"
            cur.items = null
        }
        refreshUiState()
        launchIO { saveToLocal(0) }
    }

    /**
     * Mode 0 saves both sections, 1 only month, 2 only year. A section without a positive total
     * stores null for its total, and one without rows stores null for its JSON. Only the month
     * branch posts the MessageUtils event, and the widget update is posted on the UI thread every
     * time.
     */
    private fun saveToLocal(mode: Int = 0) {
        if (mode == 0 || mode == 1) {
            val reckon = if (monthBudget.hasBudget()) monthBudget.budget else null
            Logger.tag("sk_budget").log("save budget: $reckon")
            BudgetUtil.setReckonAmount(uid, reckon)
            val json = if (!monthBudget.items.isNullOrEmpty()) {
                Gson().toJson(monthBudget.items)
            } else null
            BudgetUtil.saveCategoryBudget(uid, json)
            EventBus.getDefault().post(MessageUtils())
        }
        if (mode == 0 || mode == 2) {
            val reckon = if (yearBudget.hasBudget()) yearBudget.budget else null
            Logger.tag("sk_budget").log("save year budget: $reckon")
            BudgetUtil.saveYearBudget(uid, reckon)
            val json = if (!yearBudget.items.isNullOrEmpty()) {
                Gson().toJson(yearBudget.items)
            } else null
            BudgetUtil.saveYearCategoryBudget(uid, json)
        }
        launchUI {
            WidgetHelper.updateBudgetWidget(getApplication())
        }
    }

    /**
     * Updates the current section's stored list to match a changed row. A match above index 0 is
     * replaced or removed; no match, or a match at index 0, appends the item unless deleting, so
     * the header at 0 is never replaced or removed here. With null section items it returns before
     * saving.
     */
    private fun updateAndSaveCateBudget(item: BudgetDetailItem, isDel: Boolean = false) {
        val section = currentBudget()
        val sectionItems = section.items ?: return
        var index = -1
        for (i in sectionItems.indices) {
            val candidate = sectionItems[i]
            if (candidate.categoryId == item.categoryId &&
                candidate.categoryType == item.categoryType &&
                candidate.name == item.name
            ) {
                index = i
                break
            }
        }
        if (index > 0) {
            if (isDel) {
                sectionItems.removeAt(index)
            } else {
                sectionItems[index] = item
            }
        } else {
            if (!isDel) {
                sectionItems.add(item)
            }
        }
        launchIO { saveToLocal(0) }
    }

    /**
     * Null or empty messages show no toast.
     */
    override fun showMessage(msg: String?) {
        if (!msg.isNullOrEmpty()) {
            ToastHelper.show(msg)
        }
    }

    /**
     * Takes a single snapshot of the expense categories for the current user and default book: the
     * observer disposes itself after the first emission and replaces adapterItems with unselected
     * entries. Errors leave adapterItems unchanged.
     */
    fun loadCategoryBudgets() {
        categoryObserver?.dispose()
        categoryObserver = object : DisposableObserver<List<BookCategoryDetail>>() {
            override fun onNext(@NonNull bookCategoryDetails: List<BookCategoryDetail>) {
                dispose()
                val list = ArrayList<CategoryItem>()
                for (it in bookCategoryDetails) {
                    list.add(CategoryItem(it, false))
                }
                adapterItems.clear()
                adapterItems.addAll(list)
            }
            override fun onError(@NonNull e: Throwable) {
                dispose()
            }
            override fun onComplete() {
                dispose()
            }
        }
        categoryDao.observeCategoryDetails(UserManager.getCurrentUserId(), TallyDefaults.defaultId(),
            *Category.getCategoryType("expenses"))
            .subscribe(categoryObserver as DisposableObserver<List<BookCategoryDetail>>)
    }

    /**
     * True when the only row shown is the total header.
     */
    fun isSingleDefaultItem(): Boolean {
        return items.size == 1 && items[0].isTotal
    }

    /**
     * Posts loading first; requestBudgetData clears it when its callback finishes.
     */
    fun reloadBudget() {
        if (isRequesting) return
        loadingLiveData.postValue(true)
        requestBudgetData(false)
    }

    fun getBudgetTitle(): String {
        return if (isMonthMode) "月预算" else "年预算"
    }

    private fun currentBudget(): BudgetSection {
        return if (isMonthMode) monthBudget else yearBudget
    }
}
