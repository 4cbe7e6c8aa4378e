/*
 * Hosts the transfer detail screen: it hides the base toolbar, passes the transfer id from the
 * launching intent to the activity-scoped view model, and adds the detail fragment once.
 */
package com.fennovo.jizhang.assets.transferdetail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.assets.AssetsAppletBaseActivity

/**
 * 账户转账
 */
class AssetsTransferDetailsActivity : AssetsAppletBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<View>(R.id.toolbar).visibility = View.GONE
        // The view model is scoped to this activity, so it survives rotation and keeps its
        // transferId.
        val model = ViewModelProviders.of(this)[AssetsTransferDetailViewModel::class.java]
        model.apply {
            // If the extra is missing, the id falls back to "0".
            transferId = intent.getStringExtra("transfer_id") ?: "0"
        }

        // This is skipped on recreation because the fragment manager restores the fragment it
        // already holds, and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            val fragment = AssetsTransferDetailsFragment.create()
            supportFragmentManager.beginTransaction().add(R.id.fragment_container, fragment).commitAllowingStateLoss()
        }
    }

    companion object {
        fun start(activity: Activity?, tid :String){
            activity?.apply {
                val intent = Intent(this, AssetsTransferDetailsActivity::class.java)
                intent.putExtra("transfer_id", tid)
                startActivity(intent)
            }
        }
    }

}
