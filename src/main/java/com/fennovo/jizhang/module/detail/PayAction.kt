/*
 * Function object whose invocation passes the PAY event to OcpdUtil's reportOnce call.
 */
package com.fennovo.jizhang.module.detail

import com.fennovo.jizhang.monitor.OcpdUtil

internal object PayAction : Function0<Unit>{
    fun trackPayClick(){
        OcpdUtil.instance.reportOnce("PAY")
    }

    override fun invoke() {
        trackPayClick()

    }
}
