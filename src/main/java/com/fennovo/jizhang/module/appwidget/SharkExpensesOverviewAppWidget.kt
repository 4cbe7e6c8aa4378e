/*
 * Redraws the expenses overview widget through SkExpensesOverviewAppWidgetMgr on the
 * expenses-income broadcast and on every system update. Other actions fall to AppWidgetProvider's
 * own dispatch.
 */
package com.fennovo.jizhang.module.appwidget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent

/**
 * Expenses overview widget, drawn by SkExpensesOverviewAppWidgetMgr.
 */
class SharkExpensesOverviewAppWidget : AppWidgetProvider() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == "com.fennovo.jizhang.action.EXPENSES_INCOME") {
            // context!! throws if this action arrives with a null context.
            SkExpensesOverviewAppWidgetMgr(context!!).update()
        } else {
            super.onReceive(context, intent)
        }
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // The appWidgetIds given here are not passed to the manager.
        SkExpensesOverviewAppWidgetMgr(context).update()
    }
}
