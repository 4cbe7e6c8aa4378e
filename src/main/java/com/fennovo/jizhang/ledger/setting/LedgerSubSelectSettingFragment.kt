/*
 * Shows the income or expense default as a list and turns a tap into a stored selection. The view
 * model is scoped to the activity and refreshed once the activity exists. It is handed to the
 * layout binding, and the adapter made in onViewCreated reports taps back through onItemSelected.
 * A tap moves the selection in the view model, redraws the old and new rows, and posts an event
 * carrying the view model's type.
 */
package com.fennovo.jizhang.ledger.setting

import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.databinding.SkAppletLedgerSubSelectSettingFragmentBinding
import com.fennovo.jizhang.ledger.LedgerAppletBaseFragment
import com.fennovo.jizhang.module.sound.TouchVibrator
import com.fennovo.jizhang.utils.DensityUtils
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import org.greenrobot.eventbus.EventBus

class LedgerSubSelectSettingFragment : LedgerAppletBaseFragment(),
        LedgerSubSelectAdapter.SelectListener {
    companion object {
        fun newInstance(): LedgerSubSelectSettingFragment {
            return LedgerSubSelectSettingFragment()
        }
    }

    private lateinit var mBinding: SkAppletLedgerSubSelectSettingFragmentBinding
    /**
     * Shared with the activity through activityViewModels, so the selection state outlives this
     * fragment's view.
     */
    private val mViewModel: LedgerSubSelectSettingViewModel by activityViewModels()

    /**
     * Sound and vibration fire on every tap. A null item or the already selected option stops
     * there, which also keeps selectItem from returning the tapped row's own index. Example: with
     * expenses at 0 selected, tapping income at 1 redraws rows 1 and 0.
     */
    override fun onItemSelected(item: LedgerSubSelectItem.Normal?, position: Int) {
        playSound(0)
        TouchVibrator.vibrate()
        if (item != null && !item.isSelected) {
            EventTracker.logEventValue("AccountingType_SetAccountBook", "点击_${item.text}")
            val preSelectedIndex = mViewModel.selectItem(item)
            // Both indices are used as adapter positions, which relies on the adapter listing rows
            // in the view model's order.
            mBinding.rvData.adapter?.notifyItemChanged(position)
            if (preSelectedIndex >= 0) {
                mBinding.rvData.adapter?.notifyItemChanged(preSelectedIndex)
            }
            EventBus.getDefault().post(SettingItem(mViewModel.type))
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mViewModel.refresh()
    }

    /**
     * On foldable displays the list gets the fold margin on both sides; otherwise only the 10dp
     * top padding is set.
     */
    private fun updatePadding() {
        val topPadding = DensityUtils.dpToPx(10)
        if (AppUtils.isFoldableDisplay(requireActivity())) {
            val side = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            mBinding.rvData.setPadding(side, topPadding, side, 0)
        } else {
            mBinding.rvData.setPadding(0, topPadding, 0, 0)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updatePadding()

    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = SkAppletLedgerSubSelectSettingFragmentBinding.inflate(inflater, container, false)
        mBinding.viewModel = mViewModel
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.rvData.layoutManager = LinearLayoutManager(requireContext())
        // The adapter must exist before the bound list arrives, because the binding adapter casts
        // it directly.
        mBinding.rvData.adapter = LedgerSubSelectAdapter(requireContext(), this)

        mBinding.rvData.addItemDecoration(HorizontalDividerItemDecoration.Builder(requireContext())
                .color(Color.parseColor("#EBEBEB"))
                .margin(DensityUtils.dpToPx(16), 0)
                .size(DensityUtils.dpToPxFloat(requireContext(), 0.3f))
                .build())
        updatePadding()
    }

}
