/*
 * Builds a three-tab social feed screen under a toolbar. onViewCreated links the tab indicator and
 * view pager through IndicatorViewPager, styles the tab text and underline, and fills the pager
 * with TabPagerAdapter, opening on the middle tab. The SnsCallback methods send logged-out users
 * to login and otherwise open the own-profile or posting screen. EventBus registration spans
 * onAttach to onDestroy, and a visibility hint on this fragment is passed on to the tab page
 * currently shown.
 */
package com.fennovo.jizhang.module.sns

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.base.BaseAppJizhangFragment
import com.fennovo.jizhang.base.adapter.SimpleFragmentPagerAdapter
import com.fennovo.jizhang.databinding.SkSnsMainFragmentBinding
import com.fennovo.jizhang.module.sns.common.SnsConstants
import com.fennovo.jizhang.module.sns.list.SnsFollowListFragment
import com.fennovo.jizhang.module.sns.list.SnsListFragment
import com.fennovo.jizhang.module.sns.post.SnsPostActivity
import com.fennovo.jizhang.module.sns.profile.SnsMyProfileActivity
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.utils.DensityUtils
import com.shizhefei.view.indicator.IndicatorViewPager
import logging.core.Logger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SnsMainFragment : BaseAppJizhangFragment(), SnsCallback {
    /**
     * Assigned in onCreateView; onViewCreated reads it, so nothing may touch it before the view is
     * inflated.
     */
    lateinit var binding: SkSnsMainFragmentBinding
    private var indicatorHelper: IndicatorViewPager? = null;
    private var pagerAdapter: TabPagerAdapter? = null;

    /**
     * List order fixes pager positions: 0 follow, 1 recommended, 2 latest. setCurrentItem(1) in
     * onViewCreated depends on this order. Each call creates new fragment instances.
     */
    private fun createTabs(): List<SimpleFragmentPagerAdapter.PageEntry> {
        val list = ArrayList<SimpleFragmentPagerAdapter.PageEntry>()
        list.add(SimpleFragmentPagerAdapter.PageEntry("关注", SnsFollowListFragment.newInstance()))
        list.add(SimpleFragmentPagerAdapter.PageEntry("推荐", SnsListFragment.newInstance("推荐")))
        list.add(SimpleFragmentPagerAdapter.PageEntry("最新", SnsListFragment.newInstance("最新")))
        return list
    }

    /**
     * With a session, opens the profile for the current user's numberId, which is null if
     * currentUser() returns null; without one, goes to login.
     */
    override fun onPublishSuccess() {
        if (UserManager.isLoggedIn()) {
            SnsMyProfileActivity.start(context, UserManager.currentUser()?.numberId())
        } else {
            UserManager.navigateToLogin(activity)
        }
    }

    /**
     * Logged-in users get the posting screen, which slides in from the bottom while this one fades
     * out; others are sent to login.
     */
    override fun onLoadFailed() {
        if (UserManager.isLoggedIn()) {
            SnsPostActivity.start(context)
            activity?.overridePendingTransition(R.anim.bottom_to_top_in, R.anim.fade_out)
        } else {
            UserManager.navigateToLogin(activity)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Paired with unregister in onDestroy, so the subscription outlives the view between
        // onDestroyView and onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<SkSnsMainFragmentBinding>(inflater, R.layout.sk_sns_main_fragment, container, false)
        // Passes this fragment to the layout's callback variable, so layout bindings can call the
        // SnsCallback methods.
        binding.setCallback(this)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SnsConstants) {
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow enabled in onViewCreated closes the host activity; the item is still passed
        // to super, whose result is returned.
        if (item.itemId == android.R.id.home) {
            activity?.finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setTitle("")
        activity?.let {
            // The cast throws if the host is not an AppCompatActivity. Making the toolbar the
            // action bar lets the home-as-up button reach onOptionsItemSelected.
            it as AppCompatActivity
            it.setSupportActionBar(binding.toolbar)
            setHasOptionsMenu(true)
            it.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }

        binding.viewPager.setScanScroll(true)
        indicatorHelper = IndicatorViewPager(binding.indicatorView, binding.viewPager)

        // context!! throws if the fragment is not attached.
        val selectedColor = ContextCompat.getColor(context!!, R.color.item_text_color)
        val unSelectedColor = ContextCompat.getColor(context!!, R.color.item_text_hint_color)
        // The selected tab shows item_text_color at 17f and unselected tabs show the hint color at
        // 15f, blended as the pages scroll.
        binding.indicatorView.setOnTransitionListener(TabTextTransition().apply {
            setColorRange(selectedColor, unSelectedColor)
            setTextSizeRange(17f, 15f)
        })
        // The underline uses #FFDA44, and its size comes from dpToPx(3).
        binding.indicatorView.setScrollBar(TabUnderlineScrollBar(context, binding.indicatorView, Color.parseColor("#FFDA44"), DensityUtils.dpToPx(3)))
        // childFragmentManager nests the tab fragments inside this fragment, so they are saved and
        // restored with it.
        pagerAdapter = TabPagerAdapter(context, childFragmentManager, createTabs())
        indicatorHelper?.setAdapter(pagerAdapter)

        // Open on the recommended tab
        binding.viewPager.setCurrentItem(1, false)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // activityCreated comes from the base fragment. Once the fragment is visible and that flag
        // is set, only the page currently shown is marked visible.
        if (isVisibleToUser && this.activityCreated) {
            pagerAdapter?.getCurrentFragment()?.setUserVisibleHint(true)
            Logger.log("SnsMainFragment setUserVisibleHint")
        }
    }

    /**
     * Tab titles and pages come from the same PageEntry list, so a tab's title and its fragment
     * share a position.
     */
    class TabPagerAdapter(
        val context: Context?,
        fragmentManager: FragmentManager,
        private val tabs: List<SimpleFragmentPagerAdapter.PageEntry>?
    ) : IndicatorViewPager.IndicatorFragmentPagerAdapter(fragmentManager) {

        /**
         * A null tab list gives zero pages and no tabs.
         */
        override fun getCount() = tabs?.size ?: 0

        override fun getFragmentForPage(position: Int): Fragment {
            // The pager requests only positions below getCount, so a null list never reaches this
            // line.
            return tabs!![position].fragment
        }

        override fun getViewForTab(position: Int, convertView: View?, container: ViewGroup?): View? {
            // Reuses convertView when one is given. Otherwise it inflates the tab item without
            // attaching it, leaving the indicator to add it.
            val view = convertView
                ?: LayoutInflater.from(context).inflate(R.layout.sk_main_tab_item_view, container, false)
            view?.findViewById<TextView>(R.id.tv_title)?.text = tabs?.get(position)?.title

            return view;
        }
    }

    companion object Factory {
        fun createFragment(): SnsMainFragment {
            return SnsMainFragment()
        }
    }
}
