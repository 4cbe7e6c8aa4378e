/*
 * Completes a pinned widget. After the launcher adds the widget, it fires the callback set up by
 * LedgerWidgetHelpActivity. This receiver then stores that widget's family flag and, for a ledger
 * book, the Book JSON keyed by its appWidgetId. Finally it refreshes the widgets through
 * WidgetHelper.update.
 */
package com.fennovo.jizhang.ledger.appwidget

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.gson.Gson
import com.fennovo.jizhang.ledger.appwidget.LedgerWidgetConfigViewModel.Book
import com.fennovo.jizhang.ledger.appwidget.WidgetHelper
import com.fennovo.jizhang.module.appwidget.SkAppWidgetPreferences

class LedgerWidgetPinnedReceiver : BroadcastReceiver() {

    companion object {
        const val KEY_IS_FAMILY = "isFamily"
        const val KEY_BOOK_NAME = "bookName"
        const val KEY_BOOK_ID = "bookId"
        const val KEY_BOOK_COLOR = "bookColor"
        const val ACTION_PIN_APP_WIDGET = "l_create_app_widget"
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // The system adds this id to the callback intent; without an Int id nothing is saved.
        val appWidgetId = intent?.extras?.get("appWidgetId")
        if (appWidgetId is Int && context != null && intent != null) {
            val isFamily = intent.getBooleanExtra(KEY_IS_FAMILY, false)
            SkAppWidgetPreferences.instance.setFamilyMode(appWidgetId, isFamily)
            if (!isFamily) {
                val name = intent.getStringExtra(KEY_BOOK_NAME) ?: ""
                // Missing extras fall back to an empty name and id 0.
                val id = intent.getIntExtra(KEY_BOOK_ID, 0)
                val color = intent.getStringExtra(KEY_BOOK_COLOR)
                val book = Book(name, id, color = color)
                SkAppWidgetPreferences.instance.setLastLedgerId(appWidgetId, Gson().toJson(book))
            }
            WidgetHelper.update(context)
        }
    }

}
