/*
 * Opens the label manager for one ledger. start puts the ledger id, category name and type into
 * extras. onCreate copies them into the activity-scoped LedgerLabelManagerViewModel and then hosts
 * LedgerLabelManagerFragment, which also takes back presses.
 */
package com.fennovo.jizhang.ledger.label

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.fennovo.jizhang.ledger.LedgerAppletBaseActivity

class LedgerLabelManagerActivity: LedgerAppletBaseActivity() {
    companion object Factory {
        fun start(activity: Activity?, cid: Long, name: String?, type: Int?) {
            // A null activity makes the call a no-op.
            if (activity == null) {
                return
            }
            val intent = Intent(activity, LedgerLabelManagerActivity::class.java)
            intent.putExtra("ext_cid", cid)
            intent.putExtra("category_name", name)
            intent.putExtra("category_type", type)
            activity.startActivity(intent)
        }
    }

    private lateinit var viewModel: LedgerLabelManagerViewModel
    private lateinit var fragment: LedgerLabelManagerFragment

    override fun onBackPressedSupport() {
        fragment.handleBackPress()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProviders.of(this).get(LedgerLabelManagerViewModel::class.java)
        viewModel.ledgerId = intent.getLongExtra("ext_cid", 0)
        viewModel.labelType = intent.getIntExtra("category_type", -1)
        // A missing category name becomes an empty keyword.
        viewModel.keyword = intent.getStringExtra("category_name") ?: ""
        // A missing ledger id reads as 0 and a missing type as -1. Either one finishes the
        // activity before the fragment is created, and the return stops the rest of onCreate.
        if (viewModel.ledgerId == 0L) {
            finish()
            return
        } else if (viewModel.labelType == -1) {
            finish()
            return
        }
        fragment = LedgerLabelManagerFragment.newInstance()
        startFragment(fragment)
    }

}
