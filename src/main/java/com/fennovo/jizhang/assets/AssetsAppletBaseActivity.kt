/*
 * Supplies the shared toolbar-activity base for the assets applet screens: it picks the layout and
 * skin, routes home navigation to AssetsAppletHomeActivity and builds a three-entry bottom menu.
 * Back, home and menu clicks call the superclass handler first and then play the default sound. A
 * menu selection reaches onItemSelected as the id string of a MenuItem2, which leads to a desktop
 * shortcut, a WeChat share or the about page.
 */
package com.fennovo.jizhang.assets

import android.content.Intent
import android.widget.Toast
import com.fennovo.assets.manager.app.AppConfigStore
import com.fennovo.common.utils.AppUtils
import com.fennovo.jizhang.assets.about.AssetsAppletAboutActivity
import com.fennovo.jizhang.base.SkAppletBaseToolbarActivity
import com.fennovo.jizhang.base.SkAppletBottomDialog
import com.fennovo.jizhang.common.analytics.Analytics
import com.fennovo.jizhang.common.share.ShareBoards
import com.fennovo.jizhang.module.skin.SkinManager
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

/**
 * Base页面
 */
open class AssetsAppletBaseActivity : SkAppletBaseToolbarActivity() {

    override fun layoutRes(): Int {
        return com.fennovo.invoice.helper.R.layout.sk_applet_base_layout
    }

    override fun onBackPressedSupport() {
        super.onBackPressedSupport()
        playDefaultSounds()
    }

    override fun getSkinId(): Int? {
        return SkinManager.instance.getEffectiveSkinId()
    }

    /****************TOOLBAR************************/
    override fun getHomeActivity(): Class<AssetsAppletHomeActivity> {
        return AssetsAppletHomeActivity::class.java
    }

    override fun onCancel2() {
    }

    override fun onHomeClick() {
        super.onHomeClick()
        playDefaultSounds()
    }

    override fun onMenuClick() {
        super.onMenuClick()
        playDefaultSounds()
    }

    /**
     * Starts the home activity with FLAG_ACTIVITY_NEW_TASK and finishes this one, so this screen
     * is removed from the back stack.
     */
    override fun onSappHome() {
        val it = Intent(this, AssetsAppletHomeActivity::class.java)
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(it)
        finish()
    }

    override fun getShareTitle(): String {
        return "资产管家"
    }

    /**
     * The second argument of each MenuItem2 is the id later passed to onItemSelected; renaming one
     * here needs the matching branch there renamed too.
     */
    override fun buildMenuItems(): ArrayList<SkAppletBottomDialog.MenuItem2> {
        return arrayListOf(
            SkAppletBottomDialog.MenuItem2("转发", "forward"),
            SkAppletBottomDialog.MenuItem2("添加到桌面", "add"),
            SkAppletBottomDialog.MenuItem2("关于${getShareTitle()}", "about")
        )
    }

    override fun onAboutShare() {
        shareToWeChat()
    }

    override fun onItemSelected(id: String?) {
        playDefaultSounds()
        // An id with no matching branch, including null, does nothing beyond the sound played
        // above.
        when (id) {
            "add" -> shareToDesktop()
            "forward" -> shareToWeChat()
            "about" -> showAboutPage()
        }
    }

    private fun shareToWeChat() {
        // Sharing goes ahead only when the WeChat package is installed; otherwise a short toast is
        // shown and the method returns.
        if (!AppUtils.isAppInstalled(this, "com.tencent.mm")) {
            Toast.makeText(this, "请先下载微信", Toast.LENGTH_SHORT).show()
            return
        }
        val shareAction = ShareBoards.createShareAction(this)

        val targetUrl = String.format("http://a.app.qq.com/o/simple.jsp?pkgname=com.fennovo.jizhang&ckey=YOUR_CKEY", AppConfigStore.ensureUserId(this))

        // The web card carries a title, description and app-icon thumbnail, and the platform is
        // fixed to WeChat, so no platform picker is shown.
        val musice = UMWeb(targetUrl)
        musice.title = "强烈推荐青禾账本${getShareTitle()}功能"
        musice.description = "无需输入银行信息的超安全资产管家，定期手动更新或开启记账自动更新余额功能，即可轻松掌控你的资产状况"

        musice.setThumb(UMImage(this, com.fennovo.invoice.helper.R.drawable.share_app_icon))
        shareAction.withMedia(musice)

        shareAction.setPlatform(SHARE_MEDIA.WEIXIN)
        shareAction.share()
    }

    private fun showAboutPage() {
        // Logs the about click with the applet title as its label before opening the about screen.
        Analytics.onEventLabel(
            this,
            "小程序_点击关于",
            getShareTitle()
        )

        startActivity(Intent(this, AssetsAppletAboutActivity::class.java))
    }
}
