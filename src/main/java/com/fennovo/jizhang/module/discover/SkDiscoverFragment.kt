/*
 * Shows the discover screen: it inflates a data-bound layout, hands the fragment-scoped view model
 * to it, and fills a RecyclerView whose adapter receives this fragment as its DiscoverListener.
 * From onActivityCreated until onDestroy it listens on the default EventBus, and each event
 * reloads part of the view model (assets, budget or month bill) or all of it. Most of these
 * reloads happen only while the fragment is visible. The click callbacks play sounds, send a
 * logged-out user to login where needed, then open the target screen and log an analytics event.
 */
package com.fennovo.jizhang.module.discover

import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.base.BaseLazyFragment
import com.fennovo.jizhang.common.user.UserPlaceholder
import com.fennovo.jizhang.common.user.UserStub
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.assets.AssetsChangeEvent
import com.fennovo.jizhang.assets.detail.TypedEntry
import com.fennovo.jizhang.assets.update.UpdateParams
import com.fennovo.jizhang.config.ValueHolder
import com.fennovo.jizhang.databinding.SkDiscoverFragmentBinding
import com.fennovo.jizhang.event.BoolPair
import com.fennovo.jizhang.module.bill.BillActivity
import com.fennovo.jizhang.module.budget.BudgetDetailActivity
import com.fennovo.jizhang.module.message.MessageUtils
import com.fennovo.jizhang.module.skin.SkinManager
import com.fennovo.jizhang.module.starclass.StarClassNavigator
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.utils.DensityUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SkDiscoverFragment : BaseLazyFragment(), DiscoverListener {

    /**
     * Scoped to this fragment, so it outlives configuration changes. The layout binding and every
     * event handler below share this one instance.
     */
    private val mViewModel: SkDiscoverViewModel by viewModels()

    private lateinit var mBinding: SkDiscoverFragmentBinding
    private var handler: Handler = Handler()
    /**
     * Kept in a single field so that removeCallbacks can match it by identity. A fresh lambda on
     * each call would never be removed.
     */
    private val refreshRunnable = Runnable {
        mViewModel.loadBudget()
    }

    // Debounces the budget reload so bursts of events trigger it only once
    private fun scheduleRefresh() {
        handler.removeCallbacks(refreshRunnable)
        // For example, calls at 0 ms and 300 ms leave one pending run at 800 ms, so loadBudget
        // runs only once.
        handler.postDelayed(refreshRunnable, 500)
    }

    /**
     * Writes the shared companion margin. A foldable display takes the dimension resource, and any
     * other display takes 15 dp converted to pixels. It runs after view creation and on every
     * configuration change, so folding or unfolding updates the value.
     */
    private fun updateMargin() {
        if (AppUtils.isFoldableDisplay(requireActivity())) {
            margin = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
        } else {
            margin = DensityUtils.dp2px(15)
        }
    }

    private fun adjustToolbarMargin() {
        // Only margin-capable params carry a top margin. With any other params type, neither view
        // is changed.
        val params = mBinding.toolbar.layoutParams
        if (params is ViewGroup.MarginLayoutParams) {
            params.topMargin = DensityUtils.getStatusBarHeight(context)
            mBinding.toolbar.layoutParams = params
            val dividerParams = mBinding.topBgView.layoutParams
            // The background view grows by the same status-bar height so it still covers the
            // shifted toolbar. For example, a 200 px view with a 24 px status bar becomes 224 px.
            dividerParams.height += params.topMargin
            mBinding.topBgView.layoutParams = dividerParams
        }
    }

    /**
     * Lazy-load hook from the base class. It reloads every section.
     */
    override fun onLazyLoad() {
        timber.log.Timber.tag("SkDiscover").d("lazyLoad...")
        mViewModel.refresh()
    }

    override fun onLazyStop() {
        super.onLazyStop()
        timber.log.Timber.tag("SkDiscover").d("onInvisible...")
    }

    override fun tryLoadData() {
        super.tryLoadData()
        timber.log.Timber.tag("SkDiscover").d("onVisible...")
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        timber.log.Timber.tag("SkDiscover").d("onActivityCreated...")
        // EventBus throws when the same subscriber is registered twice, so registration is
        // guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        mViewModel.refresh()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateMargin()
        // Only the month bill is reloaded here, and only while visible. The margin is recomputed
        // either way.
        if (isVisibleToUser) {
            mViewModel.loadMonthBill()
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        mBinding = SkDiscoverFragmentBinding.inflate(inflater, container, false)
        mBinding.viewModel = mViewModel
        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        timber.log.Timber.tag("SkDiscover").d("onDestroy...")
        // Removing the pending runnable stops a debounced budget reload from firing after destroy.
        EventBus.getDefault().unregister(this)
        handler.removeCallbacks(refreshRunnable)
    }

    /**
     * This handler and the next two reload assets only while visible. Events that arrive while
     * hidden are dropped, not queued.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: TypedEntry) {
        timber.log.Timber.tag("SkDiscover").d("AssetsDetailUpdateEvent..." + isVisibleToUser)
        if (isVisibleToUser) {
            mViewModel.loadAssets()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AssetsChangeEvent) {
        timber.log.Timber.tag("SkDiscover").d("AssetsSyncEvent..." + isVisibleToUser)
        if (isVisibleToUser) {
            mViewModel.loadAssets()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: UpdateParams) {
        timber.log.Timber.tag("SkDiscover").d("AssetsUpdateEvent..." + isVisibleToUser)
        if (isVisibleToUser) {
            mViewModel.loadAssets()
        }
    }

    /**
     * Login and logout change whose data is shown, so both refresh everything even while hidden.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: UserPlaceholder) {
        timber.log.Timber.tag("SkDiscover").d("LoginEvent... " + UserManager.getUserId())
        mViewModel.refresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: UserStub) {
        timber.log.Timber.tag("SkDiscover").d("LogoutEvent...")
        mViewModel.refresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ValueHolder<*>) {
        timber.log.Timber.tag("SkDiscover").d("MonthStartDayChangedEvent..." + isVisibleToUser)
        if (isVisibleToUser) {
            mViewModel.loadBudget()
            mViewModel.loadMonthBill()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BoolPair) {
        timber.log.Timber.tag("SkDiscover").d("DetailQueryEvent..." + isVisibleToUser)
        if (isVisibleToUser) {
            mViewModel.loadMonthBill()
            mViewModel.loadAssets()
            // The month bill and assets reload at once, but the budget goes through the 500 ms
            // debounce.
            scheduleRefresh()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageUtils) {
        timber.log.Timber.tag("SkDiscover").d("BudgetUpdateEvent...")
        // Unlike the other handlers, this one reloads the budget without a visibility check and
        // without the debounce.
        mViewModel.loadBudget()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adjustToolbarMargin()

        val recyclerView = mBinding.rvData
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = SkDiscoverAdapter(requireContext(), this)
        // With no item animator, item changes redraw without animation.
        recyclerView.itemAnimator = null

        timber.log.Timber.tag("SkDiscover").d("onViewCreated...")
        updateMargin()
    }

    override fun onEmpty() {
        // The same pair of sound effects opens every click callback below.
        playSoundEffect(0)
        playSoundEffect(4)
        // Logged-out users are sent to login instead, and no analytics event is logged.
        if (!UserManager.isLoggedIn()) {
            UserManager.startLogin(activity)
        } else {
            BudgetDetailActivity.start(activity)
            EventTracker.logEventValue("clickNewdiscover", "\u9884\u7b97")
        }
    }

    override fun onRefresh() {
        playSoundEffect(0)
        playSoundEffect(4)
        if (!UserManager.isLoggedIn()) {
            UserManager.startLogin(activity)
        } else {
            // An implicit intent with a custom action. Its URI is the scheme plus a path string
            // resource, and "toMain" is set to false.
            val intent = Intent("com.fennovo.jizhang.VIEW")
            intent.data = Uri.parse("shark://jizhang" + getString(R.string.path_assets))
            intent.putExtra("toMain", false)
            startActivity(intent)
            // Called after startActivity so that the bottom-to-top animation applies to this
            // transition.
            activity?.overridePendingTransition(R.anim.bottom_to_top_in, R.anim.fade_out)
            EventTracker.logEventValue("clickNewdiscover", "\u8d44\u4ea7")
        }
    }

    override fun onLoadMore() {
        playSoundEffect(0)
        playSoundEffect(4)
        // Unlike onEmpty and onRefresh, this callback opens its screen without a login check.
        BillActivity.start(requireContext())
        EventTracker.logEventValue("clickNewdiscover", "\u8d26\u5355")
    }

    override fun onItemClick() {
        playSoundEffect(0)
        playSoundEffect(4)
        StarClassNavigator.openStarClass(context)
        EventTracker.logEventValue("clickNewdiscover", "\u8d22\u5bcc\u661f\u8bfe\u5802")
    }

    override fun applyTheme(theme: Resources.Theme) {
        super.applyTheme(theme)
        timber.log.Timber.tag("SkDiscover").d("refreshTheme..." + isActivityValid())
        // Colors are resolved from theme attributes through SkinManager, and only while the
        // activity is valid.
        if (isActivityValid()) {
            mBinding.topBgView.setBackgroundColor(SkinManager.resolveContextAttr(context, 2130969979))
            mBinding.themeImage.setColorFilter(SkinManager.resolveContextAttr(context, 2130969978))
        }
    }

    companion object {
        /**
         * Shared by all instances and settable only from inside this class, through updateMargin.
         * It starts at 0 and keeps its last value after a fragment is destroyed.
         */
        var margin: Int = 0
            private set

        /**
         * A plain factory that takes no arguments and sets no fragment arguments.
         */
        fun create(): SkDiscoverFragment {
            return SkDiscoverFragment()
        }
    }
}
