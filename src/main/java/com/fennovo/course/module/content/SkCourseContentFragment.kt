/*
 * Shows one course chapter as HTML in a WebView inside a scroll view, with an optional rating
 * block, a Q&A block, navigation buttons and a floating audio player. The view model's loadChapter
 * result drives the flow: its load state loads the HTML, the page-finished hook asks the page for
 * its body height through the JsBridge, and updateViews then fills the rating and Q&A blocks and
 * records their positions. Scrolling hides or shows the floating player and, after a 200 ms pause,
 * checkRunnable compares the saved scroll offset and block positions to decide when to call
 * logEvent for a block. EventBus events open the rating dialog or apply an evaluation submitted
 * elsewhere, and registration lasts from onActivityCreated to onDestroy.
 */
package com.fennovo.course.module.content

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout

import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.course.audio.AudioPlayerFloatView
import com.fennovo.course.audio.AudioPlayerManager
import com.fennovo.course.audio.ChapterItem
import com.fennovo.course.audio.ViewEvent
import com.fennovo.course.base.SkCourseBaseFragment
import com.fennovo.course.data.bean.SkEvaluateBean
import com.fennovo.course.module.content.question.SkCourseQuestionListActivity
import com.fennovo.course.module.exercises.SkExercisesActivity
import com.fennovo.course.module.plus.PlusActivity
import com.fennovo.course.module.question.AskActivity
import com.fennovo.course.widgets.LoadErrorView
import com.fennovo.starclass.R
import com.fennovo.starclass.databinding.SkCourseContentFragmentBinding

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SkCourseContentFragment : SkCourseBaseFragment<SkCourseContentViewModel>() {

    private lateinit var binding: SkCourseContentFragmentBinding

    private var courseId = 0
    private var chapterId = 0

    /**
     * Stays INVISIBLE and disabled until the page reports its height through JsBridge.
     */
    private var webView: WebView? = null

    private var floatPlayer: AudioPlayerFloatView? = null

    /**
     * Set in onPause and cleared in onResume, so the rating dialog is not opened while the
     * fragment is in the background.
     */
    private var paused = false

    // 记录用户滚动
    private var scrollY = 0
    /**
     * These metrics are pixel values read after layout in recordLayoutMetrics; zero means not yet
     * measured, and checkRunnable retries until the needed ones are non-zero.
     */
    private var rateHeight = 0
    private var rateTop = 0
    /**
     * Height of flContainer, used as the visible viewport height when deciding whether a block has
     * scrolled into view.
     */
    private var contentHeight = 0
    private var qaHeight = 0
    private var qaTop = 0

    /**
     * Running total of vertical scroll in the direction that would toggle the floating player; it
     * resets to 0 whenever the player is hidden or shown.
     */
    private var scrollDelta = 0

    private val handler = Handler()
    /**
     * Debounced by the scroll listener, so it runs once scrolling has been idle for 200 ms.
     */
    private val checkRunnable: Runnable = object : Runnable {
        override fun run() {
            // Metrics are incomplete while the viewport is unmeasured or a visible block still
            // reads 0 for both top and height, so they are measured again instead of being judged.
            if (contentHeight == 0 || (viewModel.hasEvaluate.get()
                    && rateTop == 0 && rateHeight == 0)
                    || (viewModel.hasQuestion.get() && qaHeight == 0 && qaTop == 0)
            ) {
                recordLayoutMetrics()
            } else {
                logDebug("Rate top: $rateTop, rate h: $rateHeight, content h: $contentHeight, qa top: $qaTop, qa h: $qaHeight, scroll y: $scrollY")
                // post 评价数据
                if (viewModel.hasEvaluate.get() && viewModel.isEvaluatePending) {
                    // Handles a rating block whose bottom lies below the first screen: it counts
                    // as seen once its bottom edge scrolls in. For example, rateTop 1500,
                    // rateHeight 400 and contentHeight 1200 need scrollY of at least 700.
                    if (rateHeight + rateTop >= contentHeight && scrollY >= rateHeight + rateTop - contentHeight) {
                        logDebug("Rate analysis data post ! ! !")
                        logEvent(
                            "comment_xb",
                            "常驻入口_曝光_${viewModel.courseName}_${viewModel.chapterIndex}_${viewModel.title}"
                        )
                    }
                }
                if (viewModel.hasQuestion.get()) {
                    // Same bottom-edge test for the Q&A block; blocks that fit on the first screen
                    // are handled in recordLayoutMetrics instead.
                    if (qaTop + qaHeight >= contentHeight && scrollY >= qaHeight + qaTop - contentHeight) {
                        logDebug("QA analysis data post ! ! !")
                        logEvent(
                            "question",
                            "课程详情页问答模块_曝光"
                        )
                    }
                }
            }
        }
    }

    @SuppressLint("AddJavascriptInterface")
    private fun initViews() {
        webView = binding.webView

        webView?.visibility = View.INVISIBLE

        binding.secondText.setOnClickListener {
            if (!viewModel.isPlus){
                logClickEvent(
                    "clickDoWork_xb",
                    "点击做作业"
                )
            }
            // The current activity is finished after the next screen is started, so back
            // navigation does not return to this chapter.
            SkExercisesActivity.start(activity, courseId, viewModel.courseName, chapterId, viewModel.isPlus)
            activity?.finish()
        }

        binding.firstText.setOnClickListener {
            SkCourseContentActivity.start(activity, courseId, viewModel.courseName, viewModel.lastChapterId)
            activity?.finish()
        }

        binding.loadErrorView.setRetryListener(object : LoadErrorView.RetryListener {
            override fun onRetry() {
                // Retries with the same ids; the load state observer set up in onActivityCreated
                // reloads the WebView on success.
                viewModel.loadChapter(courseId, chapterId)
            }
        })
        binding.rateLayout.setListener(object : SkCourseContentRateLayout.SubmitListener {
            override fun onSubmit(data: SkEvaluateBean) {
                logEvent(
                    "comment_xb",
                    "常驻入口_点击提交_${viewModel.courseName}_${viewModel.chapterIndex}_${viewModel.title}"
                )
                viewModel.submitEvaluate(courseId, chapterId, data)
            }

        })
        binding.qaLayout.listener = object : SkCourseContentQALayout.QaActionListener {
            override fun onAskClicked() {
                logEvent(
                    "question",
                    "课程详情页问答模块_点击我要提问"
                )
                AskActivity.start(activity, courseId, chapterId, viewModel.title, viewModel.voiceImg)
            }

            override fun onViewAllClicked() {
                logEvent(
                    "question",
                    "课程详情页问答模块_点击"
                )
                SkCourseQuestionListActivity.start(
                    activity,
                    courseId,
                    viewModel.title,
                    chapterId,
                    viewModel.voiceImg
                )
            }

        }

        webView?.isEnabled = false
        // JavaScript is required because the height-measuring script injected in onPageFinished
        // calls back through the "Android" interface.
        webView?.settings?.javaScriptEnabled = true
        webView?.settings?.defaultTextEncodingName = "utf-8"
        webView?.addJavascriptInterface(JsBridge(), "Android")
        webView?.webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // The callback can arrive after the host activity is gone or the fragment is
                // detached, when touching the view model or views is skipped.
                if (!isActivityValid() || isDetached) {
                    return
                }
                viewModel.loading.set(false)
                // Defines the measuring function first and then calls it in a separate load; the
                // body height comes back as JsBridge.setContentHeight.
                webView?.loadUrl(
                    "javascript:function jsContentHeight(){\n" +
                            " var height = document.getElementsByTagName('body')[0].offsetHeight;\n" +
                            " window.Android.setContentHeight(height);\n" +
                            "}"
                )
                webView?.loadUrl("javascript:jsContentHeight()")
            }

            // Both overloads route through handleUrl, which always returns true, so the WebView
            // itself never navigates to a clicked link.
            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                logDebug("url: ${request.url}")
                return handleUrl(request.url.toString())
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                logDebug("url: $url")
                return handleUrl(url)
            }
        }

        // Hides the floating player after more than 20 px of downward scrolling and shows it after
        // more than 20 px upward. The threshold is checked before the current delta is added: with
        // the player shown, deltas 15 and 10 give 25, and the next scroll event hides it.
        binding.scrollView.setOnScrollChangeListener { v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            val deltaY = scrollY - oldScrollY
            floatPlayer?.apply {
                if (scrollDelta > 20 && isShow) {
                    hide()
                    scrollDelta = 0
                } else if (scrollDelta < -20 && !isShow) {
                    showView()
                    scrollDelta = 0
                }
                if (this.isShow && deltaY > 0 || !this.isShow && deltaY < 0) {
                    scrollDelta += deltaY
                }
            }
            // Saved for checkRunnable; any pending check is cancelled so only the last scroll
            // within 200 ms triggers it.
            this.scrollY = scrollY
            handler.apply {
                removeCallbacks(checkRunnable)
                postDelayed(checkRunnable, 200)
            }
        }
    }

    /**
     * Only a link whose course id parses to a non-zero value opens PlusActivity; every other link
     * is consumed and ignored.
     */
    private fun handleUrl(url: String?): Boolean {
        val courseId = parseCourseIdFromUrl(url)
        val courseType = parseCourseTypeFromUrl(url)
        if (0 != courseId) {
            PlusActivity.launcher.start(activity, courseId, "", courseType)
        }
        return true
    }

    /**
     * Reads the text between "trade/" and the last "/intro". For ".../trade/123/intro?type=2",
     * start points just past "trade/", end at "/intro", and the result is 123. A missing marker,
     * reversed order or non-numeric text yields 0.
     */
    private fun parseCourseIdFromUrl(url: String?) :Int{
        var courseId = 0
        if (!url.isNullOrEmpty()) {
            var start = url.indexOf("trade/")
            // Requiring start > 0 also rejects a URL that begins with "trade/".
            if (start > 0) {
                start += 6
                val end = url.lastIndexOf("/intro")
                if (end > 0 && end > start) {
                    try {
                        courseId = url.substring(start, end).toInt()
                    } catch (e: Exception) {
                        courseId = 0
                        Log.e("course_content", "handle image url, get course id error !!!")
                    }
                }
            }
        }
        return courseId
    }

    /**
     * Looks only at the first query parameter and accepts it only when it has the form type=N. For
     * "...?type=2&x=1" the result is 2; for "...?x=1&type=2", no query, or a non-numeric value, it
     * stays 1.
     */
    private fun parseCourseTypeFromUrl(url: String?): Int {
        var courseType = 1
        if (!url.isNullOrEmpty()) {
            val firstChar = url.indexOf("?")
            // Requires at least two characters after the '?', so a query of one character or none
            // is not parsed.
            if (firstChar > 0 && firstChar < url.length - 2) {
                val paramsString = url.substring(firstChar + 1)
                val params = paramsString.split("&")
                if (params.isNotEmpty() && params[0].isNotEmpty()) {
                    val kv = params[0].split("=")
                    if (kv.isNotEmpty() && kv.size == 2 && kv[0] == "type") {
                        try {
                            courseType = kv[1].toInt()
                        } catch (e: Exception) {
                            courseType = 1
                            Log.e("course_content", "handle image url, get course type error !!!")
                        }
                    }
                }
            }
        }
        return courseType
    }

    /**
     * Exposed to page scripts as window.Android; its methods are invoked on the WebView's
     * JavaScript bridge thread rather than the main thread.
     */
    inner class JsBridge {
        @JavascriptInterface
        fun setContentHeight(height: String) {
            val activity = activity
            // Drops the callback when the host activity is finishing or destroyed, because the
            // posted view updates would have nothing to act on.
            if (activity == null || activity.isFinishing || activity.isDestroyed) {
                return
            }
            // Posting moves the layout and visibility changes onto the main thread that owns the
            // WebView.
            webView?.post {
                logDebug("First get height: $height")

                // Switching to WRAP_CONTENT lets the WebView grow to the page's full height, so
                // the outer NestedScrollView does all the scrolling.
                webView?.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                webView?.visibility = View.VISIBLE

                // 根据评价数据和问答数据的 view top, height
                updateViews()
            }
        }
    }

    /**
     * The view model flags are refreshed first because the rating and Q&A branches below, and the
     * later exposure checks, read them.
     */
    private fun updateViews() {
        viewModel.updateVoiceFlag()

        viewModel.updateWorkFlag()
        viewModel.updateFirstPlusFlag()
        viewModel.updateEvaluateFlag()
        viewModel.updateQuestionFlag()

        if (viewModel.hasEvaluate.get()) {
            // 设置评价状态和数据
            binding.rateLayout.setIsEdit(viewModel.isEvaluatePending)
            // Previously saved evaluation data is shown only when the chapter is not waiting for a
            // rating; a pending rating keeps the empty edit form.
            if (!viewModel.isEvaluatePending) {
                binding.rateLayout.setData(viewModel.evaluateData)
            }
            binding.rateLayout.setShowBanBan(viewModel.isBanbanEvaluated)
        }
        if (viewModel.hasQuestion.get()) {
            // 设置问答数据
            binding.qaLayout.setData(viewModel.questionDatas)
        }
        recordLayoutMetrics()
    }

    /**
     * Posting to the scroll view defers measurement until after the current layout pass, so the
     * blocks filled in updateViews report their new top and height.
     */
    private fun recordLayoutMetrics() {
        binding.scrollView.post {
            rateTop = binding.rateLayout.top
            // The measured rating block height is reduced by 78 dp before any exposure test uses
            // it.
            rateHeight = binding.rateLayout.height - DensityUtils.dip2px(78)
            contentHeight = binding.flContainer.height
            qaHeight = binding.qaLayout.height
            qaTop = binding.qaLayout.top

            logDebug("Prepare data, rate top: $rateTop, rate h: $rateHeight, content h: $contentHeight, qa top: $qaTop, qa h: $qaHeight")
            if (viewModel.hasEvaluate.get() && viewModel.isEvaluatePending) {
                // Handles a block that ends within the first screen: it counts as seen without
                // scrolling. All values must be positive so that an unmeasured layout does not
                // pass the test.
                if (rateTop + rateHeight <= contentHeight && rateTop > 0 && rateHeight > 0 && contentHeight > 0) {
                    logDebug("Rate content letter than one page !")
                    logEvent(
                        "comment_xb",
                        "常驻入口_曝光_${viewModel.courseName}_${viewModel.chapterIndex}_${viewModel.title}"
                    )
                }
            }
            if (viewModel.hasQuestion.get()) {
                if (qaTop + qaHeight <= contentHeight && qaTop > 0 && qaHeight > 0 && contentHeight > 0) {
                    logDebug("QA content letter than one page !")
                    logEvent(
                        "question",
                        "课程详情页问答模块_曝光"
                    )
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.sk_course_content_fragment, container, false
        )
        binding.setViewModel(viewModel)
        return binding.root
    }

    /**
     * Resolved through ViewModelProviders on every access; the provider returns the same instance
     * for this fragment's store, so state is shared across calls.
     */
    override val viewModel: SkCourseContentViewModel
        get() = ViewModelProviders.of(this).get(SkCourseContentViewModel::class.java)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventBus.getDefault().register(this)

        // Missing arguments fall back to 0 ids, which loadChapter receives unchanged.
        courseId = if (arguments == null) 0 else arguments!!.getInt("course_id")
        chapterId = if (arguments == null) 0 else arguments!!.getInt("chapter_id")

        val courseName = if (null == arguments) null else arguments!!.getString("course_name")

        // Observers are registered before loadChapter is called at the end of this method, so its
        // first state change is not missed.
        viewModel.loadState.observe(this, Observer<String>{ state: String? ->
            state?.let {
                when (state) {
                    "load_success" -> {
                        // A null base URL loads the HTML as data, with links and relative
                        // resources resolved by the WebView from that data alone.
                        webView?.loadDataWithBaseURL(
                            null,
                            viewModel.content,
                            "text/html;charset=UTF-8",
                            "UTF-8",
                            null
                        )
                    }

                    "content_empty" -> {
                        Log.e("course_content", "content is empty")
                    }

                    else -> {
                    }
                }
            }
        })

        viewModel.submitState.observe(this, Observer<String>{ state: String? ->
            state?.let {
                when (state) {
                    "success" -> {
                        // After a submission the rating block is redrawn from the view model, and
                        // pendingStart is set only while a rating is still pending.
                        binding.rateLayout.setIsEdit(viewModel.isEvaluatePending)
                        binding.rateLayout.setData(viewModel.evaluateData)
                        // pending start audio
                        AudioPlayerManager.instance.pendingStart = viewModel.hasEvaluate.get() && viewModel.isEvaluatePending
                    }

                    "failed" -> {
                    }

                    else -> {
                    }
                }
            }
        })

        // Shows the floating player each time hasVoice changes to true.
        viewModel.hasVoice.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(
                observable: Observable?,
                i: Int
            ) {
                if (viewModel.hasVoice.get()) {
                    showFloatView()
                }
            }
        })

        viewModel.loadChapter(courseId, chapterId)
    }

    fun showFloatView() {
        // The player is attached to the activity's content view with a dimension-based bottom
        // margin, and its play list holds only this chapter.
        val floatView = AudioPlayerFloatView(requireContext()).apply {
            attach(activity, contentView, audioFloatMarginBottom)
            setCover(AudioPlayerManager.instance.courseId)
            setPlayList(
                arrayListOf(ChapterItem(chapterId.toString(), 1)),
                0
            )
            setPlus(viewModel.isPlus)
            attachContext(context)
        }
        floatPlayer = floatView
        floatPlayer.apply {
            this?.unregister()
        }
    }

    private fun attachFloatView() {
        // reattach float view
        floatPlayer?.restore(activity, contentView, audioFloatMarginBottom)
    }

    private val audioFloatMarginBottom: Int
        get() = resources
            .getDimensionPixelSize(R.dimen.sc_audio_float_view_margin_bottom)

    /**
     * The activity's root content container, or null once the fragment is no longer attached.
     */
    private val contentView: ViewGroup?
        get() {
            val activity = activity
            return activity?.findViewById(android.R.id.content)
        }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Unregisters from EventBus, closes the floating player and cancels any pending scroll check,
     * so checkRunnable does not run after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)

        floatPlayer?.apply {
            close()
            register()
        }
        handler.removeCallbacks(checkRunnable)
    }

    /**
     * Opens the rating dialog only when the event comes from the floating player with its flag
     * set, a rating is pending and the fragment is resumed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ViewEvent) {
        if (viewModel.hasEvaluate.get() && viewModel.isEvaluatePending) {
            if (!paused && event.flag && "float_view" == event.source) {
                // 评价弹窗
                val fragment =
                    childFragmentManager.findFragmentByTag("course_rate_dialog")
                // The fixed tag lets a dialog that is already showing be found, so a second one is
                // not stacked on top.
                if (fragment != null && fragment is SkCourseRateDialog && fragment.dialog != null && fragment.dialog!!.isShowing) {
                    // already show rate dialog, do nothing
                } else {
                    logEvent(
                        "comment_xb",
                        "评价弹窗_曝光_${viewModel.courseName}_${viewModel.chapterIndex}_${viewModel.title}"
                    )
                    SkCourseRateDialog.newInstance(
                        courseId,
                        chapterId,
                        viewModel.chapterIndex,
                        viewModel.isBanbanEvaluated,
                        viewModel.courseName,
                        viewModel.title
                    )
                        .show(childFragmentManager, "course_rate_dialog")
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(state: EvaluateState) {
        val evaluateData = state.getEvaluate()
        if (state.isEnabled() && evaluateData!= null) {
            viewModel.updateEvaluate(evaluateData)
            binding.rateLayout.setIsEdit(false)
            binding.rateLayout.setData(evaluateData)
        }
    }

    override fun onPause() {
        super.onPause()
        paused = true
    }

    override fun onResume() {
        super.onResume()
        paused = false
        // Paired with onPause so rating-dialog events are accepted again once the fragment is
        // visible.
        attachFloatView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners and WebView settings are set here, before onActivityCreated starts loading the
        // chapter.
        initViews()
    }

    companion object {
        /**
         * The argument keys must match the ones read in onActivityCreated.
         */
        fun newInstance(
            courseId: Int,
            courseName: String,
            chapterId: Int
        ): SkCourseContentFragment {
            val fragment = SkCourseContentFragment()
            val bundle = Bundle()
            bundle.putInt("course_id", courseId)
            bundle.putString("course_name", courseName)
            bundle.putInt("chapter_id", chapterId)
            fragment.arguments = bundle
            return fragment
        }

        fun logDebug(msg: String) {
            // no-op
        }

        fun logEvent(key: String, value: String) {
            // no-op
        }

        fun logClickEvent(key: String, value: String) {
            // no-op
        }
    }
}
