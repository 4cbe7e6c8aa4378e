/*
 * Hosts a news article in a web view fragment and adds a toolbar share board that also carries a
 * report entry. Launch arguments arrive as intent string extras, and the getters read them back
 * with an empty-string default. NewsH5Fragment reaches the same values through these getters. A
 * toolbar click opens the board, and its callback sends a report pick to showReportDialog and a
 * WeChat pick to one of the two share methods. Those two methods build the same web card and
 * differ only in the target platform, while the base activity's load callbacks show and hide the
 * loading indicator.
 */
package com.fennovo.jizhang.module.news

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.common.share.ShareBoards
import com.fennovo.jizhang.common.webview.SharkWebViewActivity
import com.fennovo.jizhang.common.webview.SharkWebViewFragment
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.net.resp.InformType
import com.fennovo.jizhang.widget.SharkBottomListDialog
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.wang.avi.AVLoadingIndicatorView
import com.yanzhenjie.sofia.StatusUtils
/**
 * 资讯详情页面Activity
 */
open class NewsH5Activity : SharkWebViewActivity() {

    companion object H5ActivityLauncher {
        /**
         * Builds the same intent as the subclass launcher, so it opens NewsArticleWebActivity
         * rather than this class; a null context starts nothing.
         */
        fun start(context: Context?, contentId: String?, url: String?, articleTitle: String?, shareCover: String?, shareUrl: String?, isShareBtn: String?) {
            context?.let {
                val intent = Intent(it, NewsArticleWebActivity::class.java)
                intent.putExtra("contentId", contentId)
                intent.putExtra("url", url)
                intent.putExtra("title", articleTitle)
                intent.putExtra("shareCover", shareCover)
                intent.putExtra("shareUrl", shareUrl)
                intent.putExtra("isShareBtn", isShareBtn)
                it.startActivity(intent)
            }
        }
    }

    /**
     * Set in onCreateContent and null before that; every use goes through a safe call.
     */
    private var loadingIndicator: AVLoadingIndicatorView? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_h5_news_article
    }

    private fun setReadyFlag() {
        // Runs last in onCreateContent, so the inherited displayHome becomes 1 only after the
        // title, status bar and toolbar button are set up.
        displayHome = 1
    }

    fun getContentId(): String {
        // A missing extra and a missing intent both yield "", so the report call receives an empty
        // id rather than null.
        return intent?.getStringExtra("contentId") ?: ""
    }

    fun getArticleTitle(): String {
        // The same inherited title is shown as the page title and used as the heading of both
        // share cards.
        return title
    }

    fun getShareButtonFlag(): String {
        return intent?.getStringExtra("isShareBtn") ?: ""
    }

    fun getShareCover(): String {
        return intent?.getStringExtra("shareCover") ?: ""
    }

    fun getShareUrl(): String {
        return intent?.getStringExtra("shareUrl") ?: ""
    }

    override fun onCreateContent(savedInstanceState: Bundle?) {
        setPageTitle(title)
        loadingIndicator = findViewById(R.id.loadingIndicator)
        // 移除父容器设定
        setBackEnabled(false)
        StatusUtils.setStatusBarDarkFont(this, true)
        // Only API 22 and below get an explicit status bar colour; newer versions keep just the
        // dark-font setting above.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            // 低版本系统单独设置状态栏颜色
            StatusUtils.setStatusBarColor(this, resources.getColor(R.color.color_379936))
        }

        findViewById<ImageView>(R.id.rightTitleBtnImage)?.apply {
            setImageResource(R.drawable.toolbar_menu)
            visibility = View.VISIBLE
            setOnClickListener {
                val shareAction = ShareBoards.createShareAction(this@NewsH5Activity)
                // Only the exact string "1" limits the board to WeChat friends and Moments; any
                // other value, including "", keeps the default list from ShareBoards.
                if (getShareButtonFlag() == "1") {
                    shareAction.setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                }
                // 添加举报按钮
                shareAction.addButton("umeng_socialize_report", "umeng_socialize_report",
                        "umeng_socialize_report",
                        "umeng_socialize_report")
                // 设置点击事件
                shareAction.setShareboardclickCallback { snsPlatform, share_media ->
                    if (snsPlatform.mKeyword == "umeng_socialize_report") {
                        showReportDialog()
                    } else if (share_media == SHARE_MEDIA.WEIXIN) {
                        shareToWechatFriend()
                    } else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                        shareToWechatCircle()
                    }
                }
                shareAction.open(ShareBoards.createBoardConfig())
            }
        }
        setReadyFlag()
    }

    fun showReportDialog() {
        // 显示举报对话框
        val reportDialog = SharkBottomListDialog<InformType>()
        // Each picked InformType is reported through NewsReportStore against the contentId read
        // when the item is picked.
        reportDialog.setItemListener { type ->
            val contentId = getContentId()
            NewsReportStore.reportContent(contentId, type)
        }
        val reportList = NewsReportStore.getReportList()
        // The store's list is copied into a new mutable list before the dialog receives it.
        val list = mutableListOf<InformType>()
        list.addAll(reportList)
        reportDialog.setItems(list)
        reportDialog.show(supportFragmentManager, "report_dialog")
    }

    private fun shareToWechatFriend() {
        // 跳转到微信转发

        val userInfo = UserManager.userInfo()
        // Without user info nothing is shared and no message is shown.
        userInfo?.let {
            val shareImage = UMImage(this, getShareCover())
            var shareUrl: String
            shareUrl = getShareUrl()

            val umwebb = UMWeb(shareUrl)
            umwebb.title = getArticleTitle() // 标题
            val friendName = it.wx_nick()
            // A null or empty WeChat nickname falls back to "你的好友", so the description becomes
            // "你的好友请你读".
            val validatedName = if (TextUtils.isEmpty(friendName)) "你的好友" else friendName
            umwebb.description = "${validatedName}请你读" //描述
            umwebb.setThumb(shareImage)  //缩略图
            val shareAction = ShareBoards.createShareAction(this)
            shareAction.setPlatform(SHARE_MEDIA.WEIXIN)
            shareAction.withMedia(umwebb)
            shareAction.share()
        }
    }

    /**
     * Builds the same card as shareToWechatFriend; only the platform differs, set to Moments.
     */
    private fun shareToWechatCircle() {
        val userInfo = UserManager.userInfo()
        userInfo?.let {
            val shareImage = UMImage(this, getShareCover())
            var shareUrl: String
            shareUrl = getShareUrl()

            val umwebb = UMWeb(shareUrl)
            umwebb.title = getArticleTitle() // 标题
            val friendName = it.wx_nick()
            val validatedName = if (TextUtils.isEmpty(friendName)) "你的好友" else friendName
            umwebb.description = "${validatedName}请你读" //描述
            umwebb.setThumb(shareImage)  //缩略图
            val shareAction = ShareBoards.createShareAction(this)
            shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
            shareAction.withMedia(umwebb)
            shareAction.share()
        }
    }

    override fun onLoadStart() {
        super.onLoadStart()
        // The indicator is hidden when a load starts and shown again on each progress update.
        loadingIndicator?.smoothToHide()
    }

    override fun onProgressChanged(newProgress: Int) {
        super.onProgressChanged(newProgress)
        loadingIndicator?.smoothToShow()
    }

    override fun createWebFragment(): SharkWebViewFragment {
        // Passes the inherited url, cookie and toolbarColor into the fragment's arguments.
        return NewsH5Fragment.newInstance(url, cookie, toolbarColor)
    }
}
