/*
 * Hosts the member application review screen: start packs a member item and the caller's role id
 * into the intent, and onCreate reads them back under the same keys and hands them to a new
 * LedgerMemberApplyFragment.
 */
package com.fennovo.jizhang.ledger.member.apply

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.fennovo.jizhang.ledger.LedgerAppletBaseActivity
import com.fennovo.jizhang.ledger.member.LedgerMemberItem

class LedgerMemberApplyActivity : LedgerAppletBaseActivity() {

    companion object Navigator {
        fun start(context: Context?, memberItem: LedgerMemberItem, ownRoleId: Int) {
            // A null context does nothing, with no error.
            if (context != null) {
                val intent = Intent(context, LedgerMemberApplyActivity::class.java)
                intent.putExtra("memberItem", memberItem)
                intent.putExtra("ownRoleId", ownRoleId)
                context.startActivity(intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val memberItem = intent.getParcelableExtra<LedgerMemberItem>("memberItem")
        // A missing extra yields 0.
        val ownRoleId = intent.getIntExtra("ownRoleId", 0)
        startFragment(LedgerMemberApplyFragment.newInstance(memberItem, ownRoleId))
    }

}
