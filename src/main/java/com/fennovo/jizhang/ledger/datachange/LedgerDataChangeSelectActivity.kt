/*
 * Opens the data-change selection screen and, on a fresh start only, shows the group selection
 * fragment inside it.
 */
package com.fennovo.jizhang.ledger.datachange

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.fennovo.jizhang.ledger.LedgerAppletBaseActivity

class LedgerDataChangeSelectActivity : LedgerAppletBaseActivity() {

    companion object {
        /**
         * Does nothing when the activity is null.
         */
        fun start(activity: Activity?) {
            activity?.apply {
                startActivity(Intent(activity, LedgerDataChangeSelectActivity::class.java))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped when the activity is recreated with saved state, so a restored screen does not
        // get the fragment added a second time.
        if (savedInstanceState == null) startFragment(LedgerDataChangeSelectGroupFragment.newInstance())
    }
}
