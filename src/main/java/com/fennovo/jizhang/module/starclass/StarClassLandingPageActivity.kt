/*
 * Shows a course landing page for the course named by the "courseId" intent extra. The activity
 * watches string-valued LiveData states from its view model, and these drive several things: the
 * loading, error and content views, a booking dialog, the WeChat payment check, and the jump to
 * the buy result screen. Scroll offsets are summed and passed to the view model, and each
 * successful load starts a ten-minute countdown. While the course is buyable, pressing back shows
 * a retention dialog. A handler turns map-shaped payment result messages into success or failure
 * handling.
 */
package com.fennovo.jizhang.module.starclass

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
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
import com.fennovo.jizhang.R
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.base.BaseSubToolbarActivity
import com.fennovo.jizhang.databinding.SkStarClassLandingPageActivityBinding
import com.fennovo.jizhang.module.vip.activity.VipActivityResultActivity
import com.fennovo.course.data.bean.StarClassImageBean
import com.fennovo.course.pay.PayResult
import com.fennovo.course.pay.AlipayResponse
import com.yanzhenjie.sofia.StatusUtils
class StarClassLandingPageActivity : BaseSubToolbarActivity(), StarClassCallback {
    fun getLayoutResId() = 2131493461

    lateinit var binding: SkStarClassLandingPageActivityBinding

    /**
     * Read from the intent on every access, so it is null when the extra is missing, and that null
     * is passed on to the view model unchanged.
     */
    private val courseId get() = intent.getStringExtra("courseId")

