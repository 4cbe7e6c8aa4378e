/*
 * View model for a theme tab's post list that keeps all loading from the base class and turns off
 * list caching.
 */
package com.fennovo.jizhang.module.sns.theme

import android.app.Application

import com.fennovo.jizhang.module.sns.common.SnsListBaseViewModel

class SnsTopicThemeListSubViewModel(application: Application) : SnsListBaseViewModel(application) {

    override fun shouldCacheList(): Boolean {
        return false
    }

    override fun getSortKey(): String {
        return super.getSortKey()
    }

}
