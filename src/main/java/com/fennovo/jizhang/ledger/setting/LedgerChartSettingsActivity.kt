/*
 * Shows the chart page settings screen, where two rows display the stored chart date range and
 * chart type and each opens SkChartBottomDialogActivity to pick a new value. refreshLabels reads
 * both values from LedgerSharePreference. It runs once in onCreate and again whenever an
 * EmptyHelper event reaches onMessageEvent, so the labels follow the stored values without
 * recreating the screen. Both rows share one lastClickTime, so a tap on either row blocks taps on
 * both for the debounce interval. Container padding is set on creation and recomputed on each
 * configuration change.
 */
package com.fennovo.jizhang.ledger.setting

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.databinding.LedgerChartSettingsActivityBinding
import com.fennovo.jizhang.event.EmptyHelper
import com.fennovo.jizhang.ledger.LedgerAppletBaseTitleActivity
import com.fennovo.jizhang.ledger.LedgerSharePreference
import com.fennovo.jizhang.module.chart.settings.SkChartBottomDialogActivity
import com.fennovo.jizhang.utils.DensityUtils
import org.greenrobot.eventbus.Subscribe

class LedgerChartSettingsActivity : LedgerAppletBaseTitleActivity() {

    /**
     * Time of the last handled click on either row; starting at 0 lets the first click through.
     */
    var lastClickTime = 0L

    // Minimum time in milliseconds between two handled clicks
    val debounceInterval = 700L

    private lateinit var mBinding: LedgerChartSettingsActivityBinding

    /**
     * The non-foldable branch resets horizontal padding to zero, so a configuration change that
     * ends the foldable state also clears the margins. The top padding comes from
     * DensityUtils.dp2px(0) and the bottom is always 0.
     */
    private fun updatePadding() {
        val topPadding = DensityUtils.dp2px(0)
        if (AppUtils.isFoldableDisplay(this)) {
            val hPadding = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            mBinding.settingsContainer.setPadding(
                hPadding,
                topPadding, // 顶部
                hPadding,
                0          // 底部
            )
        } else {
            mBinding.settingsContainer.setPadding(
                0,
                topPadding, // 顶部
                0,
                0
            )
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updatePadding()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // mBinding must be assigned before refreshLabels, bindClickListeners and updatePadding
        // run, because all three read the lateinit binding.
        mBinding = DataBindingUtil.setContentView(
            this,
            R.layout.ledger_chart_settings_activity
        )
        initToolbar()
        setToolbarTitle("图表页设置", true)
        refreshLabels()
        bindClickListeners()
        updatePadding()
        EventTracker.logEventWithLabel(
            this,
            "ChartPageDefault_SetAccountBook",
            "曝光_页面曝光"
        )
    }

    private fun refreshLabels() {
        // A missing or unknown stored value falls back to the same label as "expenses" or "week";
        // for example, a stored date of "day" shows 周.
        mBinding.tvType.text =
            when(LedgerSharePreference.instance.getChartType()) {
                "income" -> "收入"
                "expenses" -> "支出"
                else -> "支出"
            }
        mBinding.tvDate.text =
            when(LedgerSharePreference.instance.getChartDate()) {
                "week" -> "周"
                "month" -> "月"
                "year" -> "年"
                else -> "周"
            }
    }

    private fun bindClickListeners() {
        mBinding.itemsLayout.setOnClickListener {
            // Example with one shared timestamp: a tap handled at 10000 ms sets lastClickTime, a
            // tap on the other row at 10500 ms is dropped because 500 < 700, and a tap at 10700 ms
            // is handled because 700 is not below 700.
            if (System.currentTimeMillis() - lastClickTime < debounceInterval) return@setOnClickListener
            lastClickTime = System.currentTimeMillis()
            playSound(0)
            playSound(4)
            // The "date" row is itemsLayout and the "type" row is footerLayout; both pass 1 as the
            // third argument.
            SkChartBottomDialogActivity.start(this, "date", 1)
        }

        mBinding.footerLayout.setOnClickListener {
            if (System.currentTimeMillis() - lastClickTime < debounceInterval) return@setOnClickListener
            lastClickTime = System.currentTimeMillis()
            playSound(0)
            playSound(4)
            SkChartBottomDialogActivity.start(this, "type", 1)
        }
    }

    @Subscribe
    fun onMessageEvent(event: EmptyHelper) {
        refreshLabels()
    }

    companion object {

        /**
         * A null activity is ignored, and no screen is started.
         */
        fun start(activity: Activity?) {
            if (activity == null) {
                return
            }
            val intent = Intent(activity, LedgerChartSettingsActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
