/*
 * Fragment version of the toolbar base. onViewCreated wires the same toolbar, title, menu and home
 * views from the fragment's own view. It also handles the menu dialog's callbacks: "forward" and
 * "about" go to overridable hooks, and cancel is ignored. The fragment adds toast, sound and
 * loading-dialog helpers. setToolbarTitle writes into the host activity's action bar. The home
 * button plays the default sounds before it posts the event.
 */
package com.fennovo.jizhang.base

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
import com.fennovo.common.utils.ShortcutHelper
import com.fennovo.invoice.helper.R
import com.fennovo.sapp.common.LoadingDialogHelper
import com.fennovo.sapp.common.SappBaseActivity
import com.fennovo.sapp.event.SappEventHolder
import com.fennovo.sound.SoundManager
import org.greenrobot.eventbus.EventBus
import me.yokeyword.fragmentation.SupportFragment

abstract class SkAppletBaseToolbarFragment : SupportFragment(), SkAppletBottomDialog.Listener {

    private var toolbar: Toolbar? = null
    private var contentFrame: ViewGroup? = null
    private var titleView: TextView? = null
    /**
     * Holds the dialog from showLoadingDialog, so it can be passed back when it is dismissed.
     */
    private var loadingDialog: AlertDialog? = null
    private var bottomDialog: SkAppletBottomDialog? = null

    fun setToolbarTitle(title: CharSequence?, isSub: Boolean = false) {
        // The fragment must be attached to a host that is both an AppCompatActivity and a
        // SappBaseActivity. Otherwise these casts throw.
        val activity = this.activity as AppCompatActivity
        activity.setSupportActionBar(toolbar)
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(isSub)

        val baseActivity = this.activity as SappBaseActivity
        baseActivity.mIsSub = isSub
        // Call this only after onViewCreated. Before that the view fields are null, and the title
        // and frame updates are skipped.
        contentFrame?.visibility = View.VISIBLE
        titleView?.text = title
    }

    open fun getShareIconRes(): Int = R.drawable.share_app_icon

    open fun getShareTitle(): String = ""

    /**
     * 将应用添加到桌面
     */
    open fun shareToDesktop() {

        // Returns early when detached or when the host is closing. This also keeps requireActivity
        // below from throwing.
        if (activity == null || activity?.isFinishing == true || activity?.isDestroyed == true) return

        val extras = getShortCutBundle()

        ShortcutHelper.addDesktopShortcut(
            context = context,
            targetActivity = getHomeActivity(),
            extras = extras,
            shortcutTitle = getShareTitle(),
            iconRes = getShareIconRes(),
            dialog = AlertDialog.Builder(requireActivity())
                .setTitle("提示")
                .setMessage("已经尝试发送到桌面，如果在桌面未能找到该小程序图标，请检查系统设置中是否开启了\"发送到桌面功能\"")
                .setPositiveButton("确定", ToolbarFragmentDismissListener)
                .create()
        )

        // The toast appears on every call that passes the guard, whatever the shortcut helper did.
        showToast("已添加")
    }

    abstract fun getHomeActivity(): Class<*>

    private fun getShortCutBundle(): Bundle {
        val extras = Bundle().apply {
            // The extras carry the home activity's full class name under "activityName", the same
            // key the activity version uses.
            putString("activityName", getHomeActivity().name)
        }

        return extras
    }


    open fun buildMenuItems(): ArrayList<SkAppletBottomDialog.MenuItem2> {
        return arrayListOf(SkAppletBottomDialog.MenuItem2("转发", "forward"),
            SkAppletBottomDialog.MenuItem2("关于" + getShareTitle(), "about"))
    }

    open fun onMenuClick() {
        // A click while the menu is showing is ignored, so dialogs do not stack.
        if (bottomDialog?.dialog?.isShowing == true) return
        bottomDialog = SkAppletBottomDialog.Companion.newInstance().showItems(
            buildMenuItems(),
            this,
        )
        bottomDialog?.let {
            try {
                // The child fragment manager is used, so the dialog belongs to this fragment. Any
                // exception from show is swallowed.
                it.show(childFragmentManager, "applet_btm_dialog")
            } catch (ex: Exception) {
                // avoid crash
            }
        }
    }

    override fun onItemSelected(action: String?) {
        // Only the two action strings from buildMenuItems are dispatched. A null or unknown action
        // does nothing.
        when (action) {
            "forward" -> onForwardClick()
            "about" -> onAboutClick()
        }
    }

    open fun onForwardClick() {}

    open fun onAboutClick() {}

    override fun onCancel2() {}

    open fun onHomeClick() {
        // Unlike the activity version, this plays effects 0 and 4 before it posts SappEventHolder.
        playDefaultSounds()
        EventBus.getDefault().post(SappEventHolder())
    }

    fun playSound(effectType: Int) {
        // context is passed on as it is, so it can be null when the fragment is detached.
        SoundManager.playSoundIfEnabled(effectType, context);
    }

    fun playDefaultSounds() {
        playSound(0)
        playSound(4)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every lookup uses the fragment's inflated view. The fields filled here are what
        // setToolbarTitle and the clear-title step below depend on.
        val appBar = view.findViewById<AppBarLayout>(R.id.appBarLayout)
        toolbar = view.findViewById(R.id.toolbar)
        contentFrame = view.findViewById(R.id.fl_content)
        titleView = view.findViewById(R.id.tv_title)

        val layout = view.findViewById<LinearLayout>(2131297581)
        view.findViewById<View>(R.id.sappMenu)?.setOnClickListener {
            onMenuClick()
        }

        view.findViewById<View>(R.id.sappHome)?.setOnClickListener {
            onHomeClick()
        }

        toolbar?.let {
            it.title = ""
        }

    }

    fun showToast(msg: String) {
        if (msg.isNotEmpty()) {
            ToastHelper.show(msg)
        }
    }

    fun showLoadingDialog() {
        // Stops a second loading dialog while one is showing. Otherwise the reference to the first
        // would be overwritten.
        if (loadingDialog?.isShowing == true) return
        loadingDialog = LoadingDialogHelper.showLoadingDialog(context)
    }

    fun dismissLoadingDialog() {
        // Passes the last dialog created, which can be null if showLoadingDialog was never called.
        LoadingDialogHelper.dismissDialog(context, loadingDialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tells the fragment framework that this fragment takes part in the options menu.
        setHasOptionsMenu(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
