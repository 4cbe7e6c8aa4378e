/*
 * Describes a promotion entrance: an activity name, an int link_type and a ParamsBean holding tip
 * text, a tip link and a DataBean of goods. The nesting runs from PromotionEntranceBean to
 * ParamsBean to DataBean to a TradeGoods list, and each level is a separate reference that stays
 * null until set, so readers must check every step down the chain.
 */
package com.fennovo.tradesdk.bean;

import java.util.List;

public class PromotionEntranceBean {

    //活动入口数据
    private String activity_name;
    /**
     * link_type is kept as a raw int; nothing in this class interprets its value.
     */
    private int link_type;
    private ParamsBean params;


    public String getActivity_name() {
        return activity_name;
    }

    public int getLink_type() {
        return link_type;
    }

    public ParamsBean getParams() {
        return params;
    }

    public void setActivity_name(String activity_name) {
        this.activity_name = activity_name;
    }

    public void setLink_type(int link_type) {
        this.link_type = link_type;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    public static class ParamsBean {
        private String top_tip;
        private String tip_link;
        private DataBean goods_data;

        public DataBean getGoods_data() {
            return goods_data;
        }

        public String getTip_link() {
            return tip_link;
        }

        public String getTop_tip() {
            return top_tip;
        }

        public void setGoods_data(DataBean goods_data) {
            this.goods_data = goods_data;
        }

        public void setTip_link(String tip_link) {
            this.tip_link = tip_link;
        }

        public void setTop_tip(String top_tip) {
            this.top_tip = top_tip;
        }

    }

    /**
     * Same is_default and item_list pair as NetProductGoods.DataBean, but a separate class, so the
     * two are not interchangeable.
     */
    public static class DataBean {
        private int is_default;
        private List<TradeGoods> item_list;

        public int getIs_default() {
            return is_default;
        }

        public List<TradeGoods> getItem_list() {
            return item_list;
        }

        public void setIs_default(int is_default) {
            this.is_default = is_default;
        }

        public void setItem_list(List<TradeGoods> item_list) {
            this.item_list = item_list;
        }

    }
}
