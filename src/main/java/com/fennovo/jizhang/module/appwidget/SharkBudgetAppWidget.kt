/*
 * Routes the budget widget's broadcasts. The category-select action opens
 * SharkBudgetCategoryActivity for the widget id carried in the intent. The budget-update and
 * expenses-income actions, and every system update, redraw through SkBudgetAppWidgetMgr. Removing
 * widgets clears each one's stored category, and any other action goes to AppWidgetProvider's own
 * dispatch.
 */
package com.fennovo.jizhang.module.appwidget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import com.fennovo.jizhang.module.appwidget.activity.SharkBudgetCategoryActivity

/**
 * Budget widget, drawn by SkBudgetAppWidgetMgr.
 */
class SharkBudgetAppWidget : AppWidgetProvider() {
    /**
     * Drops the chosen category of each removed widget.
     */
    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        if (appWidgetIds != null) {
            for (id in appWidgetIds) {
                SkAppWidgetPreferences.instance.clearCategoryId(id)
            }
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        when (intent?.action) {
            "com.fennovo.jizhang.action.BUDGET_SELECT_CATEGORY" -> {
                // When the intent carries no widget id, -1 is passed on to the category screen
                // unchanged.
                val appWidgetId = intent.getIntExtra("sk_appwidget_id", -1)
                SharkBudgetCategoryActivity.start(context, appWidgetId)
            }
            "com.fennovo.jizhang.action.BUDGET_UPDATE", "com.fennovo.jizhang.action.EXPENSES_INCOME" -> {
                // context!! throws if one of these actions arrives with a null context.
                SkBudgetAppWidgetMgr(context!!).update()
            }
            else -> super.onReceive(context, intent)
        }
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // The appWidgetIds the platform names are not passed on; the manager's update is called
        // once.
        SkBudgetAppWidgetMgr(context).update()
    }
}
