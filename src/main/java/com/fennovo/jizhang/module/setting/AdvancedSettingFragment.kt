/*
 * Shows the advanced settings list in a RecyclerView and acts on its rows: taps open other screens
 * by the row's display name, with login and VIP checks in front of some of them, and switch rows
 * save preferences or turn the notification-bar quick entry on or off. Rows come from
 * AdvancedSettingViewModel. The fragment redraws a row when the view model's category index
 * changes, and asks the view model to refresh its rows after VIP events. mBinding is set in
 * onCreateView, and every later callback reads the view model through it. EventBus registration
 * runs from onAttach to onDestroy, and each @Subscribe handler runs on the main thread.
 */
package com.fennovo.jizhang.module.setting

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton

import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationManagerCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.base.BaseAppJizhangFragment
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.databinding.SkFragmentAdvancedSettingBinding
import com.fennovo.jizhang.ledger.setting.LedgerQucikSettingsActivity
import com.fennovo.jizhang.module.appwidget.activity.SharkAppWidgetUserGuideActivity
import com.fennovo.jizhang.module.authorize.AuthorizeSettingActivity
import com.fennovo.jizhang.module.notification.QuickEntryNotifier
import com.fennovo.jizhang.module.cache.CacheManagerActivity
import com.fennovo.jizhang.module.chart.settings.ChartSettingsActivity
import com.fennovo.jizhang.module.datachange.changeselect.SkDataChangeSelectActivity
import com.fennovo.jizhang.module.datarecovery.SkDataRecoveryActivity
import com.fennovo.jizhang.module.detail.QuickEditPrefs
import com.fennovo.jizhang.module.label.SkLabelSettingActivity
import com.fennovo.jizhang.module.reward.event.ReferInfo
import com.fennovo.jizhang.module.setting.itemviews.MineItemViewSwitch
import com.fennovo.jizhang.module.skin.SkinManager
import com.fennovo.jizhang.module.sound.TouchVibrator
import com.fennovo.jizhang.module.template.SkAccountTemplateListActivity
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.module.vip.VipHelper
import com.fennovo.jizhang.module.vip.VipModuleHolder
import com.fennovo.jizhang.module.vip.guide.SharkVipGuideDialogV2
import com.fennovo.jizhang.module.vip.guide.SharkVipPrivilegeTypeV2
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.sound.SoundManager

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The fragment itself is the adapter's click listener and switch listener, so every row
 * interaction comes back to onItemClick or onSwitchCheckedChanged.
 */
