/*
 * Hosts the family-bill authorization fragment behind a status bar set to a fixed color with dark
 * icons. It adds the fragment only on a fresh start. The companion start method opens it with a
 * bottom-to-top entry animation.
 */
package com.fennovo.jizhang.family.empower

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.family.base.FamilyBaseActivity
import com.fennovo.jizhang.module.skin.SkinManager
import com.yanzhenjie.sofia.StatusUtils
class FamilyEmpowerActivity : FamilyBaseActivity() {

    override fun isSkinEnabled() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusUtils.setStatusBarColor(
            this,
            ContextCompat.getColor(this, 2131100200)
        )
        StatusUtils.setStatusBarDarkFont(this, true)
        // A null bundle means a first creation, so the fragment is created only then and not again
        // when the activity is recreated.
        if (savedInstanceState == null) startFragment(FamilyEmpowerFragment.create())
    }

    override fun setContentView(layoutResID: Int) {
        // Applies the skin to this activity before the superclass inflates the layout.
        SkinManager.applySkin(this)
        super.setContentView(layoutResID)
    }

    companion object {

        /**
         * With a null activity, neither the launch nor the transition runs.
         */
        fun start(activity: Activity?) {
            activity?.startActivity(Intent(activity, FamilyEmpowerActivity::class.java))
            activity?.overridePendingTransition(R.anim.bottom_to_top_in, R.anim.fade_out)
        }
    }
}
