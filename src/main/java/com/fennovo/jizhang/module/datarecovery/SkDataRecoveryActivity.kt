/*
 * Hosts the data recovery screen by applying the skin, setting the layout and toolbar title, and
 * placing SkDataRecoveryFragment in fragment_container.
 */
package com.fennovo.jizhang.module.datarecovery

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.base.BaseSubToolbarActivity
import com.fennovo.jizhang.module.skin.SkinManager

class SkDataRecoveryActivity : BaseSubToolbarActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SkinManager.applySkin(this)
        setContentView(2131492905)
        setToolbarTitle("数据恢复")

        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores it and adding again would stack a duplicate.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, SkDataRecoveryFragment.newInstance())
                .commitAllowingStateLoss()
    }

    companion object {
        /**
         * A null activity does nothing.
         */
        fun start(activity: Activity?) {
            activity?.apply {
                startActivity(Intent(this, SkDataRecoveryActivity::class.java))
            }
        }
    }
}