class AdvancedSettingFragment :
    BaseAppJizhangFragment(),
    SettingItem.OnItemClickListener,
    MineItemViewSwitch.SwitchListener {

    companion object {

        /**
         * Takes no arguments, so the fragment needs no Bundle to be restored.
         */
        fun newInstance(): Fragment {
            return AdvancedSettingFragment()
        }
    }

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: SkFragmentAdvancedSettingBinding

    /**
     * Set by the VipModuleHolder event and cleared in onStart, so any number of VIP events between
     * two starts cause a single refresh.
     */
    private var vipStatusChanged = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.sk_fragment_advanced_setting, container, false)
        // Scoped to this fragment, so the same view model instance is returned across
        // configuration changes.
        mBinding.viewModel = ViewModelProviders.of(this).get(AdvancedSettingViewModel::class.java)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.settingListView.layoutManager = LinearLayoutManager(context)
        // With no item animator, notifyItemChanged from the category observer rebinds the row in
        // place with no change animation.
        mBinding.settingListView.itemAnimator = null
        mBinding.settingListView.adapter =
            SettingListViewAdapter(requireContext()).apply {
                setClickListener(this@AdvancedSettingFragment)
                setSwitchListener(this@AdvancedSettingFragment)
            }
        // Also run from onConfigurationChanged, because the fold-screen result can differ after a
        // configuration change.
        applyListPadding()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        applyListPadding()
    }

    /**
     * On a fold screen the list gets sk_fold_margin on the left and right plus 28dp at the bottom;
     * on other screens it gets only the 28dp bottom padding.
     */
    private fun applyListPadding() {
        val bottomPadding = DensityUtils.dpToPx(28) // 底部留白
        val activity = requireActivity()
        if (AppUtils.isFoldScreen(activity)) {
            val horizontalPadding = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            mBinding.settingListView.setPadding(horizontalPadding, 0, horizontalPadding, bottomPadding)
        } else {
            mBinding.settingListView.setPadding(0, 0, 0, bottomPadding)
        }
    }

    /**
     * Picks the action by comparing the row's display name with literal strings; only the template
     * row uses a string resource. A null item or name matches no branch, so nothing happens.
     * Guarded rows send logged-out users to login instead of opening their screen.
     */
    override fun onItemClick(item: SettingItem?) {
        val itemName = item?.itemName
        if (itemName == "标签设置") {
            if (UserManager.isLoggedIn()) {
                SkLabelSettingActivity.start(activity)
            } else {
                UserManager.toLogin(activity)
            }
        } else if (itemName == "系统权限") {
            AuthorizeSettingActivity.start(activity)
        } else if (itemName == "桌面小部件") {
            SharkAppWidgetUserGuideActivity.launch(context)
        } else if (itemName == getString(R.string.sk_setting_template_setting)) {
            if (!UserManager.isLoggedIn()) {
                UserManager.toLogin(activity)
                return
            }
            SkAccountTemplateListActivity.start(activity)
        } else if (itemName == "清除缓存") {
            CacheManagerActivity.start(activity)
        } else if (itemName == "图表页设置") {
            if (!UserManager.isLoggedIn()) {
                UserManager.toLogin(activity)
                return
            }
            ChartSettingsActivity.start(activity)
        } else if (itemName == "数据恢复") {
            // Logged before the login check, so taps from logged-out users are counted too.
            EventTracker.logEventWithLabel(
                requireContext(),
                "DataRevover_clkSettingsEntry",
                "设置页_点击数据恢复入口"
            )
            if (!UserManager.isLoggedIn()) {
                UserManager.toLogin(activity)
                return
            }
            // VIP users open recovery. An expired former paid VIP sees the guide labelled
            // VIPexpired_DataRecover, and an expired free VIP sees FreeVIPexpired_DataRecover. A
            // user who was never VIP gets the guide dialog with source "功能入口".
            if (UserManager.isVip()) {
                SkDataRecoveryActivity.start(activity)
            } else {
                if (UserManager.hasVipExpired()) {
                    // 已开通过 但是过期了
                    if (UserManager.wasPaidVip()) {
                        VipHelper.showVipGuide(
                            activity,
                            childFragmentManager,
                            SharkVipPrivilegeTypeV2.RECOVERY,
                            "VIPexpired_DataRecover"
                        )
                    } else {
                        VipHelper.showVipGuide(
                            activity,
                            childFragmentManager,
                            SharkVipPrivilegeTypeV2.RECOVERY,
                            "FreeVIPexpired_DataRecover"
                        )
                    }
                } else {
                    SharkVipGuideDialogV2.show(
                        childFragmentManager,
                        SharkVipPrivilegeTypeV2.RECOVERY,
                        "功能入口",
                        "VIPdialog_DataRecover"
                    )
                }
            }
        } else if (itemName == "默认记账类型") {
            if (!UserManager.isLoggedIn()) {
                UserManager.toLogin(activity)
                return
            }
            SubSelectSettingActivity.start(
                activity,
                "默认记账类型"
            )
        } else if (itemName == "数据迁移") {
            if (UserManager.isLoggedIn()) {
                SkDataChangeSelectActivity.start(activity)
            } else {
                UserManager.toLogin(activity)
            }
        } else if (itemName == "分账本快捷入口") {
            EventTracker.logEventWithLabel(
                requireContext(),
                "quickEntrace_Set",
                "点击分账本快捷入口"
            )
            if (UserManager.isLoggedIn()) {
                // Passes the current effective skin id to the quick settings screen.
                LedgerQucikSettingsActivity.start(activity, SkinManager.getEffectiveSkinId())
            } else {
                UserManager.toLogin(activity)
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The observer is bound to viewLifecycleOwner, so it stops when the view is destroyed.
        // Negative indexes are ignored, so only non-negative values cause a row redraw.
        if (mBinding.viewModel?.getCategoryIndex() != null) {
            mBinding.viewModel?.getCategoryIndex()?.observe(viewLifecycleOwner, Observer<Int> { index ->
                if (index >= 0) {
                    this@AdvancedSettingFragment.mBinding.settingListView.adapter?.notifyItemChanged(index)
                }
            })
        }
        mBinding.viewModel?.observeMessage(this@AdvancedSettingFragment, messageObserver)
        // Runs after the observers are attached, so the list fills on first display.
        mBinding.viewModel?.refreshItems()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Called on the main thread when a ReferInfo is posted
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(referInfo: ReferInfo) {
        // Only the "skin_settings" refer closes the host activity; every other refer value is
        // ignored.
        if ("skin_settings" == referInfo.refer) {
            activity?.finish()
        }
    }

    // Called on the main thread when a SettingOption is posted
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(referOption: SettingOption) {
        // Only type 1 updates the default category row; other option types do nothing here.
        if (referOption.type == 1) {
            mBinding.viewModel?.updateDefaultCategoryItem()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(holder: VipModuleHolder) {
        // Only sets the flag; the list is rebuilt later in onStart rather than while the fragment
        // may be in the background.
        vipStatusChanged = true
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Paired with unregister in onDestroy, so events can arrive while the fragment is
        // attached, including before its view exists.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onStart() {
        super.onStart()
        if (vipStatusChanged) {
            // Cleared before the refresh so the same change is not handled again on the next
            // start.
            vipStatusChanged = false
            mBinding.viewModel?.refreshItems()
        }
    }

    override fun onSwitchCheckedChanged(
        item: SettingToggleItem?,
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        // Vibrates when the new state differs from the row's stored state, or when the item is
        // null. A call whose state already matches the row does not vibrate.
        if (item == null || item.isChecked != isChecked) {
            TouchVibrator.vibrate()
        }
        val itemName = item?.itemName
        // A null item or name returns after any vibration and changes nothing.
        if (item == null || itemName == null) {
            return
        }
        when (itemName) {
            "快捷编辑" -> {
                item.isChecked = isChecked
                QuickEditPrefs.setQuickEdit(isChecked)
                if (isChecked) EventTracker.logEventWithLabel(
                    context,
                    "instantEdit_Switch",
                    "打开"
                ) else EventTracker.logEventWithLabel(context, "instantEdit_Switch", "关闭")
            }
            "隐藏总金额" -> if (UserManager.isLoggedIn() || !isChecked) {
                if (UserManager.isVip()) {
                    item.isChecked = isChecked
                    // Saved per user id and inverted: checked (hide) stores shown = false, and
                    // unchecked stores shown = true.
                    QuickEditPrefs.setAccountShown(
                        UserManager.getUserId(),
                        !isChecked
                    ) // 开关表示隐藏，保存的是显示状态

                    EventTracker.logEventValue(
                        "hideAmount",
                        if (isChecked) "开启" else "关闭"
                    )
                } else if (isChecked) {
                    // A non-VIP user turning the switch on has both the view and the row model
                    // reverted to off and sees an upsell instead. A non-VIP user turning it off
                    // falls through with no change to the row or the preferences.
                    buttonView.isChecked = false
                    item.isChecked = false
                    // 弹窗
                    if (UserManager.hasVipExpired()) {
                        // 已开通过 但是过期了
                        VipHelper.showVipGuide(
                            activity,
                            childFragmentManager,
                            SharkVipPrivilegeTypeV2.HIDE_TOTAL_ACCOUNT,
                            "VIPexpired_hideAmount"
                        )
                    } else {
                        SharkVipGuideDialogV2.show(
                            childFragmentManager,
                            SharkVipPrivilegeTypeV2.HIDE_TOTAL_ACCOUNT,
                            "功能入口",
                            "VIPdialog_hideAmount"
                        )
                    }
                }
            } else {
                // A logged-out user turning the switch on has it reverted and is sent to login.
                buttonView.isChecked = false
                item.isChecked = false
                UserManager.toLogin(activity)
            }
            "个性化推荐" -> {
                item.isChecked = isChecked
                QuickEditPrefs.setTradeLike(isChecked)
            }
            "声音开关" -> {
                item.isChecked = isChecked
                if (isChecked) {
                    SoundManager.setEnabled(true, context)
                } else {
                    SoundManager.setEnabled(false, context)
                }
            }
            "通知栏快捷入口" -> {
                // With no context (fragment detached), the handler returns before saving or
                // showing anything.
                val ctx = context ?: return
                val notificationManagerCompat = NotificationManagerCompat.from(ctx)
                // Turning the entry on while app notifications are disabled shows an instruction
                // dialog instead of saving. On Android O and later, the quick entry notification
                // is posted first and the message lists two steps; older versions get a one-step
                // message.
                if (isChecked && !notificationManagerCompat.areNotificationsEnabled()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // show notification
                        QuickEntryNotifier.showQuickEntry(ctx)

                        val dialog =
                            AlertDialog.Builder(ctx)
                                .setMessage("请按照以下步骤打开通知权限：\n1、点击“通知管理”→打开“允许通知”\n2、点击“快捷入口”→打开“允许通知”")
                                .setPositiveButton(
                                    "设置",
                                    NotificationPermissionClickListener(
                                        ctx,
                                        this,
                                        isChecked,
                                        buttonView,
                                        item
                                    )
                                )
                                .create()
                        dialog.show()
                    } else {
                        val dialog =
                            AlertDialog.Builder(ctx)
                                .setMessage("请按照以下步骤打开通知权限：\n点击“通知管理”→打开“允许通知”")
                                .setPositiveButton(
                                    "设置",
                                    NotificationPermissionLegacyClickListener(
                                        ctx,
                                        this,
                                        isChecked,
                                        buttonView,
                                        item
                                    )
                                )
                                .create()
                        dialog.show()
                    }
                    // The switch and row are set back to off after the dialog opens, and the
                    // enabled flag is not saved, so the user has to toggle again after granting
                    // permission.
                    buttonView.isChecked = false
                    item.isChecked = false
                    return
                }
                // Reached when turning the entry off, or turning it on with notifications allowed.
                // The notification is shown or cancelled, and the enabled flag saved to match.
                if (isChecked) {
                    EventTracker.logEventWithLabel(context, "notificationBar", "开启")
                    QuickEntryNotifier.showQuickEntry(context)
                    QuickEntryNotifier.setQuickEntryEnabled(context, true)
                } else {
                    EventTracker.logEventWithLabel(context, "notificationBar", "关闭")
                    QuickEntryNotifier.cancelQuickEntry(context)
                    QuickEntryNotifier.setQuickEntryEnabled(context, false)
                }
            }
        }
    }
}
