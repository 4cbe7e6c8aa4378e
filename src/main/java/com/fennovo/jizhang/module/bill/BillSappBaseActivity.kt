/*
 * Shared base for the bill screens. It gives the titled base activity its toolbar layout, app
 * name, icon and home target, and handles the share, about, home, back and close actions. Closing
 * posts a BillConstants event; each bill activity subscribed to it receives it on the main thread
 * and finishes. A view for the toolbar's left slot may be set before or after the layout exists,
 * because it is held until onViewCreated finds the container. Loading dialogs are stored through
 * setDialog so they can be dismissed later, and login results on request code 110 go to the user
 * manager.
 */
package com.fennovo.jizhang.module.bill

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import com.fennovo.common.toast.ToastHelper
import com.fennovo.common.utils.AppUtils
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.base.BaseAppJizhangActivity
import com.fennovo.jizhang.common.share.ShareBoards
import com.fennovo.jizhang.module.skin.SkinManager
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.sapp.common.SappBaseActivityWithTitle
import com.fennovo.sound.SoundManager
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class BillSappBaseActivity : SappBaseActivityWithTitle() {

    override fun layoutRes(): Int {
        // skinEnabled is never changed in this class, so the layout with a shadow is the one
        // returned.
        if (skinEnabled) {
            return R.layout.bill_shark_widget_app_toolbar_with_shadow
        } else {
            return R.layout.bill_shark_widget_app_toolbar
        }
    }

    override fun getAppName(): String {
        return getString(R.string.bill)
    }

    override fun getIconRes(): Int {
        return R.drawable.bill_app_icon
    }

    override fun getActivityClass(): Class<*> {
        return BillActivity::class.java
    }

    /**
     * The forward button and the about page's share action both send the same WeChat invite.
     */
    override fun onForwardClick() {
        shareToWeChat()
    }

    override fun onAboutShare() {
        shareToWeChat()
    }

    override fun onAboutClick() {
        val intent = Intent(this, BillAboutActivity::class.java)
        startActivity(intent)
    }

    private var skinEnabled = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onSappHome() {
        val intent = Intent(this, BillActivity::class.java)
        // CLEAR_TOP together with SINGLE_TOP returns to an existing BillActivity and closes the
        // screens above it, instead of stacking a new copy.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        startActivity(intent)
    }

    override fun openMainApp() {
        SoundManager.playSoundIfEnabled(0, this)
        SoundManager.playSoundIfEnabled(4, this)
        // Posting the event instead of calling finish closes every bill activity subscribed to it,
        // not just this one.
        EventBus.getDefault().post(BillConstants())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BillConstants) {
        //改变是否为子页面的变量
        mIsSub = false

        finish()

    }

    override fun setContentView(layoutResID: Int) {
        if (skinEnabled) {
            // The skin is applied before super.setContentView inflates the layout.
            SkinManager.applySkin(this)
        }
        super.setContentView(layoutResID)
    }

    override fun onBackPressedSupport() {
        SoundManager.playSoundIfEnabled(0, this)
        SoundManager.playSoundIfEnabled(4, this)
        super.onBackPressedSupport()
    }

    private var toolbarLeftContainer: FrameLayout? = null
    private var pendingToolbarLeftView: View? = null

    override fun onViewCreated() {
        super.onViewCreated()
        toolbarLeftContainer = findViewById(R.id.toolbarLeftContainer)
        // A view passed to setToolbarLeftView before this point is attached now.
        pendingToolbarLeftView?.let {
            toolbarLeftContainer?.removeAllViews()
            toolbarLeftContainer?.addView(it)
        }
    }

    fun setToolbarLeftView(view: View) {
        // Before onViewCreated the container is null, so the view is stored; a second call before
        // then replaces the stored view.
        if (toolbarLeftContainer != null) {
            toolbarLeftContainer?.removeAllViews()
            toolbarLeftContainer?.addView(view)
        } else {
            pendingToolbarLeftView = view
        }
    }

    /**
     * True between onStop and onStart; loading dialogs are not shown during that time.
     */
    private var stopped = false
    override fun onStart() {
        super.onStart()
        stopped = false
    }

    override fun onStop() {
        super.onStop()
        stopped = true
    }

    protected open fun handleResult(requestCode: Int, data: Intent?, callOnPostLogin: Boolean) {
        // Here requestCode holds the result code that handleLoginResult passes on, so this checks
        // for RESULT_OK.
        if (requestCode == Activity.RESULT_OK) {
            if (BaseAppJizhangActivity.pendingResult) {
                // The shared flag is cleared before onPostLoginAction runs, so the action runs
                // once per pending result.
                BaseAppJizhangActivity.pendingResult = false
                onPostLoginAction()
            }
            UserManager.onLoginResult(data, this, callOnPostLogin)
        }
    }

    protected open fun onPostLoginAction() {}
    /**
     * Passes whether a login redirect is enabled, which is true unless a subclass overrides
     * isLoginRedirectEnabled.
     */
    protected open fun handleLoginResult(requestCode: Int, data: Intent?) {
        handleResult(requestCode, data, isLoginRedirectEnabled())
    }

    protected open fun isLoginRedirectEnabled(): Boolean {
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for request code 110 are treated as login results, and the result code, not
        // the request code, is passed on.
        if (requestCode == 110) {
            handleLoginResult(resultCode, data)
        }
    }

    open fun getLoadingLayoutRes(): Int {
        return R.layout.shark_widget_loading
    }

    private fun shareToWeChat() {
        // If WeChat is not installed, the user only sees a toast asking them to install it, and
        // nothing is shared.
        if (!AppUtils.isAppInstalled(this, "com.tencent.mm")) {
            showToast("请先下载微信")
            return
        }
        val shareAction = ShareBoards.createShareAction(this)
        val md =
            UMWeb("http://a.app.qq.com/o/simple.jsp?pkgname=com.fennovo.jizhang&ckey=YOUR_CHANNEL_KEY")
        md.title = "强烈推荐鲨鱼记账账单功能"
        md.description = "使用鲨鱼记账账单，每月收支尽在掌握"
        val thumb = UMImage(this, R.drawable.share_app_icon)
        md.setThumb(thumb)
        shareAction.withMedia(md)
        shareAction.setPlatform(SHARE_MEDIA.WEIXIN)
        shareAction.share()
    }

    open fun showLoadingDialog(cancelable: Boolean) {
        // A dialog is never created while the activity is stopped or finishing.
        if (stopped || isFinishing) {
            return
        }
        val builder = AlertDialog.Builder(this)
            .setView(getLoadingLayoutRes())
            .setCancelable(cancelable)
        // Stored through setDialog so that dismissLoadingDialog can find and close it.
        builder.create().also {
            setDialog(it)
            it.show()
        }
    }

    open fun showToast(msg: String?) {
        if (isFinishing) {
            return
        }
        // Null or empty messages are dropped without a toast.
        if (!TextUtils.isEmpty(msg)) {
            ToastHelper.show(msg)
        }
    }

    open fun dismissLoadingDialog() {
        if (isFinishing) {
            return
        }
        // The stored dialog is cleared only when it was showing; one that is stored but not
        // showing stays stored.
        if (getDialog() != null && getDialog()!!.isShowing) {
            getDialog()!!.dismiss()
            setDialog(null)
        }
    }
}
