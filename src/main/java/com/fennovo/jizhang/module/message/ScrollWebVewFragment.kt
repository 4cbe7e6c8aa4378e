/*
 * Shows a page in a WebView stacked inside a NestedScrollView, tracks how far down the reader
 * scrolled, and reports a read percentage for the item id when the fragment pauses. onViewCreated
 * finds the views and configures the WebView, then onActivityCreated reads the arguments and
 * starts loading. When a page finishes, injected script calls the "Android" bridge, which reveals
 * the WebView and posts updateTask. The scroll listener, resource loads and the bridge all refresh
 * the shared height fields that getPagePercent reads in onPause.
 */
package com.fennovo.jizhang.module.message

import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.annotation.RequiresApi
import androidx.core.widget.NestedScrollView

import com.fennovo.common.utils.AppUtils
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.base.BaseAppJizhangFragment
import com.fennovo.jizhang.common.widget.webview.AFWebView
import com.wang.avi.AVLoadingIndicatorView

import kotlin.math.ceil
import kotlin.math.max

class ScrollWebVewFragment : BaseAppJizhangFragment() {
    private var loadingView: AVLoadingIndicatorView? = null
    private var contentLayout: FrameLayout? = null
    private var scrollView: NestedScrollView? = null
    private var webView: AFWebView? = null

    private var itemId: Int = 0

    /**
     * Deepest vertical offset reached so far; the scroll listener only ever raises it, so
     * scrolling back up does not lower the report.
     */
    private var scrollY = 0
    private var pageHeight = 0
    private var contentLoaded = false
    private var url: String = ""
    /**
     * -1 until updateTask first runs; afterwards the WebView's measured height, or 0 when the
     * WebView is gone.
     */
    private var contentHeight: Int = -1
    /**
     * Re-reads both heights from the current layout; callers post it to the scroll view so it runs
     * on the UI thread rather than inline.
     */
    private var updateTask: Runnable = Runnable {
        contentHeight = webView?.measuredHeight ?: 0
        pageHeight = contentLayout?.measuredHeight ?: 0
        log("content h: $contentHeight, page h: $pageHeight")
    }

    // Read percentage rounded up to the next multiple of 5, or -1 while the content height is unknown
    private fun getPagePercent(): Int {
        log("getPagePercent, content h: $contentHeight, page h: $pageHeight, scroll: $scrollY")
        if (contentHeight <= 0) {
            return -1
        }
        // Content that fits the page counts as fully read, which also keeps the divisor below
        // positive.
        if (contentHeight <= pageHeight) {
            return 100
        }
        // Example: content 3000, page 1000, scroll 910 gives 910/2000*100 = 45.5, /5 = 9.1, ceil
        // 10; scroll 900 gives exactly 9.
        val percent = ceil(scrollY.toFloat() / (contentHeight - pageHeight) * 100f / 5f)
        // (p - 1) * 5 + 5 equals p * 5, so the examples give 50 and 45; scroll 0 gives 0.
        return  ((percent - 1) * 5 + 5).toInt()
    }

