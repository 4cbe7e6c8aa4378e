/*
 * Builds the app's settings screen as a RecyclerView of setting rows that SettingViewModel
 * produces, and acts on the user's taps and switch toggles. Rows are matched by their display
 * name. Each match opens an activity or dialog, or writes a preference, and many rows first
 * require login or VIP status. The fragment stays registered on the EventBus from onAttach to
 * onDestroy. Incoming events either refresh a single row right away or set shouldRefresh, which
 * makes the next onStart rebuild the list. Setup has a fixed order: onCreateView assigns the
 * binding and view model, onViewCreated installs the adapter, and onActivityCreated builds the
 * items.
 */
package com.fennovo.jizhang.module.setting

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationManagerCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.AccountApp
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.analytics.VipLabel
import com.fennovo.jizhang.base.BaseAppJizhangFragment
import com.fennovo.jizhang.common.AppInfo
import com.fennovo.jizhang.common.user.UserSession
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.config.ReportPeriod
import com.fennovo.jizhang.config.ValueHolder
import com.fennovo.jizhang.config2.SharkPreferences
import com.fennovo.jizhang.databinding.SkFragmentSettingBinding
import com.fennovo.jizhang.event.EmptyMarker
import com.fennovo.jizhang.family.cache.FamilyManager
import com.fennovo.jizhang.family.cache.Result
import com.fennovo.jizhang.family.invite.FamilyInvite
import com.fennovo.jizhang.family.setting.SettingStub
import com.fennovo.jizhang.ledger.add.LedgerListActivity
import com.fennovo.jizhang.ledger.setting.LedgerQucikSettingsActivity
import com.fennovo.jizhang.module.about.AboutActivity
import com.fennovo.jizhang.module.abtest.ABTestViewModel
import com.fennovo.jizhang.module.alarmsetting.AlarmSettingActivity
import com.fennovo.jizhang.module.appwidget.activity.SharkAppWidgetUserGuideActivity
import com.fennovo.jizhang.module.assets.SkAssetsSettingActivity
import com.fennovo.jizhang.module.authorize.AuthorizeSettingActivity
import com.fennovo.jizhang.module.autotally.AutoTallyListActivity
import com.fennovo.jizhang.module.notification.NotificationSettingsNavigator
import com.fennovo.jizhang.module.notification.QuickEntryNotifier
import com.fennovo.jizhang.module.cache.CacheManagerActivity
import com.fennovo.jizhang.module.calendar.settings.CalendarSettingsActivity
import com.fennovo.jizhang.module.categorysetting.CategorySettingActivity
import com.fennovo.jizhang.module.chart.settings.ChartSettingsActivity
import com.fennovo.jizhang.module.datachange.changeselect.SkDataChangeSelectActivity
import com.fennovo.jizhang.module.datarecovery.SkDataRecoveryActivity
import com.fennovo.jizhang.module.debug.DebugActivity
import com.fennovo.jizhang.module.detail.QuickEditPrefs
import com.fennovo.jizhang.module.export.ExportActivity
import com.fennovo.jizhang.module.feedback.SkFeedbackActivity
import com.fennovo.jizhang.module.help.HelpActivity
import com.fennovo.jizhang.module.invite.InviteActivity
import com.fennovo.jizhang.module.label.SkLabelSettingActivity
import com.fennovo.jizhang.module.lock.LockSettingActivity
import com.fennovo.jizhang.module.privacy.PrivacyActivity
import com.fennovo.jizhang.module.reward.event.ReferInfo
import com.fennovo.jizhang.module.setting.itemviews.MineItemViewSwitch
import com.fennovo.jizhang.module.skin.SkinActivity
import com.fennovo.jizhang.module.skin.SkinManager
import com.fennovo.jizhang.module.skin.ThemeActivity
import com.fennovo.jizhang.module.sound.SoundManagerActivity
import com.fennovo.jizhang.module.sound.TouchVibrator
import com.fennovo.jizhang.module.template.SkAccountTemplateListActivity
import com.fennovo.jizhang.module.user.JiZhangUserProfileActivity
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.module.vip.VipHelper
import com.fennovo.jizhang.module.vip.VipModuleHolder
import com.fennovo.jizhang.module.vip.guide.SharkVipGuideDialogV2
import com.fennovo.jizhang.module.vip.guide.SharkVipPrivilegeTypeV2
import com.fennovo.jizhang.module.vipnew.MyVIPActivity
import com.fennovo.jizhang.share.ShareHelper
import com.fennovo.jizhang.utils.DateUtils2
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.jizhang.utils.MarketLauncher
import com.fennovo.jizhang.widget.MonthlyDatePickerDialog
import com.fennovo.configparams.ConfigParams
import com.fennovo.sound.SoundManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The fragment serves as both the row-click and the switch listener, and the adapter forwards
 * every interaction to the two override methods below.
 */
