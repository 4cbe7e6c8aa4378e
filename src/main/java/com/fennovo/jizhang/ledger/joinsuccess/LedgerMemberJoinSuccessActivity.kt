/*
 * Shows the screen that confirms a member joined a ledger. It hosts
 * LedgerMemberJoinSuccessFragment under a toolbar titled 加入账本, and callers open it through
 * Launcher.start.
 */
package com.fennovo.jizhang.ledger.joinsuccess

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.base.BaseSubToolbarActivity
import com.fennovo.jizhang.module.skin.SkinManager

class LedgerMemberJoinSuccessActivity : BaseSubToolbarActivity() {
    companion object Launcher {
        fun start(context: Context?) {
            // If the context is null, nothing is started.
            context?.run {
                startActivity(Intent(context, LedgerMemberJoinSuccessActivity::class.java))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SkinManager.applyCurrentSkin(this, -1)
        setContentView(2131492906)
        applyDefaultStatusBar()

        setToolbarTitle("加入账本")
        // commitAllowingStateLoss lets the fragment be added even if the activity's state has
        // already been saved.
        supportFragmentManager.beginTransaction()
            .add(R.id.fragment_container, LedgerMemberJoinSuccessFragment.create())
            .commitAllowingStateLoss()
    }

}
