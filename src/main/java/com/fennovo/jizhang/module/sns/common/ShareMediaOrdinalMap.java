/*
 * An int array indexed by SHARE_MEDIA.ordinal() and sized to the whole enum, so a switch can
 * branch on small numbers. Six media map to 1 through 6, and every other constant stays 0 by array
 * default.
 */
package com.fennovo.jizhang.module.sns.common;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * SHARE_MEDIA 序号到 switch 分支的映射
 */
public final class ShareMediaOrdinalMap {

    public static final int[] CASE_BY_MEDIA = new int[SHARE_MEDIA.values().length];

    static {
        CASE_BY_MEDIA[SHARE_MEDIA.WEIXIN.ordinal()] = 1;
        CASE_BY_MEDIA[SHARE_MEDIA.WEIXIN_CIRCLE.ordinal()] = 2;
        CASE_BY_MEDIA[SHARE_MEDIA.QQ.ordinal()] = 3;
        CASE_BY_MEDIA[SHARE_MEDIA.QZONE.ordinal()] = 4;
        CASE_BY_MEDIA[SHARE_MEDIA.SINA.ordinal()] = 5;
        CASE_BY_MEDIA[SHARE_MEDIA.SMS.ordinal()] = 6;
    }

}
