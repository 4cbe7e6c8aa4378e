/*
 * Opens the recovery details screen for one record. start puts the record JSON in the intent, and
 * onCreate passes that string to LedgerRecoveryDetailsModifyFragment on first creation.
 */
package com.fennovo.jizhang.ledger.datarecovery

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.ledger.LedgerAppletBaseActivity

class LedgerRecoveryDetailsModifyActivity : LedgerAppletBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hides the toolbar; the content layout must contain both toolbar and fragment_container.
        findViewById<View>(R.id.toolbar).visibility = View.GONE
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().add(R.id.fragment_container,
            LedgerRecoveryDetailsModifyFragment.create(ledgerRecordJson))
            .commitAllowingStateLoss()
    }

    val ledgerRecordJson: String
        get() {
            val intent = intent
            // A missing extra gives an empty string rather than null.
            return intent.getStringExtra(LEDGER_RECORD_KEY) ?: ""
        }

    override fun layoutRes(): Int {
        return R.layout.base_activity_fragment
    }

    companion object {
        private const val LEDGER_RECORD_KEY = "ledgerRecord"

        fun start(activity: Activity?, ledgerRecord: String) {
            // A null activity launches nothing.
            if (activity != null) {
                val intent = Intent(activity,
                    LedgerRecoveryDetailsModifyActivity::class.java)
                intent.putExtra(LEDGER_RECORD_KEY, ledgerRecord)
                activity.startActivity(intent)
            }
        }
    }
}
