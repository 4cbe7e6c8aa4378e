/*
 * Wraps a page of RedPacketBean entries in a NetResp subclass; the nested DataBean pairs the list
 * with an int has_next.
 */
package com.fennovo.tradesdk.bean;

import com.fennovo.common.net.resp.NetResp;

import java.util.List;

public class NetRedPacketBean extends NetResp {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Has the same shape as the DataBean in NetLotteryRecordBean but is a separate class; list is
     * null until setList is called.
     */
    public static class DataBean {
        private int has_next;
        private List<RedPacketBean> list;

        public int getHas_next() {
            return has_next;
        }

        public List<RedPacketBean> getList() {
            return list;
        }

        public void setHas_next(int has_next) {
            this.has_next = has_next;
        }

        public void setList(List<RedPacketBean> list) {
            this.list = list;
        }
    }
}
