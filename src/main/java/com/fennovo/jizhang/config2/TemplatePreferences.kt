/*
 * A process-wide singleton over the "template_prep" SharedPreferences file, built on the first
 * getInstance call; instance and getLazyInstance return the same object. Template JSON is stored
 * under "template_" plus the uid, so each user has a separate key. A one-way flag records whether
 * the widget guide was shown.
 */
package com.fennovo.jizhang.config2

import android.content.Context
import android.content.SharedPreferences
import com.fennovo.jizhang.AccountApp

/**
 * The cached bookkeeping templates, one JSON list per user, in "template_prep".
 */
class TemplatePreferences private constructor() : BasePreferences() {

    companion object {
        /**
         * SYNCHRONIZED makes threads racing on the first call share one instance.
         */
        private val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            TemplatePreferences()
        }

        fun getInstance(): TemplatePreferences = lazyInstance.value

        /**
         * The JvmName keeps the property getter from clashing on the JVM with the getInstance()
         * function; Java sees it as instanceValue().
         */
        @get:JvmName("instanceValue")
        val instance: TemplatePreferences
            get() = getInstance()

        fun getLazyInstance(): TemplatePreferences = getInstance()
    }

    /**
     * Opened once, when the singleton is built, so AccountApp.getApp() must already be available
     * at the first getInstance call.
     */
    private val prefs = AccountApp.getApp().getSharedPreferences("template_prep", Context.MODE_PRIVATE)

    override fun getPreferences(): SharedPreferences = prefs

    /** The templates as JSON; "" when none are cached. */
    fun getTemplate(uid: String?): String = getString("template_$uid")

    /**
     * A null uid builds the key "template_null", which every call without a user shares.
     */
    fun setTemplate(uid: String?, json: String?) = setString("template_$uid", json)

    val isWidgetGuideShown: Boolean
        get() = getBoolean("widget_guide_shown", false)

    /**
     * This method only ever sets the flag to true.
     */
    fun setWidgetGuideShown() = setBoolean("widget_guide_shown", true)
}
