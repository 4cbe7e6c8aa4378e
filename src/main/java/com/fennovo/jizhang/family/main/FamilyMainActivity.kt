/*
 * Hosts a detail tab and a chart tab in one container, switching by fragment tag so each fragment
 * is created once and then only hidden or shown. Launch extras decide whether a lock check and an
 * automatic sync run on creation. When the family is expired, a VIP guide dialog is posted instead
 * of syncing. EventBus events reapply the theme, react to family results and close the screen for
 * non-VIP users, while onResume settles the state once the VIP dialog has been dealt with.
 */
package com.fennovo.jizhang.family.main

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.databinding.SkAppletFamilyMainActivityBinding
import com.fennovo.jizhang.family.base.FamilyBaseActivity
import com.fennovo.jizhang.family.chart.FamilyChartFragment
import com.fennovo.jizhang.family.theme.ThemeHolder
import com.fennovo.jizhang.module.lock.LockUtil
import com.fennovo.jizhang.module.skin.SkinManager
import com.fennovo.jizhang.module.sound.TouchVibrator
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.module.vip.VipHelper
import com.fennovo.jizhang.module.vip.guide.SharkVipGuideDialogV2
import com.fennovo.jizhang.module.vip.guide.SharkVipPrivilegeTypeV2
import com.fennovo.jizhang.module.vipnew.VipPlaceholder
import com.fennovo.jizhang.family.cache.FamilyManager
import com.fennovo.jizhang.family.cache.Result
import com.fennovo.jizhang.sync.pull.AutoSyncManager
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.sound.SoundManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FamilyMainActivity : FamilyBaseActivity(), View.OnClickListener {
    private lateinit var binding: SkAppletFamilyMainActivityBinding
    
    /**
     * Tag of the visible tab, "detail" or "chart"; null until the first switchTab call made from
     * setupListeners.
     */
    private var currentTag: String? = null
    
    private var checkLock = false
    private var autoSync = false
    private var familyExpired = false

    /**
     * Tracks onPause/onResume so the delayed finish in the VipPlaceholder handler only fires while
     * the activity is in the foreground.
     */
    private var paused = false
    /**
     * Set only when the VIP dialog callback actually runs, and cleared in onResume once the
     * outcome is handled.
     */
    private var vipDialogPending = false

    /**
     * Runs every delayed action on the main thread; onDestroy empties its queue so no posted
     * finish or dialog call runs after destruction.
     */
    private val handler = Handler(Looper.getMainLooper())

    companion object FamilyMainLauncher {
        // Passes the auto_sync flag (true by default) and plays the bottom-to-top animation; a
        // null activity does nothing.
        fun launch(activity: Activity?, autoSync: Boolean = true) {
            if (activity != null) {
                val intent = Intent(activity, FamilyMainActivity::class.java)
                intent.putExtra("auto_sync", autoSync)
                activity.startActivity(intent)
            }
            if (activity != null) {
                activity.overridePendingTransition(R.anim.bottom_to_top_in, R.anim.fade_out)
            }
        }

        // Like launch, but also sets check_lock so onCreate calls LockUtil.checkLock, and always
        // requests auto-sync.
        fun launchWithLock(activity: Activity?) {
            if (activity != null) {
                val intent = Intent(activity, FamilyMainActivity::class.java)
                intent.putExtra("check_lock", true)
                intent.putExtra("auto_sync", true)
                activity.startActivity(intent)
            }
            if (activity != null) {
                activity.overridePendingTransition(R.anim.bottom_to_top_in, R.anim.fade_out)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.sk_applet_family_main_activity)
        DensityUtils.adjust(this)

        // Missing extras read as false, so an Intent built outside the launcher neither checks the
        // lock nor syncs.
        checkLock = intent.getBooleanExtra("check_lock", false)
        autoSync = intent.getBooleanExtra("auto_sync", false)
        // Read once here and refreshed in onResume after the VIP dialog has been handled.
        familyExpired = FamilyManager.isFamilyExpired()

        if (checkLock) LockUtil.checkLock(this)

        // Besides wiring clicks, this shows the detail tab, so every creation starts on detail.
        setupListeners()

        // 自动同步数据
        if (autoSync) {
            // An expired family gets the VIP guide instead of a sync; onResume syncs later if the
            // user has become VIP by then.
            if (familyExpired) {
                showVipGuideDelayed()
            } else {
                AutoSyncManager.syncIfEnabled(this)
            }
        }

        EventTracker.logEventValue("familybills_homepage", "曝光")
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
    }

    // 不保存实例状态
    @SuppressLint("MissingSuperCall")
    override fun onSaveInstanceState(outState: Bundle) {
    }

    @Subscribe
    fun onMessageEvent(event: ThemeHolder) {
        SkinManager.applySkinTheme(FamilyManager.getTheme(), this)

        // Only the detail tab is rebuilt, replaced by a new instance under the same tag so it
        // picks up the new skin; a visible chart tab is left as it is.
        if (currentTag == "detail" && currentFragment() != null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, FamilyMainFragment.newInstance(), "detail")
                .commitAllowingStateLoss()
        }

        // The activity theme, read after applySkinTheme has changed it, is used to restyle both
        // tab views.
        val theme = theme
        SkinManager.applyThemeToViews(theme, binding.llDetail)
        SkinManager.applyThemeToViews(theme, binding.llChart)
        binding.fragmentContainer.setBackgroundColor(
            SkinManager.resolveContextAttr(this, R.attr.sk_home_skin_color))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Result) {
        if (event.isSuccess) {
            // When openFamilyPage reports it handled the result, nothing else runs, including the
            // sync below.
            if (FamilyManager.openFamilyPage(this)) return
            if (FamilyManager.isFamilyExpired()) {
                showVipGuideDelayed()
                return
            }
        } else if (event.code == 21104) {
            // Code 21104 closes the screen only when no family exists; otherwise control falls
            // through to the sync check.
            if (!FamilyManager.isFamilyCreated()) finish()
        }
        // When auto_sync was true, onCreate has already either started a sync or posted the VIP
        // guide, so a second sync is skipped.
        if (!autoSync) AutoSyncManager.syncIfEnabled(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: VipPlaceholder) {
        // Waits 100 ms, then finishes only if the activity is still resumed and the user is not
        // VIP; an event received while paused is dropped, not retried.
        handler.postDelayed({
            if (!paused && !UserManager.isVip()) finish()
        }, 100)
    }

    override fun onPause() {
        super.onPause()
        paused = true
    }

    override fun onResume() {
        super.onResume()
        paused = false
        // Family VIP 弹窗关闭后再次尝试同步数据
        if (vipDialogPending && familyExpired) {
            val fragment = supportFragmentManager.findFragmentByTag("vip_guide_dialog_v2")
            if (UserManager.isVip()) {
                FamilyManager.resetVipExpired()
                if (fragment is SharkVipGuideDialogV2 && fragment.dialog != null
                    && fragment.dialog!!.isShowing
                ) {
                    fragment.dismissAllowingStateLoss()
                }
                AutoSyncManager.syncIfEnabled(this)
            } else if (!(fragment is SharkVipGuideDialogV2 && fragment.dialog != null
                        && fragment.dialog!!.isShowing)
            ) {
                handler.postDelayed({ finish() }, 200)
            } else return
            familyExpired = FamilyManager.isFamilyExpired()
            vipDialogPending = false
        }
    }

    private fun setupListeners() {
        binding.dividerView.setOnClickListener(this)
        binding.llDetail.setOnClickListener(this)
        binding.llChart.setOnClickListener(this)

        binding.fragmentContainer.setBackgroundColor(
            SkinManager.resolveContextAttr(this, R.attr.sk_home_skin_color))

        switchTab("detail")
    }

    private fun switchTab(tag: String) {
        // Tapping the tab that is already visible commits no transaction.
        if (currentTag != null && currentTag == tag) return
        val ft = supportFragmentManager.beginTransaction()

        // Hiding rather than removing keeps the old fragment and its state for the next switch.
        currentFragment()?.let {
            deselectTab(currentTag)
            ft.hide(it)
        }

        currentTag = tag
        selectTab(tag)

        // The first visit to a tag adds a new fragment, later visits show the hidden one; going
        // from detail to chart and back creates chart once and reuses detail.
        val fragment = supportFragmentManager.findFragmentByTag(tag)
        if (fragment == null)
            ft.add(R.id.fragment_container, createFragment(tag), tag).commitAllowingStateLoss()
        else
            ft.show(fragment).commitAllowingStateLoss()
    }

    /**
     * Public so the theme handler can check whether a tab fragment exists.
     */
    fun currentFragment(): Fragment? = supportFragmentManager.findFragmentByTag(currentTag)

    /**
     * Any tag other than "chart", including null, maps to the detail view.
     */
    private fun deselectTab(tag: String?) {
        if (tag == "chart") binding.llChart.isSelected = false
        else binding.llDetail.isSelected = false
    }

    private fun selectTab(tag: String?) {
        if (tag == "chart") binding.llChart.isSelected = true
        else binding.llDetail.isSelected = true
    }

    /**
     * Unknown tags fall back to the detail fragment.
     */
    private fun createFragment(tag: String?): Fragment = when (tag) {
        "detail" -> FamilyMainFragment.newInstance()
        "chart" -> FamilyChartFragment.newInstance()
        else -> FamilyMainFragment.newInstance()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_detail -> {
                // Every tap vibrates and plays sound 0, while sound 4 plays only when the tapped
                // tab was not already selected.
                TouchVibrator.vibrate()
                SoundManager.playSoundIfEnabled(0, this)
                if (!binding.llDetail.isSelected)
                    SoundManager.playSoundIfEnabled(4, this)
                switchTab("detail")
            }
            R.id.ll_chart -> {
                TouchVibrator.vibrate()
                SoundManager.playSoundIfEnabled(0, this)
                if (!binding.llChart.isSelected)
                    SoundManager.playSoundIfEnabled(4, this)
                switchTab("chart")
            }
        }
    }

    /** 延迟 300ms 展示 Family 的 VIP 弹窗 */
    private fun showVipGuideDelayed() {
        handler.postDelayed({
            // The source label passed on depends on whether the user's VIP has lapsed.
            val source = if (UserManager.isVipExpired()) "VIPexpired_familybills" else "VIPdialog_familybills"
            VipHelper.showVipGuide(this, supportFragmentManager, SharkVipPrivilegeTypeV2.FAMILY_BILL, source)
            // Set after the guide is requested, so an onResume that happens during the 300 ms
            // delay does not yet act on the dialog.
            vipDialogPending = true
        }, 300)
    }
}
