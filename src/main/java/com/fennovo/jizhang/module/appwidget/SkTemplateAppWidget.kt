/*
 * Redraws the template widget through SkTemplateAppWidgetMgr on the template-update broadcast and
 * on every system update. Other actions fall to AppWidgetProvider's own dispatch.
 */
package com.fennovo.jizhang.module.appwidget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent

/**
 * Template widget, drawn by SkTemplateAppWidgetMgr.
 */
class SkTemplateAppWidget : AppWidgetProvider() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == "com.fennovo.jizhang.action.TEMPLATE_UPDATE") {
            // context!! throws if this action arrives with a null context.
            SkTemplateAppWidgetMgr(context!!).update()
        } else {
            super.onReceive(context, intent)
        }
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // The appWidgetIds given here are not passed to the manager.
        SkTemplateAppWidgetMgr(context).update()
    }
}
