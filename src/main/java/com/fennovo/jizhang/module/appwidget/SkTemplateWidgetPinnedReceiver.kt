/*
 * Refreshes the template widgets through WidgetHelper whenever a broadcast arrives, ignoring its
 * action and skipping a null context.
 */
package com.fennovo.jizhang.module.appwidget

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class SkTemplateWidgetPinnedReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        context?.let {
            WidgetHelper.updateTemplateWidget(context)
        }
    }

}
