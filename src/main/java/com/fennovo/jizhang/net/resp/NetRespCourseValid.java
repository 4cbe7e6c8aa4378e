/*
 * Course validity response on NetResp whose payload exposes only a status string.
 */
package com.fennovo.jizhang.net.resp;

import com.fennovo.common.net.resp.NetResp;

public class NetRespCourseValid extends NetResp {

    public CourseValid data;

    public static class CourseValid {
        public String status;
    }

}
