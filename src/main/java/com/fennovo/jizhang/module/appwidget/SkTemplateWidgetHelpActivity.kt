/*
 * Shows a help screen for adding the template widget and, when the title text is tapped, asks the
 * launcher to pin SkTemplateAppWidget. A SkTemplateWidgetPinnedReceiver is registered for the
 * "create_tmp_widget" action in onCreate and unregistered in onDestroy; this is the same action
 * the pin callback carries, so the widget can be refreshed once placed. Padding is recomputed on
 * creation and on every configuration change.
 */
package com.fennovo.jizhang.module.appwidget

import android.app.Activity
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.base.BaseSubToolbarActivity
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.databinding.SkAppletLedgerWidgetHelpActivityBinding
import com.fennovo.jizhang.utils.DensityUtils
import logging.core.Logger

class SkTemplateWidgetHelpActivity : BaseSubToolbarActivity() {

    companion object {
        /**
         * A null activity is ignored and nothing starts.
         */
        fun start(mAty: Activity?) {
            mAty?.let {
                it.startActivity(Intent(it, SkTemplateWidgetHelpActivity::class.java))
            }
        }
    }

    private lateinit var mBinding : SkAppletLedgerWidgetHelpActivityBinding
    private val pinnedReceiver = SkTemplateWidgetPinnedReceiver()
    private lateinit var mAppWidgetMgr : AppWidgetManager

    private fun requestPinWidget() {
        // Pinning needs API 26 and launcher support; otherwise the tap does nothing and no message
        // is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (mAppWidgetMgr.isRequestPinAppWidgetSupported) {
                val myProvider = ComponentName(this, SkTemplateAppWidget::class.java)
                val callbackIntent = Intent(this, SkTemplateWidgetPinnedReceiver::class.java)
                callbackIntent.action = "create_tmp_widget"
                // The launcher fires this broadcast once the widget is placed; request code 0 with
                // FLAG_UPDATE_CURRENT reuses one PendingIntent across taps.
                val pendingIntent = PendingIntent.getBroadcast(
                    this, 0,
                    callbackIntent, PendingIntent.FLAG_UPDATE_CURRENT
                )
                // The returned flag only says whether the request reached the launcher, not
                // whether the user added the widget.
                val accepted = mAppWidgetMgr.requestPinAppWidget(myProvider,null, pendingIntent)
                Logger.tag("wentest").d("add template appwidget success $accepted")
            }
        }
    }

    private fun updatePadding() {
        val bottomPadding = DensityUtils.getPaddingPx(0)
        // On foldable displays, side margins from sk_fold_margin inset the content; the bottom
        // padding applies in both branches.
        if (AppUtils.isFoldableDisplay(this)) {
            val margin = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            mBinding.rootLayout.setPadding(margin, 0, margin, bottomPadding)
        } else {
            mBinding.rootLayout.setPadding(0,0,0,bottomPadding)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updatePadding()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.sk_applet_ledger_widget_help_activity)
        initToolbar()
        setToolbarTitle("如何添加小组件")
        registerReceiver(pinnedReceiver, IntentFilter("create_tmp_widget"))
        mBinding.tvName.text = "模板记账小组件"
        this.mAppWidgetMgr = AppWidgetManager.getInstance(this)
        mBinding.titleText.setOnClickListener {
            requestPinWidget()
        }
        updatePadding()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(pinnedReceiver)
    }

}
