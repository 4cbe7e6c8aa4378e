/*
 * Base for this module's mini-app style screens. It supplies the title bar's icon, name and home
 * activity, and wraps the menu, about, forward and add-to-desk actions so each logs an Analytics
 * event before running. Labelled events pass getAppName() as the label, tying them to the
 * localized currency_app_name string. Forward and about-share both go through shareApp, which
 * builds a web link card and sends it only when the com.tencent.mm package is installed.
 */
package com.fennovo.currency.app.base

import android.content.Intent
import android.os.Bundle
import com.fennovo.common.utils.AppUtils
import com.fennovo.currency.app.R
import com.fennovo.currency.app.SharkCurrencyApp
import com.fennovo.currency.app.module.about.SharkCurrencyAboutActivity
import com.fennovo.currency.app.module.main.SharkCurrencySappMainActivity
import com.fennovo.jizhang.common.analytics.Analytics
import com.fennovo.jizhang.common.share.ShareBoards
import com.fennovo.sapp.common.SappBaseActivityWithTitle
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.yanzhenjie.sofia.StatusUtils
abstract class SharkCurrencySappBaseActivity : SappBaseActivityWithTitle() {


    override fun getIconRes(): Int {
        return R.drawable.skc_logo_shortcut
    }

    override fun getAppName(): String {
        return getString(R.string.currency_app_name)
    }

    override fun getActivityClass(): Class<*>? {
        return SharkCurrencySappMainActivity::class.java
    }

    /**
     * finish() removes this screen once the main activity is started, so pressing back from the
     * main screen does not return here.
     */
    override fun onSappHome() {
        val intent = Intent(this, SharkCurrencySappMainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finish()
    }

    override fun openHome() {
        // The event is logged before super.openHome(), so it is recorded even if the base call
        // navigates away.
        Analytics.onEventLabel(this, "小程序_右上角圆圈", getAppName())
        super.openHome()
    }

    override fun showMenuDialog() {
        Analytics.onEventLabel(this, "小程序_右上角三个点", getAppName())
        super.showMenuDialog()
    }

    override fun onForwardClick() {
        Analytics.onEventLabel(this, "小程序_点击右上角分享", getAppName())
        shareApp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusUtils.setStatusBarDarkFont(this, true)
    }

    override fun onAboutClick() {
        Analytics.onEventLabel(this, "小程序_点击关于", getAppName())
        startActivity(Intent(this, SharkCurrencyAboutActivity::class.java))
    }

    override fun onAboutShare() {
        Analytics.onEventLabel(this, "小程序_点击关于页分享", getAppName())
        shareApp()
    }

    /**
     * Unlike the other handlers, this one uses onEvent with no app-name label.
     */
    override fun onAddToDeskClick() {
        Analytics.onEvent(this, "汇率换算器_点击添加到桌面")
        super.onAddToDeskClick()
    }

    private fun shareApp() {
        // If the package is missing, nothing happens and the user gets no feedback.
        if (AppUtils.isAppInstalled(this, "com.tencent.mm")) {
            val shareAction = ShareBoards.createShareAction(this)
            val url = String.format(
                    "http://a.app.qq.com/o/simple.jsp?pkgname=com.fennovo.jizhang&ckey=YOUR_CKEY",
                    SharkCurrencyApp.ensureUserId(this)
            )
            val shareApp = UMWeb(url)
            shareApp.title = "强烈推荐示例应用" + getAppName() + "功能"
            shareApp.description = getString(R.string.skc_sapp_about_text)
            shareApp.setThumb(
                    UMImage(this, R.drawable.share_app_icon)
            )


            shareAction.withMedia(shareApp)
            // The platform is fixed to SHARE_MEDIA.WEIXIN, matching the installed-package check
            // above.
            shareAction.setPlatform(SHARE_MEDIA.WEIXIN)
            shareAction.share()
        }
    }
}
