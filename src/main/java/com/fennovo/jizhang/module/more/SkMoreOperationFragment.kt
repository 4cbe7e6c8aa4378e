/*
 * Shows a five-column grid of built-in shortcuts and server-provided operations, and routes taps
 * on them to the bills, budget, assets, trade, ledger, family and star-class screens. Android
 * calls onCreateView first, which inflates the binding and hands it the view model. onViewCreated
 * then attaches the adapter and grid manager, and onActivityCreated asks the view model to load
 * items and, if the fragment was created with the family flag, opens the family home. Built-in
 * entries come back through onOperationSelected and remote ones through onOperationClick, and both
 * log the tapped title with a fixed suffix.
 */
package com.fennovo.jizhang.module.more

import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.analytics.VipLabel
import com.fennovo.jizhang.base.BaseAppJizhangFragment
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.databinding.SkMoreOperationFragmentBinding
import com.fennovo.jizhang.family.cache.FamilyManager
import com.fennovo.jizhang.family.main.FamilyMainActivity
import com.fennovo.jizhang.ledger.add.LedgerListActivity
import com.fennovo.jizhang.module.bill.BillActivity
import com.fennovo.jizhang.module.budget.BudgetDetailActivity
import com.fennovo.jizhang.module.find.FindModel
import com.fennovo.jizhang.module.lock.LockUtil
import com.fennovo.jizhang.module.starclass.StarClassNavigator
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.net.resp.MoreOperation
import com.fennovo.jizhang.widget.SpanSizeManager
import com.fennovo.sound.SoundManager
import com.fennovo.tradesdk.module.home.TradeHomeActivity

