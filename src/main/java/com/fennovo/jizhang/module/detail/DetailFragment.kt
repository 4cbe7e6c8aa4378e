/*
 * Shows the bookkeeping entries of one accounting cycle, grouped by day, with the cycle's expense
 * and income totals above them. It also offers quick overlays for editing an entry's amount, date,
 * asset and remark, a flow for attaching a remark image from the camera or gallery, and
 * promotional floats, notices and ads. The selected cycle start date sits in
 * dateSelectorAndExpensesIncomeSummary, and loadData asks the presenter for that date's data. The
 * presenter answers through the DetailListView callbacks, which drop any result whose time no
 * longer equals the selected date. Lifecycle order matters: onAttach builds the presenter and
 * registers for EventBus, onViewCreated binds the views and listeners, and onActivityCreated
 * starts the first refresh. cycleStartDay is shared state that maps every timestamp to the start
 * of its cycle; accountDetailAndTotalByDay holds the row being quick-edited and detail holds the
 * record waiting for an image.
 */
package com.fennovo.jizhang.module.detail

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.facebook.drawee.view.SimpleDraweeView
import com.google.gson.Gson
import com.luck.picture.lib.compress.Luban
import com.luck.picture.lib.compress.OnCompressListener
import com.luck.picture.lib.entity.LocalMedia
import com.fennovo.ad.suspended.SuspendedAd
import com.fennovo.ad.suspended.SuspendedAdItem
import com.fennovo.jizhang.AccountApp
import com.fennovo.jizhang.R
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.assets.AssetsSharePreference
import com.fennovo.jizhang.base.BaseLazyFragment
import com.fennovo.jizhang.common.user.SyncFinishedEvent
import com.fennovo.jizhang.event.UserInfoChangedEvent
import com.fennovo.jizhang.common.userprofile.UserAvatarBottomDialog
import com.fennovo.jizhang.common.utils.ImmersiveUtils
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.jizhang.common.utils.PermissionUtil
import com.fennovo.jizhang.common.widget.DatePickerDialog
import com.fennovo.jizhang.config.ValueHolder
import com.fennovo.jizhang.config.ReportPeriod
import com.fennovo.jizhang.config.InterfaceConfigManager
import com.fennovo.jizhang.db.bean.AccountCategoryDetail
import com.fennovo.jizhang.db.bean.AccountDetail
import com.fennovo.jizhang.db.bean.AccountDetailAndTotalByDay
import com.fennovo.jizhang.db.bean.Category
import com.fennovo.jizhang.db.bean.ExpensesIncomeTotalEveryDay
import com.fennovo.jizhang.db.bean.GetDefDate
import com.fennovo.jizhang.event.SimpleMarker
import com.fennovo.jizhang.event.AssetsTypeHolder
import com.fennovo.jizhang.assets.update.UpdateParams
import com.fennovo.jizhang.event.ConfigurationChangedEvent
import com.fennovo.jizhang.event.EmptyMarker
import com.fennovo.jizhang.event.DetailHolder
import com.fennovo.jizhang.event.LongHolder
import com.fennovo.jizhang.common.user.UserPlaceholder
import com.fennovo.jizhang.event.VisibleHolder
import com.fennovo.jizhang.event.MainTabEvent
import com.fennovo.jizhang.event.NoticeEvent
import com.fennovo.jizhang.event.RectHolder
import com.fennovo.jizhang.event.BoolPair
import com.fennovo.jizhang.config2.MessagePreferences
import com.fennovo.jizhang.ledger.event.FlagHolder
import com.fennovo.jizhang.module.addaccount.AddAccountActivity
import com.fennovo.jizhang.module.addaccount.pictureselecter.AddPictureSelectorActivity
import com.fennovo.jizhang.module.appwidget.WidgetHelper
import com.fennovo.jizhang.module.assets.SkAssetsSettingViewModel
import com.fennovo.jizhang.module.bill.BillActivity
import com.fennovo.jizhang.module.budget.BudgetDetailActivity
import com.fennovo.jizhang.module.calendar.CalendarActivity
import com.fennovo.jizhang.module.calendar.account.AccountCalendarActivity
import com.fennovo.jizhang.module.chart.leaderboard.LeaderboardActivity
import com.fennovo.jizhang.module.invite.InviteDetailFloatBtn
import com.fennovo.jizhang.module.invite.InviteManager
import com.fennovo.jizhang.module.label.LabelEvent
import com.fennovo.jizhang.module.label.LabelSyncManager
import com.fennovo.jizhang.module.label.SkLabelManagerViewModel
import com.fennovo.jizhang.module.main.MainPlaceholder
import com.fennovo.jizhang.module.main.MainActivity
import com.fennovo.jizhang.module.main.VipActiveManager
import com.fennovo.jizhang.module.main.active.MPActiveDisplayInfo
import com.fennovo.jizhang.module.me.mine2.state.MineState
import com.fennovo.jizhang.module.me.mine2.state.MineToggle
import com.fennovo.jizhang.module.more.SkMoreOperationActivity
import com.fennovo.jizhang.module.notice.NoticeBean
import com.fennovo.jizhang.module.notice.big.NoticeBigManager
import com.fennovo.jizhang.module.notice.big.NoticeBigView
import com.fennovo.jizhang.module.notice.notice2.NoticeBanner
import com.fennovo.jizhang.module.previewpic.PreviewPicActivity
import com.fennovo.jizhang.module.remarkimg.RemarkImageManager2
import com.fennovo.jizhang.module.search.SkSearchActivity
import com.fennovo.jizhang.module.skin.SkinManager
import com.fennovo.jizhang.module.skin.widget.SkThemeLottieAnimationView
import com.fennovo.jizhang.module.smartmessage.SmartMessageActivity
import com.fennovo.jizhang.module.smartmessage.SmartMessageManager
import com.fennovo.jizhang.module.smartmessage.option.SmartMessageOption
import com.fennovo.jizhang.module.sound.TouchVibrator
import com.fennovo.jizhang.module.subviews.DateSelectorAndExpensesIncomeSummary
import com.fennovo.jizhang.module.subviews.account.AccountDetailLayout
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.module.vip.VipHelper
import com.fennovo.jizhang.module.vip.VipModuleHolder
import com.fennovo.jizhang.module.vip.guide.SharkVipPrivilegeTypeV2
import com.fennovo.jizhang.config2.SharkPreferences
import com.fennovo.jizhang.route.UriRouter
import com.fennovo.jizhang.utils.CameraHelper
import com.fennovo.jizhang.utils.DateUtils2
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.jizhang.utils.DetailStartHelper
import com.fennovo.jizhang.utils.MonthCycleUtil
import com.fennovo.jizhang.utils.NavigationBarUtils
import com.fennovo.jizhang.widget.MonthlyDatePickerDialog
import com.fennovo.jizhang.widget.calc.CalcView
import com.fennovo.provider.FileProviderHelper
import com.fennovo.sound.SoundManager
import com.fennovo.tradesdk.module.home.TradeHomeActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.Date
import kotlin.concurrent.thread
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.DateTime

/**
 * 款目界面
 */
