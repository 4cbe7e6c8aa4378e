/*
 * Holds three int counts, n_num, c_num and follow_num, behind plain getters and setters; each
 * starts at 0 until set, and no range is checked.
 */
package com.fennovo.jizhang.net.resp;

public class CommunityNotice {

    private int n_num;
    private int c_num;
    private int follow_num;

    public int getC_num() {
        return c_num;
    }

    public int getFollow_num() {
        return follow_num;
    }

    public int getN_num() {
        return n_num;
    }

    public void setC_num(int c_num) {
        this.c_num = c_num;
    }

    public void setFollow_num(int follow_num) {
        this.follow_num = follow_num;
    }

    public void setN_num(int n_num) {
        this.n_num = n_num;
    }
}
