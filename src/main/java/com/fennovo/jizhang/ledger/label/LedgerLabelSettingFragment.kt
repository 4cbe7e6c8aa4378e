/*
 * Lists the labels of one category type, expenses unless the type argument says otherwise, using a
 * view model scoped to the activity so sibling fragments share its data. In onActivityCreated the
 * fragment subscribes to EventBus, hands the adapter the view model's items for its type and
 * starts a load; a success status then redraws every row. Any LabelEvent triggers a reload, and
 * row taps open the manager or add screen through the listener methods.
 */
package com.fennovo.jizhang.ledger.label

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.res.Configuration
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.base.BaseAppJizhangFragment
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.databinding.SkLabelSettingFragmentBinding
import com.fennovo.jizhang.module.label.LabelEvent
import com.fennovo.jizhang.module.label.LabelSelectListener
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.sound.SoundManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LedgerLabelSettingFragment : BaseAppJizhangFragment(), LabelSelectListener {
    private lateinit var binding: SkLabelSettingFragmentBinding
    private lateinit var adapter: LedgerLabelSettingAdapter
    private val viewModel: LedgerLabelSettingViewModel by activityViewModels()
    private var type = "expenses"

    companion object {
        fun newInstance(categoryType: String): LedgerLabelSettingFragment {
            val fragment = LedgerLabelSettingFragment()
            val bundle = Bundle()
            bundle.putString("category_type", categoryType)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SkLabelSettingFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvList.layoutManager = LinearLayoutManager(context)
        adapter = LedgerLabelSettingAdapter(requireContext(), this)
        binding.rvList.adapter = adapter
        // With no item animator, the full-range change notifications redraw rows without change
        // animations.
        binding.rvList.itemAnimator = null
        updatePadding()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The check matters because onActivityCreated can run again for a kept fragment instance,
        // and EventBus rejects registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        type = arguments?.getString("category_type", "expenses") ?: "expenses"
        viewModel.getStatus().observe(viewLifecycleOwner, Observer { status ->
            if (status == "success") {
                adapter.notifyItemRangeChanged(0, adapter.itemCount)
            }
        })
        adapter.setItems(viewModel.getLabelsByType(type))
        viewModel.loadLabels(type)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Registration lasts until the fragment itself is destroyed, so events arriving while its
        // view is gone still reload the view model.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LabelEvent) {
        viewModel.loadLabels(type)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updatePadding()
    }

    private fun updatePadding() {
        // A bottom padding of 30 dp is always kept, and foldable displays also get side margins.
        // This reruns on configuration change because the display state can change.
        val height = DensityUtils.dpToPx(30)
        if (AppUtils.isFoldableDisplay(requireActivity())) {
            val padding = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            binding.rvList.setPadding(padding, 0, padding, height)
        }else {
            binding.rvList.setPadding(0, 0, 0, height)
        }
    }

    /**
     * type must be numeric text, since toLong throws otherwise; a null type does nothing and plays
     * no sound.
     */
    override fun onLabelConfirmed(type: String?, id: Int?, title: String?, position: Int) {
        if (type == null) return
        SoundManager.playSoundIfEnabled(0, context)
        SoundManager.playSoundIfEnabled(4, context)
        LedgerLabelManagerActivity.start(activity, type.toLong(), title, id)
    }

    override fun onLabelCancelled(type: String?, position: Int?, search: String?, intent: Int) {
        if (type.isNullOrEmpty()) return
        // A null position also returns early; otherwise the position is passed on as the label
        // type for the add screen.
        val labelType = position ?: return
        LedgerAddLabelActivity.startAdd(activity, type.toLong(), labelType)
    }

}
