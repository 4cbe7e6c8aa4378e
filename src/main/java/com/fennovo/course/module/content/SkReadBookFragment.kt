/*
 * Shows one chapter's read-book content. It loads the chapter through SkReadBookViewModel, renders
 * the returned HTML in a WebView, and fills the header views once the page reports its height. The
 * chapter id and course name arrive as arguments from create() and are read in onActivityCreated;
 * the load result then comes back as a status string on the view model's LiveData. A successful
 * load also attaches an AudioPlayerFloatView to the activity's content container, which is hidden
 * and shown as the user scrolls, restored on each resume and closed on destroy. The page calls
 * back into native code through the JsBridge registered under the name Android.
 */
package com.fennovo.course.module.content

import android.os.Bundle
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
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.fennovo.course.audio.AudioPlayerFloatView
import com.fennovo.course.audio.ChapterItem
import com.fennovo.course.audio.AudioPlayerManager
import com.fennovo.course.base.SkCourseBaseFragment
import com.fennovo.course.widgets.LoadErrorView
import com.fennovo.starclass.R
import com.fennovo.starclass.databinding.SkReadBookFragmentBinding

class SkReadBookFragment : SkCourseBaseFragment<SkReadBookViewModel>() {

    private lateinit var mBinding: SkReadBookFragmentBinding
    private var chapterId: Int = 0

    private var floatView: AudioPlayerFloatView? = null

    private fun getFloatMarginBottom(): Int = resources.getDimensionPixelSize(R.dimen.sc_audio_float_view_margin_bottom)
    private fun getContentContainer(): ViewGroup? {
        return activity?.findViewById(android.R.id.content)
    }

    /**
     * Exposed to page JavaScript as window.Android; the script injected in onPageFinished measures
     * the body and then calls setContentHeight.
     */
    inner class JsBridge {
        @JavascriptInterface
        fun setContentHeight(height: String) {
            // Bridge calls can arrive after the host activity is gone, so they are dropped then
            // instead of touching views.
            if (activity == null || activity!!.isFinishing || activity!!.isDestroyed){
                return
            }
            // JavascriptInterface methods run on a WebView background thread, so view changes are
            // posted to the UI thread. The reported height is only logged. The WebView gets
            // WRAP_CONTENT so the enclosing scroll view sizes it, and the header is filled only
            // now so it appears together with the rendered text.
            mBinding.contentWebView?.post {
                Log.d("wentest", height)
                mBinding.contentWebView?.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                bindContentViews()
            }
        }
    }

    /**
     * Copies the view model's fields into the header views and reveals them; each getter yields an
     * empty string when no content has loaded.
     */
    private fun bindContentViews() {
        mBinding.bookCoverImage.setImage(mBinding.viewModel?.getImageUrl() ?: "")
        mBinding.tvTitle.text = mBinding.viewModel?.getTitle()
        mBinding.tvDesc.text = mBinding.viewModel?.getDesc()
        mBinding.tvTime.text = mBinding.viewModel?.getVoiceTimeDesc()
        mBinding.tvType.text = mBinding.viewModel?.getType()
        mBinding.divider.visibility = View.VISIBLE
        mBinding.llTopInfo.visibility = View.VISIBLE
        mBinding.llTitle.visibility = View.VISIBLE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?  {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.sk_read_book_fragment, container, false)
        mBinding.viewModel = viewModel
        return mBinding.root
    }

