/*
 * Hosts the screen for picking a category to move account changes into. Launcher.start puts four
 * strings into an Intent, and onCreate reads them back, turning missing ones into empty strings,
 * then hands them to LedgerDataChangeInFragment.newInstance for the fragment container. The Intent
 * extra keys are the fragment's own argument constants, so both ends share one set of names.
 * Finishing the activity clears the static selection kept on SelectCategoryAdapter.
 */
package com.fennovo.jizhang.ledger.datachange.changein

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.ledger.LedgerAppletBaseActivity
import com.fennovo.jizhang.module.datachange.category.SelectCategoryAdapter

class LedgerDataChangeInActivity : LedgerAppletBaseActivity() {

    /**
     * The selection lives on the adapter's companion and outlives this activity, so it is set back
     * to -1 here, after the fragment's onItemClick has set it.
     */
    override fun finish() {
        super.finish()
        SelectCategoryAdapter.selectedPosition = -1
    }

    companion object {
        /**
         * One shared Launcher; callers go through launcher.start rather than building the Intent
         * themselves.
         */
        val launcher = Launcher()
    }

    class Launcher {
        fun start(
            context: Activity?,
            category_type: String,
            category_id: String,
            scid: String,
            sCategoryName: String
        ) {
            // With a null context the run block is skipped and nothing is launched.
            context?.run {
                val intent = Intent(context, LedgerDataChangeInActivity::class.java)
                intent.putExtra(
                    LedgerDataChangeInFragment.FRAGMENT_ARGS_CATEGORY_TYPE,
                    category_type
                )
                intent.putExtra(
                    LedgerDataChangeInFragment.FRAGMENT_ARGS_CATEGORY_ID,
                    category_id
                )
                intent.putExtra(LedgerDataChangeInFragment.FRAGMENT_ARGS_NAME, sCategoryName)
                intent.putExtra(LedgerDataChangeInFragment.FRAGMENT_ARGS_SCID, scid)
                startActivity(intent)
            }
        }
    }

    /**
     * Only a fresh start adds the fragment; after recreation the fragment manager restores the one
     * already added, and adding again would stack a second copy.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 从Intent中获取参数
        val category_type =
            intent.getStringExtra(LedgerDataChangeInFragment.FRAGMENT_ARGS_CATEGORY_TYPE) ?: ""
        val category_id =
            intent.getStringExtra(LedgerDataChangeInFragment.FRAGMENT_ARGS_CATEGORY_ID) ?: ""
        val scid = intent.getStringExtra(LedgerDataChangeInFragment.FRAGMENT_ARGS_SCID) ?: ""
        val sCategoryName = intent.getStringExtra(LedgerDataChangeInFragment.FRAGMENT_ARGS_NAME) ?: ""

        // 动态加载 Fragment
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .add(
                R.id.fragment_container,
                LedgerDataChangeInFragment.newInstance(
                    category_type = category_type,
                    category_id = category_id,
                    scid = scid,
                    sCategoryName = sCategoryName
                )
            )
            .commitAllowingStateLoss()
    }
}
