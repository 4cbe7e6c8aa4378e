/*
 * Shows the delete-confirmation screen for one book. Callers open it with start or
 * startWithoutMenu, passing the book name, id and theme as extras. onCreate copies them into an
 * activity-scoped LedgerDelConfirmViewModel and hosts LedgerDelConfirmFragment.
 */
package com.fennovo.jizhang.ledger.add

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.ledger.LedgerAppletBaseTitleActivity
import com.fennovo.jizhang.ledger.LedgerBookManager

class LedgerDelConfirmActivity : LedgerAppletBaseTitleActivity() {

    override fun getSkinId(): Int {
        // When no theme_id extra is present, the current book's theme from LedgerBookManager is
        // used.
        return intent.getIntExtra("theme_id",LedgerBookManager.getThemeId())
    }

    companion object {
        /**
         * 跳转
         */
        fun start(activity: Activity?, bookName: String?, bookId: Int, themeId: Int) {
            // A null activity makes the call do nothing.
            activity?.run {
                startActivity(Intent(this, LedgerDelConfirmActivity::class.java).apply {
                    putExtra("book_name", bookName)
                    putExtra("book_id", bookId)
                    putExtra("theme_id", themeId)
                })
            }
        }

        /**
         * 跳转
         */
        fun startWithoutMenu(activity: Activity?, bookName: String?, bookId: Int, themeId: Int) {
            activity?.run {
                startActivity(Intent(this, LedgerDelConfirmActivity::class.java).apply {
                    putExtra("book_name", bookName)
                    putExtra("book_id", bookId)
                    putExtra("theme_id", themeId)
                    // Differs from start only by this flag, which makes onCreate hide the menu
                    // layout.
                    putExtra("no_menu", true)
                })
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ledger_activity_del_confirm)
        initToolbar()
        // The model is scoped to this activity, so its title and bookId are set before the
        // fragment is added.
        val mModel = ViewModelProviders.of(this).get(LedgerDelConfirmViewModel::class.java)
        mModel.title = intent.getStringExtra("book_name") ?: ""
        setToolbarTitle(mModel.title, true)
        if (intent.getBooleanExtra("no_menu", false)) {
            findViewById<View>(R.id.sappMenuLayout).visibility = View.GONE
        }
        // A missing book_id extra leaves bookId as 0.
        mModel.bookId = intent.getIntExtra("book_id", 0)
        // After recreation the system restores the existing fragment, so a new one is added only
        // on first creation to avoid stacking two.
        if (savedInstanceState == null) {
            startFragment(LedgerDelConfirmFragment.newInstance())
        }
    }

}
