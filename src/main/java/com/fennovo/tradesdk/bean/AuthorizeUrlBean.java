package com.fennovo.tradesdk.bean;

/**
 * The Taobao authorization key handed out by the server.
 */
public class AuthorizeUrlBean {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
