/*
 * Hosts the ledger template picker as a bottom sheet, shows it by supplying
 * LedgerTemplateFragment, and themes it from the theme id passed in the intent. Callers should
 * launch it through Launcher.start, which puts the book count and theme id extras this class
 * reads. initContent copies the book count into the activity-scoped view model, where the fragment
 * checks it against the ten-book limit.
 */
package com.fennovo.jizhang.ledger.template

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.base.SkBottomSlideBaseActivity
import com.fennovo.jizhang.module.skin.SkinManager
import com.fennovo.jizhang.module.skin.theme.ThemeResourceMapper

class LedgerTemplateActivity : SkBottomSlideBaseActivity() {

    companion object Launcher {

        fun start(activity: Activity?, existedBookCount: Int, themeId: Int) {
            if (activity != null) {
                val starter = Intent(activity, LedgerTemplateActivity::class.java)
                starter.putExtra("book_count", existedBookCount)
                starter.putExtra("theme_id", themeId)
                activity.startActivity(starter)
            }
            // Runs only when activity is non-null and applies sk_hold_anim to the calling screen
            // while the picker opens.
            activity?.overridePendingTransition(2130772092, R.anim.sk_hold_anim)
        }
    }

    private lateinit var viewModel: LedgerTemplateViewModel

    //未传入时使用当前生效的皮肤
    fun getThemeId(): Int {
        return intent.getIntExtra("theme_id", SkinManager.getEffectiveSkinId())
    }

    override fun createFragment(): Fragment {
        return LedgerTemplateFragment.create()
    }

    override fun setTheme(resid: Int) {
        // The requested resid is ignored, so the style always comes from the intent's theme id, or
        // from the current skin when no theme id was passed.
        super.setTheme(ThemeResourceMapper.instance.getThemeTextStyle(getThemeId()))
    }

    override fun initContent(savedInstanceState: Bundle?) {
        viewModel = ViewModelProviders.of(this)[LedgerTemplateViewModel::class.java]
        // With no extra the count is 0; the fragment refuses to create a book once this value is
        // 10 or more.
        viewModel.selectedType = intent.getIntExtra("book_count", 0)
    }
}
