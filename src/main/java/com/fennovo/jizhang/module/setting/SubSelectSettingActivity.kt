/*
 * Hosts the sub-selection settings screen. It reads `type` and `name` from the intent, puts `type`
 * on an activity-scoped view model, and adds `SubSelectSettingFragment` once. `Navigator.start`
 * builds the matching intent.
 */
package com.fennovo.jizhang.module.setting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.base.BaseSubToolbarActivity
import com.fennovo.jizhang.module.skin.SkinManager

class SubSelectSettingActivity : BaseSubToolbarActivity() {
    private lateinit var mViewModel: SubSelectSettingViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The skin is applied before `setContentView`, so the inflated layout picks it up.
        SkinManager.applySkin(this)
        setContentView(R.layout.sk_app_fragment_layout)

        mViewModel = ViewModelProviders.of(this).get(SubSelectSettingViewModel::class.java)
        // `type` is read from the intent on every create, including recreation; if the extra is
        // missing, it defaults to 1.
        mViewModel.type = intent.getIntExtra("type", 1)
        setSubTitle(intent.getStringExtra("name"))
        // On recreation the fragment manager restores the fragment itself, so adding it again here
        // would create a duplicate.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().add(R.id.fragment_container, SubSelectSettingFragment.newInstance(), "sub_select_setting").commitAllowingStateLoss()
        EventTracker.logEventValue("AccountingType_Set", "曝光_页面曝光")
    }

    companion object Navigator {
        fun start(activity: Activity?, name: String, type: Int = 1) {
            // A null activity makes the call a no-op.
            if (activity == null) {
                return
            }
            val intent = Intent(activity, SubSelectSettingActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("name", name)
            activity.startActivity(intent)
        }
    }
}
