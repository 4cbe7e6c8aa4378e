/*
 * Holds a bought status string, which is null rather than empty when omitted.
 */
package com.fennovo.jizhang.net.resp

class NetRespCourseBuyStatus(
    var bought_status: String? = null,    //课程状态

    ) {
}
