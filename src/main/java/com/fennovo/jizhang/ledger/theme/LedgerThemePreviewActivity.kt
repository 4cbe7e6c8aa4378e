/*
 * Shows a preview of one theme before it is chosen. The ThemeBean arrives as the parcelable extra
 * sk_theme_new and is stored in an activity-scoped view model, where the hosted fragment's scope
 * can share it. The caller's fragment receives the result under the request code it passed to
 * start.
 */
package com.fennovo.jizhang.ledger.theme

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.fennovo.jizhang.ledger.LedgerAppletBaseActivity
import com.fennovo.jizhang.module.skin.ThemeBean
import com.yanzhenjie.sofia.StatusUtils
class LedgerThemePreviewActivity : LedgerAppletBaseActivity() {

    private lateinit var mViewModel: LedgerThemePreviewViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // -1 as a colour int is opaque white, so the status bar font is switched to dark to stay
        // readable.
        StatusUtils.setStatusBarColor(this, -1)
        StatusUtils.setStatusBarDarkFont(this, true)

        mViewModel = ViewModelProviders.of(this).get(LedgerThemePreviewViewModel::class.java)

        mViewModel.theme = intent.getParcelableExtra("sk_theme_new")

        startFragment(LedgerThemePreviewFragment.newInstance())
    }

    companion object {
        fun start(fragment: Fragment?, bean: ThemeBean?, requestCode: Int) {
            // Without a fragment there is nothing to deliver a result to, so no activity is
            // started.
            if (fragment == null) return
            val intent = Intent(fragment.context, LedgerThemePreviewActivity::class.java)
            intent.putExtra("sk_theme_new", bean)
            fragment.startActivityForResult(intent, requestCode)
        }
    }
}
