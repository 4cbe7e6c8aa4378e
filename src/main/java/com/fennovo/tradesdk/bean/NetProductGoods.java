/*
 * Wraps a goods listing in a NetResp subclass; the nested DataBean carries two TradeGoods lists, a
 * page number and an is_default int.
 */
package com.fennovo.tradesdk.bean;

import com.fennovo.common.net.resp.NetResp;

import java.util.List;

public class NetProductGoods extends NetResp {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }


    /**
     * item_list and special_sale_products are separate lists with no initializer, so each is null
     * until set, and no method here merges them.
     */
    public static class DataBean {
        private int is_default;
        /**
         * page has only a getter; code outside this class can read it but not set it, and it stays
         * 0 unless its field is written reflectively.
         */
        private int page;
        private List<TradeGoods> item_list;
        private List<TradeGoods> special_sale_products;


        public int getIs_default() {
            return is_default;
        }

        public List<TradeGoods> getItem_list() {
            return item_list;
        }

        public int getPage() {
            return page;
        }

        public List<TradeGoods> getSpecial_sale_products() {
            return special_sale_products;
        }

        public void setIs_default(int is_default) {
            this.is_default = is_default;
        }

        public void setItem_list(List<TradeGoods> item_list) {
            this.item_list = item_list;
        }

        public void setSpecial_sale_products(List<TradeGoods> special_sale_products) {
            this.special_sale_products = special_sale_products;
        }


    }
}
