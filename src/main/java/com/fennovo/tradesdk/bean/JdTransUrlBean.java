/*
 * Holds a single trans_url string with a getter and setter; it is null until set.
 */
package com.fennovo.tradesdk.bean;

public class JdTransUrlBean {

    private String trans_url;

    public String getTrans_url() {
        return trans_url;
    }

    public void setTrans_url(String trans_url) {
        this.trans_url = trans_url;
    }
}
