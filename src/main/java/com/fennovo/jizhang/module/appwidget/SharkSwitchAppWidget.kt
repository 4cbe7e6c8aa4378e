/*
 * Handles the widget that switches between expense and income views. Its custom broadcast actions
 * either redraw one widget, store a widget's chosen type and then redraw, or simply redraw.
 * Deleting widgets removes their stored types. All other intents go to the default
 * AppWidgetProvider handling.
 */
package com.fennovo.jizhang.module.appwidget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent

class SharkSwitchAppWidget : AppWidgetProvider() {
    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        if (appWidgetIds != null) {
            val settings = SkAppWidgetPreferences.instance
            for (id in appWidgetIds) {
                settings.clearSwitchType(id)
            }

        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        when (intent?.action) {
            "com.fennovo.jizhang.action.SHOW_SELECT_TYPE" -> {
                // The id falls back to -1 when the extra is missing, and it is passed on unchecked
                // here, unlike in the IE branch.
                val appWidgetId = intent!!.getIntExtra("sk_appwidget_id", -1)
                val widgetMgr = SkSwitchAppWidgetMgr(context!!)
                widgetMgr.refreshWidgets(appWidgetId)
            }

            "com.fennovo.jizhang.action.IE_SELECT_TYPE" -> {
                val appWidgetId = intent!!.getIntExtra("sk_appwidget_id", -1)
                val isIncome = intent.getBooleanExtra("sk_switch_is_income", false)
                // A type is stored only for non-negative ids, but the redraw runs in either case.
                if (appWidgetId >= 0) {
                    SkAppWidgetPreferences.instance.setSwitchType(appWidgetId, isIncome)
                }
                val widgetMgr = SkSwitchAppWidgetMgr(context!!)
                widgetMgr.update()
            }
            "com.fennovo.jizhang.action.EXPENSES_INCOME" -> {
                val widgetMgr = SkSwitchAppWidgetMgr(context!!)
                widgetMgr.update()
            }

            else -> {
                // The default handling dispatches the standard widget broadcasts, such as update
                // and deleted, to onUpdate and onDeleted.
                super.onReceive(context, intent)
            }
        }
    }

    /**
     * The given ids are ignored; the manager's update decides which widgets to draw.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        val widgetMgr = SkSwitchAppWidgetMgr(context)
        widgetMgr.update()
    }
}
