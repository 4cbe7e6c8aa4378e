/*
 * Shows the header and a two-tab post pager for one topic theme, and routes the submit action to
 * the post composer. onCreateView must run first, because it creates mBinding and attaches the
 * view model that every later step reads. onActivityCreated fills the header fields and asks the
 * view model to fetch the theme. Two EventBus events repeat that fetch. onViewCreated wires the
 * toolbar and tabs, plus an app bar listener that fades the toolbar in and swaps title and status
 * bar style as the header collapses.
 */
package com.fennovo.jizhang.module.sns.theme

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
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
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.appbar.AppBarLayout
import com.fennovo.common.base.BaseFragment
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.base.adapter.SimpleFragmentPagerAdapter.PageEntry
import com.fennovo.jizhang.databinding.SkSnsPostThemeListFragmentBinding
import com.fennovo.jizhang.module.chart.ChartTransitionListener
import com.fennovo.jizhang.module.sns.common.SnsThemeTabIndicatorBar
import com.fennovo.jizhang.module.sns.common.TopicImageState
import com.fennovo.jizhang.module.sns.post.SnsPostActivity
import com.fennovo.jizhang.module.sns.post.SnsPostTopicTheme
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.net.resp.CommunityTopicTheme
import com.fennovo.jizhang.utils.DensityUtils
import com.shizhefei.view.indicator.IndicatorViewPager
import com.yanzhenjie.sofia.StatusUtils
import logging.core.Logger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SnsTopicThemeListFragment : BaseFragment(), ThemeSearchListener {

    /**
     * Assigned only in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: SkSnsPostThemeListFragmentBinding
    private var indicatorViewPager: IndicatorViewPager? = null

    /**
     * Logged-in users get the composer, pre-filled with this theme's id and name when one was
     * passed and blank otherwise; guests are sent to login instead.
     */
    override fun onSearchSubmit() {
        if (UserManager.isLoggedIn()) {
            topicTheme?.run {
                SnsPostActivity.startWithTheme(context, SnsPostTopicTheme(id, theme))
            } ?: run {
                SnsPostActivity.start(context)
            }

            // Runs after the activity is started so the composer slides up from the bottom while
            // this screen fades.
            activity?.overridePendingTransition(R.anim.bottom_to_top_in, R.anim.fade_out)
        } else {
            UserManager.openLogin(activity)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        mBinding.viewModel?.themeName?.set(topicTheme?.theme)
        // The theme's sort value is formatted into the string resource; with no theme every header
        // field is set from null.
        mBinding.viewModel?.sortText?.set(getString(R.string.sns_post_theme_sort_hot, topicTheme?.sort))
        mBinding.viewModel?.imageUri?.set(topicTheme?.img_uri)

        // Hides the description row whenever the fetched text is null or empty, so no blank gap
        // remains.
        mBinding.viewModel?.descLiveData?.observe(this, Observer {
            if (it.isNullOrEmpty()) {
                mBinding.tvThemeDesc.visibility = View.GONE
            } else {
                mBinding.tvThemeDesc.visibility = View.VISIBLE
            }
        })

        // Passes a null id when the fragment was created without a theme.
        updateViewModelTheme()

        mBinding.viewModel?.descLiveData?.observe(this, Observer {
            if (it.isNullOrEmpty()) {
                mBinding.tvThemeDesc.visibility = View.GONE
            } else {
                mBinding.tvThemeDesc.visibility = View.VISIBLE
            }
        })
    }

    @SuppressLint("MissingSuperCall")
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Paired with the unregister in onDestroy, so events are received for the fragment's whole
        // lifetime rather than just its view's.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.sk_sns_post_theme_list_fragment, container, false)
        // Scoped to this fragment, so the same view model instance is returned across
        // configuration changes.
        val viewModel = ViewModelProviders.of(this).get(SnsTopicThemeListViewModel::class.java)
        mBinding.viewModel = viewModel
        // Lets the layout's bindings call back into this fragment, such as onSearchSubmit.
        mBinding.handler = this
        return mBinding.root
    }

    @SuppressLint("MissingSuperCall")
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Both subscribers only refetch the theme; MAIN delivery keeps the view model update on the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: TopicImageState) {
        updateViewModelTheme()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ThemeConstants) {
        updateViewModelTheme()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home arrow closes the host activity, and the call still falls through to the default
        // handling.
        if (item.itemId == android.R.id.home) {
            activity?.finish()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Blank at first; the theme name is shown here only once the header has mostly collapsed.
        mBinding.toolbar.title = ""
        (activity as AppCompatActivity?)?.setSupportActionBar(mBinding.toolbar)
        setHasOptionsMenu(true)
        (activity as AppCompatActivity?)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // status bar + toolbar + tab bar
        val minHeight = DensityUtils.getStatusBarHeight(context) + DensityUtils.dp2px(56) + DensityUtils.dp2px(40)
        // The collapsing app bar cannot shrink below this, so the pinned bars stay on screen.
        mBinding.llContainer.minimumHeight = minHeight

        mBinding.toolbarLayout.setBackgroundColor(Color.WHITE)
        // Starts fully transparent over the header; the offset listener raises the alpha while
        // collapsing.
        mBinding.toolbarLayout.background.alpha = 0

        val startColor = ContextCompat.getColor(context!!, R.color.sk_blue_100)
        val endColor = ContextCompat.getColor(context!!, R.color.sk_item_sub_text_color)

        mBinding.tabRecyclerLayout.setOnTransitionListener(ChartTransitionListener().apply {
            setColorRange(startColor, endColor)
            setSizeRange(15f, 13f)
        })
        mBinding.tabRecyclerLayout.setScrollBar(SnsThemeTabIndicatorBar(context))

        val tabs = createTabs()
        indicatorViewPager = IndicatorViewPager(mBinding.tabRecyclerLayout, mBinding.pager).apply {
            this.adapter = TopicTabAdapter(childFragmentManager, tabs)
        }
        // Opens on the second of the two tabs from createTabs, without a scroll animation.
        mBinding.pager.setCurrentItem(1, false)

        // Captured by the listener so each style switch happens once per crossing, not on every
        // offset callback.
        var isExpanded = true

        // Fades the toolbar in and switches title and status bar style as the header collapses
        mBinding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val totalScrollRange = appBarLayout.totalScrollRange
            // verticalOffset runs from 0 (expanded) to -totalScrollRange (collapsed), giving
            // fraction 1 down to 0; e.g. range 400 and offset -300 give 100/400 = 0.25.
            val fraction = (totalScrollRange + verticalOffset) * 1f / totalScrollRange
            Logger.tag("zhangsan").debug("verticalOffset=$verticalOffset")
            Logger.tag("zhangsan").debug("fraction=$fraction")

            // The gap between 0.3 and 0.8 is a dead band, so small scrolls near one threshold do
            // not flip the style back and forth.
            if (fraction <= .3) {
                if (isExpanded) {
                    isExpanded = false
                    mBinding.toolBarTitle.text = topicTheme?.theme
                    applyDarkStatusBar()
                }
            }

            if (fraction > .8) {
                if (!isExpanded) {
                    isExpanded = true
                    mBinding.toolBarTitle.text = ""
                    applyLightStatusBar()
                }
            }

            // Both alphas rise as the header collapses; fraction 0.25 gives (0.75 * 255).toInt() =
            // 191.
            mBinding.vDivider.background.alpha = ((1 - fraction) * 255).toInt()
            mBinding.toolbarLayout.background.alpha = ((1 - fraction) * 255).toInt()
        })
    }

    /**
     * Maps each PageEntry to its page fragment and to a tab view showing its title; the page count
     * is the list size.
     */
    class TopicTabAdapter(manager: FragmentManager, private val tabs: List<PageEntry>) :
            IndicatorViewPager.IndicatorFragmentPagerAdapter(manager) {
        override fun getCount(): Int {
            return tabs.size
        }

        override fun getFragmentForPage(position: Int): Fragment {
            return tabs[position].fragment
        }

        override fun getViewForTab(position: Int, convertView: View?, container: ViewGroup?): View? {
            // Reuses the recycled tab view when one is passed and inflates a new one only
            // otherwise.
            val view = convertView ?: LayoutInflater.from(container?.context)
                    .inflate(R.layout.sk_sns_post_theme_list_fragment_tab, container, false)
            view?.findViewById<TextView>(R.id.tab_text)?.run {
                text = tabs[position].title
            }
            return view
        }
    }

    /**
     * Both pages get the same theme and the same "topic_theme" tag, differing only in their title
     * string.
     */
    private fun createTabs(): List<PageEntry> {
        return ArrayList<PageEntry>().apply {
            add(PageEntry("推荐", SnsTopicThemeListSubFragment.newInstance("推荐", topicTheme, "topic_theme")))
            add(PageEntry("最新", SnsTopicThemeListSubFragment.newInstance("最新", topicTheme, "topic_theme")))
        }
    }

    /**
     * Read from the arguments bundle on every access rather than cached, so it reflects whatever
     * newInstance stored.
     */
    private val topicTheme: CommunityTopicTheme? get() = arguments?.getParcelable("theme")

    private fun updateViewModelTheme() {
        mBinding.viewModel?.fetchTheme(topicTheme?.id)
    }

    /**
     * Collapsed style: back arrow tinted with the item text color, dark status bar icons, and
     * content drawn under the status bar.
     */
    private fun applyDarkStatusBar() {
        val drawable = resources.getDrawable(R.drawable.sapp_ic_back)
        drawable.setColorFilter(
            ContextCompat.getColor(context!!, R.color.sapp_item_text_color),
            PorterDuff.Mode.SRC_ATOP
        )
        (activity as AppCompatActivity?)?.supportActionBar?.setHomeAsUpIndicator(drawable)
        StatusUtils.setStatusBarDarkFont(activity, true)
        StatusUtils.setFullToStatusBar(activity)

        // Dark status bar icons only exist from API 23, so on 22 and below the bar is given a
        // solid white color instead.
        if (Build.VERSION.SDK_INT <= 22) {
            StatusUtils.setStatusBarColor(activity, resources.getColor(R.color.sapp_color_white))
        }
    }

    /**
     * Expanded style: white back arrow and light status bar icons, with the bar made transparent
     * again on API 22 and below.
     */
    private fun applyLightStatusBar() {
        val drawable = resources.getDrawable(R.drawable.sapp_ic_back)
        drawable.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP)
        (activity as AppCompatActivity?)?.supportActionBar?.setHomeAsUpIndicator(drawable)
        StatusUtils.setStatusBarDarkFont(activity, false)
        if (Build.VERSION.SDK_INT <= 22) {
            StatusUtils.setStatusBarColor(activity, resources.getColor(R.color.sapp_color_transparent))
        }
    }

    companion object {

        /**
         * Stores the possibly null theme under "theme", the key the topicTheme getter reads back.
         */
        fun newInstance(theme: CommunityTopicTheme?): SnsTopicThemeListFragment {
            val args = Bundle()
            args.putParcelable("theme", theme)
            val fragment = SnsTopicThemeListFragment()
            fragment.arguments = args
            return fragment
        }

    }
}
