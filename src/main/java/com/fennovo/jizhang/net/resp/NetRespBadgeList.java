/*
 * Response carrying a list of badge groups, each with a title, an exists_count string and its own
 * BadgeBean list. BadgeItemBean also offers three static lookups, each mapping a badge title to a
 * fixed int constant from its own table. All three tables test the same 41 titles in the same
 * order. Each falls back to the value it gives for the first title when nothing matches.
 */
package com.fennovo.jizhang.net.resp;

import com.fennovo.jizhang.common.model.AppNetResp;

import java.util.List;

public class NetRespBadgeList extends AppNetResp {
    public List<BadgeItemBean> data;

    /**
     * Static nested class, so instances need no NetRespBadgeList around them; the three lookups
     * use only their argument and never touch the instance fields.
     */
    public static class BadgeItemBean {
        public String title;
        /**
         * Kept as a string, so any arithmetic on the count needs parsing first.
         */
        public String exists_count;
        public List<BadgeBean> list;

        /**
         * Walks the titles in order and returns the constant for the first exact match. The
         * literal is the receiver of equals, so a null title raises no exception and simply falls
         * through to the end. Example: getResIcon("馋虫") returns 2131230865, while getResIcon(null)
         * or a title with a trailing space matches nothing and returns 2131230946.
         */
        public static int getResIcon(String title) {
            if ("新手入门".equals(title)) return 2131230946;
            if ("连续3天徽章".equals(title)) return 2131230931;
            if ("连续7天徽章".equals(title)) return 2131230943;
            if ("连续21天徽章".equals(title)) return 2131230928;
            if ("连续50天徽章".equals(title)) return 2131230937;
            if ("连续100天徽章".equals(title)) return 2131230922;
            if ("连续200天徽章".equals(title)) return 2131230925;
            if ("连续365天徽章".equals(title)) return 2131230932;
            if ("连续500天徽章".equals(title)) return 2131230938;
            if ("累计记账99笔".equals(title)) return 2131230886;
            if ("累计记账333笔".equals(title)) return 2131230877;
            if ("累计记账555笔".equals(title)) return 2131230880;
            if ("累计记账888笔".equals(title)) return 2131230883;
            if ("累计记账1024笔".equals(title)) return 2131230871;
            if ("累计记账2046笔".equals(title)) return 2131230874;
            if ("累计记账30天".equals(title)) return 2131230895;
            if ("累计记账100天".equals(title)) return 2131230889;
            if ("累计记账365天".equals(title)) return 2131230898;
            if ("累计记账500天".equals(title)) return 2131230901;
            if ("累计记账800天".equals(title)) return 2131230904;
            if ("累计记账1000天".equals(title)) return 2131230890;
            if ("馋虫".equals(title)) return 2131230865;
            if ("吃货".equals(title)) return 2131230856;
            if ("贪吃鬼".equals(title)) return 2131230862;
            if ("吃霸".equals(title)) return 2131230868;
            if ("食神".equals(title)) return 2131230859;
            if ("萌芽".equals(title)) return 2131230907;
            if ("买买买".equals(title)) return 2131230910;
            if ("购物狂".equals(title)) return 2131230916;
            if ("剁手党".equals(title)) return 2131230913;
            if ("维剁利亚".equals(title)) return 2131230919;
            if ("宅人漫步".equals(title)) return 2131230955;
            if ("惬意闲人".equals(title)) return 2131230952;
            if ("玩乐高手".equals(title)) return 2131230958;
            if ("环游世界".equals(title)) return 2131230961;
            if ("游戏人间".equals(title)) return 2131230949;
            if ("搬砖的".equals(title)) return 2131230967;
            if ("卖瓜的".equals(title)) return 2131230973;
            if ("小地主".equals(title)) return 2131230976;
            if ("小老板".equals(title)) return 2131230964;
            if ("土豪爸爸".equals(title)) return 2131230970;
            // Fallback for null or unknown titles. It equals the "新手入门" entry's value, so the
            // result alone cannot tell an unknown badge from that one.
            return 2131230946;
        }

