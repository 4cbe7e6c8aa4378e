/*
 * Shows a four-column grid of categories for a data-transfer screen, records the tapped category
 * on the view model and, for VIP users, starts an upload of pending account changes behind a
 * progress dialog. Arguments from newInstance and a JSON list of AccountChange from
 * SharkPreferences are copied onto the data-bound SkDataChangeInViewModel during
 * onActivityCreated, and the stored JSON is then erased. Status strings from the view model's
 * statusLiveData close or update the loading dialog and open the success dialog. The view model
 * must already be bound in onCreateView before onActivityCreated runs its setup steps, and any
 * ConstantMarker event from EventBus finishes the host activity.
 */
package com.fennovo.jizhang.module.datachange.changein

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fennovo.common.recycleview.OnItemClickListener
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.base.BaseAppJizhangFragment
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.config2.SharkPreferences
import com.fennovo.jizhang.databinding.SkDatachangeInFragmentBinding
import com.fennovo.jizhang.db.bean.AccountChange
import com.fennovo.jizhang.db.bean.Category
import com.fennovo.jizhang.event.ConstantMarker
import com.fennovo.jizhang.module.datachange.category.SelectCategoryAdapter
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.module.vip.VipHelper
import com.fennovo.jizhang.module.vip.guide.SharkVipGuideDialogV2
import com.fennovo.jizhang.module.vip.guide.SharkVipPrivilegeTypeV2
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.sound.SoundManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Registered with EventBus from onActivityCreated until onDestroy, and acts as the item click
 * listener of its own category adapter.
 */
class SkDataChangeInFragment : BaseAppJizhangFragment(), OnItemClickListener {
    /**
     * Set in onCreateView; every other method reads it, so none of them may run before the view
     * exists.
     */
    lateinit var binding: SkDatachangeInFragmentBinding
    private var categoryAdapter: SelectCategoryAdapter? = null
    /**
     * Created once in setupViews and reused for every upload; the status observer dismisses it or
     * updates its progress.
     */
    private lateinit var loadingDialog: SkDataChangeInLoadingDialog

