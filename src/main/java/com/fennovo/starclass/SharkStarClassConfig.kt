/*
 * Holds process-wide state for the course mini-app in a companion object: the current user id, the
 * AppConfig, debug and enabled flags, and an EventBus subscriber. init wires these together: it
 * sets up CourseCommonParams, replaces the config, decides enablement from whether the WeChat
 * package is installed, resolves the user id, creates the API client and registers the subscriber.
 * When a UserPlaceholder event arrives, the subscriber refreshes the cached id. The share helpers
 * fill a UMeng ShareAction with a web page, image or text, each tagging the URL with a platform
 * query.
 */
package com.fennovo.starclass

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import com.fennovo.common.AppConfig
import com.fennovo.common.AppInfoWrapper
import com.fennovo.common.utils.AppUtils
import com.fennovo.course.net.CourseCommonParams
import com.fennovo.course.net.TokenManager
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.common.user.UserPlaceholder
import com.fennovo.jizhang.common.user.UserPrefs
import com.fennovo.jizhang.common.utils.SkDeviceUtil
import com.fennovo.starclass.api.SharkStarClassClient
import com.umeng.socialize.ShareAction
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SharkStarClassConfig {

    companion object {
        /**
         * An empty string means the id is unresolved, and ensureUserId treats it as a signal to
         * read it again.
         */
        private var userId: String= ""

        private var debugMode: Boolean = false

        /**
         * Reading this before any setConfig or updateConfig call throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var config: AppConfig

        /**
         * Stays true until init sets it from whether the WeChat package is installed.
         */
        private var enabled: Boolean = true

        /**
         * Held statically while it keeps a Context, which is why the lint warning is suppressed.
         */
        @SuppressLint("StaticFieldLeak")
        private var register: UserEventRegister? = null

        /**
         * Returns the cached value without resolving it, so it can be empty before ensureUserId
         * runs.
         */
        fun getUserId(): String {
            return userId
        }

        fun getRegister(): UserEventRegister? {
            return register
        }

        fun requireConfig(): AppConfig {
            return config
        }

        fun getConfig(): AppConfig {
            return config
        }

        /**
         * True while the mini-app main screen is open (attach in its onCreate, detach in its
         * onDestroy); screens then open the mini-app versions of their targets.
         */
        var isSapp: Boolean = false

        fun isSappEnabled(): Boolean {
            return isSapp
        }

        fun attach(context: Context) {
            isSapp = true
        }

        fun detach() {
            isSapp = false
        }

        fun init(context: Context) {
            setDebugMode(true)
            CourseCommonParams.instance.init(requireConfig().application(), requireConfig())
            CourseCommonParams.instance.putParam("XcxName", "Course")
            CourseCommonParams.instance.putParam("oaid", SkDeviceUtil.getOaid(context))
            setConfig(AppInfoWrapper.getInstance()!!)
            setEnabled(AppUtils.isPackageInstalled(requireConfig().application(), "com.tencent.mm"))
            // Clearing the id first forces ensureUserId to read a fresh one from UserManager.
            setUserId("")
            ensureUserId(context)
            SharkStarClassClient.instance.createClient()
            setRegister(UserEventRegister(context))
            EventBus.getDefault().register(getRegister())
        }

        fun initCourseNet() {
            TokenManager.tokenStore.saveToken("")
        }

        fun updateConfig(appConfig: AppConfig) {
            SharkStarClassConfig.setConfig(appConfig)
        }

        fun resetUserId(context: Context) {
            setUserId("")
            // The inner call writes the id it resolves, and the outer call writes the same value
            // again.
            setUserId(ensureUserId(context))
        }

        fun ensureUserId(context: Context?): String {
            // A cached non-empty id is reused; a null context or an empty id forces a fresh read
            // from UserManager.
            if (context == null || TextUtils.isEmpty(getUserId())) {
                // If this returns empty, the cache stays empty and the next call reads from
                // UserManager again.
                val uniqueUserId = UserManager.userIdOrGuestId()
                setUserId(uniqueUserId)
            }
            return getUserId()
        }

        fun getNickname(context: Context): String? {
            return UserPrefs.getWxNick(context)
        }

        fun isDebugMode(): Boolean {
            return debugMode
        }

        fun isEnabled(): Boolean {
            return enabled
        }

        fun setConfig(appConfig: AppConfig) {
            config = appConfig
        }

        fun setDebugMode(isDebug: Boolean) {
            debugMode = isDebug
        }

        fun setUserId(userid: String) {
            userId = userid
        }

        fun setEnabled(installedWeChat: Boolean) {
            enabled = installedWeChat
        }

        fun setRegister(userEventRegister: UserEventRegister?) {
            register = userEventRegister
        }

        fun shareMomentsSimple(context: Context, bgpanel: String?, shareurl: String?, booktitle: String?, bookdesc: String?, action: ShareAction) {
            val image = UMImage(context, bgpanel)
            val web = UMWeb(shareurl + "?system=android&platform=wxPyq")
            web.title = booktitle + " | " + bookdesc //标题
            web.thumb = image
            action.withMedia(web)
        }

        fun shareWeChatMoments(context: Context, bgpanel: String?, shareurl: String?, booktitle: String?, bookdesc: String?, action: ShareAction) {
            val image = UMImage(context, bgpanel)
            val web = UMWeb(shareurl + "?system=android&platform=wxPyq")
            val nickname = getNickname(context)
            // A null or empty WeChat nickname falls back to a fixed label.
            val nickout = if (android.text.TextUtils.isEmpty(nickname)) "你的好友" else nickname
            // For example, title "A", nickname "N" and description "B" give "A | N花钱请你读《B》".
            web.title = "$booktitle | ${nickout}花钱请你读《$bookdesc》"
            web.thumb = image
            action.withMedia(web)
        }

        fun buildRedirectUrl(category: String?, booktitle: String?): String {
            // The current cached id becomes a path segment. For example, an empty id with category
            // "c" and title "t" yields ".../zhishi//c/t/redirect.html".
            return "https://s.reading.example/zhishi/${getUserId()}/$category/$booktitle/redirect.html"
        }

        fun shareWeChatFriend(context: Context, bgpanel: String?, shareurl: String?, booktitle: String?, bookdesc: String?, action: ShareAction) {
            val image = UMImage(context, bgpanel)
            val web = UMWeb(shareurl + "?system=android&platform=wxChat")
            web.title = booktitle //标题
            web.description = bookdesc //描述
            web.thumb = image
            action.withMedia(web)
        }

        fun shareWeChatFriendWithUser(context: Context, bgpanel: String?, shareurl: String?, booktitle: String?, bookdesc: String?, action: ShareAction) {
            val image = UMImage(context, bgpanel)
            val web = UMWeb(shareurl + "?system=android&platform=wxChat")
            web.title = booktitle //标题
            val nickname = getNickname(context)
            val nickout = if (android.text.TextUtils.isEmpty(nickname)) "你的好友" else nickname
            web.description = nickout + "花钱请你读《$bookdesc》"
            web.thumb = image
            action.withMedia(web)
        }

        fun shareWeibo(context: Context, bgpanel: String?, shareurl: String?, booktitle: String?, bookdesc: String?, action: ShareAction) {
            val image = UMImage(context, bgpanel)
            val web = UMWeb(shareurl + "?system=android&platform=sinaWb")
            web.title = booktitle + " | " + bookdesc //标题
            web.thumb = image
            action.withMedia(web)

        }

        fun shareSms(context: Context, bgpanel: String?, shareurl: String?, booktitle: String?, bookdesc: String?, action: ShareAction) {
            // SMS gets text only, with no image or web media, and the tagged URL sits at the end
            // of the text.
            action.withText("$booktitle | $bookdesc $shareurl?system=android&platform=sms")
        }

        /**
         * If nothing is registered, this only sets the register to null. A later init creates and
         * registers a new one.
         */
        fun release() {
            if (getRegister() != null) {
                EventBus.getDefault().unregister(getRegister())
            }
            setRegister(null)
        }

        /**
         * Because category follows a default parameter, it must be passed by name for the default
         * to apply. For example, buildSeriesUrl(category = "x") gives ".../series/1/x.html".
         */
        fun buildSeriesUrl(series: Int=1, category: String?): String {
            return "https://s.reading.example/zhishi/series/$series/$category.html"
        }

        /**
         * init creates one instance and registers it with EventBus, and release unregisters it.
         * The context it keeps is passed to ensureUserId.
         */
        class UserEventRegister(val context: Context) {

            /**
             * EventBus delivers this on the main thread; the id is cleared and re-read so it
             * follows UserManager's current id.
             */
            @Subscribe(threadMode = ThreadMode.MAIN)
            fun onMessageEvent(event: UserPlaceholder) {
                setUserId("")
                ensureUserId(context)
            }
        }
    }

}
