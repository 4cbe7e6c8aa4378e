/*
 * Hosts SkLabelRemarkSettingFragment under a skinned toolbar page titled for recommended-remark
 * management.
 */
package com.fennovo.jizhang.module.label

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.base.BaseSubToolbarActivity
import com.fennovo.jizhang.module.skin.SkinManager

/**
 * 推荐备注管理页 Activity。
 */
class SkLabelRemarkSettingActivity : BaseSubToolbarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The skin is applied before setContentView, so the inflated layout picks it up.
        SkinManager.applyCurrentSkin(this)
        setContentView(R.layout.sk_label_remark_setting_activity)
        setToolbarTitle("推荐备注管理")
        // After recreation the fragment manager restores the existing fragment, so one is added
        // only on first creation to avoid stacking duplicates.
        if (savedInstanceState == null) supportFragmentManager
            .beginTransaction()
            .add(R.id.fragment_container, SkLabelRemarkSettingFragment.newInstance())
            .commit()
    }

    companion object Launcher {
        fun start(activity: Activity?) {
            // A null activity is silently ignored.
            activity ?: return
            activity.startActivity(Intent(activity, SkLabelRemarkSettingActivity::class.java))
        }
    }
}
