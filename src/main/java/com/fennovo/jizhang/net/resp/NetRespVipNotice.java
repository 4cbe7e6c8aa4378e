/*
 * Notice response whose payload holds only an integer notify_type code.
 */
package com.fennovo.jizhang.net.resp;

import com.fennovo.jizhang.common.model.AppNetResp;

public class NetRespVipNotice extends AppNetResp {

    public NoticeBean data;

    public static class NoticeBean {

        /**
         * 通知类型 1 记账打卡页最高弹框，2 记账打卡页首部弹框
         */
        public int notify_type;

    }

}
