/*
 * Hosts the account display settings screen. It first sets the header and empty-state strings on
 * the activity-scoped SkAssetsMgrViewModel, then attaches SkAssetsMgrFragment, reusing one the
 * fragment manager restored. Back presses play the default sound and are handed to that fragment.
 */
package com.fennovo.jizhang.assets.setting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.assets.AssetsAppletBaseActivity
import com.fennovo.jizhang.module.assets.SkAssetsMgrFragment
import com.fennovo.jizhang.module.assets.SkAssetsMgrViewModel

class AssetsManagerActivity : AssetsAppletBaseActivity() {

    /**
     * Assigned on both paths of onCreate, so onBackPressedSupport can use it without a null check.
     */
    private lateinit var mFragment: SkAssetsMgrFragment

    companion object {
        fun start(activity: Activity?) {
            // A null activity launches nothing.
            if (activity == null) {
                return
            }

            val intent = Intent(activity, AssetsManagerActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun onBackPressedSupport() {
        playDefaultSounds()
        mFragment.handleBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle("账户展示设置", true)

        // The strings are set before the fragment is found or added.
        ViewModelProviders.of(this).get(SkAssetsMgrViewModel::class.java).apply {
            assetsHeader = getString(R.string.sk_assets_mgr_up_title_t)
            assetsEmptyTip = getString(R.string.sk_assets_mgr_up_empty_t)
            deletedHeader = getString(R.string.sk_assets_mgr_down_title_t)
            deletedEmptyTip = getString(R.string.sk_assets_mgr_down_empty_t)
        }

        // After recreation the fragment manager has already re-added the fragment, so adding a new
        // one would put a second instance in the container.
        val restored = supportFragmentManager.findFragmentById(R.id.fragment_container) as? SkAssetsMgrFragment
        if (restored != null) {
            mFragment = restored
            return
        }
        mFragment = SkAssetsMgrFragment.newInstance()
        // commitAllowingStateLoss lets the add go through even after state was saved, at the risk
        // of that add not being kept.
        supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, mFragment)
                .commitAllowingStateLoss()
    }
}
