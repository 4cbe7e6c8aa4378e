/*
 * Base activity for family ledger sub-pages. setContentView applies the family skin before
 * inflation; initViews then binds the toolbar, content container and title, and wires the menu and
 * home buttons. The menu opens a bottom dialog, and because the activity is that dialog's
 * listener, the chosen item's key returns through onItemSelected; home posts a SappEventHolder on
 * the default EventBus. Subclasses call updateTitle to set the title, up arrow and content
 * visibility together.
 */
package com.fennovo.jizhang.family.base

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.fennovo.common.toast.ToastHelper
import com.fennovo.common.utils.AppUtils
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.common.share.ShareBoards
import com.fennovo.jizhang.family.cache.FamilyManager
import com.fennovo.jizhang.ledger.LedgerAppletBottomDialog
import com.fennovo.jizhang.module.help.HelpActivity
import com.fennovo.jizhang.module.skin.SkinManager
import com.fennovo.sapp.common.SappBaseActivity
import com.fennovo.sapp.event.SappEventHolder
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import org.greenrobot.eventbus.EventBus

/**
 * 账单子页面
 */
open class FamilyAppletBaseActivity : SappBaseActivity(), LedgerAppletBottomDialog.ItemListener {

    /**
     * Set in initViews; stays null if the layout has no toolbar view, and only this class can
     * reassign it.
     */
    var toolbar: Toolbar? = null
        private set

    // Content
    private var contentContainer: FrameLayout? = null
    // Title
    private var titleView: TextView? = null

    override fun layoutRes(): Int {
        return R.layout.activity_family_applet_base
    }

    override fun onCancelClick() {

    }

    /**
     * Views are looked up only after super.onCreate, so they are found only if the layout is set
     * by then; otherwise the fields stay null and the ?. calls skip them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    /**
     *  初始化视图
     */
    fun initViews() {
        // Toolbar
        toolbar = findViewById(R.id.toolbar)
        toolbar?.title = ""
        // Content
        contentContainer = findViewById(R.id.contentContainer)
        // Title
        titleView = findViewById(R.id.tv_title)
        // Menu
        val menuView = findViewById<View>(R.id.sappMenu)
        menuView?.setOnClickListener {
            showBottomDialog()
        }
        // Home
        val homeView = findViewById<View>(R.id.sappHome)
        homeView?.setOnClickListener {
            openHome()
        }
    }

    /**
     *  显示吐司
     */
    open fun showToast(msg: String) {
        if (msg.isNotEmpty()){
            ToastHelper.show(msg)
        }
    }

    /**
     *  更新标题
     */
    open fun updateTitle(title: CharSequence?, subState: Boolean) {
        // Toolbar
        configureToolbar(subState)
        // Content
        contentContainer?.visibility = View.VISIBLE
        // Title
        titleView?.text = title
    }

    /**
     *  打开主页
     */
    open fun openHome() {
        EventBus.getDefault().post(SappEventHolder())
    }

    /**
     *  是否设置皮肤
     */
    open fun shouldApplySkin() = true

    open val pageTitle: String
        get() =  "家庭账单"

    private var bottomDialog: LedgerAppletBottomDialog? = null

    open fun showBottomDialog() {
        // 如果已经显示就不要继续
        if (bottomDialog?.dialog?.isShowing == true) {
            // Returns early while the previous dialog is still showing, so repeated menu taps open
            // only one.
            return
        }
        val dialog = LedgerAppletBottomDialog.create()
        // Each item pairs a visible label with the key that onItemSelected gets back when it is
        // chosen.
        val data = arrayListOf(
            LedgerAppletBottomDialog.Item("转发", "forward"),
            LedgerAppletBottomDialog.Item("关于" + pageTitle, "about"),
            LedgerAppletBottomDialog.Item("添加桌面入口", "widget")
        )
        dialog.setItems(data, this)
        bottomDialog = dialog
        if (dialog != null) {
            // Any exception from show is caught and ignored, so the menu tap then simply does
            // nothing.
            try {
                dialog.show(supportFragmentManager, "ledger_btm_dialog")
            } catch (e: Exception) {
                // 显示失败时不做任何处理
            }
        }
    }

    /**
     * Dispatches on the chosen key: forward starts the WeChat share, about opens the help page,
     * and null or unknown keys do nothing.
     */
    override fun onItemSelected(type: String?) {
        when (type) {
            "forward" -> shareToWeChat()
            "about" -> HelpActivity.start(
                this,
                "使用帮助",
                "#ffffff",
                "http://www.ledger-demo.example/about/family_help_android.html",
                1
            )
            "widget" -> {

            }
        }
    }

    private fun shareToWeChat() {
        // Sharing targets WeChat only, so the flow stops with a toast when its package is not
        // installed.
        val isWeChatInstalled = AppUtils.isAppInstalled(this, "com.tencent.mm")
        if (isWeChatInstalled.not()) {
            ToastHelper.show("请先下载微信")
            return
        }
        val share = ShareBoards.createShareAction(this)
        val web = UMWeb("http://a.app.qq.com/o/simple.jsp?pkgname=com.fennovo.jizhang&ckey=YOUR_CKEY")
        web.setTitle("强烈推荐小熊账本家庭账单功能")
        web.setDescription("双人共享账单，收支管理更方便。")
        web.setThumb(UMImage(this, R.drawable.share_app_icon))
        share.withMedia(web)
        share.setPlatform(SHARE_MEDIA.WEIXIN)
        share.share()
    }

    override fun setContentView(layoutResID: Int) {
        // 应用皮肤
        if (shouldApplySkin()) {
            // The theme is applied before super.setContentView inflates the layout, so the views
            // pick it up; subclasses skip it by returning false from shouldApplySkin.
            SkinManager.applySkinTheme(FamilyManager.getTheme(), this)
        }
        // 视图
        super.setContentView(layoutResID)
    }

    private fun configureToolbar(subState: Boolean) {
        // Re-registers the toolbar as the action bar on each title update; subState sets whether
        // the up arrow shows and is also kept in mIsSub.
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(subState)
        this.mIsSub = subState
    }

}
