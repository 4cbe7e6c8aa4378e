/*
 * Holds one batch of FollowerListItem entries with int hasMore and offset values through plain
 * getters and setters.
 */
package com.fennovo.jizhang.net.resp;

import com.fennovo.jizhang.module.sns.follower.FollowerListItem;

import java.util.List;

public class CommunityRelationList {

    /**
     * Starts at 1, so an instance whose hasMore is never set reports 1 rather than 0.
     */
    private int hasMore = 1;
    private int offset;
    private List<FollowerListItem> list;

    public int getHasMore() {
        return hasMore;
    }

    public List<FollowerListItem> getList() {
        return list;
    }

    public int getOffset() {
        return offset;
    }

    public void setHasMore(int hasMore) {
        this.hasMore = hasMore;
    }

    public void setList(List<FollowerListItem> list) {
        this.list = list;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }
}
