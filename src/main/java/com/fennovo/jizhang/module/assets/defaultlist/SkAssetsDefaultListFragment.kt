/*
 * Shows an asset-account picker sheet that slides up over a dimmed mask, fills its list through
 * the activity-shared ViewModel and handles the adapter's callbacks. Picking an account either
 * saves it as a default and syncs that setting, or posts it on EventBus for the caller; onFinish
 * then closes the activity at once in sub mode, or after the slide-out animation. Taps that open
 * the add or settings screens set needsReload, so the next onResume reloads the list or closes the
 * sheet. EventBus registration runs from onAttach to onDestroy, and the arguments are expected to
 * come from create.
 */
package com.fennovo.jizhang.module.assets.defaultlist

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennovo.assets.manager.app.AppConfigStore
import com.fennovo.common.base.BaseFragment
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.AccountApp
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.assets.AssetsSharePreference
import com.fennovo.jizhang.assets.AssetsSyncManager
import com.fennovo.jizhang.assets.add.AssetsAppletAddActivity
import com.fennovo.jizhang.assets.setting.AssetsManagerActivity
import com.fennovo.jizhang.assets.update.UpdateParams
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.databinding.SkAssetsDefaultListFragmentBinding
import com.fennovo.jizhang.db.bean.Assets
import com.fennovo.jizhang.event.AssetCount
import com.fennovo.jizhang.event.AssetsTypeHolder
import com.fennovo.jizhang.event.FlagMarker
import com.fennovo.jizhang.module.assets.SkAssetsSettingActivity
import com.fennovo.jizhang.module.sound.TouchVibrator
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.sapp.event.SappEventHolder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 资产账户选择弹窗列表 Fragment
 *
 * Fragment for displaying and selecting asset accounts in a bottom sheet dialog style.
 * Supports different modes: transfer (选择转入/转出账户) and default assets (设置默认账户).
 * Handles both main screen and foldable device layouts.
 */
class SkAssetsDefaultListFragment : BaseFragment(), DefaultAssetsListener {

    /**
     * Assigned in onCreateView; every later view access in this class goes through it.
     */
    private lateinit var binding: SkAssetsDefaultListFragmentBinding

    /** ViewModel shared with the hosting Activity to load and manage asset account data */
    private val viewModel: SkAssetsDefaultListViewModel by activityViewModels()

    /**
     * Set before leaving for the add or settings screens and consumed once in onResume, so an
     * ordinary resume does not reload.
     */
    private var needsReload = false

    /** Whether this fragment is used for transfer between accounts (转账场景) */
    private var isTransfer = false

    /**
     * Reset to true on each view creation and cleared only when the outside area is tapped in sub
     * mode, just before the activity finishes.
     */
    var selectable = true

