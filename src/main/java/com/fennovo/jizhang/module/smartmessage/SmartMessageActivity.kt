/*
 * Runs a chat-style message screen: a vertical message list fed by SmartMessageViewModel, a
 * horizontal row of tag buttons, and a full-screen image viewer for message pictures. onCreate
 * wires things in a fixed order, and the binding and view model must come first because each later
 * step reads mBinding. Scrolling toward the top asks the view model for older messages, while
 * "welcome" and "fix_bottom" events from the view model add a greeting or scroll to the newest
 * item. The adapters call back through SmartMessageListener to open other screens or the viewer,
 * and both download paths share permissionRequestCode with the permission result.
 */
package com.fennovo.jizhang.module.smartmessage

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.piasy.biv.BigImageViewer
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.assets.AssetsAppletHomeActivity
import com.fennovo.jizhang.base.BaseSubToolbarActivity
import com.fennovo.jizhang.common.user.UserStub
import com.fennovo.jizhang.common.userprofile.ProfileUpdateEvent
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.common.utils.PermissionUtil
import com.fennovo.jizhang.config2.MessagePreferences
import com.fennovo.jizhang.databinding.SkActivitySmartMessageBinding
import com.fennovo.jizhang.module.bill.BillActivity
import com.fennovo.jizhang.module.reward.RewardActivity
import com.fennovo.jizhang.module.smartmessage.adapter.SmartMessageAdapter
import com.fennovo.jizhang.module.smartmessage.adapter.SmartMessageTagAdapter
import com.fennovo.jizhang.module.smartmessage.option.SmartMessageOption
import com.fennovo.jizhang.module.sns.common.LoadingViewFactory
import com.fennovo.jizhang.module.sns.common.IndicatorView
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.jizhang.widget.recyclerview.RecyclerViewScrollListener
import com.fennovo.tradesdk.module.home.TradeHomeActivity
import indi.liyi.viewer.ImageViewer
import indi.liyi.viewer.listener.OnItemLongPressListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SmartMessageActivity : BaseSubToolbarActivity(), SmartMessageListener {
    /**
     * Request code passed to PermissionUtil by both download paths and matched in
     * onRequestPermissionsResult, so results for other requests are not treated as storage grants.
     */
    private val permissionRequestCode = 123
    /**
     * URL of the image last bound to the viewer. It starts empty, so a permission grant before any
     * image was opened shows the prompt toast instead of downloading.
     */
    private var currentImageUrl: String? = ""
    private var imageViewer: ImageViewer? = null
    private var adapter: SmartMessageAdapter? = null
    private var actionLayout: WishImageActionLayout? = null
    /**
     * Handler() binds to the looper of the thread creating the activity, here the main thread, so
     * the delayed welcome message runs on the UI thread.
     */
    private var handler = Handler()

    /**
     * Set by DataBindingUtil in onCreate; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: SkActivitySmartMessageBinding

    companion object {
        fun start(activity: Activity?) {
            // With a null activity the safe call skips the start entirely.
            activity?.startActivity(Intent(activity, SmartMessageActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        setTitle2(getString(R.string.sk_label_xinyutong))
        com.yanzhenjie.sofia.StatusUtils.setFullToStatusBar(this)
        mBinding = DataBindingUtil.setContentView(this, R.layout.sk_activity_smart_message)
        mBinding.viewModel = ViewModelProviders.of(this).get(SmartMessageViewModel::class.java)
        mBinding.viewModel?.observeMessage(this, messageObserver)
        EventBus.getDefault().register(this)
        updatePadding()
        setupRecyclerViews()
        observeMessageEvents()
        loadMessagesAndMenu()
        setupImageViewer()
        // Opening the screen counts as reading: the stored unread count is zeroed before
        // SmartMessageOption is posted to other subscribers.
        MessagePreferences.getInstance().setSmartMsgUnreadCount(0)
        EventBus.getDefault().post(SmartMessageOption())
    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding.viewModel?.removeMessageObservers(this)
        EventBus.getDefault().unregister(this)
    }

    private fun loadMessagesAndMenu() {
        mBinding.viewModel?.refreshMessages()
        mBinding.viewModel?.initMenuItems()
    }

    private fun setupImageViewer() {
        actionLayout = WishImageActionLayout(this)
        // This tag is looked up with findViewWithTag in onMessageViewCreated; the two strings must
        // stay equal or the layout is not found and its imgUrl is never set.
        actionLayout!!.tag = "WishImageActionLayout"
        actionLayout!!.set(this)
        actionLayout!!.downloadBtn?.setOnClickListener {
            // The download runs straight away only when requestPermission returns false; otherwise
            // onRequestPermissionsResult starts it with currentImageUrl after the user answers.
            if (!PermissionUtil.requestPermission(this@SmartMessageActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE, this@SmartMessageActivity.permissionRequestCode)) {
                actionLayout?.download(currentImageUrl)
            }
        }

        imageViewer = ImageViewer.attach(this).apply {
            setUseBitmap(true)
            setProgressIndicator(LoadingViewFactory())
            setIndexIndicator(IndicatorView())
            this.setZoomable(true)
            setDraggable(false)
            addView(actionLayout)
        }
        (window.decorView as ViewGroup).removeView(imageViewer)
        mBinding.container.addView(imageViewer)
        imageViewer?.setBackgroundColor(Color.BLACK)
        BigImageViewer.initialize(WishImageLoader(this))
    }

    private fun observeMessageEvents() {
        mBinding.viewModel?.getMessageEvent()?.observe(this, Observer { s ->
            when (s) {
                "welcome" -> handler.postDelayed(object : Runnable {
                    override fun run() {
                        mBinding.viewModel?.addWelcomeMessage()
                    }
                }, 1000)
                "fix_bottom" -> {
                    // return@Observer leaves only this lambda, ignoring the event while the view
                    // model is missing.
                    if (mBinding.viewModel == null) return@Observer
                    val itemCount = adapter?.itemCount ?: 0
                    val lastPosition = itemCount - 1
                    // Scrolling needs at least two items: itemCount 1 gives lastPosition 0 and no
                    // scroll, while itemCount 6 scrolls to position 5.
                    if (lastPosition > 0) {
                        // Posting defers the scroll until the RecyclerView has processed pending
                        // layout, so a newly inserted last item exists when scrolling starts.
                        mBinding.rvMessage.post {
                            mBinding.rvMessage.smoothScrollToPosition(lastPosition)
                        }
                    }
                }
            }
        })
    }

    private fun setupRecyclerViews() {
        adapter = SmartMessageAdapter(this, this)
        // When a start time is set the list fills from the bottom, like a chat view.
        val stackFromEnd = SmartMessageManager.hasSettingStartTime()
        val layoutManager = LinearLayoutManager(this).apply {
            this.stackFromEnd = stackFromEnd
        }
        mBinding.rvMessage.layoutManager = layoutManager
        mBinding.rvMessage.adapter = adapter
        mBinding.rvBtmTag.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mBinding.rvBtmTag.adapter = SmartMessageTagAdapter(this, this)
        mBinding.rvBtmTag.setHasFixedSize(false)
        val scrollListener = RecyclerViewScrollListener()
        scrollListener.setCallback(scrollCallback)
        mBinding.rvMessage.addOnScrollListener(scrollListener)
    }

    /**
     * Two triggers for paging: scrolling upward near the top, and coming to rest exactly at the
     * top, which catches a fling that stops there.
     */
    private var scrollCallback = object : RecyclerViewScrollListener.ScrollCallback {
        override fun onScrolled(dx: Int, dy: Int) {
            if (shouldLoadMore(dy)) {
                Log.d("smart_msg", "onScrolled...needLoadingMore to load more")
                mBinding.viewModel?.loadMoreMessages()
            }
        }

        override fun onScrollIdle() {
            Log.d("smart_msg", "onScrollStop...")
            if (isListAtTop()) {
                Log.d("smart_msg", "onScrollStop...isScrollToTop to load more")
                mBinding.viewModel?.loadMoreMessages()
            }
        }
    }

    private fun isListAtTop(): Boolean {
        val layoutManager = mBinding.rvMessage.layoutManager
        if (layoutManager !is LinearLayoutManager) {
            return false
        }

        // True only when the item at index 0 is at least partly visible.
        return layoutManager.findFirstVisibleItemPosition() == 0
    }

    private fun shouldLoadMore(dy: Int): Boolean {
        val layoutManager = mBinding.rvMessage.layoutManager
        if (layoutManager !is LinearLayoutManager) {
            return false
        }

        // Loading is triggered near the top of the list, where older messages are appended.
        val firstVisiblePos = layoutManager.findFirstVisibleItemPosition()
        // Example: first visible 8 with dy -20 loads more; first visible 12, or any downward dy
        // such as 5, does not.
        val threshold = 10
        return (firstVisiblePos <= threshold && dy < 0)
    }

    private fun updatePadding() {
        // 70 dp of bottom padding below the last message; foldable displays also get side padding
        // from sk_fold_margin.
        val marginBottom = DensityUtils.dp2px(70)
        if (AppUtils.isFoldableDisplay(this@SmartMessageActivity)) {
            val marginSide = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            mBinding.rvMessage.setPadding(marginSide, 0, marginSide, marginBottom)
        } else {
            mBinding.rvMessage.setPadding(0, 0, 0, marginBottom)
        }
    }

    /**
     * Status 1 to 5 each log a bottom-button event and open one target. Every status first
     * plays the click and swoosh sounds.
     */
    override fun onMessageStatusChanged(position: Int, status: Int) {
        playSoundEffect(0)
        playSoundEffect(4)
        // Any status other than 1 to 5 only plays the sounds; status 5 hands over to the view
        // model instead of starting a screen.
        when (status) {
            1 -> {
                SmartMessageManager.logBottomBtnEvent("点击领积分")
                RewardActivity.start(this)
            }
            2 -> {
                SmartMessageManager.logBottomBtnEvent("点击省钱优惠券")
                TradeHomeActivity.startShowTeachDlg(this, 0)
                // Called right after starting the screen so the new activity slides up while this
                // one fades.
                overridePendingTransition(R.anim.bottom_to_top_in, R.anim.fade_out)
            }
            3 -> {
                SmartMessageManager.logBottomBtnEvent("点击账单")
                BillActivity.start(this)
            }
            4 -> {
                SmartMessageManager.logBottomBtnEvent("点击资产管家")
                val intent = Intent(this, AssetsAppletHomeActivity::class.java)
                // Passes "toMain" as false to the asset screen.
                intent.putExtra("toMain", false)
                startActivity(intent)
                overridePendingTransition(R.anim.bottom_to_top_in, R.anim.fade_out)
            }

            5 -> {
                SmartMessageManager.logBottomBtnEvent("点击心语签")
                mBinding.viewModel?.checkTodayMessage()
            }
        }
    }

    override fun onMessageViewCreated(position: Int, imageUrl: String?, view: ViewGroup) {
        // A missing item leaves msg null, and the viewer then receives a null date.
        val msg = mBinding.viewModel?.getItem(position)
        imageViewer?.let { viewer ->
            val time = msg?.time
            viewer.setWishDate(time)
            val layout = viewer.findViewWithTag<View>("WishImageActionLayout") as WishImageActionLayout?

            layout?.imgUrl = imageUrl
            // Kept so the permission callback and the action layout's button know which image to
            // save.
            currentImageUrl = imageUrl
            viewer.showIndex(true)
            viewer.setImageData(mutableListOf(imageUrl))
            viewer.bindViewGroup(view)
            // The dialog's download uses the long-pressed url, while a download that first needs
            // permission uses currentImageUrl; returning true consumes the long press.
            viewer.setOnItemLongPressListener(OnItemLongPressListener { _, _, url ->
                val dialog = WishDownloadDialog()
                dialog.setDownloadListener(object : WishDownloadDialog.DownloadListener {
                    override fun onDownload() {
                        if (!PermissionUtil.requestPermission(this@SmartMessageActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE, this@SmartMessageActivity.permissionRequestCode)) {
                            actionLayout?.download(url)
                        }
                    }
                })
                dialog.show(this@SmartMessageActivity.supportFragmentManager, "download")
                true
            })
            // The data list holds one image, so watching index 0 opens that image.
            viewer.watch(0)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Reapplies padding so a fold or unfold switches between the side-padded and plain
        // layouts.
        updatePadding()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: UserStub) {
        // Skips finish() when the activity is already finishing, such as when a second event
        // arrives.
        if (isFinishing) {
            return
        }

        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ProfileUpdateEvent) {
        if (isFinishing) {
            return
        }

        // A logged-in refresh only redraws the current rows; a logout closes the screen.
        if (UserManager.isLoggedIn()) {
            if (event.refresh) {
                adapter?.notifyDataSetChanged()
            }
        } else {
            finish()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The permission dialog is hidden for every request code before the code is checked.
        PermissionUtil.hideDialog(this)
        if (requestCode == this.permissionRequestCode) {
            // grantResults is empty when the request was interrupted, which falls through to the
            // toast just like a denial.
            if (!currentImageUrl.isNullOrEmpty() && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                actionLayout?.download(currentImageUrl)
            } else {
                showToast(getString(R.string.sk_need_permission_prompt))
            }
        }
    }

    override fun onMessageCountChanged(position: Int, type: Int) {
        // Type 3 opens the detail for the item and stops there. Type 5 forwards the item's year,
        // month and day. All other types pass empty strings for these.
        if (type == 3) {
            val detail = mBinding.viewModel?.getItem(position)
            SmartMessageManager.openMonthBill(this, detail)
            return
        }

        var year = ""
        var month = ""
        var day = ""
        // Example: for type 5 with no item at the position, all three values stay empty strings.
        if (type == 5) {
            val message = mBinding.viewModel?.getItem(position)
            year = message?.year ?: ""
            month = message?.month ?: ""
            day = message?.day ?: ""
        }

        // Every type except 3 ends here, including type 5 with its date parts.
        SmartMessageManager.handleMessageAction(this, type, year, month, day)
    }
}
