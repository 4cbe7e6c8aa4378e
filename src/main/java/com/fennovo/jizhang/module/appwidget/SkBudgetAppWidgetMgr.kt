/*
 * Keeps the budget home-screen widgets in step with the current user's monthly budget. update()
 * either shows a zeroed placeholder on every widget or subscribes to the month's expenses, and
 * BudgetTotalConsumer turns that result into one display item per widget. Each widget shows the
 * total budget or the category budget saved for it. Category JSON parsing and per-category total
 * queries run in a doAsync block, and the RemoteViews are applied afterwards in uiThread. The
 * subscription field is shared so the consumer can dispose it after the first emission.
 */
package com.fennovo.jizhang.module.appwidget

import android.content.ComponentName
import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.RemoteViews
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.config.ReportPeriod
import com.fennovo.jizhang.module.budget.BudgetUtil
import com.fennovo.jizhang.module.budget.model.BudgetDetailItem
import com.fennovo.jizhang.module.discover.BudgetLoader
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.utils.DateUtils2
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.jizhang.utils.MoneyFormatter
import com.fennovo.jizhang.utils.MonthCycleUtil
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale

class SkBudgetAppWidgetMgr(context: Context) : SkAppWidgetBaseManger(context) {

    /**
     * Set by update() and disposed by BudgetTotalConsumer or the error handler once a result or
     * failure arrives.
     */
    private var subscription: Disposable? = null

    /**
     * Route given to buildActivityIntent for every tap on the widget content area.
     */
    private val budgetUrl = "/budget?tag=main&from=app_widget&t=m_budget"

    /**
     * Takes one timestamp up front so the month text, the cycle range and the later expense
     * queries all describe the same period.
     */
    override fun update() {
        val now = System.currentTimeMillis()
        val isLogin = UserManager.isLogin()
        val uid = UserManager.currentUid()
        val startDay = ReportPeriod.getStartDay()
        val monthText = MonthCycleUtil.getCycleMonthText(startDay, now)
        // A start day of 1 means a calendar month, so no range is shown and the date view is
        // hidden downstream.
        val cycleText = if (startDay > 1) MonthCycleUtil.getCycleRangeText(now, startDay) else ""

        if (isLogin && BudgetUtil.hasBudget(uid)) {
            subscription = queryExpenses(uid, startDay, now)
                .subscribe(
                    BudgetTotalConsumer(monthText, uid, startDay, now, cycleText),
                    Consumer { throwable ->
                        if (subscription?.isDisposed == false) {
                            subscription?.dispose()
                        }
                    }
                )
        } else {
            refreshTotalWidgets(monthText, cycleText)
        }
    }

    /**
     * Applies one placeholder RemoteViews to every widget instance. It shows zero amounts and a
     * "0%" label with the empty layout visible, removes the category-select click, and makes both
     * the empty and content areas open the budget page.
     */
    private fun refreshTotalWidgets(monthText: String, cycleText: String) {
        val manager = appWidgetManager
        val widgetIds = manager.getAppWidgetIds(
            ComponentName(context, SharkBudgetAppWidget::class.java)
        )
        val views = RemoteViews(context.packageName, R.layout.m_widget_budget_small)
        views.setTextViewText(R.id.tv_title, monthText + "月总预算")
        if (cycleText.isEmpty()) {
            views.setViewVisibility(R.id.tv_date, View.GONE)
        } else {
            views.setTextViewText(R.id.tv_date, "(" + cycleText + ")")
            views.setViewVisibility(R.id.tv_date, View.VISIBLE)
        }
        setAmountTexts(views, "0.00", "0.00", "0.00")
        setProgressViews(views, true, 0.0, isOver = false, label = "0%")
        views.setViewVisibility(R.id.layout_empty, View.VISIBLE)
        views.setViewVisibility(R.id.layout_order_content, View.GONE)
        views.setOnClickPendingIntent(R.id.layout_budget_order, null)
        views.setOnClickPendingIntent(R.id.layout_empty, buildActivityIntent(budgetUrl))
        views.setOnClickPendingIntent(R.id.layout_content, buildActivityIntent(budgetUrl))
        for (widgetId in widgetIds) {
            manager.updateAppWidget(widgetId, views)
        }
    }

    /**
     * Only the first value is passed through styleAmount, into tv_total_budget_content. The other
     * two are set as plain text in the order given.
     */
    private fun setAmountTexts(views: RemoteViews, totalBudgetText: String, monthExpenseText: String, monthBudgetText: String) {
        views.setTextViewText(R.id.tv_total_budget_content, styleAmount(totalBudgetText, 12, 15))
        views.setTextViewText(R.id.tv_month_expense, monthExpenseText)
        views.setTextViewText(R.id.tv_month_budget, monthBudgetText)
    }

