/*
 * Bottom-sheet screen for adding or editing a label of a ledger category. startAdd and startEdit
 * pass the ids as intent extras. initContent copies them into a LedgerAddLabelViewModel scoped to
 * this activity. The single LedgerAddLabelFragment made by createFragment works against that
 * model. When the sheet is fully expanded the fragment's input gets focus, and the back key is
 * handed to the fragment to hide the keyboard and finish.
 */
package com.fennovo.jizhang.ledger.label

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.base.SkBottomSlideBaseActivity

class LedgerAddLabelActivity : SkBottomSlideBaseActivity() {
    /**
     * This caches the fragment so createFragment, onBackPressed and onSheetStateChanged all reach
     * the same instance. It is null until createFragment runs.
     */
    private var fragment: LedgerAddLabelFragment? = null
    private lateinit var mViewModel: LedgerAddLabelViewModel

    companion object Launcher {
        fun startAdd(activity: Activity?, cid: Long, type: Int) {
            activity?.run {
                val intent = Intent(activity, LedgerAddLabelActivity::class.java)
                        .apply {
                            putExtra("ext_cid", cid)
                            putExtra("category_type", type)
                        }
                activity.startActivity(intent)
            }
            // The transition is set after startActivity, so it applies to opening this screen.
            activity?.overridePendingTransition(2130772092, R.anim.sk_hold_anim)
        }

        fun startEdit(activity: Activity?, cid: Long, type: Int, labelId: Int, labelName: String?) {
            activity?.run {
                val intent = Intent(activity, LedgerAddLabelActivity::class.java)
                        .apply {
                            putExtra("ext_cid", cid)
                            putExtra("category_type", type)
                            putExtra("label_id", labelId)
                            putExtra("label_name", labelName)
                            // is_edit makes initContent also read label_id and label_name.
                            putExtra("is_edit", true)
                        }
                activity.startActivity(intent)
            }
            activity?.overridePendingTransition(2130772092, R.anim.sk_hold_anim)
        }
    }

    override fun onBackPressed() {
        // The default back handling is not called. If the fragment is null, back does nothing.
        fragment?.hideKeyboardAndFinish()
    }

    override fun createFragment(): Fragment {
        if (fragment == null) {
            fragment = LedgerAddLabelFragment.newInstance()
        }
        // The fragment is non-null here because it was assigned just above if it was missing.
        return fragment!!
    }

    override fun onSheetStateChanged(slideOffset: Int) {
        super.onSheetStateChanged(slideOffset)
        if (slideOffset == BottomSheetBehavior.STATE_EXPANDED) {
            fragment?.focusInput()
        }
    }

    override fun initContent(bundle: Bundle?) {
        mViewModel = ViewModelProviders.of(this).get(LedgerAddLabelViewModel::class.java)
        // The defaults 0 and -1 mark a missing extra, and either one closes the screen. For
        // example, startAdd(activity, 0, 1) gives ledgerId 0 and finishes.
        mViewModel.ledgerId = intent.getLongExtra("ext_cid", 0)
        mViewModel.categoryType = intent.getIntExtra("category_type", -1)
        if (mViewModel.ledgerId == 0L) {
            finish()
        } else {
            if (mViewModel.categoryType == -1) {
                finish()
            }
        }
        // finish only schedules closing, so the edit extras below are still read after a failed
        // check.
        intent.run {
            if (getBooleanExtra("is_edit", false)) {
                mViewModel.labelId = getIntExtra("label_id", -1)
                mViewModel.originalName = getStringExtra("label_name") ?: ""
                // Edit mode needs a non-empty name and an id other than -1. For example, labelId 5
                // with a null name becomes "" and the screen finishes.
                if (!mViewModel.originalName.isNullOrEmpty() && mViewModel.labelId != -1) {

                } else {
                    finish()
                }
            }
        }
    }

}
