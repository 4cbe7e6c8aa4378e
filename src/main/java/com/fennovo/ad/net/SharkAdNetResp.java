package com.fennovo.ad.net;

/**
 * The ad server's answer: code ("0" = success), msg, and data as the JSON text it holds.
 */
public class SharkAdNetResp {
    public String code;
    public String msg;
    public String data;

    public boolean isSuccessful() {
        return "0".equals(code);
    }
}
