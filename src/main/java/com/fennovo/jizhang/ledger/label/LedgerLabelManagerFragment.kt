/*
 * Manages the list of labels for one ledger, using a view model shared with the host activity. The
 * fragment observes three view-model streams: the load state, a removed-item position and a submit
 * signal. It redraws or trims the drag-sortable list from them, and closes the activity once a
 * submit finishes. EventBus events trigger a reload of the labels or a new network check. The
 * delete and edit actions come back from the adapter through the LabelEditListener callbacks.
 */
package com.fennovo.jizhang.ledger.label

import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.databinding.SkLedgerLabelManagerFragmentBinding
import com.fennovo.jizhang.event.IntValue
import com.fennovo.jizhang.ledger.LedgerAppletBaseFragment
import com.fennovo.jizhang.module.label.LabelEditListener
import com.fennovo.jizhang.module.label.LabelEvent
import com.fennovo.jizhang.module.net.NetWorkWarningActivity
import com.fennovo.jizhang.module.skin.SkinManager
import com.fennovo.jizhang.utils.NetworkUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LedgerLabelManagerFragment : LedgerAppletBaseFragment(), LabelEditListener {

    private val mViewModel: LedgerLabelManagerViewModel by activityViewModels()
    private lateinit var mBinding: SkLedgerLabelManagerFragmentBinding
    private lateinit var mAdapter: LedgerLabelManagerAdapter
    private lateinit var mRecyclerViewDragDropManager: RecyclerViewDragDropManager

    /**
     * When saveLabelIds returns true, the activity stays open behind a loading dialog until the
     * submitState observer finishes it; otherwise it closes at once.
     */
    fun handleBackPress() {
        if (mViewModel.saveLabelIds()) {
            showLoadingDialog()
        } else {
            activity?.finish()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Registration happens here, but unregistering happens in onDestroy, so events can still
        // arrive while no view exists.
        EventBus.getDefault().register(this)
        setToolbarTitle("${mViewModel.keyword}标签设置", true)
        // On "success" the whole list is refreshed. On "empty" the add screen opens at once. Any
        // other value is ignored.
        mViewModel.loadState.observe(viewLifecycleOwner) {
            when (it) {
                "success" -> mAdapter.notifyDataSetChanged()
                "empty" -> LedgerAddLabelActivity.startAdd(
                    activity,
                    mViewModel.ledgerId,
                    mViewModel.labelType
                )
            }
        }
        // The position is checked against itemCount before removal, so with three items a value of
        // 3 or -1 only dismisses the loading dialog. The empty flag is then read from the view
        // model's list, not from the adapter.
        mViewModel.resultPosition.observe(viewLifecycleOwner) {
            dismissLoadingDialog()
            if (it < 0 || it >= mAdapter.itemCount) {
                return@observe
            }
            mAdapter.items?.removeAt(it)
            mAdapter.notifyItemRemoved(it)
            mViewModel.empty.set(mViewModel.labels.isEmpty())
        }
        // The emitted value is ignored; any emission ends the screen.
        mViewModel.submitState.observe(viewLifecycleOwner) {
            dismissLoadingDialog()
            activity?.finish()
        }
        // This runs after the observers are attached, so the first load result is not missed.
        mViewModel.loadLabels()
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
        mBinding = SkLedgerLabelManagerFragmentBinding.inflate(inflater, container, false)
        mBinding.viewModel = mViewModel
        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The event's value is not read; every IntValue event only re-checks the network and toggles
     * the no-network bar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: IntValue) {
        if (NetworkUtils.isNetworkUnavailable(requireContext())) {
            mBinding.llNoNet.visibility = View.VISIBLE
        } else {
            mBinding.llNoNet.visibility = View.GONE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LabelEvent) {
        // Only a type of 2 passes false to loadLabels; every other type passes true.
        mViewModel.loadLabels(event.type != 2)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.rvLabels.layoutManager = LinearLayoutManager(requireContext())
        // Disable item animations
        mBinding.rvLabels.itemAnimator = null
        mAdapter = LedgerLabelManagerAdapter(requireContext())
        mAdapter.setListener(this)
        mAdapter.setLabels(mViewModel.labels)
        // Drags start only on a long press, not on touch movement. The RecyclerView is given the
        // wrapped adapter, not mAdapter directly, so the drag manager can handle moves.
        mRecyclerViewDragDropManager = RecyclerViewDragDropManager()
        mRecyclerViewDragDropManager.setInitiateOnMove(false)
        mRecyclerViewDragDropManager.setInitiateOnLongPress(true)
        mRecyclerViewDragDropManager.setOnItemDragEventListener(mAdapter)
        mBinding.rvLabels.adapter = mRecyclerViewDragDropManager.createWrappedAdapter(mAdapter)
        mRecyclerViewDragDropManager.attachRecyclerView(mBinding.rvLabels)
        mBinding.titleView.setOnClickListener {
            LedgerAddLabelActivity.startAdd(
                activity, mViewModel.ledgerId, mViewModel.labelType
            )
        }
        setupNoNetView()
        updatePadding()
    }

    /**
     * A null id returns silently. Confirming the dialog shows the loading dialog, which is then
     * dismissed by the resultPosition observer.
     */
    override fun onLabelSaved(id: Int?, position: Int, label: String) {
        if (id == null) {
            return
        }
        AlertDialog.Builder(requireActivity())
            .setTitle("确认删除")
            .setMessage("删除标签不会影响历史记账记录")
            .setPositiveButton("确定") { _, _ ->
                showLoadingDialog()
                mViewModel.updateLabel(id, position, label)
            }
            .setNegativeButton("取消", DismissClickListener.INSTANCE)
            .show()
    }

    /**
     * A null id opens nothing; otherwise the edit screen opens for this label.
     */
    override fun onLabelRemoved(id: Int?, label: String?) {
        if (id == null) {
            return
        }
        LedgerAddLabelActivity.startEdit(
            activity,
            mViewModel.ledgerId,
            mViewModel.labelType,
            id,
            label
        )
    }

    /**
     * Clicking the no-network bar opens the warning screen with the current skin. The initial
     * visibility check here matches the one done for IntValue events.
     */
    private fun setupNoNetView() {
        mBinding.llNoNet.setOnClickListener {
            NetWorkWarningActivity.start(
                activity,
                SkinManager.getEffectiveSkinId()
            )
        }
        if (NetworkUtils.isNetworkUnavailable(requireContext())) {
            mBinding.llNoNet.visibility = View.VISIBLE
        } else {
            mBinding.llNoNet.visibility = View.GONE
        }
    }

    /**
     * This is called on view creation and on every configuration change. On a foldable display the
     * list gets equal side padding, and elsewhere the padding is reset to zero.
     */
    private fun updatePadding() {
        if (AppUtils.isFoldableDisplay(requireActivity())) {
            val padding = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            mBinding.rvLabels.setPadding(padding, 0, padding, 0)
        } else {
            mBinding.rvLabels.setPadding(0, 0, 0, 0)
        }
    }

    /**
     * This listener only dismisses the dialog, so one shared INSTANCE serves every negative
     * button.
     */
    private class DismissClickListener : DialogInterface.OnClickListener {

        override fun onClick(di: DialogInterface, i: Int) {
            di.dismiss()
        }

        companion object {

            val INSTANCE = DismissClickListener()
        }
    }

    companion object {

        fun newInstance(): LedgerLabelManagerFragment {
            return LedgerLabelManagerFragment()
        }
    }
}
