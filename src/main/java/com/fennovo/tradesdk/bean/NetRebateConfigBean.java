/*
 * Wraps a group of configuration blocks in a NetResp subclass; the nested DataBean holds five
 * independent beans, each with its own getter and setter.
 */
package com.fennovo.tradesdk.bean;

import com.fennovo.common.net.resp.NetResp;

public class NetRebateConfigBean extends NetResp {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Each of the five blocks is a separate reference with no default, so any one of them may be
     * null while the others are set, and a caller must check the block it reads.
     */
    public static class DataBean {

        private DailyLotteryBean daily_lottery_entrance;
        private OperationBannerBean operation_banner;

        private HomePopBean home_pop;
        private BottomBarBean bottom_bar;
        /**
         * PromotionEntranceBean, defined in this package, carries an activity name, an int
         * link_type and a params block that leads down to a list of TradeGoods.
         */
        private PromotionEntranceBean promotion_entrance;


        public BottomBarBean getBottom_bar() {
            return bottom_bar;
        }

        public DailyLotteryBean getDaily_lottery_entrance() {
            return daily_lottery_entrance;
        }

        public HomePopBean getHome_pop() {
            return home_pop;
        }

        public OperationBannerBean getOperation_banner() {
            return operation_banner;
        }

        public PromotionEntranceBean getPromotion_entrance() {
            return promotion_entrance;
        }

        public void setBottom_bar(BottomBarBean bottom_bar) {
            this.bottom_bar = bottom_bar;
        }

        public void setDaily_lottery_entrance(DailyLotteryBean daily_lottery_entrance) {
            this.daily_lottery_entrance = daily_lottery_entrance;
        }

        public void setHome_pop(HomePopBean home_pop) {
            this.home_pop = home_pop;
        }

        public void setOperation_banner(OperationBannerBean operation_banner) {
            this.operation_banner = operation_banner;
        }

        public void setPromotion_entrance(PromotionEntranceBean promotion_entrance) {
            this.promotion_entrance = promotion_entrance;
        }
    }



}
