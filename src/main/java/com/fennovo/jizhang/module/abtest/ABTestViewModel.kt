/*
 * Base view model that fires an A/B test request through AbTestClient whenever any instance or
 * subclass of it is constructed.
 */
package com.fennovo.jizhang.module.abtest

import android.app.Application
import com.fennovo.common.arch.BaseViewModel
import com.fennovo.jizhang.api.AbTestClient

open class ABTestViewModel(application: Application) : BaseViewModel(application) {
    init {
        //请求abtest 信息
        AbTestClient.instance.getApi().requestAbTest()
    }
}
