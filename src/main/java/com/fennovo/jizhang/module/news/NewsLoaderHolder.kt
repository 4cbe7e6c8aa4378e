package com.fennovo.jizhang.module.news

import android.content.Context

class NewsLoaderHolder {

    /**
     * Singleton access to news-related SharedPreferences.
     */
    companion object NewsPrefs {
        /**
         * Created on first access, then shared.
         */
        val instance: NewsLoaderHolder by lazy { NewsLoaderHolder() }

        /**
         * Returns the stored "news_first_time" value, or an empty string.
         */
        fun getFirstTime(context: Context?): String {
            // A null context returns "", the same as a missing value. appFlags then carries only
            // the two app flags.
            if (context == null) return ""
            val prefs = context.getSharedPreferences("news_pref", Context.MODE_PRIVATE)
            return prefs.getString("news_first_time", "") ?: ""
        }
    }
}
