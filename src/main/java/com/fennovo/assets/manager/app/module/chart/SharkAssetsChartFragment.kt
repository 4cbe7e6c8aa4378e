/*
 * Hosts three chart sub-pages in a child container. A FragmentHelper switches between them, and
 * its callback maps the tags assets_sum, assets_minus and assets_natural to sub-fragment
 * factories. onAttach creates the helper and registers with EventBus, onCreateView inflates the
 * binding and attaches the view model, and onViewCreated wires the tabs. onActivityCreated sets
 * loading from network state, restores the helper and shows the sum page; onSaveInstanceState
 * saves the helper and onDestroy unregisters. The minus and natural tabs require a logged-in user.
 */
package com.fennovo.assets.manager.app.module.chart

import com.fennovo.common.utils.NetworkUtils
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.fennovo.assets.manager.app.AppConfigStore
import com.fennovo.assets.manager.app.R
import com.fennovo.assets.manager.app.databinding.SharkAssetsChartFragmentBinding
import com.fennovo.assets.manager.app.module.home.HomeConstants
import com.fennovo.common.base.BaseFragment
import com.fennovo.common.utils.FragmentHelper
import com.fennovo.course.widgets.NavigationLayout
import com.fennovo.jizhang.common.analytics.Analytics
import com.fennovo.jizhang.common.user.UserSession
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SharkAssetsChartFragment : BaseFragment() {
    companion object Factory {
        fun newInstance() = SharkAssetsChartFragment()
    }

    /**
     * Assigned in onCreateView, and reading it earlier throws because it is lateinit.
     */
    lateinit var binding: SharkAssetsChartFragmentBinding

    /**
     * Created in onAttach, so it is null until the fragment is attached.
     */
    var fragmentSwitcher: FragmentHelper? = null
        private set


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Loading is true exactly when no network is available.
        binding.viewModel?.loading?.set(!NetworkUtils.isNetworkAvailable(context))
        fragmentSwitcher?.restore(savedInstanceState)
        // Runs after restore on every activity creation, so the sum page is the one shown at that
        // moment.
        fragmentSwitcher?.switchTo("assets_sum",childFragmentManager)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        EventBus.getDefault().register(this)
        fragmentSwitcher = FragmentHelper(SharkAssetsChartFragment.FragmentProvider())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater , R.layout.shark_assets_chart_fragment,container,false)
        binding.viewModel = ViewModelProviders.of(this).get(SharkAssetsChartViewModel::class.java)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Lets EventBus deliver HomeConstants events on the main thread, though the handler does
     * nothing with them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: HomeConstants) {

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        fragmentSwitcher?.save(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.navigation.setOnNavigationTabClickListener(object : NavigationLayout.OnNavigationTabClickListener {
            // Always returns false, so the navigation never changes selection by itself. Each
            // handled tab switches the page and then marks itself selected through setSelected.
            override fun shouldSelect(view: View): Boolean {
                when (view.id) {
                    R.id.assetsSum -> {
                        Analytics.onEventLabel(context, "切换图表页资产属性", "资产")
                        fragmentSwitcher?.switchTo("assets_sum", childFragmentManager)
                        binding.navigation.setSelected(view)
                        return false
                    }
                    R.id.assetsMinus -> {
                        // Without a login, the login screen opens and the current page and
                        // selected tab stay as they were.
                        if (!UserSession.isLoggedIn()) {
                            UserSession.openLogin(activity)
                            return false
                        }
                        Analytics.onEventLabel(context, "切换图表页资产属性", "负债")
                        fragmentSwitcher?.switchTo("assets_minus", childFragmentManager)
                        binding.navigation.setSelected(view)
                        return false
                    }
                    R.id.assetsNatural -> {
                        if (!UserSession.isLoggedIn()) {
                            UserSession.openLogin(activity)
                            return false
                        }
                        Analytics.onEventLabel(context, "切换图表页资产属性", "净资产")
                        fragmentSwitcher?.switchTo("assets_natural", childFragmentManager)
                        binding.navigation.setSelected(view)
                        return false
                    }
                }
                return false
            }
        })
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Passes visibility on to the current child page, but only once activityCreated is true.
        if (isVisibleToUser && activityCreated) {
            showCurrentChildFragment()
        }
    }

    private fun showCurrentChildFragment() {
        fragmentSwitcher?.getCurrentFragment(childFragmentManager)?.userVisibleHint = true
    }


    class FragmentProvider : FragmentHelper.FragmentHelperCallback {
        override fun getContainerId(): Int = R.id.fragment_container

        /**
         * Any tag other than the three known ones yields null.
         */
        override fun createFragment(tag: String?): Fragment? {
            return when (tag) {
                "assets_sum" -> SharkAssetsChartSubFragment.newSumFragment()
                "assets_minus" -> SharkAssetsChartSubFragment.newMinusFragment()
                "assets_natural" -> SharkAssetsChartSubFragment.newNaturalFragment()
                else -> null
            }
        }
    }
}
