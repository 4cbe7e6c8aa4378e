/*
 * Paged reward detail holder: a RewardDetailItem list plus has_more and offset ints, reached only
 * through getters and setters.
 */
package com.fennovo.jizhang.net.resp;

import com.fennovo.jizhang.module.reward.bean.RewardDetailItem;

import java.util.List;

public class RewardDetail {

    private int has_more;
    private int offset;
    private List<RewardDetailItem> data;

    /**
     * Returns the stored list itself, which is null until setData is called.
     */
    public List<RewardDetailItem> getData() {
        return data;
    }

    public int getHas_more() {
        return has_more;
    }

    public int getOffset() {
        return offset;
    }

    public void setData(List<RewardDetailItem> data) {
        this.data = data;
    }

    public void setHas_more(int has_more) {
        this.has_more = has_more;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }
}
