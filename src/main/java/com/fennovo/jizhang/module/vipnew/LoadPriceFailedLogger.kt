/*
 * Price-load failure handler for updatePriceState: logs the message at debug level and leaves the
 * price lists unchanged.
 */
package com.fennovo.jizhang.module.vipnew

import android.util.Log

/**
 * 价格列表加载失败回调
 * 仅记录日志，不进行其他处理
 */
internal object LoadPriceFailedLogger : (String?) -> Unit {
    override fun invoke(message: String?) {
        Log.d("wentest", "load vip price faile: " + message)
    }
}
