/*
 * Mutable holder for five strings: eleme_id, h5_short_link, mini_qrcode, page_img and wx_path.
 * Each getter returns what its setter last stored, or null before then. No link or path is checked
 * or changed on the way in or out.
 */
package com.fennovo.tradesdk.bean;

public class ElemeBeanV2 {
    private String eleme_id;
    private String h5_short_link;
    private String mini_qrcode;
    private String page_img;
    private String wx_path;

    public String getEleme_id() {
        return eleme_id;
    }

    public String getH5_short_link() {
        return h5_short_link;
    }

    public String getMini_qrcode() {
        return mini_qrcode;
    }

    public String getPage_img() {
        return page_img;
    }

    public String getWx_path() {
        return wx_path;
    }

    public void setEleme_id(String eleme_id) {
        this.eleme_id = eleme_id;
    }

    public void setH5_short_link(String h5_short_link) {
        this.h5_short_link = h5_short_link;
    }

    public void setMini_qrcode(String mini_qrcode) {
        this.mini_qrcode = mini_qrcode;
    }

    public void setPage_img(String page_img) {
        this.page_img = page_img;
    }

    public void setWx_path(String wx_path) {
        this.wx_path = wx_path;
    }
}
