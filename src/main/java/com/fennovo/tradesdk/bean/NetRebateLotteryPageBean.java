/*
 * Describes a lottery page with public fields: the nested RebateLotteryPageBean links a draw
 * result, the prize on show and a history list, alongside ids and counters.
 */
package com.fennovo.tradesdk.bean;

import com.fennovo.common.net.resp.NetResp;

import java.util.List;

public class NetRebateLotteryPageBean extends NetResp {
    public RebateLotteryPageBean data;

    public static class RebateLotteryPageBean {
        public int activity_id;                             //活动id
        public int period_id;
        public int chance_count;                            //抽奖机会
        public LotteryResult lottery_result;
        public int attended_num;                            //总的参与人数
        public PrizeData prize_data;
        public List<PrizeHistory> history_list;
        public int is_yesterday_period;        //是否是昨日活动页面
    }

    public static class LotteryResult {
        /**
         * Starts at -1 rather than Java's default 0, so an instance whose is_hit was never
         * assigned stays distinct from 0 and 1.
         */
        public int is_hit = -1;                         //是否中奖
        public String prize;                            //奖品名称
        public double cash_amount;
    }

    public static class PrizeData {
        public String name;                             //奖品名称
        /**
         * price is an int here, while the Prize class in LotteryDrawResultBean keeps its price as
         * a String.
         */
        public int price;                               //展示金额
        public String img;                              //奖品图片地址
        public String announce_time;                    //开奖时间
    }

    public static class PrizeHistory {
        public String header;                    //头像
        public String info;     //提示信息
    }
}
