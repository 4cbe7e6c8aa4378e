/*
 * Opens the VIP screen and sets it up. The companion starters put a referer and optional vip_type
 * and fromEVipAct extras into the Intent. onCreate reads these into a MyVIPViewModel obtained for
 * this activity, then hosts MyVIPFragment. The view model is filled in before the fragment is
 * added, so the source page, top offset, entry flag and selected index are already set when the
 * fragment is created. finish plays two sounds first when sounds are enabled.
 */
package com.fennovo.jizhang.module.vipnew

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.base.BaseAppJizhangActivity
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.sound.SoundManager
import com.yanzhenjie.sofia.StatusUtils
class MyVIPActivity : BaseAppJizhangActivity() {

    companion object {

        /**
         * Does nothing when ctx is null. It puts no vip_type extra, so onCreate selects index 0.
         */
        fun start(ctx: Context?, refer: String = "normal") {
            ctx?.let {
                val intent = Intent(ctx, MyVIPActivity::class.java)
                intent.putExtra("referer", refer)
                ctx.startActivity(intent)
            }
        }

        fun startVipType2(ctx: Context?, refer: String) {
            ctx?.let {
                val intent = Intent(ctx, MyVIPActivity::class.java)
                intent.putExtra("referer", refer)
                intent.putExtra("vip_type", 2)
                ctx.startActivity(intent)
            }
        }

        fun startVipType1(ctx: Context?, refer: String = "normal") {
            ctx?.let {
                val intent = Intent(ctx, MyVIPActivity::class.java)
                intent.putExtra("referer", refer)
                intent.putExtra("vip_type", 1)
                ctx.startActivity(intent)
            }
        }

        /**
         * Marks the launch as coming from the EVip screen and preselects index 1, always with the
         * normal referer.
         */
        fun startFromEVip(ctx: Context?) {
            ctx?.let {
                val intent = Intent(ctx, MyVIPActivity::class.java)
                intent.putExtra("referer", "normal")
                intent.putExtra("fromEVipAct", true)
                intent.putExtra("vip_type", 1)
                ctx.startActivity(intent)
            }
        }

    }

    private lateinit var viewModel: MyVIPViewModel

    override fun finish() {
        SoundManager.playSoundIfEnabled(0, this)
        SoundManager.playSoundIfEnabled(4, this)
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.base_activity_fragment_no_appbar)
        DensityUtils.setImmersive(this)
        // API 22 and lower get the default status bar color resource, and newer versions get a
        // transparent bar.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            StatusUtils.setStatusBarColor(
                this, ContextCompat.getColor(this, R.color.default_status_bar_color)
            )
        } else {
            StatusUtils.setStatusBarColor(this, Color.TRANSPARENT)
        }
        StatusUtils.setStatusBarDarkFont(this, true)

        // Logs entry to the VIP page, with the logged value chosen by whether the user is already
        // VIP.
        EventTracker.logEventValue(
            "进入VIP首页", if (UserManager.isVip()) "我的VIP" else "升级VIP"
        )

        viewModel = ViewModelProviders.of(this).get(MyVIPViewModel::class.java)

        viewModel.applySourcePage(referer)
        // Offset in pixels: the status bar height plus 42dp converted to pixels.
        viewModel.topOffset = DensityUtils.getStatusBarHeight(this) + DensityUtils.dpToPx(42)
        viewModel.isFromEVip = intent.getBooleanExtra("fromEVipAct", false)
        // A missing extra gives 0, which is the case for start().
        viewModel.selectIndex(intent.getIntExtra("vip_type", 0))

        // Only on a first creation: after recreation the fragment manager restores the existing
        // fragment, and adding again would stack a second copy.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, MyVIPFragment.newInstance(), "my_vip_fragment")
                .commitAllowingStateLoss()
    }

}
