/*
 * Launches and hosts the member details screen. start() puts a Parcelable LedgerMemberItem and the
 * caller's role id into the intent, and onCreate reads them back under the same keys to create
 * LedgerMemberDetailsFragment.
 */
package com.fennovo.jizhang.ledger.member.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.fennovo.jizhang.ledger.LedgerAppletBaseActivity
import com.fennovo.jizhang.ledger.member.LedgerMemberItem

class LedgerMemberDetailsActivity : LedgerAppletBaseActivity() {

    companion object Launcher {
        fun start(context: Context?, memberItem: LedgerMemberItem, ownRoleId: Int) {
            // With a null context nothing is launched.
            if (context == null) {
                return
            }

            context.startActivity(Intent(
                context,
                LedgerMemberDetailsActivity::class.java
            ).apply {
                putExtra("memberItem", memberItem)
                putExtra("ownRoleId", ownRoleId)
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // getParcelableExtra returns null when the extra is absent, and that null goes straight
        // into newInstance. The role id defaults to 0.
        val memberItem = intent.getParcelableExtra<LedgerMemberItem>("memberItem")
        startFragment(
            LedgerMemberDetailsFragment.newInstance(
                memberItem,
                intent.getIntExtra("ownRoleId", 0)
            )
        )
    }
}