    private var countDownTimer: CountDownTimer? = null
    /**
     * 10 × 60 × 1000 = 600,000 ms, so the display never shows more than 00:10:00.
     */
    private val countDownMillis = 10 * 60 * 1000L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.sk_star_class_landing_page_activity)

        StatusUtils.setStatusBarDarkFont(this, true)
        setToolbarTitle("小白理财训练营")

        // Tied to this activity through ViewModelProviders, so a recreated activity gets the same
        // view model instance.
        binding.viewModel = ViewModelProviders.of(this).get(StarClassLandingPageViewModel::class.java)
        binding.setListener(this)
        binding.lifecycleOwner = this

        // Assigning flags replaces every existing paint flag, which is why anti-aliasing is
        // switched back on in the next line.
        binding.classOriPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        binding.classOriPrice.paint.isAntiAlias = true

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = LandingPageAdapter(this)
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Running sum of vertical deltas since the listener was added, e.g. scrolls of 30 then
            // -10 send 20.
            private var totalDy = 0
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                totalDy += dy
                binding.viewModel?.onScroll(totalDy)
            }
        })
        // Retry reruns the same load with the current courseId.
        binding.errorView.setRetryListener { loadCourse() }

        binding.viewModel?.messageLiveData?.observe(this, messageObserver)
        // Only "show" and "dismiss" act; any other value is ignored.
        binding.viewModel?.dialogState?.observe(this, Observer {
            when (it) {
                "show" -> showLoadingDialog(false)
                "dismiss" -> dismissLoadingDialog()
            }
        })

        binding.viewModel?.subscribeState?.observe(this, Observer {
            when (it) {
                "success" -> {
                    // Found by the tag used when the dialog is shown; if no dialog is showing the
                    // lookup is null and nothing is dismissed.
                    val bookingDialog = supportFragmentManager.findFragmentByTag(
                            "booking_dialog") as StarClassBookingDialog?
                    bookingDialog?.dismiss()
                }
            }
        })
        binding.viewModel?.pageState?.observe(this, Observer {
            when (it) {
                "loading" -> binding.loadingView.smoothToShow()
                "fail" -> {
                    binding.contentLayout.visibility = View.GONE
                    binding.errorView.visibility = View.VISIBLE
                    binding.loadingView.smoothToHide()
                }
                "success" -> {
                    binding.contentLayout.visibility = View.VISIBLE
                    binding.errorView.visibility = View.GONE
                    binding.loadingView.smoothToHide()
                    // Posted to the view's queue so the height is read on a later loop turn, after
                    // the content layout was made visible.
                    binding.recyclerView.post {
                        binding.viewModel?.recycleViewHeight = binding.recyclerView.measuredHeight
                    }
                    // Each "success" value starts a new ten-minute timer and overwrites the stored
                    // reference.
                    startCountDown()
                }
            }
        })
        binding.viewModel?.validState?.observe(this, Observer {
            when (it) {
                "sell_out" -> {
                    // The booking dialog only subscribes; dismissing it is left to the
                    // subscribeState "success" branch.
                    val dialog = StarClassBookingDialog.newInstance()
                    dialog.bookListener = object : StarClassBookingDialog.OnBookListener {
                        override fun onBook() {
                            binding.viewModel?.subscribeCourse(courseId)
                        }
                    }
                    dialog.show(supportFragmentManager,
                            "booking_dialog")
                }
                "success" -> {
                    // Payment starts only when WeChat is installed; otherwise the user gets a
                    // toast and nothing else changes.
                    if (AppInstallChecker.INSTANCE.isWeChatInstalled()) {
                        binding.viewModel?.payCourse(courseId)
                    } else {
                        showToast("请先安装微信")
                    }
                }
            }
        })
        // Any emitted value leads to the result screen; the id is parsed to Int, giving null for a
        // missing or non-numeric value such as "12a".
        binding.viewModel?.buyState?.observe(this, Observer {
            val id: String? = courseId
            StarClassBuyResultActivity.launch(this, id?.toIntOrNull())
            finish()
        })
        loadCourse()
    }

    private fun loadCourse() {
        binding.viewModel?.load(courseId)
    }

    private fun startCountDown() {
        countDownTimer = object : CountDownTimer(countDownMillis, 1000) {
            override fun onFinish() {
                binding.countDownTextView.text = "00:00:00"
            }

            override fun onTick(millisUntilFinished: Long) {
                // Example: 125,400 ms left gives 125 s and 2 min, then 125 − 120 = 5 s, shown as
                // "00:02:05"; the hour part is fixed because the total never exceeds ten minutes.
                var seconds = millisUntilFinished / 1000
                val minutes = millisUntilFinished / 60000
                seconds -= minutes * 60

                binding.countDownTextView.text = String.format("%s:%s:%s",
                        "00",
                        if (minutes < 10) "0$minutes" else minutes,
                        if (seconds < 10) "0$seconds" else seconds)
            }
        }
        (countDownTimer as CountDownTimer).start()
    }

    /**
     * Callback from StarClassCallback; the validity result comes back through validState and
     * decides between the booking dialog and payment.
     */
    override fun onFinished() {
        binding.viewModel?.checkCourseValid(courseId)
    }

    private var backDialog: StarClassBackDialog? = null

    /**
     * Only supplies holders inflated from the item layout; list data handling comes from the base
     * adapter.
     */
    class LandingPageAdapter(context: Context) : BaseRecycleViewAdapter<StarClassImageBean>(context) {
        override fun createHolder(parent: ViewGroup?, viewType: Int): BaseRecycleViewHolder<StarClassImageBean> {
            return LandingPageViewHolder(inflater.inflate(R.layout.sk_star_class_landing_page_item,
                    parent, false))
        }
    }

    class LandingPageViewHolder(itemView: View?) : BaseRecycleViewHolder<StarClassImageBean>(itemView) {
        private val draweeView: SimpleDraweeView? = itemView?.findViewById(R.id.content_view)

        override fun bind(data: StarClassImageBean?) {
            // A null url gives a null Uri for the request.
            val uri = if (data?.url != null) Uri.parse(data.url) else null
            adjustImageSize(draweeView, data?.wide, data?.high)
            val width = DensityUtils.getScreenWidth()
            // Decoding is resized to the view's layout size, and falls back to the screen width
            // for both sides when the view or its params are null.
            val request = ImageRequestBuilder.newBuilderWithSource(uri)
                    .setResizeOptions(ResizeOptions(draweeView?.layoutParams?.width
                            ?: width, draweeView?.layoutParams?.height
                            ?: width))
                    .setImageDecodeOptions(ImageDecodeOptions.newBuilder().build())
                    .build()
            // Passing the old controller lets Fresco reuse it when the holder is rebound.
            val controller = Fresco.newDraweeControllerBuilder()
                    .setOldController(draweeView?.controller)
                    .setImageRequest(request).build()
            draweeView?.controller = controller
        }

        private fun adjustImageSize(imageView: ImageView?, w: Int?, h: Int?) {
            if (imageView != null && w != null && h != null) {
                val width = DensityUtils.getScreenWidth()
                // Keeps the image's aspect ratio at full screen width, e.g. 750×1500 on a
                // 1080-wide screen gives height 2160; sizes stay untouched if either dimension is
                // null.
                val height = (h.toFloat() / w.toFloat() * width.toFloat()).toInt()
                imageView.layoutParams.width = width
                imageView.layoutParams.height = height
            }
        }
    }


    override fun onBackPressed() {
        // A null view model or a false flag both fall through to normal back handling.
        if (binding.viewModel?.isBuyable != true) {
            super.onBackPressed()
            return
        }

        // Skips showing again while a dialog with this tag is already attached, so dialogs never
        // stack.
        val backDialog = supportFragmentManager.findFragmentByTag("back_dialog")
        if (backDialog != null) {
            return
        }

        // Built once and then reused, so title and desc keep the values the view model had at the
        // first back press.
        if (this.backDialog == null) {
            this.backDialog = StarClassBackDialog()
            this.backDialog!!.run {
                title = binding.viewModel?.title ?: ""
                desc = binding.viewModel?.desc ?: ""
                // Inside run, this is the dialog, and the activity is passed explicitly.
                payListener = LeaveDialogHandler(this, this@StarClassLandingPageActivity)
                payLaterListener = ExitDialogHandler(this, this@StarClassLandingPageActivity)
            }
        }
        this.backDialog?.show(supportFragmentManager,
                "back_dialog")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelled so that ticks stop updating views after the activity is destroyed.
        countDownTimer?.cancel()
    }

    class LeaveDialogHandler(
            private val dialog: StarClassBackDialog,
            private val activity: StarClassLandingPageActivity
    ) : StarClassBackDialog.OnPayListener {
        override fun onPay() {
            // Repeats the same validity check as the countdown callback, so the flow continues
            // through the validState observer.
            activity.binding.viewModel?.checkCourseValid(activity.courseId)
            dialog.dismiss()
        }
    }

    class ExitDialogHandler(private val dialog: StarClassBackDialog,
                            private val activity: StarClassLandingPageActivity) : StarClassBackDialog.OnPayLaterListener {
        override fun onPayLater() {
            dialog.dismiss()
            // Finishes directly and does not go through onBackPressed again.
            activity.finish()
        }
    }

    private var productName = ""
    private var productDesc = ""
    @SuppressLint("HandlerLeak")
    private val mHandler = object : Handler() {
        @Suppress("UNCHECKED_CAST")
        override fun handleMessage(msg: Message) {
            // The message object must be a string map; any other object type makes the cast throw.
            val payResult = PayResult(msg.obj as Map<String, String>)
            val resultInfo = payResult.result
            val resultStatus = payResult.resultStatus

            // Parsed from the raw result info to get the trade number on success and the code for
            // the failure label.
            val result = AlipayResponse(resultInfo)
            //9000代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                EventTracker.logEventWithLabel(this@StarClassLandingPageActivity, "VIP_OpenSuccess", "支付宝支付成功")
                // Passes the current values of productName and productDesc, which start empty.
                VipActivityResultActivity.startWithVId(this@StarClassLandingPageActivity, result.outTradeNo, productName, productDesc)
                finish()
            } else if (TextUtils.equals(resultStatus, "6001")) {
                showToast("支付失败")
                EventTracker.logEventWithLabel(this@StarClassLandingPageActivity, "VIP_OpenFail", "支付失败_支付宝")

            } else {
                showToast("支付失败")
                EventTracker.logEventWithLabel(this@StarClassLandingPageActivity, "VIP_OpenFail", "支付失败_支付宝_err code :${result.code}")
            }
        }
    }
}
