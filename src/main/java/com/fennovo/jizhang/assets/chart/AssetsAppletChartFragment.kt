/*
 * Shows a bottom tab bar that switches between three chart sub-fragments inside a container, and
 * reloads whichever one is showing when any of five EventBus event types arrives. A FragmentHelper
 * built on the nested FragmentFactory turns the tags "assets_sum", "assets_natural" and
 * "assets_minus" into sub-fragments. The helper is created in onActivityCreated, restores saved
 * state, shows the sum tab first, and writes its state back in onSaveInstanceState. The natural
 * and minus tabs need a logged-in session. Horizontal padding depends on whether the display is
 * foldable, and the margin used is published through the companion object.
 */
package com.fennovo.jizhang.assets.chart

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.fennovo.common.utils.FragmentHelper
import com.fennovo.course.widgets.NavigationLayout
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.assets.AssetsChangeEvent
import com.fennovo.jizhang.assets.detail.TypedEntry
import com.fennovo.jizhang.assets.update.UpdateParams
import com.fennovo.jizhang.base.BaseAppJizhangFragment
import com.fennovo.jizhang.common.analytics.Analytics
import com.fennovo.jizhang.common.user.UserSession
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.databinding.SkAppletAssetsChartFragmentBinding
import com.fennovo.jizhang.event.BoolPair
import com.fennovo.jizhang.event.SimpleMarker
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AssetsAppletChartFragment : BaseAppJizhangFragment() {

    companion object {

        /**
         * Lives in the companion, so it is shared by every instance and holds whatever the most
         * recent updatePadding call wrote; it stays 0 until one runs.
         */
        private var foldMargin = 0

        fun getFoldMargin(): Int {
            return foldMargin
        }

        fun newInstance(): AssetsAppletChartFragment {
            return AssetsAppletChartFragment()
        }
    }

    private lateinit var mBinding: SkAppletAssetsChartFragmentBinding

    private var helper: FragmentHelper? = null

    // The child helper exists once the view is created
    private val isPrepared: Boolean
        get() = helper != null

    /**
     * Scoped to the activity, so the loaded flag cleared in refreshSubFragment is the same object
     * seen by anything else using this activity's view model.
     */
    private val mViewModels by activityViewModels<AssetsAppletChartSubViewModel>()

    /**
     * Runs from both onViewCreated and onConfigurationChanged, so folding or unfolding the device
     * recomputes the margin. It applies equal left and right padding from the fold margin
     * dimension, or zero padding on other displays, and keeps the value in foldMargin.
     */
    private fun updatePadding() {
        if (AppUtils.isFoldableDisplay(requireActivity())) {
            foldMargin = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            mBinding.containerLayout.setPadding(
                foldMargin,
                0,
                foldMargin,
                0
            )
        } else {
            foldMargin = 0
            mBinding.containerLayout.setPadding(
                0,
                0,
                0,
                0
            )
        }
    }

    private fun makeChildVisible() {
        // Does nothing while helper is still null, which is the case before onActivityCreated.
        val fragment = helper?.findCurrent(childFragmentManager)
        fragment?.setUserVisibleHint(true)
    }

    private fun refreshSubFragment() {
        // Only reloads when the current child is an AssetsAppletChartSubFragment. The shared
        // loaded flag is cleared before reloadData is called.
        val fragment = helper?.findCurrent(childFragmentManager) as? AssetsAppletChartSubFragment
        if (fragment != null) {
            mViewModels.loaded = false
            fragment.reloadData()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The guard is needed because EventBus throws if the same subscriber is registered twice,
        // which could happen if onActivityCreated runs again on this instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        helper = FragmentHelper(FragmentFactory())
        // Restoring before show means state saved by onSaveInstanceState is in place before the
        // sum tab is requested.
        helper?.restore(savedInstanceState)
        helper?.show("assets_sum", childFragmentManager)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updatePadding()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return SkAppletAssetsChartFragmentBinding.inflate(inflater, container, false).also {
            mBinding = it
        }.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the registration in onActivityCreated. Events arriving between
        // onDestroyView and onDestroy still reach refreshSubFragment, which does not touch
        // mBinding.
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * All five subscribers run on the main thread and ignore their payload. Each one simply
     * reloads the current child.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(typedEntry: TypedEntry) {
        refreshSubFragment()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(param: AssetsChangeEvent) {
        refreshSubFragment()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(param: UpdateParams) {
        refreshSubFragment()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(marker: SimpleMarker) {
        refreshSubFragment()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(pair: BoolPair) {
        refreshSubFragment()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        helper?.save(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.navigationLayout.setOnNavigationTabClickListener(object :
            NavigationLayout.OnNavigationTabClickListener {
            // Each branch shows its fragment and marks the tab with setSelected itself, and every
            // path returns false. A logged-out tap on natural or minus opens login and leaves the
            // current tab in place. An unknown id changes nothing.
            override fun shouldSelect(v: View): Boolean {
                val id = v.id
                if (id == R.id.sk_bottom_bar_item_sum) {
                    // The sum tab is available without login
                    Analytics.onEventLabel(
                        context,
                        "切换图表页资产属性",
                        "资产"
                    )

                    helper?.show("assets_sum", childFragmentManager)
                    mBinding.navigationLayout.setSelected(v)
                } else if (id == R.id.sk_bottom_bar_item_natural) {
                    if (UserSession.isLoggedIn()) {
                        Analytics.onEventLabel(
                            context,
                            "切换图表页资产属性",
                            "净资产"
                        )

                        helper?.show("assets_natural", childFragmentManager)
                        mBinding.navigationLayout.setSelected(v)
                    } else {
                        UserSession.openLogin(activity)
                        return false
                    }
                } else if (id == R.id.sk_bottom_bar_item_minus) {
                    if (UserSession.isLoggedIn()) {
                        Analytics.onEventLabel(
                            context,
                            "切换图表页资产属性",
                            "负债"
                        )

                        helper?.show("assets_minus", childFragmentManager)
                        mBinding.navigationLayout.setSelected(v)
                    } else {
                        UserSession.openLogin(activity)
                        return false
                    }
                }
                return false
            }
        })

        updatePadding()
    }

    /**
     * Before the helper exists, only super records the hint. After that, a visible hint is also
     * passed to the current child.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            if (!isPrepared) {
                return
            }
            makeChildVisible()
        }
    }

    class FragmentFactory : FragmentHelper.FragmentHelperCallback {
        override fun containerId(): Int {
            return R.id.fragment_container
        }

        /**
         * The mapping is natural to forType3, minus to forType2 and sum to forType1. Any other
         * tag, including null, returns null.
         */
        override fun createFragment(tag: String?): Fragment? {
            when (tag) {
                "assets_natural" -> {
                    return AssetsAppletChartSubFragment.forType3()
                }
                "assets_minus" -> {
                    return AssetsAppletChartSubFragment.forType2()
                }
                "assets_sum" -> {
                    return AssetsAppletChartSubFragment.forType1()
                }
                else -> {}
            }
            return null
        }
    }
}
