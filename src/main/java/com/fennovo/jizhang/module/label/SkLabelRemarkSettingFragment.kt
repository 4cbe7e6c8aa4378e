/*
 * Shows a single switch that turns on recommended remarks for label entries and stores the choice
 * in SharkPreferences. Turning the switch on is limited to VIP users; other users see the switch
 * reverted and a VIP guide opened instead. The switch is bound and the content padding is set once
 * the activity exists, and the padding is recomputed on every configuration change.
 */
package com.fennovo.jizhang.module.label

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.base.BaseAppJizhangFragment
import com.fennovo.jizhang.common.user.UserSession
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.config2.SharkPreferences
import com.fennovo.jizhang.databinding.SkLabelRemarkSettingFragmentBinding
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.module.vip.VipHelper
import com.fennovo.jizhang.module.vip.guide.SharkVipGuideDialogV2
import com.fennovo.jizhang.module.vip.guide.SharkVipPrivilegeTypeV2
import com.fennovo.jizhang.utils.DensityUtils

/**
 * 推荐备注管理页 Fragment。
 */
class SkLabelRemarkSettingFragment : BaseAppJizhangFragment() {

    private lateinit var binding: SkLabelRemarkSettingFragmentBinding

    companion object Factory {
        fun newInstance() = SkLabelRemarkSettingFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SkLabelRemarkSettingFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Logs an exposure event each time the view is set up.
        EventTracker.logEventValue("commandTag", "曝光")
        bindToggle()
        applyPadding()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        applyPadding()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun bindToggle() {
        var enabled = SharkPreferences.Instance.get().isSkLabelRemarkSetting
        // A stored "on" value is cleared when the VIP is no longer active, so a lapsed
        // subscription cannot keep the feature on.
        if (enabled && !UserSession.isVipActive()) {
            SharkPreferences.Instance.get().isSkLabelRemarkSetting = false
            enabled = false
        }
        binding.scdCalToggle.isChecked = enabled

        // Setting isChecked from inside this listener fires it again. For non-VIP users that
        // second call arrives with isChecked false, matches no branch and does nothing.
        binding.scdCalToggle.setOnCheckedChangeListener { _, isChecked ->
            playSoundEffect(0)
            if (isChecked) {
                EventTracker.logEventValue(
                    "commandTag",
                    "打开开关_" + if (UserManager.isVip()) "是VIP" else "不是VIP"
                )
            }
            when {
                // VIP users can switch either way, and the preference follows the switch.
                UserManager.isVip() -> {
                    binding.scdCalToggle.isChecked = isChecked
                    SharkPreferences.Instance.get().isSkLabelRemarkSetting = isChecked
                }
                // A non-VIP user turning the switch off matches no branch, so the preference is
                // left as it is.
                isChecked -> {
                    binding.scdCalToggle.isChecked = false
                    // Expired VIPs get the renewal guide, while users who never had VIP get the
                    // privilege dialog. Both are tagged with the account-tag privilege.
                    if (UserManager.isVipExpired()) {
                        VipHelper.showVipGuide(
                            activity,
                            childFragmentManager,
                            SharkVipPrivilegeTypeV2.ACCOUNT_TAG,
                            "VIPexpired_tag"
                        )
                    } else {
                        SharkVipGuideDialogV2.show(
                            childFragmentManager,
                            SharkVipPrivilegeTypeV2.ACCOUNT_TAG,
                            "功能入口",
                            "VIPdialog_tag"
                        )
                    }
                }
            }
        }
    }

    /**
     * Foldable displays get left and right margins from sk_fold_margin, and other displays get no
     * side padding. It is rerun in onConfigurationChanged because folding or unfolding changes
     * which case applies.
     */
    private fun applyPadding() {
        val bottom = DensityUtils.dp2px(0)
        if (AppUtils.isFoldableDisplay(requireActivity())) {
            val margin = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            binding.contentLayout.setPadding(margin, 0, margin, bottom)
        } else {
            binding.contentLayout.setPadding(0, 0, 0, bottom)
        }
    }
}
