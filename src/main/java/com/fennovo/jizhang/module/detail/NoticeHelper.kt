/*
 * Decides whether the current notice may be shown, records each showing, and routes a tap on the
 * notice's bottom banner to a tab, a post, a web page or a login-gated screen. The singleton keeps
 * one currentNotice, so setNotice must come before the show checks or handleBottomAction, which
 * otherwise do nothing. Show limits live in MessagePreferences as the mid of the last notice
 * shown, a count and the time of the last showing. When a gated target needs login,
 * handleBottomAction passes one of the request codes to the login request, and handleNoticeAction
 * opens that same target when the code is handed back.
 */
package com.fennovo.jizhang.module.detail

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.fennovo.jizhang.AccountApp
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.config2.MessagePreferences
import com.fennovo.jizhang.module.main.MainActivity
import com.fennovo.jizhang.module.notice.NoticeBean
import com.fennovo.jizhang.module.sns.common.ItemTopicTextImage
import com.fennovo.jizhang.module.sns.detail.SnsPostDetailActivity
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.module.vipnew.activities.VIPSpecialOfferActivity
import com.fennovo.jizhang.common.route.RoutePaths
import com.fennovo.jizhang.route.UriRouter
import com.fennovo.jizhang.utils.AppUtils2
import com.fennovo.tradesdk.module.home.TradeHomeActivity

/**
 * 公告处理帮助类
 */
object NoticeHelper {

    /**
     * Distinct codes let handleNoticeAction tell which banner target was waiting for login.
     */
    private const val REQUEST_CODE_STOCK = 9997
    private const val REQUEST_CODE_SPECIAL_OFFER = 9998
    private const val REQUEST_CODE_TRADE = 9999

    private var currentNotice: NoticeBean? = null

    fun setNotice(notice: NoticeBean?) {
        currentNotice = notice
    }

    /**
     * 判断是否应该显示公告
     */
    fun shouldShowNotice(): Boolean {
        val notice = currentNotice ?: return false
        val prefs = MessagePreferences.getInstance()

        val activityMid = prefs.activityShowMid
        val activityShowTimes = prefs.activityShowTimes

        // A different notice resets the stored count and may show at once, without the
        // once-per-day check; its mid is stored only by markNoticeShown.
        if (activityMid != notice.mid) {
            prefs.activityShowTimes = 0
            return notice.shownumber > 0
        }

        val lastShowDate = prefs.activityShowDate
        val today = System.currentTimeMillis()
        val isSameDay = AppUtils2.isSameDay(lastShowDate, today)

        // With shownumber 3 and two showings so far, the notice shows again only if the last
        // showing was on another day; after the third showing it stops showing while the mid stays
        // the same.
        return notice.shownumber > activityShowTimes && !isSameDay
    }

    /**
     * 标记公告已显示
     */
    fun markNoticeShown() {
        // Stamps the time used by the same-day check, stores the mid and increments the count that
        // shouldShowNotice compares against shownumber.
        val notice = currentNotice ?: return
        val prefs = MessagePreferences.getInstance()
        prefs.activityShowDate = System.currentTimeMillis()
        prefs.activityShowMid = notice.mid
        prefs.activityShowTimes = prefs.activityShowTimes + 1
    }

    /**
     * 获取 Banner 文本
     */
    fun getBannerValue(): String? {
        return MessagePreferences.getInstance().bottomBarBody
    }

    /**
     * 设置 Banner 文本
     */
    fun setNoticeBody(body: String) {
        MessagePreferences.getInstance().bottomBarBody = body
    }

    /**
     * 设置 Banner 埋点值
     */
    fun setBannerValue(value: String) {
        // Only logs an analytics event labelled with value; nothing is stored.
        val app = AccountApp.getApp()
        EventTracker.logEventWithLabel(app.applicationContext, "homepageBanner", value)
    }

    /**
     * 处理 Banner 跳转
     */
    fun handleBottomAction(activity: Activity) {
        // A missing notice or an unmatched bottom_type, including the default 0, does nothing.
        val bottomType = currentNotice?.bottom_type ?: 0
        when (bottomType) {
            1 -> {
                // 切换到发现页
                if (!activity.isFinishing && activity is MainActivity) {
                    activity.selectTab("find")
                }
            }
            2 -> {
                // 切换到发现页并打开帖子详情
                if (!activity.isFinishing && activity is MainActivity) {
                    activity.selectTab("find")
                    val uuid = currentNotice?.uuid
                    if (!uuid.isNullOrEmpty()) {
                        val itemTopicTextImage = ItemTopicTextImage(uuid)
                        SnsPostDetailActivity.start(activity, itemTopicTextImage, false, "1")
                    }
                }
            }
            3 -> {
                // 跳转网页
                val notice = currentNotice ?: return
                if (notice.open_browser == 1) {
                    // Failures such as having no app that can open the URL are caught and dropped,
                    // so the tap then has no effect.
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(notice.url))
                        activity.startActivity(intent)
                    } catch (e: Exception) { }
                } else {
                    // Writes the module onto the shared notice before the route path is resolved
                    // from it.
                    notice.module = "Web"
                    val path = RoutePaths.resolvePath(notice.module, notice.parameters)
                    val params = RoutePaths.toStringValue(notice.parameters)
                    val intent = RoutePaths.buildNoticeIntent(currentNotice)

                    val builder = UriRouter.create(path)
                    builder.withIntent(intent)
                    builder.withStringExtra("referer", "notice")
                    builder.withStringExtra("parameters", params)
                    builder.withIntExtra("show_share", notice.show_share)
                    builder.withStringExtra("title", notice.title)
                    builder.withStringExtra("url", notice.url)
                    builder.navigate(activity)
                }
            }
            4 -> {
                // 交易首页
                if (UserManager.isLoggedIn()) {
                    TradeHomeActivity.startShowTeachDlg(activity, 1)
                } else {
                    // handleNoticeAction called with this code opens the trade home after login.
                    UserManager.requestLogin(activity, REQUEST_CODE_TRADE)
                }
            }
            5 -> {
                // 限时特惠
                if (UserManager.isLoggedIn()) {
                    showSpecialOffer(activity)
                } else {
                    UserManager.requestLogin(activity, REQUEST_CODE_SPECIAL_OFFER)
                }
            }
            6 -> {
                // 股票页
                if (UserManager.isLoggedIn()) {
                    val builder = UriRouter.create("/stock")
                    // The referer here is homepageBanner, while the post-login path in
                    // handleNoticeAction sends notice.
                    builder.withStringExtra("referer", "homepageBanner")
                    builder.navigate(activity)
                } else {
                    UserManager.requestLogin(activity, REQUEST_CODE_STOCK)
                }
            }
        }
    }

    fun handleNoticeAction(activity: Activity, requestCode: Int) {
        // A login that did not complete, or an activity already finishing, stops here; request
        // codes not listed fall through the when and do nothing.
        if (!UserManager.isLoggedIn() || activity.isFinishing) return

        when (requestCode) {
            REQUEST_CODE_TRADE -> {
                TradeHomeActivity.startShowTeachDlg(activity, 1)
            }
            REQUEST_CODE_SPECIAL_OFFER -> {
                showSpecialOffer(activity)
            }
            REQUEST_CODE_STOCK -> {
                val builder = UriRouter.create("/stock")
                builder.withStringExtra("referer", "notice")
                builder.navigate(activity)
            }
        }
    }

    private fun showSpecialOffer(activity: Activity) {
        VIPSpecialOfferActivity.startWithInfo(activity, "vip_limited_special_price", "114", "homepageBanner")
    }

}
