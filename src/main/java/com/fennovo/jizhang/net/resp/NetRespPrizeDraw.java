/*
 * Prize draw response on NetResp: PrizeDraw holds the draw and prize state, and its records list
 * holds Record entries, each with its own dates, claimed string and prize_type.
 */
package com.fennovo.jizhang.net.resp;

import com.fennovo.common.net.resp.NetResp;

import java.util.List;

public class NetRespPrizeDraw extends NetResp {

    public PrizeDraw data;

    public static class Record {
        public String record_id;

        public String date;
        public String expires_date;
        public String claimed;

        public String desc_detail;

        public int prize_type;

    }

    public static class PrizeDraw {
        /**
         * These statuses are strings here, while the questionnaire response holds same-named
         * fields as ints.
         */
        public String naire_status;
        public String prize_status;

        public int prize_type;
        public int prize_id;
        public int prize_num;

        public String prize_icon;
        public String draw_pic;
        public String prize_desc;

        public List<Record> records;
    }

}
