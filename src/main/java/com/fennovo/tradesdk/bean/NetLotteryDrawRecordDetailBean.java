/*
 * Wraps a LotteryDrawRecordDetailBean as the data of a NetResp subclass, through a plain getter
 * and setter and nothing else.
 */
package com.fennovo.tradesdk.bean;

import com.fennovo.common.net.resp.NetResp;

public class NetLotteryDrawRecordDetailBean extends NetResp {
    private LotteryDrawRecordDetailBean data;

    public LotteryDrawRecordDetailBean getData() {
        return data;
    }

    public void setData(LotteryDrawRecordDetailBean data) {
        this.data = data;
    }
}