class SkMoreOperationFragment : BaseAppJizhangFragment(), MoreActionListener {
    companion object {
        /**
         * Stores the flag under "goto_family" in the arguments bundle, so onActivityCreated can
         * still read it after the fragment is recreated.
         */
        fun newInstance(openFamily: Boolean): SkMoreOperationFragment {
            val args = Bundle()
            args.putBoolean("goto_family", openFamily)
            val fragment = SkMoreOperationFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Assigned in onCreateView; because it is lateinit, any member that reads it before that point
     * throws.
     */
    private lateinit var binding: SkMoreOperationFragmentBinding
    private val viewModel: SkMoreOperationViewModel by viewModels()

    /**
     * Sends signed-out users to login. A valid family opens the family main screen and then
     * refreshes its details; in every other case the lock check runs instead.
     */
    private fun openFamilyHome() {
        if (!UserManager.isLoggedIn()) {
            UserManager.navigateToLogin(activity)
            return
        }
        if (FamilyManager.isFamilyValid()) {
            val familyMainActivity = FamilyMainActivity.FamilyMainLauncher
            familyMainActivity.launch(activity)
            FamilyManager.fetchFamilyDetails()
            return
        }
        LockUtil.checkLock(activity)
    }

    /**
     * Unlike openFamilyHome, this does not check whether the family is valid: it logs the entry
     * click with the user's VIP label and leaves the choice of page to FamilyManager.
     */
    private fun openFamilyBills() {
        if (!UserManager.isLoggedIn()) {
            UserManager.navigateToLogin(activity)
            return
        }
        EventTracker.logEventValue("familybills_clkMoreEntry", VipLabel.INSTANCE.getVipLabel())
        FamilyManager.openFamilyPage(requireActivity(), false)
        FamilyManager.fetchFamilyDetails()
    }

    /**
     * Foldable displays get equal left and right padding from the fold margin dimension; other
     * displays get zero, which also clears padding left over from an earlier configuration.
     */
    private fun updateFoldPadding() {
        val padding = if (AppUtils.isFoldableDisplay(requireActivity())) {
            resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
        } else {
            0
        }
        binding.rvDetailList.setPadding(padding, 0, padding, 0)
    }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        viewModel.loadMoreItems()
        // A missing arguments bundle yields null, and null == true is false, so no family screen
        // opens.
        if (getArguments()?.getBoolean("goto_family", false) == true) {
            // Posting through the list view runs the family launch 100 ms later on the main
            // thread, after the view has been created.
            binding.rvDetailList.postDelayed({ openFamilyHome() }, 100L)
        }
    }

    override fun onConfigurationChanged(configuration: Configuration) {
        super.onConfigurationChanged(configuration)
        // Recomputed here because folding or unfolding can change the display without recreating
        // the fragment's view.
        updateFoldPadding()
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        binding = SkMoreOperationFragmentBinding.inflate(layoutInflater, viewGroup, false)
        // Gives the layout access to the view model, whose observable items list holds the grid's
        // rows.
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Converts the remote operation to the older discover form and lets FindModel handle the
     * navigation; a null operation neither navigates nor logs.
     */
    override fun onOperationClick(operation: MoreOperation.Operation?) {
        operation?.let {
            FindModel.discoverClick(it.toOldDiscover(), getActivity())
            EventTracker.logEventValue("MoreFunction", it.title + "_点击")
        }
    }

    /**
     * Every known index first plays sound 0 and then sound 4 if sounds are enabled, and then
     * navigates. Indices 1 to 4 require login and return without logging when the user is signed
     * out, while index 0 opens bills with no login check. A null entry gives a null index, which
     * is not 0 and matches no branch, so nothing happens. For example, index 2 for a logged-in
     * user starts a VIEW intent whose URI is a fixed prefix plus the path_assets string, then
     * slides the new screen up.
     */
    override fun onOperationSelected(moreEntry: SkMoreOperationViewModel.MoreEntry?) {
        val index: Int? = moreEntry?.index
        if (index != 0) {
            if (index == 1) {
                SoundManager.playSoundIfEnabled(0, this.context)
                SoundManager.playSoundIfEnabled(4, this.context)
                if (!UserManager.isLoggedIn()) {
                    UserManager.navigateToLogin(getActivity())
                    return
                } else {
                    BudgetDetailActivity.start(getActivity(), false)
                }
            } else if (index == 2) {
                SoundManager.playSoundIfEnabled(0, this.context)
                SoundManager.playSoundIfEnabled(4, this.context)
                if (!UserManager.isLoggedIn()) {
                    UserManager.navigateToLogin(getActivity())
                    return
                } else {
                    val intent = Intent("com.fennovo.jizhang.VIEW")
                    intent.setData(Uri.parse("shark://jizhang" + getString(R.string.path_assets)))
                    intent.putExtra("toMain", false)
                    startActivity(intent)
                    val activity = getActivity()
                    if (activity != null) {
                        activity.overridePendingTransition(R.anim.bottom_to_top_in, R.anim.fade_out)
                    }
                }
            } else if (index == 3) {
                SoundManager.playSoundIfEnabled(0, this.context)
                SoundManager.playSoundIfEnabled(4, this.context)
                if (!UserManager.isLoggedIn()) {
                    UserManager.navigateToLogin(getActivity())
                    return
                } else {
                    TradeHomeActivity.startShowTeachDlg(getActivity(), 0)
                    val activity = getActivity()
                    if (activity != null) {
                        activity.overridePendingTransition(R.anim.bottom_to_top_in, R.anim.fade_out)
                    }
                }
            } else if (index == 4) {
                SoundManager.playSoundIfEnabled(0, this.context)
                SoundManager.playSoundIfEnabled(4, this.context)
                if (!UserManager.isLoggedIn()) {
                    UserManager.navigateToLogin(getActivity())
                    return
                } else {
                    LedgerListActivity.startList(getActivity())
                }
            } else if (index == 5) {
                SoundManager.playSoundIfEnabled(0, this.context)
                SoundManager.playSoundIfEnabled(4, this.context)
                // Login is checked inside openFamilyBills, so its early return does not stop the
                // logging below; index 5 is logged even when the user was sent to login.
                openFamilyBills()
            } else if (index == 6) {
                SoundManager.playSoundIfEnabled(0, this.context)
                SoundManager.playSoundIfEnabled(4, this.context)
                val context = getContext()
                StarClassNavigator.openStarClass(context)
            }
        } else {
            SoundManager.playSoundIfEnabled(0, this.context)
            SoundManager.playSoundIfEnabled(4, this.context)
            BillActivity.start(requireContext())
        }
        // Reached after every branch that did not return early, including indices 0, 5 and 6,
        // which have no login check here.
        moreEntry?.let {
            EventTracker.logEventValue("MoreFunction", it.title + "_点击")
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val adapter = SkMoreOperationAdapter(requireContext(), this)
        // Five columns; SpanSizeManager receives both the grid manager and the adapter before the
        // manager is attached to the list.
        val gridLayoutManager = GridLayoutManager(requireContext(), 5)
        SpanSizeManager.manageSpanSize(gridLayoutManager, adapter)
        binding.rvDetailList.setLayoutManager(gridLayoutManager)
        binding.rvDetailList.setAdapter(adapter)
        // With no item animator, rows that the view model inserts or removes appear without
        // animation.
        binding.rvDetailList.setItemAnimator(null)
        // Applied here for the first display; onConfigurationChanged repeats it later.
        updateFoldPadding()
    }
}
