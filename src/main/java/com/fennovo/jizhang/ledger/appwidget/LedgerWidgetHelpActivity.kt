/*
 * Help screen that explains how to add the ledger widget and asks the launcher to pin one when the
 * title text is tapped. An is_family extra switches it between the current ledger book and the
 * family bill. requestPin attaches a broadcast PendingIntent aimed at LedgerWidgetPinnedReceiver
 * that carries the book's details. When the request is accepted, it saves the same book as JSON
 * through setTmpLedgerId. onCreate registers pinnedReceiver and onDestroy unregisters it, so the
 * two calls must stay paired.
 */
package com.fennovo.jizhang.ledger.appwidget

import android.app.Activity
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.widget.RemoteViews
import androidx.core.app.PendingIntentCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.google.gson.Gson
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.base.BaseSubToolbarActivity
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.databinding.SkAppletLedgerWidgetHelpActivityBinding
import com.fennovo.jizhang.ledger.LedgerBookManager
import com.fennovo.jizhang.ledger.appwidget.LedgerWidgetConfigViewModel.Book
import com.fennovo.jizhang.module.appwidget.SkAppWidgetPreferences
import com.fennovo.jizhang.utils.DensityUtils

/**
 * 添加账单小组件帮助页
 */
class LedgerWidgetHelpActivity : BaseSubToolbarActivity() {

    private lateinit var mBinding: SkAppletLedgerWidgetHelpActivityBinding
    private lateinit var mAppWidgetMgr: AppWidgetManager

    private val pinnedReceiver = LedgerWidgetPinnedReceiver()

    /**
     * Builds the Book to remember for the pin: the family variant uses bid -1000, the other the
     * current book from LedgerBookManager, and tms records the time of the request.
     */
    private fun createPinBook(isFamily: Boolean): Book {
        return if (isFamily) {
            Book("家庭账单", -1000, false, "", System.currentTimeMillis())
        } else {
            Book(
                LedgerBookManager.instance.getBookName(),
                LedgerBookManager.instance.getBookId(),
                false,
                LedgerBookManager.instance.getColor(),
                System.currentTimeMillis()
            )
        }
    }

    private fun requestPin(isFamily: Boolean) {
        // Pinning from the app needs API 26 and a launcher that supports it; otherwise the tap
        // does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (mAppWidgetMgr.isRequestPinAppWidgetSupported) {
                val book = createPinBook(isFamily)
                val myProvider = ComponentName(this, LedgerWidgetProvider::class.java)
                val intent = Intent(this, LedgerWidgetPinnedReceiver::class.java)
                intent.action = LedgerWidgetPinnedReceiver.ACTION_PIN_APP_WIDGET
                intent.putExtra(LedgerWidgetPinnedReceiver.Companion.KEY_IS_FAMILY, isFamily)
                // Family pins need no book details, and the receiver reads these extras only when
                // the family flag is false.
                if (!isFamily) {
                    intent.putExtra(LedgerWidgetPinnedReceiver.Companion.KEY_BOOK_NAME, LedgerBookManager.instance.getBookName())
                    intent.putExtra(LedgerWidgetPinnedReceiver.Companion.KEY_BOOK_ID, LedgerBookManager.instance.getBookId())
                    intent.putExtra(LedgerWidgetPinnedReceiver.Companion.KEY_BOOK_COLOR, LedgerBookManager.instance.getColor())
                }
                // The PendingIntent is mutable (last argument true) so the system can add the new
                // widget's appWidgetId extra, which the receiver requires. Request code 0 with
                // FLAG_UPDATE_CURRENT reuses one PendingIntent and overwrites its extras on each
                // tap.
                val successCallback = PendingIntentCompat.getBroadcast(
                    this, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT, true
                )
                val bundle = Bundle()
                // The preview is the small widget layout shown in the launcher's pin dialog.
                bundle.putParcelable("appWidgetPreview", RemoteViews(packageName, R.layout.sk_applet_ledger_widget_small_layout))
                val pinRequest = mAppWidgetMgr.requestPinAppWidget(myProvider, bundle, successCallback)
                // requestPinAppWidget returns true when the request was handed to the launcher,
                // not when the user confirmed, so the stored book is a pending choice.
                if (pinRequest) {
                    val gson = Gson()
                    val bookStr = gson.toJson(book)
                    SkAppWidgetPreferences.instance.setTmpLedgerId(bookStr)
                }
            }
        }
    }

    private fun updatePadding() {
        // Bottom padding is 0 px in both branches.
        val paddingBottom = DensityUtils.toPx(0)
        // Foldable displays get the side margin from sk_fold_margin, and other displays get no
        // side padding.
        if (AppUtils.isFoldableDisplay(this)) {
            val padding = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            mBinding.rootLayout.setPadding(padding, 0, padding, paddingBottom)
        } else {
            mBinding.rootLayout.setPadding(0, 0, 0, paddingBottom)
        }
    }

    /**
     * Reapplied on configuration changes so the padding follows a change of display.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updatePadding()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView<SkAppletLedgerWidgetHelpActivityBinding>(
            this,R.layout.sk_applet_ledger_widget_help_activity
        )
        initToolbar()
        setToolbarTitle("如何添加小组件")

        val filter = IntentFilter(LedgerWidgetPinnedReceiver.ACTION_PIN_APP_WIDGET)
        // Not exported, so only broadcasts from this app reach this registration; the filter
        // matches the pin action.
        ContextCompat.registerReceiver(this, pinnedReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)

        // A missing intent and a missing extra both mean the ledger book variant.
        val isFamily = intent?.getBooleanExtra("is_family", false)?:false
        if (isFamily) {
            mBinding.apply {
                tvName.setText("家庭账单小组件")
            }
        }

        // Must be set before any tap because requestPin reads it; it is assigned before the click
        // listener is installed.
        mAppWidgetMgr = AppWidgetManager.getInstance(this)

        mBinding.titleText.setOnClickListener {
            requestPin(isFamily)
        }
        updatePadding()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the receiver registration in onCreate.
        unregisterReceiver(pinnedReceiver)
    }

    companion object {

        /**
         * A null activity makes both starters do nothing.
         */
        @JvmStatic
        fun start(activity: Activity?) {
            activity?.startActivity(Intent(activity, LedgerWidgetHelpActivity::class.java))
        }

        @JvmStatic
        fun startFamily(activity: Activity?) {
            activity?.startActivity(Intent(activity, LedgerWidgetHelpActivity::class.java).apply {
                putExtra("is_family", true)
            })
        }

    }

}
