/*
 * Shows the ledger quick entry settings screen, with one switch stored in
 * SharkPreferences.isLedgerQuickSetting. The theme id passed in by start is applied before the
 * layout is inflated. Each toggle plays a sound, vibrates, logs an analytics label, saves the
 * value and posts a FlagHolder. Leaving through onBackPressed also posts a BooleanHolder with the
 * switch's final state. Padding adds the fold margin on foldable displays and is recomputed on
 * configuration changes.
 */
package com.fennovo.jizhang.ledger.setting

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.base.BaseSubToolbarActivity
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.config2.SharkPreferences
import com.fennovo.jizhang.databinding.SkLedgerQuickSettingsActivityBinding
import com.fennovo.jizhang.ledger.event.BooleanHolder
import com.fennovo.jizhang.ledger.event.FlagHolder
import com.fennovo.jizhang.module.skin.SkinManager
import com.fennovo.jizhang.module.sound.TouchVibrator
import com.fennovo.jizhang.utils.DensityUtils
import org.greenrobot.eventbus.EventBus

class LedgerQucikSettingsActivity : BaseSubToolbarActivity() {

    private lateinit var mBinding: SkLedgerQuickSettingsActivityBinding

    /**
     * Same pattern as the chart settings screen, but here the dp2px(0) value goes to the bottom
     * and the top is always 0. The non-foldable branch clears horizontal padding after a change
     * away from a foldable state.
     */
    private fun updatePadding() {
        val bottomPadding = DensityUtils.dp2px(0)
        if (AppUtils.isFoldableDisplay(this)) {
            val hPadding = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            mBinding.contentLayout.setPadding(
                hPadding,
                0, // 顶部
                hPadding,
                bottomPadding          // 底部
            )
        } else {
            mBinding.contentLayout.setPadding(
                0,
                0, // 顶部
                0,
                bottomPadding
            )
        }
    }

    override fun onBackPressed() {
        // The BooleanHolder is posted before super.onBackPressed, whether or not the switch
        // changed, so subscribers receive the final state even when it matches the value at open.
        EventBus.getDefault().post(BooleanHolder(mBinding.quickToggle.isChecked))
        super.onBackPressed()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updatePadding()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra gives theme 0. The skin is applied before setContentView so the layout
        // is inflated after the theme is set.
        val skThemeId = intent.getIntExtra("theme_id", 0)
        SkinManager.applySkinTheme(skThemeId, this)
        mBinding = DataBindingUtil.setContentView(
            this,
            R.layout.sk_ledger_quick_settings_activity
        )
        EventTracker.logEventWithLabel(
            this,
            "quickEntranceBtn_setPage",
            "曝光_页面"
        )

        setPageTitle("账本设置")
        // The initial state is assigned before the listener is attached, so opening the screen
        // does not log, save or post.
        mBinding.quickToggle.isChecked = SharkPreferences.getLazyInstance().isLedgerQuickSetting
        mBinding.quickToggle.setOnCheckedChangeListener { buttonView, isChecked ->
            playSoundEffect(0)
            TouchVibrator.vibrate()
            if (isChecked) {
                EventTracker.logEventWithLabel(
                    this,
                    "quickEntranceBtn_setPage",
                    "点击_开启快捷入口开关"
                )
            } else {
                EventTracker.logEventWithLabel(
                    this,
                    "quickEntranceBtn_setPage",
                    "点击_关闭快捷入口开关"
                )
            }
            buttonView.isChecked = isChecked
            SharkPreferences.getLazyInstance().isLedgerQuickSetting = isChecked
            // FlagHolder is posted on every change, while BooleanHolder is posted only on back, so
            // a subscriber to both can receive the same value twice.
            EventBus.getDefault().post(FlagHolder(isChecked))
        }
        updatePadding()
    }

    companion object {

        /**
         * themeId travels as the "theme_id" extra, which onCreate reads.
         */
        fun start(activity: Activity?, themeId:Int) {
            if (activity == null) {
                return
            }
            val intent = Intent(activity, LedgerQucikSettingsActivity::class.java)
            intent.putExtra("theme_id", themeId)
            activity.startActivity(intent)
        }
    }
}