    private fun setupViews() {
        // Retry reloads the same chapter id that was read from the arguments.
        mBinding.errorView.setRetryListener(object : LoadErrorView.RetryListener {
            override fun onRetry() {
                viewModel.loadContent(chapterId)
            }
        })

        mBinding.contentWebView?.settings?.javaScriptEnabled = true
        mBinding.contentWebView?.settings?.defaultTextEncodingName = "utf-8"
        mBinding.contentWebView?.addJavascriptInterface(JsBridge(), "Android")
        mBinding.contentWebView?.webViewClient = object : WebViewClient(){
            // Both overloads return true, so links inside the content never navigate the WebView
            // away; the second overload is the request-based callback used on newer API levels.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                return true
            }

            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                return true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // 注入js函数监听
                mBinding.contentWebView?.loadUrl("javascript:function jsContentHeight(){\n" +
                        " var height = document.getElementsByTagName('body')[0].offsetHeight;\n" +
                        " window.Android.setContentHeight(height);\n" +
                        "}");
                // Calls the function defined by the previous load, which hands the body's
                // offsetHeight to JsBridge.setContentHeight.
                mBinding.contentWebView?.loadUrl("javascript:jsContentHeight()");
            }
        }
        mBinding.contentScrollView.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener{
            // Net scroll distance counted against the float view's current state. It is never
            // reset, so after a hide at 25 the user must scroll up 45 pixels to pass -20 and show
            // the view again.
            private var accumulated = 0
            override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                val dy = scrollY - oldScrollY
                // Thresholds are checked before dy is added, so the toggle happens on the event
                // after the total crosses 20 or -20. For example, with the view shown, scrolls of
                // 15 and 10 reach 25, and the next scroll hides it.
                floatView?.let { view ->
                    if (accumulated > 20 && view.isShow) {
                        view.hide()
                    } else if (accumulated < -20 && !view.isShow) {
                        view.showView()
                    }
                    // Parsed as (hidden and scrolling up) or (shown and scrolling down), so only
                    // movement toward toggling the view is counted.
                    if (!(view.isShow) && dy < 0 || (view.isShow) && dy > 0) {
                        accumulated += dy
                    }
                }
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun provideViewModel(): SkReadBookViewModel {
        return ViewModelProviders.of(this).get(SkReadBookViewModel::class.java)
    }

    fun showFloatPlayer(){
        // Each successful load builds a new float view and keeps only the latest reference. It is
        // added to the activity's content container with the dimen bottom margin and given a
        // one-item play list for this chapter, starting at index 0.
        floatView = AudioPlayerFloatView(requireContext()).apply {
            attach(activity, getContentContainer(), getFloatMarginBottom())
            this.setCover(AudioPlayerManager.getInstance().courseId)
            this.setPlayList(arrayListOf(ChapterItem(chapterId.toString(), 2)), 0)
            this.unregister()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Arguments are written by create(); a missing chapter id falls back to 0.
        chapterId = arguments?.getInt("chapter_id") ?: 0
        AudioPlayerManager.getInstance().audioId = arguments?.getString("course_name") ?: ""
        viewModel.getContentLiveData().observe(this, Observer {
            // Only the two strings posted by SkReadBookViewModel.loadContent are handled. Failed
            // requests post nothing, so then the view model's empty and loading flags are the only
            // signal.
            when(it) {
                "load_success" -> {
                    // Renders the loaded HTML string; its completion triggers onPageFinished and
                    // then the height callback that fills the header.
                    mBinding.contentWebView?.loadDataWithBaseURL(null, viewModel.getContent(), "text/html;charset=UTF-8", "UTF-8", null)
                    showFloatPlayer()
                }
                "content_empty" -> {
                    Log.e("course_content", "content is empty")
                }
            }
        })
        // Must follow the argument read above, since the request uses chapterId.
        viewModel.loadContent(chapterId)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both calls are no-ops when no load ever succeeded, because floatView is still null then.
        floatView?.close()
        floatView?.register()
    }

    fun attachFloatView(){
        // Null until the first successful load, so the first resume does nothing; later resumes
        // re-add the view to the current content container.
        floatView?.restore(activity, getContentContainer(), getFloatMarginBottom())
    }

    override fun onResume() {
        super.onResume()
        attachFloatView()
    }

    companion object {

        /**
         * Builds the fragment with the two arguments under the keys that onActivityCreated reads.
         */
        fun create(chapterId: Int, courseName: String): SkReadBookFragment {
            return SkReadBookFragment().also {
                it.arguments = Bundle().apply {
                    putInt("chapter_id", chapterId)
                    putString("course_name", courseName)
                }
            }
        }
    }
}
