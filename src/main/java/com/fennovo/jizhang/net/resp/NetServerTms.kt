/*
 * Holds a server time as a Double, which tmsLong converts to a Long.
 */
package com.fennovo.jizhang.net.resp

/**
 * 拿到tms之后，要进行*1000 后使用
 */
class NetServerTms(var tms: Double) {
    /**
     * Multiplies by 1000 and truncates, so 1.5 gives 1500 and 1.0004 gives 1000.
     */
    fun tmsLong(): Long  {
        return (tms*1000).toLong()
    }
}
