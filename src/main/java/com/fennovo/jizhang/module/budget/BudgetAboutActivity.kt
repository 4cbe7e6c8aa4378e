/*
 * Hosts the budget "about" page: it applies the current skin before inflating, shows
 * BudgetAboutFragment under an empty toolbar title, and answers the applet menu and share
 * callbacks of its base class. The entries built in buildMenuItems carry tags that onItemSelected
 * maps to actions, so a new entry needs a matching tag branch. Sharing sends a web link card to
 * WeChat through the Umeng share action. A UserStub event posted on EventBus closes the activity.
 */
package com.fennovo.jizhang.module.budget

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.fennovo.common.utils.AppUtils
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.base.SkAppletBaseToolbarActivity
import com.fennovo.jizhang.base.SkAppletBottomDialog
import com.fennovo.jizhang.common.share.ShareBoards
import com.fennovo.jizhang.common.user.UserStub
import com.fennovo.jizhang.module.skin.SkinManager
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BudgetAboutActivity : SkAppletBaseToolbarActivity() {
    /**
     * The skin is applied before super inflates the layout so themed attributes resolve against
     * it.
     */
    override fun setContentView(layoutResID: Int) {
        SkinManager.applyCurrentSkin(this)
        super.setContentView(layoutResID)
    }

    override fun getShareTitle() = getString(R.string.budget)

    override fun getShareIconRes() = R.drawable.share_sk_budget

    override fun onAboutShare() {
        shareToWeChat()
    }

    /**
     * A null or unknown tag does nothing; "about" starts another instance of this same activity.
     */
    override fun onItemSelected(tag: String?) {
        when(tag){
            "add" -> shareToDesktop()
            "forward" -> shareToWeChat()
            "about" -> startActivity(Intent(this, BudgetAboutActivity::class.java))
        }
    }

    override fun onCancel2() {}

    override fun onSappHome() {
        val intent = Intent(this, BudgetDetailActivity::class.java)
        // SINGLE_TOP with CLEAR_TOP returns to an existing BudgetDetailActivity in the task and
        // clears the activities above it instead of stacking a new copy.
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
        this.startActivity(intent)
    }

    override fun buildMenuItems(): java.util.ArrayList<SkAppletBottomDialog.MenuItem2> {
        val list = ArrayList<SkAppletBottomDialog.MenuItem2>()
        list.add(SkAppletBottomDialog.MenuItem2("转发", "forward"))
        list.add(SkAppletBottomDialog.MenuItem2("添加到桌面", "add"))
        list.add(SkAppletBottomDialog.MenuItem2("关于预算", "about"))
        return list
    }

    private fun shareToWeChat() {
        // When the WeChat package is not installed, only a toast is shown and nothing is shared.
        if(AppUtils.isAppInstalled(this, "com.tencent.mm")) {
            val shareAction = ShareBoards.createShareAction(this)
            val shareUrl = "http://a.app.qq.com/o/simple.jsp?pkgname=com.fennovo.jizhang&ckey=YOUR_CHANNEL_KEY"
            val umWeb = UMWeb(shareUrl)
            umWeb.title = "强烈推荐鲨鱼记账预算功能"
            umWeb.description = "轻松设置预算，帮您有效规划财务，掌握花费进度。"

            val umImage = UMImage(this, R.drawable.share_app_icon)
            umWeb.setThumb(umImage)

            shareAction.withMedia(umWeb)
            shareAction.setPlatform(SHARE_MEDIA.WEIXIN)
            shareAction.share()
        } else
            Toast.makeText(this, "请先下载微信", Toast.LENGTH_SHORT).show()
    }

    override fun getHomeActivity(): Class<*> {
        return BudgetDetailActivity::class.java
    }

    /**
     * Delivered on the main thread, so finish() runs on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: UserStub){
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle("", true)
        startFragment(BudgetAboutFragment())
    }
}
