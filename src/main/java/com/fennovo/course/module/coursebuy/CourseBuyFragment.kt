/*
 * Shows a course purchase page. onActivityCreated registers observers on CourseBuyViewModel's
 * LiveData and calls load with the course id from arguments. A "success" load state reveals the
 * image list and starts a 10-minute on-screen countdown and a poll timer. Buying goes from
 * onConfirm, or from the back dialog's pay button, through a WeChat-bind check to
 * checkCourseValid; a "success" value on payResult then opens PayDialog for WeChat or Alipay. An
 * Alipay success calls queryOrder, and the order result opens CourseActivity and finishes the host
 * activity. A "sell_out" value swaps in a booking dialog and sets bookingShown, which stops the
 * poll timer and isReadyToLoad from raising the back dialog.
 */
package com.fennovo.course.module.coursebuy

import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.Context
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.text.AppInstallChecker
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ImageDecodeOptions
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.common.utils.Utils
import com.fennovo.course.base.SkCourseBaseFragment
import com.fennovo.course.base.viewModels
import com.fennovo.course.data.bean.ImageBean
import com.fennovo.course.module.course.CourseActivity
import com.fennovo.course.pay.AliPayResultHandler
import com.fennovo.course.pay.PayDialog
import com.fennovo.course.pay.PayResult
import com.fennovo.jizhang.common.login.WechatLoginHelper
import com.fennovo.jizhang.common.utils.AppUtils
import com.fennovo.starclass.R
import com.fennovo.starclass.databinding.SkCourseBuyFragmentBinding

