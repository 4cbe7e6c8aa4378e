/*
 * Shows a screen with a calendar switch and a calendar-data switch, and stores each choice per
 * user through QuickEditPrefs as "1" or "0", or "-1" for the calendar. onCreate reads both stored
 * values and sets the switches and the data row's visibility. Only after that does it attach the
 * listeners, so the initial assignments write nothing. Turning either switch on without VIP is
 * undone and a VIP guide is shown instead. A VipModuleHolder event from EventBus turns the
 * calendar switch on in code with vipJustPurchased set; the listener honours that flag once and
 * then clears it.
 */
package com.fennovo.jizhang.module.calendar.settings

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil

import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.base.BaseSubToolbarActivity
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.databinding.SkCalendarSettingsActivityBinding
import com.fennovo.jizhang.module.detail.QuickEditPrefs
import com.fennovo.jizhang.module.me.mine2.state.MineState
import com.fennovo.jizhang.module.skin.SkinManager
import com.fennovo.jizhang.module.sound.TouchVibrator
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.module.vip.VipHelper
import com.fennovo.jizhang.module.vip.VipModuleHolder
import com.fennovo.jizhang.module.vip.guide.SharkVipPrivilegeTypeV2
import com.fennovo.jizhang.utils.DensityUtils

import logging.core.Logger

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CalendarSettingsActivity : BaseSubToolbarActivity() {

    private lateinit var mBinding: SkCalendarSettingsActivityBinding

    /**
     * Read during onCreate to gate the data switch and row, then kept in step by the calendar
     * listener.
     */
    private var calendarEnabled = false
    // Set when a VIP purchase switches the calendar toggle on programmatically
    private var vipJustPurchased = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SkinManager.applySkinTheme(SkinManager.getEffectiveSkinId(), this)
        mBinding = DataBindingUtil.setContentView<SkCalendarSettingsActivityBinding>(
            this, R.layout.sk_calendar_settings_activity
        )
        // Paired with the unregister in onDestroy, so purchase events reach this screen only while
        // it exists; handlers run on the main thread.
        EventBus.getDefault().register(this)
        setToolbarTitle("日历设置")

        val uid = UserManager.getUid()
        val calPref = QuickEditPrefs.getCalPref(uid)
        val calDataPref = QuickEditPrefs.getCalDataPref(uid)

        // Stored "1" means on whatever the VIP state. Stored "-1" means on only while
        // isVipExpired() returns true. Any other value means off.
        calendarEnabled = calPref == "1" || (calPref == "-1" && UserManager.isVipExpired())
        // A stored "1" for data still shows unchecked when the calendar is off, and the pref is
        // not rewritten here.
        val dataEnabled = calDataPref == "1" && calendarEnabled

        mBinding.scdCalToggle.isChecked = calendarEnabled
        mBinding.scdDataToggle.isChecked = dataEnabled
        if (calendarEnabled) {
            mBinding.rlDataSettings.visibility = View.VISIBLE
        }

        setupClickListeners()
        setupToggleListeners(uid)
        applyContentPadding()

        EventTracker.logEventValue("Calendar_Set", "曝光")
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        applyContentPadding()
    }

    private fun applyContentPadding() {
        // On foldable displays, side padding comes from sk_fold_margin. This runs again from
        // onConfigurationChanged, so the padding follows the current display.
        val bottomPx = DensityUtils.toPx(0)
        if (AppUtils.isFoldableDisplay(this)) {
            val foldableMarginPx = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            mBinding.sectionLayout.setPadding(foldableMarginPx, 0, foldableMarginPx, bottomPx)
        } else {
            mBinding.sectionLayout.setPadding(0, 0, 0, bottomPx)
        }
    }

    private fun setupClickListeners() {
        mBinding.scdCalToggle.setOnClickListener { playSoundEffect(0) }
        mBinding.scdDataToggle.setOnClickListener { playSoundEffect(0) }
    }

    private fun setupToggleListeners(uid: String) {
        mBinding.scdCalToggle.setOnCheckedChangeListener { button, enableCal ->
            TouchVibrator.vibrate()
            // For a non-VIP user, turning the switch on is reverted unless the purchase event set
            // vipJustPurchased. Setting isChecked to false re-enters this listener with enableCal
            // false. That pass takes the else branch: it stores "0", hides the data row and logs a
            // close event.
            if (!UserManager.isVip() && enableCal && !vipJustPurchased) {
                button.isChecked = false
                val source = if (UserManager.isVipExpired()) "VIPexpired_calendar" else "VIPdialog_calendar"
                VipHelper.showVipGuide(this, supportFragmentManager, SharkVipPrivilegeTypeV2.CAL, source)
            } else {
                calendarEnabled = enableCal
                if (enableCal) {
                    mBinding.rlDataSettings.visibility = View.VISIBLE
                    if (vipJustPurchased) {
                        // "-1" marks a switch turned on by the purchase event; onCreate treats it
                        // as on only while isVipExpired() is true.
                        QuickEditPrefs.setCalPref(uid, "-1")
                    } else {
                        QuickEditPrefs.setCalPref(uid, "1")
                    }
                    EventTracker.logEventValue("Calendar_Set", "打开日历开关")
                } else {
                    mBinding.rlDataSettings.visibility = View.GONE
                    QuickEditPrefs.setCalPref(uid, "0")
                    // This fires the data listener, which stores "0" for data. Its event log is
                    // skipped because the row was hidden just above.
                    mBinding.scdDataToggle.isChecked = false
                    EventTracker.logEventValue("Calendar_Set", "关闭日历开关")
                }
            }
            // Cleared after every callback, so the purchase bypass covers exactly one change.
            vipJustPurchased = false
        }

        mBinding.scdDataToggle.setOnCheckedChangeListener { button, enableData ->
            TouchVibrator.vibrate()
            // This uses the same VIP gate as the calendar switch but has no purchase bypass. The
            // revert re-enters with enableData false and stores "0".
            if (!UserManager.isVip() && enableData) {
                button.isChecked = false
                val source = if (UserManager.isVipExpired()) "VIPexpired_CalendarSet" else "VIPdialog_CalendarSet"
                VipHelper.showVipGuide(this, supportFragmentManager, SharkVipPrivilegeTypeV2.CAL, source)
            } else {
                QuickEditPrefs.setCalDataPref(uid, if (enableData) "1" else "0")
                if (mBinding.rlDataSettings.visibility == View.VISIBLE) {
                    EventTracker.logEventValue("Calendar_Set", if (enableData) "打开日历数据开关" else "关闭日历数据开关")
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MineState) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: VipModuleHolder) {
        Logger.tag("wentest").log("cal setting BuyVIPSuccessEvent, ${mBinding.scdCalToggle.isChecked}")
        // If the switch is already on, nothing changes and the flag stays false.
        if (!mBinding.scdCalToggle.isChecked) {
            vipJustPurchased = true
            // setChecked calls the calendar listener at once; it sees the flag, stores "-1" and
            // clears the flag.
            mBinding.scdCalToggle.isChecked = true
            Logger.tag("wentest").log("cal setting BuyVIPSuccessEvent 222 , ${mBinding.scdCalToggle.isChecked}")
        }
    }

    companion object {
        fun start(activity: Activity?) {
            // A null activity is ignored, and nothing is started.
            if (activity != null) {
                activity.startActivity(Intent(activity, CalendarSettingsActivity::class.java))
            }
        }
    }
}
