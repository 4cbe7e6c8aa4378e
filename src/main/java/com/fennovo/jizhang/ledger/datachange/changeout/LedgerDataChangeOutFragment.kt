/*
 * Lets the user pick a category's records to transfer out, then opens LedgerDataChangeInActivity.
 * newInstance supplies id, type and name as arguments. onActivityCreated loads
 * SkDataChangeOutViewModel by id, observes its refresh events to update the list, and wires the
 * select-all and next controls. After each tap the fragment re-syncs allSelected, the next
 * button's enabled state and the toolbar title with the view model's selection. Any ConstantMarker
 * posted on EventBus closes the host activity.
 */
package com.fennovo.jizhang.ledger.datachange.changeout

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.databinding.LedgerDatachangeOutFragmentBinding
import com.fennovo.jizhang.event.ConstantMarker
import com.fennovo.jizhang.ledger.LedgerAppletBaseFragment
import com.fennovo.jizhang.ledger.datachange.changein.LedgerDataChangeInActivity
import com.fennovo.jizhang.module.datachange.changeout.SkDataChangeOutAdapter
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.sound.SoundManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LedgerDataChangeOutFragment : LedgerAppletBaseFragment(), SkDataChangeOutAdapter.ItemActionListener {
    lateinit var binding: LedgerDatachangeOutFragmentBinding
    /**
     * Whether every item is selected. The select-all area flips it, and each item tap recomputes
     * it from the view model.
     */
    var allSelected = false
    /**
     * Read from arguments in onActivityCreated and forwarded to the next screen.
     */
    var categoryName = ""
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // binding is lateinit and set here, so onViewCreated and onActivityCreated can rely on it.
        binding = DataBindingUtil.inflate(inflater, R.layout.ledger_datachange_out_fragment, container, false)
        binding.viewModel = ViewModelProviders.of(this).get(SkDataChangeOutViewModel::class.java)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // EventBus throws if one subscriber registers twice, so the check protects a repeated
        // onActivityCreated. Unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        categoryName = arguments?.getString("category_name") ?: ""
        setToolbarTitle("选择转出数据", true)
        loadData()
        observeViewModel()
        bindListeners()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvDetailList.layoutManager = LinearLayoutManager(context)
        // Passing this as the ItemActionListener routes the adapter's taps to onItemClick,
        // onAddClick and onHeaderClick.
        binding.rvDetailList.adapter = SkDataChangeOutAdapter(context, this)
        updatePadding()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun loadData() {
        // Each load starts with select-all off, matching the disabled next button.
        allSelected = false
        val categoryId = arguments?.getString("category_id") ?: ""
        binding.viewModel?.load(categoryId)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun observeViewModel() {
        // viewLifecycleOwner drops the observer along with the view. "refresh_list" redraws the
        // whole list, while "remove_vip_tip" removes only the first row.
        binding.viewModel?.getRefreshLiveData()?.observe(viewLifecycleOwner) { event ->
            when (event) {
                "refresh_list" -> binding.rvDetailList.adapter?.notifyDataSetChanged()
                "remove_vip_tip" -> binding.rvDetailList.adapter?.notifyItemRemoved(0)
            }
        }
    }

    private fun bindListeners() {
        // Example: tapping when allSelected is false selects every item, enables next and puts the
        // selection count in the title. Tapping again clears them all.
        binding.contentFrame.setOnClickListener {
            SoundManager.playSoundIfEnabled(0, requireContext())
            allSelected = !allSelected
            refreshSelectMode()
            binding.viewModel?.selectAll(allSelected)
            binding.nextBtnTv.isEnabled = allSelected
            refreshToolbarTitle()
        }
        // Next starts disabled until select-all or an item tap leaves at least one selection.
        binding.nextBtnTv.isEnabled = false
        binding.nextBtnTv.setOnClickListener {
            SoundManager.playSoundIfEnabled(0, requireContext())
            SoundManager.playSoundIfEnabled(4, requireContext())
            val categoryType = arguments?.getString("category_type") ?: ""
            val categoryId = arguments?.getString("category_id") ?: ""
            // Selections are saved before launching. The next screen takes type before id, the
            // reverse of this fragment's argument order.
            binding.viewModel?.saveSelectedChanges()
            LedgerDataChangeInActivity.launcher.start(
                requireActivity(),
                categoryType,
                categoryId,
                binding.viewModel?.getCategoryExtId() ?: "",
                categoryName
            )
        }
    }

    private fun refreshSelectMode() {
        if (allSelected) {
            binding.ivAllSelect.visibility = View.GONE
            binding.stcDatachangeSelect.visibility = View.VISIBLE
            binding.stcDatachangeSelect.setIcons(2131231800, 2131231799)
        } else {
            binding.ivAllSelect.visibility = View.VISIBLE
            binding.stcDatachangeSelect.visibility = View.GONE
        }
    }

    private fun refreshToolbarTitle() {
        val selectedCount = binding.viewModel?.countSelected() ?: 0
        // With 3 selected the title shows the count 3. With 0 it falls back to the default title.
        val title = if (selectedCount > 0) "已选中${selectedCount}项" else "选择转出数据"
        setToolbarTitle(title, true)
    }

    override fun onAddClick() {
        // The view model then emits "remove_vip_tip", which removes row 0 from the list.
        binding.viewModel?.removeVipTip()
    }

    override fun onItemClick(position: Int) {
        SoundManager.playSoundIfEnabled(0, requireContext())
        binding.viewModel?.toggleItem(position)
        // Example: deselecting the only selected item gives a count of 0 and disables next.
        binding.nextBtnTv.isEnabled = (binding.viewModel?.countSelected() ?: 0) > 0
        // Recomputed rather than flipped, so selecting every row by hand also switches on the
        // select-all icon.
        allSelected = binding.viewModel?.isAllSelected() ?: false
        refreshSelectMode()
        refreshToolbarTitle()
    }

    override fun onHeaderClick() = Unit

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ConstantMarker) {
        activity?.finish()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Recomputes list padding for the current display after a configuration change.
        updatePadding()
    }

    private fun updatePadding() {
        val bottomPadding = DensityUtils.dpToPx(0)
        // A foldable display gets side padding of sk_fold_margin on both sides. Otherwise the list
        // has none, and the bottom padding is 0 dp either way.
        if (AppUtils.isFoldableDisplay(requireActivity())) {
            val px = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            binding.rvDetailList.setPadding(px, 0, px, bottomPadding)
        } else {
            binding.rvDetailList.setPadding(0, 0, 0, bottomPadding)
        }
    }

    companion object {
        /**
         * These argument keys must match the ones read in onActivityCreated, loadData and the next
         * button's listener.
         */
        fun newInstance(categoryId: String, categoryType: String, categoryName: String): LedgerDataChangeOutFragment {
            return LedgerDataChangeOutFragment().apply {
                arguments = Bundle().apply {
                    putString("category_id", categoryId)
                    putString("category_type", categoryType)
                    putString("category_name", categoryName)
                }
            }
        }
    }
}
