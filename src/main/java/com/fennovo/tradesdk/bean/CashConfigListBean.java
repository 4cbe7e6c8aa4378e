/*
 * Wraps a list of CashConfigBean options together with a tip string. The list is returned as the
 * same reference that was set, and it is null until set.
 */
package com.fennovo.tradesdk.bean;

import java.util.List;

public class CashConfigListBean {
    private List<CashConfigBean> config_list;
    private String tip;

    public List<CashConfigBean> getConfig_list() {
        return config_list;
    }

    public String getTip() {
        return tip;
    }

    public void setConfig_list(List<CashConfigBean> config_list) {
        this.config_list = config_list;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}
