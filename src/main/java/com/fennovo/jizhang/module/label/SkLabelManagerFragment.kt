/*
 * Shows the labels in a list that can be reordered by drag and drop, backed by a view model shared
 * with the host activity. Observers on the view model's loadState, positionResult and saveResult
 * drive the adapter refresh, the removal of rows and the closing of the screen. EventBus events
 * reload the labels or refresh the no-network banner. onCreateView binds the view model,
 * onViewCreated builds the adapter, and onActivityCreated then attaches observers that use that
 * adapter. A back press saves through the view model, and the activity finishes once the save
 * result arrives.
 */
package com.fennovo.jizhang.module.label

import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.base.BaseAppJizhangFragment
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.databinding.SkLabelManagerFragmentBinding
import com.fennovo.jizhang.event.IntValue
import com.fennovo.jizhang.module.net.NetWorkWarningActivity
import com.fennovo.jizhang.module.skin.SkinManager
import com.fennovo.jizhang.utils.NetworkUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SkLabelManagerFragment : BaseAppJizhangFragment(),
    LabelEditListener {
    private lateinit var binding: SkLabelManagerFragmentBinding
    private lateinit var dragDropManager: RecyclerViewDragDropManager
    private lateinit var adapter: SkLabelManagerAdapter
    /**
     * Scoped to the activity, so every fragment in the same activity gets this same instance and
     * its loaded labels.
     */
    private val viewModel: SkLabelManagerViewModel by activityViewModels()
    /**
     * This runs after onViewCreated, so adapter is already set when the observers below touch it;
     * the EventBus registration here is paired with the unregister in onDestroy.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventBus.getDefault().register(this)
        viewModel.loadState.observe(viewLifecycleOwner, Observer {
            when (it) {
                "empty" -> {
                    // With no labels, the add-label screen opens on its own, with the same
                    // arguments as a tap on the empty text.
                    SkAddLabelActivity.start(
                        activity,
                        viewModel.extCid,
                        viewModel.selectedPosition,
                        viewModel.labelQuery,
                        "标签设置页"
                    )
                }
                "success" -> {
                    // The reloaded labels may differ in number, so the whole adapter is reset.
                    adapter.notifyDataSetChanged()
                }
            }
        })
        viewModel.positionResult.observe(viewLifecycleOwner, Observer {
            dismissLoadingDialog()
            // The bounds check drops positions outside the list; with itemCount 3, positions -1
            // and 3 are both ignored and only 0 to 2 remove a row.
            if (it in 0 until adapter.itemCount) {
                adapter.items?.removeAt(it)
                adapter.notifyItemRemoved(it)
                // After a removal, the empty flag is recomputed from the view model's labels, so
                // deleting the last label switches the layout to its empty state.
                viewModel.emptyFlag.set(viewModel.labels.isEmpty())
            }
        })
        // Any save result closes the loading dialog that handleBackPress opened, then finishes the
        // activity.
        viewModel.saveResult.observe(viewLifecycleOwner, Observer {
            dismissLoadingDialog()
            activity?.finish()
        })
        viewModel.loadLabels()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateFoldPadding()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SkLabelManagerFragmentBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        return binding.root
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
        // Event type 2 reloads with false; every other type reloads with true.
        viewModel.loadLabels(event.type != 2)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: IntValue) {
        // Connectivity is checked again whatever the event's value is.
        if (NetworkUtils.isNetworkUnavailable(requireContext())) {
            binding.llNoNet.visibility = View.VISIBLE
        } else {
            binding.llNoNet.visibility = View.GONE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvLabels.layoutManager = LinearLayoutManager(requireContext())
        // Without an item animator, notifyItemRemoved and dataset resets redraw rows at once, with
        // no animation.
        binding.rvLabels.itemAnimator = null
        updateFoldPadding()
        adapter = SkLabelManagerAdapter(requireContext())
        adapter.setClickListener(this)
        adapter.updateLabels(viewModel.labels)
        dragDropManager = RecyclerViewDragDropManager()
        // A drag starts only after a long press, never just from moving a finger.
        dragDropManager.setInitiateOnMove(false)
        dragDropManager.setInitiateOnLongPress(true)
        dragDropManager.setOnItemDragEventListener(adapter)
        // The RecyclerView gets the drag manager's wrapped adapter, not adapter itself; drag
        // events still reach adapter through the listener set above.
        binding.rvLabels.adapter = dragDropManager.createWrappedAdapter(adapter)
        dragDropManager.attachRecyclerView(binding.rvLabels)
        binding.emptyText.setOnClickListener {
            SkAddLabelActivity.start(
                activity,
                viewModel.extCid,
                viewModel.selectedPosition,
                viewModel.labelQuery,
                "标签设置页"
            )
        }
        setupNoNetView()
    }

    private fun setupNoNetView() {
        binding.llNoNet.setOnClickListener {
            NetWorkWarningActivity.start(activity, SkinManager.getEffectiveSkinId())
        }
        if (NetworkUtils.isNetworkUnavailable(requireContext())) {
            binding.llNoNet.visibility = View.VISIBLE
        } else {
            binding.llNoNet.visibility = View.GONE
        }
    }

    private fun updateFoldPadding() {
        // 折叠屏展开状态下添加padding
        if (AppUtils.isFoldableDisplay(requireActivity())) {
            // On a foldable display, equal left and right padding is added. In every other case
            // the padding is set back to zero, so a configuration change away from that state
            // undoes it.
            val margin = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            binding.rvLabels.setPadding(margin, 0, margin, 0)
        } else {
            binding.rvLabels.setPadding(0, 0, 0, 0)
        }
    }

    fun handleBackPress() {
        // A true result leaves the loading dialog up until the saveResult observer finishes the
        // activity; false finishes right away.
        if (viewModel.saveLabels()) {
            showLoadingDialog2(false)
        } else {
            activity?.finish()
        }
    }

    override fun onLabelSaved(id: Int?, position: Int, label: String) {
        // Labels with a null id are ignored. Otherwise a confirmation dialog runs updateLabel only
        // on the positive button, and the positionResult observer later closes the loading dialog
        // it shows.
        if (id != null) {
            AlertDialog.Builder(requireActivity())
                .setTitle("确认删除")
                .setMessage("删除标签不会影响历史记账记录")
                .setPositiveButton("确定") { _, _ ->
                    showLoadingDialog2(false)
                    viewModel.updateLabel(id, position, label)
                }
                .setNegativeButton("取消", DismissListener.instance)
                .show()
        }
    }

    override fun onLabelRemoved(labelId: Int?, labelName: String?) {
        if (labelId != null) {
            // Opens the add-label screen in edit mode for this label; a null id does nothing.
            SkAddLabelActivity.startEdit(
                activity,
                viewModel.extCid,
                viewModel.selectedPosition,
                labelId,
                labelName
            )
        }
    }

    /**
     * Stateless, so one shared instance serves as the negative button of every confirmation
     * dialog.
     */
    private class DismissListener : DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface, i: Int) {
            di.dismiss()
        }

        companion object {
            val instance = DismissListener()
        }
    }

    companion object Launcher {
        fun newInstance() = SkLabelManagerFragment()
    }
}
