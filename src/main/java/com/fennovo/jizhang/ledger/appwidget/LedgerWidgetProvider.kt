/*
 * Drives the ledger home-screen widget, refreshing each widget id either as the family view or as
 * one ledger book, depending on a per-widget flag in SkAppWidgetPreferences. Refreshes arrive
 * through onUpdate or through the custom LEDGER_UPDATE broadcast in onReceive, and both go through
 * updateWidget. In book mode the saved or temporary book JSON is read on a background thread with
 * doAsync, and the RemoteViews are then pushed on the UI thread. onDeleted clears the per-widget
 * preferences so a reused id starts without a book or mode.
 */
package com.fennovo.jizhang.ledger.appwidget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import com.google.gson.Gson
import com.fennovo.jizhang.R
import com.fennovo.jizhang.common.widget2.WidgetHelper as FamilyWidgetHelper
import com.fennovo.jizhang.ledger.appwidget.LedgerWidgetConfigViewModel.Book
import com.fennovo.jizhang.module.appwidget.SkAppWidgetPreferences
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * 功能描述：LedgerWidgetProvider
 *
 */
class LedgerWidgetProvider : AppWidgetProvider() {

    /**
     * Called when the AppWidgets of this provider need an update; refreshes each of them.
     *
     * @param context      The {@link android.content.Context Context} in which this receiver is
     * running.
     * @param appWidgetManager A {@link AppWidgetManager appWidgetManager} object used to push the views.
     * @param appWidgetIds The appWidgetIds for which an update is needed.
     */
    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        if (appWidgetIds != null) {
            for (appWidgetId in appWidgetIds) {
                updateWidget(context, appWidgetManager, appWidgetId)
            }
        }
    }

    /**
     * This is called to update the remote views
     *
     * @param context        context
     * @param appWidgetManager AppWidgetManager
     * @param appWidgetId      appWidgetId
     */
    private fun updateWidget(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetId: Int) {
        // Without a context no RemoteViews can be built, so the refresh is silently skipped.
        context ?: return
        // Family mode needs no stored data and is bound right away on the calling thread, while
        // book mode needs preference and JSON work and so goes through the background path.
        val inFamilyMode = SkAppWidgetPreferences.instance.isFamilyMode(appWidgetId)
        if (inFamilyMode) {
            bindFamilyViews(context, appWidgetManager, appWidgetId)
        } else {
            loadBookAsync(context, appWidgetManager, appWidgetId)
        }
    }

    private fun loadBookAsync(context: Context, appWidgetManager: AppWidgetManager?, appWidgetId: Int) {
        doAsync {
            var fromTmp = false
            // The book saved for this widget wins, and only when none is saved is the temporary
            // selection read; fromTmp records which source was used.
            var bookStr = SkAppWidgetPreferences.instance.getLastLedgerId(appWidgetId, "")
            if (bookStr.isEmpty()) {
                bookStr = SkAppWidgetPreferences.instance.takeTmpLedgerId()
                fromTmp = true
            }
            var book: Book? = null
            try {
                if (bookStr.isNotEmpty()) {
                    // If parsing fails, book stays null, and the widget is later drawn with an
                    // empty title and a link carrying an empty bid.
                    book = Gson().fromJson(bookStr, Book::class.java)
                }
            } catch (e: Exception) {
            }
            val currentTimeMillis = System.currentTimeMillis()
            //只取5秒内选中的
            if (book != null && fromTmp && book.tms > 0) {
                if (currentTimeMillis - book.tms > 5 * 1000) {
                    book = null
                }
            }
            var isFamily = false
            // Only a fresh temporary pick is persisted, either switching this widget to family
            // mode or being saved as its book, so later refreshes find it in the saved slot.
            if (fromTmp && book != null) {
                //家庭账单使用固定的 bid 与名称
                if (book.bid == -1000 && book.name == "家庭账单") {
                    isFamily = true
                    SkAppWidgetPreferences.instance.setFamilyMode(appWidgetId, true)
                } else {
                    SkAppWidgetPreferences.instance.setFamilyMode(appWidgetId, false)
                    SkAppWidgetPreferences.instance.setLastLedgerId(appWidgetId, bookStr)
                }
            }
            // The views are built and pushed on the UI thread once the background read has
            // finished.
            uiThread {
                if (isFamily) {
                    bindFamilyViews(context, appWidgetManager, appWidgetId)
                } else {
                    bindBookViews(context, appWidgetManager, book, appWidgetId)
                }
            }
        }
    }

    private fun bindFamilyViews(context: Context, appWidgetManager: AppWidgetManager?, appWidgetId: Int) {
        val views = RemoteViews(context.packageName, R.layout.sk_ledger_layout_appwidget)
        views.setTextViewText(R.id.widget_title, "家庭账单")
        val bitmap = FamilyWidgetHelper.createWidgetBitmap(context)
        if (bitmap != null) {
            views.setImageViewBitmap(R.id.widget_icon, bitmap)
        }
        // Tapping anywhere on the widget opens the family entry point instead of a ledger deep
        // link.
        views.setOnClickPendingIntent(R.id.widget_layout, FamilyWidgetHelper.familyPendingIntent(context))
        appWidgetManager?.updateAppWidget(appWidgetId, views)
    }

    private fun bindBookViews(context: Context, appWidgetManager: AppWidgetManager?, book: Book?, appWidgetId: Int) {
        val views = RemoteViews(context.packageName, R.layout.sk_ledger_layout_appwidget)
        // A null book still produces an update with a blank title, no icon and an empty bid, which
        // the deep link handler turns into the ledger list.
        views.setTextViewText(R.id.widget_title, book?.name ?: "")
        val bitmap = WidgetHelper.createIconBitmap(book?.color)
        if (bitmap != null) {
            views.setImageViewBitmap(R.id.widget_icon_t, bitmap)
        }
        val bid = book?.bid?.toString() ?: ""
        views.setOnClickPendingIntent(R.id.widget_layout, WidgetHelper.createPendingIntent(context, bid))
        appWidgetManager?.updateAppWidget(appWidgetId, views)
    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        if (appWidgetIds != null) {
            for (appWidgetId in appWidgetIds) {
                // Passing null removes this widget's saved book and mode, so the id leaves no
                // stale state behind.
                SkAppWidgetPreferences.instance.setLastLedgerId(appWidgetId, null)
                SkAppWidgetPreferences.instance.setFamilyMode(appWidgetId, null)
            }
        }
    }

    /**
     * This is the intent received from the [WidgetHelper]
     *
     * @param context [Context]
     * @param intent  [Intent]
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        val action = intent?.action
        // The custom action sent by WidgetHelper.update refreshes every instance of this provider,
        // and any other broadcast goes to the base class, which dispatches the standard callbacks
        // such as onUpdate and onDeleted.
        if (action == "com.fennovo.jizhang.action.LEDGER_UPDATE" && context != null) {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val componentName = ComponentName(context, LedgerWidgetProvider::class.java)
            val appWidgetIds = appWidgetManager.getAppWidgetIds(componentName)
            if (appWidgetIds != null) {
                for (appWidgetId in appWidgetIds) {
                    this.updateWidget(context, appWidgetManager, appWidgetId)
                }
            }
        } else {
            super.onReceive(context, intent)
        }
    }
}
