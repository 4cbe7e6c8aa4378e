/*
 * Hosts the asset management screen: it applies the skin, writes the section header and empty-tip
 * strings into an activity-scoped view model, then attaches one SkAssetsMgrFragment or reuses the
 * one the fragment manager restored. Back presses go to that fragment, and start() opens the
 * screen from another activity.
 */
package com.fennovo.jizhang.module.assets

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.base.BaseSubToolbarActivity
import com.fennovo.jizhang.module.skin.SkinManager

class SkAssetsMgrActivity : BaseSubToolbarActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SkinManager.applySkin(this)

        setContentView(R.layout.activity_sk_assets_manager)
        updateTitle("账户展示设置")

        var viewModel = ViewModelProviders.of(this).get(SkAssetsMgrViewModel::class.java)
        viewModel.assetsHeader = getString(R.string.sk_assets_mgr_up_title)
        viewModel.assetsEmptyTip = getString(R.string.sk_assets_mgr_up_empty)
        viewModel.deletedHeader = getString(R.string.sk_assets_mgr_down_title)
        viewModel.deletedEmptyTip = getString(R.string.sk_assets_mgr_down_empty)

        // After recreation the fragment manager already holds the fragment, so reusing it avoids
        // stacking a second copy in the container.
        val restored = supportFragmentManager.findFragmentById(R.id.fragment_container) as? SkAssetsMgrFragment
        if (restored != null) {
            mFragment = restored
            return
        }
        mFragment = SkAssetsMgrFragment.newInstance()
        var transaction = supportFragmentManager.beginTransaction()
        // commitAllowingStateLoss does not throw if the activity state has already been saved.
        transaction.add(R.id.fragment_container, mFragment).commitAllowingStateLoss()
    }

    override fun onBackPressed() {
        mFragment.handleBackPressed()
        playSoundEffect(0)
        playSoundEffect(4)
    }

    private lateinit var mFragment : SkAssetsMgrFragment

    companion object Launcher {
        fun start(activity: Activity?) {
            // A null activity makes start a no-op.
            if (activity != null) {
                activity.startActivity(Intent(activity, SkAssetsMgrActivity::class.java))
            }
        }
    }
}
