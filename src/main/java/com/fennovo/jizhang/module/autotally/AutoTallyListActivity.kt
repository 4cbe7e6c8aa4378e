/*
 * Shows the list of automatic tally entries and routes the user's actions on them. onCreate wires
 * the data-bound AutoTallyViewModel, the list adapter, the error view and the refresh layout, then
 * asks the view model for loadLocal followed by fetchRemote. Pull-to-refresh, a view-model refresh
 * event and a successful activity result all call reloadData, which requests another fetchRemote.
 * Editing an entry opens the add screen in modify mode. The item menu leads through a confirmation
 * dialog to deletion in the view model.
 */
package com.fennovo.jizhang.module.autotally

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fennovo.common.arch.BaseViewModel
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.base.BaseSubToolbarActivity
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.databinding.SkAutoTallyListActivityBinding
import com.fennovo.jizhang.module.autotally.add.AutoTallyAddActivity
import com.fennovo.jizhang.module.skin.SkinManager
import com.fennovo.jizhang.module.sns.common.SnsLoadErrorView
import com.fennovo.jizhang.utils.DensityUtils
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

class AutoTallyListActivity : BaseSubToolbarActivity(), AutoTallyListener, AutoTallyListAdapter.OnItemActionListener {

    private lateinit var mBinding: SkAutoTallyListActivityBinding

    companion object Launcher {
        /**
         * Does nothing when context is null.
         */
        fun start(context: Context?) {
            if (context != null) {
                context.startActivity(Intent(context, AutoTallyListActivity::class.java))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SkinManager.applyCurrentSkin(this, null)
        this.mBinding = DataBindingUtil.setContentView(this, R.layout.sk_auto_tally_list_activity)
        showTitle(getString(R.string.jz_title_auto_tally))
        updatePadding()
        // The view model comes from ViewModelProviders scoped to this activity, so the same
        // instance outlives recreation. Later code always reads it back through mBinding.viewModel
        // instead of keeping its own field.
        mBinding.setViewModel(ViewModelProviders.of(this).get(AutoTallyViewModel::class.java))
        mBinding.setPresenter(this)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        var adapter = AutoTallyListAdapter(this)
        // The listener has to be set before the adapter creates any holders, because the adapter
        // copies it into each row binding only at holder creation.
        adapter.setListener(this)
        mBinding.recyclerView.adapter = adapter
        this.mBinding.errorView.retryListener =
                object : SnsLoadErrorView.RetryListener {
                    override fun onRetry() {
                        // Retry goes through the refresh layout rather than calling reloadData
                        // directly.
                        this@AutoTallyListActivity.mBinding.refreshLayout.autoRefresh()
                    }
                }

        this.mBinding.refreshLayout.setOnRefreshListener { this@AutoTallyListActivity.reloadData() }
        var resources = this.resources
        var default_margin =
                resources.getDimensionPixelSize(R.dimen.sk_default_margin)
        val recyclerView = mBinding.recyclerView
        val builder =
                HorizontalDividerItemDecoration.Builder(this).color(
                        ContextCompat.getColor(
                                this, R.color.item_divider
                        )
                ).sizeResId(R.dimen.sk_divider_size)
        // Only the second-to-last row has its divider hidden
        builder.visibilityProvider(FlexibleDividerDecoration.VisibilityProvider { i: Int, parent: RecyclerView? ->
            var adapter = this@AutoTallyListActivity.mBinding.recyclerView.adapter
            var itemViewType =
                    if (adapter != null) adapter.getItemViewType(i) else 0
            var hiddenPosition =
                    if (adapter != null) adapter.itemCount else 0
            // Example: with 5 adapter items hiddenPosition is 3, so only the row at index 3 loses
            // its divider. With no adapter it is -2 and no row matches.
            hiddenPosition -= 2
            i == hiddenPosition
        })
        // Dividers are inset by sk_default_margin on the left and by 0 on the right.
        recyclerView.addItemDecoration(builder.margin(default_margin, 0).build())
        val viewModel: AutoTallyViewModel? = this.mBinding.viewModel
        if (viewModel != null) {
            val data = viewModel.message
            if (data != null) {
                // The emitted value is ignored, so any emission on message stops the refresh
                // indicator.
                data.observe(
                        this,
                        Observer { this@AutoTallyListActivity.mBinding.refreshLayout.finishRefresh() })
            }
        }
        // The same view model is read again as BaseViewModel to reach the inherited
        // messageLiveData, whose texts are shown as toasts.
        val baseViewModel: BaseViewModel? = this.mBinding.viewModel
        if (baseViewModel != null) {
            val singleEvent = baseViewModel.messageLiveData
            if (singleEvent != null) {
                singleEvent.observe(this, Observer { this@AutoTallyListActivity.showToast(it) })
            }
        }
        val tallyViewModel: AutoTallyViewModel? = this.mBinding.viewModel
        if (tallyViewModel != null) {
            val refreshEvent = tallyViewModel.refreshEvent
            if (refreshEvent != null) {
                // A refresh event from the view model starts another remote fetch. loadLocal is
                // not repeated.
                refreshEvent.observe(
                        this,
                        Observer { this@AutoTallyListActivity.reloadData() })
            }
        }
        // loadLocal is requested before fetchRemote. Neither call touches the adapter directly.
        this.mBinding.viewModel?.loadLocal()
        this.mBinding.viewModel?.fetchRemote()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // This runs only when the activity handles the change itself. Otherwise recreation reruns
        // onCreate, which also calls updatePadding, so the padding follows a fold or unfold either
        // way.
        updatePadding()
    }

    private fun updatePadding() {
        // Top padding is always 10dp and bottom padding 0. Horizontal padding is sk_fold_margin on
        // foldable displays and 0 otherwise, so the list is narrowed only there.
        var dimension =
                DensityUtils.dpToPx(10)
        if (AppUtils.isFoldableDisplay(this)) {
            var dimensionPixelSize =
                    resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            mBinding.recyclerView.setPadding(dimensionPixelSize, dimension, dimensionPixelSize, 0)
        } else {
            mBinding.recyclerView.setPadding(0, dimension, 0, 0)
        }
    }

    override fun onAutoTallyChanged() {
        this.playSoundEffect(0)
        this.playSoundEffect(4)
        // Plays two sound effects, then opens the add screen for a new entry.
        AutoTallyAddActivity.startAdd(this)
    }

    override fun onEditItem(autoTallyItem: AutoTallyListItem?) {
        this.playSoundEffect(0)
        this.playSoundEffect(4)
        // The item, possibly null, is passed on unchanged to the add screen's modify mode.
        AutoTallyAddActivity.startModify(this, autoTallyItem)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from the add or edit screen triggers
        // a remote reload. Cancelled or other request codes leave the list unchanged.
        if ((requestCode == AutoTallyAddActivity.categoryRequestCode || requestCode == AutoTallyAddActivity.assetsRequestCode) && resultCode == Activity.RESULT_OK
        ) {
            reloadData()
        }
    }

    /**
     * If there is no view model, this does nothing.
     */
    fun reloadData() {
        val viewModel: AutoTallyViewModel? = this.mBinding.viewModel
        if (viewModel != null) {
            viewModel.fetchRemote()
        }
    }

    private fun confirmDelete(autoTallyItem: AutoTallyListItem?) {
        // The message says history is kept and only future scheduled tallying stops. The positive
        // button deletes and then dismisses; the negative button only dismisses.
        AlertDialog.Builder(this).setMessage("历史数据不会被删除，以后将不再定时记账。确定删除？").setPositiveButton(
            "确定",
            object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface?, which: Int) {
                    this@AutoTallyListActivity.deleteItem(autoTallyItem)
                    dialog!!.dismiss()
                }
            }).setNegativeButton("取消", DialogInterface.OnClickListener { dialogInterface, i -> dialogInterface.dismiss() }).show()
    }

