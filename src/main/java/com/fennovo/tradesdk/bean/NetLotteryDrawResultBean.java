/*
 * Wraps a LotteryDrawResultBean, with its current and next prize entries, as the data of a NetResp
 * subclass.
 */
package com.fennovo.tradesdk.bean;

import com.fennovo.common.net.resp.NetResp;

public class NetLotteryDrawResultBean extends NetResp {
    private LotteryDrawResultBean data;

    public LotteryDrawResultBean getData() {
        return data;
    }

    public void setData(LotteryDrawResultBean data) {
        this.data = data;
    }
}
