/*
 * Abstract activity that adds a toolbar with a title, a menu button and a home button. initViews
 * finds these views after super.onCreate. setToolbarTitle fills the title and shows the content
 * frame. The menu button opens an SkAppletBottomDialog built from buildMenuItems, with this
 * activity as its listener. Subclasses must name the home activity; it is the shortcut's target
 * and its class name goes into the shortcut's extras.
 */
package com.fennovo.jizhang.base

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import com.fennovo.common.utils.ShortcutHelper
import com.fennovo.invoice.helper.R
import com.fennovo.sapp.event.SappEventHolder
import org.greenrobot.eventbus.EventBus

abstract class SkAppletBaseToolbarActivity : SkAppletBaseActivity(), SkAppletBottomDialog.Listener {

    /**
     * These view fields stay null until initViews runs, and the safe calls then make the setters
     * do nothing.
     */
    private var toolbar: Toolbar? = null
    private var contentFrame: FrameLayout? = null
    private var titleView: TextView? = null
    private var bottomDialog: SkAppletBottomDialog? = null

    open fun getShareIconRes(): Int = R.drawable.share_app_icon

    open fun getShareTitle(): String = ""

    //设置标题
    open fun setToolbarTitle(title: CharSequence?, isSub: Boolean = false) {
        // The support action bar is set again on every call. isSub turns the up arrow on or off,
        // and mIsSub records the same flag on the base activity.
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(isSub)

        mIsSub = isSub

        contentFrame?.visibility = View.VISIBLE
        titleView?.text = title
    }

    /**
     * 将应用添加到桌面
     */
    open fun shareToDesktop() {

        // Stops a shortcut request or dialog from starting on an activity that is closing.
        if (isFinishing || isDestroyed) return

        val extras = createShortcutBundle()

        ShortcutHelper.addDesktopShortcut(
            context = this,
            targetActivity = getHomeActivity(),
            extras = extras,
            shortcutTitle = getShareTitle(),
            iconRes = getShareIconRes(),
            dialog = AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("已经尝试发送到桌面，如果在桌面未能找到该小程序图标，请检查系统设置中是否开启了\"发送到桌面功能\"")
                .setPositiveButton("确定", ToolbarActivityDismissListener)
                .create()
        )

        // The toast is shown after every call that gets past the guard, without checking what
        // addDesktopShortcut did.
        showToast("已添加")
    }

    private fun createShortcutBundle(): Bundle {
        val extras = Bundle().apply {
            // Stores the home activity's full class name under "activityName", for example the
            // name of the class returned by getHomeActivity.
            putString("activityName", getHomeActivity().name)
        }

        return extras
    }

    open fun buildMenuItems(): ArrayList<SkAppletBottomDialog.MenuItem2> {
        // The action strings "forward" and "about" come back through onItemSelected. With the
        // default empty share title, the second label is just "关于".
        return arrayListOf(SkAppletBottomDialog.MenuItem2("转发", "forward"),
            SkAppletBottomDialog.MenuItem2("关于" + getShareTitle(), "about"))
    }

    abstract fun getHomeActivity(): Class<*>

    override fun layoutRes(): Int = R.layout.sapp_activity_base_toolbar

    open fun onMenuClick() {
        // If a menu dialog is already showing, the click is ignored so a second one is not stacked
        // on top.
        if (bottomDialog?.dialog?.isShowing == true) return
        // showItems runs before the dialog has a view. Its rows are built later, in the dialog's
        // onActivityCreated.
        bottomDialog = SkAppletBottomDialog.Companion.newInstance().showItems(
            buildMenuItems(),
            this,
        )
        bottomDialog?.let {
            try {
                // Any exception from show is swallowed, so the click then does nothing.
                it.show(supportFragmentManager, "applet_btm_dialog")
            } catch (ex: Exception) {
                // avoid crash
            }
        }
    }

    open fun onHomeClick() {
        EventBus.getDefault().post(SappEventHolder())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The views are looked up only after super.onCreate. Before a content view exists,
        // findViewById returns null and every field stays null.
        initViews()
    }

    private fun initViews() {

        toolbar = findViewById(R.id.toolbar)
        toolbar?.let {
            // The built-in title is cleared. The visible title goes through titleView in
            // setToolbarTitle.
            it.title = ""
        }
        contentFrame = findViewById(R.id.fl_content)
        titleView = findViewById(R.id.tv_title)

        findViewById<View>(R.id.sappMenu)?.setOnClickListener {
            onMenuClick()
        }

        findViewById<View>(R.id.sappHome)?.setOnClickListener {
            onHomeClick()
        }

    }

}
