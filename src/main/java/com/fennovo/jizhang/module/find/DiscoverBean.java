package com.fennovo.jizhang.module.find;

/**
 * One discover group read from an online-config JSON entry (keys "title" and "subTitle").
 */
public class DiscoverBean {
    private String title;
    private String subTitle;

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }
}
