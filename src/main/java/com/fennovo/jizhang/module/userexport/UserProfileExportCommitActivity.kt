/*
 * Shows the profile export form in a bottom-sheet activity, holding one
 * UserProfileExportCommitFragment that the base class gets from createFragment. Back presses and
 * sheet expansion are forwarded to that fragment.
 */
package com.fennovo.jizhang.module.userexport

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.base.SkBottomSlideBaseActivity

class UserProfileExportCommitActivity : SkBottomSlideBaseActivity() {
    private var fragment: UserProfileExportCommitFragment? = null

    override fun initContent(bundle: Bundle?) {
    }

    /**
     * Super is not called, so whether the screen closes is left to the fragment's goBack; with no
     * fragment, back does nothing.
     */
    override fun onBackPressed() {
        fragment?.goBack()
    }

    /**
     * Caches the fragment, so goBack and focusEmailInput reach the instance the sheet shows.
     */
    override fun createFragment(): Fragment {
        if (fragment == null) {
            fragment = UserProfileExportCommitFragment.newInstance()
        }
        return fragment!!
    }

    /**
     * Focuses the email field only once the sheet is fully expanded.
     */
    override fun onSheetStateChanged(i: Int) {
        super.onSheetStateChanged(i)
        if (i == BottomSheetBehavior.STATE_EXPANDED) {
            fragment?.focusEmailInput()
        }
    }

    class UserProfileExportLauncher {
        fun launch(activity: Activity?) {
            activity?.startActivity(Intent(activity, UserProfileExportCommitActivity::class.java))
            activity?.overridePendingTransition(R.anim.sk_activity_none, R.anim.sk_hold_anim)
        }
    }

    companion object {
        val launcher: UserProfileExportLauncher = UserProfileExportLauncher()
    }
}
