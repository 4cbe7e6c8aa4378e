/*
 * Hosts the data recovery list screen: on first creation it puts a new LedgerDataRecoveryFragment
 * into fragment_container, and start launches the activity.
 */
package com.fennovo.jizhang.ledger.datarecovery

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.ledger.LedgerAppletBaseActivity

class LedgerDataRecoveryActivity : LedgerAppletBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is added only when there is no saved state, because on recreation the
        // FragmentManager restores it and adding again would stack a duplicate.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().add(R.id.fragment_container,
            LedgerDataRecoveryFragment.newInstance()).commitAllowingStateLoss()
    }

    companion object {
        fun start(activity: Activity?) {
            // A null activity launches nothing.
            activity?.startActivity(Intent(activity, LedgerDataRecoveryActivity::class.java))
        }
    }
}