    /**
     * Chooses between three states. A placeholder shows only the label, a negative value shows the
     * out-of-budget views, and any other value draws a bar sized by calcBarHeight. The isOver
     * argument is not read here, so the sign of percentValue alone decides the out-of-budget
     * state.
     */
    private fun setProgressViews(views: RemoteViews, isPlaceholder: Boolean, percentValue: Double, isOver: Boolean, label: String) {
        if (isPlaceholder) {
            views.setViewVisibility(R.id.v_freespace, View.GONE)
            views.setViewVisibility(R.id.tv_out_budget, View.GONE)
            views.setViewVisibility(R.id.ll_in_budget, View.VISIBLE)
            views.setTextViewText(R.id.tv_budget_percent, label)
            views.setViewVisibility(R.id.v_budget_content, View.GONE)
            views.setViewVisibility(R.id.v_budget_content_warn, View.GONE)
            return
        }

        if (percentValue < 0.0) {
            views.setViewVisibility(R.id.ll_in_budget, View.GONE)
            views.setViewVisibility(R.id.v_freespace, View.VISIBLE)
            views.setViewVisibility(R.id.tv_out_budget, View.VISIBLE)
            views.setViewVisibility(R.id.v_budget_content, View.GONE)
            views.setViewVisibility(R.id.v_budget_content_warn, View.GONE)
            return
        }

        views.setViewVisibility(R.id.ll_in_budget, View.VISIBLE)
        views.setTextViewText(R.id.tv_budget_percent, label)
        views.setViewVisibility(R.id.v_freespace, View.GONE)
        views.setViewVisibility(R.id.tv_out_budget, View.GONE)

        val heightDp = calcBarHeight(percentValue)
        // Both bar views get the same minimum height so switching which one is visible does not
        // change the drawn length.
        views.setInt(R.id.v_budget_content_warn, "setMinimumHeight", heightDp)
        views.setInt(R.id.v_budget_content, "setMinimumHeight", heightDp)
        // The value is the share of budget still left. For example, 95 shows v_budget_content and
        // 50 shows v_budget_content_warn.
        if (percentValue >= 90) {
            views.setViewVisibility(R.id.v_budget_content, View.VISIBLE)
            views.setViewVisibility(R.id.v_budget_content_warn, View.GONE)
        } else {
            views.setViewVisibility(R.id.v_budget_content, View.GONE)
            views.setViewVisibility(R.id.v_budget_content_warn, View.VISIBLE)
        }
    }

    // Scales the percentage onto an 86dp bar, keeping small values visible and near-full values below full
    private fun calcBarHeight(percent: Double): Int {
        // Order matters: zero and below are caught first, so the second branch only handles values
        // above 0 up to 10. For example, 4.2 becomes 10, 99.6 becomes 99, and 100 stays 100.
        val adjusted = when {
            percent <= 0.0 -> 0.0
            percent in 0.0..10.0 -> 10.0
            percent > 99.0 && percent < 100.0 -> 99.0
            else -> percent
        }
        val maxDp = DensityUtils.dpToPx(86)
        // With adjusted = 10 the result is a tenth of the value DensityUtils.dpToPx(86) returns,
        // truncated toward zero.
        return (adjusted * maxDp / 100.0).toInt()
    }

    /**
     * Builds the total-budget bean from the "expenses" entry of the query result and the stored
     * total budget, falling back to "0.00" for either when it is empty.
     */
    private fun createTotalBean(monthText: String, map: Map<String, String>, uid: String): BudgetLoader.BudgetBean {
        val bean = BudgetLoader.BudgetBean()
        bean.name = monthText

        val expenses = if (TextUtils.isEmpty(map["expenses"])) "0.00" else map["expenses"]!!
        val budget = BudgetUtil.getTotalBudget(uid).let {
            if (it.isNullOrEmpty()) "0.00" else it
        }

        val percentFormat = NumberFormat.getPercentInstance(Locale.CHINA)
        percentFormat.roundingMode = RoundingMode.HALF_UP

        // A comma is treated as the decimal separator before parsing.
        val spent = expenses.replace(",", ".").toFloat()
        val budgetValue = budget.replace(",", ".").toFloat()
        val remaining = budgetValue - spent
        // A zero budget is shown as 100% left rather than dividing by zero. Example: budget 1000
        // and spent 250 give remaining 750, ratio 0.75 and percentText "75%".
        val ratio = if (budgetValue == 0f) 1f else remaining / budgetValue

        // Status is 2 once nothing is left (remaining at or below zero) and 3 otherwise.
        bean.status = if (remaining <= 0f) 2 else 3
        bean.budget = MoneyFormatter.twoDecimalFormat.format(budgetValue)
        bean.spent = expenses
        bean.remaining = MoneyFormatter.twoDecimalFormat.format(remaining)
        bean.ratio = ratio * 100f

        // Below 1% (including every negative value) one decimal is allowed. For example, budget
        // 1000 and spent 995 give ratio 0.005 and "0.5%", and overspending 150 against 100 gives
        // "-50%".
        if (bean.ratio >= 1f) {
            percentFormat.maximumFractionDigits = 0
            percentFormat.minimumFractionDigits = 0
        } else {
            percentFormat.maximumFractionDigits = 1
            percentFormat.minimumFractionDigits = 0
        }
        bean.percentText = percentFormat.format(ratio)
        return bean
    }