        /**
         * Same title order and exact-match rule as getResIcon, but with its own table. For
         * example, "连续3天徽章" gives 2131230936 here versus 2131230931 in getResIcon. Null or unknown
         * titles return 2131230948, the first entry's value.
         */
        public static int getResDialogIconSelector(String title) {
            if ("新手入门".equals(title)) return 2131230948;
            if ("连续3天徽章".equals(title)) return 2131230936;
            if ("连续7天徽章".equals(title)) return 2131230945;
            if ("连续21天徽章".equals(title)) return 2131230930;
            if ("连续50天徽章".equals(title)) return 2131230942;
            if ("连续100天徽章".equals(title)) return 2131230924;
            if ("连续200天徽章".equals(title)) return 2131230927;
            if ("连续365天徽章".equals(title)) return 2131230934;
            if ("连续500天徽章".equals(title)) return 2131230940;
            if ("累计记账99笔".equals(title)) return 2131230888;
            if ("累计记账333笔".equals(title)) return 2131230879;
            if ("累计记账555笔".equals(title)) return 2131230882;
            if ("累计记账888笔".equals(title)) return 2131230885;
            if ("累计记账1024笔".equals(title)) return 2131230873;
            if ("累计记账2046笔".equals(title)) return 2131230876;
            if ("累计记账30天".equals(title)) return 2131230897;
            if ("累计记账100天".equals(title)) return 2131230894;
            if ("累计记账365天".equals(title)) return 2131230900;
            if ("累计记账500天".equals(title)) return 2131230903;
            if ("累计记账800天".equals(title)) return 2131230906;
            if ("累计记账1000天".equals(title)) return 2131230892;
            if ("馋虫".equals(title)) return 2131230867;
            if ("吃货".equals(title)) return 2131230858;
            if ("贪吃鬼".equals(title)) return 2131230864;
            if ("吃霸".equals(title)) return 2131230870;
            if ("食神".equals(title)) return 2131230861;
            if ("萌芽".equals(title)) return 2131230909;
            if ("买买买".equals(title)) return 2131230912;
            if ("购物狂".equals(title)) return 2131230918;
            if ("剁手党".equals(title)) return 2131230915;
            if ("维剁利亚".equals(title)) return 2131230921;
            if ("宅人漫步".equals(title)) return 2131230957;
            if ("惬意闲人".equals(title)) return 2131230954;
            if ("玩乐高手".equals(title)) return 2131230960;
            if ("环游世界".equals(title)) return 2131230963;
            if ("游戏人间".equals(title)) return 2131230951;
            if ("搬砖的".equals(title)) return 2131230969;
            if ("卖瓜的".equals(title)) return 2131230975;
            if ("小地主".equals(title)) return 2131230978;
            if ("小老板".equals(title)) return 2131230966;
            if ("土豪爸爸".equals(title)) return 2131230972;
            return 2131230948;
        }

        /**
         * Third table over the same titles with the same matching rule. A new title needs a line
         * in each of the three methods; any method without that line returns only its fallback for
         * the title.
         */
        public static int getResItemIconSelector(String title) {
            if ("新手入门".equals(title)) return 2131231065;
            if ("连续3天徽章".equals(title)) return 2131231056;
            if ("连续7天徽章".equals(title)) return 2131231062;
            if ("连续21天徽章".equals(title)) return 2131231050;
            if ("连续50天徽章".equals(title)) return 2131231059;
            if ("连续100天徽章".equals(title)) return 2131231044;
            if ("连续200天徽章".equals(title)) return 2131231047;
            if ("连续365天徽章".equals(title)) return 2131231054;
            if ("连续500天徽章".equals(title)) return 2131230940;
            if ("累计记账99笔".equals(title)) return 2131231008;
            if ("累计记账333笔".equals(title)) return 2131230999;
            if ("累计记账555笔".equals(title)) return 2131231002;
            if ("累计记账888笔".equals(title)) return 2131231005;
            if ("累计记账1024笔".equals(title)) return 2131230993;
            if ("累计记账2046笔".equals(title)) return 2131230996;
            if ("累计记账30天".equals(title)) return 2131231017;
            if ("累计记账100天".equals(title)) return 2131231014;
            if ("累计记账365天".equals(title)) return 2131231020;
            if ("累计记账500天".equals(title)) return 2131231023;
            if ("累计记账800天".equals(title)) return 2131231026;
            if ("累计记账1000天".equals(title)) return 2131231012;
            if ("馋虫".equals(title)) return 2131230987;
            if ("吃货".equals(title)) return 2131230981;
            if ("贪吃鬼".equals(title)) return 2131230864;
            if ("吃霸".equals(title)) return 2131230990;
            if ("食神".equals(title)) return 2131230984;
            if ("萌芽".equals(title)) return 2131231029;
            if ("买买买".equals(title)) return 2131231032;
            if ("购物狂".equals(title)) return 2131231038;
            if ("剁手党".equals(title)) return 2131231035;
            if ("维剁利亚".equals(title)) return 2131231041;
            if ("宅人漫步".equals(title)) return 2131231074;
            if ("惬意闲人".equals(title)) return 2131231071;
            if ("玩乐高手".equals(title)) return 2131231077;
            if ("环游世界".equals(title)) return 2131231080;
            if ("游戏人间".equals(title)) return 2131231068;
            if ("搬砖的".equals(title)) return 2131231086;
            if ("卖瓜的".equals(title)) return 2131231092;
            if ("小地主".equals(title)) return 2131231095;
            if ("小老板".equals(title)) return 2131231083;
            if ("土豪爸爸".equals(title)) return 2131231089;
            // Unknown or null titles land here, the same value as the "新手入门" entry.
            return 2131231065;
        }
    }
}
