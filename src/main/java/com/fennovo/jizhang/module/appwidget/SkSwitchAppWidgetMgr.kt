/*
 * Drives a widget that shows either income or expenses, chosen per widget id by
 * widgetSettings.getSwitchType. update() redraws every placed SharkSwitchAppWidget in its normal
 * state, where the switch area sends SHOW_SELECT_TYPE with the widget id. refreshWidgets then
 * partially updates one widget with a picker overlay. The overlay's rows send IE_SELECT_TYPE
 * intents from createSelectTypeIntent, and its other areas send EXPENSES_INCOME. A partial update
 * changes only the views it sets, so refreshWidgets relies on a layout already drawn by update().
 */
package com.fennovo.jizhang.module.appwidget

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.RemoteViews
import com.fennovo.ad.gm.R
import com.fennovo.jizhang.config.ReportPeriod
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.jizhang.utils.MonthCycleUtil
import io.reactivex.disposables.Disposable

/**
 * 可切换显示收入或支出的小组件管理器
 */
open class SkSwitchAppWidgetMgr(context: Context) : SkAppWidgetBaseManger(context) {

    /**
     * Latest query subscription. The callbacks dispose it if it is still active.
     */
    private var refreshDisposable: Disposable? = null

    /**
     * The single amount gets 130 dp.
     */
    private val textWidthLimit = DensityUtils.dpToPx(130)

