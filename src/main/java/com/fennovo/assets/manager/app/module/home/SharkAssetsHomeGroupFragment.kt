/*
 * Hosts a bottom navigation bar and swaps three tab fragments in one container through
 * FragmentHelper. onAttach builds the helper with TabFragmentFactory, so the helper exists before
 * onActivityCreated restores saved state and shows the home tab. Each tab click may set the host
 * activity's title and then shows the fragment for that tab's tag. The factory gives the helper
 * the container id and turns each tag into a new fragment instance.
 */
package com.fennovo.assets.manager.app.module.home

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.fennovo.assets.manager.app.R
import com.fennovo.assets.manager.app.base.SharkAssetsBaseFragment
import com.fennovo.assets.manager.app.databinding.SharkAssetsHomeGroupFragmentBinding
import com.fennovo.assets.manager.app.module.SharkAssetsSappHomeActivity
import com.fennovo.assets.manager.app.module.chart.SharkAssetsChartFragment
import com.fennovo.assets.manager.app.module.mine.SharkAssetsMineFragment
import com.fennovo.common.utils.FragmentHelper
import com.fennovo.course.widgets.NavigationLayout

class SharkAssetsHomeGroupFragment : SharkAssetsBaseFragment() {
    lateinit var mBinding: SharkAssetsHomeGroupFragmentBinding
    /**
     * Assigned in onAttach, so any use before attach throws because the property is lateinit.
     */
    lateinit var fragmentHelper: FragmentHelper


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Saved state is restored before the first show call, so that call works on the restored
        // helper state.
        fragmentHelper.restoreState(savedInstanceState)
        fragmentHelper.showFragment("tag_home", childFragmentManager)


    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        fragmentHelper = FragmentHelper(TabFragmentFactory())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.shark_assets_home_group_fragment,
            container,
            false
        )
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the home and chart tabs set the title, and only when the host is
        // SharkAssetsSappHomeActivity; other hosts just switch fragments.
        mBinding.homeBottomLayout.setOnNavigationTabClickListener(object :
            NavigationLayout.OnNavigationTabClickListener {
            override fun shouldSelect(view: View): Boolean {
                when (view.id) {
                    R.id.homeTab -> {
                        val activity = activity
                        if (activity is SharkAssetsSappHomeActivity) {
                            activity.setPageTitle("资产管家")
                        }
                        fragmentHelper.showFragment("tag_home", childFragmentManager)
                    }
                    R.id.chartTab -> {
                        val activity = activity
                        if (activity is SharkAssetsSappHomeActivity) {
                            activity.setPageTitle("图表")
                        }
                        fragmentHelper.showFragment("tag_chart", childFragmentManager)
                    }
                    // This tab leaves the current page title unchanged.
                    R.id.mineTab -> {
                        fragmentHelper.showFragment("tag_mine", childFragmentManager)
                    }
                }
                // True is returned for every click, including view ids that match no branch.
                return true
            }
        })
    }

    class TabFragmentFactory : FragmentHelper.FragmentHelperCallback {

        override fun getContainerId(): Int {
            return R.id.fragment_container
        }

        /**
         * The three known tags build fresh instances; a null or unknown tag falls to else and
         * yields null.
         */
        override fun createFragment(tag: String?): Fragment? {
            return when (tag) {
                "tag_home" -> SharkAssetsHomeFragment()
                "tag_chart" -> SharkAssetsChartFragment.newInstance()
                "tag_mine" -> SharkAssetsMineFragment.create()
                else -> null
            }
        }

    }
}
