/*
 * Hosts one ledger book's main screen, with a detail tab and a chart tab as fragments in one
 * container, a floating add button, a dropdown toggle view and a dim mask over the content. Taps
 * go through onClick, which plays feedback and checks role and book access, then either opens the
 * add-record screen or calls switchTab. switchTab tracks the visible fragment by its tag in
 * currentTabTag. EventBus messages drive skin reloads, syncs, leaving the book and returning to
 * the detail tab, while LedgerMainViewModel runs the ledger sync and record push. The companion
 * opens this screen either with a lock check or after loading another book into LedgerBookManager.
 */
package com.fennovo.jizhang.ledger.main

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.PersistableBundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.fennovo.jizhang.R
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.base.showToast
import com.fennovo.jizhang.databinding.LedgerActivityMainBinding
import com.fennovo.jizhang.event.IntValue
import com.fennovo.jizhang.ledger.LedgerAppletBaseActivity
import com.fennovo.jizhang.ledger.LedgerBookManager
import com.fennovo.jizhang.ledger.addaccount.LedgerAddAccountActivity
import com.fennovo.jizhang.ledger.chart.LedgerChartFragment
import com.fennovo.jizhang.ledger.detail.LedgerDetailFragment
import com.fennovo.jizhang.ledger.event.FilterOption
import com.fennovo.jizhang.ledger.event.FlagArgs
import com.fennovo.jizhang.ledger.event.IntHolder
import com.fennovo.jizhang.ledger.event.LedgerRefreshEvent
import com.fennovo.jizhang.ledger.event.RecordChangedEvent
import com.fennovo.jizhang.ledger.event.LongHolder
import com.fennovo.jizhang.ledger.notice.NoticeLoader
import com.fennovo.jizhang.ledger.notice.NoticeManager
import com.fennovo.jizhang.ledger.sync.LedgerSyncManager
import com.fennovo.jizhang.ledger.toggle.LedgerToggleViewModel
import com.fennovo.jizhang.module.lock.LockUtil
import com.fennovo.jizhang.module.main.MainLayout
import com.fennovo.jizhang.module.notice.notice2.NoticePriorityBean
import com.fennovo.jizhang.module.skin.SkinManager
import com.fennovo.jizhang.module.sound.TouchVibrator
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.sync2.SyncController
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.jizhang.utils.NetworkUtils
import logging.core.Logger
import com.fennovo.sound.SoundManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LedgerMainActivity : LedgerAppletBaseActivity(), View.OnClickListener {
    /**
     * Passed to pushRecord. It refreshes the un-uploaded notice after every push, and only on
     * success posts the refresh and record-changed events, so open lists reload. The Int result is
     * ignored.
     */
    private object SyncDoneCallback : (Boolean, Int) -> Unit {
        override fun invoke(success: Boolean, result: Int) {
            NoticeManager.getInstance().refreshUnuploadedNotice()
            if (success) {
                EventBus.getDefault().post(LedgerRefreshEvent())
                EventBus.getDefault().post(RecordChangedEvent())
            }
        }
    }

    /**
     * Callback for LedgerBookManager.init during recreation; the outcome is ignored and the screen
     * is built either way.
     */
    private object NoOpBooleanCallback : (Boolean) -> Unit {
        override fun invoke(success: Boolean) {
        }
    }

    /**
     * These listeners and CancelClickListener do nothing; AlertDialog buttons dismiss the dialog
     * by themselves, so these buttons only close it.
     */
    private object DismissClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
        }
    }

    private object CancelClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
        }
    }

    /**
     * Tag of the shown fragment, "detail" or "chart". It is null until the first switchTab, and
     * that null is what makes the first switch hide fragments restored into the container.
     */
    private var currentTabTag: String? = null
    private lateinit var mBinding: LedgerActivityMainBinding
    private lateinit var mViewModel: LedgerMainViewModel
    private lateinit var mToggleViewModel: LedgerToggleViewModel

    private fun initViews() {
        mBinding.maskView.setOnClickListener(this)
        mBinding.llDetail.setOnClickListener(this)
        mBinding.llChart.setOnClickListener(this)
        mBinding.addTabFloat.setOnClickListener(this)
        mBinding.ledgerToggleView.setViewModel(mToggleViewModel)
        // The container background follows the skin attribute; the FilterOption handler repeats
        // this call after a skin change.
        mBinding.fragmentContainer.setBackgroundColor(SkinManager.resolveContextAttr(this, R.attr.ledgerPageBg))
        // The bar on top: the book's name and back.
        findViewById<android.widget.TextView>(R.id.toolBarTitle).text = LedgerBookManager.instance.getBookName()
        findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).setNavigationOnClickListener { onBackPressed() }
        // Detail is the starting tab. After recreation switchTab finds the restored fragment by
        // its tag and shows it instead of adding a second one.
        switchTab("detail")
    }

    /**
     * Shows the fragment for tag in the container in one transaction, creating it on first use;
     * re-selecting the current tab returns at once. Example: going from "detail" to "chart" hides
     * the detail fragment and deselects its tab, records and selects "chart", then adds a
     * LedgerChartFragment if the manager holds none tagged "chart", or else shows the existing
     * one.
     */
    private fun switchTab(tag: String) {
        if (currentTabTag != null && currentTabTag == tag) {
            return
        }
        supportFragmentManager.beginTransaction().let {
            getCurrentFragment()?.run {
                clearTabSelected(currentTabTag)
                it.hide(this)
            }
            // Only on the first switch: fragments restored into the container by the fragment
            // manager would otherwise stay visible under the new tab.
            if (currentTabTag == null) {
                supportFragmentManager.fragments.filter { f -> f.id == R.id.fragment_container && f.tag != tag }.forEach { f -> it.hide(f) }
            }

            currentTabTag = tag
            setTabSelected(tag)

            supportFragmentManager.findFragmentByTag(tag).let { fragment ->
                if (fragment == null) {
                    // commitAllowingStateLoss lets the switch go through even after state has been
                    // saved, at the cost of that change being lost on restore.
                    it.add(R.id.fragment_container, createTabFragment(tag), tag).commitAllowingStateLoss()
                } else {
                    it.show(fragment).commitAllowingStateLoss()
                }
            }
        }
    }

    /**
     * Returns true only when the manager reports state 1. State 2 shows a dialog whose positive
     * button opens a confirmation, and confirming calls selectOption with the current book id.
     * State 2 and every other state return false, so callers just stop.
     */
    private fun checkBookAccess(): Boolean {
        val accessState = LedgerBookManager.instance.getAccessState(supportFragmentManager)
        if (accessState == 1) {
            return true
        } else if (accessState == 2) {
            AlertDialog.Builder(this, R.style.DefaultDialogStyle).setTitle("提示").setMessage("账本所有者的VIP已到期，在延长VIP有效期前无法进行操作").setNegativeButton("我知道了", DismissClickListener).setPositiveButton("退出此账本") { _, _ ->
                AlertDialog.Builder(this, R.style.DefaultDialogStyle).setTitle("提示").setMessage("确定要退出此账本吗？").setNegativeButton("取消", CancelClickListener).setPositiveButton("确定退出") { _, _ ->
                    mViewModel.selectOption(LedgerBookManager.instance.getBookId(), this)
                }.show()
            }.show()

            return false
        }
        return false
    }

    fun onEmptyCallback() {
    }

    /**
     * Works as a toggle. A call while the toggle view is showing dismisses it. Otherwise the view
     * is moved down by offset plus the status bar height and then shown for the current book.
     */
    fun setToggleTopMargin(offset: Int) {
        if (mBinding.ledgerToggleView.isShowing()) {
            mBinding.ledgerToggleView.dismiss()
        } else {
            (mBinding.ledgerToggleView.layoutParams as ViewGroup.MarginLayoutParams).run {
                topMargin = offset + cn.dreamtobe.kpswitch.util.StatusBarHeightUtil.getStatusBarHeight(this@LedgerMainActivity)
            }
            mBinding.ledgerToggleView.show(LedgerBookManager.instance.getBookId(), this)
        }
    }

    /**
     * The mask height is the root height minus offset and the status bar. For example, root 2000,
     * offset 300 and status bar 60 give 1640. The mask then fades to alpha 1 over 150 ms and is
     * set visible when the animation ends.
     */
    fun showMask(offset: Int) {
        mBinding.maskView.layoutParams.run {
            height = mBinding.activityRoot.height - offset - cn.dreamtobe.kpswitch.util.StatusBarHeightUtil.getStatusBarHeight(this@LedgerMainActivity)
        }
        mBinding.maskView.animate().alpha(1f).setDuration(150).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                mBinding.maskView.visibility = View.VISIBLE
            }
        })
    }

    override fun finish() {
        super.finish()
        // The closing transition is set right after super.finish(), where the platform picks it
        // up.
        overridePendingTransition(0, R.anim.bottom_to_top_out)
    }

    /**
     * Any tag other than "chart", null included, maps to the detail tab, matching
     * createTabFragment.
     */
    private fun setTabSelected(tag: String?) {
        when (tag) {
            "chart" -> mBinding.llChart.isSelected = true
            else -> mBinding.llDetail.isSelected = true
        }
    }

    /**
     * Takes the tag of the tab being left, not the new one, with the same chart-or-detail mapping.
     */
    private fun clearTabSelected(currentTabTag: String?) {
        when (currentTabTag) {
            "chart" -> mBinding.llChart.isSelected = false
            else -> mBinding.llDetail.isSelected = false
        }
    }

    /**
     * The chart tab is built with newGroupInstance; every other tag, null included, builds a
     * detail fragment.
     */
    private fun createTabFragment(tag: String?): Fragment {
        return when (tag) {
            "chart" -> LedgerChartFragment.newGroupInstance()
            else -> LedgerDetailFragment()
        }
    }

    /**
     * Vibration and sounds play before the role and access checks, so feedback comes even when the
     * action is refused. On the tabs, the extra sound 4 plays only when that tab is not already
     * selected.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            // 点击新增记账
            mBinding.addTabFloat.id -> {
                TouchVibrator.vibrate()
                SoundManager.playSoundIfEnabled(3, this)
                SoundManager.playSoundIfEnabled(4, this)
                // 角色 4 没有新增记账的权限
                if (LedgerBookManager.instance.getCurrentRoleId() == 4) {
                    showToast(mViewModel, "你没有新增记账的权限")
                    return
                }
                // This runs after the role test, so role 4 sees the toast and never the access
                // dialog.
                if (!checkBookAccess()) {
                    return
                }
                LedgerAddAccountActivity.start(this)
                overridePendingTransition(R.anim.bottom_to_top_in, R.anim.fade_out)
            }
            // 点击则切换到明细列表
            mBinding.llDetail.id -> {
                TouchVibrator.vibrate()
                SoundManager.playSoundIfEnabled(0, this)
                if (!mBinding.llDetail.isSelected) {
                    SoundManager.playSoundIfEnabled(4, this)
                }
                if (!checkBookAccess()) {
                    return
                }
                EventTracker.logEventWithLabel(this, "multiAccountBook_firstPage", "点击_明细")
                // The event is logged even when detail is already shown and switchTab returns
                // early.
                switchTab("detail")
            }
            // 点击则切换到图表
            mBinding.llChart.id -> {
                TouchVibrator.vibrate()
                SoundManager.playSoundIfEnabled(0, this)
                if (!mBinding.llChart.isSelected) {
                    SoundManager.playSoundIfEnabled(4, this)
                }
                if (!checkBookAccess()) {
                    return
                }
                EventTracker.logEventWithLabel(this, "multiAccountBook_firstPage", "点击_图表")
                switchTab("chart")
            }
            // 点击遮罩层则隐藏
            mBinding.maskView.id -> {
                // Only the chart fragment reacts to the mask. It closes its selector shade and the
                // mask is hidden at once, without the fade that hideMask uses.
                getCurrentFragment()?.let {
                    if (it is LedgerChartFragment) {
                        it.hideSelectorShade()
                        mBinding.maskView.visibility = View.GONE
                    }
                }
            }
        }
    }

    fun getCurrentFragment() = supportFragmentManager.findFragmentByTag(currentTabTag)

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only while the chart tab is current: reapplies the skin's status bar colour and forces
        // the root to lay out again for the new configuration.
        if (getCurrentFragment() is LedgerChartFragment) {
            com.yanzhenjie.sofia.StatusUtils.setStatusBarColor(this, SkinManager.resolveContextAttr(this, R.attr.ledgerPageBg))
            val activityRoot = findViewById<MainLayout>(R.id.activityRoot)
            activityRoot?.let {
                it.requestLayout()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SyncController.syncServerTime()
        // On recreation the book id is read from the launching intent's extra, with 0 if missing.
        // The manager is re-initialised only for a non-zero id, before the layout is built.
        if (savedInstanceState != null) {
            ledgerBookId = intent.getIntExtra("ledger_book_id", 0)
            Logger.tag("LedgerBook").info("======!!!===== LedgerMainActivity onCreate savedInstanceState is not null !!! " + ledgerBookId)
            ledgerBookId?.let {
                if (it != 0) {
                    LedgerBookManager.instance.init(it, NoOpBooleanCallback)
                }

            }
        }

        mBinding = DataBindingUtil.setContentView(this, R.layout.ledger_activity_main)
        DensityUtils.adapt(this)

        // Only launchWithLock sets this extra, so only that way in runs the lock check.
        if (intent?.getBooleanExtra("lock", false) == true) {
            LockUtil.checkLock(this)
        }

        mViewModel = ViewModelProviders.of(this).get(LedgerMainViewModel::class.java)
        mToggleViewModel = ViewModelProviders.of(this).get(LedgerToggleViewModel::class.java)
        initViews()
        // Posts the current book id on the bus once the views and view models exist.
        EventBus.getDefault().post(IntHolder(LedgerBookManager.instance.getBookId()))
        mViewModel.syncLedger()
        // Role 4 gets neither add button; onClick also rejects role 4 as a second guard.
        if (LedgerBookManager.instance.getCurrentRoleId() == 4) {
            mBinding.addTabFloat.visibility = View.GONE
            mBinding.addTab.visibility = View.GONE
        } else {
            mBinding.addTabFloat.visibility = View.VISIBLE
            mBinding.addTab.visibility = View.VISIBLE
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases with false here, while the close path for FilterOption type 6 and
        // startBookSwitch call release() with no argument.
        LedgerBookManager.instance.release(false)
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        // Stores ledgerBookId under the same key that the launch intents use.
        ledgerBookId?.apply {
            outState.putInt("ledger_book_id", this.toInt())
        }
    }

    /**
     * TYPE_NONE dismisses the no-network notice bean; any other network value passes null to
     * dismiss instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: IntValue) {
        // 根据网络状态更新提示
        if (NetworkUtils.TYPE_NONE == event.value) {
            NoticeManager.getInstance().dismiss(NoticePriorityBean.ofNoNetwork())
        } else {
            NoticeManager.getInstance().dismiss(null)
        }
    }

    /**
     * Branches on event.type. Type 3 reapplies the book's theme, rebuilds the detail fragment if
     * it is the current tab, and reskins the tab bar and container. Type 1 syncs all books. Type 6
     * closes this screen only when value matches the current book id, then releases the manager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: FilterOption) {
        if (event.type == 3) {
            SkinManager.applySkinTheme(LedgerBookManager.instance.getThemeId(), this)
            if (currentTabTag == "detail" && getCurrentFragment() != null) {
                // replace removes every fragment in the container, chart included, so a later
                // switch to "chart" builds a new chart fragment.
                supportFragmentManager.beginTransaction().replace(R.id.fragment_container, LedgerDetailFragment(), "detail").commitAllowingStateLoss()
                currentTabTag = "detail"
            }
            // theme is the activity's own theme, to which applySkinTheme has just applied the
            // book's skin.
            SkinManager.applyTheme(theme, mBinding.llDetail)
            SkinManager.applyTheme(theme, mBinding.addTabFloat)
            SkinManager.applyTheme(theme, mBinding.llChart)
            mBinding.fragmentContainer.setBackgroundColor(SkinManager.resolveContextAttr(this, R.attr.ledgerPageBg))
        } else if (event.type == 1) {
            LedgerSyncManager.syncAllBooks()
        } else if (event.type == 6 && event.value == LedgerBookManager.instance.getBookId()) {
            finish()
            LedgerBookManager.instance.release()
        }
    }

    /**
     * Marks NoticeLoader as syncing when the push comes from "notice_banner", then pushes records
     * for the current user and book, with SyncDoneCallback handling the result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SyncSource) {
        Logger.tag("LedgerBook").info("LedgerMainActivity LedgerMainPushEvent need push data, from: " + event.source)
        if ("notice_banner" == event.source) {
            NoticeLoader.syncing = true
        }
        mViewModel.pushRecord(UserManager.userId(), LedgerBookManager.instance.getBookId(), SyncDoneCallback)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: FlagArgs) {
        Logger.tag("LedgerBook").debug("==Sync== main activity LedgerPullEvent")
        // Runs the same syncLedger call that onCreate makes.
        mViewModel.syncLedger()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LongHolder) {
        // 前往明细
        switchTab("detail")
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Same status bar colouring as onConfigurationChanged, without the relayout.
        if (getCurrentFragment() is LedgerChartFragment) {
            com.yanzhenjie.sofia.StatusUtils.setStatusBarColor(this, SkinManager.resolveContextAttr(this, R.attr.ledgerPageBg))
        }
    }

    fun relayoutActivityRoot() {
        // post queues the layout request on the main thread to run after the current message, not
        // during it.
        mBinding.activityRoot.post { mBinding.activityRoot.requestLayout() }
    }

    fun hideMask() {
        // Reverse of showMask: fades to 0 over 150 ms and sets GONE only when the fade ends, so
        // the mask still takes taps during the fade.
        mBinding.maskView.animate().alpha(0f).setDuration(150).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                mBinding.maskView.visibility = View.GONE
            }
        })
    }

    companion object {
        /**
         * Sets the lock extra so that onCreate runs LockUtil.checkLock. Nothing starts when
         * activity is null.
         */
        fun launchWithLock(activity: Activity?, bookId: Int) {
            activity?.run {
                val intent = Intent(this, LedgerMainActivity::class.java)
                intent.putExtra("lock", true)
                intent.putExtra("ledger_book_id", bookId)
                this.startActivity(intent)
            }
            activity?.overridePendingTransition(R.anim.bottom_to_top_in, R.anim.fade_out)
        }

        /**
         * Releases the current book before loading the target one. The screen starts only if init
         * reports success, passing both book ids as extras.
         */
        fun startBookSwitch(activity: Activity?, toBookId: Int, fromBookId: Int) {
            LedgerBookManager.instance.release()
            LedgerBookManager.instance.init(toBookId) {
                if (it) {
                    val intent = Intent(activity, LedgerMainActivity::class.java)
                    intent.putExtra("from_book_id", fromBookId)
                    intent.putExtra("ledger_book_id", toBookId)
                    activity?.startActivity(intent)
                    activity?.overridePendingTransition(R.anim.bottom_to_top_in, R.anim.fade_out)
                }
            }
        }
    }
}
