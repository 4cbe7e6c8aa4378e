/*
 * Reward amount bean with private int fields behind getters and setters; over_limit starts at 0
 * explicitly, and total and add_score are 0 by int default until set.
 */
package com.fennovo.jizhang.net.resp;

public class RewardAmount {

    private int total;

    private int add_score;

    public int getOver_limit() {
        return over_limit;
    }

    public void setOver_limit(int over_limit) {
        this.over_limit = over_limit;
    }

    private int over_limit = 0;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getAdd_score() {
        return add_score;
    }

    public void setAdd_score(int add_score) {
        this.add_score = add_score;
    }
}