    fun deleteItem(autoTallyItem: AutoTallyListItem?) {
        // A null item does nothing. A null recordId is passed on as an empty string.
        autoTallyItem?.let {
            val viewModel: AutoTallyViewModel? = mBinding.viewModel
            viewModel?.deleteItem(autoTallyItem.recordId ?: "")
        }
    }

    override fun showItemMenu(view: View, autoTallyItem: AutoTallyListItem?): Boolean {
        val popup = androidx.appcompat.widget.PopupMenu(this, view)
        popup.inflate(R.menu.sk_auto_tally_list_menu)
        // The anchor stays selected while the menu is open. SelectedResetListener clears it on
        // every dismiss, whether an entry was chosen or the menu was closed some other way.
        view.isSelected = true
        popup.setOnDismissListener(SelectedResetListener(view))
        popup.setOnMenuItemClickListener(
            object : androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener {

                override fun onMenuItemClick(it: android.view.MenuItem): Boolean {
                    // Only the delete entry is handled, and it deletes only after confirmation.
                    // Any other entry returns false, so it is not consumed here.
                    when (it.itemId) {
                        R.id.sk_menu_delete -> {
                            this@AutoTallyListActivity.confirmDelete(autoTallyItem)
                            return true
                        }
                    }
                    return false
                }

            }
        )
        popup.show()
        // Always reports the event as handled, even before the user picks anything.
        return true
    }

}
