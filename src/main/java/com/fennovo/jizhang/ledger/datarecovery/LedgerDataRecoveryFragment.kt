/*
 * Shows a paged list of recoverable ledger records and passes user actions to
 * SkLedgerDataRecoveryViewModel, which lives in the data binding. The fragment sends the view
 * model commands (reset, loadRecoverList, recoverRecord, markDeleted). It reacts to string events
 * on the view model's state to drive the loading dialog and the load-more footer. Row actions
 * arrive through the RecoveryActionListener callbacks from SkDataRecoveryAdapter, and deletions
 * come over EventBus as ServerHolder events.
 */
package com.fennovo.jizhang.ledger.datarecovery

import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.databinding.SkAppletLedgerDatarecoveryFragmentBinding
import com.fennovo.jizhang.event.ServerHolder
import com.fennovo.jizhang.ledger.LedgerAppletBaseFragment
import com.fennovo.jizhang.ledger.net.LedgerRecord
import com.fennovo.jizhang.module.datarecovery.SkDataRecoveryAdapter
import com.fennovo.jizhang.net.resp.RecoveryBean
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.sound.SoundManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LedgerDataRecoveryFragment : LedgerAppletBaseFragment(),
    SkDataRecoveryAdapter.RecoveryActionListener {

    /**
     * Set in onCreateView; every method below dereferences it, so none may run before the view is
     * inflated.
     */
    lateinit var binding: SkAppletLedgerDatarecoveryFragmentBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Paired with unregister in onDestroy, so ServerHolder events keep arriving for the whole
        // fragment lifetime, not just the view's.
        EventBus.getDefault().register(this)
        setToolbarTitle("数据恢复", true)
        reloadData()
        observeEvents()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Foldable state can change with configuration, so side padding is recomputed here as well
        // as in onViewCreated.
        updatePadding()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.sk_applet_ledger_datarecovery_fragment,
                container, false);
        // Scoped to this fragment, so the same view model instance survives configuration-driven
        // recreation.
        binding.viewModel = ViewModelProviders.of(this)[SkLedgerDataRecoveryViewModel::class.java]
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
    fun onMessageEvent(event: ServerHolder) {
        // Runs on the main thread and tells the view model that the record with this server_id is
        // deleted.
        binding.viewModel?.markDeleted(event.server_id)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvDetailList.layoutManager =
            LinearLayoutManager(context)
        binding.rvDetailList.adapter = SkDataRecoveryAdapter(context, this)
        // Each load-more gesture calls loadRecoverList(1); the footer is closed again by the
        // on_finish or on_error event.
        binding.refreshLayout.setOnLoadMoreListener { binding.viewModel?.loadRecoverList(1) }

        updatePadding()
    }

    override fun onRetryClicked() {
        reloadData()
    }

    override fun onTitleClicked(serverId: String) {
        // Asks the user to confirm permanent deletion; only the positive button calls
        // recoverRecord with 2 and plays the two sounds, while cancel just dismisses.
        val dialog = AlertDialog.Builder(requireContext())
            .setMessage("确认永久删除所选数据？删除后将无法找回")
            .setPositiveButton("确认") { _: DialogInterface?, _: Int ->
                binding.viewModel?.recoverRecord(2, serverId)
                SoundManager.playSoundIfEnabled(0, context)
                SoundManager.playSoundIfEnabled(2, context)
            }
            .setNegativeButton("取消", DismissOnClickListener).create()
        dialog.show()
    }

    override fun onTypeSelected(serverId: String) {
        // The other menu choice calls recoverRecord with 1 at once, with no confirmation dialog.
        binding.viewModel?.recoverRecord(1, serverId)
    }

    override fun onRecordSelected(ledgerRecord: LedgerRecord) {
        // The record reaches the details activity as a Gson JSON string in the intent, so
        // LedgerRecord must stay Gson-serializable.
        val json = Gson().toJson(ledgerRecord)
        LedgerRecoveryDetailsModifyActivity.start(activity, json)
    }

    override fun onRecoveryItemSelected(recoveryBean: RecoveryBean) {
    }

    private fun reloadData() {
        // Shared by first creation and the retry callback.
        binding.viewModel?.reset()
    }

    private fun observeEvents() {
        // Bound to viewLifecycleOwner, so observation stops when the view is destroyed;
        // unrecognised event strings are ignored.
        binding.viewModel?.state?.observe(viewLifecycleOwner, { event ->
            when (event) {
                "on_close" -> {
                    dismissLoadingDialog()
                }
                "show_loading" -> {
                    showLoadingDialog()
                }
                "hide_loading" -> {
                    dismissLoadingDialog()
                }
                "on_finish" -> {
                    binding.refreshLayout.finishLoadMore()
                    // Once the view model reports finish as "1", load-more is turned off and no
                    // further loadRecoverList calls happen.
                    if (binding.viewModel?.finish.equals("1")) {
                        binding.refreshLayout.setEnableLoadMore(false)
                    }
                }
                "on_error" -> {
                    // Errors close both the load-more footer and any loading dialog; otherwise the
                    // list would stay in its loading state.
                    binding.refreshLayout.finishLoadMore()
                    dismissLoadingDialog()
                }
            }
        })
    }

    private fun updatePadding() {
        // Bottom padding is 20dp in every case; side padding is sk_fold_margin on a foldable
        // display and zero otherwise.
        val standardPadding = DensityUtils.dpToPx(20)
        if (AppUtils.isFoldableDisplay(requireActivity())) {
            val padding = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            binding.rvDetailList.setPadding(padding, 0, padding, standardPadding)
        } else {
            binding.rvDetailList.setPadding(0, 0, 0, standardPadding)
        }
    }

    companion object {
        fun newInstance(): LedgerDataRecoveryFragment {
            return LedgerDataRecoveryFragment()
        }
    }
}
