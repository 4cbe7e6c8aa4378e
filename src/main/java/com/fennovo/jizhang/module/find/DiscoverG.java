/*
 * Holds one discover-page section parsed by Gson from a JSON config string: a style code, titles,
 * flags and a list of item entries. getItemType turns the string style into one of the TYPE
 * constants so a caller can pick a layout for the section. Each DataBean carries one item's image,
 * link, routing module, flags and the text fields t1 to t5 that the list adapters display.
 */
package com.fennovo.jizhang.module.find;

import java.util.List;

/**
 * 本地生成的
 */
public class DiscoverG {

    /**
     * Returned for any style not matched below, including a null style.
     */
    public static final int TYPE_NOTHING = -1;
    public static final int TYPE_AD = 0;
    public static final int TYPE_GUIDE_GIRD = 1;
    //保险推荐
    public static final int TYPE_FINANCE = 2;
    //贷款推荐
    public static final int TYPE_LOANS = 3;
    //信用卡推荐
    public static final int TYPE_CREDIT_CARD = 4;

    /**
     * title : banner广告位
     * style : 0
     * sub_title : banner广告位
     * lookall_link : 查看所有
     * data : [{"app_id":"","img_url":"http://1","detail_url":"https://www.baidu.com/"}]
     * lookall_title :
     */

    public String title;
    public String style;
    public String sub_title;
    public String lookall_link;
    public String lookall_title;
    public List<DataBean> data;
    public int hideNavRightItem;
    public int needLogin;


    /**
     * The "1".equals(style) form compares by value and never throws on null. For example, style
     * "3" gives TYPE_LOANS, while "03" or null gives TYPE_NOTHING.
     */
    public int getItemType() {
        //注意，这里与服务器的数据结构，有些不同，但是为了不频繁修改本地model，注意分清
        // 本地的discover的全家bean（即广义bean）对应服务器的bean
        // 本地的discover的data本慈航bean（即狭义bean）对应服务器的data bean
        // 系统目前在使用本地的广义bean，所以，type应该是广义bean的类型。
        if ("1".equals(style)) {
            return TYPE_GUIDE_GIRD;
        } else if ("2".equals(style)) {
            return TYPE_FINANCE;
        } else if ("3".equals(style)) {
            return TYPE_LOANS;
        } else if ("4".equals(style)) {
            return TYPE_CREDIT_CARD;
        } else if ("0".equals(style)) {
            return TYPE_AD;
        } else {
            return TYPE_NOTHING;
        }

    }


    /**
     * app_id :
     * img_url : http://1
     * detail_url : https://www.baidu.com/
     */

    public static class DataBean {
        public String appid;
        public String title;
        public String img_url;
        public String detail_url;
        /**
         * Passed with parameters to RoutePaths.resolvePath in FindModel.toModule to choose the
         * page a tap opens.
         */
        public String module;
        public Object parameters;
        /**
         * Sent as the int extra "hideNavRightItem" to the page FindModel.toModule routes to.
         */
        public int hideNavRightItem;
        /**
         * Only the value 1 makes FindModel.discoverClick require a logged-in user; any other value
         * lets the tap through.
         */
        public int needLogin;

        /**
         * finance
         */
        public String t1;
        public String t2;
        public String t3;
        public String t4;
        public String t5;
        public String btn_title;
        public String detail_title;


    }
}
