/*
 * Subscribe response on the common NetResp base; its payload class declares no fields.
 */
package com.fennovo.jizhang.net.resp;

import com.fennovo.common.net.resp.NetResp;

public class NetRespCourseSubscribe extends NetResp {

    public CourseSubscribe data;

    public static class CourseSubscribe {
    }

}
