package com.fennovo.jizhang.utils

import android.content.Context

/**
 * The app's push / share setup. The push service is not part of this build, so the push tags
 * (the daily reminder times the server pushes at) are kept in local preferences: adding or
 * deleting a tag stores the change and answers "ok".
 */
object UmengHelper {

    private const val PREFS = "umeng_push_tags"
    private const val KEY_TAGS = "tags"

    @JvmStatic
    fun init(context: Context) {
        // Touch the tag store once so later calls from background threads find it ready.
        tags(context.applicationContext)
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
        val tags = tags(context)
        tags.add(tag)
        save(context, tags)
        callback?.invoke("ok")
    }

    @JvmStatic
    fun deletePushTags(context: Context, tag: String, callback: ((String) -> Unit)?) {
        val tags = tags(context)
        tags.remove(tag)
        save(context, tags)
        callback?.invoke("ok")
    }

    private fun tags(context: Context): MutableSet<String> =
        HashSet(context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getStringSet(KEY_TAGS, emptySet()) ?: emptySet())

    private fun save(context: Context, tags: Set<String>) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putStringSet(KEY_TAGS, tags).apply()
    }
}
