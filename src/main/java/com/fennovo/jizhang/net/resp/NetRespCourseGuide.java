/*
 * Course guide response: a highlight string and a list of images, each image string paired with
 * its own integer width and height.
 */
package com.fennovo.jizhang.net.resp;

import com.fennovo.jizhang.common.model.AppNetResp;

import java.util.List;

public class NetRespCourseGuide extends AppNetResp {

    public Guide data;

    public static class Guide {

        public String highlight;
        public List<GuideImgInfo> images;

    }

    public static class GuideImgInfo {
        public int width;
        public int height;
        public String image;
    }

}
