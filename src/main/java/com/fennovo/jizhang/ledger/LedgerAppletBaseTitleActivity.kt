/*
 * Ledger applet base activity that gives the host window the same toolbar and bottom-menu behavior
 * as the fragment version. The skin theme is applied inside setContentView, before the layout is
 * inflated, so views pick up the book's theme. Toolbar views are bound only once: either in
 * onCreate, when a subclass returns true from shouldInitToolbar, or by an explicit initToolbar
 * call after the layout is set. Menu choices arrive in onItemSelected through the
 * LedgerAppletBottomDialog listener.
 */
package com.fennovo.jizhang.ledger

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.fennovo.common.toast.ToastHelper
import com.fennovo.common.utils.AppUtils
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.common.share.ShareBoards
import com.fennovo.jizhang.module.help.HelpActivity
import com.fennovo.jizhang.module.skin.SkinManager
import com.fennovo.sapp.event.SappEventHolder
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import org.greenrobot.eventbus.EventBus

open class LedgerAppletBaseTitleActivity : LedgerAppletBaseActivity(), LedgerAppletBottomDialog.ItemListener {

    private var bottomDialog: LedgerAppletBottomDialog? = null
    private var toolbar: Toolbar? = null
    private var titleView: TextView? = null
    private var contentFrame: FrameLayout? = null
    private var initialized = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, which may already have finished the activity; the layout must
        // already be set for initToolbar's lookups to find any views.
        if (shouldInitToolbar()) {
            initToolbar()
        }
    }

    open fun shouldInitToolbar(): Boolean {
        return false
    }

    fun initToolbar() {
        // The flag is set before the lookups, so calling this before the layout exists leaves the
        // fields null, and later calls do not retry.
        if (initialized) {
            return
        }
        initialized = true
        toolbar = findViewById(R.id.toolbar)
        toolbar?.title = ""
        contentFrame = findViewById(R.id.fragmentToolbarContainer)
        titleView = findViewById(R.id.tv_title)
        findViewById<View?>(R.id.sappMenu)?.setOnClickListener { onMenuClicked() }
        findViewById<View?>(R.id.sappHome)?.setOnClickListener { onHomeClicked() }
    }

    override fun setContentView(layoutResID: Int) {
        // The theme must be set before super.setContentView inflates the layout, because inflated
        // views resolve their attributes from the current theme.
        SkinManager.applySkinTheme(getSkinId(), this)
        super.setContentView(layoutResID)
    }

    /**
     * Subclasses can override this to use a skin other than the loaded book's theme.
     */
    open fun getSkinId(): Int {
        return LedgerBookManager.getThemeId()
    }

    open fun setToolbarTitle(title: CharSequence?, isSub: Boolean) {
        applyToolbarSettings(isSub)
        contentFrame?.visibility = View.VISIBLE
        if (titleView != null) {
            titleView?.text = title
        }
    }

    private fun applyToolbarSettings(isSub: Boolean) {
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(isSub)
        // mIsSub is inherited from the parent activity class and records whether this screen shows
        // the up arrow.
        mIsSub = isSub
    }

    open fun onMenuClicked() {
        // Taps are ignored while the sheet is already showing.
        if (bottomDialog?.dialog?.isShowing == true) {
            return
        }
        bottomDialog = LedgerAppletBottomDialog.create()
        val listener = this
        val items = arrayListOf(
            LedgerAppletBottomDialog.Item(
                "转发",
                "forward"
            ),
            LedgerAppletBottomDialog.Item("关于${getAppName()}", "about"),
            LedgerAppletBottomDialog.Item("添加桌面入口", "widget")
        )
        bottomDialog?.setItems(items, listener)
        try {
            // Exceptions thrown by show are discarded, so the menu just does not appear.
            bottomDialog?.show(supportFragmentManager, "ledger_btm_dialog")
        } catch (e: Exception) {
        }
    }

    open fun onHomeClicked() {
        // Plays the same two sounds as a back press, then notifies subscribers.
        playSounds()
        EventBus.getDefault().post(SappEventHolder())
    }


    private fun shareApp() {
        // Only the WEIXIN platform is targeted, so when com.tencent.mm is not installed the share
        // is skipped and a toast is shown.
        if (!AppUtils.isAppInstalled(this, "com.tencent.mm")) {
            ToastHelper.show("请先下载微信")
            return
        }
        val shareAction = ShareBoards.createShareAction(this)
        val web = UMWeb("http://a.app.qq.com/o/simple.jsp?pkgname=com.fennovo.jizhang&ckey=YOUR_CKEY")
        web.title = "强烈推荐蓝鲸账簿账本管理功能"
        web.description = "独立场景，分账本记账，账目更清晰。"
        web.setThumb(UMImage(this, R.drawable.share_app_icon))
        shareAction.withMedia(web)
        shareAction.setPlatform(SHARE_MEDIA.WEIXIN)
        shareAction.share()
    }

    override fun onItemSelected(key: String?) {
        when (key) {
            "about" -> {
                val help = "http://www.ledgerbook.example/about/multiPerLedger_help_android.html"
                HelpActivity.start(this, "使用帮助", "#ffffff", help, 1)
            }

            "forward" -> {
                shareApp()
            }

            "widget" -> {

            }
        }
    }

    override fun onCancelClick() {

    }

    open fun getAppName(): String {
        return "账本管理"
    }

}
