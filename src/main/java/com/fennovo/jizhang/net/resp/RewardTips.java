/*
 * Holds an int status; isStatus is true only when status equals 1.
 */
package com.fennovo.jizhang.net.resp;

public class RewardTips {

    private int status;

    public int getStatus() {
        return status;
    }

    public boolean isStatus() {
        return status == 1;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