class CourseBuyFragment : SkCourseBaseFragment<CourseBuyViewModel>(),
    CoursePurchaseCallback {

    /**
     * Builds a fragment with its arguments. isLocked is stored under LOCKED_REJECT_KEY, read later
     * into viewModel.payFlag and by finishObserver. A null id or title is stored as given, and the
     * readers fall back to "-1" and "".
     */
    companion object ArgsFactory {
        private const val COURSE_ID_KEY = "courseId"
        private const val COURSE_TITLE_KEY = "courseTitle"
        private const val LOCKED_REJECT_KEY = "fromDialog"

        fun newInstance(courseId: String?, courseTitle: String?, isLocked: Boolean): CourseBuyFragment {
            return CourseBuyFragment().apply {
                arguments = Bundle().apply {
                    putString(COURSE_ID_KEY, courseId)
                    putString(COURSE_TITLE_KEY, courseTitle)
                    putBoolean(LOCKED_REJECT_KEY, isLocked)
                }
            }
        }

        // Horizontal margin used on foldable displays, shared with the landing page items
        var foldMargin: Int = 0
            /**
             * Only applyPadding writes it. Because it lives in the companion, all fragment
             * instances and view holders share one value, and the last fragment to apply padding
             * sets it for everyone.
             */
            private set
    }

    lateinit var mBinding: SkCourseBuyFragmentBinding

    /**
     * Built on the application context. onActivityCreated observes its result and the Alipay
     * branch of the pay dialog hands it to viewModel.aliPay.
     */
    val aliPayHandler = AliPayResultHandler(Utils.getApp())

    /**
     * Only createBackDialog assigns it and this class never clears it, so showBackDialog creates
     * and shows the back dialog at most once per fragment instance.
     */
    private var backDialog: CourseBuyBackDialog? = null
    /**
     * Set true by showBookingDialog and reset to false in onActivityCreated. While true, the poll
     * timer and isReadyToLoad leave the back dialog alone.
     */
    private var bookingShown: Boolean = false
    private var pollTimer: CountDownLiveTimer? = null
    private var countDownTimer: CountDownTimer? = null
    /**
     * 10 × 60 × 1000 = 600,000 ms, which the countdown first shows as 00:10:00.
     */
    private val countDownMillis: Long = 10 * 60 * 1000L

    /**
     * Starts WeChat login. The map received in onInfoReceived is sent with the current user id to
     * bindWechat.
     */
    private fun requestLogin() {
        WechatLoginHelper.wechatLogin(activity, object : WechatLoginHelper.WechatLoginCallback {
            override fun onInfoReceived(loginMap: Map<String, String>) {
                viewModel.bindWechat(getUserId(), loginMap)
            }
        })
    }

    private fun loadData() {
        viewModel.load(readCourseId())
    }

    private fun submitPayResult(tradeNo: String) {
        viewModel.queryOrder(tradeNo)
    }

    /**
     * Title and description come from the binding's view model, or "" when the binding has none.
     * The flag reaches both listeners, but only LeaveListener acts on it.
     */
    private fun createBackDialog(fromOnActivityCreated: Boolean) {
        backDialog = CourseBuyBackDialog().apply {
            isCancelable = false
            title = this@CourseBuyFragment.mBinding.viewModel?.title ?: ""
            description = this@CourseBuyFragment.mBinding.viewModel?.desc ?: ""
            payListener = WxBindListener(this, this@CourseBuyFragment, fromOnActivityCreated)
            payLaterListener = LeaveListener(this, this@CourseBuyFragment, fromOnActivityCreated)
        }
    }

    /**
     * Falls back to "-1" when absent. finishObserver parses this value with toInt.
     */
    private fun readCourseId(): String {
        return arguments?.getString(COURSE_ID_KEY) ?: "-1"
    }

    private fun readCourseTitle(): String {
        return arguments?.getString(COURSE_TITLE_KEY) ?: ""
    }

    /**
     * Users already bound to WeChat go straight to the validity check. Others get a dialog whose
     * positive button starts WeChat login. When the fragment has no activity, nothing happens.
     */
    override fun onConfirm() {
        if (getUserInfo().isWxBind()) {
            viewModel.checkCourseValid(readCourseId())
        } else if (activity != null) {

            val confirmListener = DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
                requestLogin()
            }
            AlertDialog.Builder(activity!!)
                .setMessage("请先绑定微信")
                .setPositiveButton("确定", confirmListener)
                .setNegativeButton("取消", DismissListener)
                .show()
        }
    }

    /**
     * Started on each "success" load state. The observer is tied to this fragment's lifecycle.
     * Every emission raises the back dialog unless the booking dialog is up, and showBackDialog
     * ignores repeats.
     */
    private fun startPollTimer() {
        pollTimer = CountDownLiveTimer().apply {
            observe(this@CourseBuyFragment, Observer {
                if (bookingShown) {
                    return@Observer
                } else {
                    showBackDialog(false)
                }
            })
            start()
        }
    }

    /**
     * Sets the shared foldMargin as well as the bottom padding. Rows bound afterwards use the new
     * margin; rows already bound keep the old one until they are bound again.
     */
    private fun applyPadding() {
        if (AppUtils.isFoldableDisplay(requireActivity())) {
            foldMargin = resources.getDimensionPixelSize(R.dimen.sk_fold_margin)
            mBinding.bottomFrame.setPadding(foldMargin, 0, foldMargin, 0)
        } else {
            foldMargin = 0
            mBinding.bottomFrame.setPadding(0, 0, 0, 0)
        }
    }

    private fun showBackDialog(fromOnActivityCreated: Boolean) {
        // A non-null backDialog means a back dialog was already created, so later calls do
        // nothing.
        if (backDialog == null) {
            createBackDialog(fromOnActivityCreated)
            backDialog?.showDialog(childFragmentManager)
        }
    }

    private fun showBookingDialog() {
        // The flag is set before the back dialog is dismissed, so a poll-timer emission arriving
        // in between cannot raise the back dialog again.
        bookingShown = true
        CourseBuyBackDialog.dismiss(childFragmentManager)
        val dialog = CourseBuyBookingDialog.newInstance()
        // onBookingNow calls bookCourse; a "success" bookResult later closes this dialog through
        // bookingSuccessObserver.
        dialog.bookingListener = object : CourseBuyBookingDialog.BookingListener {
            override fun onBookingNow() {
                mBinding.viewModel?.bookCourse(readCourseId())
            }
        }
        dialog.show(childFragmentManager, "booking_dialog")
    }

    private fun startCountDown() {
        // Ticks once per second for ten minutes. The timer is not restarted if one already exists;
        // each call replaces the reference.
        countDownTimer = object : CountDownTimer(countDownMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Shown as 00:mm:ss, seconds are the remainder within the current minute
                var finished = millisUntilFinished / 1000
                val minutes = millisUntilFinished / 1000 / 60
                if (minutes != 0L) {
                    finished -= minutes * 60
                }
                mBinding.countDownTextView.text = String.format(
                    "%s:%s:%s",
                    "00",
                    if (minutes < 10) "0$minutes" else minutes,
                    if (finished < 10) "0$finished" else finished
                )
            }

            override fun onFinish() {
                mBinding.countDownTextView.text = "00:00:00"
            }
        }.also { it.start() }
    }

    /**
     * Raises the back dialog only when the course can be bought, payFlag from the arguments is
     * true, no booking dialog was shown, and no "back_dialog" fragment or stored backDialog
     * exists. That path returns true; every other path defers to the base class.
     */
    override val isReadyToLoad: Boolean get() {
        val isValid = viewModel.getCanBuy()
        val hasPaid = viewModel.payFlag 
        return if (!isValid || bookingShown || !hasPaid) {
            super.isReadyToLoad
        } else if (childFragmentManager.findFragmentByTag("back_dialog") != null) {
            super.isReadyToLoad
        } else if (backDialog != null) {
            super.isReadyToLoad
        } else {
            showBackDialog(true)
            true
        }
    }

    @Override
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Cleared on each activity creation, so a booking dialog from an earlier creation no
        // longer blocks the back dialog.
        bookingShown = false

        viewModel.run {
            // Missing arguments count as false, which makes isReadyToLoad defer to the base class.
            payFlag = arguments?.getBoolean(LOCKED_REJECT_KEY) ?: false
            bookResult.observe(this@CourseBuyFragment, bookingSuccessObserver)
            loadState.observe(this@CourseBuyFragment, loadStateObserver)
            payResult.observe(this@CourseBuyFragment, payStateObserver)
            orderResult.observe(this@CourseBuyFragment, finishObserver)
        }

        // A success queries the order by its out trade number. Cancelled and other failed payments
        // show the same toast.
        aliPayHandler.observeResult(this@CourseBuyFragment, Observer<PayResult> {
            if (it!!.isSucceeded) {
                val tradeNo = it.response.outTradeNo
                submitPayResult(tradeNo)
            } else if (it.isCancelled) {
                showToast("支付失败")
            } else {
                showToast("支付失败")
            }
        })

        loadData()
    }

    @Override
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Re-applies padding when the configuration changes, so folding or unfolding updates the
        // bottom padding and the shared row margin.
        applyPadding()
    }

    @Override
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = SkCourseBuyFragmentBinding.inflate(inflater, container, false)
        mBinding.apply {
            // Later code reads the view model through mBinding.viewModel with null-safe calls.
            viewModel = this@CourseBuyFragment.viewModel
            setHandler(this@CourseBuyFragment)
        }
        return mBinding.root
    }

    @Override
    override fun onDestroy() {
        super.onDestroy()
        // Both timers hold callbacks into this fragment, so they are cancelled when it is
        // destroyed.
        pollTimer?.cancel()
        countDownTimer?.cancel()
    }

    @Override
    override fun onDestroyView() {
        super.onDestroyView()
    }

    @Override
    override fun onPause() {
        super.onPause()
        // Shows a loading indicator whenever the fragment pauses, for example while WeChat or a
        // payment app is in front. onResume removes it.
        WechatLoginHelper.showLoading(context)
    }

    @Override
    override fun onResume() {
        super.onResume()
        WechatLoginHelper.dismissLoading()
    }

    @Override
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindLoadingIndicator(mBinding.avLoading)
        bindLoadErrorView(mBinding.sharkCommonLoadErrorView)

        // Assigning flags replaces every paint flag, so anti-aliasing must be set again after the
        // strike-through.
        mBinding.classOriPrice.paint.apply {
            flags = Paint.STRIKE_THRU_TEXT_FLAG
            isAntiAlias = true
        }

        mBinding.recyclerView.run {
            layoutManager = LinearLayoutManager(this@CourseBuyFragment.context)
            adapter = LandingPageAdapter(this@CourseBuyFragment.context)
            // totalDy sums every vertical delta since this listener was added, so it counts from
            // the top of the list. A recreated view gets a new listener that starts again at zero.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                private var totalDy = 0
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    totalDy += dy
                    mBinding.viewModel?.logScrollProgress(totalDy)
                }
            })
        }

        // Runs before any row is bound, so the first holders read the current foldMargin.
        applyPadding()
    }

    /**
     * Created lazily through the factory on first access, which happens in onCreateView.
     */
    override val viewModel: CourseBuyViewModel by viewModels { CourseBuyViewModelFactory.from(this) }

    private val bookingSuccessObserver = Observer<String> {
        when (it) {
            "success" -> {
                // Closes the back dialog and the booking dialog, each only if it is present. Other
                // values are ignored.
                CourseBuyBackDialog.dismiss(childFragmentManager)
                (childFragmentManager.findFragmentByTag("booking_dialog") as CourseBuyBookingDialog?)?.dismiss()
            }
        }
    }

    private val loadStateObserver = Observer<String> {
        when (it) {
            "loading" -> {
                mBinding.avLoading.smoothToShow()
            }
            "fail" -> {
                // On failure the content is hidden and the error view shown. The timers are not
                // started.
                mBinding.dataLayout.visibility = View.GONE
                mBinding.sharkCommonLoadErrorView.visibility = View.VISIBLE
                mBinding.avLoading.smoothToHide()
            }
            "success" -> {
                mBinding.dataLayout.visibility = View.VISIBLE
                mBinding.sharkCommonLoadErrorView.visibility = View.GONE
                mBinding.avLoading.smoothToHide()
                // Posting defers the read until after the visibility change above has been laid
                // out, so measuredHeight reflects the visible list.
                mBinding.recyclerView.post {
                    mBinding.viewModel?.recycleViewHeight = mBinding.recyclerView.measuredHeight
                }
                // Each "success" starts a new countdown and poll timer. The fields keep only the
                // latest ones, and only those are cancelled in onDestroy.
                startCountDown()
                startPollTimer()
            }
        }
    }

    private val payStateObserver = Observer<String> {
        when (it) {
            "success" -> {
                // The pay dialog is only reached when WeChat is installed, so its first argument
                // is always true at that point.
                if (!AppInstallChecker.INSTANCE.isWeChatInstalled()) {
                    showToast("请先安装微信")
                    return@Observer
                }
                val payDialog = PayDialog.newInstance(
                    AppInstallChecker.INSTANCE.isWeChatInstalled(),
                    AppInstallChecker.INSTANCE.isAlipayInstalled()
                )
                payDialog.setListener(object : PayDialog.PayListener {
                    override fun onWeixinPay() {
                        mBinding.viewModel?.startPay(readCourseId())
                    }

                    override fun onAliPay() {
                        // Throws if the fragment has no activity when the Alipay button is tapped.
                        mBinding.viewModel?.aliPay(aliPayHandler, activity!!, readCourseId())
                    }
                })
                payDialog.show(childFragmentManager, "pay_dialog")
            }

            "sell_out" -> {
                // Shows the booking dialog when the course is sold out.
                showBookingDialog()
            }
        }
    }

    private val finishObserver = Observer<String> {
        // Launches CourseActivity with the course id parsed as an Int, then finishes the host
        // activity. When the locked flag is set, start runs twice: once here and once
        // unconditionally below.
        if (arguments?.getBoolean(LOCKED_REJECT_KEY) == true) {
            CourseActivity.launcher.start(activity, readCourseId().toInt(),
                readCourseTitle())
        }
        CourseActivity.launcher.start(activity, readCourseId().toInt(),
            readCourseTitle())
        activity?.finish()
    }

    /**
     * Works like onConfirm, but first dismisses the back dialog and builds the prompt on that
     * dialog's activity.
     */
    class WxBindListener(private val dialog: CourseBuyBackDialog, private val fragment: CourseBuyFragment, fromOnActivityCreated: Boolean) : CourseBuyBackDialog.PayListener {
        @Override
        override fun onPay() {
            dialog.dismiss()
            if (fragment.getUserInfo().isWxBind()) {
                fragment.viewModel.checkCourseValid(fragment.readCourseId())
            } else if (dialog.activity != null) {
                val confirmListener = DialogInterface.OnClickListener { lambdaDialog, _ ->
                    lambdaDialog.dismiss()
                    fragment.requestLogin()
                }
                AlertDialog.Builder(dialog.activity!!)
                    .setMessage("请先绑定微信")
                    .setPositiveButton("确定", confirmListener)
                    .setNegativeButton("取消", DismissListener)
                    .show()
            }
        }
    }

    class LeaveListener(private val dialog: CourseBuyBackDialog, fragment: CourseBuyFragment, private val fromOnActivityCreated: Boolean) : CourseBuyBackDialog.PayLaterListener {
        @Override
        override fun onPayLater() {
            dialog.dismiss()
            // Only the back dialog raised by isReadyToLoad closes the screen on "pay later". The
            // one raised by the poll timer just dismisses itself.
            if (fromOnActivityCreated) {
                dialog.activity?.finish()
            }
        }
    }

    /**
     * A stateless negative-button handler shared by both bind prompts.
     */
    private object DismissListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }

    /**
     * Each row inflates sk_course_buy_item and is bound by LandingPageViewHolder.
     */
    class LandingPageAdapter(context: Context?) : BaseRecycleViewAdapter<ImageBean>(context) {
        override fun createHolder(parent: ViewGroup?, viewType: Int): BaseRecycleViewHolder<ImageBean> {
            return LandingPageViewHolder(inflater.inflate(R.layout.sk_course_buy_item, parent, false))
        }
    }

    class LandingPageViewHolder(view: View?) : BaseRecycleViewHolder<ImageBean>(view) {

        /**
         * Null when the view is null or the layout lacks the id; the later calls are null-safe.
         */
        private val draweeView: SimpleDraweeView? = view?.findViewById(R.id.simpleDraweeView)

        // Scales the image to the available width while keeping its aspect ratio
        private fun applySize(view: ImageView?, wide: Int?, high: Int?) {
            // Example: screen 1080 px, foldMargin 0, image 750 × 1500 gives width 1080 and height
            // 1500 / 750 × 1080 = 2160. If the size or the view is missing, the layout params are
            // left unchanged.
            if (view != null && wide != null && high != null) {
                val width = DensityUtils.screenWidth() - foldMargin * 2
                val height = (high.toFloat() / wide * width).toInt()
                view.layoutParams.width = width
                view.layoutParams.height = height
            }
        }

        override fun bind(item: ImageBean?) {
            val uri = item?.url?.let { Uri.parse(it) }
            applySize(draweeView, item?.wide, item?.high)
            (draweeView?.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                foldMargin,
                0,
                foldMargin,
                0
            )
            // Falls back to the screen width minus both margins when there are no layout params.
            // The height falls back to the same value, giving a square.
            val viewWidth = draweeView?.layoutParams?.width ?: (DensityUtils.screenWidth() - foldMargin * 2)
            val viewHeight = draweeView?.layoutParams?.height ?: (DensityUtils.screenWidth() - foldMargin * 2)
            // ResizeOptions lets Fresco decode the image at about the view's size instead of its
            // full size.
            val request = ImageRequestBuilder.newBuilderWithSource(uri)
                .setResizeOptions(ResizeOptions(viewWidth, viewHeight))
                .setImageDecodeOptions(ImageDecodeOptions.newBuilder().build())
                .build()
            // Passing the old controller lets Fresco reuse it when a recycled row is bound again.
            val controller = Fresco.newDraweeControllerBuilder()
                .setOldController(draweeView?.controller)
                .setImageRequest(request)
                .build()
            draweeView?.controller = controller
        }
    }

}
