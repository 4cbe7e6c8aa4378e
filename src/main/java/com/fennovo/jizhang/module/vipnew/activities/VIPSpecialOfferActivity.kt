/*
 * Hosts the special-offer fragment in a full-screen activity. It builds an MPActiveDisplayInfo
 * either from intent extras plus VipActiveManager config, or from the JSON stored in
 * MessagePreferences. It closes at once if that info is not valid; otherwise it hands the source
 * and the info to VIPSpecialOfferViewModel before adding the fragment. Back presses go to the
 * fragment first. The two start helpers choose between the two ways of building the info.
 */
package com.fennovo.jizhang.module.vipnew.activities

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.base.BaseAppJizhangActivity
import com.fennovo.jizhang.config2.MessagePreferences
import com.fennovo.jizhang.module.main.VipActiveManager
import com.fennovo.jizhang.module.main.active.MPActiveDisplayInfo
import com.fennovo.jizhang.module.skin.SkinManager
import com.fennovo.jizhang.utils.DensityUtils

class VIPSpecialOfferActivity : BaseAppJizhangActivity() {
    /**
     * Activity-scoped, so the same instance survives configuration changes.
     */
    private lateinit var mViewModels: VIPSpecialOfferViewModel

    override fun onBackPressed() {
        // The tag must match the one used when the fragment is added in onCreate, or back presses
        // are never offered to it.
        val fragment = supportFragmentManager.findFragmentByTag("vip_s_o_fragment")
        // When interceptBackPress returns true the press is consumed and the activity stays open.
        if (fragment != null && fragment is VIPSpecialOfferFragment && fragment.interceptBackPress()) {
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.base_activity_fragment_no_appbar)
        SkinManager.applySkin(this)

        mViewModels = ViewModelProviders.of(this).get(VIPSpecialOfferViewModel::class.java)
        DensityUtils.applyDensity(this)
        // API 22 and below get a solid status bar colour and newer versions a transparent one;
        // dark status bar icons are requested in both cases.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            com.yanzhenjie.sofia.StatusUtils.setStatusBarColor(
                this, ContextCompat.getColor(this, R.color.default_status_bar_color)
            )
        } else {
            com.yanzhenjie.sofia.StatusUtils.setStatusBarColor(this, Color.TRANSPARENT)
        }
        com.yanzhenjie.sofia.StatusUtils.setStatusBarDarkFont(this, true)

        val activeInfo: MPActiveDisplayInfo
        // "no_info" is set only by startWithInfo; a missing act_id or act_name becomes an empty
        // string.
        if (intent.getBooleanExtra("no_info", false)) {
            val activeId = intent.getStringExtra("act_id") ?: ""
            activeInfo = MPActiveDisplayInfo()
            activeInfo.activeId = activeId
            activeInfo.activeName = intent.getStringExtra("act_name") ?: ""
            activeInfo.parseConfig(VipActiveManager.getActiveConfig(activeId))
        } else {
            activeInfo = MPActiveDisplayInfo()
            activeInfo.parseJson(MessagePreferences.getInstance().mainPageActiveInfo)
        }

        // Checked before the view model is set up, so invalid info closes the activity without
        // ever adding the fragment.
        if (!activeInfo.isActiveValid()) {
            finish()
            return
        }
        mViewModels.setSource(referer)
        mViewModels.setActiveInfo(activeInfo)

        // Only on first creation; after recreation the fragment manager restores the existing
        // fragment, so adding another would duplicate it.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().add(
            R.id.fragment_container, VIPSpecialOfferFragment.newInstance(), "vip_s_o_fragment"
        ).commitAllowingStateLoss()
    }


    companion object {
        /**
         * Sets no "no_info" extra, so the activity falls back to the stored main-page info; a null
         * context starts nothing.
         */
        fun start(context: Context?, refer: String) {
            if (context != null) {
                val intent = Intent(context, VIPSpecialOfferActivity::class.java)
                intent.putExtra("referer", refer)
                context.startActivity(intent)
            }
        }

        /**
         * Sets the extras that onCreate reads on its "no_info" branch.
         */
        fun startWithInfo(context: Context?, activeName: String, activeId: String, refer: String) {
            if (context != null) {
                val intent = Intent(context, VIPSpecialOfferActivity::class.java)
                intent.putExtra("referer", refer)
                intent.putExtra("no_info", true)
                intent.putExtra("act_name", activeName)
                intent.putExtra("act_id", activeId)
                context.startActivity(intent)
            }
        }
    }
}
