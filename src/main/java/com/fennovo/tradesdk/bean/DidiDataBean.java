/*
 * Mutable holder for four strings: base_img, qr_code, url and wx_qrcode, each with a getter and
 * setter. Values are kept exactly as given, and each one is null until its setter runs.
 */
package com.fennovo.tradesdk.bean;

public class DidiDataBean {
    private String base_img;
    private String qr_code;
    private String url;
    private String wx_qrcode;

    public String getBase_img() {
        return base_img;
    }

    public String getQr_code() {
        return qr_code;
    }

    public String getUrl() {
        return url;
    }

    public String getWx_qrcode() {
        return wx_qrcode;
    }

    public void setBase_img(String base_img) {
        this.base_img = base_img;
    }

    public void setQr_code(String qr_code) {
        this.qr_code = qr_code;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWx_qrcode(String wx_qrcode) {
        this.wx_qrcode = wx_qrcode;
    }
}
