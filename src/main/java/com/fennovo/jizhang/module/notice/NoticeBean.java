/*
 * Notice data parsed from JSON with Gson. Fields missing from the JSON keep their initializers, so
 * open_browser, show_share and bottom_type stay -1 and both block flags stay "0". Identity rests
 * on mid alone.
 */
package com.fennovo.jizhang.module.notice;

import com.google.gson.Gson;

public class NoticeBean {
    public Object parameters;
    public int mid;
    public String module;
    public String title;
    public String content;
    public String url;
    public int id;
    public int present;
    public int shows;
    public String img;

    public static NoticeBean create(String jsonString) {
        return new Gson().fromJson(jsonString, NoticeBean.class);
    }

    public int open_browser = -1;
    public int show_share = -1;
    public int shownumber;
    public int status;
    public String uuid;

    public int bottom_type = -1;

    public String block_vip = "0";
    public String block_no_ad = "0";

    /**
     * True only for the exact string "1"; null or any other value gives false.
     */
    public boolean isBlockVip() {
        return "1".equals(block_vip);
    }

    public boolean isBlockNoAd() {
        return "1".equals(block_no_ad);
    }

    @Override
    public boolean equals(Object other) {
        boolean result = true;
        if (this == other) {
            return true;
        } else if (other == null || NoticeBean.class != other.getClass()) {
            result = false;
            return result;
        }

        NoticeBean bean = (NoticeBean) other;
        return mid == bean.mid;
    }

    @Override
    public int hashCode() {
        return mid;
    }

    @Override
    public String toString() {
        return "NoticeBean{" +
                "parameters=" + parameters +
                ", mid=" + mid +
                ", module='" + module + '\'' +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", url='" + url + '\'' +
                ", id=" + id +
                ", present=" + present +
                ", shows=" + shows +
                ", open_browser=" + open_browser +
                ", show_share=" + show_share +
                ", img=" + img +
                ", block_vip=" + block_vip +
                ", block_no_ad=" + block_no_ad +
                '}';
    }
}
