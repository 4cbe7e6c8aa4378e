/*
 * Hosts the list of collected personal information. The screen shows PrivacyInfoFragment under a
 * fixed toolbar title, and callers open it through the start function.
 */
package com.fennovo.jizhang.module.privacy

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.base.BaseSubToolbarActivity
import com.fennovo.jizhang.module.skin.SkinManager

class PrivacyInfoActivity : BaseSubToolbarActivity() {
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The skin is applied before the content view is inflated.
        SkinManager.applyCurrentSkin(this, -1)
        setContentView(R.layout.activity_privacy_info)
        initToolbar()
        setToolbarTitle("已收集个人信息明示清单")
        // Adds the fragment only on first creation, because after recreation the fragment manager
        // restores it and a second add would stack a duplicate.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .add(R.id.fragment_container, PrivacyInfoFragment())
            .commitAllowingStateLoss()
    }
    
    companion object Launcher {
        fun start(activity: Activity?) {
            if (activity == null) return
            activity.startActivity(Intent(activity, PrivacyInfoActivity::class.java))
        }
    }
}
