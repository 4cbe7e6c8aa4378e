/*
 * Bottom-sheet screen for creating or editing a ledger. The two launcher functions put extras into
 * the intent. initContent copies those extras into LedgerCreateViewModel and closes the screen
 * when they don't describe a valid create or edit case. The cached LedgerCreateFragment holds the
 * form, and when the sheet is fully expanded its name field gets focus.
 */
package com.fennovo.jizhang.ledger.add

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.base.SkBottomSlideBaseActivity
import com.fennovo.jizhang.module.skin.SkinManager
import com.fennovo.jizhang.module.skin.theme.ThemeResourceMapper

/**
 * 账本添加
 *
 */
class LedgerCreateActivity : SkBottomSlideBaseActivity() {
    companion object Launcher {
        /**
         * 编辑账本
         *
         * @param activity
         */
        fun startEdit(activity: Activity?, index: Int, bookName: String) {
            activity?.startActivity(Intent(
                activity,
                LedgerCreateActivity::class.java
            ).apply {
                putExtra("book_id", index)
                putExtra("book_name", bookName)
                putExtra("is_edit", true)
            })
            // The first argument is the enter animation resource for the new screen, while the
            // caller stays in place with sk_hold_anim.
            activity?.overridePendingTransition(2130772092, R.anim.sk_hold_anim)
        }

        /**
         * Create mode puts no book_id or is_edit extra, so initContent sees position -1 and
         * editMode false and then requires a template_id.
         */
        fun startWithTemplate(activity: Activity?, bookName: String, templateId: Int) {
            activity?.startActivity(Intent(activity, LedgerCreateActivity::class.java).apply {
                putExtra("book_name", bookName)
                putExtra("template_id", templateId)
            })
            activity?.overridePendingTransition(2130772092, R.anim.sk_hold_anim)
        }
    }

    private lateinit var viewModel: LedgerCreateViewModel
    private var fragment: LedgerCreateFragment? = null

    override fun createFragment(): Fragment {
        // The fragment is created only once, so onSheetStateChanged reaches the same instance the
        // sheet shows.
        if (null == fragment) {
            fragment = LedgerCreateFragment.create()
        }
        return fragment!!
    }

    override fun setTheme(themeRes: Int) {
        // The themeRes passed in is ignored, and the theme comes from the effective skin id
        // through ThemeResourceMapper.
        super.setTheme(ThemeResourceMapper.instance.getThemeTextStyle(SkinManager.getEffectiveSkinId()))
    }

    override fun onSheetStateChanged(newState: Int) {
        super.onSheetStateChanged(newState)
        if (newState == BottomSheetBehavior.STATE_EXPANDED) {
            fragment?.focusNameInput()
        }
    }

    override fun initContent(savedInstanceState: Bundle?) {
        viewModel = ViewModelProviders.of(this).get(LedgerCreateViewModel::class.java)
        viewModel.editMode = intent.getBooleanExtra("is_edit", false)
        viewModel.position = intent.getIntExtra("book_id", -1)
        viewModel.editOriginName = intent.getStringExtra("book_name") ?: ""
        viewModel.themeId = intent.getIntExtra("template_id", -1)

        // In edit mode, a book_id of 0 or the missing-value default of -1 closes the screen.
        if (viewModel.editMode) {
            if (viewModel.position == 0) {
                finish()
            } else if (viewModel.position == -1) {
                finish()
            }
        }

        // In create mode, a missing template_id (default -1) closes the screen.
        if (!viewModel.editMode && viewModel.themeId == -1) {
            finish()
        }
    }
}
