/*
 * Hosts ExperienceVIPFragment in a screen without an app bar and sets up its activity-scoped
 * ExperienceVIPViewModel. It opens in one of two modes. The "fromVIP" extra, set only by
 * startFromVip, becomes the view model's rewardEnabled flag before checkRewardChannel is called.
 */
package com.fennovo.jizhang.module.vipnew.experience

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.base.BaseAppJizhangActivity
import com.fennovo.jizhang.utils.DensityUtils

class ExperienceVIPActivity : BaseAppJizhangActivity() {

    private lateinit var viewModel: ExperienceVIPViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.base_activity_fragment_no_appbar)
        DensityUtils.setStatusBarPadding(this)
        viewModel = ViewModelProviders.of(this).get(ExperienceVIPViewModel::class.java)
        // A missing extra defaults to false, which is the case when the screen is opened through
        // startExperience.
        viewModel.rewardEnabled = intent.getBooleanExtra("fromVIP", false)
        viewModel.checkRewardChannel()
        // The fragment is added only on first creation; after recreation the fragment manager
        // restores the existing one, so adding it again would make a duplicate.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().add(
            R.id.fragment_container,
            ExperienceVIPFragment.newInstance(),
            "experience_vip_fragment"
        ).commitAllowingStateLoss()
    }

    companion object Launcher {
        fun startExperience(activity: Activity?) {
            // A null activity makes both launchers do nothing.
            activity ?: return
            activity.startActivity(Intent(activity, ExperienceVIPActivity::class.java))
        }

        fun startFromVip(activity: Activity?) {
            activity ?: return
            val intent = Intent(activity, ExperienceVIPActivity::class.java)
            intent.putExtra("fromVIP", true)
            activity.startActivity(intent)
        }
    }
}
