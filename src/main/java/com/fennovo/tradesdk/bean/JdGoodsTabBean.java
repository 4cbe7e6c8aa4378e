/*
 * Holds an integer version number and a list of TabConfigValueBean entries. The list is stored and
 * returned by reference, and it is null until set.
 */
package com.fennovo.tradesdk.bean;

import java.util.List;

public class JdGoodsTabBean {

    private int version;
    private List<TabConfigValueBean> cfg_list;

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public List<TabConfigValueBean> getCfg_list() {
        return cfg_list;
    }

    public void setCfg_list(List<TabConfigValueBean> cfg_list) {
        this.cfg_list = cfg_list;
    }
}
