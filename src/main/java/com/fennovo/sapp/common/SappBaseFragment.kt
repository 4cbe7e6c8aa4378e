package com.fennovo.sapp.common

import androidx.appcompat.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import com.fennovo.common.utils.ShortcutHelper
import com.fennovo.sapp.event.SappEventHolder
import me.yokeyword.fragmentation.SupportFragment
import org.greenrobot.eventbus.EventBus

/**
 * Base page of an applet whose pages are fragments with their own title bar (toolbar, title,
 * "more" and "home" buttons): the menu sheet, add-to-desktop and back to the main app.
 */
abstract class SappBaseFragment : SupportFragment(), SappActionListener, SappBottomDialog.Listener {

    // The applet's entry screen, started by the desktop shortcut.
    abstract val homeActivity: Class<*>
    abstract val appName: String
    abstract val appIcon: Int

    private var bottomDialog: SappBottomDialog? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.sappMenu)?.setOnClickListener { onMenuClick() }
        view.findViewById<View>(R.id.sappHome)?.setOnClickListener { onHomeClick() }
    }

    /**
     * With back, the toolbar shows the back arrow, which closes this page.
     */
    fun setToolbarTitle(title: CharSequence?, back: Boolean = false) {
        val root = view ?: return
        root.findViewById<TextView>(R.id.sappTitle)?.text = title
        val toolbar = root.findViewById<Toolbar>(R.id.toolbar) ?: return
        toolbar.title = ""
        if (back) {
            toolbar.setNavigationIcon(R.drawable.sapp_ic_back)
            toolbar.setNavigationOnClickListener { pop() }
        } else {
            toolbar.navigationIcon = null
        }
    }

    open fun onMenuClick() {
        bottomDialog = SappBottomDialog.newInstance(appName).setListener(this)
        bottomDialog?.show(childFragmentManager, "SappBottomDialog")
    }

    /**
     * Back to the main app's main screen.
     */
    open fun onHomeClick() {
        val intent = Intent()
        intent.action = "com.fennovo.jizhang.VIEW"
        intent.data = Uri.parse("shark://jizhang/main")
        startActivity(intent)
        EventBus.getDefault().post(SappEventHolder())
    }

    override fun onAddToDeskClick() {
        val ctx = context ?: return
        // The shortcut opens SappShortCutActivity, which starts the applet's home screen by name.
        val bundle = Bundle().apply { putString("activityName", homeActivity.name) }
        ShortcutHelper.addShortcut(
            ctx,
            SappShortCutActivity::class.java,
            bundle,
            appName,
            appIcon,
            AlertDialog.Builder(ctx)
                .setTitle("提示")
                .setMessage("已经尝试发送到桌面，如果在桌面未能找到该小程序图标，请检查系统设置中是否开启了\"发送到桌面功能\"")
                .setPositiveButton("确定") { dialog, _ -> dialog.dismiss() }
                .create()
        )
        Toast.makeText(ctx, "已添加", Toast.LENGTH_SHORT).show()
    }

    override fun onForwardClick() {
    }

    override fun onAboutClick() {
    }

    override fun onCancelClick() {
    }

    override fun onSappHome() {
    }

    override fun onAboutShare() {
    }

    override fun onDestroyView() {
        bottomDialog?.dismissAllowingStateLoss()
        bottomDialog = null
        super.onDestroyView()
    }
}
