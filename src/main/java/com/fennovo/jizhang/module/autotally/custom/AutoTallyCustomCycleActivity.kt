/*
 * Bottom-sliding screen that hosts AutoTallyCustomCycleFragment for a custom repeat cycle. start
 * packs the cycle settings into intent extras and opens the screen for a result. initContent reads
 * the same keys back into AutoTallyCustomCycleViewModel.
 */
package com.fennovo.jizhang.module.autotally.custom

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.base.SkBottomSlideBaseActivity
import com.fennovo.jizhang.module.skin.SkinManager
import com.fennovo.jizhang.module.skin.theme.ThemeResourceMapper
import org.joda.time.DateTime

class AutoTallyCustomCycleActivity : SkBottomSlideBaseActivity() {

    private lateinit var viewModel: AutoTallyCustomCycleViewModel
    private var fragment: AutoTallyCustomCycleFragment? = null

    override fun isDraggableEnabled(): Boolean {
        return false
    }

    override fun onBackPressed() {
        // Back does not call super; it only asks the fragment to close and does nothing if no
        // fragment exists yet.
        fragment?.closeActivity()
    }

    override fun createFragment(): Fragment {
        // Creates the fragment once and reuses it, which lets onBackPressed reach it.
        return fragment ?: AutoTallyCustomCycleFragment.create().also { fragment = it }
    }

    override fun setTheme(resid: Int) {
        // The requested resid is ignored; the theme always follows the current skin.
        super.setTheme(ThemeResourceMapper.instance.getThemeTextStyle(SkinManager.getEffectiveSkinId()))
    }

    override fun initContent(bundle: Bundle?) {
        viewModel = ViewModelProviders.of(this).get(AutoTallyCustomCycleViewModel::class.java)
        // Missing number extras default to 0. begin_time is applied only when present, and days
        // only when parsing gives non-null.
        viewModel.setCycleType(intent.getIntExtra("cycle_type", 0))
        viewModel.setInterval(intent.getIntExtra("cycle_every", 0))
        (intent.getSerializableExtra("begin_time") as DateTime?)?.also(viewModel::setStartDate)
        CycleTextHelper.parseDays(intent.getStringExtra("days"))?.also(viewModel::setSelectedDays)
    }

    companion object {

        /**
         * The extra keys must match those read in initContent. Does nothing when activity is null.
         */
        fun start(activity: Activity?, cycleType: Int, cycleEvery: Int, days: String, time: DateTime?, requestCode: Int) {
            activity?.startActivityForResult(Intent(activity, AutoTallyCustomCycleActivity::class.java)
                    .putExtra("cycle_type", cycleType)
                    .putExtra("cycle_every", cycleEvery)
                    .putExtra("days", days)
                    .putExtra("begin_time", time), requestCode)
            activity?.overridePendingTransition(2130772092, R.anim.sk_hold_anim)
        }
    }
}
