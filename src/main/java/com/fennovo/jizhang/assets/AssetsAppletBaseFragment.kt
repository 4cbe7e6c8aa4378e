/*
 * Provides a fragment base for assets applet pages that wires the toolbar, its menu and home
 * buttons, a loading dialog, sharing and desktop shortcuts. onViewCreated looks up the toolbar
 * views and attaches click handlers, so setToolbarTitle has to run after it for the title to land
 * on a real view. The menu button opens a LedgerAppletBottomDialog whose item ids select share,
 * shortcut or about actions, while the home button posts a SappEventHolder on the default
 * EventBus. The view and dialog references are kept in nullable fields and reached through safe
 * calls.
 */
package com.fennovo.jizhang.assets

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.AppBarLayout
import com.fennovo.assets.manager.app.AppConfigStore
import com.fennovo.common.toast.ToastHelper
import com.fennovo.common.utils.AppUtils
import com.fennovo.common.utils.ShortcutHelper
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.assets.about.AssetsAppletAboutActivity
import com.fennovo.jizhang.common.analytics.Analytics
import com.fennovo.jizhang.common.share.ShareBoards
import com.fennovo.jizhang.ledger.LedgerAppletBottomDialog
import com.fennovo.sapp.common.LoadingDialogHelper
import com.fennovo.sapp.common.SappBaseActivity
import com.fennovo.sapp.common.SappShortCutActivity
import com.fennovo.sapp.event.SappEventHolder
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import me.yokeyword.fragmentation.SupportFragment
import org.greenrobot.eventbus.EventBus

open class AssetsAppletBaseFragment : SupportFragment() {

    private var toolbar: Toolbar? = null
    private var titleContainer: ViewGroup? = null
    private var titleView: TextView? = null
    private var menuDialog: LedgerAppletBottomDialog? = null
    // 进度Dialog
    private var loadingDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers this fragment to receive options-menu callbacks from its host activity.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val appBarLayout = view.findViewById<AppBarLayout>(R.id.appBarLayout)

        // Each lookup returns null when the layout lacks that id; the field then stays null and
        // later safe calls on it, such as title updates, do nothing.
        toolbar = view.findViewById(R.id.toolbar)
        titleContainer = view.findViewById(R.id.flTitleContainer)
        titleView = view.findViewById(R.id.tv_title)
        val sappMenuLayout = view.findViewById<LinearLayout>(R.id.sappMenuLayout)

