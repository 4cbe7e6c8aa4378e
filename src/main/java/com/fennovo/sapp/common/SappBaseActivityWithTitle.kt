/*
 * Adds a title bar with a menu button and a home button to the mini-app base screen. onViewCreated
 * looks up the bar views in the layout from layoutRes and wires both buttons. The menu opens
 * SappBottomDialog, which reports back through the Listener callbacks here, and its add-to-desk
 * choice installs a launcher shortcut to SappShortCutActivity carrying this screen's class name.
 * openHome posts a SappEventHolder, so every registered mini-app screen finishes itself.
 */
package com.fennovo.sapp.common

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.AppBarLayout
import com.fennovo.common.utils.ShortcutHelper
import com.fennovo.sapp.event.SappEventHolder
import org.greenrobot.eventbus.EventBus

abstract class SappBaseActivityWithTitle : SappBaseActivity(), SappActionListener,
    SappBottomDialog.Listener {

    private var appBarLayout: AppBarLayout? = null
    private var menuLayout: View? = null
    private var menuView: View?= null
    private var homeView: View?= null
    private var toolbar: Toolbar? = null
    private var titleView: TextView? = null
    private var dialog: AlertDialog? = null
    private var bottomDialog: SappBottomDialog? = null

    abstract fun getIconRes(): Int

    override fun onViewCreated() {

        appBarLayout = findViewById(R.id.appBarLayout)
        menuLayout = findViewById(R.id.sappMenuLayout)

        toolbar = findViewById(R.id.toolbar)
        titleView = findViewById(R.id.sappTitle)

        menuView = findViewById(R.id.sappMenu)
        menuView?.setOnClickListener {
            showBottomDialog()
        }

        homeView = findViewById(R.id.sappHome)
        homeView?.setOnClickListener {
            openMainApp()
        }

    }

    override fun layoutRes() = R.layout.shark_sapp_base_activity_with_title

    open fun setSappTitle(title: CharSequence?) {
        setTitleWithBack(title, false)
    }

    open fun setTitleWithBack(title: CharSequence?, back: Boolean) {
        // The toolbar's own title is blanked so that only titleView shows text once the toolbar
        // becomes the action bar.
        toolbar?.title = ""
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(back)
        titleView?.text = title

        // A back arrow marks the screen as a sub-page, which suppresses the exit slide in finish.
        mIsSub = back
    }

    open fun setSappTitleColor(color: Int) {
        titleView?.setTextColor(color)
    }

    open fun applyWhiteBackground() {
        appBarLayout?.setBackgroundColor(Color.WHITE)
        menuLayout?.setBackgroundResource(R.drawable.sapp_menu_bg_white)
        menuView?.setBackgroundResource(R.drawable.sapp_menu_left_bg_white)
        homeView?.setBackgroundResource(R.drawable.sapp_menu_right_bg_white)
    }

    abstract fun getActivityClass(): Class<*>?

    /**
     * The menu button calls this; subclasses that add to the menu tap override it.
     */
    open fun showBottomDialog() {
        showMenuDialog()
    }

    open fun showMenuDialog() {
        bottomDialog = SappBottomDialog.newInstance(getAppName())
        // The add-to-desk row is hidden when a shortcut with this app name and the same target
        // intent already exists.
        bottomDialog?.setListener(this)?.setShowAddToDesk(
            !ShortcutHelper.isShortcutAdded(
                this,
                getAppName(),
                ShortcutHelper.createShortcutIntent(
                    this,
                    getActivityClass(),
                    buildActivityBundle()
                )
            )
        )
        bottomDialog?.show(supportFragmentManager, "SappBottomDialog")
    }

    private fun buildActivityBundle() = Bundle().apply {
        // SappShortCutActivity reads this name back to choose the screen to open; it is null when
        // getActivityClass returns null.
        putString("activityName", getActivityClass()?.name)
    }

    abstract fun getAppName(): String

    override fun onAddToDeskClick() {
        // The shortcut targets SappShortCutActivity rather than this class, so a tap can resume an
        // existing task; the prepared notice dialog is handed to ShortcutHelper along with the
        // request.
        ShortcutHelper.addShortcut(
            this,
            SappShortCutActivity::class.java,
            buildActivityBundle(),
            getAppName(),
            getIconRes(),
            AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("已经尝试发送到桌面，如果在桌面未能找到该小程序图标，请检查系统设置中是否开启了\"发送到桌面功能\"")
                .setPositiveButton("确定") { dialog, which ->
                    dialog.dismiss()
                }
                .create()
        )

        // Shown as soon as addShortcut returns, whether or not the launcher accepted the shortcut.
        Toast.makeText(this, "已添加", Toast.LENGTH_SHORT).apply {
            show()
        }
    }

    override fun onCancelClick() {
    }

    /**
     * The home button calls this; subclasses that leave the mini-app differently override it.
     */
    open fun openMainApp() {
        openHome()
    }

    open fun openHome() {
        // The implicit intent opens whichever activity declares this action and URI, and the event
        // posted afterwards makes this and every other registered mini-app screen finish.
        val intent = Intent()
        intent.action = "com.fennovo.jizhang.VIEW"
        intent.data = Uri.parse("shark://jizhang/main")
        startActivity(intent)
        overridePendingTransition(R.anim.sapp_fade_in, R.anim.sapp_bottom_to_top_out)
        EventBus.getDefault().post(SappEventHolder())
    }

    fun getDialog() = dialog

    fun setDialog(dialog: AlertDialog?) {
        this.dialog = dialog
    }

    fun getTitleView() = titleView

    fun getMenuLayout() = menuLayout

    fun getToolbar() = toolbar

    fun getAppBarLayout() = appBarLayout

    fun getMenuView() = menuView

    fun getHomeView() = homeView

    fun setSappHome(homeView: View?) {
        // Swapping in a view after onViewCreated does not move the click listener, so the new view
        // has none unless the caller sets one.
        this.homeView = homeView
    }

    fun setSappMenu(menuView: View?) {
        this.menuView = menuView
    }

    fun setSappMenuLayout(menuLayout: View?) {
        this.menuLayout = menuLayout
    }
}
