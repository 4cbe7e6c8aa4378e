/*
 * Screen that shows a single Assets record. start() puts the record into the launch intent under
 * "assets", and onCreate copies it into an activity-scoped view model before adding the detail
 * fragment.
 */
package com.fennovo.jizhang.assets.detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.fennovo.jizhang.assets.AssetsAppletBaseActivity
import com.fennovo.jizhang.db.bean.Assets

class AssetsAppletDetailActivity : AssetsAppletBaseActivity() {

    companion object {
        fun start(activity: Activity?, assets: Assets?) {
            // A null activity makes start() do nothing.
            if (null == activity)
                return

            val intent = Intent(activity, AssetsAppletDetailActivity::class.java)

            intent.putExtra("assets", assets)
            activity.startActivity(intent)
        }
    }

    private lateinit var mViewModel: AssetsAppletDetailViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setToolbarTitle("资产详情", true)

        mViewModel = ViewModelProviders.of(this).get(AssetsAppletDetailViewModel::class.java)
        // The key must match the "assets" extra written in start(); this runs again when the
        // activity is recreated.
        mViewModel.assets = intent.getParcelableExtra("assets")

        startFragment(AssetsAppletDetailFragment.newInstance(), "assets_detail")
    }
}