        val sappMenu: View? = view.findViewById(R.id.sappMenu)
        sappMenu?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onMenuClick()
            }
        })

        val sappHome: View? = view.findViewById<View>(R.id.sappHome)?.apply {
            setOnClickListener (object : View.OnClickListener {
                override fun onClick(v: View?) {
                    onHomeClick()
                }
            })
        }
        // Clears the toolbar's own title so only the text in titleView is displayed.
        toolbar?.title = ""
    }

    private fun getAppName(): String {
        return getString(R.string.shark_assets)
    }

    private fun getAppIcon(): Int {
        return R.mipmap.assets_applet
    }

    /**
     * isSub decides whether the up arrow shows; the title container is made visible on every call,
     * and a null title is passed straight to the TextView.
     */
    open fun setToolbarTitle(title: CharSequence?, isSub: Boolean) {
        applyToolbarMode(isSub)
        titleContainer?.visibility = View.VISIBLE
        titleView?.text = title
    }

    /**
     * Installs this fragment's toolbar as the host's action bar and stores showBack in the host's
     * mIsSub; the fragment must be attached to a host that is both an AppCompatActivity and a
     * SappBaseActivity, or the casts throw.
     */
    private fun applyToolbarMode(showBack: Boolean) {
        (activity as AppCompatActivity).apply {
            setSupportActionBar(this@AssetsAppletBaseFragment.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(showBack)
            (activity as SappBaseActivity).mIsSub = showBack
        }

    }

    fun showLoadingDialog() {
        // Returns early while a dialog is still on screen, so repeated calls do not stack dialogs;
        // a dismissed one is replaced by a new instance.
        loadingDialog?.let {
            if (it.isShowing) {
                return
            }
        }

        // The dialog is cancelable, so the user can close it with back before dismissLoadingDialog
        // is called.
        loadingDialog = AlertDialog.Builder(requireContext())
            .setView(R.layout.sk_widget_loading).setCancelable(true).create()
            .apply {
                show()
            }
    }

    fun dismissLoadingDialog() {
        // The dialog passed here may be null if showLoadingDialog has never run.
        LoadingDialogHelper.dismissDialog(context, loadingDialog)
    }

    /**
     * 去往主页
     */
    open fun onHomeClick() {
        Analytics.onEventLabel(
            activity,
            "小程序_右上角圆圈",
            getAppName()
        )

        // This fragment only posts the event; the home navigation itself is left to whichever
        // subscriber handles SappEventHolder.
        EventBus.getDefault().post(SappEventHolder())
    }

    /**
     * 显示菜单
     */
    open fun onMenuClick() {
        // The safe-call chain yields null when no dialog exists yet, which counts as not showing;
        // a second tap while the menu is visible is ignored, and nothing is logged for it.
        val isShowing = menuDialog?.dialog?.isShowing
        if (isShowing == true) {
            return
        }
        Analytics.onEventLabel(
            activity,
            "小程序_右上角三个点",
            getAppName()
        )

        // A fresh dialog is built on each open and replaces the previous value of menuDialog.
        menuDialog = LedgerAppletBottomDialog.create()
            .apply {
                setItems(arrayListOf(
                    LedgerAppletBottomDialog.Item("转发", "forward"),
                    LedgerAppletBottomDialog.Item("添加到桌面", "widget"),
                    LedgerAppletBottomDialog.Item("关于${getAppName()}", "about")
                ), object : LedgerAppletBottomDialog.ItemListener {
                    override fun onItemSelected(id: String?) {
                        // These ids must match the ones given to setItems above; null or unknown
                        // ids fall through with no action.
                        when (id) {
                            "widget" -> {
                                Analytics.onEvent(activity, "资产管家_点击添加到桌面")
                                addDesktopShortcut()
                            }
                            "forward" -> shareApp()
                            "about" -> {
                                Analytics.onEventLabel(
                                    activity,
                                    "小程序_点击关于",
                                    getAppName()
                                )
                                startActivity(Intent(activity, AssetsAppletAboutActivity::class.java))
                            }
                        }
                    }

                    override fun onCancelClick() {
                    }
                })

                try {
                    show(this@AssetsAppletBaseFragment.childFragmentManager, "assets_btm_dialog")
                } catch (e: Exception) {
                }
            }
    }

    private fun shareApp() {
        // Mirrors shareToWeChat in AssetsAppletBaseActivity, but uses the fragment's activity and
        // ToastHelper for the missing-WeChat message.
        if (!AppUtils.isAppInstalled(activity, "com.tencent.mm")) {
            ToastHelper.show("请先下载微信")
            return
        }
        val shareAction = ShareBoards.createShareAction(activity)

        val targetUrl = String.format("http://a.app.qq.com/o/simple.jsp?pkgname=com.fennovo.jizhang&ckey=YOUR_CKEY", AppConfigStore.ensureUserId(requireContext()))

        val musice = UMWeb(targetUrl)
        musice.title = "强烈推荐青禾账本${getAppName()}功能"
        musice.description = "无需输入银行信息的超安全资产管家，定期手动更新或开启记账自动更新余额功能，即可轻松掌控你的资产状况"

        musice.setThumb(UMImage(activity, com.fennovo.invoice.helper.R.drawable.share_app_icon))
        shareAction.withMedia(musice)

        shareAction.setPlatform(SHARE_MEDIA.WEIXIN)
        shareAction.share()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun getShortCutBundle(): Bundle? {
        // The bundle names AssetsAppletHomeActivity under the key activityName and is handed to
        // SappShortCutActivity through the shortcut.
        return Bundle().apply {
            putString("activityName", AssetsAppletHomeActivity::class.java.name)
        }
    }

    private fun addDesktopShortcut() {
        // Passes the shortcut bundle, label, icon and a prebuilt hint dialog to ShortcutHelper;
        // the toast below is shown once this call returns.
        ShortcutHelper.addShortcut(activity,
            SappShortCutActivity::class.java,
            getShortCutBundle(),
            getAppName(),
            getAppIcon(),
            AlertDialog.Builder(requireContext()).setTitle("提示")
                .setMessage("已经尝试发送到桌面，如果在桌面未能找到该小程序图标，请检查系统设置中是否开启了\"发送到桌面功能\"")
                .setPositiveButton("确定", DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
                .create())
        ToastHelper.show("已添加")
    }


}
