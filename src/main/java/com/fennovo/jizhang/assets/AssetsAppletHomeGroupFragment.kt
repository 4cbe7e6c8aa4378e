/*
 * Hosts two child screens in one container and swaps them from a bottom navigation bar, keyed by
 * the tags "tag_home" and "tag_chart". FragmentHelper calls back getContainerId and createFragment
 * to find where to place a child and to build it on first use. onViewCreated must create the
 * helper and the tab listener before onActivityCreated restores saved state and shows the home
 * tab. currentTag records which tab is showing, so a tap plays the extra sound only when the tab
 * actually changes. Each tap also updates the host activity's title when the host is
 * AssetsAppletHomeActivity.
 */
package com.fennovo.jizhang.assets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.fennovo.common.utils.FragmentHelper
import com.fennovo.course.widgets.NavigationLayout
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.assets.chart.AssetsAppletChartFragment
import com.fennovo.jizhang.assets.home.AssetsAppletHomeFragment
import com.fennovo.jizhang.databinding.SkAppletAssetsHomeGroupFragmentBinding
import com.fennovo.sound.SoundManager
import me.yokeyword.fragmentation.SupportFragment

class AssetsAppletHomeGroupFragment : SupportFragment(), FragmentHelper.FragmentHelperCallback {

    /**
     * Tag of the child now on screen. It starts as home and is updated after every showFragment
     * call, so it stays in step with what the helper displays.
     */
    private var currentTag = "tag_home"
    /**
     * Assigned in onViewCreated. Touching it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fragmentHelper: FragmentHelper
    private lateinit var mBinding: SkAppletAssetsHomeGroupFragmentBinding

    companion object {
        fun newInstance(): AssetsAppletHomeGroupFragment {
            val fragment = AssetsAppletHomeGroupFragment()
            return fragment
        }
    }

    /**
     * FragmentHelper places every child it shows into this container id.
     */
    override fun getContainerId(): Int {
        return R.id.fragment_container
    }

    /**
     * Builds a child for a tag the helper has not created yet. Any tag other than the two known
     * ones gives null.
     */
    override fun createFragment(tag: String?): Fragment? {
        when (tag) {
            "tag_home" -> return AssetsAppletHomeFragment()
            "tag_chart" -> return AssetsAppletChartFragment.newInstance()
        }
        return null
    }

    /**
     * This runs after onViewCreated, so fragmentHelper already exists here. State is restored
     * before the home tab is shown, and the home tab is always the one selected at this point.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        fragmentHelper.restoreState(savedInstanceState)
        fragmentHelper.showFragment("tag_home", childFragmentManager)
        currentTag = "tag_home"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = SkAppletAssetsHomeGroupFragmentBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fragmentHelper = FragmentHelper(this)
        mBinding.navigationLayout.setOnNavigationTabClickListener(object :
            NavigationLayout.OnNavigationTabClickListener {
            // Returns true for every view, including ids that match neither tab, so the bar always
            // accepts the selection.
            override fun shouldSelect(view: View?): Boolean {
                when (view?.id) {
                    R.id.iv_pie -> {
                        SoundManager.playSoundIfEnabled(0, context)
                        // Tapping the tab that is already shown plays only sound 0. Switching from
                        // the chart tab also plays sound 4.
                        if (currentTag != "tag_home") {
                            SoundManager.playSoundIfEnabled(4, context)
                        }
                        // Clears the title only when the host is AssetsAppletHomeActivity. Inside
                        // any other activity, the tab switches without a title change.
                        if (activity is AssetsAppletHomeActivity){
                            (activity as AssetsAppletHomeActivity).showEmptyTitle()
                        }
                        fragmentHelper.showFragment("tag_home", childFragmentManager)
                        currentTag = "tag_home"
                        return true
                    }
                    R.id.iv_chart -> {
                        SoundManager.playSoundIfEnabled(0, context)
                        if (currentTag != "tag_chart") {
                            SoundManager.playSoundIfEnabled(4, context)
                        }
                        if (activity is AssetsAppletHomeActivity){
                            (activity as AssetsAppletHomeActivity).showTitle("图表")
                        }
                        fragmentHelper.showFragment("tag_chart", childFragmentManager)
                        currentTag = "tag_chart"
                        return true
                    }
                }
                return true
            }
        })
    }


}
