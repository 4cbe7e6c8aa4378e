/*
 * A base activity for mini-app screens. It supplies the icon, name and main activity class to
 * SappBaseActivityWithTitle and logs an analytics label for each menu action. Both share actions
 * send a fixed web link card to WeChat. A UserStub event on the EventBus finishes the activity,
 * and results for request 110 are rebroadcast on the bus.
 */
package com.fennovo.starclass.base

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.fennovo.common.utils.AppUtils
import com.fennovo.course.base.util.BaseUtils
import com.fennovo.course.module.main.MainActivity
import com.fennovo.jizhang.common.analytics.Analytics
import com.fennovo.jizhang.common.share.ShareBoards
import com.fennovo.jizhang.common.user.UserStub
import com.fennovo.sapp.common.SappBaseActivityWithTitle
import com.fennovo.sapp.event.ActivityResultEvent
import com.fennovo.sapp.event.SappEventHolder
import com.fennovo.sound.SoundManager
import com.fennovo.starclass.R
import com.fennovo.starclass.module.about.SharkStarClassAboutSappActivity
import com.fennovo.starclass.module.audio.AudioPlayerManager
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class SharkStarClassSappBaseActivity : SappBaseActivityWithTitle() {

    override fun getIconRes(): Int {
        return R.drawable.sk_course_app_logo
    }

    override fun getAppName(): String {
        return getString(R.string.sc_app_name)
    }

    override fun getActivityClass(): Class<*>? {
        return MainActivity::class.java
    }

    override fun onAboutClick() {
        Analytics.onEventLabel(this, "小程序_点击关于", getAppName())
        startActivity(Intent(this, SharkStarClassAboutSappActivity::class.java))
    }

    override fun onAboutShare() {
        Analytics.onEventLabel(this, "小程序_点击关于分享", getAppName())
        shareToWeChat()
    }

    override fun onForwardClick() {
        Analytics.onEventLabel(this, "小程序_点击右上角分享", getAppName())
        shareToWeChat()
    }

    override fun showBottomDialog() {
        super.showBottomDialog()
        Analytics.onEventLabel(this, "小程序_点击右上角三个点", getAppName())
    }

    override fun openMainApp() {
        // This plays two sounds if enabled, posts a SappEventHolder and releases the shared audio
        // player before logging; it does not start any activity itself.
        SoundManager.playSoundIfEnabled(0, this)
        SoundManager.playSoundIfEnabled(4, this)
        EventBus.getDefault().post(SappEventHolder())
        AudioPlayerManager.getInstance().release()
        Analytics.onEventLabel(this, "小程序_点击右上角圆圈", getAppName())
    }

    override fun onAddToDeskClick() {
        super.onAddToDeskClick()
        Analytics.onEvent(this, "${getAppName()}_点击添加到桌面")
    }

    override fun onSappHome() {
        val intent = Intent(this, MainActivity::class.java)
        // CLEAR_TOP together with SINGLE_TOP returns to an existing MainActivity instance,
        // finishing activities above it and delivering the intent to that instance instead of
        // creating a new one.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        startActivity(intent)
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    protected override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Any UserStub posted on the bus closes this activity, handled on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: UserStub) {
        finish()
    }

    protected override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 110 is handled; the ActivityResultEvent carrying the code and data is
        // posted first, then a BaseUtils instance.
        when (requestCode) {
            110 -> {
                EventBus.getDefault().post(
                    ActivityResultEvent(
                        resultCode,
                        data
                    )
                )
                EventBus.getDefault().post(BaseUtils())
            }
        }
    }

    private fun shareToWeChat() {
        // If the WeChat package is not installed, a toast is shown and the method returns, so the
        // share action is never built.
        if (!AppUtils.isAppInstalled(this, "com.tencent.mm")) {
            val toast = Toast.makeText(this, "请先下载微信", Toast.LENGTH_SHORT)
            toast.show()
            return
        }
        val shareAction = ShareBoards.createShareAction(this)
        val imgUrl =
            UMImage(this, R.drawable.sk_course_app_logo)
        // The link is shared as a web card with this title, description and the app logo as
        // thumbnail, targeted only at WeChat.
        val umShareObj =
            UMWeb("https://course.example/xiaobai/?hmpl=share_app_android/#/base/purchase")
        umShareObj.title = "在吗？送你一份限时优惠，记得领取哦！"
        umShareObj.description = "价值99元的精品理财课程现只需9.9元！快来和我一起学习吧~"
        umShareObj.setThumb(imgUrl)
        shareAction.withMedia(umShareObj)
        shareAction.setPlatform(SHARE_MEDIA.WEIXIN)
        shareAction.share()
    }

}
