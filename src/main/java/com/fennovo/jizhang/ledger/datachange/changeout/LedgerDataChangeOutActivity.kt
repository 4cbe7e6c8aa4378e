/*
 * Opens a screen that hosts LedgerDataChangeOutFragment and hands it the category id, type and
 * name. start puts these into the Intent as extras, and onCreate reads them back under the same
 * keys, so the two key sets must stay identical.
 */
package com.fennovo.jizhang.ledger.datachange.changeout

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.ledger.LedgerAppletBaseActivity

class LedgerDataChangeOutActivity : LedgerAppletBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes an empty string, so the fragment always gets non-null arguments.
        val categoryId = intent.getStringExtra("category_id") ?: ""
        val categoryType = intent.getStringExtra("category_type") ?: ""
        val categoryName = intent.getStringExtra("category_name") ?: ""
        // Adds the fragment only on first creation. After recreation the fragment manager restores
        // the existing fragment, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.fragment_container,
                    LedgerDataChangeOutFragment.newInstance(categoryId, categoryType, categoryName)
                )
                .commitAllowingStateLoss()
        }
    }

    companion object {
        fun start(context: Context?, categoryId: String, categoryType: String, categoryName: String) {
            // A null context makes start a no-op.
            context ?: return
            val intent = Intent(context, LedgerDataChangeOutActivity::class.java).apply {
                putExtra("category_id", categoryId)
                putExtra("category_type", categoryType)
                putExtra("category_name", categoryName)
            }
            context.startActivity(intent)
        }
    }
}
