/*
 * Draws the expense ranking widget. Its header repeats the overview's three amounts, and the list
 * below is filled by SharkExpensesTopRemoteService through a remote adapter. It extends
 * SkExpensesOverviewAppWidgetMgr for computeTextSize and the base helpers, and replaces update.
 * Because the parent's updateWidgetViews and subscription handle are private, it declares its own.
 * Each result redraws every placed SharkExpensesTopAppWidget and then asks its list to reload.
 */
package com.fennovo.jizhang.module.appwidget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.view.View
import android.widget.RemoteViews
import com.fennovo.ad.gm.R
import com.fennovo.jizhang.config.ReportPeriod
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.utils.MonthCycleUtil
import io.reactivex.disposables.Disposable

/**
 * 支出排行小组件管理器
 * 顶部显示收支概览，下方列表通过 setRemoteAdapter 绑定 SharkExpensesTopRemoteService 展示
 */
class SkExpensesTopAppWidgetMgr(context: Context) : SkExpensesOverviewAppWidgetMgr(context) {

    /**
     * Separate from the parent's refreshDisposable, which is private there. The callbacks dispose
     * it in the same way.
     */
    private var refreshDisposable2: Disposable? = null

    override fun update() {
        val nowMs = System.currentTimeMillis()
        val uid = UserManager.getUid()
        val startDay = ReportPeriod.getStartDay()
        val dateRangeText = if (startDay > 1) MonthCycleUtil.getCycleRangeText(nowMs, startDay) else ""

        // Same query and "0.00" fallbacks as the overview widget, but the results go to
        // SharkExpensesTopAppWidget instances.
        refreshDisposable2 = queryExpenses(uid, startDay, nowMs)
            .subscribe(
                { map ->
                    if (refreshDisposable2 != null && !refreshDisposable2!!.isDisposed) refreshDisposable2!!.dispose()
                    val surplus = map["surplus"].takeUnless { it.isNullOrEmpty() } ?: "0.00"
                    val income = map["income"].takeUnless { it.isNullOrEmpty() } ?: "0.00"
                    val expenses = map["expenses"].takeUnless { it.isNullOrEmpty() } ?: "0.00"
                    val formattedDate = MonthCycleUtil.formatYearMonth(nowMs, startDay)

                    val appWidgetIds = appWidgetManager.getAppWidgetIds(
                        ComponentName(context, SharkExpensesTopAppWidget::class.java)
                    )
                    for (widgetId in appWidgetIds) {
                        updateWidgetViews(formattedDate, income, expenses, surplus, widgetId, dateRangeText)
                    }
                },
                {
                    if (refreshDisposable2 != null && !refreshDisposable2!!.isDisposed) refreshDisposable2!!.dispose()
                }
            )
    }

    private fun updateWidgetViews(
        dateText: String,
        incomeAmount: String,
        expensesAmount: String,
        surplusAmount: String,
        appWidgetId: Int,
        dateRangeText: String
    ) {
        val remoteViews = RemoteViews(context.packageName, R.layout.appwidget_wiki3)

        remoteViews.setTextViewText(R.id.tv_app_name, dateText)

        if (dateRangeText.isEmpty()) {
            remoteViews.setViewVisibility(R.id.tv_cycle_range, View.GONE)
        } else {
            remoteViews.setTextViewText(R.id.tv_cycle_range, "($dateRangeText)")
            remoteViews.setViewVisibility(R.id.tv_cycle_range, View.VISIBLE)
        }

        // Uses the inherited sizing, so the header follows the overview's 21/14 sizes and its 284
        // dp / 3 limit.
        val textSize = computeTextSize(incomeAmount, expensesAmount, surplusAmount)
        remoteViews.setTextViewText(R.id.tv_expense_amount, styleAmount(expensesAmount, 14, textSize))
        remoteViews.setTextViewText(R.id.tv_income_amount, styleAmount(incomeAmount, 14, textSize))
        remoteViews.setTextViewText(R.id.tv_balance_amount, styleAmount(surplusAmount, 14, textSize))

        // 顶部点击区域 -> 图表页
        remoteViews.setOnClickPendingIntent(R.id.ll_root_view, buildChartIntent("l_expenses_top"))

        // 嵌套列表：用 setRemoteAdapter 绑定项数据
        val serviceIntent = android.content.Intent(context, SharkExpensesTopRemoteService::class.java)
        // Intent comparison ignores extras, so the id is also written into the data URI on the
        // next line. Without it, the adapter intents of different widgets would compare equal and
        // could share one list factory.
        serviceIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        serviceIntent.data = android.net.Uri.parse(serviceIntent.toUri(android.content.Intent.URI_INTENT_SCHEME))

        // Binds lv_items to the service for this widget id.
        remoteViews.setRemoteAdapter(R.id.lv_items, serviceIntent)

        // 列表项点击模板：和顶部一样跳转图表页
        remoteViews.setPendingIntentTemplate(R.id.lv_items, buildChartIntent("l_expenses_top"))

        // 列表空状态
        remoteViews.setEmptyView(R.id.lv_items, com.fennovo.ad.gm.R.id.tv_empty)

        // Applies the header views first. The reload request below then targets the list of the
        // updated views.
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
        // Asks the list's factory to reload its rows, so the ranking is refreshed on every update
        // and not only when first bound.
        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.lv_items)
    }
}
