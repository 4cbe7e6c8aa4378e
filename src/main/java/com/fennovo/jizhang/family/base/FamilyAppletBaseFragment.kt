/*
 * Base fragment for family applet screens that binds a shared header: app bar, toolbar, title, a
 * content container, and menu and home buttons. The views are looked up in onViewCreated, so
 * setToolbarLeft and setToolbarTitle only touch views after that point; before it the fields are
 * null and the calls skip them. The menu button opens a three-item bottom sheet, and the choice
 * comes back through onItemSelected, which starts sharing, the help page or the widget help
 * screen. The home button plays two sounds and posts a SappEventHolder on the default EventBus.
 * The loading-dialog helpers keep a single dialog reference.
 */
package com.fennovo.jizhang.family.base

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.google.android.material.appbar.AppBarLayout
import com.fennovo.common.toast.ToastHelper
import com.fennovo.common.utils.AppUtils
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.common.share.ShareBoards
import com.fennovo.jizhang.ledger.LedgerAppletBottomDialog
import com.fennovo.jizhang.ledger.appwidget.LedgerWidgetHelpActivity
import com.fennovo.jizhang.module.help.HelpActivity
import com.fennovo.sapp.common.LoadingDialogHelper
import com.fennovo.sapp.common.SappBaseActivity
import com.fennovo.sapp.event.SappEventHolder
import com.fennovo.sound.SoundManager
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

import me.yokeyword.fragmentation.SupportFragment
import org.greenrobot.eventbus.EventBus

/**
 * Implements the bottom sheet's ItemListener, so the menu dialog built in onMenuClick reports its
 * choices straight back to this fragment.
 */
open class FamilyAppletBaseFragment : SupportFragment(), LedgerAppletBottomDialog.ItemListener {

    // appbar layout
    private var appBarLayout: AppBarLayout? = null

    // toolbar
    private var toolbar: Toolbar? = null

    // dialog
    private var loadingDialog: AlertDialog? = null

    // container
    private var titleContainer: ViewGroup? = null
    /**
     * Filled by setToolbarTitle; it stays null if the layout has no tv_title.
     */
    private var titleView: TextView? = null
    /**
     * setToolbarLeft replaces everything in this container, so it holds at most the last view
     * passed in.
     */
    private var contentContainer: LinearLayout? = null
    /**
     * Holds the most recently created menu sheet, so onMenuClick can tell whether one is still
     * showing.
     */
    private var menuDialog: LedgerAppletBottomDialog? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun getAppBarLayout(): AppBarLayout? {
        return appBarLayout
    }

    /**
     * Clears the container before adding the view, so repeated calls replace the view rather than
     * stack it. isSub turns on the up arrow through setupActionBar.
     */
    fun setToolbarLeft(view: View, isSub: Boolean = false) {
        if (null != contentContainer) {
            contentContainer!!.removeAllViews()
        }
        if (null != contentContainer) {
            contentContainer!!.addView(view)
        }
        setupActionBar(isSub)
    }

    private fun setupActionBar(isSub: Boolean) {
        // The host must be an AppCompatActivity, and further down a SappBaseActivity; the casts
        // throw for any other host.
        val appCompatActivity = activity as AppCompatActivity
        appCompatActivity.setSupportActionBar(toolbar)
        val actionBar = appCompatActivity.supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(isSub)
        (activity as SappBaseActivity).mIsSub = isSub
    }

    /**
     * Shows the title container and sets its text, with null-safe calls so a layout without these
     * views does not crash.
     */
    open fun setToolbarTitle(title: CharSequence?, isSub: Boolean) {
        setupActionBar(isSub)
        titleContainer?.visibility = View.VISIBLE
        titleView?.text = title
    }

    fun playSound(soundId: Int) {
        SoundManager.playSoundIfEnabled(soundId, context)
    }

    /**
     * Appears in the menu's about label; subclasses override it to change that text.
     */
    open fun getAppName(): String {
        return "家庭账单"
    }

