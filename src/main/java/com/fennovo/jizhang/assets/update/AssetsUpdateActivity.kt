/*
 * Bottom-sheet screen for updating an account. It gives the base sheet activity a single cached
 * update fragment, forces the theme from the current skin, and focuses the amount input once the
 * sheet is fully expanded. It also copies the account and a flag from the intent into the
 * activity-scoped view model. start() launches the screen with those extras and an entry
 * animation.
 */
package com.fennovo.jizhang.assets.update

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.base.SkBottomSlideBaseActivity
import com.fennovo.jizhang.db.bean.Assets
import com.fennovo.jizhang.module.skin.SkinManager
import com.fennovo.jizhang.module.skin.theme.ThemeResourceMapper

class AssetsUpdateActivity : SkBottomSlideBaseActivity(){

    private var fragment: AssetsUpdateFragment? = null
    private lateinit var mViewModel: AssetsUpdateViewModel

    /**
     * The instance is cached so that focusAmountInput in onSheetStateChanged reaches the same
     * fragment that was returned here.
     */
    override fun createFragment(): Fragment {
        if(fragment == null){
            fragment = AssetsUpdateFragment.newInstance()
        }
        return fragment!!
    }

    /**
     * Ignores the requested resid and applies the effective skin's text-style theme instead.
     */
    override fun setTheme(resid: Int) {
        super.setTheme(ThemeResourceMapper.instance.getThemeTextStyle(SkinManager.instance.getEffectiveSkinId()))
    }

    override fun onSheetStateChanged(state: Int) {
        super.onSheetStateChanged(state)
        when(state){
            BottomSheetBehavior.STATE_EXPANDED -> {
                fragment?.focusAmountInput()
            }
        }
    }

    override fun initContent(bundle: Bundle?) {
        mViewModel = ViewModelProviders.of(this)[AssetsUpdateViewModel::class.java]
        mViewModel.assets = intent.getParcelableExtra("asset")
        // Stores the has_future_data extra as editable, defaulting to false when the extra is
        // absent.
        mViewModel.editable = intent.getBooleanExtra("has_future_data", false)
    }

    companion object {
        fun start(activity: Activity?, asset :Assets, hasFutureData :Boolean){
            activity?.startActivity(Intent(activity, AssetsUpdateActivity::class.java)
                .putExtra("asset", asset)
                .putExtra("has_future_data", hasFutureData))
            // 进入动画
            activity?.overridePendingTransition(2130772092, R.anim.sk_hold_anim)
        }
    }

}
