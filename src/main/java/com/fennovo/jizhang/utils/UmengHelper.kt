package com.fennovo.jizhang.utils

import android.content.Context
import com.umeng.message.PushAgent

/**
 * The app's push / share setup. The push tags (the daily reminder times the server pushes at)
 * are handed to the push SDK, which keeps them; the callback gets "ok" once a change is kept,
 * else the SDK's reason.
 */
object UmengHelper {

    @JvmStatic
    fun init(context: Context) {
        // Creates the push agent once so later calls from background threads find it ready.
        PushAgent.getInstance(context.applicationContext)
    }

    /**
     * The share platforms need app keys, which this build does not carry; sharing runs on the
     * share stand-in, which needs no setup.
     */
    @JvmStatic
    fun configureSocialShare() {
    }

    @JvmStatic
    fun addPushTags(context: Context, tag: String, callback: ((String) -> Unit)?) {
        PushAgent.getInstance(context).addTags({ success, message ->
            callback?.invoke(if (success) "ok" else message)
        }, tag)
    }

    @JvmStatic
    fun deletePushTags(context: Context, tag: String, callback: ((String) -> Unit)?) {
        PushAgent.getInstance(context).deleteTags({ success, message ->
            callback?.invoke(if (success) "ok" else message)
        }, tag)
    }
}
