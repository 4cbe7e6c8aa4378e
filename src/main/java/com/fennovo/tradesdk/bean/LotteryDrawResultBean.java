/*
 * Holds a draw result as public fields, with one nested Prize shape used for both the current and
 * the next prize entries.
 */
package com.fennovo.tradesdk.bean;

import java.util.ArrayList;

public class LotteryDrawResultBean {
    public int period_status;
    public ArrayList<String> lottery_code;
    public Prize current_prize_data;
    public Prize tomorrow_prize_data;

    public static class Prize {
        public String price;
        public String name;
        public String img;
        public String announce_time;
    }
}