    /**
     * A custom cycle start day queries by the five cycle parts, while the default queries by
     * calendar year and month. A category missing from the result counts as 0.0 spent.
     */
    private fun queryCategoryTotal(categoryId: String, uid: String, startDay: Int, now: Long): Double {
        val totals = if (startDay > 1) {
            val parts = MonthCycleUtil.getCycleDisplayParts(startDay, now)
            detailRepo.getBudgetCategories(categoryId, uid, "1", parts[0], parts[1], parts[2], parts[3], parts[4])
        } else {
            detailRepo.getExpenseBudgetCategories(categoryId, uid, "1", DateUtils2.formatYear(now), DateUtils2.formatMonth(now))
        }
        return totals[categoryId]?.categoryTotal ?: 0.0
    }

    /**
     * Renders the total-budget layout for one widget.
     */
    private fun updateTotalWidget(bean: BudgetLoader.BudgetBean, widgetId: Int, showAddButton: Boolean, cycleText: String) {
        val views = RemoteViews(context.packageName, R.layout.m_widget_budget_small)
        views.setTextViewText(R.id.tv_title, bean.name + "月总预算")
        if (cycleText.isEmpty()) {
            views.setViewVisibility(R.id.tv_date, View.GONE)
        } else {
            views.setTextViewText(R.id.tv_date, "(" + cycleText + ")")
            views.setViewVisibility(R.id.tv_date, View.VISIBLE)
        }
        // Empty fields are filled in on the bean itself. The same bean is shared by every total
        // widget in one refresh, so later widgets see the filled values.
        if (bean.remaining.isNullOrEmpty()) bean.remaining = "0.00"
        if (bean.budget.isNullOrEmpty()) bean.budget = "0.00"
        if (bean.spent.isNullOrEmpty()) bean.spent = "0.00"

        // Argument order puts the remaining amount into the styled main field.
        setAmountTexts(views, bean.remaining!!, bean.budget!!, bean.spent!!)
        // A negative ratio (overspent) switches the progress area to its out-of-budget state.
        setProgressViews(views, false, bean.ratio.toDouble(), bean.ratio < 0, bean.percentText)

        views.setViewVisibility(R.id.layout_empty, View.GONE)
        // The category-select button is shown only when there are real category budgets to choose
        // from. Otherwise its click is cleared.
        if (showAddButton) {
            views.setViewVisibility(R.id.layout_order_content, View.VISIBLE)
            val action = "com.fennovo.jizhang.action.BUDGET_SELECT_CATEGORY"
            views.setOnClickPendingIntent(R.id.layout_budget_order, buildBroadcastIntent(action, widgetId, SharkBudgetAppWidget::class.java))
        } else {
            views.setViewVisibility(R.id.layout_order_content, View.GONE)
            views.setOnClickPendingIntent(R.id.layout_budget_order, null)
        }

        views.setOnClickPendingIntent(R.id.layout_content, buildActivityIntent(budgetUrl))
        appWidgetManager.updateAppWidget(widgetId, views)
    }

