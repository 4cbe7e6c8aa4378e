/*
 * Screen that confirms deleting a ledger book and then deletes it. It shares an activity-scoped
 * view model: the items load when the activity is created, and the delete control is turned on
 * only once they have loaded. onRefresh shows an alert. The positive button runs deleteBook behind
 * a loading dialog, plays a sound, posts the result on EventBus and closes the activity after 100
 * ms.
 */
package com.fennovo.jizhang.ledger.add

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennovo.jizhang.databinding.SkAppletLedgerDelConfirmFragmentBinding
import com.fennovo.jizhang.ledger.LedgerAppletBaseFragment
import com.fennovo.jizhang.ledger.event.FilterOption
import org.greenrobot.eventbus.EventBus

class LedgerDelConfirmFragment : LedgerAppletBaseFragment(), RefreshListener {

    /**
     * Scoped to the activity, so bookId and title are whatever values the activity-wide instance
     * holds.
     */
    private val mViewModel by activityViewModels<LedgerDelConfirmViewModel>()
    private lateinit var mBinding: SkAppletLedgerDelConfirmFragmentBinding

    override fun onRefresh() {
        AlertDialog.Builder(requireContext())
            .setMessage("删除后不可恢复，确定删除账本数据？")
            .setPositiveButton("确定", DeleteClickListener(this))
            .setNegativeButton("取消", CancelClickListener)
            .show()
    }

    private object CancelClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {

        }
    }

    private class DeleteClickListener(private val fragment: LedgerDelConfirmFragment) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {

            fragment.showLoadingDialog()
            // A null result skips the event and leaves the activity open. A non-null result is
            // wrapped by FilterOption.createWithValue and posted on the default bus.
            fragment.mViewModel.deleteBook(fragment.mViewModel.bookId, fragment.mViewModel.title) {
                fragment.dismissLoadingDialog()
                fragment.playSound(2)
                it?.run {
                    EventBus.getDefault().post(FilterOption.createWithValue(this))
                    // The 100 ms delay runs on the container view. The activity may be gone by
                    // then, which is why it is a nullable call.
                    fragment.mBinding.container.postDelayed(Runnable { fragment.activity?.finish() }, 100)
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The delete control stays disabled until this load callback turns it on.
        mViewModel.loadItems {
            mBinding.llDel.isEnabled = true
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // mBinding is lateinit, so touching it before this point throws.
        mBinding = SkAppletLedgerDelConfirmFragmentBinding.inflate(inflater, container, false)
        mBinding.viewModel = mViewModel
        mBinding.listener = this
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.rvAccount.run {
            layoutManager = LinearLayoutManager(this@LedgerDelConfirmFragment.context)
            adapter = LedgerDelConfirmAdapter(requireContext())
        }
        // onViewCreated runs before onActivityCreated, so the control is disabled before loadItems
        // can enable it.
        mBinding.llDel.isEnabled = false
    }

    companion object {
        fun newInstance() = LedgerDelConfirmFragment()
    }
}
