/*
 * Gives the widget list host a new SharkExpensesTopAdapter bound to the application context for
 * each factory request.
 */
package com.fennovo.jizhang.module.appwidget

import android.content.Intent
import android.widget.RemoteViewsService

class SharkExpensesTopRemoteService : RemoteViewsService() {
    override fun onGetViewFactory(intent: Intent?): RemoteViewsService.RemoteViewsFactory {
        return SharkExpensesTopAdapter(this.applicationContext)
    }
}
