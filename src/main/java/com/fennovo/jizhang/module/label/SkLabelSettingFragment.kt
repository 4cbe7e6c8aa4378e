/*
 * Shows one tab of categories with their labels, for "expenses" or, for any other category type,
 * income, and lets VIP users manage or add labels. The list lives in the activity-scoped
 * SkLabelSettingViewModel. The adapter gets that view model's observable list once, then
 * loadCategories refills it in place and the "success" LiveData value redraws the list. A
 * LabelEvent on EventBus triggers the same reload. The adapter is built in onViewCreated, which
 * runs before onActivityCreated uses it.
 */
package com.fennovo.jizhang.module.label

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.base.BaseAppJizhangFragment
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.databinding.SkLabelSettingFragmentBinding
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.module.vip.VipHelper
import com.fennovo.jizhang.module.vip.guide.SharkVipPrivilegeTypeV2
import com.fennovo.jizhang.utils.DensityUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SkLabelSettingFragment : BaseAppJizhangFragment(), LabelSelectListener {

    /**
     * Activity-scoped, so the expense and income pages share one view model and each reads its own
     * list by categoryType.
     */
    private val viewModel by activityViewModels<SkLabelSettingViewModel>()

    /**
     * Only the exact value "expenses" selects the expense list in the view model; anything else
     * selects income.
     */
    private var categoryType: String = "expenses"

    private lateinit var binding: SkLabelSettingFragmentBinding

    private lateinit var adapter: LabelSettingAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            SkLabelSettingFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Paired with the unregister in onDestroy, so events can still arrive while the view is
        // gone; the handler only touches the view model, not the view.
        EventBus.getDefault().register(this)
        // The fallback covers a missing bundle; createInstance always supplies the key.
        categoryType = arguments?.getString("category_type", "expenses") ?: "expenses"
        // Only "success" is acted on; the adapter already holds the live list, refilled in place and
        // maybe to another size, so the whole adapter is reset.
        viewModel.categoryLiveData.observe(viewLifecycleOwner, Observer {
            when (it) {
                "success" -> {
                    adapter.notifyDataSetChanged()
                }
            }
        })
        // The same list object is handed over, so later clear/addAll calls in the view model show
        // up here without a new setItems.
        adapter.setItems(viewModel.getItems(categoryType))
        // Refreshes from the repository every time, even if the list already holds data from
        // another page instance.
        viewModel.loadCategories(categoryType)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updatePadding()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LabelEvent) {
        viewModel.loadCategories(categoryType)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvList.layoutManager = LinearLayoutManager(context)
        adapter = LabelSettingAdapter(requireContext(), this)
        binding.rvList.adapter = adapter
        // With no animator, the full reset after each load redraws rows without change animations.
        binding.rvList.itemAnimator = null
        updatePadding()
    }

    /**
     * On a foldable display both sides get sk_fold_margin; the bottom always gets 30dp converted
     * to pixels. It runs again on configuration change, so folding or unfolding re-evaluates it.
     */
    private fun updatePadding() {
        val paddingBottom = DensityUtils.dp2px(30)
        if (AppUtils.isFoldableDisplay(requireActivity())) {
            val paddingX = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            binding.rvList.setPadding(paddingX, 0, paddingX, paddingBottom)
        } else {
            binding.rvList.setPadding(0, 0, 0, paddingBottom)
        }
    }

    /**
     * Logs the tap, then non-VIP users only see the VIP guide; VIP users with a non-null name open
     * the label manager for that category.
     */
    override fun onLabelConfirmed(name: String?, id: Int?, detail: String?, position: Int) {
        EventTracker.logEventValue("tagSetting", "点击管理")
        activity?.let { activity ->
            if(!UserManager.isVip()) {
                VipHelper.showVipGuide(
                    activity,
                    activity.supportFragmentManager,
                    SharkVipPrivilegeTypeV2.ACCOUNT_TAG,
                    "VIPdialog_tag"
                )
                return@let
            }
            if (name != null) {
                playSoundEffect(0)
                playSoundEffect(4)
                SkLabelManagerActivity.start(activity, name, detail,id)
            }
        }
    }

    /**
     * Logs the tap, and non-VIP users get the VIP guide. For VIP users, the add screen opens only
     * with a non-empty name and a non-null id; otherwise nothing more happens.
     */
    override fun onLabelCancelled(name: String?, id: Int?, detail: String?, position: Int) {
        EventTracker.logEventValue("tagSetting", "点击添加")
        activity?.let { activity ->
            if(!UserManager.isVip()) {
                VipHelper.showVipGuide(
                    activity,
                    activity.supportFragmentManager,
                    SharkVipPrivilegeTypeV2.ACCOUNT_TAG,
                    "VIPdialog_tag"
                )
                return@let
            }
            if (!name.isNullOrEmpty() && id != null) {
                SkAddLabelActivity.start(activity, name, id, detail, "标签设置页")
            }
        }
    }

    companion object {

        /**
         * The bundle key must match the one read in onActivityCreated.
         */
        fun createInstance(categoryType: String): SkLabelSettingFragment {
            return SkLabelSettingFragment().apply {
                this.arguments = bundleOf("category_type" to categoryType)
            }
        }
    }

}