    companion object {
        /**
         * Packs every parameter under the keys that onViewCreated, loadData and onFinish read
         * back. On selection, defaultType and transType are read from the hosting activity's
         * intent, not from these arguments; only the title reads transType from here.
         */
        fun create(
            isDefault: Boolean,
            isSub: Boolean,
            isShowBtn: Boolean,
            assetsId: Int,
            isTransfer: Boolean = false,
            transType: Int = 0,
            excludeAssetsId: Int = 0,
            defaultType: Int = -1
        ): SkAssetsDefaultListFragment {
            val args = Bundle()
            args.putBoolean("isDefault", isDefault)
            args.putBoolean("isSub", isSub)
            args.putBoolean("isShowBtn", isShowBtn)
            args.putInt("assetsId", assetsId)
            args.putBoolean("isTransfer", isTransfer)
            args.putInt("transType", transType)
            args.putInt("excludeAssetsId", excludeAssetsId)
            args.putInt("defaultType", defaultType)
            val fragment = SkAssetsDefaultListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * In default mode, defaultType 0 saves through setDaId with sync op 2 and 1 saves through
     * setDaIncomeId with op 3. Any other value, such as -1, saves nothing. Example: defaultType 1
     * and aid 7 give setDaIncomeId(7), settingsOp(3, 7), then an AssetCount post unless in sub
     * mode. An aid of 0 is logged as choosing no linked asset.
     */
    override fun onDefaultAssetSelected(asset: Assets) {
        TouchVibrator.vibrate()
        val isDefault = arguments?.getBoolean("isDefault") ?: false
        val transType = activity?.intent?.getIntExtra("transType", 0) ?: 0
        val defaultType = activity?.intent?.getIntExtra("defaultType", -1) ?: -1
        if (isDefault) {
            if (asset.aid == 0) {
                EventTracker.logEventWithLabel(requireContext(), "propertyLink_Default", "点击不关联资产")
            } else {
                EventTracker.logEventWithLabel(requireContext(), "propertyLink_Default", "点击资产")
            }
            if (defaultType == 0) {
                AssetsSharePreference.instance.setDaId(asset.aid)
                AssetsSyncManager.settingsOp(2, asset.aid)
            } else if (defaultType == 1) {
                AssetsSharePreference.instance.setDaIncomeId(asset.aid)
                AssetsSyncManager.settingsOp(3, asset.aid)
            }
            val isSub = arguments?.getBoolean("isSub") ?: false
            // In sub mode no AssetCount is posted; onFinish just finishes the activity.
            if (!isSub) {
                EventBus.getDefault().post(AssetCount(asset, defaultType))
            }
        } else {
            if (asset.aid == 0) {
                EventTracker.logEventWithLabel(requireContext(), "tally_propertyLink", "点击不关联资产")
            } else {
                EventTracker.logEventWithLabel(requireContext(), "tally_propertyLink", "点击资产")
            }
            // Carries the intent's transType so a subscriber can tell which side of a transfer was
            // picked.
            EventBus.getDefault().post(AssetsTypeHolder(asset, transType))
        }
        onFinish()
    }

    /**
     * Adds an account, subject to a cap of 200 for VIP users and 30 otherwise. Example: a non-VIP
     * user with selectedCount 30 gets the toast and no screen opens. needsReload is set before the
     * checks, so even a blocked tap reloads on the next resume.
     */
    override fun onDefaultListShown() {
        needsReload = true
        TouchVibrator.vibrate()
        if (UserManager.isVip() && viewModel.selectedCount >= 200) {
            showToast("资产账户已达200上限，请对资产进行适当删减")
            return
        }
        if (!UserManager.isVip() && viewModel.selectedCount >= 30) {
            showToast("资产账户已达30上限，升级至正式版VIP，可提升至200个账户")
            return
        }
        EventTracker.logEventWithLabel(requireContext(), "tally_propertyLink", "点击添加账户")
        AppConfigStore.resetUserAndConfigure(AccountApp.getApp())
        AssetsAppletAddActivity.startAddAccount(activity)
    }

    /**
     * Transfer mode opens AssetsManagerActivity; every other mode opens SkAssetsSettingActivity.
     */
    override fun onDefaultListEmpty() {
        needsReload = true
        TouchVibrator.vibrate()
        EventTracker.logEventWithLabel(requireContext(), "tally_propertyLink", "点击设置")
        if (this.isTransfer) {
            AssetsManagerActivity.start(requireActivity())
        } else {
            SkAssetsSettingActivity.start(requireActivity())
        }
    }

    /**
     * Repeats the load from onViewCreated with the same argument values, for reloads after
     * returning from another screen.
     */
    fun loadData() {
        val isDefault = arguments?.getBoolean("isDefault") ?: false
        val isShowBtn = arguments?.getBoolean("isShowBtn") ?: false
        val assetsId = arguments?.getInt("assetsId") ?: 0
        val excludeAssetsId = arguments?.getInt("excludeAssetsId") ?: 0
        viewModel.loadAssets(isDefault, isShowBtn, assetsId, this.isTransfer, excludeAssetsId)
    }

    /**
     * Paired with the unregister in onDestroy, so events can arrive while no view exists.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        EventBus.getDefault().register(this)
    }

    /**
     * The fold state can change here, so the horizontal padding is recomputed.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateListPadding()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val newBinding = SkAssetsDefaultListFragmentBinding.inflate(inflater, container, false)
        binding = newBinding
        newBinding.viewModel = viewModel
        return newBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Sub mode has no slide-in, so it closes immediately; otherwise the sheet animates out and
     * then finishes the activity.
     */
    fun onFinish() {
        val isSub = arguments?.getBoolean("isSub") ?: false
        if (isSub) {
            requireActivity().finish()
        } else {
            animateOut()
        }
    }

    /**
     * The event's content is ignored; any update just scrolls the list back to the top.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("UNUSED_PARAMETER")
    fun onMessageEvent(event: UpdateParams) {
        binding.dataList.scrollToPosition(0)
    }

    /**
     * Only the transfer picker closes on this event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SappEventHolder) {
        if (this.isTransfer) {
            requireActivity().finish()
        }
    }

    /**
     * Transfer mode always reloads. Otherwise the stored ofId decides: 0 or less posts an empty
     * AssetsTypeHolder and closes, exactly 1 reloads, and larger values leave the list as it is.
     */
    override fun onResume() {
        super.onResume()
        if (!needsReload) {
            return
        }
        needsReload = false
        if (this.isTransfer) {
            loadData()
            return
        }
        val ofId = AssetsSharePreference.instance.getOfId()
        if (ofId <= 0) {
            EventBus.getDefault().post(AssetsTypeHolder(null))
            onFinish()
        } else if (ofId == 1) {
            loadData()
        }
    }

    /**
     * needsReload is cleared here so a freshly built view never reloads on its first resume.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        selectable = true
        needsReload = false
        val isSub = arguments?.getBoolean("isSub") ?: false
        val isDefault = arguments?.getBoolean("isDefault") ?: false
        val isShowBtn = arguments?.getBoolean("isShowBtn") ?: false
        val assetsId = arguments?.getInt("assetsId") ?: 0
        val excludeAssetsId = arguments?.getInt("excludeAssetsId") ?: 0
        this.isTransfer = arguments?.getBoolean("isTransfer") ?: false
        // Comes from the activity intent and is passed to the adapter, matching the source used in
        // onDefaultAssetSelected.
        val defaultType = activity?.intent?.getIntExtra("defaultType", -1) ?: -1
        if (isDefault) {
            EventTracker.logEventWithLabel(requireContext(), "propertyLink_Default", "层曝光")
        } else {
            EventTracker.logEventWithLabel(requireContext(), "tally_propertyLink", "层曝光")
        }
        val currentBinding = binding
        // The mask starts transparent; only the non-sub branch fades it in.
        currentBinding.viewMask.alpha = 0f
        // Sub mode shows a back arrow instead of a close icon, and the sheet appears in place
        // without animation.
        if (isSub) {
            currentBinding.tvTitle.text = "默认选中账户"
            currentBinding.ivBack.visibility = View.VISIBLE
            currentBinding.ivClose.visibility = View.INVISIBLE
            currentBinding.ivBack.setOnClickListener { requireActivity().finish() }
        } else {
            if (isDefault) {
                currentBinding.tvTitle.text = "默认选中账户"
            } else {
                currentBinding.tvTitle.text = "选择关联账户"
            }
            // The transfer title overrides the default/link title: transType 1 means the outgoing
            // account, any other value the incoming one.
            if (this.isTransfer) {
                val transType = arguments?.getInt("transType") ?: 0
                if (transType == 1) {
                    currentBinding.tvTitle.text = "选择转出账户"
                } else {
                    currentBinding.tvTitle.text = "选择转入账户"
                }
            }
            currentBinding.ivBack.visibility = View.INVISIBLE
            currentBinding.ivClose.visibility = View.VISIBLE
            currentBinding.ivClose.setOnClickListener {
                TouchVibrator.vibrate()
                onFinish()
            }
            // The sheet starts 394dp below its resting place. After 100ms the mask fades in and
            // the sheet slides up, both over 200ms.
            currentBinding.flTest.translationY = DensityUtils.dpToPx(394).toFloat()
            currentBinding.viewMask.postDelayed({
                currentBinding.viewMask.animate().setDuration(200L).alpha(1f).start()
                currentBinding.flTest.animate()
                    .setInterpolator(DecelerateInterpolator())
                    .setDuration(200L)
                    .translationY(0f)
                    .start()
            }, 100L)
        }
        // A tap outside the sheet in sub mode marks the fragment unselectable, queues a FlagMarker
        // post 300ms later on the mask's handler and finishes the activity; otherwise it animates
        // out like the close button.
        currentBinding.spaceView.setOnClickListener {
            if (arguments?.getBoolean("isSub") ?: false) {
                selectable = false
                currentBinding.viewMask.postDelayed({ EventBus.getDefault().post(FlagMarker()) }, 300L)
                requireActivity().finish()
            } else {
                animateOut()
            }
        }
        currentBinding.dataList.layoutManager = LinearLayoutManager(context)
        val adapter = SkAssetsDefaultListAdapter(requireContext())
        adapter.setListener(this)
        adapter.setDefaultType(defaultType)
        currentBinding.dataList.adapter = adapter
        // Initial load; uses the same call as loadData, with the arguments already read above.
        viewModel.loadAssets(isDefault, isShowBtn, assetsId, this.isTransfer, excludeAssetsId)
        updateListPadding()
    }

    /**
     * The bottom is always padded 20dp. On a foldable display, sk_fold_margin is also added on
     * both sides; otherwise the horizontal padding is reset to 0.
     */
    private fun updateListPadding() {
        val bottomPadding = DensityUtils.dpToPx(20)
        if (AppUtils.isFoldableDisplay(requireActivity())) {
            val horizontalPadding = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            binding.dataList.setPadding(horizontalPadding, 0, horizontalPadding, bottomPadding)
            return
        }
        binding.dataList.setPadding(0, 0, 0, bottomPadding)
    }

    /**
     * Fades the mask and slides the sheet down by its own height over 200ms, then finishes the
     * activity when the slide ends.
     */
    private fun animateOut() {
        val currentBinding = binding
        currentBinding.viewMask.animate()
            .setDuration(200L)
            .alpha(0f)
            .start()
        currentBinding.flTest.animate()
            .setInterpolator(DecelerateInterpolator())
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // By the time the animation ends the fragment may be detached, and
                    // requireActivity then throws; that exception is swallowed.
                    try {
                        requireActivity().finish()
                    } catch (_: Exception) {
                    }
                }
            })
            .setDuration(200L)
            .translationY(currentBinding.flTest.height.toFloat())
            .start()
    }
}
