/*
 * Course detail response built on the common NetResp base rather than AppNetResp, with a static
 * nested payload of string fields and an image list.
 */
package com.fennovo.jizhang.net.resp;

import com.fennovo.common.net.resp.NetResp;
import com.fennovo.course.data.bean.StarClassImageBean;

import java.util.List;

public class NetRespCourseDetail extends NetResp {

    public CourseDetail data;

    public static class CourseDetail {

        public String s_id;

        public String course_id;

        public String message;
        public String status;
        public String title;
        public String desc;
        public String sale_price;
        public String origin_price;
        public String start_time;

        /**
         * Each image entry uses the course module's StarClassImageBean type.
         */
        public List<StarClassImageBean> image_list;

    }

}
