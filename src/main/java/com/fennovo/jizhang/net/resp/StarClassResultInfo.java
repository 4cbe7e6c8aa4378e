package com.fennovo.jizhang.net.resp;

/**
 * Result of a star-class course purchase: status 1 = bought, 2 = not paid (yet); the tutor's
 * WeChat id and QR code are given once bought.
 */
public class StarClassResultInfo {
    public int status;
    public String message;
    public String banban_wxid;
    public String banban_qrcode;
}