    /**
     * Unlike the other widgets, this is called for the shown amount even when it already fits.
     * With one dot, the result is fitTextSize for the integer part starting from 30, floored at
     * 13. Other shapes return 30.
     */
    private fun fitAmountSize(amount: String): Int {
        val parts = amount.split(".")
        if (parts.size == 2) {
            val decimalWidth = measureTextWidth(parts[1], 13)
            val remaining = textWidthLimit - decimalWidth
            val intPart = parts[0] + "."
            val fitSize = fitTextSize(remaining, intPart, 30)
            return 13.coerceAtLeast(fitSize)
        }
        return 30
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
                    // Both amounts are read and defaulted to "0.00". updateWidgetViews picks which
                    // one to show per widget.
                    val income = map["income"].takeUnless { it.isNullOrEmpty() } ?: "0.00"
                    val expenses = map["expenses"].takeUnless { it.isNullOrEmpty() } ?: "0.00"
                    val formattedDate = MonthCycleUtil.formatYearMonth(nowMs, startDay)

                    val appWidgetIds = appWidgetManager.getAppWidgetIds(
                        ComponentName(context, SharkSwitchAppWidget::class.java)
                    )
                    for (widgetId in appWidgetIds) {
                        updateWidgetViews(formattedDate, income, expenses, widgetId, dateRangeText)
                    }
                },
                {
                    if (refreshDisposable != null && !refreshDisposable!!.isDisposed) refreshDisposable!!.dispose()
                }
            )
    }

    private fun updateWidgetViews(
        dateText: String,
        income: String,
        expenses: String,
        appWidgetId: Int,
        dateRangeText: String
    ) {
        val remoteViews = RemoteViews(context.packageName, R.layout.appwidget_wiki5)

        remoteViews.setTextViewText(R.id.tv_app_name, dateText)

        if (dateRangeText.isEmpty()) {
            remoteViews.setViewVisibility(R.id.tv_cycle_range, View.GONE)
        } else {
            remoteViews.setTextViewText(R.id.tv_cycle_range, "($dateRangeText)")
            remoteViews.setViewVisibility(R.id.tv_cycle_range, View.VISIBLE)
        }

        // 非选择态
        remoteViews.setViewVisibility(R.id.ll_overlay, View.GONE)
        // Together with hiding ll_overlay, this resets the picker, so an overlay opened by
        // refreshWidgets closes on the next full update.
        remoteViews.setImageViewResource(R.id.iv_arrow, R.drawable.ic_sk_expenses_switch_tab)

        // true means income. The label, the amount, the record button text and its tally link all
        // follow this flag.
        val isIncome = widgetSettings.getSwitchType(appWidgetId)
        if (isIncome) {
            // The size is fitted for the shown amount only, so the other value never affects it.
            val textSize = fitAmountSize(income)
            remoteViews.setTextViewText(R.id.tv_main_desc, "收入")
            remoteViews.setTextViewText(R.id.tv_main_amount, styleAmount(income, 13, textSize))
            remoteViews.setTextViewText(R.id.tv_record_action, "记收入")
            remoteViews.setOnClickPendingIntent(R.id.tv_record_action, buildActivityIntent("/tally?type=income&from=app_widget&t=s_income"))
        } else {
            val textSize = fitAmountSize(expenses)
            remoteViews.setTextViewText(R.id.tv_main_desc, "支出")
            remoteViews.setTextViewText(R.id.tv_main_amount, styleAmount(expenses, 13, textSize))
            remoteViews.setTextViewText(R.id.tv_record_action, "记支出")
            remoteViews.setOnClickPendingIntent(R.id.tv_record_action, buildActivityIntent("/tally?type=express&from=app_widget&t=s_expenses"))
        }

        // Clears the content click that refreshWidgets sets while the overlay is open, so the body
        // does nothing in the normal state.
        remoteViews.setOnClickPendingIntent(R.id.ll_content, null)
        // The widget id goes to buildBroadcastIntent here, unlike the null passed with
        // EXPENSES_INCOME in refreshWidgets.
        remoteViews.setOnClickPendingIntent(
            R.id.ll_switch_type,
            buildBroadcastIntent("com.fennovo.jizhang.action.SHOW_SELECT_TYPE", appWidgetId, SharkSwitchAppWidget::class.java)
        )

        appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
    }

    /**
     * Loops over the placed ids only to check that appWidgetId is one of them. An id not placed
     * for this provider gets no update.
     */
    fun refreshWidgets(appWidgetId: Int) {
        val appWidgetIds = appWidgetManager.getAppWidgetIds(
            ComponentName(context, SharkSwitchAppWidget::class.java)
        )
        for (widgetId in appWidgetIds) {
            if (widgetId != appWidgetId) continue

            val isIncome = widgetSettings.getSwitchType(appWidgetId)
            val remoteViews = RemoteViews(context.packageName, R.layout.appwidget_wiki5)
            // Opens the picker overlay and switches the arrow to its selected icon.
            remoteViews.setViewVisibility(R.id.ll_overlay, View.VISIBLE)
            remoteViews.setImageViewResource(R.id.iv_arrow, R.drawable.ic_sk_expenses_switch_tab_selected)

            // The check marks mirror the stored type. INVISIBLE, not GONE, keeps both marks' space
            // so the rows do not shift.
            if (isIncome) {
                remoteViews.setViewVisibility(R.id.iv_checked, View.VISIBLE)
                remoteViews.setViewVisibility(R.id.iv_unchecked, View.INVISIBLE)
            } else {
                remoteViews.setViewVisibility(R.id.iv_checked, View.INVISIBLE)
                remoteViews.setViewVisibility(R.id.iv_unchecked, View.VISIBLE)
            }

            // Each row carries its own fixed choice. Tapping the income row sends income=true for
            // this widget.
            remoteViews.setOnClickPendingIntent(R.id.ll_select_income, createSelectTypeIntent(widgetId, true))
            remoteViews.setOnClickPendingIntent(R.id.ll_select_expense, createSelectTypeIntent(widgetId, false))

            // One intent with no widget id serves three areas, so a tap anywhere outside the rows
            // sends EXPENSES_INCOME.
            val toggleIntent = buildBroadcastIntent("com.fennovo.jizhang.action.EXPENSES_INCOME", null, SharkSwitchAppWidget::class.java)
            remoteViews.setOnClickPendingIntent(R.id.ll_switch_type, toggleIntent)
            remoteViews.setOnClickPendingIntent(R.id.tv_record_action, toggleIntent)
            remoteViews.setOnClickPendingIntent(R.id.ll_content, toggleIntent)

            // A partial update leaves the title, amounts and record text from the last full update
            // in place.
            appWidgetManager.partiallyUpdateAppWidget(appWidgetId, remoteViews)
        }
    }

    /**
     * Builds the broadcast fired by a picker row.
     */
    private fun createSelectTypeIntent(appWidgetId: Int, isIncome: Boolean): PendingIntent {
        val intent = Intent(context, SharkSwitchAppWidget::class.java)
        intent.action = "com.fennovo.jizhang.action.IE_SELECT_TYPE"
        // Every row uses request code 0 with FLAG_UPDATE_CURRENT, and PendingIntents compare
        // intents without extras. The URI therefore differs per widget and choice. Otherwise the
        // two rows would share one PendingIntent whose extras the later call overwrites.
        intent.data = Uri.parse("shark://appwidget?id=$appWidgetId&income=$isIncome")
        intent.putExtra("sk_appwidget_id", appWidgetId)
        intent.putExtra("sk_switch_is_income", isIncome)
        return PendingIntent.getBroadcast(
            context,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
    }
}
