/*
 * Base fragment for ledger applet pages that binds a shared toolbar layout and lets subclasses set
 * either a custom left view or a title. It also wires the menu and home buttons. The menu button
 * opens a LedgerAppletBottomDialog, and its item keys come back through onItemSelected, which
 * shares the app, opens a help page or starts the widget help screen. The host activity must be
 * both an AppCompatActivity and a SappBaseActivity, because the toolbar setup casts it to both.
 * Home plays two sounds and then posts a SappEventHolder on the default EventBus.
 */
package com.fennovo.jizhang.ledger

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
import com.fennovo.jizhang.ledger.appwidget.LedgerWidgetHelpActivity
import com.fennovo.jizhang.module.help.HelpActivity
import com.fennovo.sapp.common.LoadingDialogHelper
import com.fennovo.sapp.common.SappBaseActivity
import com.fennovo.sapp.event.SappEventHolder
import com.fennovo.sound.SoundManager
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import me.yokeyword.fragmentation.SupportFragment
import org.greenrobot.eventbus.EventBus

open class LedgerAppletBaseFragment : SupportFragment(), LedgerAppletBottomDialog.ItemListener {
    private var appBarLayout: AppBarLayout? = null
    private var toolbar: Toolbar? = null
    private var loadingDialog: AlertDialog? = null
    private var toolbarContainer: ViewGroup? = null
    private var titleView: TextView? = null
    private var contentContainer: LinearLayout? = null
    private var bottomDialog: LedgerAppletBottomDialog? = null
    /**
     * Read once when the fragment instance is built, so it keeps the book id that was current
     * then, even if the manager later changes books.
     */
    private var bookType = LedgerBookManager.getBookId()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Any of these lookups returns null if the subclass layout lacks that id, so every later
        // use goes through safe calls.
        appBarLayout = view.findViewById(R.id.appBarLayout)
        toolbar = view.findViewById(R.id.toolbar)
        toolbarContainer = view.findViewById(R.id.fragmentToolbarContainer)
        titleView = view.findViewById(R.id.tv_title)
        contentContainer = view.findViewById(R.id.fragment_layout_container)
        view.findViewById<View?>(R.id.sappMenu)?.setOnClickListener { onMenuClick() }
        view.findViewById<View?>(R.id.sappHome)?.setOnClickListener { onHomeClick() }
        // Clears the default toolbar title so that only titleView shows text.
        toolbar?.title = ""
    }

    fun getAppBarLayout(): AppBarLayout? {
        return appBarLayout
    }

    fun getBookType(): Int {
        return bookType
    }

    protected fun getTitleView(): TextView? {
        return titleView
    }

    /**
     * Replaces whatever is in the content container with view, then installs the toolbar as the
     * action bar; isSub turns on the up arrow.
     */
    fun setToolbarLeft(view: View, isSub: Boolean = false) {
        contentContainer?.removeAllViews()
        contentContainer?.addView(view)
        applyToolbarSettings(isSub)
    }

    private fun applyToolbarSettings(isSub: Boolean) {
        // Throws ClassCastException if the host is not an AppCompatActivity; the cast to
        // SappBaseActivity below has the same requirement.
        val activity = activity as AppCompatActivity
        activity.setSupportActionBar(toolbar)
        val actionBar = activity.supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(isSub)
        (getActivity() as SappBaseActivity).mIsSub = isSub
    }

    open fun setToolbarTitle(title: CharSequence?, isSub: Boolean) {
        applyToolbarSettings(isSub)
        toolbarContainer?.visibility = View.VISIBLE
        if (titleView != null) {
            titleView?.text = title
        }
    }

    /**
     * fragment activity 是否可用
     */
    fun isActive(): Boolean {
        // False before attach, after detach, or once the activity has started finishing; playSound
        // relies on it so a closing screen plays no sound.
        return activity != null && activity?.isFinishing == false && isAdded
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Opts in to options-menu callbacks from the host activity.
        setHasOptionsMenu(true)
    }


    fun playSound(soundId: Int) {
        if (isActive()) {
            SoundManager.playSoundIfEnabled(soundId, activity)
        }
    }

    fun showLoadingDialog() {
        // Stops a second call from stacking another loading dialog on top of one already showing.
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            return
        }
        loadingDialog = LoadingDialogHelper.showLoadingDialog(context)
    }

    fun dismissLoadingDialog() {
        LoadingDialogHelper.dismissDialog(context, loadingDialog)
    }

    open fun getAppName():String{
        return "账本管理"
    }

    open fun onMenuClick() {
        // A tap while the sheet is visible is ignored; otherwise each tap builds a new dialog and
        // replaces the old reference.
        if (bottomDialog?.dialog?.isShowing == true) {
            return
        }
        bottomDialog = LedgerAppletBottomDialog.create()
        val listener = this
        // The second field of each item is the key later passed to onItemSelected, so it must
        // match the branches there.
        val items = arrayListOf(
            LedgerAppletBottomDialog.Item(
                "转发",
                "forward"
            ),
            LedgerAppletBottomDialog.Item("关于${getAppName()}", "about"),
            LedgerAppletBottomDialog.Item("添加桌面入口", "widget")
        )
        bottomDialog?.setItems(items, listener)
        // Any exception thrown by show is discarded, so the menu simply does not appear.
        try {
            bottomDialog?.show(childFragmentManager, "ledger_btm_dialog")
        } catch (e: Exception) {
        }
    }



    open fun onHomeClick() {
        SoundManager.playSoundIfEnabled(0, context)
        SoundManager.playSoundIfEnabled(4, context)
        // What happens next is decided by subscribers of SappEventHolder.
        EventBus.getDefault().post(SappEventHolder())
    }


    private fun shareApp() {
        // Sharing targets only the WEIXIN platform, so if the com.tencent.mm package is missing a
        // toast is shown and nothing is shared.
        if (!AppUtils.isAppInstalled(context, "com.tencent.mm")) {
            ToastHelper.show("请先下载微信")
            return
        }
        // Builds a web link card with a title, a description and the app icon as thumbnail, then
        // shares it straight to WEIXIN.
        val shareAction = ShareBoards.createShareAction(activity)
        val web = UMWeb("http://a.app.qq.com/o/simple.jsp?pkgname=com.fennovo.jizhang&ckey=YOUR_CKEY")
        web.title = "强烈推荐蓝鲸账簿账本管理功能"
        web.description = "独立场景，分账本记账，账目更清晰。"
        web.setThumb(UMImage(context, R.drawable.share_app_icon))
        shareAction.withMedia(web)
        shareAction.setPlatform(SHARE_MEDIA.WEIXIN)
        shareAction.share()
    }

    override fun onItemSelected(key: String?) {
        // Null or unknown keys match no branch and have no effect.
        when (key) {
            "about" -> {
                val help = "http://www.ledgerbook.example/about/multiPerLedger_help_android.html"
                HelpActivity.start(activity, "使用帮助", "#ffffff", help, 1)
            }

            "forward" -> {
                shareApp()
            }

            "widget" -> LedgerWidgetHelpActivity.start(
                activity
            )
        }
    }

    override fun onCancelClick() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
