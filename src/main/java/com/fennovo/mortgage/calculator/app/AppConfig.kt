package com.fennovo.mortgage.calculator.app

import android.content.Context
import com.fennovo.jizhang.module.user.UserManager

/**
 * Keys of the mortgage calculator's own app (analytics and share platforms), to be filled in per
 * build, and the user id put in share links.
 */
object AppConfig {
    const val umengAppKeyValue = "YOUR_UMENG_APP_KEY"
    const val umengAppKey = "YOUR_QQ_APP_ID"
    const val qqAppKey = "YOUR_QQ_APP_KEY"
    const val weiboAppKey = "YOUR_WEIBO_APP_KEY"
    const val weiboAppSecret = "YOUR_WEIBO_APP_SECRET"
    // Weibo's authorize redirect page.
    const val baseUrl = "YOUR_WEIBO_REDIRECT_URL"
    const val weixinAppId = "YOUR_WEIXIN_APP_ID"
    const val weixinAppSecret = "YOUR_WEIXIN_APP_SECRET"

    /**
     * The signed-in user's id, or the guest id while signed out.
     */
    fun getCachedUserId(context: Context): String = UserManager.userIdOrGuestId()
}
