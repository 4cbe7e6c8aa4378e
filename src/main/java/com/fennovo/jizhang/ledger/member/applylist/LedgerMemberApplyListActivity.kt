/*
 * Hosts the pending join request list. start() puts the invite JSON string and the caller's role
 * id into the launching intent, and onCreate reads them back under the same keys to build the list
 * fragment.
 */
package com.fennovo.jizhang.ledger.member.applylist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.fennovo.jizhang.ledger.LedgerAppletBaseActivity

class LedgerMemberApplyListActivity : LedgerAppletBaseActivity() {

    companion object {
        fun start(context: Context?, inviteJsonStr: String, ownRoleId: Int) {
            // With a null context the launch is silently skipped.
            if (context == null) {
                return
            }

            context.startActivity(Intent(context, LedgerMemberApplyListActivity::class.java).apply {
                putExtra("inviteJsonStr", inviteJsonStr)
                putExtra("ownRoleId", ownRoleId)
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra becomes an empty string and is passed on unchanged, and a missing role
        // id defaults to 0.
        val inviteJsonStr = intent.getStringExtra("inviteJsonStr").orEmpty()
        startFragment(
            LedgerMemberApplyListFragment.newInstance(
                inviteJsonStr,
                intent.getIntExtra("ownRoleId", 0)
            )
        )
    }
}
