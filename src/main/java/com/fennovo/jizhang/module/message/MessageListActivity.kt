/*
 * Shows one list of messages, either notices (type 0) or comment replies (type 1), using a
 * MessageListViewModel that the layout binding holds. The activity reads its type, title and
 * new-message flag from the launching Intent, then sets up the list, the pull-to-refresh header
 * and the empty and error views. It observes the view model's refresh, load-more, empty and result
 * states as plain strings and reacts to each. Item clicks either open other screens or start the
 * prop-use flow, whose confirmation goes back to the view model. When scrolling stops or a refresh
 * ends, it reports which kinds of notice are on screen, and EventBus events can close the screen
 * or flag it for a reload on resume.
 */
package com.fennovo.jizhang.module.message

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.AccountApp
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.base.BaseSubToolbarActivity
import com.fennovo.jizhang.config2.MessagePreferences
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.databinding.SkActivityMessageListBinding
import com.fennovo.jizhang.event.EmptyTrigger
import com.fennovo.jizhang.ledger.add.LedgerListActivity
import com.fennovo.jizhang.ledger.main.LedgerMainActivity
import com.fennovo.jizhang.ledger.member.LedgerMemberItem
import com.fennovo.jizhang.module.memberapply.SkMemberApplyActivity
import com.fennovo.jizhang.module.message.adapter.MessageListAdapter
import com.fennovo.jizhang.module.message.adapter.viewholder.ItemClickListener
import com.fennovo.jizhang.module.message.viewmodel.MessageListViewModel
import com.fennovo.jizhang.module.reward.ProductDetailActivity
import com.fennovo.jizhang.module.reward.dialog.PropUseDialog
import com.fennovo.jizhang.module.reward.dialog.PropUseSuccessDialog
import com.fennovo.jizhang.module.reward.event.ReferInfo
import com.fennovo.jizhang.module.sns.common.ItemTopicTextImage
import com.fennovo.jizhang.module.sns.common.SnsClassicsHeader
import com.fennovo.jizhang.module.sns.common.SnsCommonNoDataView
import com.fennovo.jizhang.module.sns.common.SnsLoadErrorView
import com.fennovo.jizhang.module.sns.detail.SnsPostDetailActivity
import com.fennovo.jizhang.module.sns.profile.SnsMyProfileActivity
import com.fennovo.jizhang.module.skin.SkinManager
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.utils.AppUtils2
import com.fennovo.jizhang.widget.recyclerview.RecyclerViewScrollListener
import com.fennovo.common.recycleview.OnItemClickListener
import com.fennovo.course.module.coursebuy.FlagHolder
import com.fennovo.sapp.common.LoadingDialogHelper
import com.wang.avi.AVLoadingIndicatorView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class MessageListActivity : BaseSubToolbarActivity(), OnRefreshListener, OnLoadMoreListener, OnItemClickListener,
        ItemClickListener, RecyclerViewScrollListener.ScrollCallback,
        PropUseDialog.ConfirmListener {

    /**
     * Logs entry to the list, labelled by whether new messages were flagged. Only types 0 and 1
     * log an event, and `type` must already be read from the Intent, which onCreate does before
     * calling this.
     */
    private fun trackEnterStatus() {
        val status = if (hasNewMsg) "有新消息" else "无新消息"
        when (type) {
            0 -> EventTracker.logEventWithLabel(applicationContext, "SQenterNotice", status)
            1 -> EventTracker.logEventWithLabel(applicationContext, "SQenterComment", status)
        }
    }

    /**
     * List kind from the Intent extra "type": 0 is the notice list and 1 is the comment list. It
     * picks both the click handling and whether exposure is reported.
     */
    private var type: Int = 0
    private var name: String = ""
    private var hasNewMsg = false
    lateinit var binding: SkActivityMessageListBinding

    private var loadingView: AVLoadingIndicatorView? = null
    private var refreshLayout: SmartRefreshLayout? = null
    private var errorView: SnsLoadErrorView? = null
    private var noDataView: SnsCommonNoDataView? = null
    private var adapter: MessageListAdapter? = null
    /**
     * Set by a FlagHolder event and used up by the next onResume, which then reloads the list
     * once.
     */
    private var needRefresh = false
    /**
     * True only for the first refresh request. Every refresh path clears it afterwards, so later
     * refreshes pass false to the view model.
     */
    private var firstLoad = true

    companion object Launcher {
        /**
         * Opens the list with an explicit type, title and new-message flag.
         */
        fun start(context: Context, type: Int, name: String, hasNewMsg: Boolean) {
            val intent = Intent(context, MessageListActivity::class.java)
                    .putExtra("type", type)
                    .putExtra("name", name)
                    .putExtra("hasNewMsg", hasNewMsg)
            context.startActivity(intent)
        }

        /**
         * Opens the notice list with a fixed title. It passes "is_msg" instead of "hasNewMsg", so
         * onCreate takes the flag from the stored notice count.
         */
        fun startFromMessage(activity: Activity?) {
            activity?.startActivity(
                Intent(activity, MessageListActivity::class.java)
                    .putExtra("type", 0)
                    .putExtra("name", "消息")
                    .putExtra("is_msg", true)
            )
        }

        /**
         * Does nothing, so the log calls below only build their strings.
         */
        fun log(msg: String) {
            // Logging is disabled.
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SkinManager.applyCurrentSkin(this)
        // Registers for the @Subscribe handlers below. onDestroy unregisters, so the two calls
        // must stay paired or the bus keeps a reference to a finished activity.
        EventBus.getDefault().register(this)
        binding = DataBindingUtil.setContentView(this, R.layout.sk_activity_message_list)
        // The view model is bound before initViews, which observes its LiveData and sets its type.
        // Those calls would find a null view model if this line ran later.
        binding.viewModel = ViewModelProviders.of(this).get(MessageListViewModel::class.java)
        initToolbar()
        type = intent.getIntExtra("type", 0)
        name = intent.getStringExtra("name") ?: ""
        hasNewMsg = intent.getBooleanExtra("hasNewMsg", false)
        val fromMessage = intent.getBooleanExtra("is_msg", false)
        // With the "is_msg" launch, the flag is true exactly when the stored notice count is above
        // zero. For example, a count of 3 gives true and a count of 0 gives false.
        if (fromMessage) {
            hasNewMsg = MessagePreferences.instance.noticeCount > 0
        }
        setToolbarTitle(name)
        trackEnterStatus()
        // initViews sets the view model's type, so it has to run before the first refresh below,
        // or that load would use the view model's default type.
        initViews()
        updateListPadding()
        binding.viewModel?.refresh(firstLoad)
        firstLoad = false
        // Cleared after the first load has been requested.
        binding.viewModel?.clearUnreadBadges()
    }

    private fun initViews() {

        binding.viewModel?.type = type

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // The adapter calls back into this activity through both click interfaces,
        // OnItemClickListener and ItemClickListener, which are the two onItemClick overloads
        // below.
        val listAdapter = MessageListAdapter(this)
        listAdapter.setOnItemClickListener(this)
        listAdapter.setListener(this)
        adapter = listAdapter
        binding.recyclerView.adapter = adapter
        // When scrolling settles, onScrollIdle fires and reports exposure for whatever is visible
        // at that moment.
        val scrollListener = RecyclerViewScrollListener()
        scrollListener.setScrollCallback(this)
        binding.recyclerView.addOnScrollListener(scrollListener)
        loadingView = binding.loadingView
        refreshLayout = binding.refreshLayout
        refreshLayout?.let {
            val header = SnsClassicsHeader(this)
            header.setTextSizeTitle(15f)
            header.setTextSizeTime(15f)
            header.setEnableLastTime(true)
            header.setTextTimeMarginTop(10f)
            header.setDrawableSize(12f)
            it.setRefreshHeader(header)
        }
        // Any nonzero header percent counts as dragging, so exposure reports are skipped while the
        // refresh header is even partly shown. Only the refresh_finish observer sets the flag back
        // to false.
        refreshLayout?.setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
            override fun onHeaderMoving(header: RefreshHeader?, isDragging: Boolean, percent: Float, offset: Int, headerHeight: Int, maxDragHeight: Int) {
                super.onHeaderMoving(header, isDragging, percent, offset, headerHeight, maxDragHeight)
                mHeaderIsDragging = percent != 0f
                log("onHeaderMoving...............isDragging: $isDragging, percent: $percent, offset: $offset, mHeaderIsDragging: $mHeaderIsDragging")
            }
        })
        noDataView = binding.noDataView
        errorView = binding.errorView
        // Retry triggers an animated refresh, which ends in onRefresh and so in a normal reload.
        errorView?.retryListener = object : SnsLoadErrorView.RetryListener {
            override fun onRetry() {
                refreshLayout?.autoRefresh()
            }
        }
        refreshLayout?.setOnRefreshListener(this)
        refreshLayout?.setOnLoadMoreListener(this)
        binding.viewModel?.refreshState?.observe(this, object : Observer<String?> {
            override fun onChanged(it: String?) {
                // Other values, and null, are ignored.
                if (it != null && it == "refresh_finish") {
                    loadingView?.let { view ->
                        if (view.visibility == View.VISIBLE) {
                            view.smoothToHide()
                        }
                    }
                    refreshLayout?.finishRefresh()

                    // Posted so that exposure is measured after the RecyclerView lays out the new
                    // items. The flag is cleared first because the header may not report percent 0
                    // again before the post runs.
                    binding.recyclerView.post(object : Runnable {
                        override fun run() {
                            log("expose observe")
                            mHeaderIsDragging = false
                            reportExposure()
                        }
                    })

                }
            }
        })
        binding.viewModel?.loadMoreState?.observe(this, object : Observer<String?> {
            override fun onChanged(it: String?) {
                if (it != null && it == "load_more_finish") {
                    refreshLayout?.finishLoadMore()
                }
            }
        })
        binding.viewModel?.emptyState?.observe(this, object : Observer<String?> {
            override fun onChanged(it: String?) {
                // Any value besides these three leaves both views as they are.
                when (it) {
                    "no_data" -> {
                        errorView?.visibility = View.GONE
                        noDataView?.visibility = View.VISIBLE
                    }
                    "net_error" -> {
                        errorView?.visibility = View.VISIBLE
                        noDataView?.visibility = View.GONE
                    }
                    "hide" -> {
                        errorView?.visibility = View.GONE
                        noDataView?.visibility = View.GONE
                    }
                }
            }
        })
        // The loading dialog closes for every result, including ones this `when` does not handle.
        binding.viewModel?.resultState?.observe(this, object : Observer<String?> {
            override fun onChanged(it: String?) {
                dismissLoading()
                when (it) {
                    "jump" -> {
                        showToast("暂无可用道具，快来兑换吧！")
                        useDialog?.dismissAllowingStateLoss()
                        // Passes "message" as the refer. A ReferInfo event carrying that refer
                        // closes this screen in the handler below.
                        ProductDetailActivity.launch(this@MessageListActivity, 1, "补打卡道具", "message")
                    }
                    "success" -> {
                        useDialog?.dismissAllowingStateLoss()
                        val dialog = PropUseSuccessDialog.newInstance(UserManager.userInfo().allMissedDays)
                        dialog.show(supportFragmentManager, "prop_use_success_dialog")
                    }
                    "failed" -> {
                        useDialog?.dismissAllowingStateLoss()
                    }
                    "jump_ledger_home" -> {
                        // Passes the view model's unread count, or 0 when the view model is null.
                        LedgerMainActivity.startBookSwitch(this@MessageListActivity, binding.viewModel?.unreadCount ?: 0, 0)
                    }
                    "jump_member_apply" -> {
                        openMemberApply()
                    }
                }
            }
        })
    }

    /**
     * Reads the invite data stored in the view model and opens the member-apply screen. Null or
     * empty params do nothing, and any JSON or number error ends in the toast below.
     */
    private fun openMemberApply() {
        val jsonParams = binding.viewModel?.jsonParams
        if (jsonParams.isNullOrEmpty()) return
        try {
            val jsonObject = JSONObject(jsonParams)
            // A missing book_id or invite_id leaves "", and its toInt() throws. The catch below
            // shows a toast for that, and nothing opens. uid and nickname may pass through empty.
            val bookId = if (jsonObject.has("book_id")) jsonObject.getString("book_id") else ""
            val nickName = if (jsonObject.has("nickname")) jsonObject.getString("nickname") else ""
            val uid = if (jsonObject.has("uid")) jsonObject.getString("uid") else ""
            val inviteId = if (jsonObject.has("invite_id")) jsonObject.getString("invite_id") else ""
            val ledgerMemberItem = LedgerMemberItem()
            ledgerMemberItem.itemText = nickName
            ledgerMemberItem.inviteId = inviteId.toInt()
            // The role id falls back to 0 when the view model is null.
            SkMemberApplyActivity.start(this, nickName, uid, bookId.toInt(), inviteId.toInt(), binding.viewModel?.roleId ?: 0)
        } catch (e: Exception) {
            showToast("数据异常，请稍后重试")
        }
    }

    /**
     * On foldable displays it gives the list equal left and right padding. Otherwise it resets the
     * padding to zero, so padding from an earlier fold state is removed when the configuration
     * changes.
     */
    private fun updateListPadding() {
        if (AppUtils.isFoldableDisplay(this)) {
            val padding = this.resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            binding.recyclerView.setPadding(padding, 0, padding, 0)
        } else {
            binding.recyclerView.setPadding(0, 0, 0, 0)
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        binding.viewModel?.loadNextPage()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Reached from pull-down, retry and autoRefresh. firstLoad is already false here after
        // onCreate, unless onCreate's call is the one still pending.
        binding.viewModel?.refresh(firstLoad)
        firstLoad = false
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateListPadding()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Only records the flag. The reload waits for onResume, so a flag set while the screen is
     * hidden takes effect when it shows again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: FlagHolder) {
        needRefresh = event.getFlag()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EmptyTrigger) {
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ReferInfo) {
        if ("message" == event.refer) {
            finish()
        }
    }

    /**
     * onResume also runs right after onCreate, but needRefresh is normally still false then, so it
     * does not repeat the first load.
     */
    override fun onResume() {
        super.onResume()
        if (needRefresh) {
            needRefresh = false
            binding.viewModel?.refresh(firstLoad)
        }
    }

    /**
     * Handles a tap on a whole row. The position indexes the view model's items directly, so the
     * adapter and the view model list must stay in sync.
     */
    override fun onItemClick(view: View, position: Int) {
        val item = binding.viewModel!!.items[position]
        if (type == 0) {
            val toastMsg = item.toast_msg
            // Only a non-empty toast message is shown.
            if (toastMsg != null && toastMsg.isNotEmpty()) {
                showToast(item.toast_msg)
            }
            item.jump_info?.let {
                if (it.link_text == "立即补打卡>>") {
                    // A loading dialog stays up while yesterday's sign-in state is fetched. The
                    // callback dismisses it before branching.
                    showConfirmDialog()
                    UserManager.fetchDdi(object : UserManager.ResultListener {
                        override fun onResult(retCode: Int) {
                            dismissLoading()
                            if (retCode == 0) {
                                if (UserManager.userInfo().IsYtdSignIn()) {
                                    showToast("无需补卡，昨日已打卡")
                                } else {
                                    // The dialog is built once per activity. Its count comes from
                                    // allMissedDays at that first build, and later taps reuse the
                                    // same instance.
                                    if (useDialog == null) {
                                        val useCount = UserManager.userInfo().allMissedDays
                                        val title = "道具使用"
                                        useDialog = PropUseDialog.newInstance(title, useCount)
                                        useDialog!!.setListener(this@MessageListActivity)
                                    }
                                    useDialog!!.show(supportFragmentManager, "prop_use_dialog")
                                }
                            } else {
                                showToast("网络异常，请重试")
                            }
                        }
                    })
                } else if (item.jump_info != null && item.jump_info!!.type == 16) {
                    //member apply
                    val jsonParams = item.jump_info?.params
                    // This `return` leaves onItemClick itself, because `let` is inlined.
                    if (jsonParams.isNullOrEmpty()) return
                    try {
                        val jsonObject = JSONObject(jsonParams)
                        val bookId = if (jsonObject.has("book_id")) jsonObject.getString("book_id") else ""
                        // A missing book_id leaves "", whose toInt() throws. The catch then shows
                        // the data-error toast, and nothing is sent to the view model.
                        binding.viewModel?.openMemberApply(bookId.toInt(), item.jump_info?.params ?: "")
                    } catch (e: Exception) {
                        showToast("数据异常，请稍后重试")
                    }
                } else if (item.jump_info != null && item.jump_info!!.type == 17) {
                    LedgerListActivity.startList(this)
                } else {
                    // Any other jump type goes to the shared notice-jump helper along with the
                    // item's message text.
                    AppUtils2.handleNoticeJump(this, item.jump_info, item.notice_msg)
                }
            }
        } else if (type == 1) {
            // A comment item opens its topic only when canJump() allows it. Otherwise it shows the
            // item's toast.
            if (item.canJump()) {
                SnsPostDetailActivity.start(this, ItemTopicTextImage(item.redirect_topic_uuid), false, "1")
            } else {
                showToast(item.toast_msg)
            }
        }
    }

    /**
     * Handles the adapter's second click callback. For type 0 it always shows the toast, without
     * the empty check above, and for type 1 it opens the commenter's profile.
     */
    override fun onItemClick(position: Int) {
        val item = binding.viewModel!!.items[position]
        if (type == 0) {
            showToast(item.toast_msg)
        } else if (type == 1) {
            SnsMyProfileActivity.start(this, item.topic_uid)
        }
    }

    /**
     * True while the refresh header is pulled out, set from the header-moving listener.
     * reportExposure skips reporting while it is set.
     */
    private var mHeaderIsDragging = false
    override fun onScrolled(dx: Int, dy: Int) {
    }

    override fun onScrollIdle() = reportExposure()

    /**
     * Aggregates the visible notice items into one flag per jump type. Each event is logged at
     * most once per call, however many matching rows are visible. For vip, cash and art, the last
     * matching row in the range supplies the text or params. For example, with rows 3..7 visible
     * and rows 4 and 6 of type 11, a single vip event is logged with row 6's message.
     */
    fun reportExposure() {
        if (type != 1 && !mHeaderIsDragging) {
            val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
            val start = layoutManager.findFirstVisibleItemPosition()
            val endIndex = layoutManager.findLastVisibleItemPosition()
            log("start: $start, endIndex: $endIndex")
            // Either position is -1 (RecyclerView.NO_POSITION) when nothing is laid out, so
            // nothing is reported.
            if (start < 0 || endIndex < 0) return
            if (start > endIndex) return
            log("start: $start, endIndex: $endIndex, will post !!!")
            var hasAnnualBill = 0
            var hasExchangeRecord = 0
            var hasPropDetail = 0
            var hasVip = 0
            var vipText = ""
            var hasArt = 0
            var artParams = ""
            var hasCash = 0
            var cashText = ""
            val dataSize = binding.viewModel?.items?.size ?: 0
            for (i in start..endIndex) {
                // The visible range can run past the view model's list, for example over a footer
                // row, so indexes at or beyond its size are skipped.
                if (i < dataSize) {
                    val item = binding.viewModel!!.items[i]
                    if (item?.jump_info != null) {
                        when (item?.jump_info!!.type) {
                            1 -> {
                                hasPropDetail = 1
                            }
                            2 -> {
                                hasExchangeRecord = 1
                            }
                            3 -> {
                                hasAnnualBill = 1
                            }
                            4, 6 -> item?.notice_msg
                            7 -> {
                                cashText = item?.notice_msg ?: ""
                                hasCash = 1
                            }
                            11 -> {
                                vipText = item?.notice_msg ?: ""
                                hasVip = 1
                            }
                            13 -> {
                                artParams = item?.jump_info?.params ?: ""
                                hasArt = 1
                            }
                        }
                    }
                }
            }
            if (hasAnnualBill != 0) EventTracker.logEventWithLabel(applicationContext, "AnnualBill_notice", "曝光")
            if (hasExchangeRecord != 0) EventTracker.logEventWithLabel(AccountApp.getInstance(), "FillClock_Notice", "曝光_兑换记录页")
            if (hasPropDetail != 0) EventTracker.logEventWithLabel(AccountApp.getInstance(), "FillClock_Notice", "曝光_补打卡道具商品详情页")
            if (hasVip != 0) EventTracker.logEventValue("VIP_notification2year", "曝光_$vipText")
            if (hasArt != 0) {
                // Art exposure is reported only when the params contain an integer "art_id".
                val artId = AppUtils2.getJsonInt(artParams, "art_id")
                if (artId != null) {
                    MessageReporter.INSTANCE.reportAlt(artId)
                }
            }
            if (hasCash != 0) EventTracker.logEventValue("SQ_remindCashout", "曝光_$cashText")
        }
    }

    private var useDialog: PropUseDialog? = null
    private var loadingDialog: AlertDialog? = null

    /**
     * Shows a cancelable loading dialog and keeps its reference. Each call replaces the stored
     * reference, and dismissLoading closes only the most recent one.
     */
    fun showConfirmDialog() {
        loadingDialog = LoadingDialogHelper.showLoadingDialog(this)
        loadingDialog!!.setCancelable(true)
    }

    fun dismissLoading() {
        LoadingDialogHelper.dismissDialog(this, loadingDialog)
    }

    /**
     * Called by PropUseDialog on confirm. The loading dialog stays until the view model posts a
     * resultState value, and the observer in initViews then dismisses it.
     */
    override fun onConfirm() {
        showConfirmDialog()
        binding.viewModel?.requestJoin()
    }
}
