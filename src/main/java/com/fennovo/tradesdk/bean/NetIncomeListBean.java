package com.fennovo.tradesdk.bean;

import com.fennovo.common.net.resp.NetResp;

/**
 * Response wrapper whose payload is one page of the income list with the totals.
 */
public class NetIncomeListBean extends NetResp {
    private IncomeBean data;

    public IncomeBean getData() {
        return data;
    }

    public void setData(IncomeBean data) {
        this.data = data;
    }
}
