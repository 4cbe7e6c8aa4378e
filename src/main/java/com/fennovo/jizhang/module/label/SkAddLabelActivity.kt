/*
 * Bottom-sheet screen for adding or editing a label, hosting one SkAddLabelFragment.
 * Launcher.start and startEdit put the ledger id and category type in the Intent, plus either the
 * category name and origin or the label id and name. initContent copies these into
 * SkAddLabelViewModel and finishes when required values are missing. Back presses and sheet state
 * 3 are passed on to the fragment.
 */
package com.fennovo.jizhang.module.label

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.base.SkBottomSlideBaseActivity

class SkAddLabelActivity : SkBottomSlideBaseActivity() {
    private lateinit var mViewModel: SkAddLabelViewModel

    private var fragment: SkAddLabelFragment? = null

    override fun onBackPressed() {
        // super is not called, so the fragment's closeAndReturn decides how the screen closes, and
        // with no fragment back does nothing.
        if (fragment != null) {
            fragment!!.closeAndReturn()
        }
    }

    override fun createFragment(): Fragment {
        // Created lazily and cached, so repeated calls return the same fragment that onBackPressed
        // and onSheetStateChanged use.
        if (fragment == null) {
            fragment = SkAddLabelFragment.newInstance()
        }
        return fragment!!
    }

    override fun onSheetStateChanged(state: Int) {
        super.onSheetStateChanged(state)
        // Only state 3 moves focus to the label input, and other states reach super alone.
        if (state == 3 && fragment != null) {
            fragment!!.focusLabelInput()
        }
    }

    override fun initContent(savedInstance: Bundle?) {
        mViewModel = ViewModelProviders.of(this).get(SkAddLabelViewModel::class.java)
        mViewModel.ledgerId = getIntent().getStringExtra("ext_cid") ?: ""
        mViewModel.labelType = getIntent().getIntExtra("category_type", -1)
        // A missing extra becomes "" or -1, which triggers finish(). finish() does not return
        // early, so the rest of initContent still runs.
        if (mViewModel.ledgerId.isEmpty() || mViewModel.labelType == -1) {
            finish()
        }
        mViewModel.source = getIntent().getStringExtra("category_name") ?: ""
        mViewModel.position = getIntent().getStringExtra("from") ?: ""
        // start never sets is_edit, so only startEdit launches reach this check for a label id and
        // a non-empty name.
        if (getIntent().getBooleanExtra("is_edit", false)) {
            mViewModel.labelId = getIntent().getIntExtra("label_id", -1)
            mViewModel.originalLabel = getIntent().getStringExtra("label_name") ?: ""
            if (mViewModel.originalLabel.isEmpty() || mViewModel.labelId == -1) {
                finish()
            }
        }
    }

    companion object Launcher {
        /**
         * 打开新增标签页面
         */
        fun start(activity: Activity?, cid: String, categoryType: Int, categoryName: String?, from: String?) {
            if (activity != null) {
                val intent = Intent(activity, SkAddLabelActivity::class.java)
                intent.putExtra("ext_cid", cid)
                intent.putExtra("category_type", categoryType)
                intent.putExtra("category_name", categoryName)
                intent.putExtra("from", from)
                activity.startActivity(intent)
            }
            if (activity != null) {
                // The transition is applied right after startActivity, with sk_hold_anim as the
                // exit animation for the calling activity.
                activity.overridePendingTransition(2130772092, R.anim.sk_hold_anim)
            }
        }

        /**
         * 打开编辑标签页面
         */
        fun startEdit(
            activity: Activity?,
            cid: String,
            categoryType: Int,
            labelId: Int,
            labelName: String?
        ) {
            // Unlike start, this sends no category_name or from, so source and position become
            // empty strings in initContent.
            if (activity != null) {
                val intent = Intent(activity, SkAddLabelActivity::class.java)
                intent.putExtra("ext_cid", cid)
                intent.putExtra("category_type", categoryType)
                intent.putExtra("label_id", labelId)
                intent.putExtra("label_name", labelName)
                intent.putExtra("is_edit", true)
                activity.startActivity(intent)
            }
            if (activity != null) {
                activity.overridePendingTransition(2130772092, R.anim.sk_hold_anim)
            }
        }
    }
}
