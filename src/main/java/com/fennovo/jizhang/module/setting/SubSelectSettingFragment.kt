/*
 * Shows the default-entry choice between expense and income as a list of SettingItem2 rows and
 * handles taps on its switch rows. The layout is bound to an activity-scoped
 * SubSelectSettingViewModel, and onViewCreated attaches the adapter and divider. Each tap first
 * plays sound and vibration. Non-VIP users who pick income get a VIP guide instead of a change.
 * Otherwise the selection moves in the ViewModel, the old and new rows are redrawn, and a
 * SettingOption event is posted on the EventBus.
 */
package com.fennovo.jizhang.module.setting

import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.SoundEffectConstants
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.base.BaseAppJizhangFragment
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.databinding.SkSubSelectSettingFragmentBinding
import com.fennovo.jizhang.module.sound.TouchVibrator
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.module.vip.VipHelper
import com.fennovo.jizhang.module.vip.guide.SharkVipPrivilegeTypeV2
import com.fennovo.jizhang.utils.DensityUtils
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import org.greenrobot.eventbus.EventBus

class SubSelectSettingFragment : BaseAppJizhangFragment(), SubSelectAdapter.SelectListener {

    private lateinit var mBinding: SkSubSelectSettingFragmentBinding

    /**
     * Scoped to the host activity, so other fragments in that activity share the same items and
     * type.
     */
    private val mViewModel: SubSelectSettingViewModel by activityViewModels()


    /**
     * Foldable displays get side padding from sk_fold_margin on both sides; other displays get
     * only the 10dp top padding. It runs again on configuration change because the display state
     * can differ.
     */
    private fun updatePadding() {
        val padding = DensityUtils.dp(10)
        if (AppUtils.isFoldableDisplay(requireActivity())) {
            val margin = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            mBinding.rvData.setPadding(margin, padding, margin, 0)
        } else {
            mBinding.rvData.setPadding(0, padding, 0, 0)
        }
    }

    companion object {
        fun newInstance(): SubSelectSettingFragment {
            return SubSelectSettingFragment()
        }
    }

    override fun onItemSelected(item: SettingItem2.SwitchContent?, position: Int) {
        // Sound and vibration play before the null check, so even a null item gives feedback.
        playSoundEffect(SoundEffectConstants.CLICK)
        TouchVibrator.vibrate()
        if (item == null) {
            return
        }

        // Tracked only when the tapped option is not already selected, so repeated taps on the
        // current choice are not logged.
        if (!item.checked) {
            EventTracker.logEventValue("AccountingType_Set", "点击_" + item.text)
        }

        // The scene string separates users whose VIP has expired from other non-VIP users. The
        // early return leaves the current selection and the preference unchanged.
        if (item.type == "income" && !UserManager.isVip()) {
            val scene = if (UserManager.isVipExpired()) {
                "VIPexpired_AccountingTypeSet"
            } else {
                "VIPdialog_AccountingTypeSet"
            }
            VipHelper.showVipGuide(
                requireContext(),
                childFragmentManager,
                SharkVipPrivilegeTypeV2.ADD_ACCOUNT,
                scene
            )
            return
        }

        if (!item.checked) {
            // Returns the index of the switch that was checked before, or -1 if none was.
            val pos = mViewModel.selectItem(item)

            // Both rows are redrawn so the old check clears and the new one appears. Example:
            // tapping income at position 1 while expenses at 0 is checked notifies 1, then 0.
            mBinding.rvData.adapter?.notifyItemChanged(position)
            if (pos >= 0) {
                mBinding.rvData.adapter?.notifyItemChanged(pos)
            }

            // Posted only when the selection actually changes. It carries the ViewModel's type,
            // which is 1 by default.
            EventBus.getDefault().post(SettingOption(mViewModel.type))
        }

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Rebuilds the shared list from the stored preference each time the activity is created.
        mViewModel.refresh()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updatePadding()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = SkSubSelectSettingFragmentBinding.inflate(inflater, container, false)
        mBinding.viewModel = mViewModel
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.rvData.layoutManager = LinearLayoutManager(requireContext())
        // bindSubItems casts the view's adapter to SubSelectAdapter, so this adapter type must be
        // attached before any items are bound.
        mBinding.rvData.adapter = SubSelectAdapter(requireContext(), this)
        val dividerItemDecoration = HorizontalDividerItemDecoration.Builder(requireContext())
            .color(Color.parseColor("#EBEBEB"))
            .margin(DensityUtils.dp(16), 0)
            .size(DensityUtils.dpToPx(requireContext(), 0.3F))
            .build()
        mBinding.rvData.addItemDecoration(dividerItemDecoration)
        updatePadding()
    }
}
