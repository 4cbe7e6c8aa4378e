/*
 * Shows only the period's income and expenses. update() queries, falls back to "0.00" for missing
 * values and redraws every placed SharkIncomeExpensesAppWidget. Both amounts share one size from
 * computeIncomeTextSize. The sizing matches the overview widget's, but with a full 126 dp limit
 * per amount, 20 for the integer part, and 13 for the decimals and the floor. A tap on the root
 * opens the main screen.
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
 * 收入/支出小组件管理器
 * 显示：标题、周期、收入与支出
 */
open class SkIncomeExpensesAppWidgetMgr(context: Context) : SkAppWidgetBaseManger(context) {

    /**
     * Latest query subscription. The callbacks dispose it if it is still active.
     */
    private var refreshDisposable: Disposable? = null

    /**
     * Each amount gets the whole 126 dp, not a share of a common width.
     */
    private val textWidthLimit = DensityUtils.dpToPx(126)

    /**
     * For "8888.00", "00" is measured at 13 and taken off the limit. "8888." is fitted into the
     * rest, never below 13. Without exactly one dot the size stays 20.
     */
    private fun fitAmountSize(amount: String): Int {
        val parts = amount.split(".")
        if (parts.size == 2) {
            val decimalWidth = measureTextWidth(parts[1], 13)
            val remaining = textWidthLimit - decimalWidth
            val intPart = parts[0] + "."
            val fitSize = fitTextSize(remaining, intPart, 20)
            return 13.coerceAtLeast(fitSize)
        }
        return 20
    }

    /**
     * Begins at 20 and drops to the smaller fitted size of any amount that reaches the limit at
     * 20. Two amounts that both fit leave it at 20.
     */
    private fun computeIncomeTextSize(income: String, expenses: String): Int {
        var textSize = 20
        if (measureTextWidth(income, 20) >= textWidthLimit) {
            textSize = fitAmountSize(income)
        }
        if (measureTextWidth(expenses, 20) >= textWidthLimit) {
            textSize = textSize.coerceAtMost(fitAmountSize(expenses))
        }
        return textSize
    }

    override fun update() {
        val nowMs = System.currentTimeMillis()
        val uid = UserManager.getUid()
        val startDay = ReportPeriod.getStartDay()
        // The range text is empty for a start day of 1 or lower, which hides tv_cycle_range.
        val dateRangeText = if (startDay > 1) MonthCycleUtil.getCycleRangeText(nowMs, startDay) else ""

        refreshDisposable = queryExpenses(uid, startDay, nowMs)
            .subscribe(
                { map ->
                    if (refreshDisposable != null && !refreshDisposable!!.isDisposed) refreshDisposable!!.dispose()
                    // Missing or empty values become "0.00".
                    val income = map["income"].takeUnless { it.isNullOrEmpty() } ?: "0.00"
                    val expenses = map["expenses"].takeUnless { it.isNullOrEmpty() } ?: "0.00"

                    val appWidgetIds = appWidgetManager.getAppWidgetIds(
                        ComponentName(context, SharkIncomeExpensesAppWidget::class.java)
                    )
                    // The title is computed once per result and shared by all instances.
                    val formattedDate = MonthCycleUtil.formatYearMonth(nowMs, startDay)
                    for (widgetId in appWidgetIds) {
                        updateWidgetViews(formattedDate, income, expenses, widgetId, dateRangeText)
                    }
                },
                {
                    if (refreshDisposable != null && !refreshDisposable!!.isDisposed) refreshDisposable!!.dispose()
                }
            )
    }

    private fun updateWidgetViews(title: String, income: String, expenses: String, appWidgetId: Int, dateRangeText: String) {
        val remoteViews = RemoteViews(context.packageName, R.layout.appwidget_wiki2)

        remoteViews.setTextViewText(R.id.tv_app_name, title)

        if (dateRangeText.isEmpty()) {
            remoteViews.setViewVisibility(R.id.tv_cycle_range, View.GONE)
        } else {
            remoteViews.setTextViewText(R.id.tv_cycle_range, "($dateRangeText)")
            remoteViews.setViewVisibility(R.id.tv_cycle_range, View.VISIBLE)
        }

        val textSize = computeIncomeTextSize(income, expenses)
        remoteViews.setTextViewText(R.id.tv_expense_amount, styleAmount(expenses, 13, textSize))
        remoteViews.setTextViewText(R.id.tv_income_amount, styleAmount(income, 13, textSize))

        // There are no record buttons here. The root, tagged s_income_expenses, is the only click
        // target.
        remoteViews.setOnClickPendingIntent(R.id.ll_root_view, buildMainIntent("s_income_expenses"))

        appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
    }
}
