/*
 * Hosts SkAssetsSettingFragment under a titled toolbar with the current skin applied. A tap on the
 * toolbar title area opens a help page through HelpActivity.
 */
package com.fennovo.jizhang.module.assets

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.base.BaseAppJizhangActivity
import com.fennovo.jizhang.base.BaseSubToolbarActivity
import com.fennovo.jizhang.module.help.HelpActivity
import com.fennovo.jizhang.module.skin.SkinManager

class SkAssetsSettingActivity : BaseSubToolbarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SkinManager.applyCurrentSkin(this)
        setContentView(R.layout.sk_activity_assets_setting)
        setToolbarTitle("收支账户设置")
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .add(R.id.fragment_container, SkAssetsSettingFragment.create())
                .commitAllowingStateLoss()
        }
    }

    /**
     * setContentView ran in onCreate, so the toolbar view exists by the time this runs.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        val help: View = findViewById(R.id.toolBarTitleLl)
        help.setOnClickListener {
            playSoundEffect(0)
            playSoundEffect(4)
            val activity: BaseAppJizhangActivity = this@SkAssetsSettingActivity
            // beforeNavigate runs before HelpActivity starts.
            activity.beforeNavigate()
            HelpActivity.start(activity, "使用帮助", "#ffffff",
                "http://www.app-site.example/about/asset_help.html", 1)
        }
    }

    companion object {
        /**
         * A null activity starts nothing.
         */
        fun start(activity: Activity?) {
            if (activity != null) {
                activity.startActivity(Intent(activity, SkAssetsSettingActivity::class.java))
            }
        }
    }
}