    companion object {
        /**
         * Stores the four values under their own names as keys; initViewModel reads them back by
         * the same keys, so a renamed key must change in both places.
         */
        fun newInstance(
            category_type: String,
            category_id: String,
            scid: String,
            sCategoryName: String
        ): SkDataChangeInFragment {
            val fragment = SkDataChangeInFragment()
            val args = Bundle()

            args.putString("category_type", category_type)
            args.putString("category_id", category_id)
            args.putString("scid", scid)
            args.putString("sCategoryName", sCategoryName)

            fragment.arguments = args
            return fragment
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The isRegistered check keeps a repeated onActivityCreated on the same instance from
        // registering twice, which EventBus refuses with an exception.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        EventTracker.logEventValue("DataTransfer_cataIn", "曝光")
        // initViewModel needs the view model bound in onCreateView; the observer added next only
        // receives values once the view lifecycle is started, after this method returns, so
        // loadingDialog from setupViews exists by then.
        initViewModel()
        observeViewModelEvents()
        setupViews()
        updateLayoutPadding()
    }

    /**
     * When a configuration change reaches the fragment without recreating it, the paddings are
     * worked out again for the new display.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateLayoutPadding()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<SkDatachangeInFragmentBinding>(
            inflater,
            R.layout.sk_datachange_in_fragment,
            container,
            false
        )
        // Scoped to this fragment, so the same view model outlives a recreated view; the rest of
        // the class reaches it only through binding.viewModel.
        val viewModel = ViewModelProviders.of(this).get(SkDataChangeInViewModel::class.java)
        binding.viewModel = viewModel
        return binding.getRoot()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onActivityCreated.
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ConstantMarker) {
        if (activity != null) {
            activity!!.finish()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onItemClick(view: View?, position: Int) {
        SoundManager.playSoundIfEnabled(5, requireContext())
        binding.listContainer.setVisibility(View.VISIBLE)
        binding.divider.setVisibility(View.VISIBLE)
        SelectCategoryAdapter.selectedPosition = position
        categoryAdapter?.notifyDataSetChanged()
        // Runs after the click handling on the list's message queue; the item at the same position
        // in viewModel.items must match the tapped row, since position indexes that list directly.
        binding.itemList.post(Runnable {
            val book =
                if (binding.viewModel != null && binding.viewModel!!.items != null)
                    binding.viewModel!!.items!![position]
                else
                    null
            if (book != null) {
                // Copies the category's fields: ext_cid into fromBookId, category_id into note,
                // category_name into toName and category_type into bookId, with an empty string or
                // zero when a field is null.
                if (binding.viewModel != null) binding.viewModel!!.fromBookId = (book.category() as Category).ext_cid() ?: ""
                if (binding.viewModel != null) binding.viewModel!!.note =
                    (book.category() as Category).category_id() ?: ""
                if (binding.viewModel != null) binding.viewModel!!.toName = (book.category() as Category).category_name() ?: ""
                if (binding.viewModel != null) binding.viewModel!!.bookId = (book.category() as Category).category_type() ?: 0
            }
        })
    }

    /**
     * Copies the arguments onto the view model (category_type to categoryType, scid to toBookId,
     * category_id to excludedCategoryId, sCategoryName to fromName), turning a missing value into
     * an empty string, then calls loadDetails.
     */
    private fun initViewModel() {
        if (binding.viewModel != null) binding.viewModel!!.categoryType = getArguments()?.getString("category_type") ?: ""
        if (binding.viewModel != null) binding.viewModel!!.toBookId = getArguments()?.getString("scid") ?: ""
        if (binding.viewModel != null) binding.viewModel!!.excludedCategoryId = getArguments()?.getString("category_id") ?: ""
        if (binding.viewModel != null) binding.viewModel!!.fromName = getArguments()?.getString("sCategoryName") ?: ""
        if (binding.viewModel != null) binding.viewModel!!.loadDetails()

        // Load the saved account changes from JSON
        val dataString = SharkPreferences.getInstance().dataChangeData
        // The TypeToken keeps the generic List type at runtime so Gson builds AccountChange
        // objects instead of maps.
        val listType = object : TypeToken<List<AccountChange?>?>() {}.getType()
        // The stored JSON is parsed into the list that replaces the view model's pending changes,
        // and its size becomes the converted count. Nothing stored (already read when the view was
        // made before) leaves the view model's changes as they are.
        val accountChangeList = Gson().fromJson<MutableList<AccountChange>>(dataString, listType) ?: return

        // Clear previous data and add new data
        if (binding.viewModel != null && binding.viewModel!!.pendingChanges != null) {
            // Clearing and refilling keeps the view model's own list instance while replacing
            // entries from any earlier run instead of appending to them.
            binding.viewModel!!.pendingChanges!!.clear()
        }
        if (binding.viewModel != null && binding.viewModel!!.pendingChanges != null) {
            binding.viewModel!!.pendingChanges!!.addAll(accountChangeList)
        }

        // Update converted count
        if (binding.viewModel != null) binding.viewModel!!.convertedCount = accountChangeList!!.size

        // Reached only after pendingChanges and convertedCount are set; when parsing yields null
        // the method returns above and the stored value is left untouched.
        SharkPreferences.getInstance().setDataChangeData("")
    }

    /**
     * Tied to viewLifecycleOwner, so the observer goes away with the view and a recreated view
     * adds a fresh one without duplicates.
     */
    private fun observeViewModelEvents() {
        if (binding.viewModel != null && binding.viewModel!!.statusLiveData != null) {
            binding.viewModel!!.statusLiveData!!.observe(
                viewLifecycleOwner,
                object : Observer<String?> {
                    override fun onChanged(event: String?) {
                        event?.let {
                            // Only these three strings are acted on; any other value is ignored.
                            when (it) {
                                "upload_success" -> {
                                    if (loadingDialog != null) {
                                        loadingDialog.dismissAllowingStateLoss()
                                        // Undoes the keep-screen-on flag that the confirm click
                                        // added when the upload started.
                                        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                                    }
                                    EventTracker.logEventValue("DataTransfer_cataIn", "转移成功")
                                    val dialog = SkDataChangeSuccessDialog()
                                    // The success dialog shows getTransferSummary, or an empty
                                    // text when it is null or there is no view model.
                                    val summary =
                                        if (binding.viewModel != null) binding.viewModel!!.getTransferSummary() ?: "" else ""
                                    dialog.setTipText(summary)
                                    dialog.show(childFragmentManager, "data_change_success")
                                }

                                "load_error" -> {
                                    if (loadingDialog != null) {
                                        loadingDialog.dismissAllowingStateLoss()
                                        // A failure only closes the dialog and releases the
                                        // screen; no message is shown here.
                                        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                                    }
                                }

                                "update_progress" -> {
                                    if (loadingDialog != null) {
                                        // Passes failedCount, or 0 without a view model; the
                                        // dialog relates it to the total set when the upload
                                        // began.
                                        loadingDialog.updateProgress(
                                            if (binding.viewModel != null) binding.viewModel!!.failedCount else 0
                                        )
                                    }
                                }
                            }
                        }
                    }
                })
        }
    }

    private fun setupViews() {
        binding.itemList.setLayoutManager(
            GridLayoutManager(
                requireContext(),
                4
            )
        )
        categoryAdapter = SelectCategoryAdapter(requireContext())
        // Makes onItemClick receive the grid's taps.
        categoryAdapter!!.setOnItemClickListener(this)
        binding.itemList.setAdapter(categoryAdapter)
        loadingDialog = SkDataChangeInLoadingDialog()
        binding.emptyText.setOnClickListener(object : View.OnClickListener {
            /**
             * Called when a view has been clicked.

             * @param view The view that was clicked.
             */
            override fun onClick(view: View?) {
                SoundManager.playSoundIfEnabled(0, requireContext())
                SoundManager.playSoundIfEnabled(4, requireContext())

                // An active VIP starts the upload; an expired VIP gets the guide through
                // VipHelper; anyone else gets SharkVipGuideDialogV2. Only the first branch touches
                // the view model.
                if (UserManager.isVip()) {
                    EventTracker.logEventValue("DataTransfer_cataIn", "确认转移_VIP")
                    // The total comes from convertedCount, the size of the list loaded in
                    // initViewModel: twelve stored changes give a total of 12.
                    loadingDialog.setTotal(if (binding.viewModel != null) binding.viewModel!!.convertedCount else 0)
                    loadingDialog.show(
                        childFragmentManager, "datachange_in_loading"
                    )
                    // Keeps the screen on for the upload; the flag is cleared on upload_success or
                    // load_error.
                    requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    EventTracker.logEventValue(
                        "DataTransfer_count",
                        "" + (if (binding.viewModel != null && binding.viewModel!!.pendingChanges != null) binding.viewModel!!.pendingChanges!!.size else null)
                    )
                    // Starts only after the dialog is shown and the flag set; the statusLiveData
                    // events it emits then update or close the dialog.
                    if (binding.viewModel != null) binding.viewModel!!.restartUpload()
                } else if (UserManager.isVipExpired()) {
                    EventTracker.logEventValue("DataTransfer_cataIn", "确认转移_过期VIP")
                    VipHelper.showVipGuide(
                        activity,
                        childFragmentManager,
                        SharkVipPrivilegeTypeV2.DATA_CHANGE,
                        "VIPexpired_DataTransfer"
                    )
                } else {
                    EventTracker.logEventValue("DataTransfer_cataIn", "确认转移_非VIP")
                    SharkVipGuideDialogV2.show(
                        childFragmentManager,
                        SharkVipPrivilegeTypeV2.DATA_CHANGE,
                        "功能入口",
                        "VIPdialog_DataTransfer"
                    )
                }
            }
        })
    }

    /**
     * On a foldable display both views get side padding from sk_fold_margin; otherwise they get
     * none. listContainer always keeps a 20 dp bottom padding, so a plain phone ends with itemList
     * at (0,0,0,0) and listContainer at (0,0,0,dp2px(20)).
     */
    private fun updateLayoutPadding() {
        val defaultPadding = DensityUtils.dp2px(20)
        if (AppUtils.isFoldableDisplay(requireActivity())) {
            val padding = getResources().getDimensionPixelSize(R.dimen.sk_fold_margin)
            binding.itemList.setPadding(padding, 0, padding, 0)
            binding.listContainer.setPadding(padding, 0, padding, defaultPadding)
        } else {
            binding.itemList.setPadding(0, 0, 0, 0)
            binding.listContainer.setPadding(0, 0, 0, defaultPadding)
        }
    }
}