    /**
     * Renders one category's budget. Unlike the total view, it always offers the category-select
     * button so the user can switch back or change category.
     */
    private fun updateDetailWidget(item: BudgetDetailItem, widgetId: Int, monthText: String, cycleText: String) {
        val views = RemoteViews(context.packageName, R.layout.m_widget_budget_small)
        // The title joins the cycle month, the category name and the word for budget.
        views.setTextViewText(R.id.tv_title, monthText + "月" + item.name + "预算")
        if (cycleText.isEmpty()) {
            views.setViewVisibility(R.id.tv_date, View.GONE)
        } else {
            views.setTextViewText(R.id.tv_date, "(" + cycleText + ")")
            views.setViewVisibility(R.id.tv_date, View.VISIBLE)
        }
        if (item.surplus.isNullOrEmpty()) item.surplus = "0.00"

        setAmountTexts(views, item.surplus!!, item.budget, item.expenses)
        setProgressViews(views, false, item.percentFloat, item.isOver, item.percent.orEmpty())

        views.setViewVisibility(R.id.layout_empty, View.GONE)
        views.setViewVisibility(R.id.layout_order_content, View.VISIBLE)
        val action = "com.fennovo.jizhang.action.BUDGET_SELECT_CATEGORY"
        views.setOnClickPendingIntent(R.id.layout_budget_order, buildBroadcastIntent(action, widgetId, SharkBudgetAppWidget::class.java))
        views.setOnClickPendingIntent(R.id.layout_content, buildActivityIntent(budgetUrl))
        appWidgetManager.updateAppWidget(widgetId, views)
    }

    /**
     * Per-widget result built in the background. The consumer fills exactly one of totalBean and
     * detailItem.
     */
    class WidgetItem(
        val widgetId: Int,
        val totalBean: BudgetLoader.BudgetBean? = null,
        val detailItem: BudgetDetailItem? = null,
        val showAddButton: Boolean,
        monthText: String? = ""
    )

    /**
     * Receives the expense map for the period and refreshes every budget widget from it.
     */
    inner class BudgetTotalConsumer(
        private val monthText: String,
        private val uid: String,
        private val startDay: Int,
        private val now: Long,
        private val cycleText: String
    ) : Consumer<Map<String, String>> {
        override fun accept(map: Map<String, String>) {
            // Disposes after the first emission so only one result is handled per update() call.
            if (subscription?.isDisposed == false) {
                subscription?.dispose()
            }

            // Computed once on the calling thread and reused for every widget that falls back to
            // the total view.
            val totalBean = createTotalBean(monthText, map, uid)
            var detailList: List<BudgetDetailItem> = emptyList()
            val widgetIds = appWidgetManager.getAppWidgetIds(
                ComponentName(context, SharkBudgetAppWidget::class.java)
            )

            val items = ArrayList<WidgetItem>()
            this@SkBudgetAppWidgetMgr.doAsync {
                try {
                    // A parse failure is logged and leaves detailList empty, so every widget falls
                    // back to the total view.
                    val budgetJson = BudgetUtil.getCategoryBudget(uid)
                    if (!budgetJson.isNullOrEmpty()) {
                        detailList = Gson().fromJson<List<BudgetDetailItem>>(
                            budgetJson,
                            object : TypeToken<List<BudgetDetailItem>>(){}.type
                        )
                    }
                } catch (e: Exception) {
                    Log.e("SharkAppWidget", e.message.toString())
                }

                // A list whose only entry has no categoryId counts as having no category budgets.
                val hasCategoryBudget = detailList.isNotEmpty() &&
                    !(detailList.size == 1 && detailList[0].categoryId.isNullOrEmpty())

                for (widgetId in widgetIds) {
                    val categoryId = SkAppWidgetPreferences.instance.getSavedCategoryId(widgetId)
                    // A widget with a saved category gets that category's budget recalculated with
                    // a fresh spending total.
                    if (!categoryId.isNullOrEmpty()) {
                        val detail = detailList.firstOrNull { it.categoryId == categoryId }
                        if (detail != null) {
                            val categoryTotal = queryCategoryTotal(categoryId, uid, startDay, now)
                            detail.updateBudget(detail.budget, categoryTotal)
                            items.add(WidgetItem(widgetId, null, detail, hasCategoryBudget, monthText))
                        } else {
                            // The saved category no longer exists in the budget list, so the
                            // preference is cleared and this widget shows the total from now on.
                            SkAppWidgetPreferences.instance.clearCategoryId(widgetId)
                            items.add(WidgetItem(widgetId, totalBean, null, hasCategoryBudget))
                        }
                    } else {
                        items.add(WidgetItem(widgetId, totalBean, null, hasCategoryBudget))
                    }
                }

                // Items are collected completely in the background before any RemoteViews are
                // built here. An item with neither bean set is skipped.
                uiThread {
                    for (item in items) {
                        if (item.detailItem != null) {
                            updateDetailWidget(item.detailItem, item.widgetId, monthText, cycleText)
                        } else if (item.totalBean != null) {
                            updateTotalWidget(item.totalBean, item.widgetId, item.showAddButton, cycleText)
                        }
                    }
                }
            }
        }
    }
}
