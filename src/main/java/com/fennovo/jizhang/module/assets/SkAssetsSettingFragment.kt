/*
 * Runs a settings screen with a VIP-gated switch for asset linking and two rows showing the
 * default expense and income accounts. onCreateView binds the view model, and onActivityCreated
 * then wires the controls, attaches observers and loads both defaults from AssetsSharePreference
 * ids. The view model's primaryAction and secondaryAction LiveData then refresh the matching icon
 * and label. AssetCount events from EventBus set either slot directly. The needsRefresh flag,
 * raised when the account management screen opens, makes the next onResume reload both defaults.
 */
package com.fennovo.jizhang.module.assets

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.assets.AssetTypeHelper
import com.fennovo.jizhang.assets.AssetsSharePreference
import com.fennovo.jizhang.assets.AssetsSyncManager
import com.fennovo.jizhang.base.BaseAppJizhangFragment
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.databinding.SkFragmentAssetsSettingBinding
import com.fennovo.jizhang.event.AssetCount
import com.fennovo.jizhang.module.assets.defaultlist.SkAssetsDefaultListActivity
import com.fennovo.jizhang.module.sound.TouchVibrator
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.module.vip.VipHelper
import com.fennovo.jizhang.module.vip.guide.SharkVipGuideDialogV2
import com.fennovo.jizhang.module.vip.guide.SharkVipPrivilegeTypeV2
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SkAssetsSettingFragment : BaseAppJizhangFragment() {



    companion object Factory {
        fun create() : SkAssetsSettingFragment{
            return SkAssetsSettingFragment()
        }
    }

    /**
     * Set true only by the property-link row; onResume reloads the defaults once while it is set
     * and then clears it.
     */
    var needsRefresh: Boolean = false

    /**
     * Assigned in onCreateView, so every method that reads it must run after the view is created.
     */
    lateinit var mBinding: SkFragmentAssetsSettingBinding

    private fun setupControls(){
        // Cleared so a reload is not requested until the user opens the management screen again.
        needsRefresh = false
        // A stored id of 1 means linking is on; any other value shows the switch off.
        mBinding.assetsToggle.isChecked = AssetsSharePreference.instance.getOfId() == 1
        mBinding.viewModel?.enabled?.set(mBinding.assetsToggle.isChecked)
        // Progress drives the dimmed look: 1.0 when on, 0.1 when off.
        mBinding.viewModel?.progress?.set(if(mBinding.assetsToggle.isChecked) 1.0f else 0.1f)

        mBinding.propertyLinkView.setOnClickListener {
            playSoundEffect(0)
            playSoundEffect(4)
            needsRefresh = true
            EventTracker.logEventWithLabel(requireContext(), "propertyLink_Setting", "点击账户展示设置")
            SkAssetsMgrActivity.start(activity)
        }

        // The expense and income rows open the same list screen and differ only in the last
        // argument, 0 here and 1 for income.
        mBinding.defaultExpensesView.setOnClickListener {
            EventTracker.logEventWithLabel(requireContext(), "propertyLink_Setting", "点击默认支出账户")
            SkAssetsDefaultListActivity.start(requireActivity(), true, false,0, 0)
        }

        mBinding.defaultIncomeView.setOnClickListener {
            EventTracker.logEventWithLabel(requireContext(), "propertyLink_Setting", "点击默认收入账户")
            SkAssetsDefaultListActivity.start(requireActivity(), true, false,0, 1)
        }

        // Setting isChecked from code fires this listener again, so every branch must cope with
        // being re-entered.
        mBinding.assetsToggle.setOnCheckedChangeListener { buttonView, isChecked ->
            playSoundEffect(0)
            TouchVibrator.vibrate()
            if (UserManager.isVip()) {
                // VIP path: progress is 1.0 or 0.2 from the switch's current state, then the state
                // is saved with setOfId and passed to AssetsSyncManager.settingsOp.
                mBinding.viewModel?.progress?.set(if(mBinding.assetsToggle.isChecked) 1.0f else 0.2f)
                mBinding.viewModel?.enabled?.set(mBinding.assetsToggle.isChecked)
                val selectedId: Int = if(mBinding.assetsToggle.isChecked){
                    EventTracker.logEventWithLabel(requireContext(), "propertyLink_Setting", "点击打开（VIP）")
                    1
                } else{
                    EventTracker.logEventWithLabel(requireContext(), "propertyLink_Setting", "点击关闭")
                    0
                }
                AssetsSharePreference.instance.setOfId(selectedId)
                AssetsSyncManager.settingsOp(1, selectedId)
            } else {
                // Non-VIP users can't turn linking on. Turning it off does nothing here, which
                // also makes the re-entry from the reset below a no-op.
                if(isChecked) {
                    EventTracker.logEventWithLabel(requireContext(), "propertyLink_Setting", "点击打开（非VIP）")
                    // Flips the switch back at once, which calls this listener again with
                    // isChecked false.
                    mBinding.assetsToggle.isChecked = false

                    // Users whose VIP has expired get the VIP guide flow; users who never had VIP
                    // get the guide dialog, each tagged with its own label.
                    if (UserManager.isVipExpired()) {
                        VipHelper.showVipGuide(
                            activity,
                            childFragmentManager,
                            SharkVipPrivilegeTypeV2.ASSETS, "VIPexpired_PropertyLink"
                        )
                    } else {
                        SharkVipGuideDialogV2.show(
                            childFragmentManager,
                            SharkVipPrivilegeTypeV2.ASSETS,
                            "功能入口",
                            "VIPdialog_setPropertyLink"
                        )
                    }
                }
            }
        }
    }


    private fun observeAssetImages(){
        // Observed with viewLifecycleOwner so the callbacks stop when the view is destroyed. For
        // the action "show_assets_dlg" only the icon is refreshed; any other action also rebuilds
        // the label text.
        mBinding.viewModel?.primaryAction?.observe(viewLifecycleOwner, Observer {
            val action: String = it
            if(action != "show_assets_dlg"){
                updateExpensesLabel()
            }
            // A null cid is passed through as-is; AssetTypeHelper decides which icon it maps to.
            val typeId = mBinding.viewModel?.primaryState?.get()?.assets?.cid
            mBinding.expensesIcon.setActualImageResource(AssetTypeHelper.INSTANCE.iconForType(typeId))
        })

        mBinding.viewModel?.secondaryAction?.observe(viewLifecycleOwner, Observer {
            val action: String = it
            if(action != "show_assets_dlg"){
                updateIncomeLabel()
            }
            val typeId = mBinding.viewModel?.secondaryState?.get()?.assets?.cid
            mBinding.incomeIcon.setActualImageResource(AssetTypeHelper.INSTANCE.iconForType(typeId))
        })

    }

    /**
     * Called at start and on each configuration change, so unfolding or folding reapplies or
     * clears the side padding.
     */
    private fun updatePadding(){
        if(AppUtils.isFoldableDisplay(requireActivity())){
            val value = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            mBinding.contentLayout.setPadding(value, 0, value, 0)
        } else {
            mBinding.contentLayout.setPadding(0, 0, 0, 0)
        }
    }

    private fun updateExpensesLabel(){
        val flagText = mBinding.viewModel?.primaryState?.get()?.assets?.flagTextSimple()
        // The label is hidden when flagTextSimple gives null or an empty string, and shown with
        // that text otherwise.
        if(flagText.isNullOrEmpty()){
            mBinding.assetsItemExpensesCCTv.visibility = View.GONE
        } else{
            mBinding.assetsItemExpensesCCTv.text = flagText
            mBinding.assetsItemExpensesCCTv.visibility = View.VISIBLE
        }
    }

    private fun updateIncomeLabel(){
        val flagText = mBinding.viewModel?.secondaryState?.get()?.assets?.flagTextSimple()
        if(flagText.isNullOrEmpty()){
            mBinding.assetsItemIncomeCCTv.visibility = View.GONE
        } else{
            mBinding.assetsItemIncomeCCTv.text = flagText
            mBinding.assetsItemIncomeCCTv.visibility = View.VISIBLE
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventTracker.logEventWithLabel(requireContext(), "propertyLink_Setting", "页面曝光")
        // Controls and observers are set up before the defaults load, so updatePrimary and
        // updateSecondary update views that are already wired.
        setupControls()
        observeAssetImages()
        updatePadding()

        // getDaId gives the default expense account and getDaIncomeId the default income account;
        // the true argument is passed the same way as in onResume.
        val assetsId: Int = AssetsSharePreference.instance.getDaId()
        val assetsType: Int = AssetsSharePreference.instance.getDaIncomeId()

        mBinding.viewModel?.apply {
            updatePrimary(assetsId, true)
            updateSecondary(assetsType, true)
        }


    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered in onAttach and unregistered in onDestroy, so events are received for the
        // whole time between them, whether or not the screen is visible.
        EventBus.getDefault().register(this)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updatePadding()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        mBinding = DataBindingUtil.inflate(inflater, R.layout.sk_fragment_assets_setting, container, false)
        mBinding.viewModel = ViewModelProviders.of(this).get(SkAssetsSettingViewModel::class.java)

        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AssetCount) {
        // Ignored when the event has no assets. Inside apply, `this` is the event's asset, which
        // is wrapped as a linked state.
        event.assets?.apply {
            // count selects the slot: 0 updates the expense default, 1 the income default, and any
            // other value is ignored.
            if(event.count == 0){
                mBinding.viewModel?.primaryState?.set(AssetState.createLinked(true, 0, this))
                // Sets the icon and label directly, without going through the primaryAction
                // observer.
                mBinding.expensesIcon.setActualImageResource(AssetTypeHelper.INSTANCE.iconForType(mBinding.viewModel?.primaryState?.get()?.assets?.cid))
                updateExpensesLabel()
            } else if(event.count == 1){
                mBinding.viewModel?.secondaryState?.set(AssetState.createLinked(true, 0, this))
                mBinding.incomeIcon.setActualImageResource(AssetTypeHelper.INSTANCE.iconForType(mBinding.viewModel?.secondaryState?.get()?.assets?.cid))
                updateIncomeLabel()
            }
        }
    }



    override fun onResume() {
        super.onResume()

        if(needsRefresh){
            // Cleared before reloading so that one return from the management screen triggers
            // exactly one reload.
            needsRefresh = false
            val assetsId: Int = AssetsSharePreference.instance.getDaId()
            val assetsType: Int = AssetsSharePreference.instance.getDaIncomeId()

            mBinding.viewModel?.apply {
                updatePrimary(assetsId, true)
                updateSecondary(assetsType, true)
            }
        }
    }




}
