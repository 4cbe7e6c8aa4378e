/*
 * Shows the user's asset accounts in a list, limits how many can be added and keeps the list
 * current by reacting to event-bus messages. onCreateView binds the shared view model into the
 * layout, and onViewCreated wires the RecyclerView to an adapter that calls back into this
 * fragment for add, click and long-click. onActivityCreated registers for bus events, observes the
 * delete result and starts the first reload. Every subscriber ends, sometimes after a filter, in
 * the view model's calculateItems. Bus registration lasts from onActivityCreated until onDestroy.
 */
package com.fennovo.jizhang.assets.home

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.assets.add.AssetsAppletAddActivity
import com.fennovo.jizhang.assets.detail.AssetsAppletDetailActivity
import com.fennovo.jizhang.assets.detail.TypedEntry
import com.fennovo.jizhang.assets.AssetsChangeEvent
import com.fennovo.jizhang.assets.AssetsDisplayOptions
import com.fennovo.jizhang.assets.update.UpdateParams
import com.fennovo.jizhang.base.BaseAppJizhangFragment
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.databinding.SkAppletAssetsHomeFragmentBinding
import com.fennovo.jizhang.event.BoolPair
import com.fennovo.jizhang.event.SimpleMarker
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.module.vip.VipHelper
import com.fennovo.jizhang.module.vip.guide.SharkVipGuideDialogV2
import com.fennovo.jizhang.module.vip.guide.SharkVipPrivilegeTypeV2
import logging.core.Logger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AssetsAppletHomeFragment : BaseAppJizhangFragment(), AssetsHomeListener {
    /**
     * Scoped to the host activity, so list state and currentAid are shared with anything else in
     * that activity using the same view model.
     */
    private val viewModel: AssetsAppletHomeViewModel by activityViewModels()
    private lateinit var binding: SkAppletAssetsHomeFragmentBinding

    /**
     * Returns true when adding must be blocked, after showing the matching message or dialog. VIP
     * accounts are capped at 200 and others at 30: a non-VIP with 29 items gets false, and one
     * with 30 gets true.
     */
    private fun checkAssetLimit(): Boolean {
        val currentCount = viewModel.itemCount
        Logger.tag("SkAssets").log("add, current count: $currentCount")
        return when {
            UserManager.isVip() && currentCount >= 200 -> {
                showToast("资产账户已达200上限，请对资产进行适当删减")
                true
            }

            !UserManager.isVip() && currentCount >= 30 -> {
                // An expired member goes straight to the VIP guide, while a user who never had VIP
                // first sees the limit dialog, whose confirm button opens the guide.
                if (UserManager.isVipExpired()) {
                    VipHelper.showVipGuide(
                        requireContext(),
                        childFragmentManager,
                        SharkVipPrivilegeTypeV2.ASSETS_COUNT,
                        "VIPexpired_PropertyLimit"
                    )
                } else {
                    val dialog = AssetsAddLimitDialog.create()
                    dialog.setConfirmListener {
                        SharkVipGuideDialogV2.show(
                            childFragmentManager,
                            SharkVipPrivilegeTypeV2.ASSETS_COUNT,
                            "功能入口", "VIPexpired_PropertyLimit"
                        )
                    }
                    dialog.show(childFragmentManager, "assets_limit")
                }
                true
            }

            else -> false
        }
    }

    /**
     * Padding is reset to zero in the non-foldable branch so that a later configuration change
     * clears any fold margin set earlier; it runs from both onViewCreated and
     * onConfigurationChanged.
     */
    private fun updatePadding() {
        if (AppUtils.isFoldableDisplay(requireActivity())) {
            val padding = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            binding.homeList.setPadding(padding, 0, padding, 0)
        } else {
            binding.homeList.setPadding(0, 0, 0, 0)
        }
    }

    override fun onAddAssets() {
        playSoundEffect(0)
        playSoundEffect(4)
        // The limit check comes before the launch, so a blocked add never opens the add screen.
        if (checkAssetLimit()) {
            return
        }
        AssetsAppletAddActivity.startAddAccount(activity)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The guard matters because EventBus throws when the same subscriber registers twice, and
        // this callback can run again for the same fragment instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Delivers the outcome of the delete started from the long-click menu, and dismisses the
        // loading dialog whether the result is true or false.
        viewModel.resultLiveData.observe(viewLifecycleOwner) {
            if (it) {
                playSoundEffect(0)
                playSoundEffect(2)
            }
            dismissLoadingDialog()
        }
        viewModel.reload()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updatePadding()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SkAppletAssetsHomeFragmentBinding.inflate(inflater, container, false)
        binding.run {
            // Hands the view model to the data-binding layout, so bound views read their values
            // from it.
            this.setViewModel(this@AssetsAppletHomeFragment.viewModel)
        }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onActivityCreated; events received after onDestroyView
        // only touch the view model.
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: TypedEntry) {
        Logger.tag("SkAssets").log("AssetsAppletHomeFragment, AssetsDetailUpdateEvent ${event.type}")
        // Events with type 0 are ignored, and any other type recomputes the list for event.tag.
        if (event.type != 0) {
            viewModel.calculateItems(event.tag)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AssetsChangeEvent) {
        // Because && binds tighter than ||, this refreshes in three cases: added, synced and
        // deleted; added, synced, not deleted and count above 0; or not added with count above 0.
        // For example, isAdded true with isSynced false never refreshes.
        if (event.isAdded && event.isSynced && event.isDeleted || event.isAdded && event.isSynced && !event.isDeleted && event.count > 0 || !event.isAdded && event.count > 0) {
            viewModel.calculateItems()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AssetsDisplayOptions) {
        // A refresh happens only when hidden items are shown or position is above 0; showHidden
        // false with position 0 is ignored.
        if (event.showHidden || event.position > 0) {
            viewModel.calculateItems()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: UpdateParams) {
        Logger.tag("SkAssets").log("AssetsAppletHomeFragment, AssetsUpdateEvent $event")
        // An update of type 2 whose from is "home" is skipped, and every other update recomputes
        // the list using event.detail.
        if (event.type == 2 && event.from == "home") {
            return
        }
        viewModel.calculateItems(event.detail)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SimpleMarker) {
        viewModel.calculateItems()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BoolPair) {
        viewModel.calculateItems()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.homeList.layoutManager = LinearLayoutManager(context)
        binding.homeList.adapter = AssetsAppletHomeAdapter(requireContext(), this)
        // With no item animator, each recomputed list is redrawn without change animations.
        binding.homeList.itemAnimator = null
        updatePadding()
    }

    /**
     * With a null view no menu appears, but the long press is still consumed by returning true.
     */
    override fun onItemLongClick(item: AssetsHomeItem.CategoryAssets?, view: View?): Boolean {
        if (view != null) {
            val popupMenu = PopupMenu(requireContext(), view)
            popupMenu.inflate(R.menu.sk_menu_assets)
            // The row stays selected while the menu is open, and this listener clears the
            // selection on dismiss.
            popupMenu.setOnDismissListener { view.isSelected = false }
            popupMenu.setOnMenuItemClickListener { menuItem: MenuItem ->
                when (menuItem.itemId) {
                    R.id.sk_menu_delete -> {
                        // Returns early if the fragment is no longer attached when the item is
                        // chosen.
                        val context = context ?: return@setOnMenuItemClickListener true
                        AlertDialog.Builder(context, R.style.SharkAlertDialogStyle)
                            .setTitle("确认删除该资产？")
                            .setMessage("删除后，所有的资产变动记录也将一同被删除")
                            .setPositiveButton(
                                "确认删除"
                            ) { _, _ ->
                                viewModel.run {
                                    // When delete returns true, the loading dialog stays up until
                                    // the resultLiveData observer dismisses it. When it returns
                                    // false, the sounds play at once and no dialog appears.
                                    if (delete(item?.asset)) {
                                        showLoadingDialog2(false)
                                    } else {
                                        playSoundEffect(0)
                                        playSoundEffect(2)
                                    }
                                }
                            }
                            .setNegativeButton("取消") { _, _ -> }.show()
                    }
                }
                // Every menu item is reported as handled, including ids not matched above.
                true
            }
            popupMenu.show()
            view.isSelected = true
        }
        return true
    }

    override fun onItemClick(item: AssetsHomeItem.CategoryAssets?) {
        playSoundEffect(0)
        playSoundEffect(4)
        // A null item or asset stops here, after the click sounds have already played.
        val pair = item ?: return
        val assets = pair.asset ?: return
        // Stores the chosen aid in the shared view model before the detail screen opens.
        viewModel.currentAid = assets.aid
        AssetsAppletDetailActivity.start(activity, assets)
    }
}
