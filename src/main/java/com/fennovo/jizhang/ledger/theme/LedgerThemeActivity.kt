/*
 * Hosts the ledger theme fragment and rebuilds it after the book's theme changes. An event-bus
 * FilterOption of type 3 only sets a flag. onResume then applies the book's theme id through
 * SkinManager and swaps in a fresh fragment, so the work runs once, when the screen is visible
 * again, and the flag is cleared afterwards.
 */
package com.fennovo.jizhang.ledger.theme

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.ledger.LedgerAppletBaseActivity
import com.fennovo.jizhang.ledger.LedgerBookManager
import com.fennovo.jizhang.ledger.event.FilterOption
import com.fennovo.jizhang.module.skin.SkinManager
import org.greenrobot.eventbus.Subscribe

class LedgerThemeActivity : LedgerAppletBaseActivity() {

    private var pendingRefresh = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        startFragment(LedgerThemeFragment.create())
    }

    private fun applyTheme() {
        val bookThemeId = LedgerBookManager.instance.getThemeId()
        SkinManager.applySkinTheme(bookThemeId, this)
        //更新刷新UI
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, LedgerThemeFragment.create()).commitAllowingStateLoss()
    }

    @Subscribe
    fun onMessageEvent(event: FilterOption) {
        if (event.type == 3) {
            pendingRefresh = true
        }
    }

    override fun onResume() {
        super.onResume()
        if (pendingRefresh) {
            applyTheme()
            pendingRefresh = false
        }
    }

    companion object {
        fun start(context: Context?) {
            // A null context starts nothing.
            if (context == null) return
            context.startActivity(Intent(context, LedgerThemeActivity::class.java))
        }
    }
}
