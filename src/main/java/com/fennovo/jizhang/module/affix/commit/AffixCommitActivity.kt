/*
 * Hosts AffixComitFragment in a bottom slide sheet. start launches it with "showType" and
 * "enterType" extras and a slide-in animation. createFragment builds the single fragment from
 * those extras, and back presses and sheet expansion are forwarded to that fragment.
 */
package com.fennovo.jizhang.module.affix.commit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.base.SkBottomSlideBaseActivity

/**
 * Dialog container for urgent commit.
 */
class AffixCommitActivity : SkBottomSlideBaseActivity() {

    /**
     * Cached so that createFragment, onBackPressed and onSheetStateChanged all reach the same
     * instance; it is null until createFragment runs.
     */
    private var fragment: AffixComitFragment? = null

    override fun initContent(savedInstanceState: Bundle?) {

    }

    override fun onBackPressed() {
        // Skips the default back handling, so back always closes through exitPage; while the
        // fragment is null, back does nothing.
        fragment?.exitPage()
    }

    override fun onSheetStateChanged(state: Int) {
        super.onSheetStateChanged(state)
        if (state == BottomSheetBehavior.STATE_EXPANDED) {
            // The keyboard is requested only once the sheet is fully expanded.
            fragment?.requestInputFocus()
        }
    }

    override fun createFragment(): Fragment {
        // Repeat calls return the existing instance instead of building a new one.
        if (null == fragment) {
            val showType = intent.getStringExtra("showType")
            val enterType = intent.getIntExtra("enterType", 0)
            fragment = AffixComitFragment.newInstance(showType, enterType)
        }

        return fragment!!
    }

    companion object {
        /**
         * 启动入口
         */
        fun start(activity: Activity?, showType: String, enterType: Int) {
            // With a null activity, neither the launch nor the transition happens.
            activity?.run {
                val intent = Intent(this, AffixCommitActivity::class.java)
                intent.putExtra("showType", showType)
                intent.putExtra("enterType", enterType)
                this.startActivity(intent)
            }

            activity?.run {
                // Overrides the transition right after startActivity so the page slides in from
                // the bottom.
                this.overridePendingTransition(R.anim.sk_anim_slide_in_from_bottom, R.anim.sk_hold_anim)
            }
        }
    }

}
