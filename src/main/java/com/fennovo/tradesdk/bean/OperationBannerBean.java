/*
 * Wraps a list of BannerListBean; getBanner_list returns null until set, and the list is stored as
 * passed, not copied.
 */
package com.fennovo.tradesdk.bean;

import java.util.List;

/**
 * The home page's operation banners.
 */
public class OperationBannerBean {
    private List<BannerListBean> banner_list;

    public List<BannerListBean> getBanner_list() {
        return banner_list;
    }

    public void setBanner_list(List<BannerListBean> banner_list) {
        this.banner_list = banner_list;
    }
}
