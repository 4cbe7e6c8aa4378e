/*
 * Opens a category account detail screen. launch packs the category type, id, name, two positions
 * and a custom flag into intent extras. On a fresh start, onCreate reads them back through the
 * getters and passes them to LedgerCategoryAccountDetailFragment.newInstance.
 */
package com.fennovo.jizhang.ledger.categorysetting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.ledger.LedgerAppletBaseActivity

class LedgerCategoryAccountDetailActivity : LedgerAppletBaseActivity() {
    /**
     * Each getter reads the intent on every access, and a missing string extra gives an empty
     * string.
     */
    val categoryType: String get() = intent.getStringExtra("category_type") ?: ""

    val categoryId: String get() = intent.getStringExtra("category_id") ?: ""

    val categoryName: String get() = intent.getStringExtra("category_name") ?: ""

    /**
     * A missing flag counts as custom, and missing positions read as 0.
     */
    val isCustom: Boolean get() = intent.getBooleanExtra("custom", true)

    val fromPos: Int get() = intent.getIntExtra("from_pos", 0)

    val toPos: Int get() = intent.getIntExtra("to_pos", 0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped on recreation, where the FragmentManager brings the fragment back.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(
                R.id.fragment_container,
                LedgerCategoryAccountDetailFragment.newInstance(categoryType, categoryId, categoryName, fromPos, toPos, isCustom)
            ).commitAllowingStateLoss()
        }
    }

    companion object Launcher {
        fun launch(
            context: Context?,
            categoryType: String,
            categoryId: String,
            categoryName: String,
            fromPos: Int,
            toPos: Int,
            isCustom: Boolean
        ) {
            // A null context does nothing, and these extra keys must match the keys the getters
            // read.
            context?.let {
                val intent = Intent(context, LedgerCategoryAccountDetailActivity::class.java).also {
                    it.putExtra("category_type", categoryType)
                    it.putExtra("category_id", categoryId)
                    it.putExtra("category_name", categoryName)
                    it.putExtra("from_pos", fromPos)
                    it.putExtra("to_pos", toPos)
                    it.putExtra("custom", isCustom)
                }
                context.startActivity(intent)
            }
        }
    }
}
