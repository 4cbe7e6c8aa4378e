/*
 * Shows the family bill detail for one year and month: start packs both strings into the intent,
 * and onCreate copies them into a FamilyBillDetailViewModel, asks it to load start dates, then
 * adds FamilyBillDetailFragment.
 */
package com.fennovo.jizhang.family.detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.family.base.FamilyBaseActivity
import com.fennovo.jizhang.utils.DensityUtils
import com.yanzhenjie.sofia.StatusUtils
class FamilyBillDetailActivity : FamilyBaseActivity() {
    private lateinit var viewModel: FamilyBillDetailViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DensityUtils.adaptDensity(this)
        StatusUtils.setStatusBarColor(this, 0)
        StatusUtils.setStatusBarDarkFont(this,true)

        mIsSub=true
        viewModel = ViewModelProviders.of(this)[FamilyBillDetailViewModel::class.java]
        // A missing extra becomes an empty string, which the check below treats as invalid and
        // closes the screen.
        viewModel.year = intent.getStringExtra("year") ?: ""
        viewModel.month = intent.getStringExtra("month") ?: ""
        viewModel.loadStartDates()
        if (viewModel.year.isEmpty() || viewModel.month.isEmpty()) {
            finish()
            return
        }
        EventTracker.logEventValue("familybills_monthlydetails","曝光")
        // The fragment is added only on a fresh launch, because after recreation the restored
        // fragment is already there and a second copy would be added.
        if (savedInstanceState == null) startFragment(FamilyBillDetailFragment.newInstance())
    }

    companion object {
        fun start(activity: Activity?, year: String, month: String) {
            if (activity == null) return
            activity.startActivity(Intent(activity, FamilyBillDetailActivity::class.java).apply {
                putExtra("year", year)
                putExtra("month", month)
            })
        }
    }
}
