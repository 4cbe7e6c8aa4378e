/*
 * Shows one edit screen for an account record by hosting a single fragment in a shared container
 * layout, with the toolbar hidden. The companion Launcher builds the intent in one of two ways:
 * with a detail and category pair, or with only a client id. The getters read those extras back
 * from the intent on each access and pass them to the fragment factory. The fragment is added only
 * on first creation, so a recreated activity keeps the one the fragment manager restores.
 */
package com.fennovo.jizhang.ledger.detailsmodify

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.db.bean.AccountDetail
import com.fennovo.jizhang.db.bean.Category
import com.fennovo.jizhang.ledger.LedgerAppletBaseActivity

class LedgerDetailsModifyActivity : LedgerAppletBaseActivity() {

    override fun layoutRes(): Int = R.layout.base_activity_fragment

    /**
     * Null when the activity was started through startForClient, which puts no detail or category
     * extra.
     */
    val detail: AccountDetail?
        get() = intent.getParcelableExtra("detail")
    val category: Category?
        get() = intent.getParcelableExtra("category")
    /**
     * Falls back to an empty string when the extra is absent, as it is after startForDetail.
     */
    val clientId: String
        get() = intent.getStringExtra("clientId") ?: ""
    val fromSearch: Boolean
        get() = intent.getBooleanExtra("from_search", false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<View>(R.id.toolbar).visibility = View.GONE
        // Skipped when state is restored, since the fragment manager already re-adds the earlier
        // fragment and adding again would stack a second copy.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .add(
                R.id.fragment_container,
                LedgerDetailsModifyFragment.newInstance(clientId, detail, category, fromSearch)
            )
            .commitAllowingStateLoss()
    }

    companion object Launcher {
        fun startForDetail(activity: Activity?, detail: AccountDetail, category: Category) {
            // A null activity means nothing is launched.
            activity?.let {
                val intent = Intent(it, LedgerDetailsModifyActivity::class.java).apply {
                    putExtra("detail", detail)
                    putExtra("category", category)
                }
                it.startActivity(intent)
            }
        }

        fun startForClient(activity: Activity?, clientId: String) {
            activity?.let {
                val intent = Intent(it, LedgerDetailsModifyActivity::class.java).apply {
                    putExtra("clientId", clientId)
                }
                it.startActivity(intent)
            }
        }
    }

}
