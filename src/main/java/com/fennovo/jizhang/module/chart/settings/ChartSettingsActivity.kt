/*
 * Shows a chart settings screen with two rows. One row is labelled with the saved chart date
 * period and the other with the saved chart type, both read from SharkPreferences. Tapping either
 * row opens SkChartBottomDialogActivity with "date" or "type" as the show type. Both rows share
 * one debounce timestamp. The labels are read once in onCreate and again whenever an EmptyHelper
 * event arrives on the main thread, so any poster of that event can make this screen re-read the
 * preferences.
 */
package com.fennovo.jizhang.module.chart.settings

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.base.BaseSubToolbarActivity
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.databinding.SkChartSettingsActivityBinding
import com.fennovo.jizhang.event.EmptyHelper
import com.fennovo.jizhang.module.skin.SkinManager
import com.fennovo.jizhang.config2.SharkPreferences
import com.fennovo.jizhang.utils.DensityUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChartSettingsActivity : BaseSubToolbarActivity() {
    
    private lateinit var mBinding: SkChartSettingsActivityBinding
    /**
     * Time of the last accepted tap on either row. Because both rows share it, a tap on one row
     * also blocks the other for clickInterval milliseconds.
     */
    var lastClickTime: Long = 0L
    val clickInterval: Long = 700L
    
    companion object ChartSettingsLauncher {
        fun start(context: Activity?) {
            context?.startActivity(Intent(context, ChartSettingsActivity::class.java))
        }
    }

    /**
     * Foldable displays get the sk_fold_margin dimension as left and right padding on the first
     * section, while other displays get none. Top padding is dpToPx(0) in both cases.
     */
    private fun updatePadding() {
        val topPadding = DensityUtils.dpToPx(0)
        if (AppUtils.isFoldableDisplay(this)) {
            val horizontalPadding = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            mBinding.firstSection.setPadding(horizontalPadding, topPadding, horizontalPadding, 0)
        } else {
            mBinding.firstSection.setPadding(0, topPadding, 0, 0)
        }
    }
    
    private fun refreshLabels() {
        val sharedPreference = SharkPreferences.getInstance()
        // Only the exact value "income" picks the first label, and any other value falls back to
        // the second.
        val typeText = if (sharedPreference.chartType == "income") "收入" else "支出"
        mBinding.tvType.text = typeText
        
        // Unknown chartDate values show the same label as "week".
        val dateText = when (sharedPreference.chartDate) {
            "week" -> "周"
            "month" -> "月"
            "year" -> "年"
            else -> "周"
        }
        mBinding.tvDate.text = dateText
    }
    
    private fun bindClickListeners() {
        mBinding.secondSection.setOnClickListener {
            // Ignore repeated taps within the click interval
            if (System.currentTimeMillis() - lastClickTime < clickInterval) return@setOnClickListener
            // The stamp is set before the dialog opens. A tap at 1000 ms blocks taps until 1700
            // ms, so one at 1500 ms is dropped and one at 1800 ms passes.
            lastClickTime = System.currentTimeMillis()
            
            playSoundEffect(0)
            playSoundEffect(4)
            // The ledger id is always 0 from this screen.
            SkChartBottomDialogActivity.start(this, "date", 0)
        }
        
        mBinding.thirdSection.setOnClickListener {
            if (System.currentTimeMillis() - lastClickTime < clickInterval) return@setOnClickListener
            lastClickTime = System.currentTimeMillis()
            
            playSoundEffect(0)
            playSoundEffect(4)
            SkChartBottomDialogActivity.start(this, "type", 0)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Re-runs the foldable check on each configuration change, so the padding follows the
        // current display.
        updatePadding()
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SkinManager.applyCurrentSkin(this)
        mBinding = DataBindingUtil.setContentView(this, R.layout.sk_chart_settings_activity)
        setToolbarTitle("图表页设置")
        // Registration comes after the binding is assigned because the subscriber writes to
        // mBinding. It is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this)
        refreshLabels()
        bindClickListeners()
        updatePadding()
        EventTracker.logEventWithLabel(this, "ChartPageDefault_Set", "曝光_页面曝光")
    }
    
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
    
    /**
     * Every EmptyHelper posted while this screen is registered re-reads both preferences on the
     * main thread, where view updates must happen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EmptyHelper) {
        refreshLabels()
    }
}
