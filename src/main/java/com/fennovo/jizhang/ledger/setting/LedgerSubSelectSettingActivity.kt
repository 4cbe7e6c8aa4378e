/*
 * Hosts the ledger sub-setting screen: launch puts a type and a title into the Intent, and
 * onCreate reads them back, titles the toolbar and opens LedgerSubSelectSettingFragment.
 */
package com.fennovo.jizhang.ledger.setting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.fennovo.jizhang.R
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.ledger.LedgerAppletBaseTitleActivity

class LedgerSubSelectSettingActivity : LedgerAppletBaseTitleActivity() {
    private lateinit var mViewModel: LedgerSubSelectSettingViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sk_activity_ledger_sub_setting)
        initToolbar()
        // of(this) scopes the ViewModel to this activity, and type is set on it before the
        // fragment is started. A missing extra gives type 1.
        mViewModel = ViewModelProviders.of(this).get<LedgerSubSelectSettingViewModel>(
            LedgerSubSelectSettingViewModel::class.java
        )
        mViewModel.type = getIntent().getIntExtra("type", 1)
        setToolbarTitle(getIntent().getStringExtra("name"), true)
        startFragment(LedgerSubSelectSettingFragment.newInstance(), "ledger_sub_setting")

        EventTracker.logEventValue("AccountingType_SetAccountBook", "曝光_页面曝光")
    }

    companion object Launcher {
        fun launch(activity: Activity?, name: String, type: Int = 1) {
            // A null activity makes launch a no-op. The extra keys must match the ones onCreate
            // reads.
            if (activity == null) return

            val intent = Intent(activity, LedgerSubSelectSettingActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("name", name)
            activity.startActivity(intent)
        }
    }
}
