/*
 * NetResp subclass whose public PushData holds push text, a period id and an int can_push.
 */
package com.fennovo.tradesdk.bean;

import com.fennovo.common.net.resp.NetResp;

public class NetTakeOutPushData extends NetResp {
    public PushData data;

    public static class PushData {
        public String title;
        public String text;
        public String push_period_id;
        public int can_push;
        /**
         * True only when can_push is exactly 1; 0, 2 or -1 all give false.
         */
        public boolean isCanPush() {
            return 1 == can_push;
        }
    }
}
