/*
 * Renders the article page inside the news screen and adds an in-page share hint with WeChat
 * friend, Moments and report buttons. Share and report data come from the host NewsH5Activity
 * through private helpers that cast the activity and return "" when there is none. After the view
 * is created, the WebView height is set from the root's measured height and a layout listener
 * decides when the share hint appears. Button clicks are bound last. When a page finishes loading,
 * JavaScript passes the body height to the page's shark_android.resize.
 */
package com.fennovo.jizhang.module.news

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.fennovo.common.utils.AppUtils
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.common.share.ShareBoards
import com.fennovo.jizhang.common.webview.SharkWebViewFragment
import com.fennovo.jizhang.common.widget.webview.AFWebView
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.utils.DensityUtils
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.wang.avi.AVLoadingIndicatorView

class NewsH5Fragment : SharkWebViewFragment() {

    companion object H5FragmentFactory {
        /**
         * Stores url, cookie and toolbarColor in the arguments bundle, including null values.
         */
        fun newInstance(url: String?, cookie: String?, toolbarColor: String?): NewsH5Fragment {
            val fragment = NewsH5Fragment()
            val bundle = Bundle()
            bundle.putString("url", url)
            bundle.putString("cookie", cookie)
            bundle.putString("toolbarColor", toolbarColor)
            fragment.arguments = bundle
            return fragment
        }
    }


    /**
     * Readable from outside but assigned only in this class; it is hidden in onViewCreated unless
     * the share flag is "1", and the layout listener may show it later.
     */
    var shareHintView: View? = null //分享提示View
        private set

    private var wechatFriendButton: View? = null // 微信好友按钮

    private var wechatCircleButton: View? = null // 微信朋友圈按钮

    private var loadingIndicator: AVLoadingIndicatorView? = null

    private var reportButton: View? = null // 举报按钮

    private fun getActivityShareUrl(): String {
        // The cast requires the host to be a NewsH5Activity or null; a null host yields "", and
        // any other activity type throws ClassCastException.
        val activity = activity as NewsH5Activity?
        return activity?.getShareUrl() ?: ""
    }

    private fun bindButtonClicks() {
        // A listener is set only on a view that was found, so this must run after the lookups in
        // onViewCreated.
        wechatFriendButton?.setOnClickListener {
            shareFriend()
        }

        wechatCircleButton?.setOnClickListener {
            shareCircle()
        }

        reportButton?.setOnClickListener {
            openReportDialog()
        }
    }

    private fun adjustWebViewHeight() {
        val webView = getWebView()
        webView?.layoutParams?.apply {
            // Uses the fragment root's measured height, or 0 when there is no view.
            height = getView()?.measuredHeight ?: 0
        }
    }

    private fun openReportDialog() {
        val activity = activity as NewsH5Activity?
        activity?.showReportDialog()
    }

    private fun shareCircle() {
        val userInfo = UserManager.userInfo()
        // Mirrors NewsH5Activity.shareToWechatCircle but uses the fragment's context for the image
        // and reads values through the host helpers; without user info nothing is shared.
        userInfo?.let {
            val shareImage = UMImage(context, getShareCover())
            val shareUrl = getActivityShareUrl()
            val umwebb = UMWeb(shareUrl)
            umwebb.title = getArticleTitle() // 标题
            val friendName = it.wx_nick()
            val validatedName = if (TextUtils.isEmpty(friendName)) "你的好友" else friendName
            umwebb.description = "${validatedName}请你读" //描述
            umwebb.setThumb(shareImage)  //缩略图
            val shareAction = ShareBoards.createShareAction(activity)
            shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
            shareAction.withMedia(umwebb)
            shareAction.share()
        }
    }

    private fun shareFriend() {
        val userInfo = UserManager.userInfo()
        userInfo?.let {
            val shareImage = UMImage(context, getShareCover())
            val shareUrl = getActivityShareUrl()
            val umwebb = UMWeb(shareUrl)
            umwebb.title = getArticleTitle() // 标题
            val friendName = it.wx_nick()
            val validatedName = if (TextUtils.isEmpty(friendName)) "你的好友" else friendName
            umwebb.description = "${validatedName}请你读" //描述
            umwebb.setThumb(shareImage)  //缩略图
            val shareAction = ShareBoards.createShareAction(activity)
            shareAction.setPlatform(SHARE_MEDIA.WEIXIN)
            shareAction.withMedia(umwebb)
            shareAction.share()
        }
    }

    private fun getArticleTitle(): String {
        val activity = activity as NewsH5Activity?
        return activity?.getArticleTitle() ?: ""
    }

    private fun readShareFlag(): String {
        val activity = activity as NewsH5Activity?
        return activity?.getShareButtonFlag() ?: ""
    }

    private fun getShareCover(): String {
        val activity = activity as NewsH5Activity?
        return activity?.getShareCover() ?: ""
    }

    override fun notifyPageFinished(view: WebView?, url: String?) {
        super.notifyPageFinished(view, url)
        // 页面加载完成后通过js修正高度
        view?.apply {
            // Runs after the base handling and passes the body's rendered height to the page's
            // shark_android.resize through a javascript: URL.
            this.loadUrl("javascript:" + "shark_android.resize(document.body.getBoundingClientRect().height)")
        }
    }

    override fun notifyProgress(newProgress: Int) {
        super.notifyProgress(newProgress)
        // Matches the activity: the indicator shows on each progress update and hides when a load
        // starts.
        loadingIndicator?.smoothToShow()
    }

    override fun notifyLoadStart() {
        super.notifyLoadStart()
        loadingIndicator?.smoothToHide()
    }

    override fun onErrorReset() {
        super.onErrorReset()
        val webView = getWebView()
        // Re-applies the rule of adjustWebViewHeight after the base reset: root measured height,
        // or 0 with no view.
        webView?.layoutParams?.apply {
            height = getView()?.measuredHeight ?: 0
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_news_h5, container, false)

        val webView = view.findViewById<AFWebView>(R.id.webView)
        // The inflated AFWebView goes to setupWebView before onViewCreated runs.
        setupWebView(webView)

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val scrollView = view.findViewById<WebScrollView>(com.kwad.sdk.R.id.scrollView)
        loadingIndicator = view.findViewById(R.id.loadingIndicator)
        shareHintView = view.findViewById(R.id.shareHintView)
        wechatFriendButton = view.findViewById(R.id.wechatFriendButton)
        wechatCircleButton = view.findViewById(R.id.wechatCircleButton)

        adjustWebViewHeight()

        // Any flag other than "1" hides the hint here, and the listener below only ever makes it
        // visible, never gone.
        if (readShareFlag() != "1") {
            shareHintView?.visibility = View.GONE
        }

        val webView = getWebView()
        webView?.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            val height = DensityUtils.dp2px(50)
            if (bottom - top > height) {
                // WebView高度足够且已安装微信时显示分享提示
                if (readShareFlag() == "1"
                        && AppUtils.isAppInstalled(context, "com.tencent.mm")) {
                    shareHintView?.visibility = View.VISIBLE
                }
            }
        }

        // Bound last, once the button views above have been looked up.
        bindButtonClicks()
    }
}
