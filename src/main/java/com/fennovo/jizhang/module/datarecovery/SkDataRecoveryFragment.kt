/*
 * Shows a paged list of recoverable records in a RecyclerView, driven by SkDataRecoveryViewModel,
 * and turns the view model's state strings into load-more and loading-dialog changes. The view
 * model is attached in onCreateView and the list and load-more listener are wired in
 * onViewCreated. Only in onActivityCreated does it register on EventBus, reset the view model and
 * start observing, so binding and its viewModel must already exist by then. Row actions come back
 * through RecoveryActionListener: a tap opens a details screen with the item as JSON, and the two
 * menu actions call recoverRecord with 1, or with 2 after a confirmation dialog. A ServerHolder
 * event marks that server_id deleted in the view model.
 */
package com.fennovo.jizhang.module.datarecovery

import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.base.BaseAppJizhangFragment
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.databinding.SkDatarecoveryFragmentBinding
import com.fennovo.jizhang.event.ServerHolder
import com.fennovo.jizhang.ledger.net.LedgerRecord
import com.fennovo.jizhang.net.resp.RecoveryBean
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.sound.SoundManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SkDataRecoveryFragment : BaseAppJizhangFragment(), SkDataRecoveryAdapter.RecoveryActionListener {

    lateinit var binding: SkDatarecoveryFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding is lateinit and every other method reads it, so it has to be assigned here
        // before onViewCreated runs.
        binding = DataBindingUtil.inflate(inflater, R.layout.sk_datarecovery_fragment, container, false)
        // ViewModelProviders.of(this) scopes the view model to this fragment, so the same instance
        // survives configuration changes.
        binding.viewModel = ViewModelProviders.of(this).get(SkDataRecoveryViewModel::class.java)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvDetailList.layoutManager = LinearLayoutManager(context)
        binding.rvDetailList.adapter = SkDataRecoveryAdapter(context, this)
        // Each load-more pull calls loadRecords(1); the footer is closed again only when the state
        // becomes on_finish or on_error.
        binding.refreshLayout.setOnLoadMoreListener {
            binding.viewModel?.loadRecords(1)
        }
        // Called here and again from onConfigurationChanged, so the padding follows the current
        // display.
        updatePadding()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventBus.getDefault().register(this)
        loadRecords()
        observeViewModel()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updatePadding()
    }

    /**
     * The bottom padding is always 20dp converted to pixels; only on a foldable display do left
     * and right also get sk_fold_margin, otherwise they are 0.
     */
    private fun updatePadding() {
        val bottom = DensityUtils.dip2px(20)
        if (AppUtils.isFoldableDisplay(requireActivity())) {
            val padding = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            binding.rvDetailList.setPadding(padding, 0, padding, bottom)
        } else {
            binding.rvDetailList.setPadding(0, 0, 0, bottom)
        }
    }

    companion object {
        fun newInstance(): SkDataRecoveryFragment {
            return SkDataRecoveryFragment()
        }
    }


    /**
     * The first load goes through reset, the same call the retry action uses.
     */
    private fun loadRecords() {
        binding.viewModel?.reset()
    }

    private fun observeViewModel() {
        // Observed with viewLifecycleOwner, so updates stop once the view is destroyed; any state
        // string not listed below is ignored.
        binding.viewModel?.stateLiveData?.observe(viewLifecycleOwner, Observer<String> {
            when (it) {
                "on_finish" -> {
                    binding.refreshLayout.finishLoadMore()
                    // If viewModel or isFinish is null the comparison is false and load-more stays
                    // on; once isFinish is "1" it is switched off, and nothing here turns it back
                    // on.
                    if (binding.viewModel?.isFinish.equals("1")) {
                        binding.refreshLayout.setEnableLoadMore(false)
                    }
                }
                "on_error" -> {
                    // on_error, hide_loading and on_close all close the loading dialog; on_error
                    // also ends the load-more footer.
                    binding.refreshLayout.finishLoadMore()
                    dismissLoadingDialog()
                }
                "show_loading" -> {
                    showLoadingDialog(false)
                }
                "hide_loading" -> {
                    dismissLoadingDialog()
                }
                "on_close" -> {
                    dismissLoadingDialog()
                }
            }
        })
    }

    override fun onRecordSelected(record: LedgerRecord) {

    }


    override fun onRetryClicked() {
        val viewModel = binding.viewModel
        viewModel?.reset()
    }

    /**
     * Nothing is sent until the user confirms; only the positive button calls recoverRecord(2,
     * serverId) and then plays sounds 0 and 2 if enabled, while the negative button just closes
     * the dialog.
     */
    override fun onTitleClicked(serverId: String) {
        val dialog = AlertDialog.Builder(requireContext()).
        setMessage("确认永久删除所选数据？删除后将无法找回").
        setPositiveButton("确认") { _, _ ->
            binding.viewModel?.recoverRecord(2, serverId)
            SoundManager.playSoundIfEnabled(0, context)
            SoundManager.playSoundIfEnabled(2, context)
        }.
        setNegativeButton("取消", DismissClickListener).
        create()
        dialog.show()
    }

    /**
     * Unlike onTitleClicked, there is no confirmation: recoverRecord(1, serverId) runs at once.
     */
    override fun onTypeSelected(serverId: String) {
        val viewModel = binding.viewModel
        viewModel?.recoverRecord(1, serverId)
    }

    /**
     * One stateless object is shared by every dialog, because it only dismisses the dialog it is
     * handed.
     */
    private object DismissClickListener: DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }

    /**
     * Delivered on the main thread, the same thread as the other UI callbacks that use the view
     * model.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(holder: ServerHolder) {
        binding.viewModel?.markDeleted(holder.server_id)
    }

    override fun onRecoveryItemSelected(item: RecoveryBean) {
        // The item is serialized to a JSON string with Gson so the details activity can receive it
        // as text.
        SkRecoveryDetailsModifyActivity.start(activity, Gson().toJson(item))
    }
}