class DetailFragment : BaseLazyFragment(), DetailListView, View.OnClickListener,
    AccountDetailLayout.AccountDetailListener, AccountDetailLayout.MonthChangeListener,
    AccountDetailLayout.QuickEditListener, DetailQuickEditLayout.QuickEditListener,
    CalcView.DateSelectListener, AccountDetailLayout.FloatAnimationListener, ActiveDisplayView {

    /**
     * Holds the selected cycle start date. Its date.time is the key that showDetailsByDay and
     * showTotals compare incoming results against. It is bound in onViewCreated, so any access
     * before that throws.
     */
    lateinit var dateSelectorAndExpensesIncomeSummary: DateSelectorAndExpensesIncomeSummary

    /**
     * Day-grouped list of entries. It receives rows through setData and reports clicks, long
     * clicks, quick-edit gestures and scrolling back through the listener interfaces this fragment
     * implements.
     */
    lateinit var accountDetailLayout: AccountDetailLayout

    /**
     * Overlay for editing an entry's amount, date, asset and remark. It is created in code by
     * DetailQuickEditLayout.create in onViewCreated rather than found in the inflated layout.
     */
    lateinit var detailQuickEditLayout: DetailQuickEditLayout

    /**
     * Registered in onViewCreated and unregistered in onDestroy.
     */
    lateinit var bannerNotice: NoticeBanner

    lateinit var noticeBigView: NoticeBigView

    /**
     * Made visible only for a logged-in user with no suspended ad showing; onViewCreated also
     * excludes VIP members.
     */
    lateinit var inviteFloatBtn: InviteDetailFloatBtn

    lateinit var detailTitleBg: SimpleDraweeView

    /**
     * Visibility comes from updateTitleButtons, which combines the stored calendar preference with
     * VIP status.
     */
    lateinit var calendarBtn: View

    /**
     * Visible only for VIP users, as set by updateTitleButtons.
     */
    lateinit var searchBtn: View

    lateinit var detailTitleLayout: ViewGroup

    lateinit var detailRootLayout: ViewGroup

    /**
     * Container into which showSuspendedAd places the floating ad, and from which
     * setUserVisibleHint removes it.
     */
    lateinit var detailRootFrameLayout: ViewGroup

    /**
     * Unread-message entry, set in initMessageView. Clicks on its id open smart messages, or ask
     * the user to log in first.
     */
    private var messageLayout: FrameLayout? = null

    /**
     * Badge for the unread count. updateMessageCount dereferences it with !!, so that method must
     * run only after initMessageView.
     */
    private var messageNum: TextView? = null

    /**
     * Countdown float button for a promotion. Both float views are found before any guard in
     * initFloatView, because onDestroy, onDetach and several visibility checks always touch them.
     */
    private lateinit var mDetailFloatBtn: DetailFloatView

    /**
     * Countdown banner for a promotion. A visible banner takes priority: notices and the notice
     * image stay hidden while it shows.
     */
    private lateinit var mDetailFloatBanner: DetailFloatView

    /**
     * Request code for the camera permission. takePhoto sends it and onRequestPermissionsResult
     * matches it.
     */
    private val permissionRequestCode = 102

    /**
     * Result code for a camera capture. Gallery picks use the separate literal code 188.
     */
    private val pictureRequestCode = 2

    /**
     * Animator that shows and hides the float button. It is created only after mDetailFloatBtn has
     * been laid out (through post), so it is null at first, and every use goes through a safe
     * call.
     */
    private var floatAnimator: FloatViewAnimator? = null

    // 1：默认刷新动画，2、3：切换月份时的动画
    private var isAnimationExcute = 1

    // 当前进行快捷编辑的记录
    private var accountDetailAndTotalByDay: AccountDetailAndTotalByDay? = null

    /**
     * Created in onAttach. Several methods use presenter!!, so they throw if they run before the
     * fragment is attached.
     */
    var presenter: DetailEditContract? = null

    /**
     * Holds the notice image. It stays GONE until loadActivityImage gets a bitmap and no promotion
     * banner is visible.
     */
    private var activityLayout: FrameLayout? = null

    private var ivActivity: ImageView? = null

    private var activityClose: View? = null

    /**
     * Row of function entries. Its visible bottom edge positions operationAnchorView in
     * updateOperationAnchor.
     */
    private lateinit var mOperationLayout: DetailOperationLayout

    private var operationAnchorView: View? = null

    /**
     * Day of the month on which an accounting cycle starts; 1 means plain calendar months. It is
     * read from ReportPeriod in onViewCreated and changes through the start-day dialog or a
     * ValueHolder event.
     */
    private var cycleStartDay = 1

    private lateinit var mTvMonthRoundDate: TextView

    private lateinit var mLlMonthRoundTipsContainer: LinearLayout

    // 用户关闭周期提示时所在的周期
    private var cycleDate: String? = null

    /**
     * Set when the cycle day changes, because the tips bar may appear or vanish and move the
     * operation row. onHiddenChanged uses it to re-place the anchor once the fragment is shown
     * again.
     */
    private var needRefreshAnchor = false

    /**
     * Time of the last quick-edit down or move gesture that was accepted, used for debouncing.
     */
    private var lastClickTs = 0L

    /**
     * Debounce window in milliseconds for onQuickEditDown and onQuickEditMove. For example, a move
     * that arrives 400 ms after an accepted down gesture is ignored.
     */
    private var clickTs = 600L

    // 等待添加备注图片的记录
    var detail: AccountDetail? = null

    /**
     * Scoped to the host activity, so other fragments of the same activity share this instance and
     * its label state.
     */
    var labelViewModel: SkLabelManagerViewModel? = null

    /**
     * Activity-scoped asset view model. Its primaryAction LiveData drives bindAssets on the
     * quick-edit overlay.
     */
    var assetsViewModel: SkAssetsSettingViewModel? = null

    /**
     * -1 means the debt flag has not been read yet. Each quick amount edit resets it, and the
     * first "update_item" action fills it in.
     */
    private var assetDebtType = -1

    /**
     * File path of the photo being taken. takePhoto sets it and onActivityResult reads it back; it
     * stays empty until a capture starts.
     */
    private var cameraImagePath = ""

    /**
     * Starts from the stored ledger quick-setting and is updated by FlagHolder events. It gates
     * the ledger switcher click and the ledger icon's visibility.
     */
    private var isLedgerEnabled = false

    private var ledgerIcon: View? = null

    private var ledgerArrow: View? = null

    private var ledgerButton: View? = null

    private var titleBg: FrameLayout? = null

    private var titleBgDivider: View? = null

    /**
     * Handler() with no argument uses the looper of the thread that builds the fragment. It
     * schedules showFloatTask.
     */
    private val mHandler = Handler()

    /**
     * onShow posts this task 1100 ms ahead, and onMove cancels it. The float therefore reappears
     * only once scrolling has paused.
     */
    private val showFloatTask = Runnable {
        floatAnimator?.show()
    }

    /**
     * This overload only clears the main-page promotion data stored in MessagePreferences. Callers
     * hide the float views themselves; the override that takes MPActiveDisplayInfo is a separate
     * path that runs when the user closes the promotion.
     */
    private fun hideActive() {
        MessagePreferences.getInstance().clearMainPageData()
    }

    /**
     * Compresses a camera shot with Luban. ignoreBy(100) leaves files below 100 KB untouched. On
     * success, only the first item's compressPath goes on to handlePickedImage; on failure a toast
     * is shown and the record gets no image.
     */
    private fun compressImage(list: List<LocalMedia>) {
        val builder = Luban.with(context)
        builder.loadMediaData(list)
        builder.ignoreBy(100)
        builder.setCompressListener(object : OnCompressListener {
            override fun onError(e: Throwable) {
                showToast("\u56fe\u7247\u538b\u7f29\u5931\u8d25")
            }

            override fun onStart() {}

            override fun onSuccess(list: List<LocalMedia>) {
                handlePickedImage(list[0].compressPath)
            }
        })
        builder.launch()
    }

    /**
     * Final step of attaching a remark image. Files over 500 KB are first sent through
     * compressLargeImage, which calls back here with the smaller file, so a result still over the
     * limit is compressed again. For example, an 800 KB file has 819200 bytes, more than 500 shl
     * 10 = 512000, so it is compressed. If detail is null, the path is dropped.
     */
    private fun handlePickedImage(path: String) {
        if (needCompress(500, path)) {
            compressLargeImage(File(path))
        } else {
            if (detail != null) {
                // Saves the image path against the waiting record. The callback reloads the list
                // once the save completes.
                presenter?.saveDetailWithCallback(path, detail!!.client_id(), detail!!.record_id(), detail!!.remark(),
                    System.currentTimeMillis(), detail?.server_id(), detail?.asset_id() ?: 0) {
                    loadData()
                }
                // detail is cleared as soon as the save is queued, so a later pick cannot attach
                // to the same record by mistake.
                detail = null
            }
        }
    }

    /**
     * Asks the presenter for the entries and the counts of the cycle that starts at the selected
     * date. Results return asynchronously through the DetailListView callbacks, which discard any
     * answer whose time no longer matches.
     */
    fun loadData() {
        val time = dateSelectorAndExpensesIncomeSummary.date.time
        presenter?.showDetailAt(time, cycleStartDay)
        presenter?.showDetailCount(time, cycleStartDay)
    }

    /**
     * Chooses the calendar screen. Users with VIP privilege whose calendar-data preference is "1"
     * get AccountCalendarActivity; everyone else gets CalendarActivity.
     */
    private fun toCalendar() {
        if (UserManager.hasVipPrivilege() && QuickEditPrefs.getCalDataPref(UserManager.userId()) == "1") {
            AccountCalendarActivity.start(activity)
        } else {
            CalendarActivity.start(context)
        }
    }

    /**
     * Builds the presenter from the application component's detail repository. It runs on every
     * onAttach, so each attach gets a new presenter.
     */
    private fun initPresenter() {
        val component = AccountApp.accountComponent(AccountApp.getApp())
        val repository = component.detailRepository()
        presenter = DetailPresenter(this, repository)
    }

    /**
     * Decides at startup whether the stored promotion is shown, and never logs a display event
     * (report false). It does nothing when the user is logged out, the stored info is invalid, or
     * the user closed the promotion. It clears stored data for VIP members or when the stored end
     * time has passed. Otherwise it shows style-three promotions as the banner and all others as
     * the float button.
     */
    private fun initFloatView(view: View) {
        mDetailFloatBtn = view.findViewById(R.id.float_btn)
        mDetailFloatBanner = view.findViewById(R.id.float_banner)
        if (!UserManager.isLogin()) {
            return
        }
        if (UserManager.isVipMember()) {
            hideActive()
            return
        }
        val info = MPActiveDisplayInfo()
        info.parseJson(MessagePreferences.getInstance().mainPageActiveInfo)
        if (!info.isActiveValid()) {
            return
        }
        val endTime = MessagePreferences.getInstance().feedbackEventTime
        if (endTime <= System.currentTimeMillis()) {
            hideActive()
            return
        }
        if (MessagePreferences.getInstance().isActiveClosed()) {
            return
        }
        if (info.isStyleThree()) {
            showActiveBanner(info, endTime, false)
        } else {
            showActiveFloatButton(info, endTime, false)
        }
    }

    /**
     * Connects both activity-scoped view models to the quick-edit overlay, using observers tied to
     * viewLifecycleOwner. Assigning a new MutableLiveData to primaryAction means only observers
     * attached to this new instance receive later actions.
     */
    private fun initViewModels() {
        labelViewModel = ViewModelProviders.of(requireActivity()).get(SkLabelManagerViewModel::class.java)
        labelViewModel?.loadState?.observe(viewLifecycleOwner, Observer<String> {
            if (detailQuickEditLayout != null) {
                detailQuickEditLayout.onLabelsLoaded(it, labelViewModel?.labels)
            }
        })
        assetsViewModel = ViewModelProviders.of(requireActivity()).get(SkAssetsSettingViewModel::class.java)
        assetsViewModel?.primaryAction = MutableLiveData()
        assetsViewModel?.primaryAction?.observe(viewLifecycleOwner, Observer<String> {
            if (it == "update_item" && detailQuickEditLayout != null) {
                // Only the first "update_item" after a reset to -1 records the debt flag; later
                // updates for the same edit keep it.
                if (assetDebtType == -1) {
                    assetDebtType = assetsViewModel?.primaryState?.get()?.assets?.isDebt ?: -1
                }
                detailQuickEditLayout.bindAssets(assetsViewModel?.primaryState?.get()?.assets)
            }
        })
    }

    /**
     * Wires the three views of the cycle tips bar. In onClick, the first id closes the tips and
     * the other two open the start-day dialog.
     */
    private fun initMonthRoundTips(view: View) {
        mLlMonthRoundTipsContainer = view.findViewById(R.id.ll_month_round_container)
        mTvMonthRoundDate = view.findViewById(R.id.tv_month_date_round)
        view.findViewById<View>(2131297896).setOnClickListener(this)
        view.findViewById<View>(2131300015).setOnClickListener(this)
        view.findViewById<View>(2131297841).setOnClickListener(this)
    }

    /**
     * Binds the unread-message entry and sets the badge at once, so the count is right before any
     * event arrives.
     */
    private fun initMessageView(view: View) {
        messageLayout = view.findViewById(2131297593)
        messageNum = view.findViewById(2131300246)
        messageLayout?.setOnClickListener(this)
        updateMessageCount()
    }

    /**
     * Finds the notice-image views and hides their container until an image has loaded. The same
     * ids handle image taps and the close button in onClick.
     */
    private fun initActivityView(view: View) {
        titleBg = view.findViewById(2131297584)
        titleBgDivider = view.findViewById(2131297639)
        activityLayout = view.findViewById(2131297553)
        ivActivity = view.findViewById(2131297825)
        activityClose = view.findViewById(2131300383)
        ivActivity?.setOnClickListener(this)
        activityClose?.setOnClickListener(this)
        activityLayout?.visibility = View.GONE
    }

    // 文件超过 maxKb 时需要压缩
    private fun needCompress(maxKb: Int, path: String): Boolean {
        // A non-positive maxKb always reports that compression is needed. A missing file never
        // needs it. maxKb shl 10 turns kilobytes into bytes, so 500 becomes 512000.
        if (maxKb > 0) {
            val file = File(path)
            if (!file.exists()) {
                return false
            }
            if (file.length() <= maxKb shl 10) {
                return false
            }
        }
        return true
    }

    /**
     * Loads the notice image with Glide as a bitmap. If loading fails, the container is hidden. If
     * the promotion banner is visible when the bitmap arrives, the image is also dropped, because
     * the banner takes that space. Otherwise the container is sized to the bitmap and shown.
     */
    private fun loadActivityImage(url: String) {
        val requestBuilder = Glide.with(this).asBitmap()
        requestBuilder.load(url)
        requestBuilder.into(object : SimpleTarget<Bitmap>() {
            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                ivActivity?.setImageDrawable(null)
                activityLayout?.visibility = View.GONE
            }

            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                if (mDetailFloatBanner.visibility == View.VISIBLE) {
                    ivActivity?.setImageDrawable(null)
                    activityLayout?.visibility = View.GONE
                    return
                }
                if (ivActivity != null) {
                    showActivityImage(resource.width, resource.height)
                    ivActivity?.setImageBitmap(resource)
                    NoticeHelper.setBannerValue("\u663e\u793a")
                }
            }
        })
    }

    // 折叠屏展开时给内容两侧留边
    private fun adjustFoldLayout() {
        // Every margin field must be set in both branches, because this runs again on each
        // configuration change and a field left out would keep its old margins. The cast to
        // MarginLayoutParams assumes each parent gives its children margin-capable params.
        val operationParams = mOperationLayout.layoutParams as ViewGroup.MarginLayoutParams
        val tipsParams = mLlMonthRoundTipsContainer.layoutParams as ViewGroup.MarginLayoutParams
        val bannerParams = bannerNotice.layoutParams as ViewGroup.MarginLayoutParams
        val anchorParams = operationAnchorView?.layoutParams as ViewGroup.MarginLayoutParams
        val noticeBigParams = noticeBigView.layoutParams as ViewGroup.MarginLayoutParams
        val bannerTop = DensityUtils.dp2px(54)
        val margin = DensityUtils.dp2px(8)
        // On an expanded fold, the dimension's side margin is added around the content. The notice
        // banner gets the fold margin plus 8 dp, so if the margin is 40 px and 8 dp is 24 px, the
        // banner sits 64 px in from each side, 54 dp below the top.
        if (AppUtils.isFoldExpanded(activity)) {
            val foldMargin = resources.getDimensionPixelSize(com.fennovo.invoice.helper.R.dimen.sk_fold_margin)
            accountDetailLayout.setPadding(foldMargin, 0, foldMargin, 0)
            dateSelectorAndExpensesIncomeSummary.setPadding(foldMargin, 0, foldMargin, 0)
            val bannerMargin = foldMargin + margin
            bannerParams.setMargins(bannerMargin, bannerTop, bannerMargin, 0)
            operationParams.setMargins(foldMargin, 0, foldMargin, 0)
            tipsParams.setMargins(foldMargin, 0, foldMargin, 0)
            anchorParams.setMargins(foldMargin, 0, foldMargin, 0)
            noticeBigParams.setMargins(foldMargin, margin, foldMargin, 0)
            // The title background turns transparent on the expanded fold. The other branch
            // restores the drawable resource.
            titleBg?.setBackgroundColor(0)
            titleBgDivider?.visibility = View.GONE
        } else {
            accountDetailLayout.setPadding(0, 0, 0, 0)
            dateSelectorAndExpensesIncomeSummary.setPadding(0, 0, 0, 0)
            bannerParams.setMargins(margin, bannerTop, margin, 0)
            operationParams.setMargins(0, 0, 0, 0)
            tipsParams.setMargins(0, 0, 0, 0)
            anchorParams.setMargins(0, 0, 0, 0)
            noticeBigParams.setMargins(0, margin, 0, 0)
            titleBg?.setBackgroundResource(2131232705)
            titleBgDivider?.visibility = View.GONE
        }
    }

    /**
     * Jumps to the cycle that contains today, clears the list through showEmpty, refreshes, and
     * loads the new cycle.
     */
    private fun resetDate() {
        dateSelectorAndExpensesIncomeSummary.date = MonthCycleUtil.getCurrentCycleStart(cycleStartDay)
        presenter?.showEmpty()
        presenter?.refresh()
        loadData()
    }

    // 让锚点 view 紧贴在操作栏下方
    private fun updateOperationAnchor() {
        // Posted so that the operation row has already been laid out when its visible rectangle is
        // read. For example, a bottom edge of 300 px gives a top margin of 300 and a width of -1
        // (MATCH_PARENT). A bottom of 0 means no visible rectangle, and the anchor collapses to
        // width 0.
        mOperationLayout.post {
            val rect = Rect()
            mOperationLayout.getGlobalVisibleRect(rect)
            val params = operationAnchorView?.layoutParams as RelativeLayout.LayoutParams
            params.topMargin = rect.bottom
            params.width = if (rect.bottom > 0) -1 else 0
            operationAnchorView?.layoutParams = params
        }
    }

    /**
     * Equal values are ignored, so a change this fragment has already applied, such as its own
     * ValueHolder broadcast, does nothing. The tips bar shows only for a start day after the 1st,
     * and the widgets are refreshed for the new cycle.
     */
    private fun onCycleDayChanged(day: Int) {
        if (day != cycleStartDay) {
            needRefreshAnchor = true
            cycleStartDay = day
            resetDate()
            showMonthRoundTips(cycleStartDay > 1)
            WidgetHelper.updateAllWidgets(requireContext())
        }
    }

    /**
     * Sizes the notice image to fill the width while keeping the bitmap's aspect ratio. The height
     * is (screenWidth - 87) * height / width in integer arithmetic. For a 1080 px screen and a
     * 900x300 bitmap, that is 993 * 300 / 900 = 331.
     */
    private fun showActivityImage(width: Int, height: Int) {
        val layout = activityLayout
        if (layout != null) {
            val params = layout.layoutParams as FrameLayout.LayoutParams ?: FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            params.bottomMargin = DensityUtils.dp2px(18)
            layout.layoutParams = params
            val imageView = ivActivity
            if (imageView != null) {
                val imageHeight = (DensityUtils.screenWidth() - 87) * height / width
                var imageParams = imageView.layoutParams
                if (imageParams == null) {
                    imageParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, imageHeight)
                } else {
                    imageParams.height = imageHeight
                }
                imageView.layoutParams = imageParams
            }
            activityLayout?.visibility = View.VISIBLE
        }
    }

    /**
     * Opens the gallery picker for a single image, limited to the three listed MIME types, with
     * compression on. The result comes back to onActivityResult under code 188. The camera tile is
     * turned off here because camera capture goes through takePhoto.
     */
    private fun pickFromGallery() {
        val intent = Intent(getContext2(), AddPictureSelectorActivity::class.java)
        intent.putExtra("selected", true)
        intent.putExtra("isAdd", true)
        val list = ArrayList<String>()
        list.add("image/png")
        list.add("image/jpeg")
        list.add("image/jpg")
        val model = com.luck.picture.lib.PictureSelector.create(this).openGallery(com.luck.picture.lib.config.PictureMimeType.ofImage())
        model.theme(com.fennovo.invoice.helper.R.style.picture_white_style)
        model.supportedMimeTypes(list)
        model.minSelectNum(1)
        model.imageSpanCount(4)
        model.selectionMode(1)
        model.previewImage(true)
        model.isCamera(false)
        model.enableCrop(false)
        model.compress(true)
        model.glideOverride(160, 160)
        model.minimumCompressSize(100)
        model.showCropGrid(false)
        model.hideBottomControls(true)
        model.cropCompressQuality(60)
        model.previewVideo(false)
        model.withAspectRatio(1, 1)
        model.forResult(188, intent)
    }

    /**
     * Each of these three methods installs a layout animation that the list plays on its next
     * layout after setData. A null context, for example after detach, skips the animation. The
     * animation-end listener in onViewCreated sets the mode back to 1.
     */
    private fun playRefreshAnimation() {
        val context = context ?: return
        accountDetailLayout.layoutAnimation = AnimationUtils.loadLayoutAnimation(context, 2130772078)
    }

    private fun playNextAnimation() {
        val context = context ?: return
        val controller = AnimationUtils.loadLayoutAnimation(context, 2130772076)
        accountDetailLayout.layoutAnimation = controller
    }

    private fun playPreviousAnimation() {
        val context = context ?: return
        val controller = AnimationUtils.loadLayoutAnimation(context, 2130772077)
        accountDetailLayout.layoutAnimation = controller
    }

    /**
     * Showing is ignored while cycles start on the 1st; hiding always goes ahead. The analytics
     * event fires only when the bar goes from GONE to visible, not on every refresh. Any toggle
     * re-places the operation anchor after the bar's layout.
     */
    private fun showMonthRoundTips(show: Boolean) {
        if (cycleStartDay == 1 && show) {
            return
        }
        if (show) {
            if (mLlMonthRoundTipsContainer.visibility == View.GONE) {
                EventTracker.logEventValue("AccountingCycleBar_main", "\u663e\u793a")
            }
            mLlMonthRoundTipsContainer.visibility = View.VISIBLE
            mTvMonthRoundDate.text = "\u4f60\u8bbe\u7f6e\u7684\u5468\u671f\u4e3a" +
                MonthCycleUtil.formatCycleRange(dateSelectorAndExpensesIncomeSummary.date, cycleStartDay)
        } else {
            mTvMonthRoundDate.text = ""
            mLlMonthRoundTipsContainer.visibility = View.GONE
        }
        mLlMonthRoundTipsContainer.post { updateOperationAnchor() }
        // Showing clears the stored closed-cycle key. A bar the user closed therefore comes back
        // after a later month move, and onActivityCreated no longer finds the key either.
        if (show) {
            MessagePreferences.getInstance().setMonthRoundTipsClose(UserManager.userId(), null)
        }
    }

    /**
     * Returns whether an ad was placed in detailRootFrameLayout. Callers use the result to decide
     * whether the invite float may show. An ad that requires login sends logged-out users to log
     * in; all other ads route their action.
     */
    private fun showSuspendedAd(): Boolean {
        return SuspendedAd.show(activity, detailRootFrameLayout, resources.getDimensionPixelSize(2131165983),
            resources.getDimensionPixelSize(2131165984), object : SuspendedAd.OnSuspendedAdListener {
                override fun onAdClick(view: View, item: SuspendedAdItem?) {
                    if (item != null) {
                        if (item.isLogin == "1" && !UserManager.isLogin()) {
                            UserManager.loginFromAd(activity)
                        } else {
                            UriRouter.route(activity, item.action)
                        }
                        EventTracker.logEvent(context, "adsySuspension_click")
                    }
                }

                override fun onCloseBtnClick(view: View) {
                    EventTracker.logEvent(context, "adsySuspension_close")
                }
            })
    }

    /**
     * Users without VIP privilege always see amounts. Users with it follow their stored per-user
     * preference, which onVisibilityToggle writes.
     */
    private fun shouldShowAmount(): Boolean {
        if (UserManager.hasVipPrivilege()) {
            return QuickEditPrefs.isAccountShown(UserManager.userId())
        }
        return true
    }

    /**
     * An end time that has already passed returns false without touching the view. The display
     * event is logged only when the caller asks for it and startCountDown reports that the banner
     * is showing.
     */
    private fun showActiveBanner(info: MPActiveDisplayInfo, endTime: Long, report: Boolean): Boolean {
        if (endTime <= System.currentTimeMillis()) {
            return false
        }
        val banner = mDetailFloatBanner
        banner.show(2131493700, info)
        banner.setListener(this)
        val shown = banner.startCountDown(endTime)
        if (report && shown) {
            VipActiveManager.logActiveEvent(info.activeName, "banner_\u663e\u793a", info.activeId)
        }
        return shown
    }

    /**
     * Same flow as the banner, but using the float layout and a four-part countdown format.
     */
    private fun showActiveFloatButton(info: MPActiveDisplayInfo, endTime: Long, report: Boolean): Boolean {
        if (endTime <= System.currentTimeMillis()) {
            return false
        }
        val button = mDetailFloatBtn
        button.show(2131493701, info)
        button.setListener(this)
        val shown = button.startCountDown(endTime, "%s:%s:%s:%s")
        if (report && shown) {
            VipActiveManager.logActiveEvent(info.activeName, "\u60ac\u6d6e\u7a97_\u663e\u793a", info.activeId)
        }
        return shown
    }

    private fun showMonthStartDayDialog() {
        // Looks the dialog up by tag so that a second tap cannot stack a second copy while the
        // first is still showing.
        val fragment = childFragmentManager.findFragmentByTag("month_start_day_dialog")
        if (fragment is DialogFragment) {
            val shownDialog = fragment.dialog
            if (shownDialog != null && shownDialog.isShowing) {
                return
            }
        }
        val dialog = MonthlyDatePickerDialog()
        dialog.setTitle("\u6bcf\u6708\u5f00\u59cb\u4e8e")
        dialog.setSelectedDay(ReportPeriod.getStartDay())
        dialog.show(childFragmentManager, "month_start_day_dialog")
        dialog.setDateSelectListener(object : MonthlyDatePickerDialog.DateSelectListener {
            override fun onDateSelected(selectDay: String) {
                // Only a different day is applied. It is saved, the view moves to the current
                // cycle, and the new day is broadcast as a ValueHolder together with an
                // EmptyMarker. This fragment receives its own ValueHolder, but onCycleDayChanged
                // ignores it because cycleStartDay already holds the new day. A non-numeric
                // selectDay would make toInt throw.
                if (cycleStartDay != selectDay.toInt()) {
                    cycleStartDay = selectDay.toInt()
                    ReportPeriod.setStartDay(cycleStartDay)
                    resetDate()
                    showMonthRoundTips(cycleStartDay > 1)
                    WidgetHelper.updateAllWidgets(requireContext())
                    EventBus.getDefault().post(ValueHolder(cycleStartDay))
                    EventBus.getDefault().post(EmptyMarker())
                    EventTracker.logEventValue("AccountingCycleSuccess", selectDay + "_\u9996\u9875")
                }
                dialog.dismiss()
            }

            override fun onCancelClick() {
                dialog.dismiss()
            }
        })
    }

    /**
     * Offers to open the app settings after the camera permission is denied. The empty catch
     * swallows failures such as requireContext throwing after detach, so in that case no dialog
     * appears.
     */
    private fun showPermissionDeniedDialog() {
        try {
            val dialog = AlertDialog.Builder(requireContext())
                .setTitle("\u76f8\u673a\u548c\u5b58\u50a8\u6743\u9650\u672a\u5f00\u542f")
                .setMessage("\u65e0\u6cd5\u62cd\u6444\u7167\u7247\uff0c\u8bf7\u5728\u8bbe\u7f6e-\u5e94\u7528-\u9ca8\u9c7c\u8bb0\u8d26\u4e2d\u5f00\u542f\u76f8\u673a\u53ca\u5b58\u50a8\u6743\u9650")
                .setPositiveButton("\u53bb\u5f00\u542f") { _, _ ->
                    ImmersiveUtils.openAppSettings(requireActivity())
                }
                .setNegativeButton("\u53d6\u6d88") { _, _ -> }
                .create()
            dialog.show()
        } catch (e: Exception) {
        }
    }

    private fun showImagePicker() {
        // Matches the bottom-dialog button id: cancel only dismisses, while the camera and gallery
        // buttons dismiss and then start capture or picking for the record held in detail.
        UserAvatarBottomDialog.newInstance().display(fragmentManager, DialogInterface.OnClickListener { dialog, which ->
            when (which) {
                com.fennovo.invoice.helper.R.id.cancelBtn -> dialog.dismiss()
                com.fennovo.invoice.helper.R.id.choiceFromCamera -> {
                    dialog.dismiss()
                    takePhoto()
                }
                com.fennovo.invoice.helper.R.id.pickFromGallery -> {
                    dialog.dismiss()
                    pickFromGallery()
                }
            }
        })
    }

    private fun updateSummaryVisibility() {
        dateSelectorAndExpensesIncomeSummary.updateAmountVisibility(UserManager.isVipUser(), shouldShowAmount())
    }

    /**
     * The badge shows the unread count for logged-in users. For example, 5 shows "5" and 120 shows
     * a fixed string in place of the number. A logged-out user or a count of 0 hides and empties
     * the badge.
     */
    private fun updateMessageCount() {
        if (UserManager.isLogin()) {
            val count = MessagePreferences.getInstance().getSmartMsgUnreadCount()
            if (count > 0) {
                messageNum!!.text = if (count > 99) "\u00b7\u00b7\u00b7" else count.toString()
                messageNum!!.visibility = View.VISIBLE
                return
            }
        }
        messageNum!!.visibility = View.GONE
        messageNum!!.text = ""
    }

    /**
     * Search requires a VIP user. Calendar shows when the stored preference is "1", or when it is
     * "-1" and the user is VIP; any other stored value hides it even for VIP users.
     */
    private fun updateTitleButtons() {
        searchBtn.visibility = if (UserManager.isVipUser()) View.VISIBLE else View.GONE
        val state = QuickEditPrefs.getCalPref(UserManager.userId())
        calendarBtn.visibility = if (state == "1" || (state == "-1" && UserManager.isVipUser())) View.VISIBLE else View.GONE
    }

    /**
     * Saves an edited remark for the row stored by the last quick-edit gesture, then reloads.
     * Nothing is saved when the text is unchanged, or when no remark is stored and the text equals
     * the category name, so that name is not written as a remark.
     */
    override fun onTextSubmitted(remark: String) {
        if (accountDetailAndTotalByDay == null) {
            return
        }
        if (accountDetailAndTotalByDay!!.detail == null) {
            return
        }
        val accountDetail = accountDetailAndTotalByDay!!.detail!!.account_detail() as AccountDetail
        val category = accountDetailAndTotalByDay!!.detail!!.category() as Category
        if (remark == accountDetail.remark()) {
            return
        }
        if (TextUtils.isEmpty(accountDetail.remark()) && remark == category.category_name()) {
            return
        }
        presenter!!.showDetailEntry(accountDetail.record_id(), remark, System.currentTimeMillis(),
            accountDetail.client_id() ?: "", accountDetail.asset_id() ?: 0)
        loadData()
    }

    /**
     * Runs when the user closes a promotion. The stored closed flag makes initFloatView skip the
     * promotion next time, and the logged event depends on whether it was the banner or the float.
     * A null info does nothing.
     */
    override fun hideActive(info: MPActiveDisplayInfo?) {
        if (info != null) {
            MessagePreferences.getInstance().setActiveClosed(true)
            if (info.isStyleThree()) {
                VipActiveManager.logActiveEvent(info.activeName, "banner_\u70b9\u51fb\u5173\u95ed", info.activeId)
            } else {
                VipActiveManager.logActiveEvent(info.activeName, "\u60ac\u6d6e\u7a97_\u70b9\u51fb\u5173\u95ed", info.activeId)
            }
        }
    }

    /**
     * Opens the full editor for the tapped entry, passing whether it already has a remark image.
     * Rows without a detail, such as day headers, are ignored.
     */
    override fun onDetailClick(accountDetailAndTotalByDay: AccountDetailAndTotalByDay) {
        if (accountDetailAndTotalByDay.detail != null) {
            AddAccountActivity.startForEdit(activity,
                accountDetailAndTotalByDay.detail!!.account_detail() as AccountDetail,
                accountDetailAndTotalByDay.detail!!.category() as Category,
                accountDetailAndTotalByDay.detail!!.remarkImage().hasImage())
        }
    }

    override fun showDetailsByDay(accountCategoryDetails: List<AccountDetailAndTotalByDay>, time: Long) {
        // Results for a date other than the selected one are discarded. This covers a reply that
        // arrives after the user has moved to another month.
        if (dateSelectorAndExpensesIncomeSummary.date.time == time) {
            accountDetailLayout.setData(accountCategoryDetails)
            // Plays the animation chosen when the month changed: 1 for a plain refresh, 2 after
            // moving forward, 3 after moving back.
            when (isAnimationExcute) {
                1 -> playRefreshAnimation()
                2 -> playNextAnimation()
                3 -> playPreviousAnimation()
            }
            // One-shot scroll requests stored in QuickEditPrefs. initialized wins over enabled,
            // and each flag is cleared before scrolling, so a later reload does not scroll again.
            if (QuickEditPrefs.initialized) {
                QuickEditPrefs.initialized = false
                accountDetailLayout.scrollToClientIdWithHeader(QuickEditPrefs.defaultValue)
            } else if (QuickEditPrefs.enabled) {
                QuickEditPrefs.enabled = false
                accountDetailLayout.scrollToClientId(QuickEditPrefs.defaultValue)
            }
        }
    }

    /**
     * Pulling past the end moves to the next cycle when there is one and marks the forward
     * animation; otherwise it only refreshes the current date. The MainTabEvent is posted first in
     * both cases.
     */
    override fun onRefresh() {
        EventBus.getDefault().post(MainTabEvent("4"))
        if (dateSelectorAndExpensesIncomeSummary.canGoForward()) {
            isAnimationExcute = 2
            dateSelectorAndExpensesIncomeSummary.moveToNextMonth()
            accountDetailLayout.scrollToTop()
        } else {
            isAnimationExcute = 1
            dateSelectorAndExpensesIncomeSummary.refreshDate()
        }
    }

    @SuppressLint("CheckResult")
    fun compressLargeImage(file: File) {
        // Scales the image down to fit 750x750 as ARGB_8888, working on the io scheduler. The
        // resulting file goes to handlePickedImage on the main thread, which checks its size
        // again. The empty error handler means a failed compression silently leaves the record
        // without an image.
        val compress = me.shouheng.compress.Compress.with(requireContext(), file)
        val compressor = me.shouheng.compress.strategy.Strategies.compressor()
        compress.strategy(compressor)
        compressor.setConfig(Bitmap.Config.ARGB_8888)
        compressor.setMaxWidth(750.0f)
        compressor.setMaxHeight(750.0f)
        compressor.setScaleMode(1)
        compressor.asFlowable().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result -> handlePickedImage(result.absolutePath) }, { })
    }

    /**
     * Mirror of onRefresh: it moves to the previous cycle when possible and marks the backward
     * animation (mode 3), and otherwise refreshes the current date.
     */
    override fun onLoadMore() {
        EventBus.getDefault().post(MainTabEvent("4"))
        if (dateSelectorAndExpensesIncomeSummary.canGoBack()) {
            isAnimationExcute = 3
            dateSelectorAndExpensesIncomeSummary.moveToPreviousMonth()
            accountDetailLayout.scrollToTop()
        } else {
            isAnimationExcute = 1
            dateSelectorAndExpensesIncomeSummary.refreshDate()
        }
    }

    /**
     * Moves the selection to the cycle that contains the presenter's default year, month and day,
     * using the current cycleStartDay, and loads it.
     */
    override fun showDefDate(getDefDate: GetDefDate) {
        MonthCycleUtil.log("get def date: " + getDefDate.year() + "-" + getDefDate.month() + "-" + getDefDate.day())
        dateSelectorAndExpensesIncomeSummary.date =
            MonthCycleUtil.parseCycleDate(getDefDate.year(), getDefDate.month(), getDefDate.day(), cycleStartDay)
        loadData()
    }

    /**
     * Cancels any pending delayed show and hides the float while the list moves.
     */
    override fun onMove() {
        mHandler.removeCallbacks(showFloatTask)
        floatAnimator?.hide()
    }

    /**
     * Asks for confirmation, then lets the presenter act on every entry of that day. A null total,
     * for example from a row without totals, is ignored.
     */
    override fun onDayTotalClick(dayTotal: ExpensesIncomeTotalEveryDay?) {
        if (dayTotal == null) {
            return
        }
        AlertDialog.Builder(requireActivity())
            .setMessage("\u786e\u5b9a\u5220\u9664\u8fd9\u4e00\u5929\u7684\u5168\u90e8\u8bb0\u8d26")
            .setPositiveButton("\u786e\u5b9a") { _, _ ->
                presenter!!.showAccountInfo(dayTotal.year(), dayTotal.month(), dayTotal.day())
                SoundManager.playSoundIfEnabled(0, context)
                SoundManager.playSoundIfEnabled(2, context)
            }
            .setNegativeButton("\u53d6\u6d88") { _, _ -> }
            .show()
    }

    override fun onQuickEditDown(accountDetailAndTotalByDay: AccountDetailAndTotalByDay, rect: Rect) {
        // Debounced by clickTs. lastClickTs is written only after the check passes, so repeated
        // rapid gestures do not keep extending the window.
        if (System.currentTimeMillis() - lastClickTs < clickTs) {
            return
        }
        TouchVibrator.vibrate()
        lastClickTs = System.currentTimeMillis()
        SoundManager.playSoundIfEnabled(0, context)
        SoundManager.playSoundIfEnabled(4, context)
        if (accountDetailAndTotalByDay.detail != null) {
            // Stores the row so that later callbacks, such as onAmountConfirmed and
            // onTextSubmitted, know which entry they edit.
            this.accountDetailAndTotalByDay = accountDetailAndTotalByDay
            detailQuickEditLayout.setDetail(accountDetailAndTotalByDay.detail!!.account_detail() as AccountDetail)
            detailQuickEditLayout.showAmountEditor(
                (accountDetailAndTotalByDay.detail!!.account_detail() as AccountDetail).accountString, rect)
            // When the asset preference equals 1, the debt type is reset and the entry's asset (0
            // if it has none) is requested from the view model. The resulting "update_item" action
            // binds the asset in the observer from initViewModels.
            if (AssetsSharePreference.instance.getOfId() == 1) {
                val assetId = (accountDetailAndTotalByDay.detail?.account_detail() as AccountDetail?)?.asset_id() ?: 0
                (accountDetailAndTotalByDay.detail?.account_detail() as AccountDetail?)?.account?.toDouble()
                (accountDetailAndTotalByDay.detail?.category() as Category?)?.category_type_main()
                assetDebtType = -1
                assetsViewModel?.updatePrimary(assetId, false)
            }
        }
    }

    /**
     * Logged-in users are sent to the offer page and the tap is logged by style; everyone else,
     * including calls with a null info, is sent to log in.
     */
    override fun showActive(info: MPActiveDisplayInfo?) {
        if (UserManager.isLogin() && info != null) {
            VipActiveManager.openSpecialOffer(activity, info, if (info.isStyleThree()) "banner" else "floating")
            VipActiveManager.logActiveEvent(info.activeName,
                if (info.isStyleThree()) "banner_\u70b9\u51fb\u8d2d\u4e70" else "\u60ac\u6d6e\u7a97_\u70b9\u51fb",
                info.activeId)
        } else {
            UserManager.login(activity)
        }
    }

    override fun showTotals(map: Map<String, String>, time: Long) {
        // The stale-result guard also applies to totals. Missing "expenses" or "income" keys pass
        // null to the setters.
        if (dateSelectorAndExpensesIncomeSummary.date.time == time) {
            dateSelectorAndExpensesIncomeSummary.setExpenses(map["expenses"])
            dateSelectorAndExpensesIncomeSummary.setIncome(map["income"])
        }
    }

    /**
     * Ignores the info and only clears the stored promotion data.
     */
    override fun updateActive(info: MPActiveDisplayInfo?) {
        hideActive()
    }

    override fun onQuickEditMove(accountDetailAndTotalByDay: AccountDetailAndTotalByDay, rect: Rect) {
        // Shares the debounce timestamp with onQuickEditDown, so a down gesture and then a move
        // within 600 ms act only once. An accepted move opens the remark editor for the row.
        if (System.currentTimeMillis() - lastClickTs < clickTs) {
            return
        }
        TouchVibrator.vibrate()
        lastClickTs = System.currentTimeMillis()
        SoundManager.playSoundIfEnabled(0, context)
        SoundManager.playSoundIfEnabled(4, context)
        if (accountDetailAndTotalByDay.detail != null) {
            this.accountDetailAndTotalByDay = accountDetailAndTotalByDay
            openRemarkEdit(rect)
        }
    }

    fun showNoticeBig() {
        // Refreshes the large notice view; it is called at startup and after each sync.
        NoticeBigManager.updateBigView(context, noticeBigView)
    }

    override fun onDetailSelected(accountDetail: AccountDetail, rect: Rect, hasImage: Boolean) {
        // An entry with an image opens the preview. A VIP user without an image gets the picker,
        // with the entry kept in detail until the pick completes. Anyone else sees the VIP guide,
        // with a source that depends on whether the VIP has expired.
        if (hasImage) {
            EventTracker.logEventValue("clickPicNote", "\u6709\u56fe\u65f6_\u70b9\u51fb")
            PreviewPicActivity.start(requireActivity(), "", rect, accountDetail, false)
        } else if (UserManager.isVip()) {
            EventTracker.logEventValue("clickPicNote", "\u65e0\u56fe\u65f6_\u70b9\u51fb_VIP")
            detail = accountDetail
            showImagePicker()
        } else {
            EventTracker.logEventValue("clickPicNote", "\u65e0\u56fe\u65f6_\u70b9\u51fb_\u975eVIP")
            val source = if (UserManager.isVipExpired()) "VIPexpired_PicNote" else "VIPdialog_PicNote"
            VipHelper.showVipGuide(getSelfActivity(), childFragmentManager, SharkVipPrivilegeTypeV2.REMARK_IMG, source)
        }
    }

    override fun onLazyLoad() {}

    /**
     * Unlike down and move, the up gesture is not debounced. It opens the category editor with a
     * bottom-to-top transition.
     */
    override fun onQuickEditUp(accountDetailAndTotalByDay: AccountDetailAndTotalByDay, rect: Rect) {
        SoundManager.playSoundIfEnabled(0, context)
        SoundManager.playSoundIfEnabled(4, context)
        TouchVibrator.vibrate()
        if (accountDetailAndTotalByDay.detail != null) {
            QuickCategoryEditActivity.start(context,
                accountDetailAndTotalByDay.detail!!.account_detail() as AccountDetail,
                accountDetailAndTotalByDay.detail!!.category() as Category)
            if (activity != null) {
                activity?.overridePendingTransition(com.fennovo.invoice.helper.R.anim.bottom_to_top_in,
                    com.fennovo.invoice.helper.R.anim.fade_out)
            }
        }
    }

    /**
     * Applies the current skin's preview image to the title background and the theme to the whole
     * root layout.
     */
    fun applySkin(theme: Resources.Theme) {
        SkinManager.applyPreviewImage(detailTitleBg)
        SkinManager.applyTheme(theme, detailRootLayout)
    }

    /**
     * Converts the timestamp to the start of its cycle and sets it as the summary's last date. A
     * null time leaves the bound unchanged.
     */
    override fun onDeleteDetail(time: Long?) {
        if (time != null) {
            val lastDate = MonthCycleUtil.getCycleStartDate(time, cycleStartDay)
            MonthCycleUtil.log(lastDate.toString())
            dateSelectorAndExpensesIncomeSummary.setLastDate(lastDate.time)
        }
    }

    /**
     * Picks a date, without time or a "today" shortcut, for the overlay. Choosing one only updates
     * the overlay; nothing is saved until the amount is confirmed.
     */
    override fun onDateSelect(date: Date) {
        SoundManager.playSoundIfEnabled(0, context)
        SoundManager.playSoundIfEnabled(4, context)
        val dialog = DatePickerDialog()
        dialog.showTime = false
        dialog.showToday = false
        dialog.setDialogTitle("\u9009\u62e9\u65e5\u671f")
        dialog.setSelectDate(date)
        dialog.show(childFragmentManager, "date")
        dialog.onDateSelectListener = object : DatePickerDialog.OnDateSelectListener {
            override fun onDateSelected(date: Date) {
                SoundManager.playSoundIfEnabled(0, context)
                SoundManager.playSoundIfEnabled(4, context)
                detailQuickEditLayout.setDate(date)
                dialog.dismiss()
            }

            override fun onCancelClick() {
                SoundManager.playSoundIfEnabled(0, context)
                SoundManager.playSoundIfEnabled(4, context)
                dialog.dismiss()
            }
        }
    }

    fun onDateSlide(next: Boolean) {}

    /**
     * Pushes the title below the status bar. It is applied again when the quick-edit overlay
     * closes, because that overlay changes the status bar.
     */
    fun updateTitlePadding() {
        detailTitleLayout.setPadding(0, DensityUtils.statusBarHeight(context), 0, 0)
    }

    override fun onAmountConfirmed(amount: Double?, date: Date, assetId: Int) {
        // An amount of zero, or no row selected for editing, leaves the entry unchanged.
        if (amount == 0.0) {
            return
        }
        if (accountDetailAndTotalByDay == null) {
            return
        }
        if (accountDetailAndTotalByDay!!.detail == null) {
            return
        }
        val accountDetail = accountDetailAndTotalByDay!!.detail!!.account_detail() as AccountDetail
        var targetAssetId = assetId
        // With the asset preference at 0, the asset chosen in the overlay is ignored and the entry
        // keeps its own asset (or 0).
        if (AssetsSharePreference.instance.getOfId() == 0) {
            targetAssetId = accountDetail.asset_id() ?: 0
        }
        // When the amount, the day and the asset all match the stored entry, nothing is saved.
        if (accountDetail.account() == amount && accountDetail.isSameDay(date.time)
            && accountDetail.asset_id() == targetAssetId) {
            return
        }
        presenter!!.saveAccount(accountDetail.record_id(), amount, date.time, System.currentTimeMillis(),
            accountDetail.uid(), accountDetail.client_id(), accountDetail.server_id(), accountDetail.cid(), targetAssetId)
        // If the new date belongs to a cycle that starts in another month, the view jumps to that
        // cycle before reloading.
        if (!DateUtils2.isSameMonth(dateSelectorAndExpensesIncomeSummary.date,
                MonthCycleUtil.getCycleStartDate(date.time, cycleStartDay))) {
            dateSelectorAndExpensesIncomeSummary.date = MonthCycleUtil.getCycleStartDate(date.time, cycleStartDay)
            showMonthRoundTips(true)
            presenter?.showEmpty()
            presenter?.refresh()
        }
        loadData()
        // This fragment also subscribes to SimpleMarker, so this post leads to another loadData
        // and refresh here as well as in other listeners.
        EventBus.getDefault().post(SimpleMarker())
    }

    /**
     * Shows the VIP guide for the tag privilege when the overlay asks to save a feature that needs
     * it.
     */
    override fun onSaveRequested() {
        VipHelper.showVipGuide(getSelfActivity(), childFragmentManager, SharkVipPrivilegeTypeV2.ACCOUNT_TAG,
            "VIPdialog_tag")
    }

    /**
     * Sets the summary's first date to the start of the cycle containing the time; a null time is
     * ignored.
     */
    override fun showDetailId(time: Long?) {
        if (time != null) {
            val firstDate = MonthCycleUtil.getCycleStartDate(time, cycleStartDay)
            MonthCycleUtil.log(firstDate.toString())
            dateSelectorAndExpensesIncomeSummary.setFirstDate(firstDate.time)
        }
    }

    /**
     * Shows a notice only when the host activity exists and is not finishing. It is also skipped
     * for VIP users when the notice blocks VIP, for ad-free users when it blocks ad-free users,
     * and while the promotion banner is visible.
     */
    override fun showNotice(noticeBean: NoticeBean?) {
        if (activity != null) {
            val currentActivity = requireActivity()
            if (!currentActivity.isFinishing && noticeBean != null) {
                if (UserManager.hasVipPrivilege() && noticeBean.isBlockVip()) {
                    return
                }
                if (UserManager.isAdFree() && noticeBean.isBlockNoAd()) {
                    return
                }
                if (mDetailFloatBanner.visibility == View.VISIBLE) {
                    return
                }
                val rootView = view
                if (rootView != null && activity != null) {
                    if (!requireActivity().isFinishing && isAdded) {
                        // Posted to the root view so that NoticeHelper stores the notice, and
                        // decides about the image, after the current layout pass.
                        rootView.post {
                            NoticeHelper.setNotice(noticeBean)
                            if (NoticeHelper.shouldShowNotice()) {
                                loadActivityImage(noticeBean.img)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after the views are bound in onViewCreated. It clears and refreshes the list, then
        // asks for today's category info, with month and day padded to two digits, for example
        // month 3 as "03" and day 15 as "15".
        updateTitleButtons()
        presenter!!.showEmpty()
        presenter!!.refresh()
        val dateTime = DateTime()
        val month = dateTime.monthOfYear().get()
        var monthText = month.toString()
        if (month < 10) {
            monthText = "0$month"
        }
        val day = dateTime.dayOfMonth().get()
        var dayText = day.toString()
        if (day < 10) {
            dayText = "0$dayText"
        }
        presenter!!.showCategoryInfo(dateTime.year().asString, monthText, dayText)
        DetailStartHelper.init(context)
        cn.dreamtobe.kpswitch.util.KeyboardUtil.attach(activity, detailQuickEditLayout)
        // The float animator needs the button's laid-out size, so it is built in a post.
        mDetailFloatBtn.post {
            floatAnimator = FloatViewAnimator(activity, mDetailFloatBtn)
        }
        val closedCycle = MessagePreferences.getInstance().getMonthRoundTipsClose(UserManager.userId())
        cycleDate = closedCycle
        // Tips show for cycles that start after the 1st unless the user closed them during the
        // current cycle. A stored key from an earlier cycle, or no key, shows them again.
        if (cycleStartDay > 1 && (closedCycle.isNullOrEmpty()
                    || cycleDate != MonthCycleUtil.getCurrentCycleKey(cycleStartDay))) {
            showMonthRoundTips(true)
        } else {
            showMonthRoundTips(false)
        }
        updateOperationAnchor()
    }

    /**
     * Gallery results use code 188 and only the first picked item is used. A
     * camera shot is wrapped as LocalMedia from the saved path and compressed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 188) {
            if (resultCode == Activity.RESULT_OK) {
                // Only the first picked item's compressPath is used. detail must still hold the
                // record set by onDetailSelected, otherwise handlePickedImage drops the path.
                val list = com.luck.picture.lib.PictureSelector.obtainMultipleResult(data)
                if (list.isNotEmpty()) {
                    val localMedia = list[0]
                    handlePickedImage(localMedia.compressPath)
                }
            }
        } else if (requestCode == pictureRequestCode && resultCode == Activity.RESULT_OK) {
            val media = LocalMedia()
            media.setPath(cameraImagePath)
            media.setPictureType(com.luck.picture.lib.config.PictureMimeType.createImageType(cameraImagePath))
            media.setMimeType(1)
            compressImage(arrayListOf(media))
        }
    }

    override fun onAttach(context: Context) {
        // Registration here is paired with the unregister call in onDestroy; the presenter exists
        // from this point on.
        super.onAttach(context)
        initPresenter()
        EventBus.getDefault().register(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.calendarBtn -> {
                EventTracker.logEventWithLabel(context, "\u8bb0\u8d26\u65e5\u5386", "\u67e5\u770b\u65e5\u5386")
                SoundManager.playSoundIfEnabled(0, context)
                SoundManager.playSoundIfEnabled(4, context)
                // Calendar requires VIP privilege; without it the VIP guide opens instead.
                if (!UserManager.hasVipPrivilege()) {
                    VipHelper.showVipGuide(activity, fragmentManager, SharkVipPrivilegeTypeV2.CAL,
                        "VIPexpired_calendar")
                    return
                }
                toCalendar()
            }
            // The unread-message entry. Logging in from here uses request code 9000, which
            // onMainActivityResult turns into opening the message screen after a successful login.
            2131297593 -> {
                SoundManager.playSoundIfEnabled(0, context)
                SoundManager.playSoundIfEnabled(4, context)
                if (!UserManager.isLogin()) {
                    UserManager.loginForResult(activity, 9000)
                    return
                }
                val count = MessagePreferences.getInstance().getSmartMsgUnreadCount()
                SmartMessageManager.logEntryEvent(if (count == 0) "\u65e0\u6d88\u606f\u7ea2\u70b9"
                else "\u6709\u6d88\u606f\u7ea2\u70b9")
                SmartMessageActivity.start(activity)
            }
            // Tapping the notice image records the tap, marks the notice as shown, runs its action
            // and hides the image.
            2131297825 -> {
                NoticeHelper.setBannerValue("\u70b9\u51fb")
                NoticeHelper.markNoticeShown()
                NoticeHelper.handleBottomAction(requireActivity())
                activityLayout?.visibility = View.GONE
            }
            // The two setting views of the tips bar open the start-day dialog.
            2131297841, 2131300015 -> {
                showMonthStartDayDialog()
                EventTracker.logEventValue("AccountingCycleBar_main", "\u70b9\u51fb\u8bbe\u7f6e")
            }
            // Closing the tips stores the current cycle key, so onActivityCreated keeps them
            // hidden until the next cycle begins.
            2131297896 -> {
                showMonthRoundTips(false)
                MessagePreferences.getInstance().setMonthRoundTipsClose(UserManager.userId(),
                    MonthCycleUtil.getCurrentCycleKey(cycleStartDay))
                EventTracker.logEventValue("AccountingCycleBar_main", "\u70b9\u51fb\u5173\u95ed")
            }
            R.id.searchBtn -> {
                EventTracker.logEventWithLabel(context, "\u641c\u7d22", "\u641c\u7d22\u6309\u94ae")
                // Search checks privilege before playing the click sounds, whereas the calendar
                // branch plays them first.
                if (!UserManager.hasVipPrivilege()) {
                    VipHelper.showVipGuide(activity, fragmentManager, SharkVipPrivilegeTypeV2.SEARCH,
                        "VIPexpired_search")
                    return
                }
                SoundManager.playSoundIfEnabled(0, context)
                SoundManager.playSoundIfEnabled(4, context)
                SkSearchActivity.start(activity)
            }
            2131299836 -> {
                // The ledger switcher opens only when the ledger setting is on and the host is
                // MainActivity; the 42 dp offset is passed on to it.
                if (isLedgerEnabled && activity is MainActivity) {
                    playSoundEffect(0)
                    playSoundEffect(4)
                    (activity as MainActivity).showLedgerSwitcher(DensityUtils.dp2px(42))
                }
            }
            // Closing the notice image marks the notice as shown and hides the image without
            // running its action.
            2131300383 -> {
                NoticeHelper.setBannerValue("\u5173\u95ed")
                NoticeHelper.markNoticeShown()
                activityLayout?.visibility = View.GONE
            }
            else -> {
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Margins, screen height and keyboard handling all depend on the display, so they are
        // recomputed, and other listeners are told through ConfigurationChangedEvent.
        adjustFoldLayout()
        val metric = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getRealMetrics(metric)
        detailQuickEditLayout.setScreenHeight(metric.heightPixels)
        cn.dreamtobe.kpswitch.util.KeyboardUtil.attach(activity, detailQuickEditLayout)
        EventBus.getDefault().post(ConfigurationChangedEvent())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(2131493766, container, false)
    }

    /**
     * Unregisters from EventBus, releases the presenter's observers, unregisters the notice banner
     * and stops both countdowns.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        presenter!!.releaseObservers(context)
        bannerNotice.unregister()
        mDetailFloatBtn.cancelTimer()
        mDetailFloatBanner.cancelTimer()
    }

    /**
     * The countdown timers are stopped here as well as in onDestroy.
     */
    override fun onDetach() {
        super.onDetach()
        mDetailFloatBtn.cancelTimer()
        mDetailFloatBanner.cancelTimer()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Places the anchor deferred from a cycle-day change once the fragment becomes visible
        // again, then clears the flag.
        if (!hidden && needRefreshAnchor) {
            updateOperationAnchor()
            needRefreshAnchor = false
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: UserInfoChangedEvent?) {
        updateMessageCount()
        updateTitleButtons()
        updateSummaryVisibility()
        RemarkImageManager2.ensureRootDir()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SyncFinishedEvent) {
        loadData()
        dateSelectorAndExpensesIncomeSummary.setFirstDate(System.currentTimeMillis())
        dateSelectorAndExpensesIncomeSummary.setLastDate(System.currentTimeMillis())
        showNoticeBig()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ValueHolder<Int>) {
        onCycleDayChanged(event.value)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SimpleMarker) {
        loadData()
        presenter!!.showEmpty()
        presenter!!.refresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: UserPlaceholder) {
        if (UserManager.isLogin()) {
            presenter?.showProgress()
            InterfaceConfigManager.loadPrivateInterface("1004", {
                timber.log.Timber.tag("IcManager").d("@@@\u8bf7\u6c42\u6807\u7b7e\u63a5\u53e3 label/grant/pull/")
                LabelSyncManager.syncIfActive(activity)
            })
            InterfaceConfigManager.loadPrivateInterface("1009", { })
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AssetsTypeHolder) {
        val oldAid = detailQuickEditLayout.assetId
        detailQuickEditLayout.bindAssets(event.assets)
        val assets = event.assets
        if (assets == null || oldAid != assets.aid) {
            detailQuickEditLayout.postDelayed({
                detailQuickEditLayout.showAssets()
            }, 65L)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: DetailHolder) {
        if (event.detail != null) {
            presenter?.showDetailEntry(event.detail!!.record_id(), event.detail!!.remark(),
                System.currentTimeMillis(), event.detail?.client_id() ?: "", event.detail?.asset_id() ?: 0)
            loadData()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: UpdateParams) {
        assetsViewModel?.syncAssets(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: NoticeEvent) {
        if (event.isShow()) {
            val json = NoticeHelper.getBannerValue().orEmpty()
            if (json.length > 0) {
                showNotice(Gson().fromJson(json, NoticeBean::class.java))
            }
        } else {
            presenter!!.hideProgress()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LongHolder) {
        val date = MonthCycleUtil.getCycleStartDate(event.value!!, cycleStartDay)
        val sameMonth = DateUtils2.isSameMonth(dateSelectorAndExpensesIncomeSummary.date, date)
        dateSelectorAndExpensesIncomeSummary.date = date
        loadData()
        presenter?.showEmpty()
        presenter?.refresh()
        if (!sameMonth) {
            showMonthRoundTips(true)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BoolPair) {
        // A ready event does a full reload plus today's category info with zero-padded month and
        // day, the same as the first load in onActivityCreated.
        if (event.isReady()) {
            isAnimationExcute = 1
            loadData()
            presenter!!.showEmpty()
            presenter!!.refresh()
            val dateTime = DateTime()
            val month = dateTime.monthOfYear().get()
            var monthText = month.toString()
            if (month < 10) {
                monthText = "0$month"
            }
            val day = dateTime.dayOfMonth().get()
            var dayText = day.toString()
            if (day < 10) {
                dayText = "0$dayText"
            }
            presenter!!.showCategoryInfo(dateTime.year().asString, monthText, dayText)
            return
        }
        // Otherwise an enabled event only forces the plain refresh animation before the reload.
        if (event.isEnabled()) {
            isAnimationExcute = 1
        }
        loadData()
        presenter!!.showEmpty()
        presenter!!.refresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: RectHolder) {
        openRemarkEdit(event.rect)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: FlagHolder) {
        isLedgerEnabled = event.flag
        ledgerIcon?.visibility = if (isLedgerEnabled) View.VISIBLE else View.GONE
        ledgerButton?.isEnabled = isLedgerEnabled
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LabelEvent) {
        detailQuickEditLayout.onRecommendChanged(event.type, event.label)
        labelViewModel?.loadLabels(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MainPlaceholder) {
        val info = MPActiveDisplayInfo()
        info.parseJson(MessagePreferences.getInstance().mainPageActiveInfo)
        if (!info.isActiveValid()) {
            return
        }
        val endTime = System.currentTimeMillis() + info.countDownHour * 3600000
        val shown: Boolean
        if (info.isStyleThree()) {
            shown = showActiveBanner(info, endTime, true)
            if (shown) {
                if (mDetailFloatBtn.visibility == View.VISIBLE) {
                    mDetailFloatBtn.hide()
                }
                if (activityLayout != null && activityLayout!!.visibility == View.VISIBLE) {
                    activityLayout?.visibility = View.GONE
                }
            }
        } else {
            shown = showActiveFloatButton(info, endTime, true)
            if (shown) {
                if (mDetailFloatBanner.visibility == View.VISIBLE) {
                    mDetailFloatBanner.hide()
                }
                // The float button may only now have become visible, so its animator is rebuilt
                // after layout.
                mDetailFloatBtn.post {
                    floatAnimator = FloatViewAnimator(activity, mDetailFloatBtn)
                }
            }
        }
        // The end time is stored and the closed flag reset only when a view actually shows.
        // initFloatView then restores the same countdown on the next start.
        if (shown) {
            MessagePreferences.getInstance().setFeedbackEventTime(endTime)
            MessagePreferences.getInstance().setActiveClosed(false)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MineState) {
        assetsViewModel?.syncAssets(true)
        if (UserManager.isVipMember()) {
            var hidden = true
            if (mDetailFloatBtn.visibility == View.VISIBLE) {
                mDetailFloatBtn.hide()
            } else if (mDetailFloatBanner.visibility == View.VISIBLE) {
                mDetailFloatBanner.hide()
            } else {
                hidden = false
            }
            if (hidden) {
                hideActive()
            }
        }
        if (UserManager.hasVipPrivilege()) {
            QuickEditPrefs.setCalPref(UserManager.userId(), "-1")
            updateTitleButtons()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MineToggle) {
        if (UserManager.hasVipPrivilege()) {
            if (calendarBtn.visibility != View.VISIBLE) {
                QuickEditPrefs.setCalPref(UserManager.userId(), "-1")
                QuickEditPrefs.setCalDataPref(UserManager.userId(), "-1")
                updateTitleButtons()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SmartMessageOption?) {
        updateMessageCount()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: VipModuleHolder) {
        thread {
            RemarkImageManager2.ensureRootDir()
        }
        var hidden = true
        if (mDetailFloatBtn.visibility == View.VISIBLE) {
            mDetailFloatBtn.hide()
        } else if (mDetailFloatBanner.visibility == View.VISIBLE) {
            mDetailFloatBanner.hide()
        } else {
            hidden = false
        }
        if (hidden) {
            hideActive()
        }
        QuickEditPrefs.setCalPref(UserManager.userId(), "-1")
        updateTitleButtons()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        PermissionUtil.hideDialog(activity)
        if (requestCode == permissionRequestCode) {
            // Only the first result is checked; 0 is PackageManager.PERMISSION_GRANTED, so a grant
            // restarts takePhoto.
            if (grantResults.isNotEmpty() && grantResults[0] == 0) {
                takePhoto()
            } else {
                showPermissionDeniedDialog()
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onResume() {
        // Tells other listeners whether the user is logged in and, if so, triggers the monthly
        // smart messages.
        super.onResume()
        if (!UserManager.isLogin()) {
            EventBus.getDefault().post(VisibleHolder(false))
        } else {
            EventBus.getDefault().post(VisibleHolder(true))
            SmartMessageManager.triggerMonthMessages()
        }
        // Back from sign-in or the VIP page: the VIP-only buttons follow the current user.
        updateTitleButtons()
        showSuspendedAd()
    }

    override fun onShow() {
        // Restarts the 1100 ms delay before the float is shown again.
        mHandler.removeCallbacks(showFloatTask)
        mHandler.postDelayed(showFloatTask, 1100L)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Order matters here: every lateinit view is bound before code that reads it,
        // cycleStartDay is loaded before the summary date is set, and adjustFoldLayout runs last
        // because it reads the layout params of views found above.
        super.onViewCreated(view, savedInstanceState)
        initActivityView(view)
        initViewModels()
        cycleStartDay = ReportPeriod.getStartDay()
        detailTitleLayout = view.findViewById(R.id.detailTitleLayout)
        detailRootLayout = view.findViewById(R.id.detailRootLayout)
        detailRootFrameLayout = view.findViewById(R.id.detailRootFrameLayout)
        detailTitleBg = view.findViewById(R.id.detailTitleBg)
        updateTitlePadding()
        SkinManager.applyPreviewImage(detailTitleBg)
        calendarBtn = view.findViewById(R.id.calendarBtn)
        calendarBtn.setOnClickListener(this)
        searchBtn = view.findViewById(R.id.searchBtn)
        searchBtn.setOnClickListener(this)
        bannerNotice = view.findViewById(R.id.bannerNotice)
        bannerNotice.register()
        noticeBigView = view.findViewById(R.id.noticeBigView)
        showNoticeBig()
        val animationView: SkThemeLottieAnimationView = view.findViewById(R.id.animation_view)
        initMonthRoundTips(view)
        dateSelectorAndExpensesIncomeSummary = view.findViewById<View>(2131297317) as DateSelectorAndExpensesIncomeSummary
        updateSummaryVisibility()
        dateSelectorAndExpensesIncomeSummary.date = MonthCycleUtil.getCurrentCycleStart(cycleStartDay)
        // Placeholder totals until showTotals delivers the real ones.
        dateSelectorAndExpensesIncomeSummary.setExpenses("00.00")
        dateSelectorAndExpensesIncomeSummary.setIncome("00.00")
        dateSelectorAndExpensesIncomeSummary.setOnDateChangeListener(object :
            DateSelectorAndExpensesIncomeSummary.OnDateChangeListener {
            // Moving back always shows the tips bar. Moving forward shows it unless the listener
            // reports the last date.
            override fun onDateMovedBack() {
                onDateSlide(false)
                loadData()
                MonthCycleUtil.log("onLastDateChange: " + dateSelectorAndExpensesIncomeSummary.date)
                showMonthRoundTips(true)
            }

            override fun onDateChanged(isLast: Boolean) {
                onDateSlide(true)
                loadData()
                MonthCycleUtil.log("onNextDateChange: " + dateSelectorAndExpensesIncomeSummary.date)
                if (!isLast) {
                    showMonthRoundTips(true)
                }
            }
        })
        dateSelectorAndExpensesIncomeSummary.setOnPanelClickListener(object :
            DateSelectorAndExpensesIncomeSummary.OnPanelClickListener {
            // Both panels open the leaderboard for the selected cycle, income on the right and
            // expenses on the left, but not while MainActivity shows the quick-edit overlay.
            override fun onRightClick() {
                if (activity is MainActivity) {
                    if ((activity as MainActivity).isQuickEditShowing()) {
                        return
                    }
                }
                LeaderboardActivity.start(activity, "income", dateSelectorAndExpensesIncomeSummary.date.time)
            }

            override fun onLeftClick() {
                if (activity is MainActivity) {
                    if ((activity as MainActivity).isQuickEditShowing()) {
                        return
                    }
                }
                LeaderboardActivity.start(activity, "expenses", dateSelectorAndExpensesIncomeSummary.date.time)
            }

            // Hiding amounts is a privilege; without it the VIP guide opens and nothing is stored.
            override fun onVisibilityToggle(hidden: Boolean) {
                if (UserManager.hasVipPrivilege()) {
                    QuickEditPrefs.setAccountShown(UserManager.userId(), !hidden)
                    updateSummaryVisibility()
                } else {
                    VipHelper.showVipGuide(activity, fragmentManager, SharkVipPrivilegeTypeV2.HIDE_TOTAL_ACCOUNT,
                        "VIPexpired_hideAmount")
                }
            }
        })
        accountDetailLayout = view.findViewById<View>(2131296746) as AccountDetailLayout
        accountDetailLayout.setLayoutAnimationListener(object : Animation.AnimationListener {
            // Once any layout animation ends, the next reload falls back to the plain refresh
            // animation.
            override fun onAnimationEnd(animation: Animation) {
                isAnimationExcute = 1
            }

            override fun onAnimationRepeat(animation: Animation) {}

            override fun onAnimationStart(animation: Animation) {}
        })
        accountDetailLayout.resetAdapter()
        accountDetailLayout.setIsOnQuickEditCallback(AccountCheckCallback)
        accountDetailLayout.setOnAccountDetailListener(this)
        accountDetailLayout.setOnMonthChangeListener(this)
        accountDetailLayout.setOnQuickEditListener(this)
        accountDetailLayout.setFloatAnimationListener(this)
        // Real display metrics include system bars, so the overlay receives the full screen
        // height.
        val metric = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getRealMetrics(metric)
        detailQuickEditLayout = DetailQuickEditLayout.create(context).setScreenHeight(metric.heightPixels)
        // Keeps the overlay informed of the navigation bar's height whenever it changes.
        NavigationBarUtils.observe(activity, object : NavigationBarUtils.OnNavigationBarListener {
            override fun onChange(visible: Boolean, height: Int) {
                detailQuickEditLayout.setNavigationBarHeight(height)
            }
        })
        detailQuickEditLayout.setTargetList(accountDetailLayout)
        detailQuickEditLayout.setOnQuickEditListener(this)
        detailQuickEditLayout.setSelectDateListener(this)
        detailQuickEditLayout.setActivity(requireActivity())
        detailQuickEditLayout.setOnDetailQuiclEditLayoutDismissListener(object :
            DetailQuickEditLayout.DismissListener {
            // Restores the title padding and the status bar after the overlay closes; this path
            // assumes the host is MainActivity.
            override fun onDismiss() {
                if (activity != null) {
                    if (requireActivity().window != null) {
                        updateTitlePadding()
                        SkinManager.applyStatusBarForCurrent(activity)
                        (activity as MainActivity).restoreStatusBar()
                    }
                }
            }
        })
        inviteFloatBtn = view.findViewById(R.id.inviteFloatBtn)
        initFloatView(view)
        // The else branch also runs for logged-out users and VIP members without an ad, so the
        // ad-show event is logged in those cases too.
        val adShown = showSuspendedAd()
        InviteManager.updateFloatConfig()
        if (UserManager.isLogin() && !adShown && !UserManager.isVipMember()) {
            inviteFloatBtn.refreshVisibility()
        } else {
            EventTracker.logEvent(context, "adsySuspension_show")
            inviteFloatBtn.visibility = View.GONE
        }
        initMessageView(view)
        mOperationLayout = view.findViewById(R.id.operation_layout)
        mOperationLayout.setProvider(OperationItemProvider())
        // Positions 0 to 4 map to the fixed entries. Entries 1 to 3 need a login and send
        // logged-out users to the login entry instead.
        mOperationLayout.setOnItemClickListener(object : DetailOperationLayout.OnItemClickListener {
            override fun onItemClick(position: Int, view: View?) {
                when (position) {
                    0 -> {
                        EventTracker.logEventValue("clickFunctionEntry", "\u8d26\u5355")
                        SoundManager.playSoundIfEnabled(0, context)
                        SoundManager.playSoundIfEnabled(4, context)
                        BillActivity.start(requireContext())
                    }
                    1 -> {
                        EventTracker.logEventValue("clickFunctionEntry", "\u9884\u7b97")
                        SoundManager.playSoundIfEnabled(0, context)
                        SoundManager.playSoundIfEnabled(4, context)
                        if (!UserManager.isLogin()) {
                            UserManager.loginFromEntry(activity)
                            return
                        }
                        BudgetDetailActivity.start(activity, false)
                    }
                    2 -> {
                        EventTracker.logEventValue("clickFunctionEntry", "\u8d44\u4ea7\u7ba1\u5bb6")
                        SoundManager.playSoundIfEnabled(0, context)
                        SoundManager.playSoundIfEnabled(4, context)
                        if (!UserManager.isLogin()) {
                            UserManager.loginFromEntry(activity)
                            return
                        }
                        // Opens the assets screen through an implicit intent whose URI is built
                        // from a string resource, with a bottom-to-top transition.
                        val intent = Intent("com.fennovo.jizhang.VIEW")
                        intent.data = Uri.parse("shark://jizhang"
                                + getString(com.fennovo.invoice.helper.R.string.path_assets))
                        intent.putExtra("toMain", false)
                        startActivity(intent)
                        activity!!.overridePendingTransition(com.fennovo.invoice.helper.R.anim.bottom_to_top_in,
                            com.fennovo.invoice.helper.R.anim.fade_out)
                    }
                    3 -> {
                        EventTracker.logEventValue("clickFunctionEntry", "\u8d2d\u7269\u8fd4\u73b0")
                        SoundManager.playSoundIfEnabled(0, context)
                        SoundManager.playSoundIfEnabled(4, context)
                        if (!UserManager.isLogin()) {
                            UserManager.loginFromEntry(activity)
                            return
                        }
                        TradeHomeActivity.startShowTeachDlg(activity, 0)
                        activity?.overridePendingTransition(com.fennovo.invoice.helper.R.anim.bottom_to_top_in,
                            com.fennovo.invoice.helper.R.anim.fade_out)
                    }
                    4 -> {
                        EventTracker.logEventValue("clickFunctionEntry", "\u66f4\u591a")
                        SoundManager.playSoundIfEnabled(0, context)
                        SoundManager.playSoundIfEnabled(4, context)
                        SkMoreOperationActivity.start(activity)
                    }
                }
            }
        })
        operationAnchorView = view.findViewById(2131296750)
        // First placement of the anchor; later placements follow tips and cycle changes.
        updateOperationAnchor()
        ledgerButton = view.findViewById(2131299836)
        ledgerButton?.setOnClickListener(this)
        // 触摸事件同时转给图标和箭头，用于显示按压态
        ledgerButton?.setOnTouchListener { _, event ->
            ledgerIcon?.onTouchEvent(event)
            ledgerArrow?.onTouchEvent(event)
            // Returning false leaves the event unconsumed, so the button's own click still reaches
            // onClick.
            false
        }
        // Ledger state starts from the stored quick setting. FlagHolder events change it later.
        isLedgerEnabled = SharkPreferences.getLazyInstance().isLedgerQuickSetting
        ledgerIcon = view.findViewById(2131299832)
        ledgerArrow = view.findViewById(2131297933)
        ledgerIcon?.visibility = if (isLedgerEnabled) View.VISIBLE else View.GONE
        ledgerButton?.isEnabled = isLedgerEnabled
        ledgerIcon?.setOnClickListener(this)
        ledgerArrow?.setOnClickListener(this)
        adjustFoldLayout()
    }

    fun openRemarkEdit(rect: Rect) {
        // Hides MainActivity's tab bar so that the remark editor has the space.
        if (activity != null) {
            val currentActivity = activity
            if (currentActivity is MainActivity) {
                currentActivity.hideTabBar()
            }
        }
        // Requires the row set by a quick-edit gesture; a null row or detail throws here.
        val category = accountDetailAndTotalByDay!!.detail!!.category() as Category
        detailQuickEditLayout.setCategory(category)
        DensityUtils.hideKeyboard(activity)
        val categoryDetail = accountDetailAndTotalByDay!!.detail!!
        detailQuickEditLayout.showEditor((categoryDetail.account_detail() as AccountDetail).remark(), rect,
            categoryDetail.remarkImage().hasImage(), categoryDetail.account_detail() as AccountDetail,
            category.ext_cid(), category.category_type() ?: 0, category.category_name())
        // Labels load for the category's ext cid, with "0" when it has none.
        labelViewModel?.extCid = category.ext_cid() ?: "0"
        labelViewModel?.loadLabels(true)
        // The keyboard opens 300 ms later so the remark input is laid out by then.
        detailQuickEditLayout.postDelayed({
            cn.dreamtobe.kpswitch.util.KeyboardUtil.showKeyboard(detailQuickEditLayout.remarkInput)
        }, 300L)
    }

    /**
     * Runs only once the view exists. Unlike onViewCreated, VIP members are not excluded from the
     * invite float here, and a leftover ad view is removed when no ad is shown.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isViewCreated && isVisibleToUser) {
            updateTitleButtons()
            updateSummaryVisibility()
            val adShown = showSuspendedAd()
            if (UserManager.isLogin() && !adShown) {
                SuspendedAd.removeAdView(detailRootFrameLayout)
                inviteFloatBtn.refreshVisibility()
            } else {
                EventTracker.logEvent(context, "adsySuspension_show")
                inviteFloatBtn.visibility = View.GONE
            }
        }
    }

    /**
     * A detached instance removes the fragment tagged "detail" from the activity, allowing state
     * loss, so a stale copy is not kept.
     */
    override fun applyTheme(theme: Resources.Theme) {
        super.applyTheme(theme)
        if (isDetached) {
            val fragment = activity?.supportFragmentManager?.findFragmentByTag("detail")
            if (fragment != null) {
                activity?.supportFragmentManager?.beginTransaction()?.remove(fragment)?.commitAllowingStateLoss()
            }
        }
    }

    override fun onCategoryDetailClick(categoryDetail: AccountCategoryDetail?) {
        // Passes the tapped category row to the presenter, but only when both the presenter and
        // the row exist.
        if (presenter != null && categoryDetail != null) {
            presenter!!.showCategory(categoryDetail)
            SoundManager.playSoundIfEnabled(0, context)
            SoundManager.playSoundIfEnabled(2, context)
        }
    }

    /**
     * Only RESULT_OK is handled. 9000 comes from the message entry's login and opens
     * messages; other codes go to the notice helper first.
     */
    fun onMainActivityResult(requestCode: Int, resultCode: Int) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 9000) {
                SmartMessageActivity.start(activity)
                return
            }
            activity?.let {
                NoticeHelper.handleNoticeAction(it, requestCode)
            }
            // Any other successful result may have changed the login or VIP state, so the badge
            // and the amount visibility are refreshed.
            updateMessageCount()
            updateSummaryVisibility()
        }
    }

    /**
     * A long press on an entry row opens the modify screen; rows without a detail are ignored.
     */
    override fun onDetailLongClick(accountDetailAndTotalByDay: AccountDetailAndTotalByDay) {
        SoundManager.playSoundIfEnabled(0, context)
        SoundManager.playSoundIfEnabled(4, context)
        if (accountDetailAndTotalByDay.detail != null) {
            DetailModifyActivity.start(activity,
                accountDetailAndTotalByDay.detail!!.account_detail() as AccountDetail,
                accountDetailAndTotalByDay.detail!!.category() as Category)
        }
    }

    fun takePhoto() {
        // On API 23 and later, a true result from requestFromFragment ends this call;
        // onRequestPermissionsResult calls takePhoto again once access is granted.
        if (Build.VERSION.SDK_INT >= 23
            && PermissionUtil.requestFromFragment(this, "android.permission.CAMERA", permissionRequestCode)) {
            return
        }
        // "mounted" is Environment.MEDIA_MOUNTED; without mounted storage, only a toast is shown.
        if (Environment.getExternalStorageState() != "mounted") {
            showToast(getString(com.fennovo.invoice.helper.R.string.no_sdcard))
            return
        }
        // Above API 28, CameraHelper starts the capture and returns the path to read back later.
        // Older versions write to a fixed file in external storage, which each capture overwrites.
        if (Build.VERSION.SDK_INT > 28) {
            if (activity != null) {
                cameraImagePath = CameraHelper.takePhotoFromFragment(this, pictureRequestCode)
            }
        } else {
            val intent = Intent("android.media.action.IMAGE_CAPTURE")
            val out = File(Environment.getExternalStorageDirectory(), "camera.jpg")
            cameraImagePath = out.absolutePath
            intent.putExtra("output", FileProviderHelper.getUri(context, out))
            // A device with no camera app makes startActivityForResult throw, and the error
            // becomes a toast.
            try {
                startActivityForResult(intent, pictureRequestCode)
            } catch (e: Exception) {
                showToast(getString(com.fennovo.invoice.helper.R.string.no_camera))
            }
        }
    }

    companion object {
        /**
         * Returns a new fragment; it takes no arguments.
         */
        fun newInstance(): Fragment {
            return DetailFragment()
        }
    }
}
