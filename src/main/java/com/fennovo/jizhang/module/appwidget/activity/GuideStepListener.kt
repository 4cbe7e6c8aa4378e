/*
 * Callback through which a tapped budget row reports its category id.
 */
package com.fennovo.jizhang.module.appwidget.activity

interface GuideStepListener {
    /**
     * 选择了某一个条目的回调
     */
    fun onGuideStep(categoryId: String)
}
