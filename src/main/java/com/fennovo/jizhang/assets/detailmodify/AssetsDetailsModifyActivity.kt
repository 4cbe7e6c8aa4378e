/*
 * Hosts AssetsDetailsModifyFragment for one record: start packs the client id and the search flag
 * into the Intent, and onCreate reads them back to build the fragment while hiding the toolbar.
 */
package com.fennovo.jizhang.assets.detailmodify

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.assets.AssetsAppletBaseActivity

class AssetsDetailsModifyActivity : AssetsAppletBaseActivity() {
    companion object {
        /**
         * Does nothing when activity is null.
         */
        fun start(activity: Activity?, clientId: String, fromSearch: Boolean = false) {
            if (activity != null) {
                val intent = Intent(activity, AssetsDetailsModifyActivity::class.java)
                intent.putExtra("clientId", clientId)
                intent.putExtra("from_search", fromSearch)
                activity.startActivity(intent)
            }
        }
    }

    fun getClientId(): String {
        // Yields an empty string when the extra is missing.
        return intent.getStringExtra("clientId") ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

       findViewById<View>(R.id.toolbar).setVisibility(View.GONE);

        // Adds the fragment only on first creation; after recreation the fragment manager restores
        // the existing one, so adding again would stack a duplicate. commitAllowingStateLoss does
        // not throw if state was already saved.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .add(
                    R.id.fragment_container,
                    AssetsDetailsModifyFragment.newInstance(
                        getClientId(),
                        intent.getBooleanExtra("from_search", false)
                    )
                )
                .commitAllowingStateLoss()
        }
    }
}