    /**
     * Returns early while the previous sheet is still showing, so repeated taps do not stack
     * sheets. Otherwise it builds a new sheet whose keys forward, about and widget match the
     * branches in onItemSelected.
     */
    open fun onMenuClick() {
        // 转发，关于，桌面部件
        if (menuDialog != null && null != menuDialog!!.dialog && menuDialog!!.dialog!!.isShowing) {
            return
        }
        menuDialog = LedgerAppletBottomDialog.create().apply {
            setItems(
                arrayListOf(
                    LedgerAppletBottomDialog.Item("转发", "forward"),
                    LedgerAppletBottomDialog.Item("关于${getAppName()}", "about"),
                    LedgerAppletBottomDialog.Item("添加桌面入口", "widget")
                ), this@FamilyAppletBaseFragment
            )
        }
        if (null != menuDialog) {
            // Any exception from show is ignored, and the menu simply does not appear.
            try {
                menuDialog!!.show(childFragmentManager, "ledger_btm_dialog")
            } catch (ignore: Exception) {
            }
        }
    }

    private fun shareApp() {
        // Sharing needs the com.tencent.mm package. Without it the user gets a toast and nothing
        // is shared.
        if (!AppUtils.isAppInstalled(context, "com.tencent.mm")) {
            ToastHelper.show("请先下载微信")
            return
        }

        // 转发
        val shareAction: ShareAction = ShareBoards.createShareAction(activity)

        // Builds a web card with a title, a description and the share_app_icon thumbnail, then
        // sends it to the WEIXIN platform only.
        val web = UMWeb("http://a.app.qq.com/o/simple.jsp?pkgname=com.fennovo.jizhang&ckey=YOUR_CKEY")
        web.title = "强烈推荐橙子账本家庭账单功能"
        web.description = "双人共享账单，收支管理更方便。"
        web.setThumb(UMImage(context, R.drawable.share_app_icon))

        shareAction.withMedia(web)
        shareAction.setPlatform(SHARE_MEDIA.WEIXIN)
        shareAction.share()
    }

    open fun onHomeClick() {
        // Plays sound 0 and then sound 4, then posts a new event; EventBus subscribers decide what
        // happens next.
        SoundManager.playSoundIfEnabled(0, context)
        SoundManager.playSoundIfEnabled(4, context)

        val event = SappEventHolder()
        EventBus.getDefault().post(event)
    }

    /**
     * Skips the call while the current dialog is showing, so only one loading dialog exists at a
     * time.
     */
    fun showLoadingDialog() {
        // 正显示中
        if (null != loadingDialog && loadingDialog!!.isShowing) {
            return
        }
        loadingDialog = LoadingDialogHelper.showLoadingDialog(context)
    }

    fun dismissLoadingDialog() {
        // The loadingDialog reference is not cleared here. A later showLoadingDialog checks
        // isShowing on the old dialog and then replaces it.
        LoadingDialogHelper.dismissDialog(context, loadingDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each lookup may return null if the layout lacks that id, and every later use is
        // null-safe.
        appBarLayout = view.findViewById(R.id.appBarLayout)
        toolbar = view.findViewById(R.id.toolbar)
        titleContainer = view.findViewById(R.id.title_container)
        titleView = view.findViewById(R.id.tv_title)
        contentContainer = view.findViewById(R.id.content_container)

        view.findViewById<View>(R.id.sappMenu)?.setOnClickListener {
            onMenuClick()
        }

        view.findViewById<View>(R.id.sappHome)?.setOnClickListener {
            onHomeClick()
        }

        // Clears the toolbar's own title, which leaves tv_title as the visible title.
        toolbar?.title = ""
    }

    override fun onCancelClick() {
    }

    /**
     * A null or unknown type matches no branch and does nothing.
     */
    override fun onItemSelected(type: String?) {
        when (type) {
            "about" -> {
                // 查看关于内容
                HelpActivity.start(
                    activity, "使用帮助", "#ffffff",
                    "http://www.applet-help.example/about/family_help_android.html", 1
                )
            }

            "forward" -> {
                shareApp()
            }

            "widget" -> {
                LedgerWidgetHelpActivity.start(activity)
            }
        }
    }
}