    /**
     * Exposed to page script as window.Android; its methods run on a WebView background thread, so
     * view work is posted.
     */
    inner class ScrollJsBridge {
        @JavascriptInterface
        fun setContentHeight(height: String) {
            if (activity?.isFinishing == false && activity?.isDestroyed == false) {
                webView?.post(Runnable {
                    // WRAP_CONTENT lets the WebView grow to full content, so the NestedScrollView
                    // does the scrolling the listener measures.
                    webView?.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT)
                    contentLoaded = true
                    loadingView?.hide()
                    webView?.visibility = View.VISIBLE
                    scrollView?.post(updateTask)
                })
            }
        }
    }

    companion object FragmentFactory {
        fun newInstance(url: String, id: Int): ScrollWebVewFragment {
            val args = Bundle()
            args.putString("url", url)
            args.putInt("id", id)
            val fragment = ScrollWebVewFragment()
            fragment.arguments = args
            return fragment
        }

        fun log(msg: String) {
        }
    }

    /**
     * Non-null URLs not starting with "http" go to AppUtils.openUrl and return true so the WebView
     * skips them.
     */
    private fun handleExternalUrl(url: String?): Boolean {
        if (url != null && !url.startsWith("http") && !url.startsWith("https")) {
            AppUtils.openUrl(context, url)
            return true
        }
        return false
    }

    /**
     * Runs from onViewCreated, before onActivityCreated calls loadUrl, so the bridge and client
     * are in place for the first page.
     */
    private fun setupWebView() {
        webView?.isEnabled = false
        webView?.settings?.javaScriptEnabled = true
        webView?.settings?.setDefaultTextEncodingName("utf-8")
        webView?.addJavascriptInterface(ScrollJsBridge(), "Android")

        webView?.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: WebResourceRequest): Boolean {
                log("url: ${url.url}")
                return handleExternalUrl(url.url.toString())
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                log("url: $url")
                return handleExternalUrl(url)
            }

            override fun onLoadResource(view: WebView?, resourceUrl: String?) {
                super.onLoadResource(view, resourceUrl)
                scrollView?.post(updateTask)
            }

            override fun onPageFinished(view: WebView?, pageUrl: String?) {
                super.onPageFinished(view, pageUrl)
                log("onPageFinished")
                // Defines jsContentHeight, sending the body's offsetHeight to the bridge; the next
                // call runs it, revealing the WebView.
                webView?.loadUrl("javascript:function jsContentHeight(){\n"
                        + " var height = document.getElementsByTagName('body')[0].offsetHeight;\n"
                        + " window.Android.setContentHeight(height);\n" + "}")
                webView?.loadUrl("javascript:jsContentHeight()")
            }

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler, error: SslError?) {
                handler.cancel()
            }

            // Only 404 and 500 responses lead to reloadFailedUrl, which acts only when the failing
            // URL is this fragment's url.
            override fun onReceivedHttpError(
                view: WebView,
                request: WebResourceRequest,
                errorResponse: WebResourceResponse
            ) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    val code: Int = errorResponse.statusCode
                    if (404 == code || 500 == code) {
                        reloadFailedUrl(view, request.url.toString(), url)
                    }
                }
            }

            // Acted on only below API 23; the overload below covers 23 and up.
            override fun onReceivedError(
                view: WebView?,
                errorCode: Int,
                description: String?,
                failingUrl: String?
            ) {
                log("onReceivedError2, error: $description, $errorCode")
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    if (errorCode == ERROR_HOST_LOOKUP || errorCode == ERROR_CONNECT || errorCode == ERROR_PROXY_AUTHENTICATION) {
                        reloadFailedUrl(view, failingUrl, url)
                    }
                }
            }


            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val errorCode: Int = error.errorCode
                    if (errorCode == ERROR_HOST_LOOKUP || errorCode == ERROR_CONNECT || errorCode == ERROR_PROXY_AUTHENTICATION) {
                        reloadFailedUrl(view, request.url.toString(), url)
                    }
                }
            }
        }
        // Keeping the maximum means the report reflects the deepest point reached, not the final
        // position.
        scrollView?.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, _scrollY, oldScrollX, oldScrollY ->
            scrollY = max(scrollY, _scrollY)
            log("OnScrollChange, $_scrollY, $oldScrollY, $scrollY")
            scrollView?.post(updateTask)
        })
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private fun reloadFailedUrl(webView: WebView?, failUrl: String?, currentUrl: String?) {
        if (failUrl != null && currentUrl == failUrl) {
            this@ScrollWebVewFragment.webView!!.showNetError(failUrl)
        }
    }

    /**
     * Runs after onViewCreated, so the WebView is already set up when loadUrl starts.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        url = arguments?.getString("url") ?: ""
        itemId = arguments?.getInt("id") ?: 0

        webView?.loadUrl(url)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_scroll_webview, container, false)
        return view
    }

    override fun onDestroyView() {
        // Stops, detaches and destroys the WebView, then clears the field so later posted tasks
        // find null.
        webView?.stopLoading()
        (webView?.parent as? ViewGroup)?.removeView(webView)
        webView?.destroy()
        webView = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Reports on every pause with a valid percent, so one view can send several reports.
        val percent = getPagePercent()
        log("scroll y: $scrollY, percent: $percent")
        if (percent < 0 || percent > 100) {
            return
        }
        MessageReporter.INSTANCE.reportPair(itemId, percent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadingView = view.findViewById(R.id.av_loading)
        contentLayout = view.findViewById(R.id.fl_content)
        scrollView = view.findViewById(R.id.content_view)
        webView = view.findViewById(R.id.webView)
        view.findViewById<View>(R.id.container_view)

        webView?.visibility = View.INVISIBLE

        setupWebView()
    }
}
