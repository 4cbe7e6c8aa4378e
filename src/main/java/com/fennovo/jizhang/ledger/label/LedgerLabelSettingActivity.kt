/*
 * Hosts the label settings screen: start opens it from any non-null context, and onCreate adds the
 * group fragment only on first creation.
 */
package com.fennovo.jizhang.ledger.label

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.fennovo.jizhang.ledger.LedgerAppletBaseActivity

class LedgerLabelSettingActivity: LedgerAppletBaseActivity() {

    companion object {
        fun start(context: Context?) {
            if (context == null) return
            val i = Intent(context, LedgerLabelSettingActivity::class.java)
            context.startActivity(i)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On restore, the fragment manager brings back the earlier fragment, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) startFragment(LedgerLabelSettingGroupFragment.create())
    }
}
