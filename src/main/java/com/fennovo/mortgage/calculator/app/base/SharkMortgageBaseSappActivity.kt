/*
 * Base activity for the calculator mini-app that supplies its main activity class, name and icon
 * to SappBaseActivityWithTitle and sets dark status bar text. The about, home and share callbacks
 * each open a screen or start a share. The about and share callbacks first log an analytics event
 * labelled with the app name. Both share callbacks lead to shareToWeixin, which builds a web link
 * card with title, description and thumbnail, and sends it to the WEIXIN platform through the
 * shared share action.
 */
package com.fennovo.mortgage.calculator.app.base

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.fennovo.common.utils.AppUtils
import com.fennovo.mortgage.calculator.app.AppConfig
import com.fennovo.mortgage.calculator.app.R
import com.fennovo.mortgage.calculator.app.module.about.SharkMortgageSappAboutActivity
import com.fennovo.mortgage.calculator.app.module.main.SharkMortgageSappMainActivity
import com.fennovo.sapp.common.SappBaseActivityWithTitle
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.yanzhenjie.sofia.StatusUtils
open class SharkMortgageBaseSappActivity : SappBaseActivityWithTitle() {
    override fun getActivityClass(): Class<*> {
        return SharkMortgageSappMainActivity::class.java
    }

    override fun getAppName(): String {
        return this.getString(R.string.mortgage_app_name)
    }

    override fun getIconRes(): Int {
        return R.drawable.sms_app_icon
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusUtils.setStatusBarDarkFont(this, true)
    }



    override fun onAboutClick() {
        com.fennovo.jizhang.common.analytics.Analytics.onEventLabel(this, "小程序_点击关于", getAppName())
        val intent = Intent(this, SharkMortgageSappAboutActivity::class.java)
        startActivity(intent)
    }

    override fun onSappHome() {
        val intent = Intent(this, SharkMortgageSappMainActivity::class.java)
        // The main activity is started with FLAG_ACTIVITY_NEW_TASK and this one is then finished,
        // so it does not stay on the back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finish()
    }

    override fun onAboutShare() {
        com.fennovo.jizhang.common.analytics.Analytics.onEventLabel(this, "小程序_点击关于页分享", getAppName())
        shareToWeixin()
    }

    override fun onForwardClick() {
        com.fennovo.jizhang.common.analytics.Analytics.onEventLabel(this, "小程序_点击右上角分享", getAppName())
        shareToWeixin()
    }

    private fun shareToWeixin() {
        // Sharing stops with a toast when that app package is not installed, before any share
        // action is built.
        val isInstalled = AppUtils.isAppInstalled(this, "com.tencent.mm")
        if (!isInstalled) {
            val toast = Toast.makeText(this, "请先下载微信", Toast.LENGTH_SHORT)
            toast.show()
            return
        }
        val shareAction = com.fennovo.jizhang.common.share.ShareBoards.createShareAction(this)

        val shareUrl = String.format("http://a.app.qq.com/o/simple.jsp?pkgname=com.fennovo.jizhang&ckey=YOUR_CKEY", AppConfig.getCachedUserId(this))
        val web = UMWeb(shareUrl)
        web.setTitle("示例应用${getAppName()}推荐给您")//标题
        web.setDescription("专业的房贷计算器，轻松掌握月供，利息，还款明细")//描述
        val imageView = UMImage(this, R.drawable.share_app_icon)
        web.setThumb(imageView)
        shareAction.withMedia(web)
        // The platform is set directly, so share() goes to WEIXIN without showing a platform
        // picker.
        shareAction.setPlatform(SHARE_MEDIA.WEIXIN)
        shareAction.share()
    }


}
