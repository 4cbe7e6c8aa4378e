/*
 * Hosts the ledger member screen: on creation it hands a new LedgerMemberFragment to the base
 * activity's startFragment, and start() launches it.
 */
package com.fennovo.jizhang.ledger.member

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.fennovo.jizhang.ledger.LedgerAppletBaseActivity

class LedgerMemberActivity : LedgerAppletBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startFragment(LedgerMemberFragment.newInstance())
    }

    companion object {
        fun start(context: Context?) {
            // A null context makes start() do nothing.
            context?.run {
                context.startActivity(Intent(context, LedgerMemberActivity::class.java))
            }
        }
    }

}