class SettingFragment : BaseAppJizhangFragment(), SettingItem.OnItemClickListener, MineItemViewSwitch.SwitchListener {
    /**
     * Set by the VipModuleHolder event and by opening the reminder screen. onStart clears it and
     * rebuilds the list once, so repeated events before the next start cause only one rebuild.
     */
    private var shouldRefresh = false
    /**
     * Forwarded as the argument to buildItems only when a deferred rebuild runs in onStart; the
     * first build in onActivityCreated calls buildItems without it.
     */
    private var pendingReload = false

    /**
     * Assigned in onCreateView. Every later lifecycle method and event handler reads it, so they
     * depend on onCreateView having run first.
     */
    lateinit var binding: SkFragmentSettingBinding
    private val abViewModel: ABTestViewModel by viewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registration lasts from attach until onDestroy, so the subscriber methods can also be
        // called while no view exists, between onDestroyView and onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.sk_fragment_setting, container, false)
        // The view model is scoped to this fragment, so it survives configuration changes. Setting
        // it on the binding lets the layout's expressions read it.
        binding.viewModel = ViewModelProviders.of(this).get(SettingViewModel::class.java)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Uses viewLifecycleOwner, so the observer is removed when the view is destroyed. A
        // negative index means no row to redraw; otherwise only that one adapter position is
        // rebound.
        binding.viewModel?.selectedIndexLiveData?.observe(viewLifecycleOwner, Observer {
            if (it >= 0) {
                binding.settingListView.adapter?.notifyItemChanged(it)
            }
        })

        binding.viewModel?.observeMessage(this, messageObserver)

