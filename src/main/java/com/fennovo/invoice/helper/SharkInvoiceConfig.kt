package com.fennovo.invoice.helper

import android.app.Application
import android.content.Context
import com.fennovo.jizhang.common.user.UserSession

/**
 * The invoice helper's settings: the signed-in user's id, the host application and the share
 * pages. init is run again after each sign-in, so the id follows the current user.
 */
object SharkInvoiceConfig {

    class Config {
        var application: Application? = null
        var channel: String = ""

        // Channel the analytics SDK is started with when the helper is opened from a shortcut.
        fun analyticsConfig(): String = channel
    }

    @JvmField
    var mConfig = Config()

    @JvmField
    var uid: String = ""

    // %s is the user id.
    @JvmField
    var shareUrl: String = BuildConfig.HOST + "invoice/share?uid=%s"

    // %s is the invoice id.
    @JvmField
    var shareInvicoeUrl: String = BuildConfig.HOST + "invoice/detail?id=%s"

    @JvmStatic
    fun init(context: Context) {
        mConfig.application = context.applicationContext as? Application
        uid = UserSession.getUserId()
    }

    @JvmStatic
    fun uid(context: Context?): String {
        if (uid.isEmpty() && context != null) {
            init(context)
        }
        return uid
    }
}
