/*
 * Draws the overview widget with income, expenses and balance. update() reads the current time,
 * user id and cycle start day, then subscribes to queryExpenses. On each result it redraws every
 * placed SharkExpensesOverviewAppWidget through updateWidgetViews. All three amounts share one
 * font size from computeTextSize. That method is public, so SkExpensesTopAppWidgetMgr reuses the
 * same sizing. The only mutable state is the subscription handle.
 */
package com.fennovo.jizhang.module.appwidget

import android.content.ComponentName
import android.content.Context
import android.view.View
import android.widget.RemoteViews
import com.fennovo.ad.gm.R
import com.fennovo.jizhang.config.ReportPeriod
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.jizhang.utils.MonthCycleUtil
import io.reactivex.disposables.Disposable

/**
 * 收支概览小组件管理器
 * 显示：标题、周期、收入、支出与结余
 */
open class SkExpensesOverviewAppWidgetMgr(context: Context) : SkAppWidgetBaseManger(context) {

    /**
     * Handle of the latest query subscription. Both the result callback and the error callback
     * dispose it if it is still active.
     */
    private var refreshDisposable: Disposable? = null

    /**
     * Width budget in pixels for one amount: a third of 284 dp, shared by the three amounts. If
     * dpToPx(284) gives 852, each amount gets 284.
     */
    private val textWidthLimit = DensityUtils.dpToPx(284) / 3

    /** 小数部分按 14 号字占位后，整数部分在剩余宽度内取合适字号，不小于 14 */
    private fun fitAmountSize(amount: String): Int {
        // Only an amount with exactly one dot is shrunk. For "12345.67", the width of "67" at size
        // 14 is taken off the limit, and "12345." is fitted into what remains. Any other shape,
        // such as "12345", keeps 21.
        val parts = amount.split(".")
        if (parts.size == 2) {
            val decimalWidth = measureTextWidth(parts[1], 14)
            val remaining = textWidthLimit - decimalWidth
            val intPart = parts[0] + "."
            val fitSize = fitTextSize(remaining, intPart, 21)
            return 14.coerceAtLeast(fitSize)
        }
        return 21
    }

    override fun update() {
        val nowMs = System.currentTimeMillis()
        val uid = UserManager.getUid()
        val startDay = ReportPeriod.getStartDay()
        // The range text stays empty when the start day is 1 or lower, and updateWidgetViews then
        // hides the range view.
        val dateRangeText = if (startDay > 1) MonthCycleUtil.getCycleRangeText(nowMs, startDay) else ""

        refreshDisposable = queryExpenses(uid, startDay, nowMs)
            .subscribe(
                { map ->
                    if (refreshDisposable != null && !refreshDisposable!!.isDisposed) refreshDisposable!!.dispose()
                    // A missing or empty value falls back to "0.00", so the widget never shows a
                    // blank amount.
                    val surplus = map["surplus"].takeUnless { it.isNullOrEmpty() } ?: "0.00"
                    val income = map["income"].takeUnless { it.isNullOrEmpty() } ?: "0.00"
                    val expenses = map["expenses"].takeUnless { it.isNullOrEmpty() } ?: "0.00"
                    val formattedDate = MonthCycleUtil.formatYearMonth(nowMs, startDay)

                    // Every placed instance of this provider gets the same amounts and title.
                    val appWidgetIds = appWidgetManager.getAppWidgetIds(
                        ComponentName(context, SharkExpensesOverviewAppWidget::class.java)
                    )
                    for (widgetId in appWidgetIds) {
                        updateWidgetViews(formattedDate, income, expenses, surplus, widgetId, dateRangeText)
                    }
                },
                {
                    // On error only the subscription is released, and no view is redrawn.
                    if (refreshDisposable != null && !refreshDisposable!!.isDisposed) refreshDisposable!!.dispose()
                }
            )
    }

    /**
     * Starts at 21. For each amount whose width at 21 reaches the limit, it takes the smaller of
     * the current size and that amount's fitted size. Example: income fits, expenses fits at 17
     * and surplus at 19, so the result is 17.
     */
    fun computeTextSize(income: String, expenses: String, surplus: String): Int {
        var textSize = 21
        if (measureTextWidth(income, 21) >= textWidthLimit) {
            textSize = fitAmountSize(income)
        }
        if (measureTextWidth(expenses, 21) >= textWidthLimit) {
            textSize = textSize.coerceAtMost(fitAmountSize(expenses))
        }
        if (measureTextWidth(surplus, 21) >= textWidthLimit) {
            textSize = textSize.coerceAtMost(fitAmountSize(surplus))
        }
        return textSize
    }

    private fun updateWidgetViews(
        dateText: String,
        incomeAmount: String,
        expensesAmount: String,
        surplusAmount: String,
        appWidgetId: Int,
        dateRangeText: String
    ) {
        val remoteViews = RemoteViews(context.packageName, R.layout.appwidget_wiki4)

        remoteViews.setTextViewText(R.id.tv_app_name, dateText)

        // 周期日期，仅 startDay>1 时显示
        if (dateRangeText.isEmpty()) {
            remoteViews.setViewVisibility(R.id.tv_cycle_range, View.GONE)
        } else {
            remoteViews.setTextViewText(R.id.tv_cycle_range, "($dateRangeText)")
            remoteViews.setViewVisibility(R.id.tv_cycle_range, View.VISIBLE)
        }

        // 三个金额使用统一字号
        val textSize = computeTextSize(incomeAmount, expensesAmount, surplusAmount)
        remoteViews.setTextViewText(R.id.tv_expense_amount, styleAmount(expensesAmount, 14, textSize))
        remoteViews.setTextViewText(R.id.tv_income_amount, styleAmount(incomeAmount, 14, textSize))
        remoteViews.setTextViewText(R.id.tv_balance_amount, styleAmount(surplusAmount, 14, textSize))

        // The body opens the main screen tagged m_in_ex_sup. The two record buttons open the tally
        // page for income or expense.
        remoteViews.setOnClickPendingIntent(R.id.ll_root_view, buildMainIntent("m_in_ex_sup"))
        remoteViews.setOnClickPendingIntent(R.id.tv_record_income, buildActivityIntent("/tally?type=income&from=app_widget&t=s_income"))
        remoteViews.setOnClickPendingIntent(R.id.tv_record_expense, buildActivityIntent("/tally?type=express&from=app_widget&t=s_expenses"))

        appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
    }
}
