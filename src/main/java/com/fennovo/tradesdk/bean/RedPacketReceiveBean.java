/*
 * Holds a single int invalid, readable and writable through plain accessors.
 */
package com.fennovo.tradesdk.bean;

public class RedPacketReceiveBean {
    private int invalid;

    public int getInvalid() {
        return invalid;
    }

    public void setInvalid(int invalid) {
        this.invalid = invalid;
    }
}
