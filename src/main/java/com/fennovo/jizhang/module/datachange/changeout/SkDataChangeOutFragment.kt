/*
 * Shows the items of one category for the user to pick for transfer out, with a select-all toggle
 * and a title button that moves on to the next step. The view model is attached in onCreateView
 * and the list and adapter in onViewCreated. onActivityCreated then loads the category, observes
 * refresh events and binds clicks, all of which rely on mBinding.viewModel already being set.
 * Selection lives in the view model, and allSelected mirrors it to drive the select icons and the
 * select-all toggle. The next-step click saves the selection and starts SkDataChangeInActivity
 * with the category arguments and the view model's extCid, while any ConstantMarker event finishes
 * the host activity.
 */
package com.fennovo.jizhang.module.datachange.changeout

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.base.BaseAppJizhangFragment
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.databinding.SkDatachangeOutFragmentBinding
import com.fennovo.jizhang.event.ConstantMarker
import com.fennovo.jizhang.module.datachange.changein.SkDataChangeInActivity
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.module.vip.VipHelper
import com.fennovo.jizhang.module.vip.guide.SharkVipGuideDialogV2
import com.fennovo.jizhang.module.vip.guide.SharkVipPrivilegeTypeV2
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.sound.SoundManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SkDataChangeOutFragment : BaseAppJizhangFragment(), SkDataChangeOutAdapter.ItemActionListener {

    /**
     * Reset to false on load, flipped by the container click, and recomputed from the view model
     * after every item tap.
     */
    var allSelected: Boolean = false
    lateinit var mBinding: SkDatachangeOutFragmentBinding

    companion object {
        /**
         * Stores the three values under the keys that loadCategory and the next-step handler read
         * back, where a missing key is read as an empty string.
         */
        fun newInstance(categoryId: String, categoryType: String, categoryName: String): SkDataChangeOutFragment {
            return SkDataChangeOutFragment().apply {
                arguments = Bundle().apply {
                    putString("category_id", categoryId)
                    putString("category_type", categoryType)
                    putString("category_name", categoryName)
                }
            }
        }
    }

    private fun loadCategory() {
        // A fresh load starts with nothing selected, so the toggle state is cleared before the
        // view model reloads.
        allSelected = false
        val categoryId = arguments?.getString("category_id") ?: ""
        mBinding.viewModel?.load(categoryId)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun observeRefreshEvents() {
        // Tied to viewLifecycleOwner so the observer is removed with the view; "remove_vip_tip"
        // assumes the tip row sits at adapter position 0.
        mBinding.viewModel?.refreshEvent?.observe(viewLifecycleOwner, Observer {
            when (it) {
                "refresh_list" -> mBinding.itemList.adapter?.notifyDataSetChanged()
                "remove_vip_tip" -> mBinding.itemList.adapter?.notifyItemRemoved(0)
            }
        })
    }

    private fun bindListeners() {
        mBinding.layoutContainer.setOnClickListener {
            SoundManager.playSoundIfEnabled(0, requireContext())
            // Flipped before use so the icons, the view model and the enabled state all receive
            // the new value.
            allSelected = !allSelected
            refreshSelectViews()
            mBinding.viewModel?.selectAll(allSelected)
            if (allSelected) {
                mBinding.titleText.isEnabled = true
            } else {
                mBinding.titleText.isEnabled = false
            }
            refreshTitle()
        }
        // Disabled at start because nothing is selected right after loading.
        mBinding.titleText.isEnabled = false
        mBinding.titleText.setOnClickListener {
            EventTracker.logEventValue("DataTransfer_dataOut", "下一步")
            SoundManager.playSoundIfEnabled(0, requireContext())
            SoundManager.playSoundIfEnabled(4, requireContext())
            val categoryType = arguments?.getString("category_type") ?: ""
            val categoryId = arguments?.getString("category_id") ?: ""
            val cName = arguments?.getString("category_name") ?: ""
            // Runs before extCid is read and the next screen is started, so the selection is saved
            // first.
            mBinding.viewModel?.saveSelectedChanges()
            val context = requireActivity()
            val extCid = mBinding.viewModel?.extCid ?: ""
            SkDataChangeInActivity.start(context, categoryType, categoryId, extCid, cName)
        }
    }

    private fun updateListPadding() {
        val bottomPadding = DensityUtils.dpToPx(0)
        // Foldable displays get side margins, and because this also runs on configuration changes
        // the padding follows the current display state.
        if (AppUtils.isFoldableDisplay(requireActivity())) {
            val margin = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            mBinding.itemList.setPadding(margin, 0, margin, bottomPadding)
        } else {
            mBinding.itemList.setPadding(0, 0, 0, bottomPadding)
        }
    }

    private fun refreshSelectViews() {
        if (allSelected) {
            mBinding.iconView.visibility = View.GONE
            mBinding.categoryIcon.visibility = View.VISIBLE
            mBinding.categoryIcon.setIcons(R.drawable.sk_transfer_sign_select_circle, R.drawable.sk_transfer_sign_select)
        } else {
            mBinding.iconView.visibility = View.VISIBLE
            mBinding.categoryIcon.visibility = View.GONE
        }
    }

    private fun refreshTitle() {
        // The title is set only when the host is SkDataChangeOutActivity; for example, a count of
        // 3 gives "已选中3项" and 0 restores the default text.
        if (activity is SkDataChangeOutActivity) {
            val count = mBinding.viewModel?.getSelectedCount() ?: 0
            val title = if (count > 0) "已选中${count}项" else "选择转出数据"
            (activity as SkDataChangeOutActivity).setToolbarTitle(title)
        }
    }

    override fun onAddClick() {
        mBinding.viewModel?.dismissVipTip()
    }

    override fun onHeaderClick() {
        // Expired VIP users get the VipHelper guide, and all other users get the privilege dialog.
        if (UserManager.isVipExpired()) {
            VipHelper.showVipGuide(activity,childFragmentManager, SharkVipPrivilegeTypeV2.DATA_CHANGE,"VIPexpired_DataTransfer")
        }else {
            SharkVipGuideDialogV2.show(childFragmentManager, SharkVipPrivilegeTypeV2.DATA_CHANGE,"功能入口","VIPdialog_DataTransfer")
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // EventBus throws on a second registration of the same subscriber, and unregistering
        // happens only in onDestroy, so this guards against registering again on the same
        // instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        EventTracker.logEventValue("DataTransfer_dataOut", "曝光")
        loadCategory()
        observeRefreshEvents()
        bindListeners()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateListPadding()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.sk_datachange_out_fragment, container, false)
        // Scoped to this fragment, so the same view model instance is returned while the fragment
        // lives.
        mBinding.viewModel = ViewModelProviders.of(this).get(SkDataChangeOutViewModel::class.java)
        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onActivityCreated, so the subscription lasts the whole
        // fragment lifetime.
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ConstantMarker) {
        // Delivered on the main thread, and any ConstantMarker posted closes the host activity
        // whatever its content.
        activity?.finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.itemList.layoutManager = LinearLayoutManager(context)
        // Passing this as the ItemActionListener routes item, add and header clicks back to the
        // overrides in this fragment.
        mBinding.itemList.adapter = SkDataChangeOutAdapter(context, this)
        updateListPadding()
    }

    override fun onItemClick(position: Int) {
        SoundManager.playSoundIfEnabled(0, requireContext())
        mBinding.viewModel?.toggleItem(position)
        // Elvis binds tighter than the comparison, so a null view model counts as 0 selected and
        // leaves the button disabled.
        if (mBinding.viewModel?.getSelectedCount() ?: 0 > 0) {
            mBinding.titleText.isEnabled = true
        } else {
            mBinding.titleText.isEnabled = false
        }
        // Recomputed so that tapping the last unselected item turns select-all on, and deselecting
        // any item turns it off.
        allSelected = mBinding.viewModel?.isAllSelected() ?: false
        refreshSelectViews()
        refreshTitle()
    }

}
