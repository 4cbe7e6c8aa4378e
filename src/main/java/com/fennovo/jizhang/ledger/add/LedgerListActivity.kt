/*
 * Hosts the book-management screen. It picks a skin depending on whether it was opened for a
 * specific book, wires the settings gear and starts a sync of all books. It adds
 * LedgerListFragment once under the tag "ledger_list". Back presses go to that fragment first, and
 * the activity handles them only if the fragment declines.
 */
package com.fennovo.jizhang.ledger.add

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.base.BaseSubToolbarActivity
import com.fennovo.jizhang.ledger.LedgerBookManager
import com.fennovo.jizhang.ledger.setting.LedgerQucikSettingsActivity
import com.fennovo.jizhang.ledger.sync.LedgerSyncManager
import com.fennovo.jizhang.module.skin.SkinManager

class LedgerListActivity: BaseSubToolbarActivity() {
    private var bookId: Int = 0

    /**
     * startListForBook sets from_book_id and by_toggle=true; startList sets neither, so onCreate
     * reads bookId 0 and byToggle false.
     */
    companion object Navigator {
        fun startList(activity: Activity?) {
            if (activity != null) {
                activity.startActivity(Intent(activity, LedgerListActivity::class.java))
            }
        }

        fun startListForBook(activity: Activity?, bookId: Int) {
            if (activity != null) {
                activity.startActivity(Intent(activity, LedgerListActivity::class.java).apply {
                    putExtra("from_book_id", bookId)
                    putExtra("by_toggle", true)
                })
            }
        }
    }

    override fun onBackPressed() {
        // The tag must match the one used when adding the fragment in onCreate, or the fragment
        // never gets to intercept back.
        val fragment = supportFragmentManager.findFragmentByTag("ledger_list")
        if (fragment != null && fragment is LedgerListFragment && fragment.interceptBackPress()) {
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bookId = intent.getIntExtra("from_book_id", 0)
        // With bookId 0 the global skin is used, otherwise the current book's theme; the same id
        // is passed on to the settings screen.
        val skin = if (bookId == 0) SkinManager.getEffectiveSkinId() else LedgerBookManager.getThemeId()
        SkinManager.applySkinTheme(skin, this)
        setContentView(R.layout.sk_applet_activity_ledger_list)

        initToolbar()

        setSubTitle("账本管理")
        val byToggle = intent.getBooleanExtra("by_toggle", false)

        findViewById<View>(R.id.setting).setOnClickListener {
            playSoundEffect(0)
            playSoundEffect(4)
            LedgerQucikSettingsActivity.start(this, skin)
            EventTracker.logEventValue(
                "multiAccountBook_Management",
                "点击右上角齿轮图标"
            )
        }
        // This runs on every onCreate, including recreation after rotation.
        LedgerSyncManager.syncAllBooks()
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, LedgerListFragment.newInstance(bookId, byToggle), "ledger_list")
                .commit()
        }
    }
}
