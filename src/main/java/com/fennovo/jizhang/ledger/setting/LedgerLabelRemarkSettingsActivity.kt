/*
 * Shows one switch that controls recommended remarks and is backed by LedgerSharePreference. When
 * the screen opens, a stored "on" state is kept only for VIP users. For other users the switch is
 * shown off, and SharkPreferences' isSkLabelRemarkSetting is cleared. After that, each toggle
 * writes the new state straight back through setLabelRemarkSetting.
 */
package com.fennovo.jizhang.ledger.setting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.common.user.UserSession
import com.fennovo.jizhang.config2.SharkPreferences
import com.fennovo.jizhang.databinding.LedgerLabelRemarkSettingsActivityBinding
import com.fennovo.jizhang.ledger.LedgerAppletBaseTitleActivity
import com.fennovo.jizhang.ledger.LedgerSharePreference

class LedgerLabelRemarkSettingsActivity : LedgerAppletBaseTitleActivity() {

    private lateinit var mBinding: LedgerLabelRemarkSettingsActivityBinding

    private fun initCalendarToggle() {
        var openState = LedgerSharePreference.instance.isLabelRemarkSetting()
        // The VIP check runs only here, when the screen opens. The change listener below saves any
        // toggle without checking VIP status.
        if (openState && !UserSession.isVip()) {
            SharkPreferences.getLazyInstance().isSkLabelRemarkSetting = false
            openState = false
        }
        // The checked state is set before the listener is attached, so this first assignment plays
        // no sound and writes nothing.
        mBinding.scdCalToggle.isChecked = openState
        mBinding.scdCalToggle.setOnCheckedChangeListener { buttonView, isChecked ->
            playSound(0)
            mBinding.scdCalToggle.isChecked = isChecked
            LedgerSharePreference.instance.setLabelRemarkSetting(isChecked)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(
            this,
            R.layout.ledger_label_remark_settings_activity
        )
        initToolbar()
        setToolbarTitle("推荐备注管理", true)
        initCalendarToggle()
    }

    companion object {

        fun start(activity: Activity?) {
            if (activity == null) {
                return
            }
            val intent = Intent(activity, LedgerLabelRemarkSettingsActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
