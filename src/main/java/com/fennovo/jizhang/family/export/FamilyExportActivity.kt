/*
 * Hosts the family bill export screen: on first creation it places a FamilyExportFragment into
 * R.id.fragment_container, and start opens this screen from any non-null Activity.
 */
package com.fennovo.jizhang.family.export

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.family.base.FamilyBaseActivity

/**
 * 家庭账单导出入口 Activity（轻量承载层，业务逻辑全在 [FamilyExportFragment]）。
 */
class FamilyExportActivity : FamilyBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the FragmentManager restores the fragment it already holds, so the
        // fragment is added only when there is no saved state; this avoids a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, FamilyExportFragment.newInstance())
                .commitAllowingStateLoss()
        }
    }

    companion object {
        fun start(activity: Activity?) {
            if (activity != null) {
                val intent = Intent(activity, FamilyExportActivity::class.java)
                activity.startActivity(intent)
            }
        }
    }
}