        val userId = UserManager.getCurrentUserKey()
        SharkPreferences.getInstance().serverTms
        DateUtils2.parseDateTimeMillis(UserManager.getUserInfo()?.ctime)
        // Runs after onViewCreated has installed the adapter. buildItems is paired with
        // updateMonthStartItem here, in onStart, and after a new start day is picked.
        binding.viewModel?.buildItems()
        binding.viewModel?.updateMonthStartItem()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.settingListView.layoutManager = LinearLayoutManager(context)
        // With no item animator, the single-row notifyItemChanged calls from the selected-index
        // observer redraw the row in place, with no change animation.
        binding.settingListView.itemAnimator = null
        // Both listeners are attached before any items exist, so no row can be shown without a
        // handler.
        binding.settingListView.adapter = SettingListViewAdapter(requireContext()).also {
            it.setClickListener(this)
            it.setSwitchListener(this)
        }
        // Called again from onConfigurationChanged, because whether the display counts as foldable
        // can differ after a configuration change.
        updatePadding()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updatePadding()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun onStart() {
        super.onStart()
        // The flag is cleared before the rebuild, so a later event sets it afresh and is not lost.
        if (shouldRefresh) {
            shouldRefresh = false
            binding.viewModel?.buildItems(pendingReload)
            binding.viewModel?.updateMonthStartItem()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(holder: VipModuleHolder) {
        // Only marks the list stale. The rebuild waits until the next onStart instead of running
        // while the fragment may be in the background.
        shouldRefresh = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(option: SettingOption) {
        // Only option type 1 refreshes the default-type row; every other type is ignored.
        if (option.type == 1) {
            binding.viewModel?.updateDefaultTypeItem()
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SettingStub) {
        // SettingStub restarts the view model's family observation, while the Result and
        // FamilyInvite events below only redraw the family row.
        binding.viewModel?.observeFamilyChange()
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Result) {
        binding.viewModel?.updateFamilyItem()
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: FamilyInvite){
        binding.viewModel?.updateFamilyItem()
    }


    /**
     * A null item still vibrates and then returns. Otherwise the vibration fires only when the
     * reported state differs from the state stored in the item.
     */
    override fun onSwitchCheckedChanged(item: SettingToggleItem?, buttonView: CompoundButton, isChecked: Boolean) {
        if (item == null) {
            TouchVibrator.vibrate()
            return
        }
        if (item.isChecked != isChecked) {
            TouchVibrator.vibrate()
        }
        // Dispatch is by display name; a null name or a name with no branch does nothing beyond
        // the vibration above.
        val name = item.itemName ?: return
        when (name) {
            "声音开关" -> {
                // The model is updated together with the switch, so a later rebind shows the same
                // state the user chose.
                item.isChecked = isChecked
                if (isChecked) {
                    SoundManager.setEnabled(true, context)

                } else {
                    SoundManager.setEnabled(false, context)

                }
            }
            "快捷编辑" -> {
                // Persists the flag and logs the open or closed label for the new state.
                item.isChecked = isChecked
                QuickEditPrefs.setQuickEdit(isChecked)
                if (isChecked) {
                    EventTracker.logEventWithLabel(context, "instantEdit_Switch", "打开")
                } else {
                    EventTracker.logEventWithLabel(context, "instantEdit_Switch", "关闭")
                }
            }
            "个性化推荐" -> {
                item.isChecked = isChecked
                QuickEditPrefs.setTradeLike(isChecked)
            }
            "通知栏快捷入口" -> {
                // Shadows the nullable fragment context with a non-null local, returning early if
                // the fragment is detached.
                val context = context ?: return
                // Turning the switch on while app notifications are blocked shows a guide dialog
                // and then reverts the switch; nothing is persisted. Turning it off never reaches
                // this block.
                if (isChecked && !NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                    // On API 26 and above, the quick-entry notification is posted before the
                    // dialog, and the guide text lists two steps instead of one.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        QuickEntryNotifier.showQuickEntry(context)
                        AlertDialog.Builder(context)
                                .setMessage("请按照以下步骤打开通知权限：\n1、点击“通知管理”→打开“允许通知”\n2、点击“快捷入口”→打开“允许通知”")
                                .setPositiveButton("设置") { dialog, which ->
                                    if (!NotificationSettingsNavigator.openNotificationSettings(context)) {
                                        showToast("无法跳转到设置页，请手动前往设置页打开通知")
                                    }
                                }.create().show()

                    } else {
                        AlertDialog.Builder(context)
                                .setMessage("请按照以下步骤打开通知权限：\n点击“通知管理”→打开“允许通知”")
                                .setPositiveButton("设置") { dialog, which ->
                                    if (!NotificationSettingsNavigator.openNotificationSettings(context)) {
                                        showToast("无法跳转到设置页，请手动前往设置页打开通知")
                                    }
                                }.create().show()
                    }
                    // Both the view and the model are reset to off, so the row stays off until
                    // notifications are allowed and the user toggles again.
                    buttonView.setChecked(false)
                    item.isChecked = false
                    return
                }
                // When notifications are allowed, the notification is shown or cancelled and the
                // enabled flag is saved to match, with an analytics label for each direction.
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
            "隐藏总金额" -> {
                // Only turning the switch on requires login. A logged-out user is sent to login
                // with the switch forced off, while turning it off falls through.
                if (!UserManager.isLoggedIn() && isChecked) {
                    buttonView.setChecked(false)
                    item.isChecked = false
                    UserManager.navigateToLogin(activity)
                    return
                }
                if (UserManager.isFullVip()) {
                    item.isChecked = isChecked
                    // The preference stores whether the amount is shown, so the value is the
                    // inverse of the switch: checked true saves setAccountShown(userId, false).
                    QuickEditPrefs.setAccountShown(UserManager.getUserId(), !isChecked)
                    EventTracker.logEventValue("hideAmount", if (!isChecked) "关闭" else "开启")
                } else {
                    // For users who are not full VIPs, turning the switch on is reverted and a VIP
                    // guide is shown instead: VipHelper's flow for expired VIPs, the V2 dialog
                    // otherwise. Turning it off in this case changes nothing, not even
                    // item.isChecked.
                    if (isChecked) {
                        buttonView.setChecked(false)
                        item.isChecked = false
                        if (UserManager.isVipExpired()) {
                            VipHelper.showVipGuide(activity, childFragmentManager, SharkVipPrivilegeTypeV2.HIDE_TOTAL_ACCOUNT, "VIPexpired_hideAmount")
                        } else {
                            SharkVipGuideDialogV2.show(childFragmentManager, SharkVipPrivilegeTypeV2.HIDE_TOTAL_ACCOUNT, "功能入口", "VIPdialog_hideAmount")
                        }
                    }
                }
            }
        }

    }

    override fun onItemClick(item: SettingItem?) {
        val itemName: String? = item?.itemName
        // Every row except the month-start row plays the two feedback calls before dispatching,
        // including rows that match no branch.
        if ("每月开始于" != itemName) {
            playFeedback(0)
            playFeedback(4)
        }
        // Branches that exit with return, such as the login redirects, also skip the
        // settingPage_Click log at the end. Branches written as if/else still reach it. Some
        // branches log their own event before the login check, so clicks by logged-out users are
        // counted too.
        when (itemName) {
            "账本管理" -> if (UserManager.isLoggedIn()) {
                LedgerListActivity.startList(activity)
            } else {
                UserManager.navigateToLogin(activity)
            }
            "家庭账单" -> if (UserManager.isLoggedIn()) {
                EventTracker.logEventValue("familybills_clkSettingsEntry", VipLabel.INSTANCE.getVipLabel())
                // The family page is opened first, and then a fetch of family details is started.
                FamilyManager.openFamilyPage(requireActivity(), false)
                FamilyManager.fetchFamilyDetails()
            } else {
                UserManager.navigateToLogin(activity)
            }
            "类别设置" -> {
                EventTracker.logEventWithLabel(context, "点击设置类别", "我的页")
                if (UserManager.isLoggedIn()) {
                    CategorySettingActivity.start(activity)
                } else {
                    UserManager.navigateToLogin(activity)
                }
            }
            "标签设置" -> if (UserManager.isLoggedIn()) {
                SkLabelSettingActivity.start(activity)
            } else {
                UserManager.navigateToLogin(activity)
            }
            "定时提醒" -> {
                // The reminder screen is opened with shouldRefresh set, so returning from it
                // rebuilds the list in onStart.
                shouldRefresh = true
                AlarmSettingActivity.launch(activity)
            }
            "系统权限" -> AuthorizeSettingActivity.start(activity)
            "解锁密码" -> {
                if (!UserManager.isLoggedIn()) {
                    UserManager.navigateToLogin(activity)
                    return
                }
                LockSettingActivity.start(activity)
            }
            "定时记账" -> {
                EventTracker.logEventWithLabel(context, "自动记账", "点击入口")
                if (!UserManager.isLoggedIn()) {
                    UserManager.navigateToLogin(activity)
                    return
                }
                AutoTallyListActivity.start(activity)
            }
            "去除广告" -> {
                if (!UserManager.isLoggedIn()) {
                    UserManager.navigateToLogin(activity)
                    return
                }
                MyVIPActivity.start(activity, "NoAdsVIP_set")
            }
            "个性化皮肤" -> {
                EventTracker.logEventWithLabel(context, "SkinSet", "点击设置页个性化皮肤")
                if (!UserManager.isLoggedIn()) {
                    UserManager.navigateToLogin(activity)
                    return
                }
                SkinActivity.start(activity)
            }
            "每月开始于" -> {
                if (!UserManager.isLoggedIn()) {
                    UserManager.navigateToLogin(activity)
                    return
                }

                // Full VIPs get a day picker preselected with the current start day; other users
                // get a VIP guide and no picker.
                if (UserManager.isFullVip()) {
                    val dialog = MonthlyDatePickerDialog()
                    dialog.setTitle("每月开始于")
                    dialog.setSelectedDay(ReportPeriod.getStartDay())
                    dialog.show(childFragmentManager, "monthly_date")
                    dialog.setDateSelectListener(object : MonthlyDatePickerDialog.DateSelectListener {
                        override fun onDateSelected(selectDay: String) {
                            // selectDay must be a decimal string, because toInt throws on anything
                            // else. Work happens only if the day changed: with a stored start of
                            // 1, picking "15" logs, saves 15, refreshes the row, and posts
                            // ValueHolder(15) followed by EmptyMarker. Picking "1" only dismisses.
                            if (ReportPeriod.getStartDay() != selectDay.toInt()) {

                                EventTracker.logEventWithLabel(AccountApp.getInstance(), "AccountingCycleSuccess", selectDay + "_设置页")
                                ReportPeriod.setStartDay(selectDay.toInt())
                                binding.viewModel?.updateMonthStartItem()
                                val value: Int = selectDay.toInt()
                                EventBus.getDefault().post(ValueHolder(value))
                                EventBus.getDefault().post(EmptyMarker())
                            }
                            dialog.dismiss()
                        }

                        override fun onCancelClick() {
                            dialog.dismiss()
                        }
                    })
                } else {
                    // Expired VIPs get VipHelper's guide with an expiry label; everyone else gets
                    // the V2 dialog.
                    if (UserManager.isVipExpired()) {
                        VipHelper.showVipGuide(activity, childFragmentManager, SharkVipPrivilegeTypeV2.MONTHLY, "VIPexpired_setAccountingCycle")
                        return
                    }
                    SharkVipGuideDialogV2.show(childFragmentManager, SharkVipPrivilegeTypeV2.MONTHLY, "功能入口", "VIPdialog_setAccountingCycle")
                }
            }
            "去除广告" -> if (!UserManager.isLoggedIn()) {
                UserManager.navigateToLogin(activity)
            } else {
                MyVIPActivity.start(activity, "NoAdsVIP_set")
            }
            "个性装扮" -> {
                if (!UserManager.isLoggedIn()) {
                    UserManager.navigateToLogin(activity)
                    return
                }
                EventTracker.logEventWithLabel(context, "clickPersonalizedDress", "点击个性装扮")
                ThemeActivity.start(activity)
            }
            "导出数据" -> {
                EventTracker.logEventWithLabel(context, "导出数据", "点击入口")
                if (!UserManager.isLoggedIn()) {
                    UserManager.navigateToLogin(activity)
                    return
                }
                ExportActivity.start(activity)
            }
            // A when branch may use a non-constant condition. This label is resolved from
            // resources at click time, and branches are tried in order. Unlike the fixed-name
            // branch that opens the same list, this path also requires full VIP.
            getString(R.string.setting_auto_accounting) -> {
                EventTracker.logEventWithLabel(context, "自动记账", "点击入口")
                if (!UserManager.isLoggedIn()) {
                    UserManager.navigateToLogin(activity)
                    return
                }
                if (!UserManager.isFullVip()) {
                    SharkVipGuideDialogV2.show(childFragmentManager, SharkVipPrivilegeTypeV2.TIME_TALLY, "功能入口", "VIPdialog_setAutoRecord")
                    return
                }
                AutoTallyListActivity.start(activity)
            }

            "桌面小部件" -> SharkAppWidgetUserGuideActivity.launch(context)
            // Also matched against a string resource resolved at click time; a logged-in user gets
            // the template list.
            getString(R.string.setting_templet) -> {
                if (!UserManager.isLoggedIn()) {
                    UserManager.navigateToLogin(activity)
                    return
                }
                SkAccountTemplateListActivity.start(activity)
            }
            "清除缓存" -> CacheManagerActivity.start(activity)

            "邀请好友" -> {
                // Reads a remote config value. Any failure to parse it leaves type at 0: for
                // example, "2" opens InviteActivity, while 0 or an unparsable value uses the
                // direct share.
                var invite = ConfigParams.getConfig(activity, "InviteFriendsType")
                var type = 0
                try {
                    type = invite.toInt()
                } catch (e: Exception) {
                }

                if (type == 0) {
                    ShareHelper.shareInvite(activity)
                } else {
                    InviteActivity.start(activity)
                }
            }
            "去应用市场给鲨鱼记账评分" -> {
                EventTracker.logEventWithLabel(context, "去应用市场给鲨鱼记账评分", "点击去评价_我的页")
                MarketLauncher.launchMarketForChannel(context, AppInfo.channel)
            }
            "意见反馈" -> SkFeedbackActivity.start(context, UserSession.getUserId())
            "帮助" -> {
                // The help URL comes from remote config, with the literal as a fallback when no
                // value is configured.
                val url = ConfigParams.getConfigOrDefault(activity, "helpURL",
                        "http://www.app-help.example/about/renew_assist/help_android.html")
                HelpActivity.start(activity, "帮助", "#ffffff", url, 1)
            }
            "隐私协议" -> PrivacyActivity.startPrivacy(activity)
            "关于鲨鱼记账" -> AboutActivity.launch(activity)
            "Debug View" -> startActivity(Intent(context, DebugActivity::class.java))
            "账号设置" -> if (UserManager.isLoggedIn()) {
                EventTracker.logEventValue("accountSetting", "点击账号设置")
                JiZhangUserProfileActivity.start(context)
            } else {


                UserManager.navigateToLogin(requireActivity())
            }
            "收支账户" -> {
                if (!UserManager.isLoggedIn()) {
                    UserManager.navigateToLogin(activity)
                    return
                }
                // The same entry event is logged with a VIP or non-VIP label before the
                // login-gated screen opens.
                if (UserManager.isVip()) {
                    EventTracker.logEventWithLabel(requireContext(), "propertyLink_clkSettingsEntry", "VIP");
                } else {
                    EventTracker.logEventWithLabel(requireContext(), "propertyLink_clkSettingsEntry", "非VIP");
                }
                SkAssetsSettingActivity.start(activity)
            }
            "声音与触感" -> SoundManagerActivity.start(requireActivity())
            "日历设置" -> {
                if (!UserManager.isLoggedIn()) {
                    UserManager.navigateToLogin(activity)
                    return
                }
                CalendarSettingsActivity.start(activity)
            }
            "图表页设置" -> {
                if (!UserManager.isLoggedIn()) {
                    UserManager.navigateToLogin(activity)
                    return
                }
                ChartSettingsActivity.start(activity)
            }
            "数据恢复" -> {
                EventTracker.logEventWithLabel(requireContext(), "DataRevover_clkSettingsEntry", "设置页_点击数据恢复入口");
                if (!UserManager.isLoggedIn()) {
                    UserManager.navigateToLogin(activity)
                    return
                }
                if (UserManager.isFullVip()) {
                    SkDataRecoveryActivity.start(activity)
                } else {
                    if (UserManager.isVipExpired()) {
                        // The guide label depends on isFreeVipExpired: true gives
                        // "VIPexpired_DataRecover", and false gives "FreeVIPexpired_DataRecover".
                        val type = if (UserManager.isFreeVipExpired()) "VIPexpired_DataRecover" else "FreeVIPexpired_DataRecover"
                        VipHelper.showVipGuide(activity, childFragmentManager, SharkVipPrivilegeTypeV2.RECOVERY, type)
                        return
                    }
                    SharkVipGuideDialogV2.show(childFragmentManager, SharkVipPrivilegeTypeV2.RECOVERY,
                            "功能入口", "VIPdialog_DataRecover")

                }
            }
            "默认记账类型" -> {
                if (!UserManager.isLoggedIn()) {
                    UserManager.navigateToLogin(activity)
                    return
                }
                SubSelectSettingActivity.start(activity, "默认记账类型")
            }
            "数据迁移" -> if (UserManager.isLoggedIn()) {
                SkDataChangeSelectActivity.start(activity)
            } else {
                UserManager.navigateToLogin(activity)
            }
            "分账本快捷入口" -> {
                EventTracker.logEventWithLabel(requireContext(), "quickEntrace_Set", "点击分账本快捷入口");
                if (UserManager.isLoggedIn()) {
                    // The quick-entry settings screen receives the skin id currently in effect
                    // from SkinManager.
                    LedgerQucikSettingsActivity.start(activity, SkinManager.getEffectiveSkinId())
                } else {
                    UserManager.navigateToLogin(activity)
                }
            }
            "高级功能" -> {
                EventTracker.logEventValue("setting_advancedFunction", "点击");
                // Always shows the VIP guide dialog, whatever the user's status.
                SharkVipGuideDialogV2.show(childFragmentManager, SharkVipPrivilegeTypeV2.NO_AD, "设置高级功能", "VIPdialog_AdvancedFunction");
            }
            "高级设置" -> {
                if (UserManager.isVip()) {
                    EventTracker.logEventValue("setting_advancedFunction", "点击_VIP");
                } else {
                    EventTracker.logEventValue("setting_advancedFunction", "点击_非VIP");
                }
                // The entry event is labelled by VIP status, then the advanced settings screen
                // opens for every user.
                AdvancedSettingActivity.start(activity)
            }
        }
        // The click is logged under the item's name when the name is non-empty and not the debug
        // entry. This also covers names that matched no branch.
        if (!TextUtils.isEmpty(itemName) && itemName != "Debug View") {
            EventTracker.logEventValue("settingPage_Click", itemName);
        }
    }

    /**
     * The bottom padding is always 28dp; on a 3.0-density screen that comes to 84px. Foldable
     * displays also get the dimen margin on the left and right.
     */
    private fun updatePadding() {
        val padDp: Int = 28
        val padding = DensityUtils.dp2px(padDp)
        if (AppUtils.isFoldableDisplay(requireActivity())) {
            val foldMargin = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            binding.settingListView.setPadding(foldMargin, 0, foldMargin, padding)
        } else {
            binding.settingListView.setPadding(0, 0, 0, padding)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ReferInfo) {
        // Only a refer of "skin_settings" finishes the host activity; any other refer is ignored.
        if ("skin_settings" == event.refer) {
            activity?.finish()
        }
    }


    companion object {
        /**
         * Takes no arguments, so the fragment carries no Bundle state of its own.
         */
        fun newInstance(): Fragment {
            return SettingFragment()
        }
    }
}
