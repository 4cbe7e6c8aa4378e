/*
 * Sub-app base activity that supplies the shortcut icon, the app name and the home activity class
 * to SappBaseActivityWithTitle and fills in its menu hooks. Most hooks log an Analytics event
 * labelled with getAppName() before acting. Both share hooks end in shareApp, and back navigation
 * and opening the main app play SoundManager sounds 0 and 4 first.
 */
package com.fennovo.assets.manager.app.base

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.fennovo.assets.manager.app.AppConfigStore
import com.fennovo.assets.manager.app.R
import com.fennovo.assets.manager.app.module.SharkAssetsSappHomeActivity
import com.fennovo.assets.manager.app.module.about.SharkAssetsSappAboutActivity
import com.fennovo.common.utils.AppUtils
import com.fennovo.jizhang.common.analytics.Analytics
import com.fennovo.jizhang.common.share.ShareBoards
import com.fennovo.sapp.common.SappBaseActivityWithTitle
import com.fennovo.sapp.event.SappEventHolder
import com.fennovo.sound.SoundManager
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.yanzhenjie.sofia.StatusUtils
import org.greenrobot.eventbus.EventBus

open class SharkAssetsSappBaseActivity : SappBaseActivityWithTitle() {

    override fun getIconRes(): Int {
        return R.drawable.shark_assets_shortcut
    }

    override fun getAppName(): String {
        return getString(R.string.shark_assets)
    }

    override fun getActivityClass(): Class<*> {
        return SharkAssetsSappHomeActivity::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusUtils.setStatusBarDarkFont(this, true)
    }

    override fun onAddToDeskClick() {
        Analytics.onEvent(this, "资产管家_点击添加到桌面")
        super.onAddToDeskClick()
    }

    override fun onAboutClick() {
        Analytics.onEventLabel(this, "小程序_点击关于", getAppName())
        startActivity(Intent(this, SharkAssetsSappAboutActivity::class.java))
    }

    override fun onAboutShare() {
        Analytics.onEventLabel(this, "小程序_点击关于页分享", getAppName())
        shareApp()
    }

    override fun onForwardClick() {
        Analytics.onEventLabel(this, "小程序_点击右上角分享", getAppName())
        shareApp()
    }

    override fun showBottomDialog() {
        Analytics.onEventLabel(this, "小程序_右上角三个点", getAppName())
        super.showBottomDialog()
    }

    /**
     * Starts a new home activity with FLAG_ACTIVITY_NEW_TASK, then finishes this one so it does
     * not stay on the back stack.
     */
    override fun onSappHome() {
        val intent = Intent(this, SharkAssetsSappHomeActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finish()
    }

    override fun openMainApp() {
        Analytics.onEventLabel(this, "小程序_右上角圆圈", getAppName())
        SoundManager.playSoundIfEnabled(0, this)
        SoundManager.playSoundIfEnabled(4, this)
        // The main app is not started here; this only posts a new SappEventHolder on the default
        // EventBus for its subscribers to handle.
        EventBus.getDefault().post(SappEventHolder())
    }


    public override fun onBackPressedSupport() {
        SoundManager.playSoundIfEnabled(0, this)
        SoundManager.playSoundIfEnabled(4, this)
        super.onBackPressedSupport()
    }

    private fun shareApp() {
        // Sharing goes only to WeChat, so it stops with a toast when the com.tencent.mm package is
        // not installed.
        if (!AppUtils.isAppInstalled(this, "com.tencent.mm")) {
            val toast = Toast.makeText(this, "请先下载微信", Toast.LENGTH_SHORT)
            toast.show()
            return
        }
        // Builds a web-link share with a title, a description and the share_app_icon thumbnail,
        // then sends it to the WEIXIN platform through the share action from ShareBoards.
        val action = ShareBoards.createShareAction(this)
        val url = String.format(
                "http://a.app.qq.com/o/simple.jsp?pkgname=com.fennovo.jizhang&ckey=YOUR_CKEY",
                AppConfigStore.ensureUserId(this))
        val image = UMWeb(url)
        image.setTitle("强烈推荐鲨鱼记账" + getAppName() + "功能")
        image.setDescription("无需输入银行信息的超安全资产管家，定期手动更新或开启记账自动更新余额功能，即可轻松掌控你的资产状况")
        image.setThumb(UMImage(this, R.drawable.share_app_icon))
        action.withMedia(image)
        action.setPlatform(SHARE_MEDIA.WEIXIN)
        action.share()
    }

    /**
     * Called by SharkAssetsBaseFragment's homeTab setter after it updates SharedState.tabIndex;
     * the fragment's other two setters call setHomeEnabled and setHomeTitle in the same way.
     */
    fun setTabIndex(index: Int) {

    }

    fun setHomeEnabled(isEnable: Boolean) {

    }

    fun setHomeTitle(title: String) {

    }
}
